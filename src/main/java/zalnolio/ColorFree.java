/*
 * Runs the game as a MIDlet. The constructor puts a BaseCanvas on screen. Pausing only sets a flag
 * on the canvas, while destroying saves progress and stops music before exit. Background music is
 * driven by sound_play and sound_stop, which share the player, the last requested track number in
 * soundcheck, and the bSound and soundPlaying flags. A track change first calls sound_stop, and no
 * tune is created unless bSound has been set.
 */
package zalnolio;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class ColorFree extends MIDlet{

    boolean soundState;
    /**
     * Last track number passed to sound_play. It starts at 0, so the first call runs sound_stop,
     * which does nothing while player is null.
     */
    int soundcheck;
    boolean soundOnTouchOff = false;
    BaseCanvas canvas;
    Player player;
    /**
     * Starts false and is set only from outside; while false, sound_play just records the track
     * number.
     */
    boolean bSound = false;
    /**
     * Set after a successful start and cleared only by sound_stop, so repeating a call with the
     * same track never restarts a tune, not even a one-shot tune that has already ended.
     */
    boolean soundPlaying = false;
    Thread thread;
    Display display;

    public ColorFree() {
            soundState = false;
            display = Display.getDisplay(this);
            canvas = new BaseCanvas(this);
            display.setCurrent(canvas);
    }

    public Display getDisplay() {
        return display;
    }

    public void startApp() {
    }

    public void pauseApp() {
        canvas.appPaused=true;
    }

    public void destroyApp(boolean unconditional) {        
        // Progress is written before the player is released and the MIDlet reports itself
        // destroyed.
        canvas.savedata.saveParamsToDB();
        canvas.savedata=null;
        sound_stop();
        notifyDestroyed();
    }

    //Sound Control Methods
    public void sound_play(int trackNo) {

        // Example: track 3 is playing when sound_play(7) arrives. Since 3 differs from 7, the
        // welcome player is stopped, soundcheck becomes 7 and soundPlaying is false again, so a
        // new player is built below.
        if (soundcheck != trackNo) {
            sound_stop();
            soundcheck = trackNo; 
        }

        if (!bSound || soundPlaying) {

        } else {
            // Tracks 2 to 6 and 8 share the looping welcome tune, 7 loops the play tune, and 9 and
            // 10 play once; any other number creates no new player.
            switch (trackNo) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                    try {
                        player = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/welcome.mid")), "audio/midi");
                        player.setLoopCount(-1);
                    } catch (IOException ex) {
                    } catch (MediaException ex) {
                    }
                    break;
                case 7:
                    try {
                        player = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/GamePlay.mid")), "audio/midi");
                        player.setLoopCount(-1);
                    } catch (IOException ex) {
                    } catch (MediaException ex) {
                    }
                    break;
                case 9:
                    try {
                        player = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/Game Over.mid")), "audio/midi");
                    } catch (IOException ex) {
                    } catch (MediaException ex) {
                    }
                    break;
                case 10:
                    try {
                        player = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/levelcomplete.mid")), "audio/midi");                        
                    } catch (IOException ex) {
                    } catch (MediaException ex) {
                    }
                    break;
            }
            try {
                if (player != null) {
                    // Blocks the calling thread for 750 ms before the tune begins.
                    Thread.sleep(750);
                    player.start();
                    soundPlaying = true;
                }
            } catch (InterruptedException ex) {
            } catch (MediaException ex) {
                // A player that won't start is closed, so that the next call makes a new one.
                player.close();
                player = null;
            }
        }
    }

    public void sound_stop() {
        // Acts only when a player exists, sound is enabled and a tune has been started.
        if (player != null && bSound && soundPlaying) {
            soundPlaying = false;
            try {
                // MicroEmulator closes a one-shot tune's player itself when the tune ends, and
                // stopping a closed player throws IllegalStateException.
                if (player.getState() != Player.CLOSED)
                    player.stop();
                player.deallocate();
                player.close();
                player = null;

            } catch (MediaException ex) {
                // On failure the alert is shown over the canvas, and the player is still closed
                // and dropped so the next sound_play builds a new one.
                Alert alert = new Alert("sorry for intrruption", " in stopSound", null, null);
                alert.setTimeout(Alert.FOREVER);
                System.out.println("error" + ex.getMessage());
                ex.printStackTrace();
                display.setCurrent(alert, canvas);
                player.close();
                player = null;
            }
        }
    }
}
