package zalnolio;

/**
 * Arc tangent for CLDC 1.1, whose Math has no atan.
 */
public class math {

	/**
	 * Result in radians, -PI/2 to PI/2. Values above 1 use atan(x) = PI/2 - atan(1/x); two
	 * half-angle steps, atan(x) = 2 * atan(x / (1 + sqrt(1 + x * x))), bring x under 0.2, where a
	 * short series is exact to double precision's last few digits.
	 */
	public double atan(double x) {
		if (x < 0)
			return -atan(-x);
		if (x > 1)
			return Math.PI / 2 - atan(1 / x);
		x = x / (1 + Math.sqrt(1 + x * x));
		x = x / (1 + Math.sqrt(1 + x * x));
		double x2 = x * x;
		double term = x;
		double sum = x;
		for (int n = 3; n <= 25; n += 2) {
			term = -term * x2;
			sum += term / n;
		}
		return 4 * sum;
	}
}
