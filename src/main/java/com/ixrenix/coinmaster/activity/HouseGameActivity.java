/*
 * Runs a pick-one-of-four-houses game. Each door image gets a click listener built with this
 * activity, and picks report back through onDoorPrize or onDoorResult. The chance count is stored
 * through prefs.getHouse and setHouse, and it is copied into chances and spinText.
 * checkDailyChances adds 5 chances whenever the stored date differs from dateText, capped at 20.
 * When no chances are left and an extra-chance limit remains, it offers a watch-ad dialog instead.
 * Started with the "isFrom" extra equal to "SpinWheel", the screen shows one pick and results go
 * to an action dialog, not SuccessActivity.
 */
package com.ixrenix.coinmaster.activity;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.listeners.AdController;
import app.handlers.HouseDialogDismissListener;
import app.handlers.HouseGameClickListener;
import app.handlers.HouseRewardAdListener;
import app.handlers.HouseTileShakeListenerB;
import app.handlers.HouseTileShakeListenerC;
import app.handlers.HouseTileShakeListenerD;

import com.robuxcalcs.getrobux.a4robuxcopis.R;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.util.Objects;

/**
 * prefs, dateText, playClickSound and the dialog and ad helpers are not declared here, so they are
 * inherited through BaseActivity.
 */
public class HouseGameActivity extends BaseActivity {
    public TextView door1Label;
    public TextView door2Label;
    public TextView door3Label;
    public TextView door4Label;

    public TextView totalText;
    public ImageView door1Image;
    public ImageView door2Image;
    public ImageView door3Image;
    public ImageView door4Image;

    public int[] prizes = {100, 200, 0, 500 };
    public TextView spinText;
    /**
     * Copy of prefs.getHouse(), reloaded in onResume and checkDailyChances.
     */
    public int chances;
    /**
     * Created once in onCreate and reused by every checkDailyChances call, so onBackPressed can
     * call isShowing on it without a null check.
     */
    public Dialog watchAdDialog;
    /**
     * True only when "isFrom" is "self"; its sole effect here is to suppress the "already claimed"
     * toast.
     */
    public Boolean isSelf = false;
    /**
     * The "isFrom" extra; stays null when the intent has no extras.
     */
    public String source;

    /**
     * Runs after a 500 ms delay. prize must be an integer string, because it is parsed and added
     * to the total. chancesLeft is the chance count left after this pick; -1 or lower means none
     * were available.
     */
    public void onDoorPrize(final String prize, final int chancesLeft) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(
                () -> {
                    if (source !=null && source.equals("SpinWheel")) {
                        // The total is read back from the TextView, so its text must be an integer
                        // string. Example: "150" plus prize "200" gives 350, which is saved with
                        // setTotalCoin.
                        int score = Integer.parseInt(totalText.getText().toString());
                        score = score + Integer.parseInt(prize);
                        totalText.setText(String.valueOf(score));
                        prefs.setTotalCoin(String.valueOf(score));
                        // SpinWheel mode grants a single pick, so the counter drops to 0 once it
                        // is used.
                        spinText.setText("0");
                        String title;
                        String message;
                        String image;
                        // A prize of "0" picks the sorry popup and any other value picks the win
                        // popup; the image is passed by resource name.
                        if (prize.equals("0")) {
                            title = "Sorry!!!";
                            message = "Better Luck Next Time.";
                            image = "sorry_popup";
                        } else {
                            title = "Congrats!!!";
                            message = "You Win " + prize;
                            image = "win_popup";
                        }
                        showActionDialog("SpinWheelActivity", message, title,
                                image);
                        return;
                    }
                    // A negative chancesLeft means no chance was spent, so the stored count is
                    // clamped to 0 and the daily top-up or ad offer is checked again.
                    if (chancesLeft <= -1) {
                        prefs.setHouse(0);
                        spinText.setText(String.valueOf(0));
                        Toast.makeText(this, "No Moves Available.", Toast.LENGTH_SHORT).show();
                        checkDailyChances();
                    } else if (chancesLeft == 0) {
                        prefs.setHouse(0);
                        spinText.setText(String.valueOf(0));
                        Intent intent = new Intent(this, SuccessActivity.class);
                        intent.putExtra("Score", prize);
                        intent.putExtra("activity_name", "HouseGameActivity");
                        startActivity(intent);
                        this.finish();
                    } else {
                        // Example: chancesLeft 3 stores 3 and shows "3" before handing off to
                        // SuccessActivity the same way as the branch above.
                        prefs.setHouse(chancesLeft);
                        spinText.setText(String.valueOf(chancesLeft));
                        Intent intent = new Intent(this, SuccessActivity.class);
                        intent.putExtra("Score", prize);
                        intent.putExtra("activity_name", "HouseGameActivity");
                        startActivity(intent);
                        this.finish();
                    }
                },
                500
        );
    }

    /**
     * Handles a pick that awards nothing. chancesLeft follows the same rules as in onDoorPrize.
     */
    public void onDoorResult(int chancesLeft) {
        // The SpinWheel pick leaves the stored chance count alone here; it only resets the display
        // and shows the sorry dialog.
        if (source !=null && source.equals("SpinWheel")) {
            spinText.setText("0");
            showActionDialog("SpinWheelActivity", "Better Luck Next Time.", "Sorry!!!",
                    "sorry_popup");
            return;
        }
        if (chancesLeft <= -1) {
            // Unlike onDoorPrize, the stored count is not clamped to 0 first; only the daily
            // top-up or ad offer is rechecked.
            checkDailyChances();
        } else {
            prefs.setHouse(chancesLeft);
            spinText.setText(String.valueOf(chancesLeft));
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.retry_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            ImageView btnRetry = dialog.findViewById(R.id.btn_retry);
            ImageView btnHome = dialog.findViewById(R.id.btn_home);
            // The dialog can't be dismissed by back or outside taps, so the player must choose
            // Retry or Home.
            dialog.setCancelable(false);
            btnRetry.setOnClickListener(view -> {
                playClickSound();
                dialog.dismiss();
                // The new instance carries no "isFrom" extra, so it always runs in normal mode,
                // even after a SpinWheel pick.
                Intent intent = new Intent(this, HouseGameActivity.class);
                startActivity(intent);
                this.finish();
            });
            btnHome.setOnClickListener(view -> {
                playClickSound();
                dialog.dismiss();
                this.finish();
            });
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(watchAdDialog.isShowing())
            watchAdDialog.dismiss();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_game);
        if (!AdController.isNetworkAvailable(this)) {
            // Without a network, the banner ad is loaded from the dialog's callback. loadAds below
            // runs either way.
            showNoConnectionDialog(() -> {
                loadBannerAd();
                return null;
            });
        }
        loadAds();
        door1Image = findViewById(R.id.door_1);
        door2Image = findViewById(R.id.door_2);
        door3Image = findViewById(R.id.door_3);
        door4Image = findViewById(R.id.door_4);

        door1Label = findViewById(R.id.txt_door1);
        door2Label = findViewById(R.id.txt_door2);
        door3Label = findViewById(R.id.txt_door3);
        door4Label = findViewById(R.id.txt_door4);

        totalText = findViewById(R.id.txt_total);
        spinText = findViewById(R.id.txt_spin);
        watchAdDialog = new Dialog(this);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            playClickSound();
            onBackPressed();
        });

        totalText.setText(prefs.getTotalCoin());
        chances = prefs.getHouse();
        Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            // getStringExtra gives null when "isFrom" is absent, so source stays null and normal
            // mode applies.
            source = intent.getStringExtra("isFrom");
        }
        if (source !=null && source.equals("self")) {
            isSelf = true;

        }
        if (source !=null && source.equals("SpinWheel")) {
            // SpinWheel mode always shows one pick and skips the daily top-up.
            spinText.setText("1");
        } else {
            checkDailyChances();
        }

        findViewById(R.id.iv_info).setOnClickListener(v -> {
            // The 5 and 20 in this text match the daily top-up and cap used in checkDailyChances.
            String message = "(1) Tap on any one House and you will get random points.\n(2) Click the collect button to collect the points.\n(3) You will get double points per each chance by watching ads.\n(4) Tap again and play again until daily limits.\n(5) After completing daily " +
                    5 +
                    " chances , You  will get extra " +
                    2 +
                    " chance per day by watching ads.\n(6) Maximum Moves/Chances you can collect are " +
                    20 +
                    " Only.";
            showInfoDialog(message);
        });

        // One-time hint pointing at the first house
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(this);
        showcaseView.setTarget(new ViewTarget(door1Image));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setContentText(showcaseView, "Tap house To Get Rewards!!!");
        MaterialShowcaseView.setShapePadding(showcaseView, 50);
        MaterialShowcaseView.setDelay(showcaseView, 500);
        showcaseView.singleUse = true;
        // The key "HOUSE" is handed to PrefsManager together with the context.
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "HOUSE");
        // A default shape and animation factory are set only when none is assigned yet. The SDK 21
        // check chooses between the circular-reveal and the fade factory.
        if (showcaseView.shape == null) {
            showcaseView.setShape(new CircleShape(showcaseView.target));
        }
        if (showcaseView.animationFactory == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !showcaseView.useFadeAnimation) {
                showcaseView.setAnimationFactory(new CircularRevealAnimationFactory());
            } else {
                showcaseView.setAnimationFactory(new FadeAnimationFactory());
            }
        }
        showcaseView.shape.setPadding(showcaseView.shapePadding);
        showcaseView.show(this);

        // Each listener receives this activity, which gives it access to the public views and the
        // result callbacks above.
        door1Image.setOnClickListener(new HouseGameClickListener (this));
        door2Image.setOnClickListener(new HouseTileShakeListenerB (this));
        door3Image.setOnClickListener(new HouseTileShakeListenerC (this));
        door4Image.setOnClickListener(new HouseTileShakeListenerD (this));
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeMusic();
        // The count is reloaded on every resume, so a value changed while the activity was paused
        // is shown.
        chances = prefs.getHouse();
        if (source !=null && source.equals("SpinWheel")) {
            spinText.setText("1");
        } else {
            spinText.setText(String.valueOf(chances));
        }
        totalText.setText(prefs.getTotalCoin());
    }

    public final void checkDailyChances() {
        // Same early exit as in onCreate and onResume, so the SpinWheel pick is never topped up.
        if (source !=null && source.equals("SpinWheel")) {
            spinText.setText("1");
            return;
        }
        SharedPreferences sharedPreferences = prefs.prefs;
        String dateStored;
        // When the preferences object is missing, no stored date is read, and the comparison below
        // then decides on dateText alone.
        if (sharedPreferences != null) {
            dateStored = sharedPreferences.getString("HouseDates", "");
        } else {
            dateStored = "";
        }
        
        // First visit today: add the daily chances, capped at 20
        if (!dateStored.equals(dateText)) {
            // Example: 18 + 5 = 23 is above 20, so 20 is stored; with 10 stored, 15 is stored.
            if (prefs.getHouse() + 5 > 20) {
                prefs.setHouse(20);
                chances = prefs.getHouse();
                spinText.setText(String.valueOf(chances));
            } else {
                prefs.setHouse(prefs.getHouse() + 5);
                chances = prefs.getHouse();
                spinText.setText(String.valueOf(chances));
            }
            if (prefs.prefs != null) {
                // Recording today's date after the top-up stops further calls on the same date
                // from adding 5 again.
                prefs.editor = prefs.prefs.edit();
                if (!dateText.equals("")) {
                    prefs.editor.putString("HouseDates", dateText);
                }
                prefs.editor.apply();
            }
        } else {
            // The limit is kept as a string and parsed, so it must hold an integer or parseInt
            // throws.
            String limit = prefs.getHouseExtraChanceLimit();
            
            if (Integer.parseInt(limit) > 0) {
                // The ad offer appears only when every chance has been used; otherwise this branch
                // does nothing.
                if (prefs.getHouse() <= 0) {
                    watchAdDialog.setContentView(R.layout.watchad_dialog);
                    watchAdDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Objects.requireNonNull(watchAdDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    ImageView btn = watchAdDialog.findViewById(R.id.iv_claim);
                    ImageView cancelBtn = watchAdDialog.findViewById(R.id.iv_cancle);
                    watchAdDialog.setCancelable(false);
                    // The claim button image is loaded through Glide from the drawable resolved by
                    // name.
                    Glide.with(this).load(getDrawableId("extra_2")).into(btn);

                    cancelBtn.setOnClickListener(new HouseDialogDismissListener (this));
                    btn.setOnClickListener(new HouseRewardAdListener (this));

                    // Because the same Dialog is reused, this guard keeps repeated checks from
                    // calling show on an already visible dialog.
                    if (!watchAdDialog.isShowing()) {
                        watchAdDialog.show();
                    }
                }
            } else {
                // No extra chances remain for today, so the toast appears only when the player is
                // out of moves and did not arrive with "isFrom" set to "self".
                if (prefs.getHouse() <= 0 && !isSelf) {
                    showToast(
                            "You have already claimed all offers for today in House Game, Please come back tomorrow for more offers");
                }
            }
        }
    }
}
