package com.blogspot.landedor.lgdvdremote.remotecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here: opens the launcher activity that the manifest
 * names and prints the texts its screen shows. Not part of the plain test run; the README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Shared with RemoteControlAppTest; launches whatever launcher activity the manifest names.
     */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher, which then fails on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity home = launch();
        print(home.getWindow().getDecorView());
    }

    /**
     * Depth first, in child order; buttons and edit boxes print too, being TextViews.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
