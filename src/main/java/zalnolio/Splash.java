/*
 * Runs the white logo screen and then a splash screen where a ball shoots up out of a pipe, falls
 * back and relaunches in the next colour. run counts frames per state and moves mState on once
 * count passes time: from the logo to the sound prompt, and from the splash to the menu. paint
 * draws whatever mState selects. loadImage must run before the splash is painted, because name and
 * pipe are drawn without a null check.
 */
package zalnolio;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Splash {

	int count;
	int time;
	int changecolor;
	int rows;
	int pipex;	
	BaseCanvas m_pBase;
	Image splash ;
	Image logoImage;
	Image pipe;
	Image name;
	int _X,_Y;
	int pX;
	int pY; 
	float timeElapsed;
	float vX, vY;		
	float launch_x, launch_y;
	
	public Splash(BaseCanvas Base)
	{
		m_pBase = Base;
		count =0;
		time =50;
		rows = 3;
		pipex =250;
		pX=m_pBase.width/2-40;
		pY=m_pBase.height-m_pBase.selectY*rows-12;
		changecolor =0;
	}
	void loadImage()
	{
		try {
		if(logoImage==null)
			logoImage = Image.createImage("/logo.png");
		} catch (Exception e) {
		}
		try {
		if(pipe==null)
			pipe = Image.createImage("/pipe.png");
		} catch (Exception e) {
		}
		try {
		if(name ==null)
			name = Image.createImage("/name.png");
		} catch (Exception e) {
		}
		
	}
	void unloadImage()
	{
		logoImage  =null;
		name = null;
		System.gc();
	}
	public void paint(Graphics g)
	{
		switch(m_pBase.mState)
		{
		case Constants.STATE_LOGO:
			
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, m_pBase.width, m_pBase.height);
			if(logoImage!= null)
				g.drawImage(logoImage, m_pBase.width/2,  m_pBase.height/2, Graphics.VCENTER|Graphics.HCENTER);
			break;
		case Constants.STATE_SPLASH:
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, m_pBase.width, m_pBase.height);
			g.drawImage(name, m_pBase.nameX, m_pBase.nameY, Graphics.HCENTER | Graphics.TOP);
			{
			int x =80;
			g.setColor(255, 255, 255);
			
				{
					g.drawImage(pipe, pipex-x/2,m_pBase.height-m_pBase.selectY*rows, 0);
				}
			
			// ball fell back into the pipe: launch again with the next color
			if (pY>=m_pBase.height-m_pBase.selectY*rows-15)
			{
				resetLaunch(pipex,m_pBase.height-m_pBase.selectY*rows-15);
				changecolor++;
			}
			trajectory();
			
			g.setColor(Constants.color[changecolor][0],Constants.color[changecolor][1],Constants.color[changecolor][2]);
			g.fillArc( pX-6, pY,15,15,0,360);
			}
			
			break;		
	
		}
	}
	public void resetLaunch(int x,int y)
	{
		_X = x;
		_Y=y;
		pX=x;
		pY=y;
		timeElapsed = 0.0f;
		launch_x = _X;
		launch_y = _Y;
		int velocity = 50;
		// The angle is close to a quarter turn, so vX is near 0 and vY is near 50; trajectory
		// moves the ball only vertically.
		double radian = 1.5714285;
		if(velocity != 0)
		{
			vX = (float) (velocity * Math.cos(radian));
			vY = (float) (velocity * Math.sin(radian));
		}
	}
	
	void trajectory(){
		int GRAVITY = 7;
		timeElapsed += 0.2f; 
		// y = launch_y - 50t + 7t², with t rising by 0.2 per call. The ball peaks about 89 pixels
		// up near t = 3.6 and is back past launch_y at t = 7.2, the 36th call.
		_Y = (int) (launch_y - vY * timeElapsed + GRAVITY * timeElapsed * timeElapsed);
		pX=_X;
		pY=_Y;
	}
	
	public void run()
	{
		switch(m_pBase.mState)
		{
		case Constants.STATE_LOGO:
			count++;
			// The logo stays up for time+1 = 51 runs.
			if(count>time)
			{
				count =0;
				m_pBase.mState = Constants.STATE_SOUND_ONOFF;
				m_pBase.m_pDataForm.loadImage();
				m_pBase.m_pDataForm.setTitle("Enable Sound");
				m_pBase.m_pDataForm.setMessage(Constants.data[0]);
			}
			break;
		
		case Constants.STATE_SPLASH:
			m_pBase.midlet.sound_play(2);
			
			count++;
			if(count >time)
			{
				count =0;
				m_pBase.m_pMenuClass.init();
				m_pBase.mState = Constants.STATE_MENU;
				// Only logo and name are dropped; pipe stays loaded, and loadImage reloads just
				// the missing images.
				unloadImage();
			}
			break;
		}
	}
	

	
}
