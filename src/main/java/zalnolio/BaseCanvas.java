/*
 * Full-screen MIDP canvas that owns every screen object of the game and routes painting, key,
 * pointer and timer ticks to whichever one matches mState. The constructor runs inIt first (size
 * clamped to 320x240, touch detection, logo state), then builds the helpers and loads the soft-key
 * images. showNotify starts a thread whose run reschedules itself through callSerially; each call
 * advances the current screen and repaints once timeDiff milliseconds have passed and threadFlag
 * is set, while hideNotify clears that flag. Key and pointer presses set the select/back flags
 * that pick pressed soft-key images, and releases clear them. Geometry helpers for rectangle
 * overlap, collision side, angles, line intersection and rounding follow.
 */
package zalnolio;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements Runnable so run can be queued with callSerially, which keeps the tick loop going one
 * serial call at a time instead of looping inside the thread.
 */
public class BaseCanvas extends Canvas implements Runnable,CommandListener {

	public ColorFree midlet;
	/**
	 * threadFlag decides whether run advances the current screen or waits; appPaused is set by
	 * hideNotify and cleared by showNotify.
	 */
	boolean Reset,  threadFlag = false, appPaused;
	Thread thread;
	/**
	 * startTime holds the time of the last tick and timeDiff the minimum gap in milliseconds
	 * between ticks.
	 */
	long currentTime,startTime,timeDiff;

	/**
	 * Reset to false on every press; both soft-key hit tests act only while it is false.
	 */
	boolean pointDragged = false; 		// Used for touch devices

	boolean isTouchDevice = false;

	private Command backCommand;
	Image about_sel,play_sel,play,about,help_sel,help,sound_off_sel,sound_off,sound_on_sel,sound_on,selectNor,selectClk,backNor,backClk,btnSelect,btnUnSelect,name;
	
	public int nameX,nameY;
	
	/**
	 * Soft keys are centred selectX in from the left or right edge and selectY above the bottom;
	 * selectX also sizes the touch hit areas.
	 */
	int selectX,selectY;

	/**
	 * True while the left or right soft key is held, so drawSoftKeys shows the clicked image
	 * instead of the normal one.
	 */
	boolean select = false, back = false;

	/**
	 * Chooses which screen object receives paint, key, pointer and run calls.
	 */
	int mState; // Game state
	/**
	 * DIFF_Y is height minus 240, and height is clamped to at most 240, so DIFF_Y is zero or
	 * negative.
	 */
	int width, height, DIFF_Y; // Screen Width & Height
	RandomNum random;
	Splash m_pSplash;
	MenuClass m_pMenuClass;
	DataForm m_pDataForm;
	GridMenu m_pGridMenu;
	GameClass m_pGameClass;
	GameRMS savedata;
	int GameCoins;// storing total coins
	Image reset,resetClick;
	math math;
    Graphics g;

	Roomclass room;
	// Constructor
	public BaseCanvas(ColorFree midlet) {
        // Set before inIt so the sizes it reads come from the full-screen canvas.
        setFullScreenMode(true);
		this.midlet = midlet;
		
		// inIt must come before setCommnadListner because it sets isTouchDevice, which that method
		// reads.
		inIt();
		setCommnadListner(this);

        random = new RandomNum(this);
		SFont.initFont();
		savedata = new GameRMS();
		m_pSplash = new Splash(this);
		m_pSplash.loadImage();
		m_pMenuClass = new MenuClass(this);
		m_pDataForm = new DataForm(this);
		m_pGridMenu = new GridMenu(this);
		m_pGameClass = new GameClass(this);
		room = new Roomclass(this);
		math = new math();
		loadImages();
	}

	public void setCommnadListner(BaseCanvas m_pBase){
		if(isTouchDevice) {
		}
	}
	/*This method to handle back command for touch devices*/
	public void commandAction(Command c, Displayable d) {
		if(c == backCommand){
			keyReleased(Constants.KEY_RIGHT_SOFT);
		}
	}

	/**
	 * Each image is loaded in its own try, so a missing resource leaves only that field null and
	 * the rest still load; the null checks mean a second call reloads only fields cleared by
	 * nullImage.
	 */
	public void loadImages() {
		try {
			if (reset == null)
				reset = Image.createImage("/btn_reset_nor.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (resetClick == null)
				resetClick = Image.createImage("/btn_reset_click.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (selectNor == null)
				selectNor = Image.createImage("/btn_selction_nor.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (selectClk == null)
				selectClk = Image.createImage("/btn_selction_click.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (backNor == null)
				backNor = Image.createImage("/btn_back_nor.png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (backClk == null)
				backClk = Image.createImage("/btn_back_click.png");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (btnSelect == null)
				btnSelect = Image.createImage("/button1_sel.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			if (name == null)
				name = Image.createImage("/name.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Drops image references and asks for garbage collection; a later loadImages call restores
	 * btnSelect and name.
	 */
	public void nullImage(){
		btnSelect = null;
		btnUnSelect = null;
		name = null;
		System.gc();
	}
	
	public void inIt() {
        // Example: a 360x640 screen gives width 320, height 240, DIFF_Y 0 and nameY 15; a 240x200
        // screen gives DIFF_Y -40 and nameY 15 + (-20) = -5.
        width = getWidth();
		height = getHeight();
		if (width > 320)
			width = 320;
		if (height > 240)
			height = 240;

		DIFF_Y = height - 240;
		
		nameX = 100;
		nameY = 15 + (DIFF_Y)/2;

		selectX = 20;
		selectY = 20;
		
		SFont.CFONT_HEIGHT = 12;
		
		
    	
    	// 40 ms between ticks allows at most 25 screen updates per second.
    	timeDiff = 40;
		// Starting both times at now means the first tick fires only after timeDiff has elapsed.
		startTime= System.currentTimeMillis();
		currentTime = startTime;
		
		isTouchDevice = isTouchDevice();
		mState = Constants.STATE_LOGO;
	}

	// Pause game when lost focus
	public void hideNotify() {
		// Clearing threadFlag makes the next run call wait instead of updating; sound is stopped
		// while hidden.
		appPaused = true;
		threadFlag = false;
		midlet.sound_stop();
	}
	// Restart game when get focus
	public void showNotify() {
		if (appPaused) {
			appPaused = false;
		}
		// The thread is created only on the first show; later shows just set the flag and wake a
		// waiting run.
		threadFlag = true;
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}
		// notify needs this canvas's monitor, and it releases run from its wait(0).
		synchronized (this) {
			notify();
		}
	}

	public boolean isTouchDevice(){
		// Both pointer presses and pointer motion must be reported for the device to count as
		// touch.
		if(hasPointerEvents() && hasPointerMotionEvents()){	// if device has touch screen features
			return true;
		}else
			return false;
	}

	/**
	 * Draws the title image only in splash, menu and room; in STATE_LOGO paint calls this but
	 * nothing is drawn.
	 */
	public void drawBackGround(Graphics g) {
		if(name!=null){
			switch (mState) {
			case Constants.STATE_SPLASH:
			case Constants.STATE_MENU:
			case Constants.STATE_ROOM:
				g.drawImage(name, nameX, nameY, Graphics.HCENTER|Graphics.TOP);
				break;
				
			}
		}
	}

	/*
	 * methods to draw softkeys also used for touch device
	 */
	public void drawSoftKeys(Graphics g, String left, String right) {
		// Each draw is wrapped so a null image, from a failed load, throws inside the try and is
		// silently skipped.
		try {
			// equals lets a null left label pass without error, in which case no left key is
			// drawn.
			if ("Select".equals(left))
				if (select)
					g.drawImage(selectClk, selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);
				else
					g.drawImage(selectNor, selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);

		} catch (Exception e) {
		}

		try {
			// Compared by reference; the labels passed from paint are string literals, which are
			// interned, so they match.
			if (right == "Back")
				if (back)
					g.drawImage(backClk, width - selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);
				else
					g.drawImage(backNor, width - selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);
		} catch (Exception e) {
		}
		
		try {
			if ("Reset".equals(left))
				if (select)
					g.drawImage(resetClick, selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);
				else
					g.drawImage(reset, selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);

		} catch (Exception e) {
		}
		
		try {
			// "Close" uses the same back images as "Back".
			if (right == "Close")
				if (back)
					g.drawImage(backClk, width - selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);
				else
					g.drawImage(backNor, width - selectX, height - selectY,
							Graphics.HCENTER | Graphics.VCENTER);
		} catch (Exception e) {
		}
	}

	public void paint(Graphics g) {
		// Clears the clamped area; each case then draws background, soft keys and screen in that
		// order, so later draws sit on top.
		g.fillRect(0, 0,width,height);
		switch (mState) {
		case Constants.STATE_LOGO:
		case Constants.STATE_SPLASH:
			drawBackGround(g);
			m_pSplash.paint(g);
			break;
		// Sound and exit forms show both a Select and a Close key.
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
			// Draw the form Screen
			drawBackGround(g);
			drawSoftKeys(g, "Select", "Close");
			m_pDataForm.paint(g);
			break;
		case Constants.STATE_MENU:
			drawBackGround(g);
			// Touch devices get only the Back key in this state.
			if (!isTouchDevice)
				drawSoftKeys(g, "Select", "Back");
			else
				drawSoftKeys(g, null, "Back");
			m_pMenuClass.paint(g);
			break;
		case Constants.STATE_LEVEL:
			drawBackGround(g);
			if (!isTouchDevice)
				drawSoftKeys(g, "Select", "Back");
			else
				drawSoftKeys(g, null, "Back");
			m_pGridMenu.paint(g);
			break;
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			drawBackGround(g);
			drawSoftKeys(g, null, "Back");
			m_pDataForm.paint(g);
			break;
		case Constants.STATE_GAME:
			m_pGameClass.paint(g);
			// Soft keys appear only while the game's own GAME_STATE is the playing state.
			if(m_pGameClass.GAME_STATE==Constants.STATE_GAME){
				drawSoftKeys(g, "Reset", "Back");
			}
			break;
		case Constants.STATE_ROOM:
			drawBackGround(g);
			if (!isTouchDevice)
				drawSoftKeys(g, "Select", "Back");
			else
				drawSoftKeys(g, null, "Back");
			room.paint(g);
			break;
		default:
			break;
		}
	}
	
	int rectWidth = 200;
	int rectHeight = 100;
	
	/**
	 * Handles KeyCode for various States
	 * 
	 * @param keyCode
	 */

	int pressX,pressY;

	public void keyPressed(int keyCode) {
		// Device key codes are mapped to the Constants codes before any comparison.
		KeyCodeAdapter ka = KeyCodeAdapter.getInstance(this);
		if (ka != null) {
			keyCode = ka.adoptKeyCode(keyCode);
		}
		ka = null;
		switch (keyCode) {
		case Constants.KEY_RIGHT_SOFT:
			back = true;
			break;
		case Constants.KEY_LEFT_SOFT:
			select = true;
			break;
		case Constants.KEY_SELECT:
			select = true;
			break;
		}
		// Only the game screen acts on presses; the other screens act on release in keyReleased.
		switch (mState) {
		case Constants.STATE_GAME:
			// In the game, the centre select key clears the highlight so the Reset image is not
			// shown pressed.
			if (keyCode == Constants.KEY_SELECT) {
				select = false;
			}
				m_pGameClass.keyPressed(keyCode);
			break;
		}

	}

	/**
	 * Handles KeyRealse for various States
	 * 
	 * @param keyCode
	 */

	public void keyReleased(int keyCode) {
		KeyCodeAdapter ka = KeyCodeAdapter.getInstance(this);
		if (ka != null) {
			keyCode = ka.adoptKeyCode(keyCode);
		}
		ka = null;

		
		// Both flags are cleared before dispatch, so any key release removes the soft-key
		// highlight.
		select = false;
		back = false;

		switch (mState) {
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			m_pDataForm.keyReleased(keyCode);
			break;
		case Constants.STATE_MENU:
			m_pMenuClass.keyReleased(keyCode);
			break;
		case Constants.STATE_GAME:
			// IOExceptions from the game, level and room screens are printed and the event is
			// dropped.
			try {
					m_pGameClass.keyReleased(keyCode);
			
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			
			break;
		case Constants.STATE_LEVEL:
			try {
				m_pGridMenu.keyReleased(keyCode);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			break;
		case Constants.STATE_ROOM:
			try {
				room.keyReleased(keyCode);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			break;	
		}
	}

	/**
	 * Handles touch pointerPressed for various States
	 * 
	 * @param x
	 * @param y
	 */
	public void pointerPressed(int x, int y) {
		if (!isTouchDevice)
			return;
		pointDragged = false; 	// This method will be invoked only when the device is pressed first.
		// Soft-key handling runs first, and the screen below still receives the same press.
		softKeyPressed(x,y);
		switch (mState) {
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			m_pDataForm.pointerPressed(x, y);
			break;
		case Constants.STATE_MENU:
			m_pMenuClass.pointerPressed(x, y);
			break;
		case Constants.STATE_GAME:
			m_pGameClass.pointerPressed(x, y);
			break;
		case Constants.STATE_LEVEL:
			m_pGridMenu.pointerPressed(x, y);
			break;
		case Constants.STATE_ROOM:
			room.pointerPressed(x, y);
			break;	
		}

	}

	/**
	 * Handles touch pointerDragged for various States
	 * 
	 * @param x
	 * @param y
	 */
	public void pointerDragged(int x, int y) {
		if (!isTouchDevice)
			return;
		switch (mState) {
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			m_pDataForm.pointerDragged(x, y);
			break;
		case Constants.STATE_MENU:
			m_pMenuClass.pointerDragged(x, y);
			break;
		case Constants.STATE_GAME:
			m_pGameClass.pointerDragged(x, y);
			break;
		case Constants.STATE_LEVEL:
			m_pGridMenu.pointerDragged(x, y);
			break;
		case Constants.STATE_ROOM:
			room.pointerDragged(x, y);
			break;	
		}
	}

	/**
	 * Handles touch pointerReleased for various States
	 * 
	 * @param x
	 * @param y
	 */
	public void pointerReleased(int x, int y) {
		if (!isTouchDevice)
			return;
		// When the release falls in a soft-key area, the forms, menu, level and room screens skip
		// it; the game screen always gets it.
		boolean soft = softKeyReleased(x,y);
		
		select = false;
		back = false;

		switch (mState) {
		case Constants.STATE_SOUND_ONOFF:
		case Constants.STATE_EXIT:
		case Constants.STATE_HELP:
		case Constants.STATE_ABOUT_US:
			if(!soft)
			m_pDataForm.pointerReleased(x, y);
			break;
		case Constants.STATE_MENU:
			if(!soft)
			m_pMenuClass.pointerReleased(x, y);
			break;
		case Constants.STATE_GAME:
			try {
				m_pGameClass.pointerReleased(x, y);
			} catch (IOException ex) {
				ex.printStackTrace();
			}
			break;
		case Constants.STATE_LEVEL:
			if(!soft){
				try {
					m_pGridMenu.pointerReleased(x, y);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
				break;
		case Constants.STATE_ROOM:
			if(!soft){
				try {
					room.pointerReleased(x, y);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
				break;	
		}
	}
	
	/*
	 * pointerPressed methos specially for softkeys
	 */
	public void softKeyPressed(int x,int y){
		// The press point is kept so softKeyReleased can require the same point in the game state.
		pressX = x; pressY = y;
		// With selectX 20 and height 240, the left area is x 0..40, y 180..240; with width 320 the
		// right area is x 280..320. The left key reacts only in exit, sound and game states, the
		// right key in any state.
		if(pointDragged ==false &&
		   x>=0 && x<=selectX*2 && y>=(height-selectX*3) && y<=height){
			if(mState==Constants.STATE_EXIT||mState==Constants.STATE_SOUND_ONOFF||mState==Constants.STATE_GAME)
				keyPressed(Constants.KEY_LEFT_SOFT);
		}else if(pointDragged==false && x>=(width-selectX*2) && x<=width && y>=(height-selectX*3) && y<=height){
			keyPressed(Constants.KEY_RIGHT_SOFT);
		}
	}
	/*
	 * pointer Release for softkeys 
	 */
	public boolean softKeyReleased(int x,int y){
		if(pointDragged ==false &&
		   x>=0 && x<=selectX*2 && y>=(height-selectX*3) && y<=height){
			// In the game, the release counts only at the exact press pixel, so moving the finger
			// cancels it; in the forms any release in the area counts. true is returned whenever
			// the point is in the area, even if no key was sent.
			if(mState ==Constants.STATE_GAME && pressX == x && pressY == y)
				keyReleased(Constants.KEY_LEFT_SOFT);
			else if(mState==Constants.STATE_EXIT||mState==Constants.STATE_SOUND_ONOFF)
				keyReleased(Constants.KEY_LEFT_SOFT);
			return true;
		}else if(pointDragged==false && x>=(width-selectX*2) && x<=width && y>=(height-selectX*3) && y<=height){
			if(mState ==Constants.STATE_GAME && pressX == x && pressY == y)
				keyReleased(Constants.KEY_RIGHT_SOFT);
			else if(mState ==Constants.STATE_EXIT|| mState==Constants.STATE_SOUND_ONOFF ||mState==Constants.STATE_MENU||mState ==Constants.STATE_ROOM||mState==Constants.STATE_LEVEL||mState==Constants.STATE_HELP||mState==Constants.STATE_ABOUT_US)
				keyReleased(Constants.KEY_RIGHT_SOFT);
			return true;
		}else
			return false;
			
	}

	/**
	 * Handles thread events for various States
	 */

	public void run() {

		// Queued first, so the next call is scheduled even when this one skips its tick.
		midlet.getDisplay().callSerially(this);
		if (!appPaused) {
			currentTime = System.currentTimeMillis();
			// If less than timeDiff has passed, this call does nothing and the next serial call
			// checks again.
			if((currentTime-startTime)>=timeDiff){
			startTime=currentTime;

			// STATE_SOUND_ONOFF has no case here, so that form gets no run calls and only
			// repaints.
			if (threadFlag) {
				switch (mState) {
				case Constants.STATE_LOGO:
				case Constants.STATE_SPLASH:
					m_pSplash.run();
					break;
				case Constants.STATE_MENU:
					m_pMenuClass.run();
					break;
				case Constants.STATE_EXIT:
				case Constants.STATE_HELP:
				case Constants.STATE_ABOUT_US:
					m_pDataForm.run();
					break;
				case Constants.STATE_GAME:
					try {
						m_pGameClass.run();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					break;
				case Constants.STATE_LEVEL:
					m_pGridMenu.run();
					break;
				case Constants.STATE_ROOM:
					room.run();
					break;	
				}
				repaint();
			} else {
				// With threadFlag cleared, run blocks until showNotify calls notify.
				try {
					synchronized (this) {
						wait(0);
					}
				} catch (Exception e) {
				}
			}
			}
		}
	}
	
	/* This Method is used to crop an Image of specified width and height from image.
	 * crop n rendr specified area part of image on the screen .
	 * */
	public void cropImage(Graphics g, Image img, int width, int height, int xPos, int yPos, int cx, int cy)
	{
		// Clips to the target rectangle and shifts the image so source point (cx, cy) lands at
		// (xPos, yPos); xPos 50 with cx 30 draws the image at 20. The clip is then reset to the
		// whole canvas, discarding any earlier clip.
		g.setClip(xPos, yPos, width, height);
		g.drawImage(img, xPos - cx, yPos - cy, 0);
		g.setClip(0, 0, getWidth(), getHeight());
	}

	public boolean rectCollide(int imagex1, int imagey1, int imagex2, int imagey2, int objx1,int objy1, int objx2, int objy2) {
	    // Bounds are inclusive, so touching edges count: (0,0)-(10,10) and (10,5)-(20,15) collide
	    // because no test is strictly greater.
	    return !( objy1 > imagey2 || imagey1 > objy2 || objx1 > imagex2 || imagex1 > objx2);
	}
	int find_angle(int start_x, int start_y, int x, int y) {
		return angle1(start_x, start_y, x, y);

	}
	/**
	 * The narrower rectangle becomes X,Y,W,H; each corner is tested as a point against the wider
	 * one, and a corner inside now but outside after moving mY back vertically marks the edge
	 * crossed. Side codes flip when the rectangles were swapped, so the answer is about the first
	 * one. If no test matches, -1 is returned.
	 */
	public int getCollideSide(int x,int y,int w,int h,int ox,int oy,int ow,int oh,int mY){
		int X = -1;
		int Y = -1;
		int W = -1;
		int H = -1;
		int oX = -1;
		int oY = -1;
		int oW = -1;
		int oH = -1;
		int collideSide = -1;
		if(w>ow){
			X = ox;Y = oy;W=ow;H=oh;
			oX = x;oY = y;oW=w;oH=h;
		}else{
			X = x;Y = y;W=w;H=h;
			oX = ox;oY = oy;oW=ow;oH=oh;
		}

		if(rectCollide(X, Y, X, Y, oX, oY, oX+oW, oY+oH) && !rectCollide(X, Y+mY, X, Y+mY, oX, oY, oX+oW, oY+oH)){
			collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
		}else if(rectCollide(X, Y+H, X, Y+H, oX, oY, oX+oW, oY+oH) && !rectCollide(X, Y+H-mY, X, Y+H-mY, oX, oY, oX+oW, oY+oH)){
			collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
		}else if(rectCollide(X+W, Y, X+W, Y, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+mY, X+W, Y+mY, oX, oY, oX+oW, oY+oH)){
			collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
		}else if(rectCollide(X+W, Y+H, X+W, Y+H, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+H-mY, X+W, Y+H-mY, oX, oY, oX+oW, oY+oH)){
			collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
		}else if(X<=oX && X+W>=oX){
			if(rectCollide(X+W, Y+H, X+W, Y+H, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+H-mY, X+W, Y+H-mY, oX, oY, oX+oW, oY+oH)){
				collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
			}else if(rectCollide(X+W, Y, X+W, Y, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+mY, X+W, Y+mY, oX, oY, oX+oW, oY+oH)){
				collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
			}else
				collideSide = w > ow ?RIGHT_SIDE:LEFT_SIDE;
		}else if(X<=oX+oW && X+W>=oX+oW){
			if(rectCollide(X, Y+H, X, Y+H, oX, oY, oX+oW, oY+oH) && !rectCollide(X, Y+H-mY, X, Y+H-mY, oX, oY, oX+oW, oY+oH)){
				collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
			}else if(rectCollide(X, Y, X, Y, oX, oY, oX+oW, oY+oH) && !rectCollide(X, Y+mY, X, Y+mY, oX, oY, oX+oW, oY+oH)){
				collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
			}else
				collideSide = w > ow ?LEFT_SIDE:RIGHT_SIDE;
		}
		return collideSide;
	}
	/**
	 * Runs the same corner and edge tests as getCollideSide on x, y, w, h, ox, oy, ow, oh and mY.
	 */
	public int getCollideSide1(int px,int py,int x,int y,int w,int h,int ox,int oy,int ow,int oh,int mY){
		int X = -1;
		int Y = -1;
		int W = -1;
		int H = -1;
		int oX = -1;
		int oY = -1;
		int oW = -1;
		int oH = -1;
		int pX = -1;
		int pY = -1;
		int collideSide = -1;
		if(w>ow){
			X = ox;Y = oy;W=ow;H=oh;
			oX = x;oY = y;oW=w;oH=h;
			pX = px;
		}else{
			X = x;Y = y;W=w;H=h;
			oX = ox;oY = oy;oW=ow;oH=oh;
			pX = px;
		}

		if( rectCollide(X, Y, X, Y, oX, oY, oX+oW, oY+oH) && !rectCollide(X, Y+mY, X, Y+mY, oX, oY, oX+oW, oY+oH)){
			collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
		}else if(rectCollide(X, Y+H, X, Y+H, oX, oY, oX+oW, oY+oH) && !rectCollide(X, Y+H-mY, X, Y+H-mY, oX, oY, oX+oW, oY+oH)){
			collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
		}else if(rectCollide(X+W, Y, X+W, Y, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+mY, X+W, Y+mY, oX, oY, oX+oW, oY+oH) ){
			collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
		}else if(rectCollide(X+W, Y+H, X+W, Y+H, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+H-mY, X+W, Y+H-mY, oX, oY, oX+oW, oY+oH)){
			collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
		}else if(X<=oX && X+W>=oX){
			if(rectCollide(X+W, Y+H, X+W, Y+H, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+H-mY, X+W, Y+H-mY, oX, oY, oX+oW, oY+oH) ){
				collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
			}else if(rectCollide(X+W, Y, X+W, Y, oX, oY, oX+oW, oY+oH) && !rectCollide(X+W, Y+mY, X+W, Y+mY, oX, oY, oX+oW, oY+oH)){
				collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
			}else
				collideSide = w > ow ?RIGHT_SIDE:LEFT_SIDE;
		}else if(X<=oX+oW && X+W>=oX+oW){
			if(rectCollide(X, Y+H, X, Y+H, oX, oY, oX+oW, oY+oH)  && !rectCollide(X, Y+H-mY, X, Y+H-mY, oX, oY, oX+oW, oY+oH)){
				collideSide =w > ow ? BOTTOM_SIDE:TOP_SIDE;
			}else if(rectCollide(X, Y, X, Y, oX, oY, oX+oW, oY+oH)  && !rectCollide(X, Y+mY, X, Y+mY, oX, oY, oX+oW, oY+oH)){
				collideSide = w > ow ? TOP_SIDE:BOTTOM_SIDE;
			}else
				collideSide = w > ow ?LEFT_SIDE:RIGHT_SIDE;
		}
		return collideSide;
	}
	/**
	 * Returns whole degrees measured from +x, with smaller y as up: (0,0) to (0,-5) gives 90, to
	 * (-5,0) gives 180, and identical points give 270.
	 */
	public int angle1(int x, int y, int x1, int y1) {
		double th;
		int dir = 0;

		if (x1 - x == 0) {
			// angle is either 90 deg or 270 deg
			if (y1 < y) {
				th = 90;
			} else {
				th = 270;
			}
		} else if (y1 - y == 0) {
			// angle is either 0 deg or 180 deg
			if (x1 < x) {
				th = 180;
			} else {
				th = 0;
			}
		} else {
			double m = ((double) (y1 - y) / (x1 - x));
			th = math.atan(m);
			// Only the magnitude is kept; the quadrant test below turns it into the full-circle
			// angle.
			th = Math.toDegrees(Math.abs(th));
		}

		// determine the quadrant
		if (x < x1 && y > y1) {
			dir = 1;
		} else if (x > x1 && y > y1) {
			dir = 2;
		} else if (x > x1 && y < y1) {
			dir = 3;
		} else if (x < x1 && y < y1) {
			dir = 4;
		}
		switch (dir) {
		case 2:
			th = 180 - th;
			break;
		case 3:
			th = 180 + th;
			break;
		case 4:
			th = 360 - th;
			break;

		}
		return ((int)th);
	}
	
	boolean lineIntersect(int x1,int y1,int x2,int y2,int x3,int y3,int x4,int y4) {
		try {
		    // Intersection of the two infinite lines by the determinant formula with integer
		    // division; parallel lines make the denominator zero, and the ArithmeticException is
		    // caught and gives false. Example: (0,10)-(20,10) and (10,0)-(10,20) give denominator
		    // 400 and numerators 4000, so x = y = 10.
		    int x = ((x1*y2-y1*x2)*(x3-x4)-(x1-x2)*(x3*y4-y3*x4))/((x1-x2)*(y3-y4)-(y1-y2)*(x3-x4));
			int y = ((x1*y2-y1*x2)*(y3-y4)-(y1-y2)*(x3*y4-y3*x4))/((x1-x2)*(y3-y4)-(y1-y2)*(x3-x4));
			// A crossing at x 0 or y 0 is reported as no intersection.
			if (x == 0 || y == 0) {
				return false;
			}
			// The point must lie inside the bounding box of both segments to count.
			if (x1 >= x2) {
				if (!(x2 <= x && x <= x1)) {return false;}
			} else {
				if (!(x1 <= x && x <= x2)) {return false;}
			}
			if (y1 >= y2) {
				if (!(y2 <= y && y <= y1)) {return false;}
			} else {
				if (!(y1 <= y && y <= y2)) {return false;}
			}
			if (x3 >= x4) {
				if (!(x4 <= x && x <= x3)) {return false;}
			} else {
				if (!(x3 <= x && x <= x4)) {return false;}
			}
			if (y3 >= y4) {
				if (!(y4 <= y && y <= y3)) {return false;}
			} else {
				if (!(y3 <= y && y <= y4)) {return false;}
			}
			} catch (Exception e) {
			 return false;
			}
		return true;
	}

    /**
     * Random subclass used for range picks; baseCanvas is only stored.
     */
    static class RandomNum extends Random {
        private final BaseCanvas baseCanvas;

        public RandomNum(BaseCanvas canvas) {
            this.baseCanvas = canvas;
        }

        /**
         * Draws 9-bit values (0..511) until one falls in the inclusive range, e.g. next(3,7)
         * retries until 3..7. It loops forever if the range lies outside 0..511 or lower exceeds
         * upper.
         */
        public int next(int lowerLimit, int upperLimit) {
            int number = super.next(9);
            while (number < lowerLimit || number > upperLimit) {
                number = super.next(9);
            }
            return number;
        }
    }

	 /**
	  * Side codes returned by the collision helpers, which return -1 when no side is found.
	  */
	 public static final int TOP_SIDE = 1;
	 public static final int RIGHT_SIDE = 2;
	 public static final int BOTTOM_SIDE = 3;
	 public static final int LEFT_SIDE = 4;
	 
	    /**
	     * Truncates toward zero, then adds 1 when the fraction is at least 0.5: 2.5 gives 3 and
	     * 2.4 gives 2. For negatives the fraction is negative, so -2.7 gives -2.
	     */
	    public int roundOff(float actual_value) {

			 int new_value = (int)actual_value;
			 float target_value=actual_value-new_value;

			 if(target_value < 0.5)
			 {
			 	target_value=0;
			 }
			 else if(target_value >= 0.5)
			 {
			 	target_value=1;
			 }
			return (int) target_value + new_value;
		}
}
