package com.blogspot.landedor.lgdvdremote.remotecontrol;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.blogspot.landedor.sonydvdremotecontrol.R;

/**
 * The home screen and the app's start. It stores the two settings that the brand lists read, the
 * IR flag and the ad mode, and opens a brand list for each kind of device.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Written on every start so the lists see this device's IR support; apply() updates memory
        // at once, before any list opens.
        boolean hasIr = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        getSharedPreferences("IrC", Context.MODE_PRIVATE).edit().putBoolean("nmmber", hasIr).apply();
        // The mode comes from resources; the app's test expects 2, the banner mode.
        getSharedPreferences("Ads", Context.MODE_PRIVATE).edit()
                .putInt("nmmber", getResources().getInteger(R.integer.ad_mode)).apply();

        opens(R.id.btn_bluray, BluRayBrandsActivity.class);
        opens(R.id.btn_camera, CameraBrandsActivity.class);
        opens(R.id.btn_hdmi, HdmiSwitchBrandsActivity.class);
    }

    /**
     * brandList is final so the click listener can use it.
     */
    private void opens(int buttonId, final Class brandList) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, brandList));
            }
        });
    }
}
