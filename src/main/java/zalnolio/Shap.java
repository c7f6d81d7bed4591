/*
 * Draws one obstacle or pickup chosen by Type and, for most types, moves it one step each time
 * paint is called, so drawing and animation advance together once per frame. The constructor
 * stores the geometry and then calls init, which allocates the side array that most paint branches
 * fill with corner points and colours. getx and gety turn an angle in degrees and a radius into
 * coordinates around StartX and StartY, shifted by the shared game.levely scroll offset.
 * Round-rect shapes read and advance colour counters held on the shared GameClass, so the order in
 * which they are created sets their colours.
 */
package zalnolio;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import polygon.PolygonGraphics;

public class Shap 
{
	BaseCanvas m_pBase;
	int StartX;
	int StartY;
	/**
	 * Ring width for the polygon types, a size offset for the circle and round-rect types, and a
	 * row of Constants.color for Color_change_box.
	 */
	int Thikness;
	int Radius;
	int Width;
	int Hight;
	int Type;
	/**
	 * Rotation in degrees for the round types, but a pixel offset for the Lines type.
	 */
	int Angle;
	int Sidesize;
	Point side1;
	Point side2;
	Point side3;
	Point side4;
	GameClass game;
	Point side[];
	int Theta;
	/**
	 * Rotation direction, and for Round_rect the half of its square loop it is on.
	 */
	boolean Clockwise;
	int speed;
	boolean showanimation;
	int counter;
	int maincounter =0;
	boolean reverseAnimation =false;
	
	
	/**
	 * Speed setting 2 keeps a step of 2, 3 gives the slowest step of 1, and any other value gives
	 * 3. Theta uses integer division, so 4 sides give 90 and 6 give 60, and a sidesize of 0 throws
	 * ArithmeticException. init must come last because it reads Type, Sidesize and game.
	 */
	public Shap(BaseCanvas base,int type,int startx,int starty,int thik,int radius,int width,int hight,int sidesize,boolean clockwise,int shp_speed) throws IOException
	{
	
		m_pBase = base;
		game = m_pBase.m_pGameClass;
		StartX =startx;
		StartY =starty;
		Thikness = thik;
		Radius = radius;
		Width = width;
		Hight = hight;
		Type = type;
		Angle = 0;
		if(shp_speed==2)
			speed = 2;
		else if (shp_speed==3)
			speed = 1;
		else
			speed=3;
		Sidesize = sidesize;
		Clockwise= clockwise;
		Theta = 360/sidesize;
		showanimation =false;
		counter =0;
		maincounter =0;
		side1 = new Point();
		side4 = new Point();
		side3= new Point();
		side2 = new Point();
		
		
		init(Type);
	}
	public void init(int type)
	{
		switch(type)
		{
		case Constants.SHAP_Lines:
			// one extra segment so the colors can scroll in from the edge
			side = new Point[Sidesize+1];
			for(int i=0;i < Sidesize+1;i++)
			{
				side[i] = new Point();
				
					side[i].R = Constants.color[i][0];
					side[i].G = Constants.color[i][1];
					side[i].B = Constants.color[i][2];
				
			}
			// The extra entry mirrors side[0]. Both colour shifts in paint keep it that way, so
			// the segment that wraps in matches its neighbour.
			side[Sidesize].R = side[0].R;
			side[Sidesize].G = side[0].G;
			side[Sidesize].B = side[0].B;
			break;
		case Constants.SHAP_Round_rect:
			// every fourth shape of this kind takes the next color
			if(game.counterrect>15)
			{
				// After a reset, rectcolor is -1 and counterrect is 0, so the next shape raises
				// rectcolor to 0. Counterrect 0-3 gives colour 0, 4-7 colour 1, 8-11 colour 2 and
				// 12-15 colour 3, and the 17th shape resets again.
				game.rectcolor =-1;
				game.counterrect =0;
			}
			if(game.counterrect%4 ==0  )
				game.rectcolor++;
			
			side = new Point[1];
			side[0] = new Point();
			side[0].R = Constants.color[game.rectcolor][0];
			side[0].G = Constants.color[game.rectcolor][1];
			side[0].B = Constants.color[game.rectcolor][2];
			game.counterrect++;
			
			break;
		default:
			// Corner points only; paint fills in the corners and colours each frame.
			side = new Point[Sidesize];
			for(int i=0;i < Sidesize;i++)
			{
				side[i] = new Point();
			}
			break;
		}
	}
	/**
	 * Advances the animation as a side effect, so calling it more than once per frame speeds the
	 * shape up.
	 */
	public void paint(Graphics g)
	{
		switch(Type)
		{
		case Constants.SHAP_TRIANGLE:		
		case Constants.SHAP_SQUARE:
		case Constants.SHAP_Pantagon:
		case Constants.SHAP_Hexagon:
		
			for(int i=0;i < side.length;i++)
			{
				// Side i is a quad spanning local to local+Theta, between the inner Radius and the
				// outer Radius+Thikness. Each y is subtracted from the screen height, so StartY
				// counts up from the bottom. Colour i comes from row i of Constants.color, so that
				// table needs at least side.length rows.
				int local = Theta+i*Theta;
				side[i].x[0] = getx(Angle + local,Radius);
				side[i].x[1] = getx(Angle + Theta+local,Radius);
				side[i].x[2] = getx(Angle + Theta+local,Radius+Thikness);
				side[i].x[3] = getx(Angle + local,Radius+Thikness);
				
				side[i].y[0] = m_pBase.height - gety(Angle + local,Radius);
				side[i].y[1] = m_pBase.height - gety(Angle + Theta+local,Radius);
				side[i].y[2] = m_pBase.height - gety(Angle + Theta+local,Radius+Thikness );
				side[i].y[3] = m_pBase.height - gety(Angle + local,Radius+Thikness );
				
				side[i].R = Constants.color[i][0];
				side[i].G = Constants.color[i][1];
				side[i].B = Constants.color[i][2];
				g.setColor(Constants.color[i][0],Constants.color[i][1],Constants.color[i][2] );
				PolygonGraphics.fillPolygon(g, side[i].x, side[i].y);
			}
			// Angle is reset to 0 once it reaches ±360; steps of 1, 2 and 3 all land on 360
			// exactly.
			if(Clockwise)
			{
				if(Angle < 360)
					Angle+= speed;
				else
					Angle =0;
			}
			else
			{
				if(Angle > -360)
					Angle-= speed;
				else
					Angle =0;
			}
			
			break;
		// Four quads, one per edge, join the vertex at distance Hight (on the Angle+90 and
		// Angle+270 axis) to the vertex at distance Width (on the Angle+180 and Angle+360 axis).
		// The outer corners sit Thikness further out on the Width axis but 2*Thikness further out
		// on the Hight axis. This branch uses side1 to side4 with colours 0 to 3, not the side
		// array.
		case Constants.SHAP_ROHMBUS:
			side1.x[0] = getx(Angle+90,Hight);
			side1.x[1] = getx(Angle+180,Width);
			side1.x[2] = getx(Angle+180,Width+Thikness);
			side1.x[3] = getx(Angle+90,Hight+Thikness*2);
			
			side1.y[0] = m_pBase.height - gety(Angle+90,Hight);
			side1.y[1] = m_pBase.height - gety(Angle+180,Width);
			side1.y[2] = m_pBase.height - gety(Angle+180,Width+Thikness);
			side1.y[3] = m_pBase.height - gety(Angle+90,Hight+Thikness*2);
			
			side1.R = Constants.color[0][0];
			side1.G = Constants.color[0][1];
			side1.B = Constants.color[0][2];
			g.setColor(side1.R,side1.G,side1.B );
			PolygonGraphics.fillPolygon(g, side1.x, side1.y);
			
			side2.x[0] = getx(Angle+180,Width);
			side2.x[1] = getx(Angle+270,Hight);
			side2.x[2] = getx(Angle+270,Hight+Thikness*2);
			side2.x[3] = getx(Angle+180,Width+Thikness);
			
			side2.y[0] = m_pBase.height - gety(Angle+180,Width);
			side2.y[1] = m_pBase.height - gety(Angle+270,Hight);
			side2.y[2] = m_pBase.height - gety(Angle+270,Hight+Thikness*2);
			side2.y[3] = m_pBase.height - gety(Angle+180,Width+Thikness);
			
			side2.R = Constants.color[1][0];
			side2.G = Constants.color[1][1];
			side2.B= Constants.color[1][2];
			g.setColor(side2.R,side2.G,side2.B );
			PolygonGraphics.fillPolygon(g, side2.x, side2.y);
			
			side3.x[0] = getx(Angle+270,Hight);
			side3.x[1] = getx(Angle+360,Width);
			side3.x[2] = getx(Angle+360,Width+Thikness);
			side3.x[3] = getx(Angle+270,Hight+Thikness*2);
			
			side3.y[0] = m_pBase.height - gety(Angle+270,Hight);
			side3.y[1] = m_pBase.height - gety(Angle+360,Width);
			side3.y[2] = m_pBase.height - gety(Angle+360,Width+Thikness);
			side3.y[3] = m_pBase.height - gety(Angle+270,Hight+Thikness*2);
			
			side3.R = Constants.color[2][0];
			side3.G = Constants.color[2][1];
			side3.B= Constants.color[2][2];
			g.setColor(side3.R,side3.G,side3.B );
			PolygonGraphics.fillPolygon(g, side3.x, side3.y);
			
			side4.x[0] = getx(Angle+360,Width);
			side4.x[1] = getx(Angle+90,Hight);
			side4.x[2] = getx(Angle+90,Hight+Thikness*2);
			side4.x[3] = getx(Angle+360,Width+Thikness);
			
			side4.y[0] = m_pBase.height - gety(Angle+360,Width);
			side4.y[1] = m_pBase.height - gety(Angle+90,Hight);
			side4.y[2] = m_pBase.height - gety(Angle+90,Hight+Thikness*2);
			side4.y[3] = m_pBase.height - gety(Angle+360,Width+Thikness);
			
			side4.R = Constants.color[3][0];
			side4.G = Constants.color[3][1];
			side4.B= Constants.color[3][2];
			g.setColor(side4.R,side4.G,side4.B );
			PolygonGraphics.fillPolygon(g, side4.x, side4.y);
			
			if(Clockwise)
			{
				if(Angle<360)
					Angle+= speed;
				else
					Angle =0;
			}
			else
			{
				if(Angle>-360)
					Angle-= speed;
				else
					Angle =0;
			}
			break;
		case Constants.SHAP_PLUS:
			// Each arm is a thin quad from radius 1 out to Radius, 20 degrees wide (local-10 to
			// local+10), so four arms lie 90 degrees apart. The three-argument getx and gety take
			// the centre explicitly and skip the fold above 360, which sin and cos do not need.
			int innerRadius = 1;
			for(int i=0;i < side.length;i++)
			{
				int local = Theta+i*Theta;
				side[i].x[0] = getx(Angle + local+10,Radius,StartX);
				side[i].x[1] = getx(Angle + local+10,innerRadius,StartX);
				side[i].x[2] = getx(Angle + local-10,innerRadius,StartX);
				side[i].x[3] = getx(Angle + local-10,Radius,StartX);
				
				side[i].y[0] = m_pBase.height - gety(Angle + local+10,Radius,StartY);
				side[i].y[1] = m_pBase.height - gety(Angle + local+10,innerRadius,StartY);
				side[i].y[2] = m_pBase.height - gety(Angle + local-10,innerRadius,StartY);
				side[i].y[3] = m_pBase.height - gety(Angle + local-10,Radius,StartY);
				
				side[i].R = Constants.color[i][0];
				side[i].G = Constants.color[i][1];
				side[i].B = Constants.color[i][2];
				
				g.setColor(side[i].R,side[i].G,side[i].B);
				PolygonGraphics.fillPolygon(g, side[i].x, side[i].y);
				
			}
			
			// This type turns by speed+3 per frame, faster than the other rotating types.
			if(Clockwise)
			{
				if(Angle < 360)
					Angle += speed+3;
				else
					Angle =0;
			}
			else
			{
				if(Angle > -360)
					Angle-= speed+3;
				else
					Angle =0;
			}
			
			break;
		
		case Constants.SHAP_CIRCLE:
				
				// shift the center for drawing, restored after the loop
				StartX = StartX-Thikness/2;
				// The balls use y directly, without subtracting it from the height. StartY
				// therefore drops by 2*levely to cancel the +levely that gety adds, giving a net y
				// of StartY - levely - Thikness/2 + r*sin(-angle). The restore after the loop must
				// run, or the centre drifts every frame.
				StartY =StartY-game.levely*2-Thikness/2;
				int change =0;
				for(int i=0;i<Sidesize;i++)
				{
					// a new color every five balls
					if(i%5 ==0){
						change++;
					}
					int local = i*Theta;
					side[i].x[0] = getx(Angle + local,Radius);
					side[i].x[1] = getx(Angle + local,Radius)+Thikness;
					side[i].y[0] = gety(Angle + local,Radius);
					side[i].y[1] = gety(Angle + local,Radius);
					side[i].x[2] = getx(Angle + local,Radius)+Thikness;
					side[i].x[3] = getx(Angle + local,Radius);
					side[i].y[2] = gety(Angle + local,Radius)+Thikness;
					side[i].y[3] = gety(Angle + local,Radius)+Thikness;
				
					// change is 1 for balls 0-4 and 2 for balls 5-9, hence the -1; Sidesize 20
					// uses colours 0 to 3.
					side[i].R = Constants.color[change-1][0];
					side[i].G = Constants.color[change-1][1];
					side[i].B= Constants.color[change-1][2];
					g.setColor(side[i].R,side[i].G,side[i].B );
					
					// Each ball is a 12-pixel circle. The arc sweeps 360 degrees, so the start
					// angle passed in as Radius has no visible effect.
					g.fillArc(getx(Angle + local,Radius), gety(Angle + local,Radius), 12,12, Radius, 360);
				
				}
				
				if(Clockwise)
				{
					if(Angle < 360)
						Angle += speed;
					else
						Angle =0;
				}
				else
				{
					if(Angle > -360)
						Angle -=speed;
					else
						Angle =0;
				}
				
				StartY =StartY+game.levely*2+Thikness/2;
				StartX = StartX+Thikness/2;
				
			
				break;
		case Constants.SHAP_Lines:
			// Theta becomes a segment width in pixels, for example 240 / 4 = 60.
			Theta = m_pBase.width/Sidesize;
			if(Clockwise)
			{
				// after a full segment width, rotate the colors one step
				if(Angle % (-Theta) ==0)
				{
					// This also runs on the first frame, when Angle is 0. With Theta 60 and a step
					// of 2, thirty frames take Angle to -60; the colours then move one place left
					// and Angle returns to 0.
					Angle =0;
					for(int k=0;k<Sidesize;k++)
					{
						side[k].R = side[k+1].R;
						side[k].G = side[k+1].G;
						side[k].B = side[k+1].B;
					}
					side[Sidesize].R = side[0].R;
					side[Sidesize].G = side[0].G;
					side[Sidesize].B = side[0].B;
				}
				// Sidesize+1 rectangles of width Theta start at x = Angle, so as Angle goes
				// negative the extra rectangle fills the gap at the right edge.
				for(int i=0;i < Sidesize+1;i++)
				{
					g.setColor(side[i].R,side[i].G,side[i].B);
					side[i].x[0] = Theta*i+Angle;
					side[i].x[1] = Theta*i+Angle+Theta;
					
					side[i].y[0] = m_pBase.height-StartY-game.levely ;
					side[i].y[1] = m_pBase.height-StartY-game.levely+Thikness;
					g.fillRect(side[i].x[0], side[i].y[0], Theta, Thikness);
				}
				// A step one less than speed, but never 0, or the bar would stand still and its
				// colours would turn every frame.
				Angle -= Math.max(speed-1, 1);
			}
			else
			{
				// In this direction Angle grows and the colours move one place right. k walks
				// downwards so each entry copies its left neighbour before that neighbour is
				// overwritten, and side[0] then takes the mirrored last entry.
				if(Angle %  Theta ==0)
				{
					Angle =0;
					for(int k=Sidesize ;k>0;k--)
					{
						side[k].R = side[k-1].R;
						side[k].G = side[k-1].G;
						side[k].B = side[k-1].B;
					}
					side[0].R = side[Sidesize].R;
					side[0].G = side[Sidesize].G;
					side[0].B = side[Sidesize].B;
				}
				for(int i=0;i < Sidesize+1;i++)
				{
					g.setColor(side[i].R,side[i].G,side[i].B);
					// Segments start one width left of the screen, so the first one slides in from
					// the left.
					side[i].x[0] = -Theta +Theta*i+Angle;
					side[i].x[1] = Theta*i+Angle;
				
					side[i].y[0] = m_pBase.height-StartY-game.levely ;
					side[i].y[1] = m_pBase.height-StartY-game.levely+Thikness;
					g.fillRect(side[i].x[0], side[i].y[0], Theta, Thikness);
					
				}
				
				Angle += Math.max(speed-1, 1);
				
			}
			break;
		case Constants.SHAP_Round_rect:
			
			// move along a rectangular path, reversing direction at the ends
			if(StartX<m_pBase.width/2+10+Radius -Thikness/2 && Clockwise )
			StartX +=speed;
			else if(StartY<game.circleY-Width+Radius -Thikness/2 && Clockwise)
				StartY +=speed; 
			else
			{
				// The loop is a square of side 2*Radius. x runs between width/2+10-Radius and
				// width/2+10+Radius, and y between circleY-Width-Radius and circleY-Width+Radius,
				// each less Thikness/2. The flag turns false at the bottom-right corner and true
				// again at the top-left.
				Clockwise =false;
				if(StartX>m_pBase.width/2+10-Radius -Thikness/2 && !Clockwise)
					StartX -=speed;
				else if(StartY>=game.circleY-Width-Radius -Thikness/2 && !Clockwise)
					StartY -=speed;
				else
					Clockwise = true;
			}
			
			side[0].x[0] = StartX;
			side[0].x[1] = StartX+Thikness/2;
			side[0].x[2] = StartX+Thikness/2;
			side[0].x[3] = StartX;

			side[0].y[0] = StartY-game.levely;
			side[0].y[1] = StartY-game.levely;
			side[0].y[2] = StartY+Thikness/2-game.levely;
			side[0].y[3] = StartY+Thikness/2-game.levely;

			g.setColor(side[0].R,side[0].G,side[0].B );
			// y here is top-down: StartY minus the scroll, with no height subtraction.
			g.fillArc(StartX, StartY-game.levely, 12,12, 0, 360);
			
			
			
			break;
		case Constants.Star:
			// Counts every paint of this star and paces its animation.
			maincounter++; 
			
			side[0].x[0] =StartX;
			side[0].y[0] =StartY-game.levely - Thikness/2;
			
			if(showanimation)
			{
				// Each frame of the strip is a third of the image width. The frame is offset by
				// half the image height on both axes.
				clipImage(g, game.staranimation,game.staranimation.getWidth()/3 ,game.staranimation.getHeight(), 
						side[0].x[0]-game.staranimation.getHeight()/2, 
						side[0].y[0]-game.staranimation.getHeight()/2,counter,0);

				// advance the frame every second paint, then run it backwards
				if(maincounter%2 ==0)
				{
					// Once reverseAnimation is set, counter only decreases.
					if(counter<2 && !reverseAnimation)
						counter++;
					else
					{
						reverseAnimation= true;
						counter--;
					}
				}
			}
			else
			{
				g.drawImage(game.star,side[0].x[0] ,side[0].y[0],Graphics.VCENTER | Graphics.HCENTER); 
			}
			break;
		case Constants.Color_change_box:
		
			side[0].x[0] =StartX-5;
			side[0].y[0] =StartY-game.levely;
			side[0].x[1] =StartX+15;
			side[0].y[1] =StartY-game.levely;
			
			// Thikness is a colour row here, not a width.
			side[0].R = Constants.color[Thikness][0];
			side[0].G = Constants.color[Thikness][1];
			side[0].B = Constants.color[Thikness][2];
			 // Anchor 0 places the image by its top-left corner.
			 g.drawImage(game.colorswitch,side[0].x[0] ,side[0].y[0], 0);
			
			break;
		case Constants.You_win_game:
			
			side[0].x[0] =0;
			side[0].y[0] =StartY-game.levely;
			
			g.drawImage(game.finishline,0,side[0].y[0] , 0);
			// A second copy at x 240 covers screens wider than 240 pixels.
			if(m_pBase.width>240)
			g.drawImage(game.finishline,240,side[0].y[0] , 0);
			break;
			
						
		}
	}
	/**
	 * Works as cos of the negated angle, truncated to int. For example, angle 0 with radius 50
	 * gives StartX+50, and angle 90 gives StartX.
	 */
	public int getx(int angle ,int radius)
	{
		if(angle>360)
			angle = angle -360; 
		
		return (int) (StartX+radius*Math.cos( -Math.toRadians(angle) ));
	}
	/**
	 * For example, angle 90 with radius 50 gives StartY+levely-50. Callers subtract the result
	 * from the height, except in the circle branch.
	 */
	public int gety(int angle,int radius)
	{
		if(angle>360)
			angle = angle -360; 
		return (int)(StartY+game.levely+radius*Math.sin( -Math.toRadians(angle) )); 
	}
	/**
	 * Draws src turned by angle degrees about its centre at (x, y), with alpha, at the source
	 * size. Each destination offset from the centre is mapped back into the source with sin and
	 * cos scaled by 256 and then shifted right 8 bits. At 90 degrees, isa is 256 and ica is 0, so
	 * srcx = my and srcy = -mx. Source points outside the image clamp to the nearest edge, so the
	 * corners repeat edge pixels.
	 */
	public static void rotateImage(Graphics g,  Image src, int x, int y, float angle){  
		 
		   int sw = src.getWidth();  
		   int sh = src.getHeight();  
		   int[] srcData = new int[sw*sh];  
		   src.getRGB(srcData,0,sw,0,0,sw,sh);  
		   int[] dstData = new int[sw*sh];  
		   
		    
		   double rads = (angle * Math.PI / 180);  
		   float sa = (float) (Math.sin(rads));  
		   float ca = (float) (Math.cos(rads));  
		   // fixed point with 8 fractional bits
		   int isa = (int) (256 * sa);  
		   int ica = (int) (256 * ca);  
		   int my = -(sh>>1);  
		   for (int i=0;i<sh;i++,my++)   
		   {  
		    int mx = -(sw>>1);   
		    for (int j=0;j<sw;j++,mx++)   
		    {  
		     int srcx = (mx*ica + my*isa)>>8;   
		     int srcy = (-mx*isa + my*ica)>>8;   
		   
		     srcx += (sw>>1);   
		     srcy += (sh>>1);   
		   
		     if (srcx<0) srcx = 0;   
		     if (srcy<0) srcy = 0;   
		     if (srcx>sw-1) srcx = sw-1;   
		     if (srcy>sh-1) srcy = sh-1;   
		   
		     dstData[j+i*sw] = srcData[srcx+srcy*sw];                 
		    }  
		   }  
		   
		    
		   g.drawRGB(dstData,0, sw, x, y, sw, sh, true);  
		   
		    
		  }  
	public int getx(int angle ,int radius ,int x1)
	{
		
		
		return (int) (x1+radius*Math.cos( -Math.toRadians(angle)));
		
	}
	public int gety(int angle,int radius,int y1)
	{
		
		return (int)(y1+game.levely+radius*Math.sin( -Math.toRadians(angle))); 
	}
	
	
	
	
/**
 * Shows one frame of a sprite sheet. The clip is set to a width by height box and the whole sheet
 * is drawn shifted so frame (frameX, frameY) falls inside it; frame 2 of 30-pixel frames shifts
 * the sheet 60 pixels left. The clip is then reset to the full screen, and any exception just
 * skips the frame.
 */
public void clipImage(Graphics g, Image image, 
            int width, int height, int xPos, int yPos, int frameX, int frameY)
             
        {
			
			 try {
				   g.setClip(xPos, yPos, width, height);
				   g.drawImage(image, 
				   xPos - (frameX * width),
				   yPos - (frameY * height), 
				   0);
				   g.setClip(0, 0, (m_pBase.width), m_pBase.height);
				   
				   
				   } 
			 catch(Exception e) { 
				  
				   
				  } 
        }
}
