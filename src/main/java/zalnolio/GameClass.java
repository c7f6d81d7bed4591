/*
 * Runs one play session of a colour-matching ball game: the ball is launched up from a white
 * platform through rotating coloured shapes, and crossing a shape side whose colour differs from
 * the ball's current colour ends the run. initLevel must be called first; it resets positions,
 * builds vec_shap from a level table through init, and sets the ball colour. Each tick run() moves
 * the ball, replaces scrolled-off shapes in endless mode (LEVEL 0), checks collisions and switches
 * GAME_STATE, and paint() then draws the scene plus the burst, game-over or level-complete
 * overlay. Pointer and key handlers share focus, maxfocus and the press flags with those overlays,
 * and end-screen actions fire on release.
 */
package zalnolio;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * State is kept in fields rather than passed between methods: GAME_STATE selects the live branch
 * of run, paint and every input handler, and focus, maxfocus and the press flags link the overlay
 * drawing to input.
 */
public class GameClass
{
	int Angle = 0;
	double thetaNew;
	int  commentY,levelCompMenuYOver,commentX,level_unCom;
	int x0,y0,score,High_Score,velocity;
	
	int gameX,gameY;
	int NO_OF_ROWS,NO_OF_COLUMNS,no_col;
	int LEVEL;
	int levelCompY,menuY,menuW,scoreX,scoreY;
	int TOP_SHIFT_Y;
	int levelCompScoreY;
	/**
	 * KEY_CODE holds the last directional key during play, with -11111 meaning no command; focus
	 * indexes the end-screen button (0 menu, 1 retry, 2 next) and maxfocus is its upper bound, set
	 * by whichever overlay was drawn last.
	 */
	int levelCompMenuY,GAME_STATE,focus,maxfocus,LIVES,SCORE,STARS,counter,KEY_CODE;
	/**
	 * main_R, main_G and main_B are the ball's current colour; a shape side blocks the ball only
	 * when its RGB differs from it. circleX, circleY and Radius are unit sizes that level-table
	 * columns multiply.
	 */
	int circleX,circleY,mainCircleX,mainCircleY,thikness,Radius,Width,Hight,main_R,main_G,main_B;
	/**
	 * levely shifts the platform bar up by its value in paint; setlevely subtracts from it.
	 */
	int distance,levely, diffrence_Y;
	boolean menuPress,nextPress,retryPress,pressed;
	boolean keyPress,start_main_circle,godown;
	
	Level_1_2   m_pLevel_1_2; 
	Level_3_4   m_pLevel_3_4;
	ObjectClass Launch;
	BaseCanvas  m_pBase;

	
	Image finishline;
	Image bgFront;
	Image levelComp;
	Image staranimation,star;
	Image menuSel,menuUnSel,nextSel,nextUnSel; 
	Image retrySel,retryUnSel,selection,pixel,score_box;
	Image colorswitch;
	/**
	 * All live shapes in drawing and collision order; one level-table row can add several entries.
	 */
	Vector vec_shap;
	int rectcolor, counterrect,colorBoxY,colorBoxDistance;
	
	int[][] level_arr;
	Shap objshp;
	boolean Clockwise;
	int gamewin=21;
	/**
	 * Next endless-mode slot index; each spawned pattern is placed distance*r from circleY, and r
	 * then grows by one.
	 */
	int r;
	/**
	 * nextchek keeps the previous random pattern so the same pattern is never drawn twice in a
	 * row.
	 */
	int random_next=0,nextchek;
	int theta;int realX;int realY;
	
	/**
	 * Only stores the canvas; images, shapes and the Launch object are created later by initLevel,
	 * which must run before run or paint.
	 */
	public GameClass(BaseCanvas base)
	{
		m_pBase  = base; 
	}
	
	/**
	 * Resets geometry and per-run flags, creates fresh level providers and an empty vec_shap,
	 * loads sprites, then calls init to fill vec_shap. vec_shap must be allocated before init
	 * because init only appends to it. The ball colour is set after init, so every restart begins
	 * with the same colour whatever colour boxes changed it to in the previous run.
	 */
	public void initLevel(int level) throws IOException
	{
		circleX   =40; 
		mainCircleY   = (m_pBase.height-30); 
		circleY   = (m_pBase.height/2 + 4);
		LEVEL 	             = level ;
		// Clearing animRun re-enables the UP-key relaunch that updateBlast blocks.
		animRun =false;
		godown                   = true ;
		timeElapsed       = 0;
		realX =0;realY=0;
		levely  =0;
		colorBoxY       =120;
		colorBoxDistance  = 220;
		
		// Radius also grows during the burst, so it is reset here before init sizes shapes with
		// it.
		Radius            =10;
		Width             =40;
		Hight             =60;
		
		gameOverCount=0;
		
		rectcolor=-1;
		counterrect=0;
		distance =220;
		mainCircleX                  = m_pBase.width/2-5;
		thikness =10;
		start_main_circle        = false ;
		
		m_pLevel_1_2 = new Level_1_2();
		m_pLevel_3_4 = new Level_3_4();
		
		vec_shap= new Vector();
		// updateBlast overwrites velocity with 60; this restores the launch speed.
		velocity = 28;
		loadImage();
		init(LEVEL);
		
		main_R=18;
		main_G=255;
		main_B=0;
	}
	
	/**
	 * Resets score and input state, parks the ball on the platform, then turns each level-table
	 * row into Shap objects appended to vec_shap. Columns as used here: 0 type, 1 x as a multiple
	 * of circleX, 2 vertical slot as a multiple of distance, 3 size as a multiple of Radius, 5
	 * turning direction (0 not clockwise, otherwise clockwise); 4 and 6 are passed to Shap as they
	 * are. Example: a square row with columns 1 to 3 equal to 4, 1, 6 gives x 160, y circleY+220
	 * and radius 60.
	 */
	public void init(int level) throws IOException
	{
		STARS =0;
		SCORE =0;
		// Endless mode starts spawning at slot 4.
		r=4;
		STARS =0;
		LEVEL   =level       ;
		KEY_CODE          = -11111         ; //No command yet.
		no_col            = 0              ;
		focus             = 1              ;
		counter           = 0              ;
		GAME_STATE        = Constants.STATE_GAME	   ;
		System.out.println("init End");

		Launch = new ObjectClass(m_pBase);
		// Places the ball at the platform start point, mainCircleX and mainCircleY.
		Launch.resetLaunch(0,mainCircleX,mainCircleY,40,90.00);		

		// Levels above 20 come from Level_3_4; all others, level 0 included, come from Level_1_2.
		if(LEVEL > 20)
		   level_arr=m_pLevel_3_4.get_Object_Array(LEVEL);
		else
		   level_arr=m_pLevel_1_2.get_Object_Array(LEVEL);   
		
			// first row holds the object count, each following row describes one object
			int objLevelX=level_arr[0][0];
			for(int y=1;y<objLevelX+1;y++)
			{
				switch (level_arr[y][0])   //ObjectType
				{
				case Constants.SHAP_TRIANGLE : 
				case Constants.SHAP_SQUARE : 
				case Constants.SHAP_ROHMBUS : 
					// Clockwise is a field, so this row's value carries over to later Star and
					// You_win_game rows, which do not read column 5.
					if(level_arr[y][5]==0)Clockwise=false;else Clockwise=true;
					objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY+distance*level_arr[y][2],thikness,Radius*level_arr[y][3],Width,Hight,level_arr[y][4],Clockwise,level_arr[y][6]);
				    vec_shap.addElement(objshp);
					break;
					
				case Constants.SHAP_PLUS : 
					if(level_arr[y][5]==0)Clockwise=false;else Clockwise=true;
					// A plus gets a radius 20 larger than other shapes with the same size
					// multiple.
					objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY+distance*level_arr[y][2],thikness,Radius*level_arr[y][3]+20,Width,Hight,level_arr[y][4],Clockwise,level_arr[y][6]);
				    vec_shap.addElement(objshp);
					break;
					
				case Constants.SHAP_CIRCLE : 
					if(level_arr[y][5]==0)Clockwise=false;else Clockwise=true;
					// Circles are placed at circleY minus the slot offset, while the other polygon
					// types add it.
					objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY-distance*level_arr[y][2],thikness,Radius*level_arr[y][3],Width,Hight,level_arr[y][4],Clockwise,level_arr[y][6]);
				    vec_shap.addElement(objshp);
					break;
					
				case Constants.SHAP_Pantagon :	
				case Constants.SHAP_Hexagon : 
					if(level_arr[y][5]==0)Clockwise=false;else Clockwise=true;
					objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY+distance*level_arr[y][2],thikness,Radius*level_arr[y][3],Width,Hight,level_arr[y][4],Clockwise,level_arr[y][6]);
					vec_shap.addElement(objshp);
					break;
					
				case Constants.SHAP_Lines : 
					if(level_arr[y][5]==0)Clockwise=false;else Clockwise=true;
					// Lines become two Shaps, one Radius*size below and one above the row's
					// centre, turning opposite ways; size 6 gives offsets of +60 and -60.
					objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY+Radius*level_arr[y][3]+distance*level_arr[y][2],thikness,Radius*level_arr[y][3],Width,Hight,level_arr[y][4],Clockwise,level_arr[y][6]);
					vec_shap.addElement(objshp);
					objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY-Radius*level_arr[y][3]+distance*level_arr[y][2],thikness,Radius*level_arr[y][3],Width,Hight,level_arr[y][4],!Clockwise,level_arr[y][6]);
					vec_shap.addElement(objshp);
					break;										

				// A rounded square is built from 16 tiles of width 30: five along the top, four
				// down the right, four back along the bottom and three up the left, with the
				// bottom and left tiles turning the other way. Each tile receives distance*column2
				// in the Width slot.
				case Constants.SHAP_Round_rect: 
					int wid=30;
					for(int i=0;i<5;i++)
					{
						objshp= new Shap(m_pBase,level_arr[y][0],10+ circleX*level_arr[y][1]-Radius*level_arr[y][3]+i*wid-wid/2,   circleY-Radius*level_arr[y][3]-wid/2-distance*level_arr[y][2],wid,Radius*level_arr[y][3],distance*level_arr[y][2],Hight,4,true,level_arr[y][6]);
						vec_shap.addElement(objshp);
					}
					for(int i=0;i<4;i++)
					{
						objshp= new Shap(m_pBase,level_arr[y][0],10+ circleX*level_arr[y][1]+Radius*level_arr[y][3]-wid/2,   circleY-Radius*level_arr[y][3]+i*wid+wid/2-distance*level_arr[y][2],wid,Radius*level_arr[y][3],distance*level_arr[y][2],Hight,4,true,level_arr[y][6]);
						vec_shap.addElement(objshp);
					}
					for(int i=3;i>=0;i--)
					{
						objshp= new Shap(m_pBase,level_arr[y][0],10+ level_arr[y][1]*circleX-Radius*level_arr[y][3]+i*wid-wid/2,   circleY+Radius*level_arr[y][3]-wid/2-distance*level_arr[y][2],wid,Radius*level_arr[y][3],distance*level_arr[y][2],Hight,4,false,level_arr[y][6]);
						vec_shap.addElement(objshp);
					}
					
					for(int i=2;i>=0;i--)
					{
						objshp= new Shap(m_pBase,level_arr[y][0],10+ level_arr[y][1]*circleX-Radius*level_arr[y][3]-wid/2,   circleY-Radius*level_arr[y][3]+i*wid+wid/2-distance*level_arr[y][2],wid,Radius*level_arr[y][3],distance*level_arr[y][2],Hight,4,false,level_arr[y][6]);
						vec_shap.addElement(objshp);
					}
					
					break; 
					
					
				case Constants.Color_change_box: 
					// Colour boxes sit colorBoxY above their slot line, y =
					// circleY-(120+220*column2), and column 3 is passed in the thickness slot.
					objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY-(colorBoxY+colorBoxDistance*(level_arr[y][2])),level_arr[y][3],Radius,Width,Hight,1,true,0);
			    	vec_shap.addElement(objshp);
					break; 
				
				case Constants.Star: 
					// Column 3 is the star count; stars stack one distance apart upward, so a
					// count of 3 gives y circleY, circleY-220 and circleY-440.
					for(int i=0;i<level_arr[y][3];i++)
					{
						objshp= new Shap(m_pBase,level_arr[y][0],circleX*level_arr[y][1],  circleY-distance*(i),thikness,Radius,Width,Hight,4,Clockwise,0);
						vec_shap.addElement(objshp);
					}
					break; 
				case Constants.You_win_game:
					// The finish sits half a slot below slot column1: y = circleY-220*column1+110.
					objshp= new Shap(m_pBase,level_arr[y][0],circleX,  circleY-distance*level_arr[y][1]+distance/2,thikness,Radius,Width,Hight,level_arr[y][2],Clockwise,0);
				    vec_shap.addElement(objshp);
					break;
				}
			
			}
		menuPress         = false            ;
		nextPress         = false            ;
		retryPress        = false            ;
		
		// Key-driven devices show the selection frame at once; on touch devices it appears only
		// after a tap lands on a button.
		pressed           = !m_pBase.isTouchDevice;
		// This clears the previous run's end-screen images and bgFront as well, so bgFront is
		// always reloaded just below.
		unloadGameOver();
		
	
		
		try
		{
		if (bgFront==null)
		{
			if(LEVEL%2==1)
			{
				bgFront = Image.createImage("/bg.jpg");
			}
			else
			{
				bgFront = Image.createImage("/bg.jpg");
			}
		}}catch(Exception e){};
		
		// End-screen layout for DIFF_Y 0: title bottom at 95, buttons at 145, high-score line at
		// 100+CFONT_HEIGHT-2. levelCompMenuYOver works out equal to levelCompMenuY, so game-over
		// hit tests match where drawGameOver draws its buttons.
		levelCompY=(95+ m_pBase.DIFF_Y/2);
		menuY = levelCompY + 10;
		levelCompMenuY=(menuY +40);
		level_unCom=(140 + m_pBase.DIFF_Y/2 - 40);
		levelCompScoreY	=(level_unCom 	+ SFont.CFONT_HEIGHT - 2); 
		
		levelCompMenuYOver=(105+ m_pBase.DIFF_Y/2 + 40);
		commentY=(levelCompScoreY);
		commentX=(60);
		
		scoreX = 10;
		scoreY = 9;
	}			
	
	
	/**
	 * Each image has its own try, so a missing resource leaves only that field null; images
	 * already loaded are kept, and unloadImage clears only star among these four.
	 */
	public void loadImage()
	{
		try
		{
			if(staranimation == null)
				staranimation =Image.createImage("/color-star-animation.png");
		
		}
		catch (Exception e)
		{e. printStackTrace();}
		
		try
		{
			if (colorswitch == null)
				colorswitch=Image.createImage("/color_switch.png");
		}
		catch (Exception e)
		{e. printStackTrace();}
		try
		{
			if (finishline == null)
				finishline=Image.createImage("/finish.png");
		}
		catch(Exception e){}
		
		try
		{
			if (star == null)
				star= Image.createImage("/ball.png");
		}catch(Exception e){}
		
	}
	/**
	 * Loads only the images that are missing, so calling this every tick in state 9 costs just the
	 * null checks. menuW changes only when menuUnSel is loaded in this call, and falls back to 40
	 * if that load fails. Endless mode keeps its best score in the last slot.
	 */
	public void loadGameOver()
		{
			try{if (menuSel==null){menuSel=Image.createImage("/btn_menu_click.png");}}catch(Exception e){}
			try{if (menuUnSel==null){menuUnSel=Image.createImage("/btn_menu_nor.png");menuW = menuUnSel.getWidth();}}catch(Exception e){menuW = 40;}
			
			try{if (retrySel==null){retrySel=Image.createImage("/btn_reset_click.png");}}catch(Exception e){}
			try{if (retryUnSel==null){retryUnSel=Image.createImage("/btn_reset_nor.png");}}catch(Exception e){}
			try{if (selection==null){selection=Image.createImage("/selction.png");}}catch(Exception e){}
			try{if (pixel==null){pixel=Image.createImage("/pixel.png");}}catch(Exception e){}
			// levelComp is shared with loadLevelComp, which loads different art into it; the null
			// check keeps whichever loaded first until init clears it through unloadGameOver.
			try{if (levelComp  ==null){levelComp  =Image.createImage("/gameover.png");}}catch(Exception e){}
			
			try{if (nextSel==null){nextSel=Image.createImage("/btn_next_click.png");}}catch(Exception e){}
			try{if (nextUnSel==null){nextUnSel=Image.createImage("/btn_next_nor.png");}}catch(Exception e){}
			    
			if(LEVEL==0)
			{
				if(m_pBase.savedata.bestScore[Constants.NO_OF_LEVEL]<SCORE)
				{
					m_pBase.savedata.bestScore[Constants.NO_OF_LEVEL]=SCORE;
					m_pBase.savedata.saveParamsToDB(true);
					
				}
			}
		}
	/**
	 * Same lazy loading as loadGameOver, called every tick while the level-complete screen shows.
	 * Scores are stored at index LEVEL-1, so level 1 uses slot 0. The save runs only when SCORE
	 * beats the stored value, so a new record is written once rather than every tick.
	 */
	public void loadLevelComp()
	{
		try{if (menuSel==null){menuSel=Image.createImage("/btn_menu_click.png");}}catch(Exception e){}
		try{if (menuUnSel==null){menuUnSel=Image.createImage("/btn_menu_nor.png");menuW = menuUnSel.getWidth();}}catch(Exception e){menuW = 40;}
		
		try{if (retrySel==null){retrySel=Image.createImage("/btn_reset_click.png");}}catch(Exception e){}
		try{if (retryUnSel==null){retryUnSel=Image.createImage("/btn_reset_nor.png");}}catch(Exception e){}
		try{if (selection==null){selection=Image.createImage("/selction.png");}}catch(Exception e){}
		try{if (pixel==null){pixel=Image.createImage("/pixel.png");}}catch(Exception e){}
		try{if (levelComp  ==null){levelComp  =Image.createImage("/lvl_comp.png");}}catch(Exception e){}
		
		try{if (nextSel==null){nextSel=Image.createImage("/btn_next_click.png");}}catch(Exception e){}
		try{if (nextUnSel==null){nextUnSel=Image.createImage("/btn_next_nor.png");}}catch(Exception e){}
		    
		if(m_pBase.savedata.bestScore[LEVEL-1]<SCORE)
		{
			m_pBase.savedata.bestScore[LEVEL-1]=SCORE;
			m_pBase.savedata.saveParamsToDB(true);
			
		}
		
	}

    double PI = Math.PI;
    
    boolean animRun ;
    float vX, vY, timeElapsed;

    int P_T_M_RATIO = 1; // pixel to metres ratio
    /**
     * Counts burst frames; paint switches to the game-over screen once it passes 35, and initLevel
     * resets it.
     */
    int gameOverCount=0;
    /**
     * Draws one frame of the burst and advances its clock; animRun stays true until initLevel,
     * which blocks the UP-key relaunch. Each particle follows origin - v*t + t*t on both axes with
     * speed 60, and t grows by 0.2 per frame. Example: after five frames t is 1.0, and particle 0
     * (angle 0) from the ball sits at (_X-59, _Y+1).
     */
    void updateBlast(Graphics g)
    {
  	  animRun =true;
  	  gameOverCount++;

  	 // Radius grows by 2 per frame up to 160; it is shared with shape sizing and is reset by
  	 // initLevel.
  	 if(Radius<160) Radius+=2;
  	    int angle = 0; 
        theta = -angle;
        velocity = 60;
 	 timeElapsed+=0.2F;

 		 // 15 coloured particles fly out from the ball and from each screen corner
 		 for (int i = 0; i <15; i++)
         {
             double radian = theta * PI / 180.0; // convert degrees to radians
             vX = (float)((velocity) * (Math.cos(radian)));
             vY = (float)((velocity) * (Math.sin(radian)));

                     realX = (int)(Launch._X - (vX *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO );
                     realY = (int)(Launch._Y - (vY *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO);
                     
                     // Constants.color must have at least 15 rows, one per particle.
                     g.setColor(Constants.color[i][0],Constants.color[i][1],Constants.color[i][2]);
                        
                     g.fillArc(realX,realY,8,8, 0, 360);
                     
                     realX = (int)(10- (vX *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO );
                     realY = (int)(10 - (vY *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO);

                     g.setColor(Constants.color[i][0],Constants.color[i][1],Constants.color[i][2]);
                        
                     g.fillArc(realX,realY,8,8, 0, 360);
                     
                     realX = (int) (m_pBase.width - (vX *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO );
                     realY = (int)(m_pBase.height - (vY *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO);

                     g.setColor(Constants.color[i][0],Constants.color[i][1],Constants.color[i][2]);
                        
                     g.fillArc(realX,realY,8,8, 0, 360);
                     
                     realX = (int)(10- (vX *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO );
                     realY = (int)(m_pBase.height - (vY *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO);

                     g.setColor(Constants.color[i][0],Constants.color[i][1],Constants.color[i][2]);
                        
                     g.fillArc(realX,realY,8,8, 0, 360);
                    
                     realX = (int) (m_pBase.width - (vX *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO );
                     realY = (int)(10 - (vY *(timeElapsed)*P_T_M_RATIO) + timeElapsed*P_T_M_RATIO *timeElapsed*P_T_M_RATIO);

                     g.setColor(Constants.color[i][0],Constants.color[i][1],Constants.color[i][2]);
                        
                     g.fillArc(realX,realY,8,8, 0, 360);
                     
                     // Steps of 24 degrees give the 15 particles the full circle: 0, 24, ..., 336.
                     theta+=24;
         }
 	
 	 // The sound is requested every burst frame with the current state.
 	 m_pBase.midlet.sound_play(GAME_STATE);
    }      
    
	/**
	 * Drops end-screen images and the background so they reload lazily; called by init before each
	 * level and by unloadImage.
	 */
	public void unloadGameOver()
	{
		bgFront=null;
		levelComp=null;
		menuSel=null;
		menuUnSel=null;
		retrySel=null;
		retryUnSel=null;
		selection=null;
		pixel=null;		
		nextSel =null;
		nextUnSel =null;		
		System.gc();
	}
	/**
	 * Releases images and level providers before leaving for a menu; loadLevel or initLevel
	 * recreates the providers before the next level.
	 */
	public void unloadImage()
	{
		System.out.println(" unload ho gya h ");
		
		unloadVector();
		bgFront=null;
		star=null;
		unloadGameOver();
		m_pLevel_1_2 = null;
		m_pLevel_3_4 = null;
		
		System.gc();
		
		
	}
	/**
	 * Only requests a collection; vec_shap keeps its shapes until initLevel replaces it.
	 */
	public void unloadVector()
	{
		System.gc();
	}
	
	/**
	 * Recreates the level providers if unloadImage cleared them, and sets fixed grid values.
	 */
	public void loadLevel(int level)
	{
		NO_OF_ROWS = 12;
		NO_OF_COLUMNS =12;
		gameX=53;
		if(m_pLevel_1_2==null)  m_pLevel_1_2  = new Level_1_2();
		if(m_pLevel_3_4==null)	m_pLevel_3_4  = new Level_3_4();
		
	}
	
	
	/**
	 * Draws the ball first, then the shapes over it, then the platform, then the state overlay.
	 * One try covers everything, so an exception from any shape skips the rest of that frame.
	 */
	public void paint(Graphics g)
	{
		try
		{
			drawBullet(g);
			for(int i =0;i<vec_shap.size();i++)
			{
				Shap objBL   = (Shap)vec_shap.elementAt(i);

				objBL.paint(g);
			}
		
        
			g.setColor(255,255,255);
			
			// The platform bar is 70 wide and sits 15 below the ball's start; for width 240
			// mainCircleX is 115, so the bar spans x 85 to 155.
			g.fillRect(mainCircleX-30, mainCircleY+15-levely, 70, 10);
			
			switch(GAME_STATE)
			{
				case Constants.STATE_GAME:
				case Constants.STATE_DEAD:
					if(LEVEL==0)
					{		g.setColor(255,255,255);
						// Scores are displayed as SCORE*10, so each star shows as 10 points.
						SFont.drawString(g,"SCORE: "+SCORE*10,5,5,0,SFont.CFONT_HEIGHT,3);
					}
				
				break;
				
				case Constants.STATE_GAME_OVER:
					// The blast runs while gameOverCount is 0 to 35, which is 36 frames with t
					// reaching 7.2. After that the game-over screen replaces it.
					if(gameOverCount>35)
					{
						drawGameOver(g);
					}
					else
					{
						updateBlast(g);
					}
					break;
				
				// On level complete the burst keeps running under the overlay every frame, with no
				// frame limit.
				case Constants.STATE_LEVELCOMP:
					updateBlast(g);
					drawLevelComplete(g);
					break;
			}
			
		}
		catch(Exception e){
		e.printStackTrace();}
		
	}
	
	
	
	  /**
	   * Example: angle 0 gives circleX+2*Radius, and angle 180 gives circleX.
	   */
	  public int getx(int angle){
	        //Returns the x coordinate of the position on the main circle where the bullet is fired.
	        return (int)(circleX+Radius+Radius*Math.cos(-Math.toRadians(angle)));
	    }

	    //The equivalent for y.
	    public int gety(int angle)
	    {
	        // Measured up from the bottom edge; angle 90 gives height-circleY-2*Radius, since
	        // sin(-90°) is -1.
	        return (int)(m_pBase.height-circleY-Radius+Radius*Math.sin(-Math.toRadians(angle)));
	    }

		int li = 0;
		public void drawTouchButton(Graphics g)
		{
	       
		}
	    int oneUpX,oneUpY;
	    int oneIncX,oneIncY;
	    boolean showOneUp = false;
	    int pressX,pressY;
	    
		/**
		 * Covers the screen with pixel tiles, draws the title bottom-aligned at levelCompY and, in
		 * endless mode, the scores, then two buttons: menu centred at width/2-menuW and retry at
		 * width/2+menuW. maxfocus becomes 1 so key navigation wraps over these two. The selection
		 * frame is centred vertically against the menu button's height and drawn only while
		 * pressed is true.
		 */
		public void drawGameOver(Graphics g)
		{
			try
			{
				for(int i=0;i<((m_pBase.width/10)+1);i++)
				{
					for(int j=0;j<((m_pBase.height/10)+1);j++)
					{
						// One extra column and row of 10-pixel tiles covers a screen size that is
						// not a multiple of 10.
						g.drawImage(pixel, i*10, j*10, Graphics.TOP | Graphics.LEFT);
					}
				}
			}
			catch (Exception e)
			{}
			
			try{g.drawImage(levelComp,(m_pBase.width)/2, levelCompY,Graphics.HCENTER|Graphics.BOTTOM); }catch(Exception e)
			{ e. printStackTrace();}
			
			if(LEVEL == 0)
			{
				SFont.drawString(g,"HIGH SCORE: "+m_pBase.savedata.bestScore[Constants.NO_OF_LEVEL]*10,(m_pBase.width)/2, levelCompScoreY,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,3);
				SFont.drawString(g,"LEVEL SCORE: "+SCORE*10,(m_pBase.width)/2, levelCompScoreY+SFont.CFONT_HEIGHT+6,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,3);
			}
			maxfocus=1;

				try{if(menuPress)g.drawImage(menuSel,((m_pBase.width)/2)-menuW, levelCompMenuY, Graphics.HCENTER|Graphics.TOP); 
				else g.drawImage(menuUnSel,((m_pBase.width)/2)-menuW, levelCompMenuY, Graphics.HCENTER|Graphics.TOP);   }catch(Exception e)
				{}	
				try{if(retryPress)g.drawImage(retrySel,(m_pBase.width)/2+menuW, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);  
				else g.drawImage(retryUnSel,(m_pBase.width)/2+menuW, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);   }catch(Exception e)
				{}	

			try	{ if(pressed)	{				
				if(focus ==0 ){ g.drawImage(selection, (m_pBase.width/2)-menuW, levelCompMenuY+(menuSel.getHeight()- selection.getHeight())/2, Graphics.HCENTER|Graphics.TOP);}
				else  if(focus ==1 ){ g.drawImage(selection, (m_pBase.width/2)+menuW, levelCompMenuY+(menuSel.getHeight()-selection.getHeight())/2, Graphics.HCENTER|Graphics.TOP); }   }}
				catch(Exception e)
			{}	
			
		}
		/**
		 * Same overlay as drawGameOver, with the level's best score taken from slot LEVEL-1.
		 * Before the last level, three buttons (menu, retry, next) are spaced 1.5*menuW apart and
		 * maxfocus is 2; on the last level next is left out. Example: width 240 and menuW 40
		 * centre them at 60, 120 and 180.
		 */
		public void drawLevelComplete(Graphics g)
		{
			try
			{
				for(int i=0;i<((m_pBase.width/10)+1);i++)
				{
					for(int j=0;j<((m_pBase.height/10)+1);j++)
					{
						g.drawImage(pixel, i*10, j*10, Graphics.TOP | Graphics.LEFT);
					}
				}
			}
			catch (Exception e)
			{}
			
			try{g.drawImage(levelComp,(m_pBase.width)/2, levelCompY,Graphics.HCENTER|Graphics.BOTTOM); }catch(Exception e)
			{ e. printStackTrace();}
			
			SFont.drawString(g,"HIGH SCORE: "+m_pBase.savedata.bestScore[LEVEL-1]*10,(m_pBase.width)/2, levelCompScoreY,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,3);
			SFont.drawString(g,"HIGH SCORE: "+m_pBase.savedata.bestScore[LEVEL-1]*10,(m_pBase.width)/2, levelCompScoreY,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,3);			
			SFont.drawString(g,"LEVEL SCORE: "+SCORE*10,(m_pBase.width)/2, levelCompScoreY+SFont.CFONT_HEIGHT+6,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,3);
			SFont.drawString(g,"LEVEL SCORE: "+SCORE*10,(m_pBase.width)/2, levelCompScoreY+SFont.CFONT_HEIGHT+6,Graphics.HCENTER|Graphics.TOP,SFont.CFONT_HEIGHT,3);

			if(LEVEL<Constants.NO_OF_LEVEL){
				maxfocus=2;
				try{if(menuPress)g.drawImage(menuSel,((m_pBase.width)/2)-menuW*3/2, levelCompMenuY, Graphics.HCENTER|Graphics.TOP); 
				else g.drawImage(menuUnSel,((m_pBase.width)/2)-menuW*3/2, levelCompMenuY, Graphics.HCENTER|Graphics.TOP);   }catch(Exception e)
				{}	
				try{if(retryPress)g.drawImage(retrySel,(m_pBase.width)/2, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);  
				else g.drawImage(retryUnSel,(m_pBase.width)/2, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);   }catch(Exception e)
				{}	
				try{if(nextPress)g.drawImage(nextSel,(m_pBase.width)/2+menuW*3/2, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);  
				else g.drawImage(nextUnSel,(m_pBase.width)/2+menuW*3/2, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);   }catch(Exception e)
				{}	
				try	{ if(pressed)	{				
					if(focus ==0 ){ g.drawImage(selection, (m_pBase.width/2)-menuW*3/2, levelCompMenuY+(menuSel.getHeight()- selection.getHeight())/2, Graphics.HCENTER|Graphics.TOP);}
					else  if(focus ==1 ){ g.drawImage(selection, (m_pBase.width/2), levelCompMenuY+(menuSel.getHeight()-selection.getHeight())/2, Graphics.HCENTER|Graphics.TOP); }
					else if(focus ==2 ){ g.drawImage(selection, (m_pBase.width/2)+menuW*3/2, levelCompMenuY+(menuSel.getHeight()-selection.getHeight())/2, Graphics.HCENTER|Graphics.TOP); }   }}
					catch(Exception e)
				{}	
				
			}
			else
			{
				maxfocus=1;
				try{if(menuPress)g.drawImage(menuSel,((m_pBase.width)/2)-menuW, levelCompMenuY, Graphics.HCENTER|Graphics.TOP); 
				else g.drawImage(menuUnSel,((m_pBase.width)/2)-menuW, levelCompMenuY, Graphics.HCENTER|Graphics.TOP);   }catch(Exception e)
				{}	
				try{if(retryPress)g.drawImage(retrySel,(m_pBase.width)/2+menuW, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);  
				else g.drawImage(retryUnSel,(m_pBase.width)/2+menuW, levelCompMenuY,Graphics.HCENTER|Graphics.TOP);   }catch(Exception e)
				{}	

				try	{ if(pressed)	{				
					if(focus ==0 ){ g.drawImage(selection, (m_pBase.width/2)-menuW, levelCompMenuY+(menuSel.getHeight()- selection.getHeight())/2, Graphics.HCENTER|Graphics.TOP);}
					else  if(focus ==1 ){ g.drawImage(selection, (m_pBase.width/2)+menuW, levelCompMenuY+(menuSel.getHeight()-selection.getHeight())/2, Graphics.HCENTER|Graphics.TOP); }   }}
					catch(Exception e)
				{}	
			}
		}
		

		/**
		 * Has no body; shootBullet calls it before every launch.
		 */
		public void count_stars()
		{
		}
	
		
		public int getlevely()
		{
			return levely;
		}
		

		/**
		 * Subtracts x, so a positive x lowers levely and moves the platform down by x pixels in
		 * paint.
		 */
		public void setlevely(int x)
		{
			levely-=x;
		}
		
		/**
		 * One game tick. During play it moves the ball, replaces at most one endless-mode shape,
		 * and tests the ball's latest move against every shape; afterwards it plays the play-state
		 * sound or lazily loads the end-screen images. run does not draw, so paint must follow it.
		 */
		public void run() throws IOException
		{			
			counter++;			
			switch(GAME_STATE)
			{
				case Constants.STATE_GAME:
					
					// godown is set true by initLevel; the ball moves only after the first UP
					// press sets start_main_circle.
					if(godown)
					{
						updateBullet();
					}
					if(LEVEL==0)
					{
						// endless mode: replace the first shape that scrolled off with a new random one
						int i=0;
		   			while(i < vec_shap.size())
					{
						Shap _objBL   = (Shap)vec_shap.elementAt(i);
						// A shape counts as gone once the first point of side[0] or side1 passes y
						// 420; the break below limits replacement to one shape per tick.
						if(!(_objBL.side[0].y[0] > 420 || _objBL.side1.y[0] > 420))
						{
							i++;
						}
						else
						{
							vec_shap.removeElementAt(i);

							// Draws again until the result differs from the previous pick.
							do{ random_next=m_pBase.random.next(1, 8); }while(nextchek==random_next);
							nextchek = random_next;
							// Each pattern sits at slot r: obstacle at circleY+distance*r, colour
							// box at circleY-(120+220*(r-1)) and star at circleY-220*r. Example: r
							// 4 puts the star 880 above circleY and the box 780 above, 100 below
							// the star.
							switch(random_next)
							{
							case 1:
								_objBL= new Shap(m_pBase,Constants.SHAP_TRIANGLE,circleX*4,  circleY+distance*r,thikness,Radius*6,Width,Hight,3,Clockwise,1);
								vec_shap.addElement(_objBL);
								
								_objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),1,Radius,Width,Hight,1,true,1);
								vec_shap.addElement(_objBL);
								break;
								
							case 2:
								_objBL= new Shap(m_pBase,Constants.SHAP_SQUARE,circleX*4,  circleY+distance*r,thikness,Radius*6,Width,Hight,4,!Clockwise,1);
								vec_shap.addElement(_objBL);
								
								_objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),0,Radius,Width,Hight,1,false,1);
								vec_shap.addElement(_objBL);
								break;
								
							case 3:
								_objBL= new Shap(m_pBase,Constants.SHAP_ROHMBUS,circleX*4,  circleY+distance*r,thikness,Radius*6,Width,Hight,4,Clockwise,1);
								vec_shap.addElement(_objBL);
								
								_objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),3,Radius,Width,Hight,1,true,1);
								vec_shap.addElement(_objBL);
								break;

							case 4:
								_objBL= new Shap(m_pBase,Constants.SHAP_PLUS,circleX*2,  circleY+distance*r,thikness,Radius*6+20,Width,Hight,4,!Clockwise,1);
							    vec_shap.addElement(_objBL);
								_objBL= new Shap(m_pBase,Constants.SHAP_PLUS,circleX*6,  circleY+distance*r,thikness,Radius*6+20,Width,Hight,4,Clockwise,1);
							    vec_shap.addElement(_objBL);
							    
							    _objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),2,Radius,Width,Hight,1,true,1);
								vec_shap.addElement(_objBL);
								break;
								
							case 5:
								_objBL= new Shap(m_pBase,Constants.SHAP_CIRCLE,circleX*4,  circleY-distance*r,thikness,Radius*6,Width,Hight,20,Clockwise,1);
							    vec_shap.addElement(_objBL);
							    
							    _objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),0,Radius,Width,Hight,1,true,1);
								vec_shap.addElement(_objBL);
								break;
								
							case 6:
								_objBL= new Shap(m_pBase,Constants.SHAP_Pantagon,circleX*4,  circleY+distance*r,thikness,Radius*6,Width,Hight,5,Clockwise,1);
							    vec_shap.addElement(_objBL);
							    
							    _objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),4,Radius,Width,Hight,1,false,1);
								vec_shap.addElement(_objBL);
								break;
								
							case 7:
								_objBL= new Shap(m_pBase,Constants.SHAP_Hexagon,circleX*4,  circleY+distance*r,thikness,Radius*6,Width,Hight,6,!Clockwise,1);
							    vec_shap.addElement(_objBL); 
							    
							    _objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),5,Radius,Width,Hight,1,true,1);
								vec_shap.addElement(_objBL);
								break;
								
							case 8:
								_objBL= new Shap(m_pBase,Constants.SHAP_Lines,circleX*4,  Radius*6 + circleY+distance*r,thikness,Radius*6,Width,Hight,4,Clockwise,1);
							    vec_shap.addElement(_objBL);
								_objBL= new Shap(m_pBase,Constants.SHAP_Lines,circleX*4,  -(Radius*6) +circleY+distance*r,thikness,Radius*6,Width,Hight,4,!Clockwise,1);
							    vec_shap.addElement(_objBL);
							    
							    _objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),0,Radius,Width,Hight,1,true,1);
								vec_shap.addElement(_objBL);
								break;
								
								default:
								_objBL= new Shap(m_pBase,Constants.SHAP_PLUS,circleX*6,  circleY+distance*r,thikness,Radius*6,Width,Hight,4,!Clockwise,1);
							    vec_shap.addElement(_objBL);
							    
							    _objBL= new Shap(m_pBase,Constants.Color_change_box,circleX*4,  circleY-(colorBoxY+colorBoxDistance*(r-1)),3,Radius,Width,Hight,1,true,1);
								vec_shap.addElement(_objBL);
								break;
							}
							
							_objBL= new Shap(m_pBase,Constants.Star,circleX*4,  circleY-distance*r,thikness,Radius,Width,Hight,4,Clockwise,1);
						    vec_shap.addElement(_objBL);
						    // r advances so the next pattern goes one slot further.
						    r++;
						    break;
						}
					}
					}
		   			
		   			// collision checks between the ball's last movement and every shape
		   			for(int i =0;i<vec_shap.size();i++)
					{	
						// The loop keeps going after GAME_STATE changes, so a later shape in the
						// same pass can set it again.
						Shap vec  = (Shap)vec_shap.elementAt(i);
						switch(vec.Type)
						{
						case Constants.SHAP_TRIANGLE:
						case Constants.SHAP_SQUARE:
						case Constants.SHAP_PLUS:
						case Constants.SHAP_CIRCLE:
						case Constants.SHAP_Pantagon:
						case Constants.SHAP_Hexagon:
							// Each polygon side holds two parallel edges, points 0-1 and 2-3;
							// crossing either with a different colour ends the game, while a
							// matching colour lets the ball pass.
							for(int j=0;j<vec.side.length;j++){
								if(lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side[j].x[0], vec.side[j].y[0],vec.side[j].x[1], vec.side[j].y[1])||
										lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side[j].x[2], vec.side[j].y[2],vec.side[j].x[3], vec.side[j].y[3]))
								{
									if(vec.side[j].R!=main_R||vec.side[j].G!=main_G||vec.side[j].B!=main_B)
									{
										GAME_STATE=Constants.STATE_GAME_OVER ;}
								}
									}
							break;
						case Constants.SHAP_ROHMBUS :
							// The rhombus sides form an else-if chain, so only the first side the
							// move crosses decides.
							if(lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side1.x[0], vec.side1.y[0],vec.side1.x[1], vec.side1.y[1])||
										lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side1.x[2], vec.side1.y[2],vec.side1.x[3], vec.side1.y[3]))
							{
									if(vec.side1.R!=main_R||vec.side1.G!=main_G||vec.side1.B!=main_B)
									{
										GAME_STATE=Constants.STATE_GAME_OVER;
									}
							}
								else if(lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side2.x[0], vec.side2.y[0],vec.side2.x[1], vec.side2.y[1])||
										lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side2.x[2], vec.side2.y[2],vec.side2.x[3], vec.side2.y[3]))
							{
									if(vec.side2.R!=main_R||vec.side2.G!=main_G||vec.side2.B!=main_B)
									{
										GAME_STATE=Constants.STATE_GAME_OVER ;
									}
							}
								else if(lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side3.x[0], vec.side3.y[0],vec.side3.x[1], vec.side3.y[1])||
									lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side3.x[2], vec.side3.y[2],vec.side3.x[3], vec.side3.y[3]))
							{
									if(vec.side3.R!=main_R||vec.side3.G!=main_G||vec.side3.B!=main_B)
									{
										GAME_STATE=Constants.STATE_GAME_OVER ;
									}
							}
								else if(lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side4.x[0], vec.side4.y[0],vec.side4.x[1], vec.side4.y[1])||
										lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side4.x[2], vec.side4.y[2],vec.side4.x[3], vec.side4.y[3]))
							{
									if(vec.side4.R!=main_R||vec.side4.G!=main_G||vec.side4.B!=main_B)
									{
										GAME_STATE=Constants.STATE_GAME_OVER ;
									}
							}
							break;
						case Constants.SHAP_Lines:
							for(int j=0;j<vec.side.length;j++)
							{
				
								{
									// Line sides are tested as two horizontal edges at y[0] and
									// y[1], both spanning x[0] to x[1].
									if(lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side[j].x[0], vec.side[j].y[0],vec.side[j].x[1], vec.side[j].y[0])||
											lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side[j].x[0], vec.side[j].y[1],vec.side[j].x[1], vec.side[j].y[1]))
									{
										if(vec.side[j].R!=main_R||vec.side[j].G!=main_G||vec.side[j].B!=main_B)
										{
											GAME_STATE=Constants.STATE_GAME_OVER;
										}
									}
								}
							}
							break;
							case Constants.SHAP_Round_rect:
								// Only side[0] of each round-rect tile is tested.
								if(lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side[0].x[0], vec.side[0].y[0],vec.side[0].x[1], vec.side[0].y[1])||
										lineIntersect(Launch._X, Launch._Y, Launch.pX, Launch.pY, vec.side[0].x[2], vec.side[0].y[2],vec.side[0].x[3], vec.side[0].y[3]))
								{
									if(vec.side[0].R!=main_R||vec.side[0].G!=main_G||vec.side[0].B!=main_B)
									{
										GAME_STATE=Constants.STATE_GAME_OVER ;
									}
								}
								break;
						case Constants.Star:
								// The star pickup box runs from x-5 to x+10 and from y to y+5; a
								// hit only starts the animation, and the star is removed and
								// scored once its counter drops below zero.
								if(rectCollide(Launch._X, Launch._Y, Launch.pX, Launch.pY,vec.side[0].x[0]-5, vec.side[0].y[0],vec.side[0].x[0]+10, vec.side[0].y[0]+5))
								{
									vec.showanimation=true;
					
								}
								if(vec.counter<0)
								{
								vec_shap.removeElementAt(i);
								i--; // the next shape now stands at i
								SCORE++;
								}
								
								break;
								
						case Constants.Color_change_box:
								// Touching a 12x12 colour box copies its colour to the ball and
								// removes the box; i-- keeps the shape that moves into slot i from
								// being skipped.
								if(rectCollide(Launch._X, Launch._Y, Launch.pX, Launch.pY,vec.side[0].x[0], vec.side[0].y[0],vec.side[0].x[0]+12, vec.side[0].y[0]+12))
								{
									{
										main_R  =  vec.side[0].R ; 	 
										main_G  =  vec.side[0].G ; 	 
										main_B  =  vec.side[0].B ; 	 
										vec_shap.removeElementAt(i);   
										i--;
										
									}
								}
									break;


						case Constants.You_win_game:
								// The finish line is a strip 5 high, running one screen width to
								// the right of its x.
								if(rectCollide(Launch._X, Launch._Y, Launch.pX, Launch.pY,vec.side[0].x[0], vec.side[0].y[0],vec.side[0].x[0]+m_pBase.width, vec.side[0].y[0]+5))
								{
									{
										GAME_STATE=Constants.STATE_LEVELCOMP;
									}
								}
								break;
						}
			
					}
					
					break;
			}
			// This runs in every state; the end-screen loaders are cheap after their first call
			// because they only load images that are still null.
			switch(GAME_STATE)
			{
				case Constants.STATE_GAME:
					m_pBase.midlet.sound_play(GAME_STATE);
					break;
				case Constants.STATE_GAME_OVER:
					loadGameOver();
					break;
				case Constants.STATE_LEVELCOMP:
					loadLevelComp();
					break;
			}			
		}			
		
		/**
		 * During play, taps above the bottom strip (height-2*selectY) act as the UP key. On end
		 * screens a tap inside a button sets focus and pressed, and keyPressed(KEY_SELECT) lights
		 * it; the action itself fires in pointerReleased.
		 */
		public void pointerPressed(int x,int y)
		{	
			pressX  = x ;
			pressY  = y ;
			pressed = false ;
			KEY_CODE=Constants.KEY_SELECT;
			switch(GAME_STATE)
			{
			case Constants.STATE_GAME:
					if(y<m_pBase.height-m_pBase.selectY*2)
					{
						keyPressed(Constants.KEY_UP);
					}
					break;
					
			case Constants.STATE_GAME_OVER:
				
				// Hit boxes add 4 pixels of slack and use menuW as the button height. Example:
				// width 240, menuW 40 gives menu x 76..124 and retry 116..164; 116..124 goes to
				// menu because it is tested first.
				if(y>=levelCompMenuYOver-4 && y<=levelCompMenuYOver+menuW+4)
				{
					if(x>=(m_pBase.width/2)-(menuW*3/2)-4 && x<=(m_pBase.width/2)-(menuW/2)+4)
					{
						focus = 0;
						pressed = true;
						keyPressed(Constants.KEY_SELECT);
					}
					else if(x>=(m_pBase.width/2)+(menuW/2)-4 && x<=(m_pBase.width/2)+(menuW*3/2)+4)
					{
						focus = 1;
						pressed =true;
						keyPressed(Constants.KEY_SELECT);
					}
				}
				break;
			case Constants.STATE_LEVELCOMP:
				if(y>=levelCompMenuY-4 && y<=levelCompMenuY+menuW+4)
				{
					if(LEVEL<Constants.NO_OF_LEVEL)
					{
						// Three-button hit ranges for width 240 and menuW 40: menu 40..84, retry
						// 100..144, next 160..204, matching centres at 60, 120 and 180.
						if(x>=(m_pBase.width/2)-(menuW*2) && x<=(m_pBase.width/2)-menuW+4)
						{
							focus = 0;
							pressed = true;
							keyPressed(Constants.KEY_SELECT);
						}
						else if(x>=(m_pBase.width/2)-(menuW/2) && x<=(m_pBase.width/2)+menuW/2+4)
						{
							focus = 1;
							pressed =true;
							keyPressed(Constants.KEY_SELECT);
						}
						else if(x>=(m_pBase.width/2)+menuW && x<=(m_pBase.width/2)+menuW*2+4)
						{
							focus = 2;
							pressed = true;
							keyPressed(Constants.KEY_SELECT);
						}			
					}
					else
					{
						if(x>=(m_pBase.width/2)-(menuW*3/2)-4 && x<=(m_pBase.width/2)-(menuW/2)+4)
						{
							focus = 0;
							pressed = true;
							keyPressed(Constants.KEY_SELECT);
						}
						else if(x>=(m_pBase.width/2)+(menuW/2)-4 && x<=(m_pBase.width/2)+(menuW*3/2)+4)
						{
							focus = 1;
							pressed =true;
							keyPressed(Constants.KEY_SELECT);
						}
					}
				}
				break;
			}
		}
		
		/**
		 * Clears all press flags, then repeats the press hit tests so the highlight follows the
		 * finger; touches at or below height-3*selectX are ignored here.
		 */
		public void pointerDragged(int x,int y)
		{
			menuPress  = false   ;
			retryPress = false   ;
			nextPress  = false   ;	
			pressed    = false   ;
			switch(GAME_STATE)
			{
				
				
				case Constants.STATE_GAME_OVER:
					
					if(!(y>=m_pBase.height-m_pBase.selectX*3))
					{
					if(y>=levelCompMenuYOver-4 && y<=levelCompMenuYOver+menuW+4)
					{
						if(x>=(m_pBase.width/2)-(menuW*3/2)-4 && x<=(m_pBase.width/2)-(menuW/2)+4)
						{
							focus = 0;
							pressed = true;
							keyPressed(Constants.KEY_SELECT);
						}
						else if(x>=(m_pBase.width/2)+(menuW/2)-4 && x<=(m_pBase.width/2)+(menuW*3/2)+4)
						{
							focus = 1;
							pressed  = true;
							keyPressed(Constants.KEY_SELECT);
						}
					}
					}
					break;
				case Constants.STATE_LEVELCOMP:
					if(!(y>=m_pBase.height-m_pBase.selectX*3))
					{
					if(y>=levelCompMenuY-4 && y<=levelCompMenuY+menuW+4)
					{
						if(LEVEL<Constants.NO_OF_LEVEL)
						{
							if(x>=(m_pBase.width/2)-(menuW*2) && x<=(m_pBase.width/2)-menuW+4)
							{
								focus = 0;
								pressed = true;
								keyPressed(Constants.KEY_SELECT);
							}
							else if(x>=(m_pBase.width/2)-(menuW/2) && x<=(m_pBase.width/2)+menuW/2+4)
							{
								focus = 1;
								pressed   = true;
								keyPressed(Constants.KEY_SELECT);
							}
							else if(x>=(m_pBase.width/2)+menuW && x<=(m_pBase.width/2)+menuW*2+4)
							{
								focus = 2;
								pressed = true;
								keyPressed(Constants.KEY_SELECT);
							}
							
						}
						else 
						{
							if(x>=(m_pBase.width/2)-(menuW*3/2)-4 && x<=(m_pBase.width/2)-(menuW/2)+4)
							{
								focus = 0;
								pressed = true;
								keyPressed(Constants.KEY_SELECT);
							}
							else if(x>=(m_pBase.width/2)+(menuW/2)-4 && x<=(m_pBase.width/2)+(menuW*3/2)+4)
							{
								focus = 1;
								pressed  = true;
								keyPressed(Constants.KEY_SELECT);
							}
						}
					}
					}
					break;
				
			}
		}
		
		
		/**
		 * Releasing inside a button sets focus and calls keyReleased(KEY_SELECT), which runs menu,
		 * retry or next; releasing elsewhere only clears the highlight.
		 */
		public void pointerReleased(int x,int y) throws IOException
		{
			menuPress  = false ;
			retryPress = false ;
			nextPress  = false ;			
			pressed    = false ;
		
			switch(GAME_STATE)
			{
				case Constants.STATE_GAME_OVER:
					if(y>=levelCompMenuYOver-4 && y<=levelCompMenuYOver+menuW+4)
					{
						if(x>=(m_pBase.width/2)-(menuW*3/2)-4 && x<=(m_pBase.width/2)-(menuW/2)+4)
						{
							focus = 0;
							keyReleased(Constants.KEY_SELECT);
						}
						else if(x>=(m_pBase.width/2)+(menuW/2)-4 && x<=(m_pBase.width/2)+(menuW*3/2)+4)
						{
							focus = 1;
							keyReleased(Constants.KEY_SELECT);
						}
					}
					break;
				case Constants.STATE_LEVELCOMP:
					if(y>=levelCompMenuY-4 && y<=levelCompMenuY+menuW+4)
					{
						if(LEVEL<Constants.NO_OF_LEVEL)
						{
							if(x>=(m_pBase.width/2)-(menuW*2) && x<=(m_pBase.width/2)-menuW+4)
							{
								focus = 0;
								keyReleased(Constants.KEY_SELECT);
							}
							else if(x>=(m_pBase.width/2)-(menuW/2) && x<=(m_pBase.width/2)+menuW/2+4)
							{
								focus = 1;
								keyReleased(Constants.KEY_SELECT);
							}
							else if(x>=(m_pBase.width/2)+menuW && x<=(m_pBase.width/2)+menuW*2+4)
							{
								focus = 2;
								keyReleased(Constants.KEY_SELECT);
							}
							
						}
						else 
						{
							if(x>=(m_pBase.width/2)-(menuW*3/2)-4 && x<=(m_pBase.width/2)-(menuW/2)+4)
							{
								focus = 0;
								keyReleased(Constants.KEY_SELECT);
							}
							else if(x>=(m_pBase.width/2)+(menuW/2)-4 && x<=(m_pBase.width/2)+(menuW*3/2)+4)
							{
								focus = 1;
								keyReleased(Constants.KEY_SELECT);
							}
						}
					}
					break;
				
			}
			KEY_CODE=-11111;//no move
		}
		
		/**
		 * On end screens, SELECT or 5 only lights the focused button, and the action waits for
		 * keyReleased. During play the direction keys record KEY_CODE.
		 */
		public void keyPressed(int keyCode)
		{		
			switch(keyCode)
			{
				
				case Constants.KEY_SELECT:
				case Canvas.KEY_NUM5:
					
					switch(GAME_STATE)
					{
						case Constants.STATE_GAME_OVER:
						case Constants.STATE_LEVELCOMP:
							switch(focus)
							{
								case 0 : menuPress  = true; break;     
								case 1 : retryPress = true; break;    
								case 2 : nextPress  = true; break;    
							}
							break;
							
					}
					break;	
					
				case Constants.KEY_RIGHT :
				case Canvas.KEY_NUM6 :
					
				switch(GAME_STATE)
				{						
					case Constants.STATE_GAME:
						
						KEY_CODE   = Constants.KEY_RIGHT;
						break;
				}
				break;
				
			case Constants.KEY_LEFT :
			case Canvas.KEY_NUM4:
				
			switch(GAME_STATE)
			{
				case Constants.STATE_GAME:
					keyPress   = true;
					KEY_CODE   = Constants.KEY_LEFT;
					break;
			}
			break;
			case Constants.KEY_DOWN:
			case Canvas.KEY_NUM8:
				
			switch(GAME_STATE)
			{
				case Constants.STATE_GAME:
					KEY_CODE   = Constants.KEY_DOWN;
					keyPress   = true;
					break;	
			}
			break;
		// UP or 2 is not checked against GAME_STATE. The first press launches from the platform
		// through shootBullet; later presses relaunch straight up (90 degrees) from the ball's
		// last point at the current velocity, unless a burst is running.
		case Constants.KEY_UP:
		case Canvas.KEY_NUM2:
			
			keyPress   = true;
			if(!start_main_circle)
			{
				start_main_circle = true;
				shootBullet();
			}
			else
			{
				if(!animRun)
				{
				Launch.resetLaunch(0,Launch.pX,Launch.pY,velocity,90);

				if(!godown)
				{
				shootBullet();
				godown =true;
				}
				}
			}
			break;
			}
		}

		/**
		 * Clears the press flags and KEY_CODE first, then acts: the right soft key leaves play for
		 * the room (endless) or for the level grid with this level focused; the left soft key
		 * restarts; SELECT on an end screen runs the focused button.
		 */
		public void keyReleased(int keyCode)throws IOException
		{
			menuPress  = false ;
		    retryPress = false ;
		    nextPress  = false ;
			KEY_CODE   = -11111;
			
			switch(keyCode)
			{
				case Constants.KEY_RIGHT_SOFT:
					
					if(GAME_STATE == Constants.STATE_GAME)
					{
						unloadImage();		
						m_pBase.loadImages(); 
						
						if(LEVEL == 0)
						{
							m_pBase.room.init();
							m_pBase.mState = Constants.STATE_ROOM ;
						}
						else
						{
							m_pBase.m_pGridMenu.inIt();
							m_pBase.m_pGridMenu.gridFocusId = LEVEL - 1;
							m_pBase.mState = Constants.STATE_LEVEL ;
						}						
					}
					break;	

				case Constants.KEY_LEFT_SOFT:
					
					if(GAME_STATE == Constants.STATE_GAME)
					{
						initLevel(LEVEL);
					}					
					break;
				case Constants.KEY_SELECT:
					switch(GAME_STATE)
					{
					case Constants.STATE_GAME_OVER:
					case Constants.STATE_LEVELCOMP:
							switch(focus)
							{
							case 0 : 
								unloadImage();		
								m_pBase.loadImages();
								m_pBase.mState = Constants.STATE_MENU;
								break;     
							
							case 1 : initLevel(LEVEL);break;      
							// Next starts LEVEL+1, and that button is drawn only when
							// LEVEL<NO_OF_LEVEL.
							case 2 : initLevel((LEVEL+1));break;   
							}	
						break;
					}
					break;	
				
				case Constants.KEY_RIGHT:
				case Canvas.KEY_NUM6:
				switch(GAME_STATE)
				{
					case Constants.STATE_GAME:
						keyPress   = false;
						break;		
					
					case Constants.STATE_LEVELCOMP:
				case Constants.STATE_GAME_OVER:
							// Focus wraps within 0..maxfocus; with three buttons, right from 2
							// goes to 0 and left from 0 goes to 2.
							focus++;
							if(focus>maxfocus)focus =0;
							break;

					}
					break;
				
				case Constants.KEY_LEFT :
				case Canvas.KEY_NUM4 :
					switch(GAME_STATE)
				{
					case Constants.STATE_GAME:
						keyPress   = false;
					break;
					
				case Constants.STATE_GAME_OVER:
				case Constants.STATE_LEVELCOMP:
						focus--;
						if(focus<0)
						    focus = maxfocus;
							break;

				}
				break;
					
				case Constants.KEY_DOWN :
				case Canvas.KEY_NUM8:		
				
				switch(GAME_STATE)
				{
					case Constants.STATE_GAME:
						keyPress   = false;
						break;
				}
				break;
				
				case Constants.KEY_UP:	
				case Canvas.KEY_NUM2:
				keyPress   = false;
				break;
			}
		}
		
		public void drawBullet(Graphics g)
		{
			Launch.paint(g);
		}

		/**
		 * The trajectory advances only after the first launch has set start_main_circle.
		 */
		public void updateBullet()
		{
			if(start_main_circle)
			{
				Launch.trajectory();
			}
		}
		
		
		/**
		 * Aims the launch from the platform start point at 90 degrees with the current velocity.
		 */
		public void shootBullet()
		{
			count_stars();
				x0             = mainCircleX;
				y0             = mainCircleY;
				thetaNew            = 90.00;
				Launch.resetLaunch(6,x0,y0,velocity,thetaNew);
			
		}

		public void drawImageBackground(Graphics g)
		{
		}
		
		/**
		 * Tests whether segment (x1,y1)-(x2,y2) crosses segment (x3,y3)-(x4,y4): it solves for
		 * where the two infinite lines meet using integer arithmetic, then requires that point
		 * inside both segments' x and y ranges, ends included. Example: (50,100)-(50,80) against
		 * (40,90)-(60,90) gives denominator 400 and point (50,90), which lies in both, so the
		 * result is true. Division truncates, so the point can be up to one pixel off.
		 */
		boolean lineIntersect(int x1, int y1, int x2, int y2,
	            int x3, int y3, int x4, int y4) {
			try
			{
	    // intersection point of the two infinite lines; parallel lines divide by zero and are caught below
	    int x = ((x1*y2-y1*x2)*(x3-x4)-(x1-x2)*(x3*y4-y3*x4)) / ((x1-x2)*(y3-y4)-(y1-y2)*(x3-x4));
        int y = ((x1*y2-y1*x2)*(y3-y4)-(y1-y2)*(x3*y4-y3*x4)) / ((x1-x2)*(y3-y4)-(y1-y2)*(x3-x4));
        
        // An intersection at x 0 or y 0 counts as no hit.
        if(x == 0||y==0) 
    	{
    	return false;	
    	}
        // the point must lie within both segments' bounding ranges
        if(x1 >= x2 )
        {
        	if(x2>x || x >x1 )
        	{
        	return false;}
        }
       else if(x1 > x || x > x2) 
    	{
        	return false;}

        if(y1 >= y2 )
        {
        	if(!(y2<=y  &&  y<=y1 ))
        	{
        		return false;}
        }
        else if(!(y1<=y  &&  y<=y2  ))
        	{
        	return false;}
        
        if(x3 >= x4 )
        {
        	if(x4>x || x >x3 )
        	{
        	return false;}
        }
       else if(x3 > x || x > x4) 
    	{
        	return false;}

        if(y3 >= y4 )
        {
        	if(y4<=y  &&  y<=y3 )
        	{
        		return true;}
        	return false;
        }
        else if(y3<=y  &&  y<=y4)
    	{
    		return true;
    		}
        else 
    	{
        	return false;}
		} catch (Exception e) {
			return false;
		}
        
	    }



		
		/**
		 * Inclusive overlap test between two axis-aligned boxes, each given as first corner then
		 * second corner. Example: a ball move from (50,80) to (50,100) against a star box 40..55
		 * by 90..95 overlaps on both axes, so the result is true.
		 */
		public boolean rectCollide(int imagex1, int imagey1, int imagex2, int imagey2,int objx1, int objy1, int objx2, int objy2)
		{
			
			if((objy1 <= imagey2) && (imagey1 <= objy2) && (objx1 <= imagex2) && (imagex1 <= objx2)) 
			{
				return true;

			}
			else
			{
				return false;
			}
		}
}
