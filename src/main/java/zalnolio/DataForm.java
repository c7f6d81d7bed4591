/*
 * Wraps a message into lines of the bitmap font, paints the visible window of those lines under a
 * title with a scroll bar, and turns keys and drags into scrolling or into answers to the sound
 * and exit prompts. setMessage fills lineStr, lineCount and endLine and resets startLine. paint
 * then draws from startLine and records lineEnd, which drawScrollBar and the down key both rely
 * on, so a message must be set and painted before scrolling down works. Where text is placed and
 * what the soft keys do both depend on the canvas's current mState.
 */
package zalnolio;

import javax.microedition.lcdui.Graphics;

public class DataForm {
    int dispHeight;
    int dispWidth;
    int stringHeight;
    int dispStartX;
    int dispStartY;
    int titleY;
    int scrollX;
    int scrollWid;
    int scrollHgt;
    int lineCount;
    int startLine;
    int endLine;
    int lineEnd;
    int curIndex;
    int tmp_y;
    int boardY;
    int pressY;
    int moveY;
    /**
     * Starts with five slots; checkLength grows it by five whenever the next line index reaches
     * its end.
     */
    String lineStr[] = { null, null, null, null, null };
    String defaultStr = "Welcome";
    String title = " ";

    BaseCanvas m_pBase;

    int downX, soundtileY;

    public DataForm(BaseCanvas base) {
        m_pBase = base;
        init();
    }

    public void init() {
        dispWidth = 160;
        dispHeight = 130;
        
        dispStartX = 57;
        // The text box is 160 by 130 pixels starting at x 57, shifted down by half of the canvas's
        // DIFF_Y. titleY sits two font heights plus 5 pixels above the box.
        dispStartY = (65+m_pBase.DIFF_Y/2);
        titleY = dispStartY-2*SFont.CFONT_HEIGHT-5;

        stringHeight = 18;
        scrollWid = 6;
        // The scroll bar sits six bar widths, 36 pixels, in from the right edge.
        scrollX = m_pBase.width-(scrollWid*6);
        boardY = (10+m_pBase.DIFF_Y/2);
    }

    public void loadImage() {
    }

    public void UnloadImage() {
        System.gc();
    }

    public void setTitle(String s) {
        title = s;
    }

    public void paint(Graphics g) {
        try {
                switch (m_pBase.mState) {
                case Constants.STATE_ABOUT_US:
                    SFont.drawString(g, title, m_pBase.width/2, titleY, Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, 3);
                    break;
                case Constants.STATE_SOUND_ONOFF:
                case Constants.STATE_EXIT:
                    // Sound and exit prompts put their title a quarter of the way down plus one
                    // font height, instead of above the box.
                    SFont.drawString(g, title, m_pBase.width/2, (m_pBase.height/4)+SFont.CFONT_HEIGHT, Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, 3);
                    break;
                default:
                    SFont.drawString(g, title, m_pBase.width/2, titleY, Graphics.TOP | Graphics.HCENTER, SFont.CFONT_HEIGHT, 3);
                    break;
                 }

            int tmpStartX=dispStartX,tmpStartY=dispStartY;
            int alignCenter=Graphics.TOP | Graphics.LEFT;
            switch(m_pBase.mState){
                case Constants.STATE_SOUND_ONOFF:
                case Constants.STATE_EXIT:
                    // Prompt lines are centred below their title, starting a third of the way down
                    // plus three font heights. The about text is only centred horizontally and
                    // keeps the box's top.
                    tmpStartX=m_pBase.width/2;
                    tmpStartY=m_pBase.height/3+(3*SFont.CFONT_HEIGHT);
                    alignCenter=Graphics.TOP | Graphics.HCENTER;
                    break;
                case Constants.STATE_ABOUT_US:
                    tmpStartX=m_pBase.width/2;
                    alignCenter=Graphics.TOP | Graphics.HCENTER;
                    break;
               }

            if (lineCount == 0) {
                // With no lines set, the default text is drawn at the box's left edge.
                SFont.drawString(g, defaultStr, dispStartX, tmpStartY, Graphics.LEFT | Graphics.TOP, SFont.CFONT_HEIGHT, 3);
            } else {
                int i = startLine;
                // A line is drawn only while its 18-pixel row ends above the box bottom. With
                // dispStartY 65 the limit is 195; rows start at 65, 83 and so on up to 173, so at
                // most seven lines show.
                for (; i < lineCount && tmpStartY + stringHeight < dispHeight + dispStartY; tmpStartY = tmpStartY + stringHeight, i++) {
                    if (m_pBase.mState != Constants.STATE_HELP) {
                        SFont.drawString(g, lineStr[i], tmpStartX, tmpStartY, alignCenter, SFont.CFONT_HEIGHT, 3);
                    }
                    else{
                        SFont.drawString(g, lineStr[i], tmpStartX, tmpStartY, alignCenter, SFont.CFONT_HEIGHT, 3);
                    }
                }
                // Index one past the last drawn line; drawScrollBar and the KEY_DOWN case both
                // compare against it.
                lineEnd = i;
                drawScrollBar(g);
             }
            // Keeps the y where the next row would have started.
            tmp_y=tmpStartY;
    } catch (Exception e) {
    }
}

    public void drawScrollBar(Graphics g) {

        // The bar is drawn only when more lines exist than are visible, where lineEnd - startLine
        // is the visible count.
        if (endLine > lineEnd - startLine) {

            // The track covers the visible rows, then is rounded down to a multiple of the scroll
            // positions, hidden lines plus one. If CFONT_HEIGHT were 12, with 10 lines and 7
            // visible: 6*18+12 = 120, 4 positions, so the thumb is 30 pixels and moves 30 per
            // startLine step.
            scrollHgt = ((lineEnd - startLine - 1) * stringHeight) + SFont.CFONT_HEIGHT;
            scrollHgt = (scrollHgt / (endLine - (lineEnd - startLine) + 1)) * (endLine - (lineEnd - startLine) + 1);

            g.setColor(120, 150, 110);
            g.fillRect(scrollX, dispStartY, scrollWid, scrollHgt);

            g.setColor(255, 255, 255);
            g.fillRect(scrollX, dispStartY + ((scrollHgt / (endLine - (lineEnd - startLine) + 1)) * startLine), scrollWid, (scrollHgt / (endLine - (lineEnd - startLine) + 1)));
        }

    }

    public void setMessage(String s) {

        int counter = 0;
        int tempWidth = 0;
        int curWidth = 0;
        // The limit is the box's right edge, 217 pixels. It is compared against the width of the
        // current line plus the current word.
        int stdWidth = dispWidth + dispStartX;

        startLine = lineCount = 0;
        lineStr[lineCount] = "";
        // The trailing space sends the last word through the space branch, which adds it to the
        // line.
        s = s + " ";
        char[] strData = s.toCharArray();
        boolean space = false;

        for (int i = 0; i < strData.length; ++i) {

            // tempWidth is the width of the word built since counter; curWidth is the width
            // already committed to the current line.
            tempWidth += SFont.charWidth(strData[i], SFont.CFONT_HEIGHT);

            if (strData[i] == '\r' || strData[i] == '\n') {
                lineStr[lineCount] += new String(strData, counter, (i - counter));
                ++lineCount;
                checkLength(lineCount);
                lineStr[lineCount] = "";
                tempWidth = curWidth = 0;
                counter = i + 1;
            } else if (strData[i] == ' ') {
                lineStr[lineCount] += new String(strData, counter, (i - counter)) + " ";
                tempWidth = 0;
                curWidth = SFont.stringWidth(lineStr[lineCount], SFont.CFONT_HEIGHT);
                counter = i + 1;
                space = true;
            } else {

                // On overflow after a space, the partial word opens the next line. With no space,
                // the word is cut here and a new empty line begins. Either way counter moves to
                // this character, so it starts the next piece.
                if (tempWidth + curWidth > stdWidth) {
                    if (space) {
                        ++lineCount;
                        checkLength(lineCount);
                        lineStr[lineCount] = new String(strData, counter, i - counter);
                        space = false;
                    } else {
                        lineStr[lineCount] += new String(strData, counter, (i - counter));
                        ++lineCount;
                        checkLength(lineCount);
                        lineStr[lineCount] = "";
                    }

                    tempWidth = SFont.charWidth(strData[i], SFont.CFONT_HEIGHT);
                    curWidth = SFont.stringWidth(lineStr[lineCount], SFont.CFONT_HEIGHT);
                    counter = i;
                }
            }
        }

        // Counts the last line, so lineCount and endLine hold the number of lines; checkLength
        // keeps the next slot available.
        ++lineCount;
        checkLength(lineCount);
        endLine = lineCount;
    }

    /**
     * Same wrapping, with wd in place of dispWidth. It returns the field array itself, so a later
     * setMessage may write into the array the caller holds.
     */
    public String[] setMessage(String s, int wd) {

        int counter = 0;
        int tempWidth = 0;
        int curWidth = 0;
        int stdWidth = wd + dispStartX;

        startLine = lineCount = 0;
        lineStr[lineCount] = "";
        s = s + " ";
        char[] strData = s.toCharArray();
        boolean space = false;

        for (int i = 0; i < strData.length; ++i) {

            tempWidth += SFont.charWidth(strData[i], SFont.CFONT_HEIGHT);

            if (strData[i] == '\r' || strData[i] == '\n') {
                lineStr[lineCount] += new String(strData, counter, (i - counter));
                ++lineCount;
                checkLength(lineCount);
                lineStr[lineCount] = "";
                tempWidth = curWidth = 0;
                counter = i + 1;
            } else if (strData[i] == ' ') {
                lineStr[lineCount] += new String(strData, counter, (i - counter)) + " ";
                tempWidth = 0;
                curWidth = SFont.stringWidth(lineStr[lineCount], SFont.CFONT_HEIGHT);
                counter = i + 1;
                space = true;
            } else {

                if (tempWidth + curWidth > stdWidth) {

                    if (space) {
                        ++lineCount;
                        checkLength(lineCount);
                        lineStr[lineCount] = new String(strData, counter, i - counter);
                        space = false;
                    } else {
                        lineStr[lineCount] += new String(strData, counter, (i - counter));
                        ++lineCount;
                        checkLength(lineCount);
                        lineStr[lineCount] = "";
                    }

                    tempWidth = SFont.charWidth(strData[i], SFont.CFONT_HEIGHT);
                    curWidth = SFont.stringWidth(lineStr[lineCount], SFont.CFONT_HEIGHT);
                    counter = i;
                }
            }
        }

        ++lineCount;
        checkLength(lineCount);

        endLine = lineCount;
        return lineStr;
    }

    public void checkLength(int lineCount) {

        // Called after each increment, so the index about to be written is always inside the
        // array.
        if (lineCount == lineStr.length) {

            String[] temp = new String[lineStr.length + 5];
            System.arraycopy(lineStr, 0, temp, 0, lineStr.length);
            lineStr = temp;
            System.gc();

        }
    }

    public void keyReleased(int keyCode) {
        System.out.println("Dataform keyPressed  " + keyCode);
            switch (keyCode) {
            // Select or left soft answers yes: on the exit prompt it destroys the MIDlet, and on
            // the sound prompt it enables sound and moves to the splash state.
            case Constants.KEY_LEFT_SOFT:
            case Constants.KEY_SELECT:
                switch (m_pBase.mState) {
                case Constants.STATE_EXIT:
                    m_pBase.midlet.destroyApp(true);
                    break;
                case Constants.STATE_SOUND_ONOFF:
                    m_pBase.midlet.bSound=true;
                    m_pBase.mState=Constants.STATE_SPLASH;
                    break;
                 }
                break;
            case Constants.KEY_DOWN:
                // Scrolls one line at a time and stops once the last line is drawn, because
                // lineEnd has then reached endLine.
                if (endLine > lineEnd) ++startLine;
                break;
            case Constants.KEY_UP:
                if (startLine > 0) --startLine;
                break;
            case Constants.KEY_RIGHT_SOFT:
                // Right soft answers no on the sound prompt and moves to the splash state; from
                // any other state it returns to the menu.
                switch (m_pBase.mState) {
                 case Constants.STATE_SOUND_ONOFF:
                    m_pBase.midlet.bSound=false;
                    m_pBase.mState=Constants.STATE_SPLASH;                     
                    break;
                 default:
                    m_pBase.mState=Constants.STATE_MENU;
                    UnloadImage();
                    break;
                 }
              break;
            default:
                break;
        }
    }

    /**
     * Returns the index of the first space in str, or -1 if there is none.
     */
    int getIndex(String str) {

        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ' ') {
                return i;
            }
        }
        return -1;
    }

    public  void  pointerPressed( int x, int y ){
        // Touches above the title area or within two font heights of the bottom edge are ignored.
        if (y<(dispStartY-(2*SFont.CFONT_HEIGHT)) || y >m_pBase.height-(2*SFont.CFONT_HEIGHT))
            return;
            pressY=y;
        }
    public  void  pointerDragged ( int x, int y ){
        if (y<(dispStartY-(2*SFont.CFONT_HEIGHT)) || y >m_pBase.height-(2*SFont.CFONT_HEIGHT))
            return;
        moveY=y;
        // Each drag of more than one font height scrolls one line and resets pressY, so a long
        // drag keeps stepping. Dragging down shows earlier lines.
        if(Math.abs(moveY-pressY)>SFont.CFONT_HEIGHT){
            if(moveY>pressY){
                pressY=moveY;
                m_pBase.pointDragged=true;
                keyReleased(Constants.KEY_UP);
            }
            else if(moveY<pressY){
                pressY=moveY;
                m_pBase.pointDragged=true;

                keyReleased(Constants.KEY_DOWN);
            }
        }
    }
    public  void  pointerReleased( int x, int y ){
    }

    public void run() {
        // The help, about and exit screens play track 2, the looping welcome tune.
        switch (m_pBase.mState) {
            case Constants.STATE_HELP:
            case Constants.STATE_ABOUT_US:
            case Constants.STATE_EXIT:
                m_pBase.midlet.sound_play(2);
        }
    }
}
