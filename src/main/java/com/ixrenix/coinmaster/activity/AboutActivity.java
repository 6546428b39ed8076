package com.ixrenix.coinmaster.activity;

import android.os.Bundle;

import com.robuxcalcs.getrobux.a4robuxcopis.R;

/**
 * About screen: what the app is; the back arrow returns to the main screen.
 */
public class AboutActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The back arrow plays the click sound, then acts like the system back button.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            playClickSound();
            onBackPressed();
        });
    }
}
