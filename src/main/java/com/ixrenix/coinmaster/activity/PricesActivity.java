package com.ixrenix.coinmaster.activity;

import android.os.Bundle;

import com.robuxcalcs.getrobux.a4robuxcopis.R;

/**
 * Prices screen: what the coins can be traded for; the back arrow returns to the main screen.
 */
public class PricesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prices);
        // The back arrow plays the click sound, then acts like the system back button.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            playClickSound();
            onBackPressed();
        });
    }
}
