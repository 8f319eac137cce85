/*
 * Shows a searchable list of Blu-ray player brands and, when one is tapped, opens
 * RemoteControlActivity for that brand, either directly or through an ad helper. onCreate reads
 * the IrC flag, lets setupAds pick an ad mode from the Ads preferences and build at most one
 * helper, then builds the brand list and hands it to setupList. Typing in the search box filters
 * the adapter. A tap maps the visible row back to a ProductItem by its name and routes the launch
 * by irEnabled and adMode, tagging it with the category "BluRayPlayers". onDestroy releases the
 * banner helper when mode 2 created one, and Back returns to HomeActivity.
 */
package com.blogspot.landedor.lgdvdremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blogspot.landedor.sonydvdremotecontrol.R;

import java.util.ArrayList;

public class BluRayBrandsActivity extends AppCompatActivity {

    public static int counter = 0;
    /**
     * Brand list in insertion order. The click handler indexes it by list position and, if the
     * names differ, scans forward from there for the first entry whose name matches the tapped
     * row.
     */
    ArrayList<ProductItem> products;
    /**
     * Built once in setupList over products. The search watcher and the click listener both use
     * this same instance.
     */
    ProductAdapter adapter;
    /**
     * Read once in onCreate from the IrC preferences with default false, so it is never null when
     * it is unboxed in setupAds or in the click handler.
     */
    Boolean irEnabled;
    Boolean itemClicked = false;
    /**
     * adMode copies adSetting in setupAds. It is 0 when the Ads key is absent or stored as 0, and
     * otherwise the stored number. Only 1 and 2 create a helper.
     */
    int adMode, adSetting;
    /**
     * Created only in setupAds when irEnabled is true and adMode is 1, and null otherwise.
     */
    InterstitialAdHelper interstitialAd;
    /**
     * Created in setupAds whenever adMode is 2, with IR on or off. onDestroy releases it.
     */
    BannerAdHelper bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // Must run before setupAds, which branches on irEnabled to decide which helper to build.
        irEnabled = getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);
        // Runs before the list exists. It needs only irEnabled and the layout set above, which
        // holds the getView ad slot.
        setupAds();
        products = new ArrayList<ProductItem>();

        // Every entry maps to RemoteControlActivity, so the brand name sent as an extra is what
        // tells the remotes apart.
        products.add(new ProductItem("Philips", RemoteControlActivity.class));
        products.add(new ProductItem("Panasonic", RemoteControlActivity.class));
        products.add(new ProductItem("Samsung", RemoteControlActivity.class));
        products.add(new ProductItem("Sony", RemoteControlActivity.class));
        products.add(new ProductItem("Sharp", RemoteControlActivity.class));
        products.add(new ProductItem("LG", RemoteControlActivity.class));
        products.add(new ProductItem("Toshiba", RemoteControlActivity.class));
        products.add(new ProductItem("Vizio", RemoteControlActivity.class));
        products.add(new ProductItem("Magnavox", RemoteControlActivity.class));
        products.add(new ProductItem("Insignia", RemoteControlActivity.class));
        products.add(new ProductItem("Sanyo", RemoteControlActivity.class));
        products.add(new ProductItem("RCA", RemoteControlActivity.class));
        products.add(new ProductItem("Mitsubishi", RemoteControlActivity.class));
        products.add(new ProductItem("Haier", RemoteControlActivity.class));
        products.add(new ProductItem("TCL", RemoteControlActivity.class));
        products.add(new ProductItem("3D lab", RemoteControlActivity.class));
        products.add(new ProductItem("Acoustic Research", RemoteControlActivity.class));
        products.add(new ProductItem("Admiral", RemoteControlActivity.class));
        products.add(new ProductItem("Aiwa", RemoteControlActivity.class));
        products.add(new ProductItem("Allegro", RemoteControlActivity.class));
        products.add(new ProductItem("AMTC", RemoteControlActivity.class));
        products.add(new ProductItem("Apex", RemoteControlActivity.class));
        products.add(new ProductItem("Audiosonic", RemoteControlActivity.class));
        products.add(new ProductItem("AWA", RemoteControlActivity.class));
        products.add(new ProductItem("BenQ", RemoteControlActivity.class));
        products.add(new ProductItem("Broksonic", RemoteControlActivity.class));
        products.add(new ProductItem("Cambridge Audio", RemoteControlActivity.class));
        products.add(new ProductItem("Citizen", RemoteControlActivity.class));
        products.add(new ProductItem("Coby", RemoteControlActivity.class));
        products.add(new ProductItem("Curtis Mathes", RemoteControlActivity.class));
        products.add(new ProductItem("Denon", RemoteControlActivity.class));
        products.add(new ProductItem("Digix Media", RemoteControlActivity.class));
        products.add(new ProductItem("Dune", RemoteControlActivity.class));
        products.add(new ProductItem("DX", RemoteControlActivity.class));
        products.add(new ProductItem("Element", RemoteControlActivity.class));
        products.add(new ProductItem("Funai", RemoteControlActivity.class));
        products.add(new ProductItem("Gateway", RemoteControlActivity.class));
        products.add(new ProductItem("Harman Kardon", RemoteControlActivity.class));
        products.add(new ProductItem("Hewlett Packard", RemoteControlActivity.class));
        products.add(new ProductItem("Hitachi", RemoteControlActivity.class));
        products.add(new ProductItem("ILO", RemoteControlActivity.class));
        products.add(new ProductItem("Integra", RemoteControlActivity.class));
        products.add(new ProductItem("Jensen", RemoteControlActivity.class));
        products.add(new ProductItem("JVC", RemoteControlActivity.class));
        products.add(new ProductItem("Kogan", RemoteControlActivity.class));
        products.add(new ProductItem("Lexicon", RemoteControlActivity.class));
        products.add(new ProductItem("Logik", RemoteControlActivity.class));
        products.add(new ProductItem("Marantz", RemoteControlActivity.class));
        products.add(new ProductItem("Medion", RemoteControlActivity.class));
        products.add(new ProductItem("Memorex", RemoteControlActivity.class));
        products.add(new ProductItem("NAD", RemoteControlActivity.class));
        products.add(new ProductItem("Nakamichi", RemoteControlActivity.class));
        products.add(new ProductItem("Onkyo", RemoteControlActivity.class));
        products.add(new ProductItem("Onyo", RemoteControlActivity.class));
        products.add(new ProductItem("Oppo", RemoteControlActivity.class));
        products.add(new ProductItem("Orei", RemoteControlActivity.class));
        products.add(new ProductItem("Pilco", RemoteControlActivity.class));
        products.add(new ProductItem("Pioneer", RemoteControlActivity.class));
        products.add(new ProductItem("Playstation", RemoteControlActivity.class));
        products.add(new ProductItem("Playstation 3", RemoteControlActivity.class));
        products.add(new ProductItem("Polaroid", RemoteControlActivity.class));
        products.add(new ProductItem("ProScan", RemoteControlActivity.class));
        products.add(new ProductItem("PS3 Logitech Adapter", RemoteControlActivity.class));
        products.add(new ProductItem("Sansui", RemoteControlActivity.class));
        products.add(new ProductItem("Seiki", RemoteControlActivity.class));
        products.add(new ProductItem("Sherwood", RemoteControlActivity.class));
        products.add(new ProductItem("Soniq", RemoteControlActivity.class));
        products.add(new ProductItem("Sylvania", RemoteControlActivity.class));
        products.add(new ProductItem("Syntax", RemoteControlActivity.class));
        products.add(new ProductItem("Technics", RemoteControlActivity.class));
        products.add(new ProductItem("Thomson", RemoteControlActivity.class));
        products.add(new ProductItem("Veon", RemoteControlActivity.class));
        products.add(new ProductItem("ViewLab", RemoteControlActivity.class));
        products.add(new ProductItem("VIOS", RemoteControlActivity.class));
        products.add(new ProductItem("XBox", RemoteControlActivity.class));
        products.add(new ProductItem("Xbox One", RemoteControlActivity.class));
        products.add(new ProductItem("Yamaha", RemoteControlActivity.class));
        // Needs products fully built, because the adapter is created over this list.
        setupList();
    }

    /**
     * Creates the adapter, looks up the list and search views, then hands them to the overload
     * that wires the listeners.
     */
    private void setupList() {
        adapter = new ProductAdapter(this, products, R.layout.remote_list_item);
        ListView lv = findViewById(R.id.list_product);

        //search
        EditText etSearch = findViewById(R.id.etSearch);
        setupList(etSearch, lv);
    }

    private void setupList(EditText etSearch, ListView lv) {
        lv.setAdapter(adapter);
        //search
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text to the adapter's filter, not just the
                // edited span, so the filter always sees the full query.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set to true before every launch, so each helper call receives true.
                itemClicked = true;
                TextView productTextView = view.findViewById(R.id.txt_pdt_name);
                // The name comes from the tapped row's text, not from products, so it matches what
                // the user saw even when the list is filtered.
                String brandName = productTextView.getText().toString();
                Class selectedActivity = null;
                // When the row text equals the entry at the same index, that entry is used
                // directly and no scan is needed.
                if (productTextView.getText().toString().equals(products.get(position).getName())) {
                    selectedActivity = products.get(position).getActivityClass();
                } else {
                    // a filtered list shifts positions, so search forward for the clicked name
                    while (!productTextView.getText().toString().equals(products.get(position).getName())) {
                        // The index is advanced before each read. Example: a row showing "Sony" at
                        // position 0 is compared with "Philips", then the scan moves to 1
                        // "Panasonic" and 2 "Samsung", and it stops at 3 "Sony", whose class
                        // becomes selectedActivity. The scan relies on the name appearing at or
                        // after the tapped position.
                        selectedActivity = products.get(++position).getActivityClass();
                    }
                }
                // With IR on, ad modes 1 and 2 go through the helper that setupAds created. Any
                // other mode has no helper and opens the remote directly below.
                if (irEnabled && (adMode == 1 || adMode == 2)) {
                    switch (adMode) {
                        case 1:
                            interstitialAd.launchIrRemote(selectedActivity, itemClicked, brandName, "BluRayPlayers");
                            break;
                        case 2:
                            bannerAd.launchIrRemote(selectedActivity, itemClicked, brandName, "BluRayPlayers");
                            break;
                        default:
                            break;
                    }
                } else {
                    // Every mode but 2 opens the remote directly here. Mode 1 creates no
                    // interstitial with IR off, so it cannot route through one.
                    switch (adMode) {
                        case 1:
                            // This is the same launch as case 3 and default. The brand name and
                            // the category "BluRayPlayers" travel as extras to the chosen
                            // activity.
                            Intent startingIntent = new Intent(BluRayBrandsActivity.this, selectedActivity);

                            startingIntent.putExtra("STRING_I_NEED", brandName);
                            startingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", "BluRayPlayers");
                            startActivity(startingIntent);
                            break;
                        case 2:
                            // The banner helper exists for mode 2 with IR on or off. It handles
                            // the launch and receives the same name and category.
                            bannerAd.launchRemote(selectedActivity, itemClicked, brandName, "BluRayPlayers");
                            break;
                        case 3:
                        default:
                            Intent startingIntent1 = new Intent(BluRayBrandsActivity.this, selectedActivity);

                            startingIntent1.putExtra("STRING_I_NEED", brandName);
                            startingIntent1.putExtra("STRING_I_NEED_FOR_DEVICES", "BluRayPlayers");
                            startActivity(startingIntent1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The base call closes this screen, and the explicit start then opens HomeActivity.
        super.onBackPressed();
        startActivity(new Intent(BluRayBrandsActivity.this, HomeActivity.class));
    }

    @Override
    protected void onDestroy() {
        // bannerAd is only ever assigned when setupAds ran with adMode 2, so both checks guard the
        // same case. It is released before the base teardown.
        if (bannerAd != null && adMode == 2) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    public void setupAds() {
        View adView = findViewById(R.id.getView);
        SharedPreferences mPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // The default of 0 means no ads when the key is missing. A nonzero result means the key is
        // stored, so the second read returns the same value. For example, a stored 2 reads as 2
        // both times and gives adMode 2.
        adSetting = mPrefs.getInt("nmmber", 0);
        if (adSetting != 0) {
            adSetting = mPrefs.getInt("nmmber", 1);
        }
        adMode = adSetting;
        // With IR on, mode 1 builds an interstitial and mode 2 a banner. Other values build
        // nothing.
        if (irEnabled) {
            switch (adMode) {
                case 1:
                    interstitialAd = new InterstitialAdHelper(this);
                    // Each helper is given the getView slot before loadAd is called on it.
                    interstitialAd.setAdView(adView);
                    interstitialAd.loadAd();
                    break;
                case 2:
                    bannerAd = new BannerAdHelper(this);
                    bannerAd.setAdView(adView);
                    bannerAd.loadAd();
                    break;
                default:
                    //no ads
                    break;
            }
        } else {
            // With IR off, only mode 2 builds a helper. Mode 1 builds none, so the click handler
            // starts the remote itself in that case.
            switch (adMode) {
                case 2:
                    bannerAd = new BannerAdHelper(this);
                    bannerAd.setAdView(adView);
                    bannerAd.loadAd();
                    break;
                default:
                    //no ads
                    break;
            }
        }
    }
}
