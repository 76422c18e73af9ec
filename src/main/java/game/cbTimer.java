/*
 * Timer task that advances the cbCanvas animation on each tick, only while cbCanvas.isTimerRunning
 * is set.
 */
package game;

import java.util.TimerTask;

public class cbTimer extends TimerTask {
    private cbCanvas canvas;
    public cbTimer(cbCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        if (cbCanvas.isTimerRunning) {
            canvas.fall_Char();
        }

    }
}
