/*
 * Runs a three-card flip game in the same two modes as the egg game, picked by the "isFrom" extra:
 * a "SpinWheel" round credited straight to the coin total, or a normal round that spends stored
 * daily moves. onCreate binds the views, reads the coin total and move count from prefs, adds
 * moves once per day through refreshDailyMoves, shows a one-time hint and gives each card its own
 * click listener. A round ends only once all three card flags are true. onAllCardsFlipped then
 * spends one move, saves the count and opens SuccessActivity with the score, or falls back to
 * refreshDailyMoves when no move was left.
 */
package com.ixrenix.coinmaster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.listeners.AdController;
import app.handlers.FlipCardFirstClickListener;
import app.handlers.FlipCardSecondClickListener;
import app.handlers.FlipCardThirdClickListener;
import app.handlers.FlipCardWatchAdRunnable;

import com.robuxcalcs.getrobux.a4robuxcopis.R;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.util.Objects;

public class FlipCardActivity extends BaseActivity {

    /**
     * Cached flip-card move count. onAllCardsFlipped decrements this field and saves the result,
     * so it must match the stored count when a round ends; onCreate and onResume reload it for
     * that reason.
     */
    public int moves;
    /**
     * Starts from the number shown in the score label when onCreate runs.
     */
    public int score = 0;
    public RelativeLayout card1Layout;
    public RelativeLayout card2Layout;
    public RelativeLayout card3Layout;
    public TextView totalText;
    public TextView spinText;
    public TextView scoreText;
    public LinearLayout cardLayout;
    public Boolean fromSelf= false;
    public Dialog dialog;
    public String source;
    /**
     * All three must be true before onAllCardsFlipped does anything.
     */
    public boolean card1Flipped = false, card2Flipped = false, card3Flipped = false;
    public int[] cardImages = {R.drawable.card_200, R.drawable.card_100, R.drawable.card_100};
    public int[] cardPoints = {200, 100, 100};

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (dialog.isShowing()) dialog.dismiss();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip_card);

        if(!AdController.isNetworkAvailable(this)){
            showNoConnectionDialog(()->{
                loadBannerAd();
                return null;
            });
        }

        cardLayout = findViewById(R.id.cardLine);
        card1Layout = findViewById(R.id.card1);
        card2Layout = findViewById(R.id.card2);
        card3Layout = findViewById(R.id.card3);
        totalText = findViewById(R.id.txt_total);
        spinText = findViewById(R.id.txt_spin);
        scoreText = findViewById(R.id.txt_game_score);
        totalText.setText(prefs.getTotalCoin());
         // The score label's initial text must be an integer, or parseInt throws and onCreate
         // fails.
         score = Integer.parseInt(scoreText.getText().toString());

        dialog = new Dialog(this);
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playClickSound();
                onBackPressed();
            }
        });

        card1Layout.setOnClickListener(new FlipCardFirstClickListener(this));

        card2Layout.setOnClickListener(new FlipCardSecondClickListener(this));

        card3Layout.setOnClickListener(new FlipCardThirdClickListener(this));

        totalText.setText(prefs.getTotalCoin());
        moves = prefs.getFlipCard();

        Intent intent = getIntent();
        if (getIntent().getExtras() != null) {
            source = intent.getStringExtra("isFrom");
        }
        if (source != null && source.equals("self")) {
            fromSelf= true;
        }

        // A SpinWheel round shows one move and skips the daily top-up.
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("1");
        } else {
            refreshDailyMoves();
        }

        ImageView info = findViewById(R.id.iv_info);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 5 and 20 in this text match the daily grant and the cap in
                // refreshDailyMoves, so a change to either must be made in both places.
                int dailyMoves= 5;
                String message = "(1) Flip the all cards and get points as same as on the card.\n" +
                        "(2) Click the collect button to collect the points.\n" +
                        "(3) You will get double points per each chance by watching ads.\n" +
                        "(4) After completing daily " + String.valueOf(dailyMoves) +
                        " chances , You  will get extra " + String.valueOf(3) + " chance per day by watching ads.\n" +
                        "(5) Maximum Moves/Chances you can collect are " +
                        String.valueOf(20) + " Only.";
                showInfoDialog(message);
            }
        });

        // One-time showcase hint pointing at the row of cards
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(this);
        showcaseView.setTarget(new ViewTarget(cardLayout));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setContentText(showcaseView, "Flip All Cards And Get Rewards!!");
        MaterialShowcaseView.setShapePadding(showcaseView, 50);
        MaterialShowcaseView.setDelay(showcaseView, 500);
        showcaseView.singleUse = true;
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "FLIP_CARD");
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

        card1Layout.setBackgroundResource(R.drawable.card);

        // All three flags are still false here, so this call fails the guard and does nothing.
        onAllCardsFlipped(scoreText.getText().toString());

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
        // Reloading the stored count on resume keeps the field in step before the next
        // onAllCardsFlipped decrements it.
        moves = prefs.getFlipCard();
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("1");
        } else {
            spinText.setText(String.valueOf(moves));
        }

        totalText.setText(prefs.getTotalCoin());
    }

    /**
     * Same daily rule as the egg game, keyed by "FlipCardDates". A new date adds 5 moves capped at
     * 20 (18 stored gives 20, 9 gives 14) and saves the date. On the same date, an empty count
     * posts FlipCardWatchAdRunnable while extra chances remain and the dialog is hidden; otherwise
     * it shows a toast unless the screen was opened with "self".
     */
    public final void refreshDailyMoves() {
        if (source != null && source.equals("SpinWheel")) {
            spinText.setText("1");
        } else {
            String date = prefs.prefs != null ? prefs.prefs.getString("FlipCardDates", "") : "";
            if (!Objects.requireNonNull(date).equals(dateText)) {
                if (prefs.getFlipCard() + 5 > 20) {
                    prefs.setFlipCard(20);
                    moves = prefs.getFlipCard();
                    spinText.setText(String.valueOf(moves));
                } else {
                    prefs.setFlipCard(prefs.getFlipCard() + 5);
                    moves = prefs.getFlipCard();
                    spinText.setText(String.valueOf(moves));
                }

                prefs.setFlipCardDate(dateText);
            } else {
                // A null limit throws NullPointerException and non-numeric text throws
                // NumberFormatException.
                int limit = Integer.parseInt(Objects.requireNonNull(prefs.getFlipExtraChanceLimit()));
                if (limit > 0) {
                    if (prefs.getFlipCard() <= 0 && !dialog.isShowing())
                        new Handler().postDelayed(new FlipCardWatchAdRunnable(this), 0);
                }else{
                    if (prefs.getFlipCard() <= 0 && !fromSelf){
                        showToast("You have already claimed all offers for today in Flip card, Please come back tomorrow for more offers");
                    }
                }

            }
        }
    }


    /**
     * Ends the round 200 ms after being called with all three flags true; scoreValue is the score
     * as text and must parse as an int in the SpinWheel branch.
     */
    public void onAllCardsFlipped(String scoreValue) {
        if (card1Flipped && card2Flipped && card3Flipped) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (source != null && source.equals("SpinWheel")) {
                        // The base here is the stored total, not the label: stored "500" plus
                        // score "400" gives 900, which is shown and saved.
                        int totalAmount = Integer.parseInt(prefs.getTotalCoin()) + Integer.parseInt(scoreValue);
                        totalText.setText(String.valueOf(totalAmount));
                        spinText.setText("0");
                        prefs.setTotalCoin(String.valueOf(totalAmount));
                        String message = "You Win " + scoreValue;
                        String title = "Congrats!!!";
                        String image = "win_popup";
                        showActionDialog("SpinWheelActivity" ,message, title, image);

                    } else {

                        // One move is spent per finished round: 3 moves leave 2, which is saved
                        // before SuccessActivity opens; 0 moves become -1 and take the no-moves
                        // branch.
                        --moves;
                        if (moves <= -1) {
                            prefs.setFlipCard(0);
                            spinText.setText(String.valueOf(0));
                            //this score will not counted as you have not enough moves to play game
                            if (prefs.getFlipCard() <= 0)
                                showToast("This Score will not count as you have not enough moves to play game.");
                            // The count was just set to 0, so the toast above always shows, then
                            // this one, and then refreshDailyMoves decides whether to offer the ad
                            // reward.
                            Toast.makeText(FlipCardActivity.this, "No Moves Available.", Toast.LENGTH_SHORT).show();
                            refreshDailyMoves();
                        } else if (moves == 0) {
                            prefs.setFlipCard(0);
                            spinText.setText(String.valueOf(0));
                            Intent intent = new Intent(FlipCardActivity.this, SuccessActivity.class);
                            intent.putExtra("Score", scoreValue);
                            intent.putExtra("activity_name", "FlipCardActivity");
                            startActivity(intent);
                            finish();
                        } else {
                            prefs.setFlipCard(moves);
                            spinText.setText(String.valueOf(moves));
                            Intent intent = new Intent(FlipCardActivity.this, SuccessActivity.class);
                            intent.putExtra("Score", scoreValue);
                            intent.putExtra("activity_name", "FlipCardActivity");
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }, 200);
        }
    }
}
