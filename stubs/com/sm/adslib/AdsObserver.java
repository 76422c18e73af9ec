/*
 * Stand-in for the SM ads library (no ad service is reached): what gets the banners that GetAds
 * delivers.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

    void adsReceived(Vector adsParam);

    void adsReceivedError(int errorCode);
}
