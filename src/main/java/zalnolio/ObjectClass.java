/*
 * Moves a launched object along a vertical arc. resetLaunch sets the start point and splits the
 * speed into vX and vY from an angle in degrees. Each trajectory call adds 0.2 to the time,
 * recomputes _Y, updates game flags and may shift the level. paint draws a 12 px disc at the
 * position held before the latest step.
 */
package zalnolio;

import javax.microedition.lcdui.Graphics;

public class ObjectClass
{
	int P_T_M_RATIO = 1;
	double PI       = Math.PI;
	int TYPE, _X, _Y, pX, pY;

	float timeElapsed, vX, vY;

	float velocity, launch_x, launch_y, GRAVITY;

	BaseCanvas m_pBase;

	GameClass game;

	public ObjectClass(BaseCanvas base)
	{
		m_pBase = base;
		game = m_pBase.m_pGameClass;
	}

	public void resetLaunch(int type, int x, int y, float velocity,
			double theta)
	{
		TYPE = type;
		_X = x;
		_Y = y;
		pX = x;
		pY = y;
		this.velocity = velocity;
		launch_x = _X;
		launch_y = _Y;
		timeElapsed = 0;
		// Degrees to radians.
		double radian = theta * PI / 180;

		// A zero velocity leaves vX and vY at their values from the previous launch.
		if (velocity != 0)
		{
			vX = (float)(velocity * Math.cos(radian));
			vY = (float)(velocity * Math.sin(radian));
		}
	}

	void trajectory()
	{
		pX = _X;
		pY = _Y;

		GRAVITY = 9;
		timeElapsed += 0.2F;

		// These checks use _Y from the previous step, before this call recomputes it.
		if (_Y > game.mainCircleY && game.levely == 0)
		{
			game.godown = false;
		}
		else if (_Y > m_pBase.height - 5)
		{
			game.GAME_STATE = 9;
		}
		// Screen y grows downward, so positive vY rises. For example, vY 20 at t = 1 gives launch_y
		// - 20 + 9.
		_Y = (int)(launch_y - (vY * timeElapsed * P_T_M_RATIO) + (GRAVITY
				* timeElapsed * P_T_M_RATIO * timeElapsed * P_T_M_RATIO));

		// y is how far the object rose in this step; it goes to setlevely only when the object is
		// above half the screen height plus 30.
		int y = 0;
		if (_Y < (m_pBase.height / 2 + 30))
		{
			y = pY - _Y;

			if (game.getlevely() > (game.levely - y))
				game.setlevely(y);
		}
	}

	public void paint(Graphics g)
	{
		try
		{
			g.setColor(game.main_R, game.main_G, game.main_B);

			if (game.GAME_STATE == 7)
			{
				g.fillArc(pX, pY, 12, 12, 0, 360);
			}
		}

		catch (Exception e)
		{

			e.printStackTrace();
		}

	}
}
