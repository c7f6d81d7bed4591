/*
 * Runs the two-entry mode screen reached from the main menu's Play. It draws through ListMenu
 * paint type 2. Selecting the first entry starts the game at level 0, selecting the second opens
 * the level grid, and the right soft key returns to the main menu. Touch handling follows the main
 * menu: press highlights, drag flags pointDragged, and a release with no drag selects through
 * keyReleased.
 */
package zalnolio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class Roomclass
{
	BaseCanvas	m_pBase;

	ListMenu	m_pList;

	int			menuItems;

	String		menuString[];

	boolean	pressed	= false;

	int			lockX, lockY, menuHgt;

	public Roomclass(BaseCanvas base)
	{
		m_pBase = base;
	}

	public void loadImage()
	{

	}

	public void unloadImage()
	{
		System.gc();
	}

	public void init()
	{
		menuItems = 2;

		menuString = new String[menuItems];
		menuString[0] = "UNLIMITED";
		menuString[1] = "CHALLANGE";
		lockX = 24;
		lockY = 56 + (m_pBase.DIFF_Y / 2);
		menuHgt = 35;
		// Two entries leave MAX_MENU_NUM at 2, so both rows are always visible and no scroll bar
		// is drawn.
		m_pList = new ListMenu(m_pBase, 2);
	}

	public void paint(Graphics g)
	{
		m_pList.paint(g, 2);
	}

	public void keyReleased(int keyCode) throws IOException
	{
		m_pList.keyReleased(keyCode, 2);

		switch (keyCode)
		{
		case Constants.KEY_RIGHT_SOFT:
			m_pBase.mState = Constants.STATE_MENU;
			break;
		case Constants.KEY_SELECT:
		case Constants.KEY_LEFT_SOFT:
			switch (m_pList.getFocusId())
			{
			case 0: // UNLIMITED
				m_pBase.mState = Constants.STATE_GAME;
				m_pBase.m_pGameClass.initLevel(0);
				break;
			case 1: // CHALLANGE: level grid
				m_pBase.mState = Constants.STATE_LEVEL;
				m_pBase.m_pGridMenu.inIt();
				break;
			}
			break;
		}
	}

	public void pointerPressed(int x, int y)
	{
		// The type 1 hit test sizes its band from this list's own visible rows, which here are 2,
		// the same as the type 2 band.
		int id = m_pList.pointerPressed(x, y, 1);
		if (id != -1)
		{
			pressed = true;
			m_pList.setFocusId(id);
		}
	}

	public void pointerDragged(int x, int y)
	{
		int id = m_pList.pointerPressed(x, y, 1);
		if (id != -1)
		{
			if (id != m_pList.getFocusId())
			{
				m_pBase.pointDragged = true;
				pressed = true;
				m_pList.setFocusId(id);
			}
		}
	}

	public void pointerReleased(int x, int y) throws IOException
	{
		pressed = false;
		int id = m_pList.pointerPressed(x, y, 1);
		if (id != -1)
			if (m_pBase.pointDragged == false)
			{
				m_pList.setFocusId(id);
				keyReleased(Constants.KEY_SELECT);
			}
	}

	public void run()
	{
		m_pBase.midlet.sound_play(2);
	}
}
