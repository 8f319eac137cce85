package com.blogspot.landedor.lgdvdremote.remotecontrol;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.blogspot.landedor.sonydvdremotecontrol.R;

/**
 * The remote screen for the brand tapped in a brand list. It shows the brand and the device
 * category that the list put in the extras "STRING_I_NEED" and "STRING_I_NEED_FOR_DEVICES".
 */
public class RemoteControlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_control);
        // Either extra may be missing, and getStringExtra then gives null; nothing here checks for
        // it.
        String brand = getIntent().getStringExtra("STRING_I_NEED");
        String category = getIntent().getStringExtra("STRING_I_NEED_FOR_DEVICES");
        ((TextView) findViewById(R.id.txt_remote)).setText(getString(R.string.remote_for, brand, category));
    }
}
