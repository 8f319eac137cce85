/*
 * Drives the app under Robolectric from the home screen through the three brand lists to the
 * remote screen, checking each step by the intents that activities record rather than by real
 * navigation. The helpers open a list with chosen IR and ad-mode settings, type into its search
 * box, tap a row and check the extras of the started remote. Most tests loop over LISTS and
 * CATEGORIES, whose entries pair by index, and settings are written to shared preferences before
 * each list is built.
 */
package com.blogspot.landedor.lgdvdremote.remotecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blogspot.landedor.sonydvdremotecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteControlAppTest {

    private static final Class[] LISTS = {BluRayBrandsActivity.class, CameraBrandsActivity.class,
            HdmiSwitchBrandsActivity.class};
    private static final String[] CATEGORIES = {"BluRayPlayers", "Camera", "HDMISwitch"};

    private static ActivityController<? extends Activity> open(Class list, boolean ir, int adMode) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so both settings are stored before the list below is built;
        // apply could still be pending.
        app.getSharedPreferences("IrC", Context.MODE_PRIVATE).edit().putBoolean("nmmber", ir).commit();
        app.getSharedPreferences("Ads", Context.MODE_PRIVATE).edit().putInt("nmmber", adMode).commit();
        return Robolectric.buildActivity(list).setup();
    }

    private static ListView rows(Activity list) {
        return (ListView) list.findViewById(R.id.list_product);
    }

    private static String row(Activity list, int position) {
        return ((ProductItem) rows(list).getAdapter().getItem(position)).getName();
    }

    /** Types into the search box and waits for the filter's thread and its result. */
    private static void type(Activity list, String text) {
        ((EditText) list.findViewById(R.id.etSearch)).setText(text);
        // Idles every looper so the filtering that the text change asks for runs off the main
        // thread, then idles the main looper so its result is published and the adapter's count
        // changes.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent tap(Activity list, int position) {
        ListView lv = rows(list);
        // getItemId returns the position, so the position is passed again as the id; a freshly
        // built row stands in for the clicked view.
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        // Consumes the recorded intent; it is null if the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    private static void assertRemote(Intent started, String brand, String category) {
        assertEquals(RemoteControlActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(brand, started.getStringExtra("STRING_I_NEED"));
        assertEquals(category, started.getStringExtra("STRING_I_NEED_FOR_DEVICES"));
    }

    @Test
    public void launcherOpensHomeWhichStoresIrFlagAndAdMode() throws Exception {
        // With the feature on, a stored true can be told apart from getBoolean's default of false.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CONSUMER_IR, true);
        // launch resolves the activity that the manifest names as launcher, so this also checks
        // that home is the entry point.
        Activity home = StartApp.launch();

        assertTrue(home instanceof HomeActivity);
        assertTrue(home.getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false));
        // getInt's default of 0 differs from the expected 2, so a missing write fails here.
        assertEquals(2, home.getSharedPreferences("Ads", Context.MODE_PRIVATE).getInt("nmmber", 0));
    }

    @Test
    public void homeOpensEachBrandListInCodeOrder() throws Exception {
        Activity home = StartApp.launch();
        int[] buttons = {R.id.btn_bluray, R.id.btn_camera, R.id.btn_hdmi};
        int[] counts = {77, 12, 5};
        String[][] firstAndLast = {{"Philips", "Yamaha"}, {"Aigo", "Sony"}, {"Kinivo", "Sabrent"}};
        for (int i = 0; i < LISTS.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(LISTS[i].getName(), started.getComponent().getClassName());

            // Building the list from the intent that home sent gives it exactly what a real tap
            // would.
            Activity list = (Activity) Robolectric.buildActivity(LISTS[i], started).setup().get();
            assertEquals(counts[i], rows(list).getAdapter().getCount());
            assertEquals(firstAndLast[i][0], row(list, 0));
            // The last row is at count minus one, for example position 76 of 77 is "Yamaha".
            assertEquals(firstAndLast[i][1], row(list, counts[i] - 1));
        }
    }

    @Test
    public void searchNarrowsIgnoringCaseKeepsOrderAndClearingShowsAll() {
        Activity list = open(BluRayBrandsActivity.class, false, 0).get();

        type(list, "PLAY");
        // "PLAY" is lowercased to "play", which both Playstation names contain, and they stay in
        // list order.
        assertEquals(2, rows(list).getAdapter().getCount());
        assertEquals("Playstation", row(list, 0));
        assertEquals("Playstation 3", row(list, 1));

        type(list, "zzz");
        assertEquals(0, rows(list).getAdapter().getCount());

        // Every name contains the empty string, so clearing the box brings back all 77 rows.
        type(list, "");
        assertEquals(77, rows(list).getAdapter().getCount());
        assertEquals("Philips", row(list, 0));
    }

    @Test
    public void tapStartsRemoteOnEachBranchIncludingNoAds() {
        String[] firstBrands = {"Philips", "Aigo", "Kinivo"};
        // {IR on, ad mode}; mode 0 (none stored) and 3 show no ads
        Object[][] branches = {{false, 1}, {false, 2}, {false, 3}, {false, 0},
                {true, 1}, {true, 2}, {true, 3}, {true, 0}};
        // Three lists times eight branches gives 24 launches; in mode 1 with IR on,
        // PlainAds.Interstitial runs its close callback inside show, so the remote start is
        // recorded before tap returns.
        for (int i = 0; i < LISTS.length; i++) {
            for (Object[] branch : branches) {
                Activity list = open(LISTS[i], (Boolean) branch[0], (Integer) branch[1]).get();
                assertRemote(tap(list, 0), firstBrands[i], CATEGORIES[i]);
            }
        }
    }

    @Test
    public void tapInFilteredListFindsTheShownBrand() {
        String[] typed = {"SON", "o", "r"};
        String[] secondShown = {"Sony", "Canon", "Rocketfish"};
        for (int i = 0; i < LISTS.length; i++) {
            Activity list = open(LISTS[i], false, 3).get();
            type(list, typed[i]);
            // Position 1 is counted in the filtered rows, so the expected brand is the second
            // shown match, not the second brand of the full list.
            assertRemote(tap(list, 1), secondShown[i], CATEGORIES[i]);
        }
    }

    @Test
    public void bannerShowsInModeTwoAndIsReleasedOnLeaving() {
        for (Class listClass : LISTS) {
            ActivityController<? extends Activity> controller = open(listClass, false, 2);
            // The container is kept so it can still be checked after the activity is destroyed.
            ViewGroup ad = (ViewGroup) controller.get().findViewById(R.id.getView);
            assertEquals(1, ad.getChildCount());
            assertEquals("Ad", ((TextView) ad.getChildAt(0)).getText().toString());

            controller.pause().stop().destroy();
            // The banner box must be taken back out when the list is left.
            assertEquals(0, ad.getChildCount());
        }
    }

    @Test
    public void backFromEachListOpensHome() {
        for (Class listClass : LISTS) {
            Activity list = open(listClass, false, 0).get();
            list.onBackPressed();
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void remoteScreenShowsTappedBrandAndCategory() {
        // Position 2 of the camera list is expected to be "Canon", here with IR on and ad mode 1.
        Intent started = tap(open(CameraBrandsActivity.class, true, 1).get(), 2);
        Activity remote = Robolectric.buildActivity(RemoteControlActivity.class, started).setup().get();
        String shown = ((TextView) remote.findViewById(R.id.txt_remote)).getText().toString();
        // Checks only that both words appear, so a change in the remote_for wording keeps this
        // passing; the shown text is the failure message.
        assertTrue(shown, shown.contains("Canon") && shown.contains("Camera"));
    }
}
