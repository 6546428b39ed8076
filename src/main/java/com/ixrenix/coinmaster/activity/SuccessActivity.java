/*
 * Shows the coins earned in a finished round and lets the player add them to the saved total. The
 * player can collect them once plainly, or twice after watching a rewarded ad, and then returns to
 * the activity whose simple class name came in the launching intent. onCreate reads the stored
 * total and the "Score" and "activity_name" extras, wires the buttons and starts a particle effect
 * sized to its view. Both collect paths write the new total to prefs, count the total text up and
 * the score text down, then slide the pressed button away and show the back-to-game button. Every
 * exit goes through launchTargetActivity, which shows an interstitial ad before starting the
 * target and finishing.
 */
package com.ixrenix.coinmaster.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.daasuu.cat.CountAnimationTextView;
import com.github.shchurov.particleview.ParticleView;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.concurrent.Callable;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;
import app.attrs.particles.SuccessParticleSystem;

public class SuccessActivity extends BaseActivity {

    /**
     * Score text from the "Score" extra; it is parsed with Integer.parseInt on every collect, so a
     * non-numeric value throws at that point.
     */
    public String scoreValue;
    /**
     * Running total after collecting; it starts equal to initialTotal, so a plain collect of score
     * 500 on a stored 1200 gives 1700.
     */
    public int collectedCoins;
    public ImageView collectButton;
    public ImageView backToGameButton;
    public ImageView collectDoubleButton;
    /**
     * Stored total read in onCreate; every total count animation starts from this value.
     */
    public int initialTotal;
    public CountAnimationTextView totalText;
    public CountAnimationTextView scoreText;
    public ParticleView particleView;
    /**
     * Time in milliseconds of the last warned back press; while it is 0, the first press with
     * collect visible always warns.
     */
    public long lastBackPressTime = 0;
    public String activityName;
    /**
     * Fully qualified name built from the fixed package prefix and activityName;
     * launchTargetActivity resolves it by reflection.
     */
    public String targetClassName;

    @Override
    public void onBackPressed() {
        // While the coins are still uncollected, leaving needs a second press within 2 seconds
        if (collectButton.getVisibility()==View.VISIBLE) {
            // Example: a press 1500 ms after the warning reaches the else branch and leaves, while
            // a press 2500 ms after it warns again and resets the timer.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("You didn't collected your Coins!, Press Again to go Back.");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                launchTargetActivity();
            }
        }else {
            launchTargetActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        // When offline, a dialog is shown whose callback reloads ads, refreshes them and loads the
        // banner; loadAds on the next lines runs either way.
        if (!AdController.isNetworkAvailable(this)){
            showNoConnectionDialog(new Callable<Object>() {
                @Override
                public Object call() {
                    loadAds();
                    refreshAds(0,0);
                    loadBannerAd();
                    return null;
                }
            });
        }
        loadAds();

        scoreText = findViewById(R.id.txt_score);
        totalText = findViewById(R.id.txt_total);
        totalText.setText(prefs.getTotalCoin());
        collectDoubleButton = findViewById(R.id.btn_collect_2x);
        collectButton = findViewById(R.id.btn_collect);
        backToGameButton = findViewById(R.id.btn_BackToGame);
        // The stored total is a string, so a non-numeric saved value makes parseInt throw here.
        initialTotal = Integer.parseInt(prefs.getTotalCoin());
        collectedCoins = initialTotal;

        Intent intent = getIntent();
        // Without extras, scoreValue and activityName both stay null, and the concatenation below
        // then yields a class name ending in "null".
        if (getIntent().getExtras() != null) {
            scoreValue = intent.getStringExtra("Score");
            activityName = intent.getStringExtra("activity_name");
        }
        ImageView backButton = findViewById(R.id.iv_back);

        // The same two-press rule as onBackPressed, applied to the on-screen back icon.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectButton.getVisibility()==View.VISIBLE) {
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        showToast("You didn't collected your Coins!, Press Again to go Back.");
                        lastBackPressTime = System.currentTimeMillis();
                    } else {
                        launchTargetActivity();
                    }
                }else {
                    launchTargetActivity();
                }

            }
        });

        // Leaves at once with no two-press check; this button is made visible only when a collect
        // animation finishes.
        backToGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                launchTargetActivity();

            }
        });

        scoreText.setText(scoreValue);

        // Example: an activity_name of "MainActivity" gives
        // "com.ixrenix.coinmaster.activity.MainActivity".
        targetClassName = "com.ixrenix.coinmaster.activity." + activityName;


        particleView = findViewById(R.id.partialView);
        particleView.setTextureAtlasFactory(textureAtlasFactory);
        // Posted so that the size is read after layout; the particle system is built with the
        // view's measured width and height.
        particleView.post(new Runnable() {

            @Override
            public void run() {
                int width = particleView.getWidth();
                int height = particleView.getHeight();
                particleView.setParticleSystem(new SuccessParticleSystem(width, height));
            }
        });

        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                collectedCoins = collectedCoins + Integer.parseInt(scoreValue);
                prefs.setTotalCoin(String.valueOf(collectedCoins));

                totalText.setAnimationDuration(10000);
                totalText.countAnimation(initialTotal, collectedCoins);

                // Disabling both buttons keeps a second tap from adding the score again while the
                // 10-second animations run.
                collectButton.setClickable(false);
                collectDoubleButton.setClickable(false);
                scoreText.setAnimationDuration(10000);
                // The score counts down from its value to 0, and its end listener starts the
                // button exit.
                scoreText.countAnimation(Integer.parseInt(scoreValue), 0);
                scoreText.setCountAnimationListener(new CountAnimationTextView.CountAnimationListener() {
                    @Override
                    public void onAnimationEnd(Object animatedValue) {
                        // Here view is the tapped collect button; it slides down by its own height
                        // while fading out over 300 ms, and then both collect buttons are removed.
                        view.animate().translationY(view.getHeight()).alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                collectButton.setVisibility(View.GONE);
                                collectDoubleButton.setVisibility(View.GONE);
                                backToGameButton.animate().alpha(1f);
                                backToGameButton.setVisibility(View.VISIBLE);

                            }
                        });
                    }

                    @Override
                    public void onAnimationStart(Object animatedValue) {

                    }
                });

            }
        });

        collectDoubleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();

                // Disabled before the ad so that repeated taps cannot start several ads; each
                // failure branch below enables them again.
                collectButton.setClickable(false);
                collectDoubleButton.setClickable(false);

                if (AdController.isNetworkAvailable(SuccessActivity.this)) {
                    showRewardedAd(new StateCallbacks() {
                        @Override
                        public void onAdNotReady() {

                            showToast("Reward Video Is Not Ready, Try Later...");
                            collectButton.setClickable(true);
                            collectDoubleButton.setClickable(true);

                        }

                        @Override
                        public void onRewardFailed() {

                            showToast("Reward Failed, You didn't watch full video...");
                            collectButton.setClickable(true);
                            collectDoubleButton.setClickable(true);
                            // Restores both buttons to visible after a failed reward.
                            collectButton.setVisibility(View.VISIBLE);
                            collectDoubleButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onRewardEarned() {

                            // The watched reward adds the score twice
                            collectedCoins = collectedCoins + Integer.parseInt(scoreValue);
                            // Example: a score of 500 on a stored 1200 gives 1200 + 500 + 500 =
                            // 2200.
                            collectedCoins = collectedCoins + Integer.parseInt(scoreValue);
                            prefs.setTotalCoin(String.valueOf(collectedCoins));

                            totalText.setAnimationDuration(10000);
                            totalText.countAnimation(initialTotal, collectedCoins);
                            scoreText.setAnimationDuration(10000);
                            scoreText.countAnimation(Integer.parseInt(scoreValue), 0);
                            scoreText.setCountAnimationListener(new CountAnimationTextView.CountAnimationListener() {
                                @Override
                                public void onAnimationEnd(Object animatedValue) {
                                    // Here view is the double-collect button, which slides and
                                    // fades out the same way as in the plain collect.
                                    view.animate().translationY(view.getHeight()).alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            collectDoubleButton.setVisibility(View.GONE);
                                            collectButton.setVisibility(View.GONE);
                                            backToGameButton.animate().alpha(1f);
                                            backToGameButton.setVisibility(View.VISIBLE);

                                        }
                                    });
                                }

                                @Override
                                public void onAnimationStart(Object animatedValue) {

                                }
                            });
                        }
                    });


                } else {
                    showToast("No Internet Available!!");

                    collectButton.setClickable(true);
                    collectDoubleButton.setClickable(true);

                }

            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ads are also destroyed in onPause, and onResume's refreshAds(0, 0) brings them back.
        destroyAds();
    }

    @Override
    public void onPause() {
        // Always call the superclass method first
        super.onPause();
        pauseMusic();
        destroyAds();
        // Particles stop rendering while the screen is hidden and start again in onResume.
        particleView.stopRendering();
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeMusic();
        refreshAds(0, 0);

        particleView.startRendering();
    }
    public void launchTargetActivity() {
        try {
            // If the class lookup fails, ClassNotFoundException is caught and only printed, so the
            // player stays on this screen.
            final Intent launchIntent = new Intent(this, Class.forName(targetClassName));
            // The target is started and this activity finished only inside the callback, which is
            // passed to showInterstitialAd with false.
            showInterstitialAd(false, new Callable<Object>() {
                @Override
                public Object call() {
                    startActivity(launchIntent);
                    finish();
                    return null;
                }
            });
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
