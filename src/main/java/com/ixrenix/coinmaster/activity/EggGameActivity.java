/*
 * Runs a four-egg tap game in one of two modes chosen by the "isFrom" intent extra. A "SpinWheel"
 * round shows one move and credits the prize straight to the coin total, while the normal mode
 * spends stored daily moves. onCreate binds the views, reads the move count and coin total from
 * prefs, adds moves once per day through refreshDailyMoves, shows a one-time hint and gives each
 * egg its own tap listener. showResult and onEggPicked take the moves left after a pick and save
 * them. They then open SuccessActivity or a retry dialog, or fall back to refreshDailyMoves when
 * no move was left.
 */
package com.ixrenix.coinmaster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.listeners.AdController;
import app.handlers.EggGameClickListener;
import app.handlers.EggGameSecondClickListener;
import app.handlers.FirstEggTapListener;
import app.handlers.RewardDialogRunnable;
import app.handlers.SecondEggTapListener;

import com.airbnb.lottie.LottieAnimationView;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.util.Objects;

public class EggGameActivity extends BaseActivity {

    /**
     * Cached copy of the stored egg move count, reloaded from prefs in onCreate, onResume and
     * refreshDailyMoves, so the stored value is the one to trust.
     */
    public int moves;
    /**
     * True only when "isFrom" is "self"; it silences the out-of-offers toast in refreshDailyMoves.
     */
    public Boolean fromSelf= false;
    public LottieAnimationView egg1Animation;
    public LottieAnimationView egg2Animation;
    public LottieAnimationView egg3Animation;
    public LottieAnimationView egg4Animation;
    public TextView egg1Text;
    public TextView egg2Text;
    public TextView egg3Text;
    public TextView egg4Text;
    public TextView totalText;
    public TextView spinText;
    /**
     * Shared dialog created in onCreate; onBackPressed and refreshDailyMoves call isShowing on it,
     * so it must be set before either runs.
     */
    public Dialog dialog;
    public int[] eggPoints = {100, 200, 0, 500};
    /**
     * Value of the "isFrom" extra, or null when the intent has no extras; null and any value other
     * than "SpinWheel" mean the normal daily-move mode.
     */
    public String source;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The shared dialog is closed before finish so no dialog window stays open on the
        // finishing activity.
        if (dialog.isShowing()) dialog.dismiss();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_egg_game);
        // Without a network a no-connection dialog is shown; the lambda given to it loads the
        // banner ad and returns null because its callback type needs a return value.
        if(!AdController.isNetworkAvailable(this)){
            showNoConnectionDialog(()->{
                loadBannerAd();
                return null;
            });
        }

        egg1Animation = findViewById(R.id.egg_1);
        egg2Animation = findViewById(R.id.egg_2);
        egg3Animation = findViewById(R.id.egg_3);
        egg4Animation = findViewById(R.id.egg_4);
        egg1Text = findViewById(R.id.txt_egg1);
        egg2Text = findViewById(R.id.txt_egg2);
        egg3Text = findViewById(R.id.txt_egg3);
        egg4Text = findViewById(R.id.txt_egg4);
        totalText = findViewById(R.id.txt_total);
        spinText = findViewById(R.id.txt_spin);

        dialog = new Dialog(this);

        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound();
                onBackPressed();
            }
        });

        totalText.setText(prefs.getTotalCoin());

        Log.e("eggchanceegg", "1");
        // The count read here can still grow a few lines below when refreshDailyMoves grants the
        // day's moves.
        moves = prefs.getEgg();

        spinText.setText(String.valueOf(moves));

        Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            source = intent.getStringExtra("isFrom");
        }
        if (source != null && source.equals("self")) {
            fromSelf= true;
        }

        // A SpinWheel round always shows exactly one move and skips the daily top-up; in that mode
        // showResult and onEggPicked never write the stored egg count.
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("1");
        } else {
            refreshDailyMoves();
        }

        ImageView info = findViewById(R.id.iv_info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 5 and 20 in this text match the daily grant and the cap used in
                // refreshDailyMoves, so a change to either must be made in both places.
                int dailyMoves = 5;
                String message = "\n(1) Tap on any one Egg and you will get random points.\n" +
                        "(2) Click the collect button to collect the points.\n" +
                        "(3) You will get double points per each chance by watching ads.\n" +
                        "(4) Tap again and play again until daily limits.\n" +
                        "(5) After completing daily " + String.valueOf(dailyMoves) +
                        " chances , You  will get extra " + String.valueOf(3) + " chances per day by watching ads.\n" +
                        "(6) Maximum Moves/Chances you can collect are " +
                        String.valueOf(20) + " Only.";
                showInfoDialog(message);
            }
        });

        // One-time showcase hint pointing at the first egg
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(this);
        showcaseView.setTarget(new ViewTarget(egg1Animation));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setContentText(showcaseView, "Tap on Egg To Get Rewards!!!");
        MaterialShowcaseView.setShapePadding(showcaseView, 50);
        MaterialShowcaseView.setDelay(showcaseView, 500);
        // The PrefsManager keyed "EGG" is given to the showcase, which uses it to tie the one-time
        // hint to this game.
        showcaseView.singleUse = true;
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "EGG");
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

        // Each egg gets its own listener object, each built with this activity.
        egg1Animation.setOnClickListener(new FirstEggTapListener(this));

        egg2Animation.setOnClickListener(new SecondEggTapListener(this));

        egg3Animation.setOnClickListener(new EggGameClickListener(this));

        egg4Animation.setOnClickListener(new EggGameSecondClickListener(this));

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
        // Moves and coins are reread on every resume so the labels show whatever is stored now,
        // including changes made while the screen was paused.
        moves = prefs.getEgg();

        // In a SpinWheel round the move label goes back to 1 on each resume, whatever showResult
        // or onEggPicked set it to.
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("1");
        } else {
            spinText.setText(String.valueOf(moves));
        }
        totalText.setText(prefs.getTotalCoin());
    }

    /**
     * Grants the daily moves once per date and, when moves run out, either offers the ad reward or
     * says the day's offers are used up. The date under "EggDates" is compared with dateText; any
     * difference, including the empty value used when prefs.prefs is null, counts as a new day.
     */
    public final void refreshDailyMoves() {
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("1");
        } else {
            String date = prefs.prefs != null ? prefs.prefs.getString("EggDates", "") : "";
            if (!Objects.requireNonNull(date).equals(dateText)) {
                // Adds 5 moves but caps the total at 20: 17 stored gives 17 + 5 = 22 > 20, so 20
                // is saved, while 10 stored gives 15.
                if (prefs.getEgg() + 5 > 20) {
                    prefs.setEgg(20);
                    Log.e("eggchanceegg", "2");
                    moves = prefs.getEgg();
                    spinText.setText(String.valueOf(moves));
                } else {
                    prefs.setEgg(prefs.getEgg() + 5);
                    Log.e("eggchanceegg", "3");
                    moves = prefs.getEgg();
                    spinText.setText(String.valueOf(moves));
                }

                // Saving the date after the grant makes a second call on the same day take the
                // else branch and grant nothing.
                prefs.setEggDate(dateText);
            } else {
                // The extra-chance limit is stored as text; a null value throws
                // NullPointerException and non-numeric text throws NumberFormatException.
                int limit = Integer.parseInt(Objects.requireNonNull(prefs.getEggExtraChanceLimit()));
                if (limit > 0) {
                    // The reward runnable is posted only when no moves remain and the shared
                    // dialog is not already showing; a 0 ms post still runs after the current call
                    // returns, for example after onCreate has finished.
                    if (prefs.getEgg() <= 0 && !dialog.isShowing())
                        new Handler().postDelayed(new RewardDialogRunnable(this), 0);
                }else{
                    // With no extra chances left, the toast is skipped when the screen was opened
                    // with "self".
                    if (prefs.getEgg() <= 0 && !fromSelf){
                        showToast("You have already claimed all offers for today in Egg Game, Please come back tomorrow for more offers");
                    }
                }

            }
        }
    }

    /**
     * Applies a pick's result after 500 ms. The moves parameter, the count left after the pick,
     * shadows the field and decides the next screen, and prize is the points as text.
     */
    public void showResult(final String prize,final int moves) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (source != null && source.equals("SpinWheel")) {
                    // Both the label and prize must parse as ints, or NumberFormatException is
                    // thrown.
                    int totalAmount = Integer.parseInt(totalText.getText().toString()) + Integer.parseInt(prize);
                    // Example: label "1000" and prize "200" give 1200, which is shown and saved as
                    // the coin total; the move label drops to 0 because the single SpinWheel move
                    // is spent.
                    totalText.setText(String.valueOf(totalAmount));
                    prefs.setTotalCoin(String.valueOf(totalAmount));
                    spinText.setText("0");
                    String message = "You Win " + prize;
                    String title = "Congrats!!!";
                    String image = "win_popup";
                    // Only the exact text "0" switches to the sorry popup; any other prize is
                    // shown as a win.
                    if (prize.equals("0")) {
                        message = "Better Luck Next Time.";
                        title = "Sorry!!!";
                        image = "sorry_popup";

                    }
                    showActionDialog("SpinWheelActivity" ,message, title, image);

                } else {

                    // A negative count means no move was left for this pick: it is clamped to 0,
                    // the prize is not passed on, and refreshDailyMoves decides whether to offer
                    // the ad reward.
                    if (moves <= -1) {
                        prefs.setEgg(0);
                        Log.e("eggchanceegg", "7");
                        spinText.setText(String.valueOf(0));
                        Toast.makeText(EggGameActivity.this, "No Moves Available.", Toast.LENGTH_SHORT).show();
                        refreshDailyMoves();
                    } else if (moves == 0) {
                        prefs.setEgg(0);
                        Log.e("eggchanceegg", "8");
                        spinText.setText(String.valueOf(0));
                        Intent intent = new Intent(EggGameActivity.this, SuccessActivity.class);
                        intent.putExtra("Score", prize);
                        intent.putExtra("activity_name", "EggGameActivity");
                        startActivity(intent);
                        finish();
                    } else {
                        prefs.setEgg(moves);
                        Log.e("eggchanceegg", "9");
                        spinText.setText(String.valueOf(moves));
                        Intent intent = new Intent(EggGameActivity.this, SuccessActivity.class);
                        intent.putExtra("Score", prize);
                        intent.putExtra("activity_name", "EggGameActivity");
                        startActivity(intent);
                        finish();
                    }
                }
            }
        }, 500);
    }

    /**
     * Handles a pick with the same move rules as showResult but with no SuccessActivity: a
     * SpinWheel round always ends with the sorry popup, and in normal mode a retry dialog follows
     * once the count is saved.
     */
    public void onEggPicked(int moves) {
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("0");
            String message = "Better Luck Next Time.";
            String title = "Sorry!!!";
            String image = "sorry_popup";
            showActionDialog("SpinWheelActivity" ,message, title, image);

        } else {
            // A negative count is clamped to 0 and no dialog is shown; refreshDailyMoves then
            // handles the empty state.
            if (moves <= -1) {
                prefs.setEgg(0);
                Log.e("eggchanceegg", "4");
                spinText.setText(String.valueOf(0));
                refreshDailyMoves();
            } else if (moves == 0) {
                prefs.setEgg(0);
                Log.e("eggchanceegg", "5");
                spinText.setText(String.valueOf(0));
                final Dialog retryDialog = new Dialog(this);
                retryDialog.setContentView(R.layout.retry_dialog);
                retryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Objects.requireNonNull(retryDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                ImageView retry = retryDialog.findViewById(R.id.btn_retry);
                ImageView home = retryDialog.findViewById(R.id.btn_home);
                // The dialog cannot be cancelled. Retry restarts this activity with no extras, so
                // the new screen runs in normal mode, and home just finishes.
                retryDialog.setCancelable(false);

                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playClickSound();
                        retryDialog.dismiss();
                        Intent intent = new Intent(EggGameActivity.this, EggGameActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playClickSound();
                        retryDialog.dismiss();
                        finish();
                    }
                });
                retryDialog.show();
            } else {
                prefs.setEgg(moves);
                Log.e("eggchanceegg", "6");
                spinText.setText(String.valueOf(moves));
                final Dialog retryDialog = new Dialog(this);
                retryDialog.setContentView(R.layout.retry_dialog);
                retryDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Objects.requireNonNull(retryDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                ImageView retry = retryDialog.findViewById(R.id.btn_retry);
                ImageView home = retryDialog.findViewById(R.id.btn_home);
                retryDialog.setCancelable(false);

                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryDialog.dismiss();
                        playClickSound();
                        Intent intent = new Intent(EggGameActivity.this, EggGameActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });

                home.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retryDialog.dismiss();
                        playClickSound();
                        finish();
                    }
                });
                retryDialog.show();
            }
        }
    }
}
