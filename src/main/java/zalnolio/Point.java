/*
 * Holds four x/y coordinate pairs and one RGB colour.
 */
package zalnolio;

public class Point
{
	int	x[]	= new int[4];

	int	y[]	= new int[4];

	int	R, G, B;
}
