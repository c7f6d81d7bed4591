package zalnolio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * Level grid of the challenge mode: Constants.NO_OF_LEVEL numbered cells, 8 to a row. The focused
 * cell, gridFocusId, is the level less one.
 */
public class GridMenu
{
	BaseCanvas	m_pBase;

	int			gridFocusId;

	int			columns, gridX, gridY, cellW, cellH;

	public GridMenu(BaseCanvas base)
	{
		m_pBase = base;
	}

	public void inIt()
	{
		columns = 8;
		cellW = 34;
		cellH = 32;
		// Centred across the screen; five rows of 32 from y 20 end at 180, above the soft keys.
		gridX = (m_pBase.width - columns * cellW) / 2;
		gridY = 20 + (m_pBase.DIFF_Y / 2);
		gridFocusId = 0;
	}

	public void paint(Graphics g)
	{
		for (int i = 0; i < Constants.NO_OF_LEVEL; i++)
		{
			int x = gridX + (i % columns) * cellW;
			int y = gridY + (i / columns) * cellH;
			int colour = SFont.YELLOW;
			if (i == gridFocusId)
			{
				g.setColor(36, 36, 255);
				g.fillRect(x + 2, y + 2, cellW - 4, cellH - 4);
				colour = 3;
			}
			g.setColor(255, 255, 255);
			g.drawRect(x + 2, y + 2, cellW - 4, cellH - 4);
			SFont.drawString(g, "" + (i + 1), x + cellW / 2, y + (cellH - SFont.CFONT_HEIGHT) / 2,
					Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, colour);
		}
	}

	public void keyReleased(int keyCode) throws IOException
	{
		switch (keyCode)
		{
		case Constants.KEY_UP:
			if (gridFocusId >= columns)
				gridFocusId -= columns;
			break;
		case Constants.KEY_DOWN:
			if (gridFocusId + columns < Constants.NO_OF_LEVEL)
				gridFocusId += columns;
			break;
		case Constants.KEY_LEFT:
			if (gridFocusId > 0)
				gridFocusId--;
			break;
		case Constants.KEY_RIGHT:
			if (gridFocusId < Constants.NO_OF_LEVEL - 1)
				gridFocusId++;
			break;
		case Constants.KEY_SELECT:
		case Constants.KEY_LEFT_SOFT:
			m_pBase.mState = Constants.STATE_GAME;
			m_pBase.m_pGameClass.initLevel(gridFocusId + 1);
			break;
		case Constants.KEY_RIGHT_SOFT:
			m_pBase.mState = Constants.STATE_ROOM;
			break;
		}
	}

	/**
	 * The cell under the point, or -1 when the point misses every cell.
	 */
	int getCellId(int x, int y)
	{
		if (x < gridX || y < gridY)
			return -1;
		int col = (x - gridX) / cellW;
		int id = ((y - gridY) / cellH) * columns + col;
		if (col >= columns || id >= Constants.NO_OF_LEVEL)
			return -1;
		return id;
	}

	public void pointerPressed(int x, int y)
	{
		int id = getCellId(x, y);
		if (id != -1)
			gridFocusId = id;
	}

	public void pointerDragged(int x, int y)
	{
		int id = getCellId(x, y);
		if (id != -1 && id != gridFocusId)
		{
			// A drag onto another cell moves the focus; the release then starts nothing.
			m_pBase.pointDragged = true;
			gridFocusId = id;
		}
	}

	public void pointerReleased(int x, int y) throws IOException
	{
		int id = getCellId(x, y);
		if (id != -1 && m_pBase.pointDragged == false)
		{
			gridFocusId = id;
			keyReleased(Constants.KEY_SELECT);
		}
	}

	public void run()
	{
		m_pBase.midlet.sound_play(2);
	}
}
