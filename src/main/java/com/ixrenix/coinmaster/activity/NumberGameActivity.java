/*
 * Runs a lock-opening number game: three columns of hidden lock digits (three, five and four
 * slots) are revealed when tapped digit buttons match them, and each fully revealed column pays
 * coins. onCreate binds the views, reads the isFrom extra, shows a one-time hint and grants the
 * daily batch of moves through refreshDailyMoves. Each digit button gets a listener object built
 * with this activity; revealMatch and finishSelection are public and are not called inside this
 * class. Once five digits are chosen, finishSelection marks fully visible columns done, and
 * scheduleReward posts applyReward with the summed payout one second later. In SpinWheel mode a
 * round is one free play paid straight into the coin total; otherwise each scored round uses up
 * one stored move.
 */
package com.ixrenix.coinmaster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.listeners.AdController;
import app.common.text.style.StyledText;
import app.handlers.NumberGameAltRollListener;
import app.handlers.NumberGameLevel2Listener;
import app.handlers.NumberGameLevel3Listener;
import app.handlers.NumberGameLevel4Listener;
import app.handlers.NumberGameLevel5Listener;
import app.handlers.NumberGameLevel6Listener;
import app.handlers.NumberGameSevenListener;
import app.handlers.NumberGameEightListener;
import app.handlers.NumberGameNineListener;
import app.handlers.NumberGameRollListener;
import app.handlers.RestartNumberGameListener;
import app.handlers.CloseNumberGameListener;
import app.handlers.GameResultRunnable;
import app.handlers.RewardAdDialogRunnable;

import com.airbnb.lottie.LottieAnimationView;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Uses inherited members prefs, dateText, showToast, playClickSound and the dialog and music
 * helpers, which are not declared in this class.
 */
public class NumberGameActivity extends BaseActivity{

    /**
     * Each entry equals its own index, so a lookup by a random index 0..9 returns that same index
     * as the digit.
     */
    public int[] digits = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };
    /**
     * moves mirrors the stored unlock count: it is reloaded from prefs in onResume and
     * refreshDailyMoves and is decremented in applyReward. finishSelection acts only when
     * selectedCount is exactly 5.
     */
    public int moves, selectedCount = 0, randomDigit, randomIndex;
    /**
     * Coins per completed column. Opening all three pays 100 + 500 + 100 = 700.
     */
    public int column1Reward = 100;
    public int column2Reward = 500;
    public int column3Reward = 100;
    public int pendingReward = 0;
    /**
     * Set to true only in finishSelection and read in scheduleReward; nothing in this class sets
     * them back to false.
     */
    public boolean column1Done = false;
    public boolean column2Done = false;
    public boolean column3Done = false;

    public TextView totalText, spinText;
    public LottieAnimationView column1Anim, column2Anim, column3Anim;

    public ImageView numberButton1, numberButton2, numberButton3, numberButton4, numberButton5, numberButton6, numberButton7, numberButton8, numberButton9, numberButton0;
    public LottieAnimationView col1Anim1, col1Anim2, col1Anim3, col2Anim1, col2Anim2, col2Anim3, col2Anim4, col2Anim5, col3Anim1, col3Anim2, col3Anim3, col3Anim4;
    public TextView col1Text1, col1Text2, col1Text3, col2Text1, col2Text2, col2Text3, col2Text4, col2Text5, col3Text1, col3Text2, col3Text3, col3Text4;
    public Dialog exitDialog;
    public String source;
    /**
     * Boxed Boolean that starts as false. It is true only when launched with isFrom "self", and
     * its only effect is to hide the out-of-offers toast in refreshDailyMoves.
     */
    public Boolean isSelf = false;
    public LinearLayout selectLayout;

    @Override
    public void onBackPressed () {
        // exitDialog is created in onCreate, so it is non-null here. The explicit finish() closes
        // the screen after any open exit dialog is dismissed.
        super.onBackPressed();
        if (exitDialog.isShowing())
            this.exitDialog.dismiss();
        finish();
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_game);
        // Without a network a no-connection dialog is shown, and its callback loads the banner ad.
        if (!AdController.isNetworkAvailable(this)) {
            showNoConnectionDialog(new Callable() {
                @Override
                public Object call() {
                    loadBannerAd();
                    return null;
                }
            });
        }
        selectLayout = findViewById(R.id.select_number);

        ImageView col1Image1 = findViewById(R.id.c1_img1);
        ImageView col1Image2 = findViewById(R.id.c1_img2);
        ImageView col1Image3 = findViewById(R.id.c1_img3);

        ImageView col2Image1 = findViewById(R.id.c2_img1);
        ImageView col2Image2 = findViewById(R.id.c2_img2);
        ImageView col2Image3 = findViewById(R.id.c2_img3);
        ImageView col2Image4 = findViewById(R.id.c2_img4);
        ImageView col2Image5 = findViewById(R.id.c2_img5);

        ImageView col3Image1 = findViewById(R.id.c3_img1);
        ImageView col3Image2 = findViewById(R.id.c3_img2);
        ImageView col3Image3 = findViewById(R.id.c3_img3);
        ImageView col3Image4 = findViewById(R.id.c3_img4);

        col1Anim1 = findViewById(R.id.c1_lav1);
        col1Anim2 = findViewById(R.id.c1_lav2);
        col1Anim3 = findViewById(R.id.c1_lav3);

        col2Anim1 = findViewById(R.id.c2_lav1);
        col2Anim2 = findViewById(R.id.c2_lav2);
        col2Anim3 = findViewById(R.id.c2_lav3);
        col2Anim4 = findViewById(R.id.c2_lav4);
        col2Anim5 = findViewById(R.id.c2_lav5);

        col3Anim1 = findViewById(R.id.c3_lav1);
        col3Anim2 = findViewById(R.id.c3_lav2);
        col3Anim3 = findViewById(R.id.c3_lav3);
        col3Anim4 = findViewById(R.id.c3_lav4);

        col1Text1 = findViewById(R.id.c1_n1);
        col1Text2 = findViewById(R.id.c1_n2);
        col1Text3 = findViewById(R.id.c1_n3);

        col2Text1 = findViewById(R.id.c2_n1);
        col2Text2 = findViewById(R.id.c2_n2);
        col2Text3 = findViewById(R.id.c2_n3);
        col2Text4 = findViewById(R.id.c2_n4);
        col2Text5 = findViewById(R.id.c2_n5);

        col3Text1 = findViewById(R.id.c3_n1);
        col3Text2 = findViewById(R.id.c3_n2);
        col3Text3 = findViewById(R.id.c3_n3);
        col3Text4 = findViewById(R.id.c3_n4);

        numberButton1 = findViewById(R.id.btn_1);
        numberButton2 = findViewById(R.id.btn_2);
        numberButton3 = findViewById(R.id.btn_3);
        numberButton4 = findViewById(R.id.btn_4);
        numberButton5 = findViewById(R.id.btn_5);
        numberButton6 = findViewById(R.id.btn_6);
        numberButton7 = findViewById(R.id.btn_7);
        numberButton8 = findViewById(R.id.btn_8);
        numberButton9 = findViewById(R.id.btn_9);
        numberButton0 = findViewById(R.id.btn_0);

        column1Anim = findViewById(R.id.c1_lav);
        column2Anim = findViewById(R.id.c2_lav);
        column3Anim = findViewById(R.id.c3_lav);

        exitDialog = new Dialog(this);

        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                onBackPressed();
            }
        });

        totalText = findViewById(R.id.txt_total);
        spinText = findViewById(R.id.txt_spin);
        // The coin total is shown as text. applyReward's SpinWheel branch later parses this text
        // with Integer.parseInt, so it must stay a plain decimal number.
        totalText.setText(prefs.getTotalCoin());
        moves = prefs.getUnlockNumber();

        Intent intent = getIntent();
        // source stays null when there are no extras. Every later check tests for null before
        // comparing.
        if (getIntent().getExtras() != null) {
            source = intent.getStringExtra("isFrom");
        }

        if (source != null && source.equals("self")) {
            isSelf = true;
        }

        // SpinWheel mode shows a fixed count of 1 and skips refreshDailyMoves, so the stored move
        // count gets no daily grant here.
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("1");
        }
        else {
            refreshDailyMoves();
        }

        ImageView info = findViewById(R.id.iv_info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literals 15 and 30 repeat the daily grant and the cap used in
                // refreshDailyMoves. If those numbers change, this help text must be changed too.
                String message = new StringBuilder("(1) Select any 5 number from given numbers.\n(2) When your selected number is same as lock number than that lock is open.\n(3) All lock number is random so you don't know that which number for which lock.\n(4) You will get double points per each chance by watching ads.\n(5) After completing daily ").
                        append(String.valueOf(15)).
                        append(" chances , get extra ").
                        append(String.valueOf(10)).
                        append(" chances by waching rewarded ad.\n(6) Maximum Moves/Chances you can collect are ").
                        append(String.valueOf(30)).
                        append(" Only.").
                        toString();
                showInfoDialog(message);
            }
        });

        // One-time showcase hint pointing at the number picker
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(this);
        showcaseView.setTarget(new ViewTarget(selectLayout));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setContentText(showcaseView, "Select Any 5 Number To Open Lock!!");
        MaterialShowcaseView.setShapePadding(showcaseView, 50);
        MaterialShowcaseView.setDelay(showcaseView, 500);
        showcaseView.singleUse = true;
        // The key "UNLOCK_NUMBER" passed to PrefsManager is passed alongside the singleUse flag set
        // just above.
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "UNLOCK_NUMBER");
        // A default circle around the target is needed because the padding line below dereferences
        // shape and would throw if it were still null.
        if (showcaseView.shape == null) {
            showcaseView.setShape(new CircleShape(showcaseView.target));
        }
        if (showcaseView.animationFactory == null) {
            // Circular reveal is used on Lollipop and later unless fade animation was requested;
            // older versions always use fade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !showcaseView.useFadeAnimation) {
                showcaseView.setAnimationFactory(new CircularRevealAnimationFactory());
            } else {
                showcaseView.setAnimationFactory(new FadeAnimationFactory());
            }
        }
        showcaseView.shape.setPadding(showcaseView.shapePadding);
        showcaseView.show(this);

        StyledText.setupLockText(this, col1Text1);
        StyledText.setupLockText(this, col1Text2);
        StyledText.setupLockText(this, col1Text3);

        StyledText.setupLockText(this, col2Text1);
        StyledText.setupLockText(this, col2Text2);
        StyledText.setupLockText(this, col2Text3);
        StyledText.setupLockText(this, col2Text4);
        StyledText.setupLockText(this, col2Text5);

        StyledText.setupLockText(this, col3Text1);
        StyledText.setupLockText(this, col3Text2);
        StyledText.setupLockText(this, col3Text3);
        StyledText.setupLockText(this, col3Text4);

        // Each digit button gets its own listener class, constructed with this activity. Button 1
        // and button 0 use the two roll-named listener classes.
        numberButton1.setOnClickListener(new NumberGameAltRollListener(this));
        numberButton2.setOnClickListener(new NumberGameLevel2Listener(this));
        numberButton3.setOnClickListener(new NumberGameLevel3Listener(this));
        numberButton4.setOnClickListener(new NumberGameLevel4Listener(this));
        numberButton5.setOnClickListener(new NumberGameLevel5Listener(this));
        numberButton6.setOnClickListener(new NumberGameLevel6Listener(this));
        numberButton7.setOnClickListener(new NumberGameSevenListener(this));
        numberButton8.setOnClickListener(new NumberGameEightListener(this));
        numberButton9.setOnClickListener(new NumberGameNineListener(this));
        numberButton0.setOnClickListener(new NumberGameRollListener(this));
    }

    @Override
    public void onPause () {
        super.onPause();
        pauseMusic();
    }

    @Override
    public void onResume () {
        super.onResume();
        resumeMusic();
        // Moves are reloaded from prefs on every resume, because applyReward and refreshDailyMoves
        // write the stored count. SpinWheel mode always shows 1 instead.
        moves = prefs.getUnlockNumber();

        if (source != null && source.equals("SpinWheel"))
            spinText.setText("1");
        else
            spinText.setText(String.valueOf(moves));

        totalText.setText(prefs.getTotalCoin());
    }

    /**
     * Grants the daily batch of moves once per calendar value. It compares the stored
     * "NumberDates" string with the inherited dateText. On a new value it adds 15 moves, capped at
     * 30. On the same value with no moves left, it either offers a reward ad or tells the player
     * the day's offers are used up. In SpinWheel mode it only shows 1 and touches no stored state.
     */
    public final void refreshDailyMoves () {
        String lastDate;
        if (source != null && source.equals("SpinWheel"))
            spinText.setText("1");
        else {
            SharedPreferences sharedPreferences = this.prefs.prefs;
            if (sharedPreferences != null) {
                lastDate = sharedPreferences.getString("NumberDates", "");
            } else {
                lastDate = "";
            }
            // New-day branch. For example, 20 stored moves become 20 + 15 = 35, which is over 30,
            // so the count is set to 30. Ten stored moves become 25.
            if (!lastDate.equals(dateText)) {
                if (prefs.getUnlockNumber() + 15 > 30) {
                    prefs.setUnlockNumber(30);
                    moves = prefs.getUnlockNumber();
                    spinText.setText(String.valueOf(moves));
                }
                else {
                    prefs.setUnlockNumber(prefs.getUnlockNumber() + 15);
                    moves = prefs.getUnlockNumber();
                    spinText.setText(String.valueOf(moves));
                }
                SharedPreferences preferences = prefs.prefs;
                if (preferences != null) {
                    prefs.editor = preferences.edit();
                    // An empty dateText is never written, so the stored date keeps its previous
                    // value.
                    if (!dateText.equals("")) {
                        prefs.editor.putString("NumberDates", dateText);
                    }
                    prefs.editor.apply();
                }
            }
            else {
                String extraChanceLimit = this.prefs.getNumberExtraChanceLimit();
                // The limit is stored as a string, and Integer.parseInt throws
                // NumberFormatException if it is not a decimal integer.
                if (Integer.parseInt(extraChanceLimit) > 0) {
                    if (prefs.getUnlockNumber() <= 0) {
                        // The ad dialog is posted with zero delay, so it runs after the current
                        // message finishes, and only if the exit dialog is not open.
                        if (!exitDialog.isShowing())
                            new Handler().postDelayed(new RewardAdDialogRunnable(this), 0);
                    }
                }
                else if (prefs.getUnlockNumber() <= 0) {
                    if (!isSelf)
                        showToast("You have already claimed all offers for today in Number Game, Please come back tomorrow for more offers");
                }
            }
        }
    }

    /**
     * nextInt(10) returns 0..9, and digits[i] == i, so the returned digit always equals
     * randomIndex. Both values are also kept in fields.
     */
    public final int pickRandomDigit () {
       randomIndex = new Random().nextInt(10);
       randomDigit = digits[randomIndex];
       return randomDigit;
    }

    /**
     * Ends a round once exactly five digits are selected. It disables all ten buttons, marks each
     * column done whose digit texts are all visible, and plays that column's animation. It then
     * schedules the payout. Outside SpinWheel mode it does this only if at least one stored move
     * remains; otherwise the attempt is not scored and the buttons stay disabled.
     */
    public void finishSelection() {
        if (selectedCount == 5) {
            numberButton1.setEnabled(false);
            numberButton2.setEnabled(false);
            numberButton3.setEnabled(false);
            numberButton4.setEnabled(false);
            numberButton5.setEnabled(false);
            numberButton6.setEnabled(false);
            numberButton7.setEnabled(false);
            numberButton8.setEnabled(false);
            numberButton9.setEnabled(false);
            numberButton0.setEnabled(false);
            // A column counts as opened only if every one of its slots was made visible, which
            // revealMatch does for each matching digit. For example, two of three visible slots in
            // column 1 leave column1Done false.
            if (col1Text1.getVisibility() == View.VISIBLE && col1Text2.getVisibility() == View.VISIBLE && col1Text3.getVisibility() == View.VISIBLE) {
                column1Anim.setSpeed(0.5f);
                column1Anim.playAnimation();
                column1Done = true;
            }
            if (col2Text1.getVisibility() == View.VISIBLE && col2Text2.getVisibility() == View.VISIBLE && col2Text3.getVisibility() == View.VISIBLE && col2Text4.getVisibility() == View.VISIBLE && col2Text5.getVisibility() == View.VISIBLE) {
                column2Anim.setSpeed(0.5f);
                column2Anim.playAnimation();
                column2Done = true;
            }
            if (col3Text1.getVisibility() == View.VISIBLE && col3Text2.getVisibility() == View.VISIBLE && col3Text3.getVisibility() == View.VISIBLE && col3Text4.getVisibility() == View.VISIBLE) {
                column3Anim.setSpeed(0.5f);
                column3Anim.playAnimation();
                column3Done = true;
            }

            // SpinWheel mode always scores its single play. Normal mode needs a positive stored
            // move count, because applyReward spends one move per scored round.
            if (source != null && source.equals("SpinWheel"))
                scheduleReward();
            else {
                if (prefs.getUnlockNumber() <= 0)
                    showToast("This Attempt will not counted as you have not enough moves");
                else 
                    scheduleReward();
            }
        } 
    }

    /**
     * Turns the three done flags into one delayed applyReward call. All three done pays 700, none
     * pays 0, and the mixed cases pay the sum of the opened columns. Each path posts with a delay
     * of 1000 ms so the column animations can play first.
     */
    public void scheduleReward() {
        if (column1Done && column2Done && column3Done) {
            pendingReward = column1Reward + column2Reward + column3Reward;
            // The runnable reads the pendingReward field when it fires, not when it is posted. So
            // the value paid is whatever the field holds one second later.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    applyReward(pendingReward);
                }
            }, 1000);
        } 
        else {
            if (!column1Done && !column2Done && !column3Done) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pendingReward = 0;
                        applyReward(0);
                    }
                }, 1000);
                return;
            }
            // All-three and none are handled above, so exactly one of the pair or single branches
            // below matches. For example, columns 1 and 3 done with column 2 not done matches only
            // the 1-and-3 branch: 100 + 100 = 200.
            if (column1Done && column2Done) {
                pendingReward = column1Reward + column2Reward;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyReward(pendingReward);
                    }
                }, 1000);
            }
            if (column2Done && column3Done) {
                pendingReward = column2Reward + column3Reward;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyReward(pendingReward);
                    }
                }, 1000);
            }
            if (column1Done && column3Done) {
                pendingReward = column1Reward + column3Reward;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyReward(pendingReward);
                    }
                }, 1000);
            }
            if (column1Done && !column2Done && !column3Done) {
                pendingReward = column1Reward;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyReward(pendingReward);
                    }
                }, 1000);
            }
            if (!column1Done && column2Done && !column3Done) {
                pendingReward = column2Reward;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyReward(pendingReward);
                    }
                }, 1000);
            }
            if (!column1Done && !column2Done && column3Done) {
                pendingReward = column3Reward;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyReward(pendingReward);
                    }
                }, 1000);
            }
        }
    }


    /**
     * Applies a finished round's payout. In SpinWheel mode it adds rewardAmount to the shown and
     * stored coin total, sets the counter to 0 and opens a win or sorry dialog that leads back to
     * the spin wheel screen. Otherwise it spends one move and then handles three cases: no moves
     * left, a zero payout (retry dialog), or a positive payout (result runnable).
     */
    public void applyReward (final int rewardAmount) {

        if (this.source != null && this.source.equals("SpinWheel")) {
            // The shown text, not prefs, is the base for the new total. For example, "1200" plus a
            // reward of 600 stores "1800".
            int currentTotal = Integer.parseInt(this.totalText.getText().toString());
            this.totalText.setText(String.valueOf(currentTotal + rewardAmount));
            this.prefs.setTotalCoin(String.valueOf(currentTotal + rewardAmount));
            this.spinText.setText("0");
            String message;
            String title;
            String type;
            if (rewardAmount == 0) {
                message = "Better Luck Next Time.";
                title = "Sorry!!!";
                type = "sorry_popup";
            } else {
                message = "You Win " + rewardAmount;
                title = "Congrats!!!";
                type = "win_popup";
            }
            showActionDialog("SpinWheelActivity", message, title, type);
        } else {
            // The move is written before the check. Starting from 0, moves becomes -1, so the
            // count is reset to 0 and refreshDailyMoves gets a chance to grant moves or offer the
            // ad.
            moves -= 1;
            prefs.setUnlockNumber(moves);
            if (moves <= -1) {
                prefs.setUnlockNumber(0);
                spinText.setText(String.valueOf(0));
                Toast.makeText(this, "No Moves Available.", Toast.LENGTH_SHORT).show();
                refreshDailyMoves();
            } else if (rewardAmount == 0) {
                if (source != null && source.equals("SpinWheel")) {
                    spinText.setText("0");
                    showActionDialog("SpinWheelActivity", "Better Luck Next Time.", "Sorry!!!", "sorry_popup");
                } else {
                    prefs.setUnlockNumber(moves);
                    spinText.setText(String.valueOf(moves));
                    // The dialog cannot be cancelled, so only the retry or home button closes it.
                    // Both listeners receive the dialog together with this activity.
                    Dialog dialog = new Dialog(NumberGameActivity.this);
                    dialog.setContentView(R.layout.retry_dialog);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                    ImageView btnRetry = dialog.findViewById(R.id.btn_retry);
                    ImageView btnHome = dialog.findViewById(R.id.btn_home);
                    dialog.setCancelable(false);
                    btnRetry.setVisibility(View.VISIBLE);
                    btnRetry.setOnClickListener(new RestartNumberGameListener(NumberGameActivity.this, dialog));
                    btnHome.setOnClickListener(new CloseNumberGameListener(NumberGameActivity.this, dialog));

                    dialog.show();
                }
            } else {
                // A positive payout goes to the result runnable after 500 ms, with the amount as a
                // string and the remaining move count.
                new Handler().postDelayed(new GameResultRunnable(NumberGameActivity.this, String.valueOf(rewardAmount), moves), 500);
            }
        }
    }

    /**
     * Handles one tapped digit against one lock slot. The button is always disabled and greyed
     * out, so each digit can be tapped only once. If the slot's text equals the digit and the
     * column is not already done, the slot is animated and made visible, and finishSelection later
     * checks that visibility.
     */
    public void revealMatch (int digit, TextView columnText, boolean columnDone, ImageView button, LottieAnimationView animView) {
        button.setClickable(false);
        button.setImageResource(R.drawable.disable_btn);

        // This compares the lock text with the decimal string of digit. For example, 7 matches the
        // text "7" only.
        if (columnText.getText().toString().equals(String.valueOf(digit)) && !columnDone) {
            animView.setSpeed(0.5f);
            animView.playAnimation();
            columnText.setVisibility(TextView.VISIBLE);
        }
    }
}
