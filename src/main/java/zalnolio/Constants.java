/*
 * Holds shared numeric codes and texts: shape and object type numbers, an RGB palette, screen
 * states kept in the canvas's mState, key and movement codes, the level count and the dialog and
 * help texts. DataForm switches on the state numbers to place text and to handle soft keys.
 * NO_OF_LEVEL, 40, sizes the arrays GameRMS stores: 40 star slots and 41 best-score slots, which
 * make up its 328-byte record. The track numbers in ColorFree.sound_play use the same values as
 * some states, for example 7 equals STATE_GAME and 9 equals STATE_GAME_OVER.
 */
package zalnolio;

/**
 * misc Constants
 */
public class Constants {
    public final static int   SHAP_TRIANGLE=1;
    public final static int   SHAP_SQUARE=2;
    public final static int   SHAP_ROHMBUS=3;
    public final static int   SHAP_PLUS=4;
    public final static int   SHAP_CIRCLE=5;
    public final static int   SHAP_Pantagon=6;
    public final static int   SHAP_Hexagon=7;
    public final static int   SHAP_Lines=8;
    public final static int   SHAP_Round_rect=9;
    public final static int   Color_change_box=20;
    public final static int   You_win_game=21;
    public final static int   Star=19;
    /**
     * Each row is red, green and blue from 0 to 255. Rows 9 to 17 repeat rows 0 to 8, so indices i
     * and i+9 give the same colour.
     */
    final static public int color[][]={
        {18,255,0},//GREEN
        {36,36,255},//BLUE
        {255,252,0},//YELLOW
        {255,0,0},//RED
        {255,26,255},//PINK   
        {255,128,1},//ORENGE
        {10,138,0},//LION GREEN
        {44,250,146},//TIKLE BLUE
        {255,177,177},//LIGHT
        {18,255,0},//GREEN
        {36,36,255},//BLUE
        {255,252,0},//YELLOW
        {255,0,0},//RED
        {255,26,255},//PINK
        {255,128,1},//ORENGE
        {10,138,0},//LION GREEN
        {44,250,146},//TIKLE BLUE
        {255,177,177} //LIGHT
    };
    /**
     * Code that switches on the canvas state compares against these values. DataForm moves to
     * STATE_SPLASH after the sound prompt and to STATE_MENU on the right soft key from other
     * screens.
     */
    public static final int STATE_LOGO = 0;
    public static final int STATE_SOUND_ONOFF = 1;
    public static final int STATE_SPLASH = 2;
    public static final int STATE_MENU = 3;
    public static final int STATE_EXIT = 4;
    public static final int STATE_HELP = 5;
    public static final int STATE_ABOUT_US = 6;
    public static final int STATE_GAME = 7;
    public static final int STATE_LEVEL = 8;
    public static final int STATE_GAME_OVER = 9;
    public static final int STATE_LEVELCOMP = 10;
    /** Canvas State update */
    public static final int STATE_UPDATE = 11;
    /** Canvas Special State display */
    public static final int STATE_DISPLAY = 12;
    /** Canvas Special State dead */
    public static final int STATE_DEAD = 13;
    /** Canvas Special State Room change */
    public static final int STATE_ROOM = 14;
    public static final int BULLET_REMOVE = 6;

    /**
     * Key codes that the screens compare against.
     */
    public static final int KEY_UP = -1;
    /**
     * These negative values are compared directly with the key codes the screens receive: DataForm
     * scrolls on KEY_UP and KEY_DOWN and answers prompts with the soft keys and KEY_SELECT.
     */
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_LEFT_SOFT = -6;
    public static final int KEY_RIGHT_SOFT = -7;

//direction keys
    public static final int MOVE_UP = -1;
    /**
     * Movement codes reuse the key code numbers, so MOVE_UP equals KEY_UP and MOVE_DOWN equals
     * KEY_DOWN.
     */
    public static final  int MOVE_DOWN = -2;
    public static final int MOVE_LEFT = -3;
    public static final int MOVE_RIGHT = -4;
    public static final int MOVE_LEFT_END = -5;
    public static final int MOVE_RIGHT_END = -6;
    public static final int MOVE_DOWN_END = -7;
    public static final int MOVE_RIGHT_STAND = -10;

    public static final int GREEN_BOTTLE = 12;
    public static final int PINK_BOTTLE = 13;
    public static final int RED_BOTTLE = 14;
    public static final int YELLOW_BOTTLE = 15;

    public static final int PLYR_MEN = 16;    

    public static final int UP_DOWN_OBJECT = 17;
    public static final int UP_DOWN_OBJECT2 = 18;
    /**
     * Has the same value as Color_change_box, and LEFT_RIGHT_OBJECT has the same value as Star.
     */
    public static final int OBJECT_DOWN = 20;

    public static final int LEFT_RIGHT_OBJECT = 19;

    public static final int OBJECT_BULLET = 30;

//Total no. of levels
    public static final  int NO_OF_LEVEL = 40;



   /**
    * Callers index these texts in this order: sound prompt, exit prompt, about text, key help and
    * touch help. Each '\r' is a forced line break in DataForm.setMessage.
    */
   public static final   String[] data={"Do You want to\rEnable Sound?","Do you really want\rto exit?",
       "Developed By:\rExample Games Studio, India\rApplication Name:\rCOLOR FREE\rVersion No.: 1.0",
       "Color Free is a very interesting game designed for every one who enjoys Balance games.\rThe Ball can cross same color line otherwise ball will be blast.\rThe ball has to go through all the shape in order to complete the level.\rGame Controls:\r\rJump Ball : Press Key up or Num Key 2.",
       "Color Free is a very interesting game designed for every one who enjoys Balance games.\rThe Ball can cross same color line otherwise ball will be blast.\rThe ball has to go through all the shape in order to complete the level.\rGame Controls:\r\rJump Ball : Tap on Screen" };
}
