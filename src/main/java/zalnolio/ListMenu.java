/*
 * Draws a centred, vertically scrolling list of menu labels and tracks which entry has focus. init
 * lays out the rows from the canvas width and the select-button image. UpdateListMenu then keeps a
 * window [startFocusId, endFocusId) of visible entries around listFocusId. keyReleased moves focus
 * with wrap-around and refreshes that window, and pointerPressed maps a tap to a visible row that
 * callers hand back through setFocusId. paint takes its labels from the main menu or from the room
 * screen, depending on its type argument.
 */
package zalnolio;

import javax.microedition.lcdui.Graphics;

public class ListMenu
{
	BaseCanvas	m_pBase;

	/**
	 * MAX_MENU_NUM is the number of rows shown and MAX_ID the total number of entries;
	 * startFocusId and endFocusId bound the visible window, with the end exclusive.
	 */
	private int	startX, startY, menuWid, menuBtnHgt, menuHgt, listFocusId,
			startFocusId, endFocusId, MAX_MENU_NUM, MAX_ID, i;
	private int	scrollX, scrollY, scrollW, scrollH;
	private int	Anchor;

	public ListMenu(BaseCanvas Base, int noOfItems)
	{
		m_pBase = Base;

		MAX_ID = noOfItems;
		
		init();
	}

	public void init()
	{
		startX = m_pBase.width / 2;
		startY = 130;
		menuHgt = 19;
		scrollW = 4;

		MAX_MENU_NUM = 4;
		menuWid = m_pBase.btnSelect.getWidth();
		menuBtnHgt = m_pBase.btnSelect.getHeight();

		Anchor = Graphics.HCENTER | Graphics.TOP;

		i = 0;
		listFocusId = 0; // Focus default at top

		// With fewer than four entries, all of them are shown, and UpdateListMenu then takes its
		// whole-list branch.
		if (MAX_ID < MAX_MENU_NUM)
			MAX_MENU_NUM = MAX_ID;
		
		// With a 240 px canvas, startX is 120 and the bar sits at 240 - 60 = 180.
		scrollX = m_pBase.width - startX / 2;
		scrollY = startY;
		scrollH = ((MAX_MENU_NUM - 1) * menuHgt) + menuBtnHgt;
		// Rounds the bar height down to a multiple of the entry count, so each thumb step is whole
		// pixels; four rows, a 30 px button and four entries turn 3*19+30 = 87 into 84, giving a
		// 21 px thumb.
		scrollH = (scrollH / MAX_ID) * MAX_ID;

		UpdateListMenu();
	}

	/**
	 * Moves the window one row when focus steps just past an edge, and snaps it to the top or
	 * bottom when focus wraps. With six entries and four rows, focus going from 3 to 4 gives start
	 * 1 and end 5, and wrapping from 0 to 5 gives start 2 and end 6. It reads the previous window,
	 * so it has to run after every focus change.
	 */
	void UpdateListMenu()
	{
		if (MAX_MENU_NUM != MAX_ID)
		{
			if (listFocusId == 0) // Focus is on top
			{
				startFocusId = 0;
				endFocusId = MAX_MENU_NUM;
			}
			else if (listFocusId == (MAX_ID - 1)) // Focus is on Bottom
			{
				startFocusId = MAX_ID - MAX_MENU_NUM;
				endFocusId = MAX_ID;
			}
			else if (listFocusId == endFocusId) // When Moving
			// Down.
			{
				endFocusId = listFocusId + 1;
				startFocusId = endFocusId - MAX_MENU_NUM;
			}
			else if (listFocusId == (startFocusId - 1)) // When
				// Moving
				// Up.
			{
				startFocusId = listFocusId;
				endFocusId = startFocusId + MAX_MENU_NUM;
			}
			else if (endFocusId >= MAX_ID) // Visible window runs past the end.
			{
				endFocusId = MAX_ID;
				startFocusId = endFocusId - MAX_MENU_NUM;
			}
			else
			{
				endFocusId = startFocusId + MAX_MENU_NUM;
			}
		}
		else
		{
			startFocusId = 0;
			endFocusId = MAX_MENU_NUM;
		}
	}

	public void paint(Graphics g, int type)
	{
		// Row i is drawn (i - startFocusId) * menuHgt below startY, and its text is lowered by
		// half the button-minus-font height so it sits centred on the button. The focused row gets
		// the button image and colour 3 always on key devices, but on touch devices only while the
		// owner's pressed flag is set.
		if (type == 1)
		{
			for (i = startFocusId; i < endFocusId; i++)
			{
				if (i == listFocusId)
				{
					if (!m_pBase.isTouchDevice)
					{
						g.drawImage(m_pBase.btnSelect, startX, startY
								+ ((i - startFocusId) * (menuHgt)), Anchor);
						SFont
								.drawString(
										g,
										m_pBase.m_pMenuClass.menuString[i],
										startX,
										startY
												+ ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
												+ ((i - startFocusId) * (menuHgt)),
										Anchor, SFont.CFONT_HEIGHT, 3);
					}
					else if (m_pBase.m_pMenuClass.pressed)
					{
						g.drawImage(m_pBase.btnSelect, startX, startY
								+ ((i - startFocusId) * (menuHgt)), Anchor);
						SFont
								.drawString(
										g,
										m_pBase.m_pMenuClass.menuString[i],
										startX,
										startY
												+ ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
												+ ((i - startFocusId) * (menuHgt)),
										Anchor, SFont.CFONT_HEIGHT, 3);
					}
					else
					{
						SFont
								.drawString(
										g,
										m_pBase.m_pMenuClass.menuString[i],
										startX,
										startY
												+ ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
												+ ((i - startFocusId) * (menuHgt)),
										Anchor, SFont.CFONT_HEIGHT,
										SFont.YELLOW);
					}
				}
				else
				{
					SFont.drawString(g,
							m_pBase.m_pMenuClass.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
					SFont.drawString(g,
							m_pBase.m_pMenuClass.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
					SFont.drawString(g,
							m_pBase.m_pMenuClass.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
					SFont.drawString(g,
							m_pBase.m_pMenuClass.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
				}
			}
		}
		else
		{
			for (i = startFocusId; i < 2; i++)
			{
				if (i == listFocusId)
				{
					if (!m_pBase.isTouchDevice)
					{
						g.drawImage(m_pBase.btnSelect, startX, startY
								+ ((i - startFocusId) * (menuHgt)), Anchor);
						SFont
								.drawString(g, m_pBase.room.menuString[i],
										startX, startY
												+ ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
												+ ((i - startFocusId) * (menuHgt)),
										Anchor, SFont.CFONT_HEIGHT, 3);
					}
					else if (m_pBase.room.pressed)
					{
						g.drawImage(m_pBase.btnSelect, startX, startY
								+ ((i - startFocusId) * (menuHgt)), Anchor);
						SFont
								.drawString(g, m_pBase.room.menuString[i],
										startX, startY
												+ ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
												+ ((i - startFocusId) * (menuHgt)),
										Anchor, SFont.CFONT_HEIGHT, 3);
					}
					else
					{
						SFont
								.drawString(g, m_pBase.room.menuString[i],
										startX,
										startY
												+ ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
												+ ((i - startFocusId) * (menuHgt)),
										Anchor, SFont.CFONT_HEIGHT,
										SFont.YELLOW);
					}
				}
				else
				{
					SFont.drawString(g, m_pBase.room.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
					SFont.drawString(g, m_pBase.room.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
					SFont.drawString(g, m_pBase.room.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
					SFont.drawString(g, m_pBase.room.menuString[i], startX,
							startY + ((menuBtnHgt - SFont.CFONT_HEIGHT) / 2)
									+ ((i - startFocusId) * (menuHgt)), Anchor,
							SFont.CFONT_HEIGHT, SFont.YELLOW);
				}
			}
		}

		// The bar is drawn only when some entries are off screen.
		if (MAX_ID > MAX_MENU_NUM)
			drawScrollBar(g);
	}

	public void drawScrollBar(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(scrollX, scrollY, scrollW, scrollH);
		g.setColor(255, 255, 255);
		g.drawRect(scrollX, scrollY, scrollW, scrollH);
		// The thumb is one entry's share of the bar, placed listFocusId shares down, so it follows
		// the absolute focus rather than the window.
		g.fillRect(scrollX, scrollY + (scrollH / MAX_ID) * listFocusId,
				scrollW, (scrollH / MAX_ID));
	}

	public void keyReleased(int keyCode, int type)
	{
		switch (keyCode)
		{
		// Down from the last entry wraps to the first, and up from the first wraps to the last;
		// other keys leave focus unchanged.
		case Constants.KEY_DOWN:
			if (listFocusId == MAX_ID - 1)
				listFocusId = 0;
			else
				listFocusId += 1;

			UpdateListMenu();
			break;
		case Constants.KEY_UP:
			if (listFocusId == 0)
				listFocusId = MAX_ID - 1;
			else
				listFocusId -= 1;

			UpdateListMenu();
			break;
		}
	}

	/**
	 * Returns the visible row under the tap, or -1 outside the button width or the row band. Rows
	 * are measured from menuHgt/5 above startY, so with startY 130 a tap at y = 150 gives |127 -
	 * 150| / 19 = 1.
	 */
	public int pointerPressed(int x, int y, int type)
	{
		if (type == 1)
		{
			if ((x >= startX - (menuWid / 2))
					&& (x <= startX + (menuWid / 2)))
			{
				// The band ends where the last row's tap area ends, menuHgt/5 above its bottom.
				if ((y >= startY)
						&& (y < startY + (endFocusId - startFocusId)
								* (menuHgt) - (menuHgt / 5)))
				{
					return Math.abs((startY - (menuHgt / 5)) - y)
							/ (menuHgt);
				}
			}
		}
		else
		{
			if ((x >= startX - (menuWid / 2))
					&& (x <= startX + (menuWid / 2)))
			{
				// The room screen's band covers 2 - startFocusId rows.
				if ((y >= startY)
						&& (y < startY + (2 - startFocusId) * (menuHgt) - (menuHgt / 5)))
				{
					return Math.abs((startY - (menuHgt / 5)) - y)
							/ (menuHgt);
				}
			}
		}
		return -1;

	}

	public int getFocusId()
	{
		return listFocusId;
	}

	public void setFocusId(int id)
	{
		// id is a row of the visible window, as pointerPressed returns it. Ids at or beyond the
		// visible row count are ignored.
		if (id < MAX_MENU_NUM)
			listFocusId = startFocusId + id;
	}

	public void run()
	{
	}
}
