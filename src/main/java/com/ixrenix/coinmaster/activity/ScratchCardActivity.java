/*
 * Runs one scratch-card round per screen. onCreate picks a prize from prizeValues at random and
 * shows it under the scratch layer. Once more than 20% is uncovered, the listener spends one
 * chance: a zero prize goes to showResultDialog, and any other prize goes to ScratchResultRunnable
 * after 500 ms. The count stored in prefs is copied into chances, topped up by grantDailyChances
 * once per new dateText value, and reloaded in onResume. A SpinWheel source marks a single free
 * round that shows 1 and skips the daily grant, while retry relaunches this activity with isFrom
 * set to self.
 */
package com.ixrenix.coinmaster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.listeners.AdController;
import app.handlers.ScratchCardWatchAdRunnable;
import app.handlers.ScratchResultRunnable;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import in.myinnos.androidscratchcard.ScratchCard;

import java.util.Objects;
import java.util.Random;

public class ScratchCardActivity extends BaseActivity {
    /**
     * One entry is picked by nextInt(4), so each value has a one in four chance; the 0 entry is
     * the losing card.
     */
    public int[] prizeValues = {100, 200, 0, 500};
    public Dialog exitDialog;
    public TextView spinView, totalView, scratchCoinView;
    public ScratchCard scratchCard;
    /**
     * In-memory copy of the stored scratch count; the listener decrements it and passes the new
     * value on.
     */
    public int chances;
    /**
     * The isFrom extra, or null when the intent has no extras; only SpinWheel and self are
     * checked.
     */
    public String source;
    /**
     * Set only for retry launches; it suppresses the out-of-offers toast in grantDailyChances.
     */
    public Boolean fromSelf = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        if (!AdController.isNetworkAvailable(this)){
            showNoConnectionDialog(() -> {
                loadBannerAd();
                return null;
            });
        }
        // Must be created before grantDailyChances runs, because that method reads
        // exitDialog.isShowing().
        exitDialog = new Dialog(this);
        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                playClickSound();
                onBackPressed();
            }
        });
        totalView = findViewById(R.id.txt_total);
        spinView = findViewById(R.id.txt_spin);
        totalView.setText(prefs.getTotalCoin());
        chances = prefs.getScratch();

        Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            source = intent.getStringExtra("isFrom");
        }
        if (source != null && source.equals("self")) {
            fromSelf = true;
        }
        // A SpinWheel launch shows 1 and skips the grant; any other source, null or self included,
        // goes through the date check.
        if (source != null && source.equals("SpinWheel")) {
            spinView.setText("1");
        } else {
            grantDailyChances();
        }

        ImageView iv_info = findViewById(R.id.iv_info);
        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 5, 2 and 20 in this text are literals; 5 and 20 match the values used in
                // grantDailyChances.
                String msg = "(1) Scratch the card and you will get points as same as on the card.\n" +
                        "(2) Click the collect button to collect the points.\n" +
                        "(3) You will get double points per each chance by watching ads.\n" +
                        "(4) After completing daily " + (5) + " chances , You" +
                        "  will get extra " + (2) +
                        " chance per day by watching ads.\n(5) Maximum Moves/Chances you can collect are " + 20 + " Only.";
                showInfoDialog(msg);
            }
        });

        scratchCoinView = findViewById(R.id.txt_scratchCoin);
        scratchCard = findViewById(R.id.scratchCard);

        // one-time showcase hint over the scratch card
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(this);
        showcaseView.setTarget(new ViewTarget(scratchCard));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setContentText(showcaseView, "Scratch Card.");
        MaterialShowcaseView.setShapePadding(showcaseView, 50);
        MaterialShowcaseView.setDelay(showcaseView, 500);
        showcaseView.singleUse = true;
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "SCRATCH_CARD");
        // Defaults are filled in here: a circle around the target, then a circular reveal on
        // Lollipop and later unless fade was requested, otherwise a fade.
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
        // Applies the padding of 50 set above, so it must come after the shape is assigned.
        showcaseView.shape.setPadding(showcaseView.shapePadding);
        showcaseView.show(this);

        // The prize is drawn once per activity instance; for example nextInt returning 2 selects
        // 0, a losing card, while 3 selects 500.
        Random rand = new Random();
        int randomNum = rand.nextInt(4);
        int prizeValue = prizeValues[randomNum];
        scratchCoinView.setText(String.valueOf(prizeValue));

        scratchCard.setOnScratchListener(new ScratchCard.OnScratchListener() {
            @Override
            public void onScratchProgress(ScratchCard scratchCard, int visiblePercent) {
                // Nothing happens until more than 20% of the card is uncovered and chances is
                // positive, or in a SpinWheel round, which is one free round. chances is only
                // refreshed in onCreate, onResume and the daily grant.
                if (visiblePercent > 20 && (chances > 0 || "SpinWheel".equals(source))) {
                    // A GONE view receives no touches, so the same card cannot be scratched and
                    // counted again.
                    scratchCard.setVisibility(View.GONE);
                    // Only the in-memory count drops here, for example from 3 to 2; in a SpinWheel
                    // round with nothing stored it can reach -1.
                    --chances;
                    if (prizeValue == 0) {
                        showResultDialog(chances);
                    } else {
                        new Handler().postDelayed(new ScratchResultRunnable(ScratchCardActivity.this,
                                String.valueOf(prizeValue), chances), 500);
                    }
                }
            }
            @Override
            public void onScratchComplete(ScratchCard scratchCard) { }
        });
    }

    /**
     * Adds 5 chances when the stored date differs from dateText, capped at 20, then stores
     * dateText so later calls with the same dateText add nothing. With the same dateText and no
     * chances left, it posts ScratchCardWatchAdRunnable while the extra-chance limit is above
     * zero, and otherwise shows a toast unless fromSelf is set.
     */
    public final void grantDailyChances() {
        if (source != null && source.equals("SpinWheel")) {
            spinView.setText("1");
        } else {
            // requireNonNull makes a missing stored date throw here rather than count as a new
            // day.
            String savedDate = Objects.requireNonNull(prefs.getScratchCardDates());
            if (!savedDate.equals(dateText)) {
                // For 17 stored, 22 exceeds 20 so 20 is stored; for 15, the sum 20 is not above
                // 20, so 15 + 5 = 20 is stored.
                if (prefs.getScratch() + 5 > 20) {
                    prefs.setScratch(20);
                    chances = prefs.getScratch();
                    spinView.setText(String.valueOf(chances));
                } else {
                    prefs.setScratch(prefs.getScratch() + 5);
                    chances = prefs.getScratch();
                    spinView.setText(String.valueOf(chances));
                }
                prefs.setScratchCardDates(dateText);
            } else {
                // The limit is kept as text, so a non-numeric value throws NumberFormatException
                // here.
                if (Integer.parseInt(Objects.requireNonNull(prefs.getScratchExtraChanceLimit())) > 0) {
                    // Skipped while exitDialog is showing; a delay of 0 still runs the runnable
                    // only after the current main-thread work, here after onCreate returns.
                    if (prefs.getScratch() <= 0 && !exitDialog.isShowing()) {
                        new Handler().postDelayed(new ScratchCardWatchAdRunnable(ScratchCardActivity.this), 0);
                    }
                } else {
                    if (prefs.getScratch() <= 0 && !fromSelf) {
                        showToast("You have already claimed all offers for today in Scratch card, Please come back tomorrow for more offers");
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeMusic();
        // Reloaded from prefs on each resume, replacing whatever the listener or the grant left in
        // memory.
        chances = prefs.getScratch();
        if (source != null && source.equals("SpinWheel")) {
            spinView.setText("1");
        } else {
            spinView.setText(String.valueOf(chances));
        } totalView.setText(prefs.getTotalCoin());
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMusic();
    }

    /**
     * Shows the outcome of a lost scratch; the argument is the chances left. For a non-spin source
     * it also stores that count (0 when none are left).
     */
    public void showResultDialog(int chancesLeft) {
        // A SpinWheel round shows 0 and the sorry dialog, and does not store chancesLeft.
        if (source != null && source.equals("SpinWheel")) {
            spinView.setText("0");
            showActionDialog("SpinWheelActivity", "Better Luck Next Time.", "Sorry!!!", "sorry_popup");
        } else {
            // The two branches build the same retry dialog and differ only in storing 0 or
            // chancesLeft.
            if (chancesLeft == 0) {
                prefs.setScratch(0);
                spinView.setText(String.valueOf(0));
                final Dialog dialog = new Dialog(ScratchCardActivity.this);
                dialog.setContentView(R.layout.retry_dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                ImageView btnRetry = dialog.findViewById(R.id.btn_retry);
                ImageView btnHome = dialog.findViewById(R.id.btn_home);
                dialog.setCancelable(false);

                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playClickSound();
                        // Retry starts a new instance with isFrom self, which draws a new prize
                        // and runs the grant with fromSelf true, then finishes this one.
                        Intent intent = new Intent(ScratchCardActivity.this, ScratchCardActivity.class);
                        intent.putExtra("isFrom", "self");
                        startActivity(intent);
                        finish();
                    }
                });

                btnHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playClickSound();
                        finish();
                    }
                });
                dialog.show();
            } else {
                prefs.setScratch(chancesLeft);
                spinView.setText(String.valueOf(chancesLeft));
                final Dialog dialog = new Dialog(ScratchCardActivity.this);
                dialog.setContentView(R.layout.retry_dialog);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                ImageView btnRetry = dialog.findViewById(R.id.btn_retry);
                ImageView btnHome = dialog.findViewById(R.id.btn_home);
                dialog.setCancelable(false);

                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playClickSound();
                        Intent intent = new Intent(ScratchCardActivity.this, ScratchCardActivity.class);
                        intent.putExtra("isFrom", "self");
                        startActivity(intent);
                        finish();
                    }
                });

                btnHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playClickSound();
                        finish();
                    }
                });
                dialog.show();
            }
        }
    }
}
