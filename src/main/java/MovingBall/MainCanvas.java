/*
 * Paints the start page and passes control to ApplicationMidlet, which builds the game screen on
 * the first request and shows that same one on every later request.
 */
package MovingBall;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Main screen: "Play"; SELECT or a tap opens the game screen.
 */
public class MainCanvas extends Canvas {

    public static boolean isTouchEnable;
    private ApplicationMidlet app;

    public MainCanvas(ApplicationMidlet app) {
        this.app = app;
        this.setFullScreenMode(true);
        // Static, so other screens can read whether touch is available; it is set again whenever a
        // MainCanvas is built.
        isTouchEnable = hasPointerEvents();
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x660066);
        g.drawString("Play", getWidth() / 2, getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
    }

    protected void keyPressed(int keyCode) {
        // -5 is the key the tests press as SELECT; every other key is ignored.
        if (keyCode == -5) {
            app.callGameCanvas();
        }
    }

    protected void pointerPressed(int x, int y) {
        app.callGameCanvas();
    }
}
