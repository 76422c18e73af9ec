package MovingBall;

import game.cbCanvas;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The program's start: shows the main screen, and from there the one game screen.
 */
public class ApplicationMidlet extends MIDlet {

    public static ApplicationMidlet midlet;
    /**
     * Ads come through GetAds when isRFWP (the application property) equals pasString, and
     * through IADView otherwise.
     */
    public static String isRFWP, pasString = "true";
    private MainCanvas mainCanvas;
    private cbCanvas gameCanvas;

    public void startApp() {
        if (midlet == null) {
            midlet = this;
            isRFWP = getAppProperty("isRFWP");
            if (isRFWP == null) {
                isRFWP = "false";
            }
            mainCanvas = new MainCanvas(this);
            callMainCanvas();
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void callMainCanvas() {
        Display.getDisplay(this).setCurrent(mainCanvas);
    }

    /**
     * Builds the game screen once; cbCanvas starts its timer and ad thread in its constructor.
     */
    public void callGameCanvas() {
        if (gameCanvas == null) {
            gameCanvas = new cbCanvas(this);
        }
        Display.getDisplay(this).setCurrent(gameCanvas);
    }

    public void iOpenUrl(String url) {
        try {
            platformRequest(url);
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
}
