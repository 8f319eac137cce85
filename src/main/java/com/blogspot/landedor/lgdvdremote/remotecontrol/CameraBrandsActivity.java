/*
 * Lists twelve camera brands with a search box and opens RemoteControlActivity for the tapped
 * brand, tagged with the category "Camera". onCreate reads the IrC flag first, because setupAds
 * uses it to choose between the interstitial helper (mode 1 with IR on), the banner helper (mode
 * 2) or no helper. setupList attaches the adapter, forwards each search edit to its filter and
 * maps a tapped row back to a ProductItem by its text before launching. onDestroy releases the
 * banner helper, and Back reopens HomeActivity.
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

public class CameraBrandsActivity extends AppCompatActivity {

    public static int counter = 0;
    ArrayList<ProductItem> products;
    ProductAdapter adapter;
    /**
     * Read from the IrC preferences with default false, so unboxing it in setupAds and in the
     * click handler never meets null.
     */
    Boolean irEnabled;
    Boolean itemClicked = false;
    /**
     * adMode mirrors adSetting: 0 for no ads, 1 for an interstitial with IR on, and 2 for a
     * banner.
     */
    int adMode, adSetting;
    InterstitialAdHelper interstitialAd;
    BannerAdHelper bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_list_view);
        // Must be set before setupAds, which branches on it.
        irEnabled = getSharedPreferences("IrC", Context.MODE_PRIVATE).getBoolean("nmmber", false);
        setupAds();
        products = new ArrayList<ProductItem>();

        // Each brand maps to RemoteControlActivity, so only the name sent as an extra differs
        // between entries.
        products.add(new ProductItem("Aigo", RemoteControlActivity.class));
        products.add(new ProductItem("BenQ", RemoteControlActivity.class));
        products.add(new ProductItem("Canon", RemoteControlActivity.class));
        products.add(new ProductItem("Haier", RemoteControlActivity.class));
        products.add(new ProductItem("Kodak", RemoteControlActivity.class));
        products.add(new ProductItem("Minolta", RemoteControlActivity.class));
        products.add(new ProductItem("Nikon", RemoteControlActivity.class));
        products.add(new ProductItem("Olympus", RemoteControlActivity.class));
        products.add(new ProductItem("Panasonic", RemoteControlActivity.class));
        products.add(new ProductItem("Pentax", RemoteControlActivity.class));
        products.add(new ProductItem("Samsung", RemoteControlActivity.class));
        products.add(new ProductItem("Sony", RemoteControlActivity.class));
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
                // The full query text goes to the adapter's filter on every edit.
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
                // Taken from the row the user tapped, so it is the shown name even after
                // filtering.
                String brandName = productTextView.getText().toString();
                Class selectedActivity = null;
                if (productTextView.getText().toString().equals(products.get(position).getName())) {
                    selectedActivity = products.get(position).getActivityClass();
                } else {
                    // a filtered list shifts positions, so search forward for the clicked name
                    while (!productTextView.getText().toString().equals(products.get(position).getName())) {
                        // The index is advanced before each read. Example: a row showing "Nikon"
                        // at position 0 steps through Aigo, BenQ, Canon, Haier, Kodak and Minolta
                        // and stops at index 6, "Nikon". The scan relies on the name appearing at
                        // or after the tapped position.
                        selectedActivity = products.get(++position).getActivityClass();
                    }
                }
                // With IR on, modes 1 and 2 go through their helper; other modes open the remote
                // directly below. interstitialAd exists only in mode 1 with IR on.
                if (irEnabled && (adMode == 1 || adMode == 2)) {
                    switch (adMode) {
                        case 1:
                            // interstitialAd is non-null here, because this branch needs IR on and
                            // mode 1, the only case in which setupAds builds it.
                            interstitialAd.launchIrRemote(selectedActivity, itemClicked, brandName, "Camera");
                            break;
                        case 2:
                            bannerAd.launchIrRemote(selectedActivity, itemClicked, brandName, "Camera");
                            break;
                        default:
                            break;
                    }
                } else {
                    // Every mode but 2 starts the remote directly because no interstitial was
                    // created.
                    switch (adMode) {
                        case 1:
                            // This is the same launch as the default case, sending the brand and
                            // "Camera" as extras.
                            Intent startingIntent = new Intent(CameraBrandsActivity.this, selectedActivity);

                            startingIntent.putExtra("STRING_I_NEED", brandName);
                            startingIntent.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(startingIntent);
                            break;
                        case 2:
                            // bannerAd exists for mode 2 whether IR is on or off, so this call has
                            // a helper.
                            bannerAd.launchRemote(selectedActivity, itemClicked, brandName, "Camera");
                            break;
                        case 3:
                        default:
                            Intent startingIntent1 = new Intent(CameraBrandsActivity.this, selectedActivity);

                            startingIntent1.putExtra("STRING_I_NEED", brandName);
                            startingIntent1.putExtra("STRING_I_NEED_FOR_DEVICES", "Camera");
                            startActivity(startingIntent1);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the base call finishes this screen, HomeActivity is started explicitly.
        super.onBackPressed();
        startActivity(new Intent(CameraBrandsActivity.this, HomeActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Releases the banner only in mode 2, the only mode that creates it.
        if (bannerAd != null && adMode == 2) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    public void setupAds() {
        View adView = findViewById(R.id.getView);
        SharedPreferences mPrefs = getSharedPreferences("Ads", Context.MODE_PRIVATE);
        // A missing key gives 0 and no ads. Any nonzero result comes from a stored value, so the
        // reread with default 1 returns that same value.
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
            // With IR off, mode 1 builds no interstitial, which is why the click handler launches
            // directly in that case.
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
