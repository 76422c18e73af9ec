/*
 * Drives the running MIDlet through MicroEmulator's display access by pressing keys and tapping
 * points, and reads cbCanvas's private fields by reflection to check the game's state. All tests
 * share one emulator and one game screen. start launches the emulator once, openGame brings the
 * game screen back if a test left the main screen showing, and waitFor polls each condition every
 * 20 ms for up to 15 seconds. Tests run in name order, because the first one needs the banners as
 * first built, before later tests replace them with ads.
 */
package game;

import static org.junit.Assert.*;

import MovingBall.ApplicationMidlet;
import MovingBall.MainCanvas;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator, as the README's start command does, and plays it with keys
 * and taps. The start test runs first: it opens the game screen while the placeholder banners stand.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class cbCanvasTest {

    /**
     * The emulated screen size passed to Headless; the tap points and banner sizes below are
     * worked out from it.
     */
    private static final int WIDTH = 240, HEIGHT = 320;
    private static cbCanvas game;

    @BeforeClass
    public static void start() {
        // Guarded so that a second start in the same JVM reuses the running emulator instead of
        // launching another.
        if (ApplicationMidlet.midlet == null) {
            // The jad supplies application properties such as isRFWP, and the system class loader
            // lets the MIDlet's static fields be the ones this test reads and writes.
            Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "src/main/jad/ABCDGame.jad",
                "--resizableDevice", "" + WIDTH, "" + HEIGHT, "MovingBall.ApplicationMidlet"});
        }
    }

    @Test
    public void aStartShowsMainScreenThenGameFalls() throws Exception {
        waitFor(() -> current() instanceof MainCanvas);
        openGame();
        // Placeholder banner: 10% of 320 high, 40 px narrower than the screen.
        assertEquals(32, game.bottomAddHeight);
        assertEquals(WIDTH - 40, cbCanvas.bottomAdd.getWidth());
        // Recorded before waiting, so the next drop can be compared against them.
        int imageX = field("imageX"), fallCount = field("fallCount");
        // Waiting until imageY passes 20 makes sure the current drop has left its start, so a
        // later imageY below 20 proves that a new drop began.
        waitFor(() -> field("imageY") > 20);
        // A missed drop: the next one starts 30 px further right and counts.
        waitFor(() -> field("fallCount") == fallCount + 1);
        assertEquals(imageX + 30, field("imageX"));
        assertTrue(field("imageY") < 20);
    }

    @Test
    public void answerByKeysRightThenWrong() throws Exception {
        openGame();
        int score = field("score"), fallCount = field("fallCount");
        answerByKeys(true);
        // State 1 follows a right answer and state 2 a wrong one; both go back to 0 when the next
        // drop starts.
        waitFor(() -> field("state") == 1);
        waitFor(() -> field("state") == 0 && field("score") == score + 100);
        assertEquals(fallCount + 1, field("fallCount"));
        // player is expected to be set once a right answer has been handled.
        assertNotNull(get("player"));
        answerByKeys(false);
        waitFor(() -> field("state") == 2);
        waitFor(() -> field("state") == 0 && field("fallCount") == fallCount + 2);
        // A wrong answer leaves the score unchanged but still counts as a drop.
        assertEquals(score + 100, field("score"));
    }

    @Test
    public void answerByTapThenBackByTap() throws Exception {
        openGame();
        int score = field("score");
        readyToAnswer();
        int box = field("correctPos");
        // Taps near the middle of answer box correctPos, in the row 35 px above the bottom banner;
        // with 240 px and box 2, x is 12 + 2*55 + 26 = 148, and with a 32 px banner, y is 320 - 67
        // = 253.
        tap((WIDTH * 5) / 100 + box * ((WIDTH * 23) / 100) + (WIDTH * 11) / 100, HEIGHT - (game.bottomAddHeight + 35));
        waitFor(() -> field("state") == 1);
        waitFor(() -> field("score") == score + 100);
        // A tap in the bottom-right corner acts as back and also stops the game timer.
        tap(WIDTH - 2, HEIGHT - 2);
        waitFor(() -> current() instanceof MainCanvas);
        assertFalse(cbCanvas.isTimerRunning);
    }

    @Test
    public void bannersFromGetAdsFillTopThenBottom() throws Exception {
        openGame();
        // "true" equals pasString, so loadAds asks GetAds, and each call fills one banner slot.
        ApplicationMidlet.isRFWP = "true";
        for (int i = 0; i < 2; i++) {
            // An odd adCounter means the next load replaces the top banner, and an even one the
            // bottom; two rounds cover both slots.
            boolean topTurn = field("adCounter") % 2 != 0;
            Image top = cbCanvas.topAdd, bottom = cbCanvas.bottomAdd;
            loadAds();
            waitFor(() -> topTurn ? cbCanvas.topAdd != top : cbCanvas.bottomAdd != bottom);
            // The other banner must still be the same object, showing that one load fills only one
            // slot.
            assertSame(topTurn ? bottom : top, topTurn ? cbCanvas.bottomAdd : cbCanvas.topAdd);
        }
        // The answer row moves above the new bottom banner.
        assertEquals(cbCanvas.bottomAdd.getHeight(), game.bottomAddHeight);
    }

    @Test
    public void bannersFromIADViewFillBoth() throws Exception {
        openGame();
        Image top = cbCanvas.topAdd, bottom = cbCanvas.bottomAdd;
        // When isRFWP differs from pasString, loadAds goes through IADView, and a single call
        // fills both banners.
        ApplicationMidlet.isRFWP = "false";
        try {
            loadAds();
            waitFor(() -> cbCanvas.topAdd != top && cbCanvas.bottomAdd != bottom);
        } finally {
            // Restored in finally, so later tests use GetAds again even if the wait times out.
            ApplicationMidlet.isRFWP = "true";
        }
        assertEquals("http://localhost/iad", cbCanvas.bottomAddURL);
        assertEquals(cbCanvas.bottomAdd.getHeight(), game.bottomAddHeight);
    }

    @Test
    public void bannerTapOpensItsUrl() throws Exception {
        openGame();
        // The banner tap is detected through text printed to standard output naming the URL, so
        // output is captured here and restored in finally.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // A point 5 px below the top centre lies inside the top banner.
            tap(WIDTH / 2, 5);
            waitFor(() -> printed.toString().contains("following URL: " + cbCanvas.topAddURL));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void endOfRoundShowsScoreThenBackResetsRound() throws Exception {
        openGame();
        // 26 drops take a minute and a half: start near the end and let the game finish the round.
        Field fallCount = cbCanvas.class.getDeclaredField("fallCount");
        fallCount.setAccessible(true);
        // With 25 already counted, one more drop completes the 26 that end the round and bring
        // state 3.
        fallCount.setInt(game, 25);
        waitFor(() -> field("state") == 3);
        // -7 acts as back: it returns to the main screen and resets state, score and fallCount to
        // 0.
        key(-7);
        waitFor(() -> current() instanceof MainCanvas);
        assertEquals(0, field("state"));
        assertEquals(0, field("score"));
        assertEquals(0, field("fallCount"));
        // SELECT shows the same game instance again, because callGameCanvas builds it only once.
        key(-5);
        waitFor(() -> current() == game);
    }

    @Test
    public void loadImagePutsAnswerAndNeighboursWithoutRepeats() throws Exception {
        openGame();
        // Going back stops the timer, so loadImage runs only from this loop and no drop changes
        // the fields between calls.
        key(-7);
        waitFor(() -> current() instanceof MainCanvas);
        char[] chars = (char[]) get("questionChars");
        int lastQuestion = -1, lastPos = -1;
        for (int i = 0; i < 200; i++) {
            game.loadImage();
            int question = field("questionNumber"), pos = field("correctPos");
            // Over 200 calls, neither the question nor the answer position may repeat from one
            // call to the next.
            assertTrue(question != lastQuestion && pos != lastPos);
            char[] labels = (char[]) get("answerLabels");
            assertEquals(chars[question], labels[pos]);
            // The neighbours follow the answer for questions below 5 and come before it otherwise;
            // question 2 expects chars 3, 4 and 5, and question 7 expects 6, 5 and 4.
            int step = question < 5 ? 1 : -1;
            // Removing the answer's label leaves the labels of the other three boxes.
            String others = new String(labels).replace("" + labels[pos], "");
            for (int n = 1; n <= 3; n++) {
                assertTrue(others.indexOf(chars[question + n * step]) >= 0);
            }
            lastQuestion = question;
            lastPos = pos;
        }
    }

    @Test
    public void scaleToHalfWidthSamplesEverySecondColumn() {
        int[] source = new int[100];
        for (int x = 0; x < 100; x++) {
            // Each pixel is opaque with a blue value of 2x (at most 198), so every column has its
            // own colour.
            source[x] = 0xFF000000 | (x * 2);
        }
        // Halving the width should take source column 2x for output column x; output 10, for
        // example, must equal source 20.
        Image half = cbCanvas.scale(Image.createRGBImage(source, 100, 1, true), 50, 1);
        int[] scaled = new int[50];
        half.getRGB(scaled, 0, 50, 0, 0, 50, 1);
        for (int x = 0; x < 50; x++) {
            assertEquals(source[2 * x], scaled[x]);
        }
    }

    private static Displayable current() {
        return Display.getDisplay(ApplicationMidlet.midlet).getCurrent();
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(ApplicationMidlet.midlet).getDisplayAccess();
    }

    /**
     * The press and release go straight to the emulator's display, as key events from a device
     * would.
     */
    private static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    private static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    private static void openGame() throws Exception {
        // SELECT is pressed only when the game screen isn't already showing, so a running game
        // isn't disturbed.
        if (!(current() instanceof cbCanvas)) {
            key(-5);
            waitFor(() -> current() instanceof cbCanvas);
        }
        game = (cbCanvas) current();
        // The tests read moving fields, so they wait until the game timer runs.
        waitFor(() -> cbCanvas.isTimerRunning);
    }

    /**
     * Waits for a new drop high above the answer row, so the question can't change under the answer.
     */
    private static void readyToAnswer() throws Exception {
        // imageY below 60 in state 0 means the drop has just started.
        waitFor(() -> field("state") == 0 && field("imageY") < 60);
    }

    private static void answerByKeys(boolean right) throws Exception {
        readyToAnswer();
        // A wrong answer takes the box right of the correct one, wrapping round; correctPos 3
        // gives box 0.
        int box = (field("correctPos") + (right ? 0 : 1)) % 4;
        // Three LEFT presses bring the selection to the leftmost of the four boxes from any start,
        // and then box RIGHT presses reach the target.
        for (int i = 0; i < 3; i++) {
            key(-3);
        }
        for (int i = 0; i < box; i++) {
            key(-4);
        }
        key(-5);
    }

    private static void loadAds() throws Exception {
        // loadAds is private, so it is reached by reflection.
        Method loadAds = cbCanvas.class.getDeclaredMethod("loadAds");
        loadAds.setAccessible(true);
        loadAds.invoke(game);
    }

    private static Object get(String name) throws Exception {
        Field field = cbCanvas.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(game);
    }

    private static int field(String name) throws Exception {
        // Unboxes the field; it fails with a ClassCastException if the field doesn't hold an
        // Integer.
        return (Integer) get(name);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 15-second deadline; once it passes, the assert fails the test with "timed out" instead
        // of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
