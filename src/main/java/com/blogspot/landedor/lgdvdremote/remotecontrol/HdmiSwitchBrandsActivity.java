/*
 * Lists five HDMI switch brands with a search box and opens RemoteControlActivity for the tapped
 * one, tagged with the category "HDMISwitch". The IrC flag is read before setupAds, which uses it
 * and the Ads preference to build an interstitial helper (mode 1 with IR on), a banner helper
 * (mode 2) or none. setupList wires the search box to the adapter's filter and resolves a tap back
 * to a ProductItem by its row text. onDestroy releases the banner, and Back reopens HomeActivity.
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

public class HdmiSwitchBrandsActivity extends AppCompatActivity {

    public static int counter = 0;
    ArrayList<ProductItem> products;
    ProductAdapter adapter;
    /**
     * Read from the IrC preferences with default false, so it is never null when it is unboxed
     * later.
     */
    Boolean irEnabled;
    Boolean itemClicked = false;
    /**
     * adMode equals adSetting after setupAds. Only 1 and 2 lead to a helper.
     */
    int adMode, adSetting;
    InterstitialAdHelper interstitialAd;
    BannerAdHelper bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // Must precede setupAds, which decides which helper to build from this flag.
        irEnabled = getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);
        setupAds();
        products = new ArrayList<ProductItem>();

        // All five entries map to RemoteControlActivity, so the brand name extra is what
        // distinguishes them.
        products.add(new ProductItem("Kinivo", RemoteControlActivity.class));
        products.add(new ProductItem("Panlong", RemoteControlActivity.class));
        products.add(new ProductItem("Portta", RemoteControlActivity.class));
        products.add(new ProductItem("Rocketfish", RemoteControlActivity.class));
        products.add(new ProductItem("Sabrent", RemoteControlActivity.class));
        setupList();
    }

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
                // Every edit passes the whole search text to the adapter's filter.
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
                itemClicked = true;
                TextView productTextView = view.findViewById(R.id.txt_pdt_name);
                // The brand is read from the tapped row, matching what is shown even when
                // filtered.
                String brandName = productTextView.getText().toString();
                Class selectedActivity = null;
                if (productTextView.getText().toString().equals(products.get(position).getName())) {
                    selectedActivity = products.get(position).getActivityClass();
                } else {
                    // a filtered list shifts positions, so search forward for the clicked name
                    while (!productTextView.getText().toString().equals(products.get(position).getName())) {
                        // The index is advanced before each read. Example: a row showing
                        // "Rocketfish" at position 0 passes Kinivo, Panlong and Portta and stops
                        // at index 3. The scan relies on the name appearing at or after the tapped
                        // position.
                        selectedActivity = products.get(++position).getActivityClass();
                    }
                }
                // With IR on, modes other than 1 and 2 open the remote directly below.
                if (irEnabled && (adMode == 1 || adMode == 2)) {
                    switch (adMode) {
                        case 1:
                            // This branch needs IR on and mode 1, the only case in which setupAds
                            // creates interstitialAd.
                            interstitialAd.launchIrRemote(selectedActivity, itemClicked, brandName, "HDMISwitch");
                            break;
                        case 2:
                            bannerAd.launchIrRemote(selectedActivity, itemClicked, brandName, "HDMISwitch");
                            break;
                        default:
                            break;
                    }
                } else {
                    // Every mode but 2 starts the remote directly. With IR off, no interstitial
                    // exists.
                    switch (adMode) {
                        case 1:
                            // This is the same launch as the default case, with the brand and
                            // "HDMISwitch" as extras.
                            Intent startingIntent = new Intent(HdmiSwitchBrandsActivity.this, selectedActivity);

                            startingIntent.putExtra("STRING_I_NEED", brandName);
                            startingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(startingIntent);
                            break;
                        case 2:
                            // setupAds builds bannerAd for mode 2 regardless of IR, so a helper
                            // exists here.
                            bannerAd.launchRemote(selectedActivity, itemClicked, brandName, "HDMISwitch");
                            break;
                        case 3:
                        default:
                            Intent startingIntent1 = new Intent(HdmiSwitchBrandsActivity.this, selectedActivity);

                            startingIntent1.putExtra("STRING_I_NEED", brandName);
                            startingIntent1.putExtra("STRING_I_NEED_FOR_DEVICES", "HDMISwitch");
                            startActivity(startingIntent1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts HomeActivity after the base call finishes this screen.
        startActivity(new Intent(HdmiSwitchBrandsActivity.this, HomeActivity.class));
    }

    @Override
    protected void onDestroy() {
        // The banner exists only in mode 2, so it is released only then, before the base teardown.
        if (bannerAd != null && adMode == 2) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    public void setupAds() {
        View adView = findViewById(R.id.getView);
        SharedPreferences mPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // A missing key reads as 0, meaning no ads. A nonzero value means the key is stored, so
        // the reread returns the same number.
        adSetting = mPrefs.getInt("nmmber", 0);
        if (adSetting != 0) {
            adSetting = mPrefs.getInt("nmmber", 1);
        }
        adMode = adSetting;
        if (irEnabled) {
            switch (adMode) {
                case 1:
                    interstitialAd = new InterstitialAdHelper(this);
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
            // With IR off, only mode 2 builds a helper. The click handler starts mode 1 directly
            // for that reason.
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
