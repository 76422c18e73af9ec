/*
 * Runs a timed quiz round on a full-screen canvas: a question picture drops down the screen, and
 * the player picks one of four labelled answers by keys or touch. Each correct pick adds 100
 * points, and after 26 drops state 3 shows the final score. A java.util.Timer fires cbTimer every
 * 15 ms, which calls fall_Char only while the static isTimerRunning flag is set; paint sets that
 * flag and the back action clears it. loadImage builds each question and its distractor labels,
 * and the input handlers set state to 1 (right) or 2 (wrong), which fall_Char returns to 0 after a
 * sound and a one-second pause. Top and bottom banner ads arrive on background threads into static
 * fields that paint and pointerPressed read.
 */
package game;

import MovingBall.ApplicationMidlet;
import MovingBall.CommanFunctions;
import MovingBall.ConfigValue;
import MovingBall.MainCanvas;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import InneractiveSDK.IADView;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class cbCanvas extends Canvas implements AdsObserver, Runnable, PlayerListener {

    /**
     * blastImageB and blastImageW replace questionImage while state is 1 or 2, and backgroundImage
     * is rescaled to the full screen on every loadImage call.
     */
    private Image questionImage, blastImageB, backImage, blastImageW, backgroundImage;
    private Timer timer;
    private cbTimer timerTask;
    /**
     * Indexed by questionNumber, which genrateQuestion keeps in 0 to 7, so only the first eight
     * paths are ever loaded here.
     */
    private String[] questionImagePaths = {"/images/a.png", "/images/b.png", "/images/c.png", "/images/D.png", "/images/E.png", "/images/F.png",
        "/images/G.png", "/images/H.png", "/images/I.png", "/images/J.png", "/images/K.png", "/images/L.png",
        "/images/M.png", "/images/N.png", "/images/O.png", "/images/P.png", "/images/Q.png", "/images/R.png",
        "/images/S.png", "/images/T.png", "/images/U.png", "/images/V.png", "/images/W.png", "/images/X.png",
        "/images/Y.png", "/images/z.png"};
    private String[] blastImagePaths = {"/blastimage/b.png", "/blastimage/w.png"};
    /**
     * Label shown for each questionNumber; loadImage reads from questionNumber - 3 up to
     * questionNumber + 3, which stays inside 0 to 7.
     */
    private char[] questionChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    private int questionNumber, imageX, imageY;
    /**
     * state drives paint and fall_Char: 0 means the question is falling, 1 answered right, 2
     * answered wrong, 3 round over.
     */
    private int screenWidth, screenHeight, state = 0, score;
    private int selectedIndex, imageHeight, imageWidth, fallCount;
    /**
     * Written only in the constructor; the answer checks use answerLabels and correctPos instead.
     */
    private int[] answerSlots = new int[4];
    private char[] answerLabels = new char[4];
    /**
     * lastQuestion starts at -1, so the first genrateQuestion accepts any value, while
     * lastAnswerPos starts at 0, so the first correct slot is never slot 0.
     */
    private int lastQuestion = -1, lastAnswerPos;
    private int correctPos;
    private Font smallFont;
    private Font bigFont;
    private int rowHeight = 30;  // height of the answer row
    private int rowMargin = 5;   // gap between the answer row and the bottom ad
    private Player player;
    private ApplicationMidlet app;
    /**
     * Part of the answer-row position rowY, so the row shifts when a bottom banner of a different
     * height arrives.
     */
    int bottomAddHeight;
    /**
     * Static, so ad threads and adsReceived can swap banners while paint reads them.
     */
    public static Image topAdd, bottomAdd;
    public static String topAddURL = "", bottomAddURL = "";
    private int minWidth = 176;
    public GetAds getAds = null;
    /**
     * cbTimer checks this before each fall_Char, so the animation starts only after the first
     * paint and stops on the back action.
     */
    public static boolean isTimerRunning = false;
    /**
     * Odd values send the next adsReceived banner to the top slot and even values to the bottom
     * slot.
     */
    private int adCounter = 1;
    /**
     * Last offset given to drawBottom, which pointerPressed reuses so the bottom-banner hit area
     * matches where it was drawn.
     */
    private static int bottomOffset;
    private Thread thread = new Thread();

    /**
     * The 15 ms timer is scheduled before any question exists, but fall_Char cannot run until
     * paint sets isTimerRunning.
     */
    public cbCanvas(ApplicationMidlet app) {
        this.app = app;
        this.setFullScreenMode(true);
        screenHeight = getHeight();
        screenWidth = getWidth();
        timer = new Timer();
        timerTask = new cbTimer(this);
        timer.schedule(timerTask, 0, 15);
        resetAnswers();
        // This questionNumber is replaced by loadImage, which picks the question actually shown.
        questionNumber = genrateQuestion();
        int ansPosition = randam(0, 3);
        answerSlots[ansPosition] = questionNumber;
        // Also loads backImage, which the width check below needs to be non-null.
        loadImage();
        smallFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        bigFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.SmIdint, screenWidth, screenHeight, ConfigValue.OnOffPath, this);
        try {
            // Screens 176 px wide or narrower get a 30 px tall back button and no placeholder
            // banners.
            if (screenWidth <= minWidth) {
                backImage = scale(backImage, backImage.getWidth(), 30);
            }
            if (screenWidth > minWidth) {
                int height;
                height = CommanFunctions.getPercentage(screenHeight, 10);
                // Caps banner height at 40 px on tall screens.
                if (height > 40) {
                    height = 40;
                }
                // Placeholder banners from resources, 40 px narrower than the screen, are shown
                // until real ads replace them.
                topAdd = Image.createImage("/templateRes/topadd.png");
                topAdd = scale(topAdd, screenWidth - 40, height);
                bottomAdd = Image.createImage("/templateRes/bottamad.png");
                bottomAdd = scale(bottomAdd, screenWidth - 40, height);
                bottomAddHeight = bottomAdd.getHeight();
            }
        } catch (IOException ex) {
        }
        loadAds();
        // reload the banners every 15 seconds
        new Thread(new Runnable() {
            public void run() {
                try {
                    for (;;) {
                        // An interrupt ends the loop, and refreshing then stops for good.
                        Thread.sleep(15 * 1000);
                        loadAds();
                    }
                } catch (InterruptedException iex) {
                    iex.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * When isRFWP matches pasString ignoring case, GetAds fetches one banner and delivers it
     * through adsReceived; otherwise a new thread makes two IADView requests, filling the top slot
     * and then the bottom slot directly.
     */
    private void loadAds() {
        if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
            getAds.getAdsBannerInThread(false);
        } else {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Vector adsParam = IADView.getBannerAdData(ApplicationMidlet.midlet);
                        if (adsParam != null) {
                            topAdd = (Image) adsParam.elementAt(0);
                            System.out.println("topAdd  " + topAdd.getHeight());
                            topAddURL = (String) adsParam.elementAt(1);
                        }
                        adsParam = IADView.getBannerAdData(ApplicationMidlet.midlet);
                        if (adsParam != null) {
                            bottomAdd = (Image) adsParam.elementAt(0);
                            bottomAddURL = (String) adsParam.elementAt(1);
                            // The new height moves the answer row on the next paint.
                            bottomAddHeight = bottomAdd.getHeight();
                        }
                    } catch (Exception ex) {
                    }
                }
            }).start();
        }
    }

    /**
     * Alternates slots: with adCounter starting at 1, the first banner goes on top, the second at
     * the bottom, the third on top again.
     */
    public void adsReceived(Vector adsParam) {
        try {
            System.out.println("adsReceived " + adsParam);
            if (adsParam != null && adsParam.size() >= 2) {
                if (adCounter % 2 != 0) {
                    topAdd = (Image) adsParam.elementAt(0);
                    topAddURL = (String) adsParam.elementAt(1);
                    System.out.println("topAddURL recive " + topAddURL);
                } else {
                    bottomAdd = (Image) adsParam.elementAt(0);
                    bottomAddURL = (String) adsParam.elementAt(1);
                    bottomAddHeight = bottomAdd.getHeight();
                    System.out.println("bottomAddURL recive " + bottomAddURL);
                }
            }
            repaint();
            // The count advances even when adsParam is null or too short, but an exception above
            // skips it, so a failed cast leaves the same slot for the next delivery.
            adCounter++;
        } catch (Exception ex) {
        }
    }

    public void adsReceivedError(int errorCode) {
    }

    /**
     * Clears all four slots to -1 and all labels to blanks before the first question.
     */
    private void resetAnswers() {
        for (int i = 0; i < 4; i++) {
            answerSlots[i] = -1;
            answerLabels[i] = ' ';
        }
    }

    /**
     * Draws from 0 to 7 and retries by recursion until the value differs from the previous
     * question, so the same picture never falls twice in a row.
     */
    public int genrateQuestion() {
        int t = randam(0, 8);
        if (t != lastQuestion) {
            lastQuestion = t;
            return t;
        }
        return genrateQuestion();
    }

    /**
     * Same retry scheme over 0 to 3 for the slot that holds the correct label.
     */
    public int  genrateAnsPos() {
        int q = randam(0, 4);
        if (q != lastAnswerPos) {
            lastAnswerPos = q;
            return q;
        }
        return genrateAnsPos();
    }

    /**
     * Adds to s the absolute random int modulo l - s, so randam(0, 4) yields 0, 1, 2 or 3 and the
     * upper bound is never returned.
     */
    public static int randam(int s, int l) {
        Random r = new Random();
        l = l - s;
        s += Math.abs(r.nextInt()) % l;
        return s;
    }

    /**
     * Runs for each new question, both after an answer and after a missed drop; only the three
     * distractor slots are overwritten, so all four labels are always filled.
     */
    public void loadImage() {
        try {
            int ansPos;
            questionNumber = genrateQuestion();
            System.out.println("inum " + questionNumber);
            ansPos = genrateAnsPos();
            answerLabels[ansPos] = questionChars[questionNumber];
            // keyPressed and pointerPressed compare the chosen slot against correctPos.
            correctPos = ansPos;
            System.out.println("ansPos " + ansPos);
            // Distractors are the labels one to three places away, taken above when questionNumber
            // is under 5 and below otherwise; for example, questionNumber 6 with ansPos 2 gives
            // the labels '5', '4', '7', '6'.
            if (ansPos == 0) {
                if (questionNumber < 5) {
                    answerLabels[1] = questionChars[questionNumber + 3];
                    answerLabels[2] = questionChars[questionNumber + 2];
                    answerLabels[3] = questionChars[questionNumber + 1];
                } else {
                    answerLabels[1] = questionChars[questionNumber - 2];
                    answerLabels[2] = questionChars[questionNumber - 3];
                    answerLabels[3] = questionChars[questionNumber - 1];
                }
            } else if (ansPos == 1) {
                if (questionNumber < 5) {
                    answerLabels[0] = questionChars[questionNumber + 3];
                    answerLabels[2] = questionChars[questionNumber + 2];
                    answerLabels[3] = questionChars[questionNumber + 1];
                } else {
                    answerLabels[0] = questionChars[questionNumber - 2];
                    answerLabels[2] = questionChars[questionNumber - 3];
                    answerLabels[3] = questionChars[questionNumber - 1];
                }
            } else if (ansPos == 2) {
                if (questionNumber < 5) {
                    answerLabels[0] = questionChars[questionNumber + 3];
                    answerLabels[1] = questionChars[questionNumber + 2];
                    answerLabels[3] = questionChars[questionNumber + 1];
                } else {
                    answerLabels[0] = questionChars[questionNumber - 2];
                    answerLabels[1] = questionChars[questionNumber - 3];
                    answerLabels[3] = questionChars[questionNumber - 1];
                }
            } else if (ansPos == 3) {
                if (questionNumber < 5) {
                    answerLabels[0] = questionChars[questionNumber + 3];
                    answerLabels[1] = questionChars[questionNumber + 2];
                    answerLabels[2] = questionChars[questionNumber + 1];
                } else {
                    answerLabels[0] = questionChars[questionNumber - 2];
                    answerLabels[1] = questionChars[questionNumber - 3];
                    answerLabels[2] = questionChars[questionNumber - 1];
                }
            }
            // backImage is loaded once and kept, so the constructor's resize for narrow screens is
            // not undone by later calls.
            if (backImage == null) {
                backImage = Image.createImage("/templateRes/back.png");
            }
            blastImageB = Image.createImage(blastImagePaths[0]);
            blastImageW = Image.createImage(blastImagePaths[1]);
            questionImage = Image.createImage(questionImagePaths[questionNumber]);
            backgroundImage = Image.createImage("/templateRes/ABCD_Game_Background.png");
            backgroundImage = scale(backgroundImage, screenWidth, screenHeight);
            // The picture's size limits how far it falls and where it wraps sideways in fall_Char.
            imageHeight = questionImage.getHeight();
            imageWidth = questionImage.getWidth();
        } catch (Exception e) {
            // A failed load keeps the previous images and sizes in use.
            e.printStackTrace();
        }

    }

    protected void paint(Graphics g) {
        isTimerRunning = true;
        // For example, a 320 px screen with a 32 px bottom banner puts the answer row at y 253.
        int rowY = screenHeight - (bottomAddHeight + rowHeight + rowMargin);
        g.drawImage(backgroundImage, 0, 0, 0);
        g.setColor(0x000000);
        g.setFont(bigFont);
        // The score sits flush right, just below the top banner.
        g.drawString("score " + score, screenWidth, topAdd != null ? topAdd.getHeight() : 0, Graphics.TOP | Graphics.RIGHT);
        g.setFont(smallFont);
        if (MainCanvas.isTouchEnable) {
            // Touch layout: boxes 22% wide, stepping 23% from x = 5%; on a 240 px screen they
            // start at x 12, 67, 122 and 177, the same rectangles that pointerPressed tests.
            int labelX = (screenWidth * 5) / 100;
            g.setColor(0x666666);
            g.fillRect(0, rowY - 10, screenWidth, rowHeight + 10);
            for (int i = 0; i < 4; i++) {
                g.setColor(0x000000);
                g.fillRect(labelX, rowY - 8, (screenWidth * 22) / 100, rowHeight + 6);
                g.setColor(0xFFFFFF);
                g.drawString("" + answerLabels[i], labelX + (screenWidth * 11) / 100, rowY, Graphics.TOP | Graphics.HCENTER);
                labelX += (screenWidth * 23) / 100;
            }
        } else {
            g.setColor(0x666666);
            g.fillRect(0, rowY, screenWidth, rowHeight);
            // Key layout: boxes 16% wide (screenWidth << 4 / 100), stepping 20% from x = 12%, with
            // the selected box in highlight colours; a 240 px screen gives x 28, 76, 124 and 172.
            int labelX = (screenWidth * 12) / 100;
            for (int i = 0; i < 4; i++) {
                if (selectedIndex == i) {
                    g.setColor(0xCC99CC);
                    g.fillRect(labelX, rowY + 2, (screenWidth << 4) / 100, rowHeight - 4);
                    g.setColor(0x660066);
                    g.drawString("" + answerLabels[i], labelX + ((screenWidth << 3) / 100), rowY + 5, Graphics.TOP | Graphics.HCENTER);
                    labelX += (screenWidth * 20) / 100;
                } else {
                    g.setColor(0x000000);
                    g.fillRect(labelX, rowY + 2, (screenWidth << 4) / 100, rowHeight - 4);
                    g.setColor(0xFFFFFF);
                    g.drawString("" + answerLabels[i], labelX + ((screenWidth << 3) / 100), rowY + 5, Graphics.TOP | Graphics.HCENTER);
                    labelX += (screenWidth * 20) / 100;
                }
            }
        }
        if (state == 0) {
            g.drawImage(questionImage, imageX, imageY, 0);
        } else if (state == 1) {
            g.drawImage(blastImageB, imageX, imageY, 0);
        } else if (state == 2) {
            g.drawImage(blastImageW, imageX, imageY, 0);
        }

        // Redrawing the background hides the row and picture; 2600 equals 26 drops at 100 points
        // each.
        if (state == 3) {
            g.drawImage(backgroundImage, 0, 0, 0);
            g.setColor(0x660066);
            g.setFont(bigFont);
            g.drawString("Total score:2600", 50, screenWidth / 4, 0);
            g.drawString("Your score is:" + score, 50, screenWidth / 2, 0);
            if (!MainCanvas.isTouchEnable) {
                g.drawString("Back", screenWidth, rowY, Graphics.RIGHT | Graphics.BOTTOM);
            }
        }
        // Banners and the touch back button are drawn last, so they stay on top in every state.
        if (topAdd != null) {
            g.drawImage(topAdd, screenWidth / 2, 1, Graphics.TOP | Graphics.HCENTER);
        }
        drawBottom(g, 0);
        if (MainCanvas.isTouchEnable) {
            g.drawImage(backImage, screenWidth, screenHeight, Graphics.RIGHT | Graphics.BOTTOM);
        }
    }

    public void drawBottom(Graphics g, int offset) {
        // Anchors the bottom banner's lower edge offset pixels above the screen bottom and records
        // offset for pointerPressed.
        bottomOffset = offset;
        if (bottomAdd != null) {
            g.drawImage(bottomAdd, screenWidth / 2, screenHeight - offset, Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    /**
     * Runs on the timer thread every 15 ms while isTimerRunning is set, so the picture falls 1 px
     * per tick.
     */
    public void fall_Char() {

        check();
        int rowY = screenHeight - (bottomAddHeight + rowHeight + rowMargin);
        if (state == 0) {
            // Reaching the answer row unanswered counts as a drop with no points and brings in the
            // next question.
            if (imageY < (rowY - imageHeight)) {
                imageY += 1;
            } else {
                // Each new drop starts 30 px further right and wraps to x 0 once the picture would
                // pass the right edge.
                if (imageX < (screenWidth - imageWidth)) {
                    imageX += 30;
                } else {
                    imageX = 0;
                }
                imageY = 0;
                loadImage();
                fallCount++;
            }
        } else if (state == 1) {
            // stop() sleeps the timer thread for one second after the sound starts, so the blast
            // picture stays on screen that long before the next drop.
            stopSound();
            play();
            stop();
            // Only the right-answer branch adds points; the input handler has already replaced the
            // question through loadImage.
            score = score + 100;
            imageY = 0;
            state = 0;
            if (imageX < (screenWidth - imageWidth)) {
                imageX += 30;
            } else {
                imageX = 0;
            }
            fallCount++;
        } else if (state == 2) {
            stopSound();
            play();
            stop();
            imageY = 0;
            state = 0;
            if (imageX < (screenWidth - imageWidth)) {
                imageX += 30;
            } else {
                imageX = 0;
            }
            fallCount++;
        }
        repaint();
    }

    public void check() {
        // After 26 drops of any outcome the round ends; fall_Char then only repaints, since state
        // 3 matches none of its branches.
        if (fallCount >= 26) {
            state = 3;
            repaint();
        }
    }

    public void play() {
        try {
            // Each call opens a new MIDI player from the resource; fall_Char calls stopSound
            // first, so only one player is held at a time.
            player = Manager.createPlayer(getClass().getResourceAsStream("/sound/event.mid"), "audio/midi");
            player.start();
            player.addPlayerListener(this);
            player.realize();
        } catch (Exception e) {
            System.out.println("error in play");
        }
    }

    public void stopSound() {
        try {
            if (player != null) {
                player.stop();
                player.close();
                player = null;
            }
        } catch (Exception ex) {
            System.out.println("stop ex==> " + ex);
        }
    }

    public void playerUpdate(Player play, String event, Object eventData) {

        if (event.equals(PlayerListener.STARTED)) {
        } else if (event.equals(PlayerListener.STOPPED)) {
        } else if (event.equals(PlayerListener.END_OF_MEDIA)) {
        }
    }

    public void keyPressed(int keyCode) {
        // -4 and -3 move the highlight right and left within 0 to 3; -5 answers only while a
        // question is falling.
        if (keyCode == -4) {
            if (selectedIndex < 3) {
                selectedIndex++;
            }
        } else if (keyCode == -3) {
            if (selectedIndex > 0) {
                selectedIndex--;
            }
        } else if (keyCode == -5 && state == 0) {
            if (selectedIndex == correctPos) {
                state = 1;
                loadImage();
                repaint();
            } else {
                state = 2;
                loadImage();
                repaint();
            }
        }
        // -7 returns to the main canvas and halts the animation; if the round is over, it first
        // resets score, counters and position so the next visit starts fresh.
        if (keyCode == -7) {
            if (state == 3) {
                state = 0;
                score = 0;
                selectedIndex = 0;
                imageHeight = questionImage.getHeight();
                // imageWidth stays 0 until the next loadImage measures the picture.
                imageWidth = 0;
                fallCount = 0;
                imageX = 0;
                imageY = 0;
            }
            isTimerRunning = false;
            app.callMainCanvas();
        }
    }

    /**
     * Hit boxes repeat the touch layout from paint and are tested only in state 0; a hit returns
     * at once, which skips the banner and back checks below.
     */
    protected void pointerPressed(int x, int y) {
        int labelX = (screenWidth * 5) / 100;
        int rowY = screenHeight - (bottomAddHeight + rowHeight + rowMargin);
        int boxWidth = (screenWidth * 22) / 100;
        for (int i = 0; i < 4; i++) {
            if (state == 0 && x > labelX && x < labelX + boxWidth && y > rowY - 8 && y < rowY + rowHeight - 4) {
                if (correctPos == i) {
                    state = 1;
                    loadImage();
                    repaint();
                    return;
                } else {
                    state = 2;
                    loadImage();
                    repaint();
                    return;
                }
            }
            labelX += (screenWidth * 23) / 100;
        }
        if (topAdd != null && y > 1 && y < topAdd.getHeight() && x > (screenWidth / 2) - (topAdd.getWidth() / 2) && x < (screenWidth / 2) + (topAdd.getWidth() / 2)) {
            ApplicationMidlet.midlet.iOpenUrl(topAddURL);
        }
        // The bottom banner's hit area leaves out the back button's column, so taps there reach
        // the back action instead.
        if (bottomAdd != null && y > (screenHeight - (bottomAdd.getHeight() + bottomOffset)) && y < (screenHeight - bottomOffset) && x < (screenWidth - backImage.getWidth())) {
            ApplicationMidlet.midlet.iOpenUrl(bottomAddURL);
        }
        // A tap in the back button's corner acts like key -7.
        if (x > (screenWidth - backImage.getWidth()) && y > (screenHeight - backImage.getHeight())) {
            keyPressed(-7);
        }
    }

    /**
     * Nearest-neighbour resize: each target pixel copies source pixel (x * sourceWidth /
     * targetWidth, y * sourceHeight / targetHeight), so shrinking a 100 px width to 50 maps target
     * x 10 to source x 20.
     */
    public static Image scale(Image source, int targetWidth, int targetHeight) {

        Image image = source;
        try {
            int sourceWidth = source.getWidth();
            int sourceHeight = source.getHeight();
            int[] sourcePixels = new int[sourceWidth * sourceHeight];
            source.getRGB(sourcePixels, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
            int[] targetPixels = new int[targetWidth * targetHeight];
            for (int y = 0; y < targetHeight; y++) {
                int targetRow = y * targetWidth;
                int sourceRow = (y * sourceHeight / targetHeight) * sourceWidth;
                for (int x = 0; x < targetWidth; x++) {
                    targetPixels[targetRow + x] = sourcePixels[sourceRow + (x * sourceWidth / targetWidth)];
                }
            }
            // Passing true keeps the alpha channel; if any Exception or Error is thrown, the
            // source image is returned unchanged.
            image = Image.createRGBImage(targetPixels, targetWidth, targetHeight, true);
        } catch (Exception ex) {
        } catch (java.lang.Error e) {
        }
        return image;
    }

    public void run() {
        thread.start();
    }

    /**
     * Blocks the calling thread for one second; fall_Char uses this as the pause after each
     * answer.
     */
    public void stop() {
        try {
            Thread.sleep(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
