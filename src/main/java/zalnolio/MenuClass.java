/*
 * Runs the four-entry main menu: it builds the labels, leaves drawing and navigation to a
 * ListMenu, and on selection switches BaseCanvas.mState and prepares the data form for the help,
 * about or exit screens. On touch devices, a press highlights a row, a drag moves focus and marks
 * pointDragged, and a release with no drag selects the row. init must run before any other call,
 * because it creates m_pList.
 */
package zalnolio;

import javax.microedition.lcdui.Graphics;

class MenuClass
{
	BaseCanvas	m_pBase;

	ListMenu	m_pList;

	int			menuItems;

	String		menuString[];

	boolean	pressed	= false;

	public MenuClass(BaseCanvas base)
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
		menuItems = 4;

		menuString = new String[menuItems];
		menuString[0] = "Play";
		menuString[1] = "Help";
		menuString[2] = "About";
		// The label names the action the entry will take, so it shows the opposite of the current
		// sound setting.
		if (m_pBase.midlet.bSound)
			menuString[3] = "Sound Off";
		else
			menuString[3] = "Sound On";

		// All four entries fit the list's four rows, so its window always starts at 0 and visible
		// rows equal entry indices.
		m_pList = new ListMenu(m_pBase, menuItems);
	}

	public void paint(Graphics g)
	{
		m_pList.paint(g, 1);
	}

	public void keyReleased(int keyCode)
	{
		// The list sees the key first, so up and down move focus before a select reads getFocusId.
		m_pList.keyReleased(keyCode, 1);

		switch (keyCode)
		{
		case Constants.KEY_RIGHT_SOFT:
			m_pBase.mState = Constants.STATE_EXIT;

			m_pBase.m_pDataForm.loadImage();

			m_pBase.m_pDataForm.setTitle("Exit App");

			m_pBase.m_pDataForm.setMessage(Constants.data[1]);
			break;
		case Constants.KEY_SELECT:
		case Constants.KEY_LEFT_SOFT:

			switch (m_pList.getFocusId())
			{
			case 0: // Play
				try
				{
					m_pBase.room.init();
					m_pBase.mState = Constants.STATE_ROOM;
				}
				catch (Exception e)
				{
					System.out.println(" error ");
					e.printStackTrace();
				}
				break;

			case 1: // Help Screen

				m_pBase.mState = Constants.STATE_HELP;

				m_pBase.m_pDataForm.loadImage();

				m_pBase.m_pDataForm.setTitle("HELP");

				if (!m_pBase.isTouchDevice)
					m_pBase.m_pDataForm.setMessage(Constants.data[3]);
				else
					m_pBase.m_pDataForm.setMessage(Constants.data[4]);
				break;

			case 2: // About Us Screen

				m_pBase.mState = Constants.STATE_ABOUT_US;

				m_pBase.m_pDataForm.loadImage();

				m_pBase.m_pDataForm.setTitle("About Us");

				m_pBase.m_pDataForm.setMessage(Constants.data[2]);
				break;

			case 3: // Sound on/off
				// Toggles the setting and relabels the entry to match; sound starts when it is
				// turned on and stops when it is turned off.
				if (m_pBase.midlet.bSound == false)
				{
					menuString[3] = "Sound Off";
					m_pBase.midlet.bSound = true;
					m_pBase.midlet.sound_play(2);
				}
				else
				{
					menuString[3] = "Sound On";
					m_pBase.midlet.sound_stop();
					m_pBase.midlet.bSound = false;
				}

				break;

			case 4: // Exit Application Screen

				m_pBase.mState = Constants.STATE_EXIT;

				m_pBase.m_pDataForm.loadImage();

				m_pBase.m_pDataForm.setTitle("Exit App");

				m_pBase.m_pDataForm.setMessage(Constants.data[1]);
				break;
			}
			break;
		}
	}

	public void pointerPressed(int x, int y)
	{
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

	public void pointerReleased(int x, int y)
	{
		// Selection happens only when the release lands on a row and no drag was flagged; it goes
		// through keyReleased with KEY_SELECT, so taps and keys share one path.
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
