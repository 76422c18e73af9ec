/*
 * Stand-in for the Inneractive ads SDK (no ad service is reached): a blank banner and a link on
 * this machine.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

    public static Vector getBannerAdData(MIDlet midlet) {
        Vector adsParam = new Vector();
        adsParam.addElement(Image.createImage(200, 36));
        adsParam.addElement("http://localhost/iad");
        return adsParam;
    }
}
