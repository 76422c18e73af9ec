/*
 * Stand-in for the SM ads library (no ad service is reached): each request hands the observer,
 * on a thread of its own, a blank banner sized from the screen and a link on this machine.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

    private int smId, width, height;
    private AdsObserver observer;

    public GetAds(MIDlet midlet, int smId, int width, int height, String onOffPath, AdsObserver observer) {
        this.smId = smId;
        this.width = width;
        this.height = height;
        this.observer = observer;
    }

    public void getAdsBannerInThread(boolean unused) {
        new Thread(new Runnable() {
            public void run() {
                Vector adsParam = new Vector();
                adsParam.addElement(Image.createImage(width, height / 8));
                adsParam.addElement("http://localhost/ads?id=" + smId);
                observer.adsReceived(adsParam);
            }
        }).start();
    }
}
