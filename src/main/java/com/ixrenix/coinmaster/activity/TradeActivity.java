/*
 * Shows the saved coin total and lets a registered player holding at least 150000 coins post their
 * token and coin count to update_coin.php at the configured base URL. On start, a cover layout
 * with two images is shown. Three seconds later both images animate out, and the layout is hidden
 * when the left animation ends. onResume calls fetchCoins when the "needToCheck" preference flag
 * is set, and its callback refreshes both coin texts.
 */
package com.ixrenix.coinmaster.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.concurrent.Callable;

import app.ads.config.AppConfig;
import app.ads.listeners.AdController;
import app.handlers.OpenWebsiteResponseHandler;

public class TradeActivity extends BaseActivity {

    public ImageView tradeImage,leftImage,rightImage;
    public TextView totalCoinsText, totalScoreText;
    public RelativeLayout animLayout;
    /**
     * Left and right exit animations, loaded in onCreate and started together after the delay.
     */
    public Animation leftOutAnimation, rightOutAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);

        // When offline, the dialog's callback only loads the banner ad.
        if (!AdController.isNetworkAvailable(this)){
            showNoConnectionDialog(new Callable<Object>() {
                @Override
                public Object call() {
                    loadBannerAd();
                    return null;
                }
            });
        }

        ImageView backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back icon delegates to onBackPressed, so it behaves like the system back
                // key.
                onBackPressed();
            }
        });
        totalCoinsText = findViewById(R.id.txt_total);
        totalScoreText = findViewById(R.id.txt_totalScore);


        tradeImage = findViewById(R.id.iv_trade);
        leftImage = findViewById(R.id.left_image);
        rightImage = findViewById(R.id.right_image);
        animLayout = findViewById(R.id.anim_layout);
        animLayout.setVisibility(View.VISIBLE);

        leftOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_out_right);
        rightOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_out_left);

        // A Handler created on the UI thread runs this on that thread after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                leftImage.startAnimation(leftOutAnimation);
                rightImage.startAnimation(rightOutAnimation);

                // Only the left animation's end hides the cover layout; the right animation has no
                // listener.
                leftOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        animLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        }, 3000);








        // Both texts show the same stored total.
        totalCoinsText.setText(prefs.getTotalCoin());
        totalScoreText.setText(prefs.getTotalCoin());


        tradeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences preferences = prefs.prefs;
                // Both the preferences object and a true "isRegistered" flag are needed; otherwise
                // only the generic error toast appears.
                if (preferences != null && preferences.getBoolean("isRegistered", false)) {
                    // The limit is inclusive: 150000 coins posts, while 149999 shows the
                    // minimum-coins toast.
                    if (Integer.parseInt(prefs.getTotalCoin()) >= 150000) {

                        AsyncHttpClient client = new AsyncHttpClient();
                        appConfig = AppConfig.getInstance();
                        RequestParams params = new RequestParams();
                        params.put("token", prefs.getUserToken());
                        params.put("coins", prefs.getTotalCoin());
                        try {
                            // Uses a 50000 ms connect timeout, and the server's response goes to
                            // OpenWebsiteResponseHandler; an exception thrown by post itself is
                            // swallowed with no message.
                            client.setConnectTimeout(50000);
                            client.post(appConfig.getBaseUrl() + "update_coin.php", params,
                                    new OpenWebsiteResponseHandler(TradeActivity.this));
                        } catch (Exception e) {
                        }

                    } else {
                        showToast("Required Minimum 150000 Coins to Trade, Please collect first and Try Again");
                    }


                } else {
                    showToast("Something Wrong, TRY LATER!");
                }
            }
        });

    }

    @Override
    public void onPause() {
        // Always call the superclass method first
        super.onPause();
        pauseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeMusic();

        SharedPreferences preferences = prefs.prefs;
        // The flag is read on each resume; when it is false, the texts keep the values set in
        // onCreate.
        if (preferences != null && preferences.getBoolean("needToCheck", false)) {
            fetchCoins(new Callable<Object>() {
                @Override
                public Object call() {
                    totalCoinsText.setText(prefs.getTotalCoin());
                    totalScoreText.setText(prefs.getTotalCoin());
                    return null;
                }
            });

        }
    }
}
