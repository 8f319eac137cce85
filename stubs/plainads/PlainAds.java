/*
 * Stand-in for the ad network that the app's BannerAdHelper and InterstitialAdHelper show ads
 * from. The network is not rebuilt and nothing here touches a network: a banner is a plain solid
 * box with the word "Ad", and an interstitial loads at once and, when shown, reports that it
 * closed.
 */
package plainads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlainAds {

    private PlainAds() {
    }

    /** A banner: a solid amber box with the word "Ad" in black. */
    public static class Banner {

        private TextView box;

        public Banner(Context context) {
            box = new TextView(context);
            box.setText("Ad");
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(0xFFFFC107);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 32, 0, 32);
        }

        /** The box to put on screen; null once the banner is destroyed. */
        public View getView() {
            return box;
        }

        public void destroy() {
            box = null;
        }
    }

    /** A full-screen ad that loads at once and closes as soon as it is shown. */
    public static class Interstitial {

        private boolean loaded;
        private Runnable onClosed;

        public void load() {
            loaded = true;
        }

        public void setOnClosed(Runnable onClosed) {
            this.onClosed = onClosed;
        }

        /** Shows the loaded ad once, which then closes at once; an ad not loaded does not show. */
        public void show() {
            if (loaded) {
                loaded = false;
                onClosed.run();
            }
        }
    }
}
