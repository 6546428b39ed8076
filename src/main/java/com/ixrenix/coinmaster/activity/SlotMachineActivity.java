/*
 * Runs the slot screen: onFling turns a swipe into a step count and a delay, then posts spinTaskUp
 * or spinTaskDown, which re-post themselves through advanceReels until the steps run out. The
 * finished task maps each reel's shown layout id to a symbol number, scores the three numbers and
 * calls applyResult. applyResult either credits coins at once or saves the remaining moves and
 * sets up Collect and Double Collect, which RewardClickListener and RewardAdListener handle
 * through this activity's public fields. coin, coinsBeforeReward, movesLeft and spinning are
 * shared by all of these paths, and collectButton being INVISIBLE is the signal that a new spin
 * may start.
 */
package com.ixrenix.coinmaster.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import app.handlers.SlotAdDialogRunnable;
import app.ads.listeners.AdController;

import com.daasuu.cat.CountAnimationTextView;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.util.concurrent.Callable;

/**
 * Three-reel slot game driven by vertical flings. Outside the "SpinWheel" launch mode, remaining
 * moves persist in prefs and refill daily by 20, capped at 50. In "SpinWheel" mode
 * exactly one spin is shown and its winnings are added at once.
 */
public class SlotMachineActivity extends BaseActivity implements GestureDetector.OnGestureListener {
    /**
     * The visibility of collectButton also marks a payout that is waiting to be collected; onFling
     * and onBackPressed both read it.
     */
    public ImageView collectButton, doubleCollectButton;
    public TextView spinCountText, resultText;
    public Dialog dialog;
    public CountAnimationTextView totalCounter;
    public LinearLayout rootLayout, slotLayout1, slotLayout2, slotLayout3, slotLayout4, slotLayout5, slotLayout6, slotLayout7;
    public LinearLayout slotLayout8, slotLayout9, slotLayout10, slotLayout11, slotLayout12, slotLayout13, slotLayout14;
    public LinearLayout slotLayout15, slotLayout16, slotLayout17, slotLayout18, slotLayout19, slotLayout20, slotLayout21;
    public ViewFlipper reelFlipper1, reelFlipper2, reelFlipper3;
    public GestureDetector gestureDetector;
    /**
     * lastWin records the last spin's payout. remainingSpins, spinDelay and delayStep drive the
     * step loop. movesLeft is the in-memory move count, lowered by one just before each
     * applyResult call.
     */
    public int lastWin,remainingSpins, spinDelay, delayStep, movesLeft;
    /**
     * View ids of the 21 symbol layouts, cached in onCreate. Scoring reads 1 to 7 for reel 1, 8 to
     * 14 for reel 2 and 15 to 21 for reel 3.
     */
    public int slotId1, slotId2, slotId3, slotId4, slotId5, slotId6, slotId7, slotId8, slotId9, slotId10;
    public int slotId11, slotId12, slotId13, slotId14, slotId15, slotId16, slotId17, slotId18, slotId19, slotId20, slotId21;
    /**
     * True from the start of a fling until the step loop scores. While it is true, new spins and
     * Back are refused.
     */
    public boolean spinning;
    /**
     * Time of the warning Back press made while coins are uncollected. A second press within 2000
     * ms of it leaves the screen.
     */
    public long lastBackPressTime = 0;
    /**
     * The "isFrom" intent extra. It stays null when the intent has no extras.
     */
    public String launchSource;
    /**
     * In-memory coin total. onCreate seeds it from the counter text, and each credit writes it
     * back to prefs.
     */
    public int coin;
    /**
     * Start value for the counter animation, captured just before each credit.
     */
    public int coinsBeforeReward;

    /**
     * Step task for a downward fling (velocityY <= 0). It reposts itself with the growing spinDelay
     * until remainingSpins drops below 1, then scores the stopped reels.
     */
    public Runnable spinTaskDown = new Runnable() {
        @Override
        public void run() {
            // advanceReels lowers remainingSpins before this check, so a fling that yields 3 steps
            // scores on the third run.
            advanceReels(SlotMachineActivity.this);
            if (remainingSpins < 1) {
                // Spinning finished, stop spinning and show results
                spinning = false;
                // Determine winning combination
                int winningNumber1;
                // Reel 1's shown layout maps to a symbol number from 1 to 7. An id that is not
                // listed falls back to 1.
                if (reelFlipper1.getCurrentView().getId() == slotId1) {
                    winningNumber1 = 1;
                } else if (reelFlipper1.getCurrentView().getId() == slotId2) {
                    winningNumber1 = 2;
                } else if (reelFlipper1.getCurrentView().getId() == slotId3) {
                    winningNumber1 = 3;
                } else if (reelFlipper1.getCurrentView().getId() == slotId4) {
                    winningNumber1 = 4;
                } else if (reelFlipper1.getCurrentView().getId() == slotId5) {
                    winningNumber1 = 5;
                } else if (reelFlipper1.getCurrentView().getId() == slotId6) {
                    winningNumber1 = 6;
                }
                else if (reelFlipper1.getCurrentView().getId() == slotId7) {
                    winningNumber1 = 7;
                } else {
                    winningNumber1 = 1;
                }
                int winningNumber2;
                // Reel 2 matches its layouts in a different id order, so the symbol number comes
                // from this table and not from the id's position. Comparing these numbers across
                // reels decides the payout.
                if (reelFlipper2.getCurrentView().getId() == slotId14) {
                    winningNumber2 = 1;
                } else if (reelFlipper2.getCurrentView().getId() == slotId13) {
                    winningNumber2 = 2;
                } else if (reelFlipper2.getCurrentView().getId() == slotId10) {
                    winningNumber2 = 3;
                } else if (reelFlipper2.getCurrentView().getId() == slotId12) {
                    winningNumber2 = 4;
                } else if (reelFlipper2.getCurrentView().getId() == slotId11) {
                    winningNumber2 = 5;
                } else if (reelFlipper2.getCurrentView().getId() == slotId9) {
                    winningNumber2 = 6;
                }
                else if (reelFlipper2.getCurrentView().getId() == slotId8) {
                    winningNumber2 = 7;
                } else {
                    winningNumber2 = 1;
                }
                int winningNumber3;
                // Reel 3 has its own id-to-number table, with the same fallback to 1.
                if (reelFlipper3.getCurrentView().getId() == slotId18) {
                    winningNumber3 = 1;
                } else if (reelFlipper3.getCurrentView().getId() == slotId20) {
                    winningNumber3 = 2;
                } else if (reelFlipper3.getCurrentView().getId() == slotId17) {
                    winningNumber3 = 3;
                } else if (reelFlipper3.getCurrentView().getId() == slotId19) {
                    winningNumber3 = 4;
                } else if (reelFlipper3.getCurrentView().getId() == slotId16) {
                    winningNumber3 = 5;
                } else if (reelFlipper3.getCurrentView().getId() == slotId15) {
                    winningNumber3 = 6;
                }
                else if (reelFlipper3.getCurrentView().getId() == slotId21) {
                    winningNumber3 = 7;
                } else {
                    winningNumber3 = 1;
                }
                // Three equal numbers pay 500 with a 1000 ms count. Otherwise any equal pair pays
                // 100 with a 500 ms count. For example 3,3,5 fails the first test and passes the
                // second, and 2,4,6 loses.
                if (winningNumber1 == winningNumber2 && winningNumber2 == winningNumber3) {
                    resultText.setText(new StringBuilder("You Earn ").append(String.valueOf(500)).append(" Coins").toString());
                    lastWin=500;
                    // The pre-decrement lowers the field before the call, so applyResult receives
                    // the count left after this spin. A spin started at 0 passes -1.
                    applyResult(500, --movesLeft,1000);
                    resultText.setVisibility(View.VISIBLE);
                } else if (winningNumber2 == winningNumber1 || winningNumber1 == winningNumber3 || winningNumber2 == winningNumber3) {
                    resultText.setText(new StringBuilder("You Earn ").append(String.valueOf(100)).append(" Coins").toString());
                    lastWin=100;
                    applyResult(100, --movesLeft,500);
                    resultText.setVisibility(View.VISIBLE);
                } else {
                    resultText.setText("You lose");
                    lastWin=0;
                    // A loss still spends a move. applyResult sets up collect buttons only for a
                    // non-zero payout, so none appear.
                    applyResult(0, --movesLeft,0);
                    resultText.setVisibility(View.VISIBLE);
                }
            } else {
                // Continue spinning
                new Handler().postDelayed(spinTaskDown, spinDelay);
            }
        }
    };
    /**
     * Same as spinTaskDown, but started by an upward fling (velocityY > 0). Scoring and payouts are
     * identical.
     */
    public Runnable spinTaskUp = new Runnable() {
        @Override
        public void run() {
            // Same step-and-score logic as spinTaskDown. advanceReels animates the reels the same
            // way whichever task runs.
            advanceReels(SlotMachineActivity.this);
            if (remainingSpins < 1) {
                // Spinning finished, stop spinning and show results
                spinning = false;
                // Determine winning combination
                int winningNumber1;
                if (reelFlipper1.getCurrentView().getId() == slotId1) {
                    winningNumber1 = 1;
                } else if (reelFlipper1.getCurrentView().getId() == slotId2) {
                    winningNumber1 = 2;
                } else if (reelFlipper1.getCurrentView().getId() == slotId3) {
                    winningNumber1 = 3;
                } else if (reelFlipper1.getCurrentView().getId() == slotId4) {
                    winningNumber1 = 4;
                } else if (reelFlipper1.getCurrentView().getId() == slotId5) {
                    winningNumber1 = 5;
                } else if (reelFlipper1.getCurrentView().getId() == slotId6) {
                    winningNumber1 = 6;
                }
                else if (reelFlipper1.getCurrentView().getId() == slotId7) {
                    winningNumber1 = 7;
                } else {
                    winningNumber1 = 1;
                }
                int winningNumber2;
                if (reelFlipper2.getCurrentView().getId() == slotId14) {
                    winningNumber2 = 1;
                } else if (reelFlipper2.getCurrentView().getId() == slotId13) {
                    winningNumber2 = 2;
                } else if (reelFlipper2.getCurrentView().getId() == slotId10) {
                    winningNumber2 = 3;
                } else if (reelFlipper2.getCurrentView().getId() == slotId12) {
                    winningNumber2 = 4;
                } else if (reelFlipper2.getCurrentView().getId() == slotId11) {
                    winningNumber2 = 5;
                } else if (reelFlipper2.getCurrentView().getId() == slotId9) {
                    winningNumber2 = 6;
                }
                else if (reelFlipper2.getCurrentView().getId() == slotId8) {
                    winningNumber2 = 7;
                } else {
                    winningNumber2 = 1;
                }
                int winningNumber3;
                if (reelFlipper3.getCurrentView().getId() == slotId18) {
                    winningNumber3 = 1;
                } else if (reelFlipper3.getCurrentView().getId() == slotId20) {
                    winningNumber3 = 2;
                } else if (reelFlipper3.getCurrentView().getId() == slotId17) {
                    winningNumber3 = 3;
                } else if (reelFlipper3.getCurrentView().getId() == slotId19) {
                    winningNumber3 = 4;
                } else if (reelFlipper3.getCurrentView().getId() == slotId16) {
                    winningNumber3 = 5;
                } else if (reelFlipper3.getCurrentView().getId() == slotId15) {
                    winningNumber3 = 6;
                }
                else if (reelFlipper3.getCurrentView().getId() == slotId21) {
                    winningNumber3 = 7;
                } else {
                    winningNumber3 = 1;
                }
                // Same payouts as spinTaskDown: 500 over 1000 ms for three of a kind, 100 over 500
                // ms for a pair, 0 otherwise.
                if (winningNumber1 == winningNumber2 && winningNumber2 == winningNumber3) {
                    resultText.setText(new StringBuilder("You Earn ").append(String.valueOf(500)).append(" Coins").toString());
                    lastWin=500;
                    applyResult(500, --movesLeft,1000);
                    resultText.setVisibility(View.VISIBLE);
                } else if (winningNumber2 == winningNumber1 || winningNumber1 == winningNumber3 || winningNumber2 == winningNumber3) {
                    resultText.setText(new StringBuilder("You Earn ").append(String.valueOf(100)).append(" Coins").toString());
                    lastWin=100;
                    applyResult(100, --movesLeft,500);
                    resultText.setVisibility(View.VISIBLE);
                } else {
                    resultText.setText("You lose");
                    lastWin=0;
                    applyResult(0, --movesLeft,0);
                    resultText.setVisibility(View.VISIBLE);
                }
            } else {
                // Continue spinning
                new Handler().postDelayed(spinTaskUp, spinDelay);
            }
        }
    };

    /**
     * Runs one reel step. It decrements remainingSpins and lengthens spinDelay by delayStep, so
     * each step is slower than the last. For a fling with velocityY = 1500: remainingSpins = 5 and
     * spinDelay = delayStep = 20, so the animations last 40, 60, 80, 100 and 120 ms.
     */
    public static void advanceReels(SlotMachineActivity slotMachineActivity) {
        slotMachineActivity.remainingSpins--;
        slotMachineActivity.spinDelay += slotMachineActivity.delayStep;

        // Reels 1 and 3 slide downward: the outgoing child moves from 0 to one parent height
        // below, and the incoming child comes from one height above to 0.
        TranslateAnimation showOut = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1);
        showOut.setInterpolator(new AccelerateInterpolator());
        showOut.setDuration(slotMachineActivity.spinDelay);

        TranslateAnimation showIn = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, -1, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        showIn.setInterpolator(new AccelerateInterpolator());
        showIn.setDuration(slotMachineActivity.spinDelay);

        // reverseIn and reverseOut slide upward and are set only on reel 2, so the middle reel
        // runs against the other two.
        TranslateAnimation reverseIn = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 1, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        reverseIn.setInterpolator(new AccelerateInterpolator());
        reverseIn.setDuration(slotMachineActivity.spinDelay);

        TranslateAnimation reverseOut = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, -1);
        reverseOut.setInterpolator(new AccelerateInterpolator());
        reverseOut.setDuration(slotMachineActivity.spinDelay);

        // Each flipper's animation is cleared before the new in and out animations with this
        // step's longer duration are set.
        slotMachineActivity.reelFlipper1.clearAnimation();
        slotMachineActivity.reelFlipper1.setInAnimation(showIn);
        slotMachineActivity.reelFlipper1.setOutAnimation(showOut);

        slotMachineActivity.reelFlipper2.clearAnimation();
        slotMachineActivity.reelFlipper2.setInAnimation(reverseIn);
        slotMachineActivity.reelFlipper2.setOutAnimation(reverseOut);

        slotMachineActivity.reelFlipper3.clearAnimation();
        slotMachineActivity.reelFlipper3.setInAnimation(showIn);
        slotMachineActivity.reelFlipper3.setOutAnimation(showOut);

        // Reels step backward through their children. At child 0 all three jump to child 6
        // together, so each call leaves the three flippers on the same index if they started on
        // the same index.
        if (slotMachineActivity.reelFlipper1.getDisplayedChild() == 0) {
            slotMachineActivity.reelFlipper1.setDisplayedChild(6);
            slotMachineActivity.reelFlipper2.setDisplayedChild(6);
            slotMachineActivity.reelFlipper3.setDisplayedChild(6);
        } else {
            slotMachineActivity.reelFlipper1.showPrevious();
            slotMachineActivity.reelFlipper2.showPrevious();
            slotMachineActivity.reelFlipper3.showPrevious();
        }
    }

    /**
     * Outside SpinWheel mode this grants the daily refill once per dateText, comparing it with the
     * stored SlotMachineDates string. On a day already refilled, it offers the extra-chance dialog
     * when moves are at 0 and the extra-chance limit is above 0, or shows a toast when the limit
     * is used up.
     */
    public final void refreshDailyChances() {
        if (launchSource != null && launchSource.equals("SpinWheel")) {
            spinCountText.setText("1");
        } else {

            // A new day grants the daily chances, capped at the maximum
            if (!(prefs.prefs != null ? prefs.prefs.getString("SlotMachineDates", "") : "").equals(dateText)) {
                // For example, 35 stored moves plus 20 is 55, which is over the cap, so 50 is
                // stored; 12 plus 20 stores 32.
                if (prefs.getSlot() + 20 > 50) {
                    prefs.setSlot(50);
                    movesLeft = prefs.getSlot();
                    spinCountText.setText(String.valueOf(movesLeft));
                } else {
                    prefs.setSlot(prefs.getSlot() + 20);
                    movesLeft = prefs.getSlot();
                    spinCountText.setText(String.valueOf(movesLeft));
                }
                SharedPreferences sharedPrefs = prefs.prefs;
                if (sharedPrefs != null) {
                    // The editor is kept on prefs, and apply() writes the date asynchronously.
                    prefs.editor = sharedPrefs.edit();
                    // The date is only stored when dateText is non-empty. Otherwise the refill
                    // would apply again on the next call.
                    if (!dateText.equals("")) {
                        prefs.editor.putString("SlotMachineDates", dateText);
                    }
                    prefs.editor.apply();
                }
            } else {
                // The limit is stored as a string and parsed here; a non-numeric value throws
                // NumberFormatException.
                if (Integer.parseInt(prefs.getSlotExtraChanceLimit()) > 0) {
                    if (prefs.getSlot() <= 0) {
                        // SlotAdDialogRunnable is posted only while this activity's dialog is not
                        // showing. The zero delay still runs it on a later pass of the current
                        // thread's looper, after this method returns.
                        if (!dialog.isShowing()) {
                            final Handler handler = new Handler();
                            handler.postDelayed(new SlotAdDialogRunnable(this), 0);
                        }
                    }
                } else {
                    if (prefs.getSlot() <= 0) {
                        showToast("You have already claimed all offers for today in Slot Machine, Please come back tomorrow for more offers");
                    }
                }
            }
        }
    }

    /**
     * Pauses only when sound is enabled, the same condition under which onFling starts
     * secondaryMusic.
     */
    public void pauseBackgroundMusic() {
        if (isSoundEnabled()) {
            secondaryMusic.pause();
        }
    }

    /**
     * payout is what the spin won, movesAfterSpin is the moves remaining after this spin, and
     * duration is the counter animation length in ms. In SpinWheel mode the payout is added and
     * saved immediately, and the result popup shows once the count animation ends; movesAfterSpin
     * is ignored. Otherwise the payout waits for Collect (adds payout) or Double Collect (a
     * rewarded ad that adds twice payout).
     */
    public void applyResult(int payout, int movesAfterSpin, int duration) {
        if (launchSource != null && launchSource.equals("SpinWheel")) {
            coinsBeforeReward = coin;
            spinCountText.setText("0");
            coin += payout;
            prefs.setTotalCoin(String.valueOf(coin));
            totalCounter.setAnimationDuration(duration);
            totalCounter.countAnimation(coinsBeforeReward, coin);
            // The listener is replaced on every call. Its callback uses the payout captured from
            // this call to choose the sorry or win popup.
            totalCounter.setCountAnimationListener(new CountAnimationTextView.CountAnimationListener() {
                @Override
                public void onAnimationEnd(Object animatedValue) {
                    String message, title, tag;
                    if (payout == 0) {
                        title = "Sorry!!!";
                        message = "Better Luck Next Time.";
                        tag = "sorry_popup";
                    } else {
                        title = "Congrats!!!";
                        message = new StringBuilder("You Win ").append(payout).toString();
                        tag = "win_popup";
                    }

                    // The reel music is paused before the result popup opens.
                    pauseBackgroundMusic();
                    showActionDialog("SpinWheelActivity", message, title, tag);
                }

                @Override
                public void onAnimationStart(Object animatedValue) {

                }
            });
        } else {
            // Logs the passed count next to the field; they match because callers pass
            // --movesLeft.
            Log.e("spin",movesAfterSpin+" "+movesLeft);
            // A movesAfterSpin of -1 or less means a spin was played with no moves left. The stored
            // count is set to 0 and the daily refill or extra-chance logic runs again.
            if (movesAfterSpin <= -1) {
                prefs.setSlot(0);
                spinCountText.setText(String.valueOf(0));
                Toast.makeText(this, "No Moves Available.", Toast.LENGTH_SHORT).show();
                // movesLeft keeps the negative value; refreshDailyChances resets it only when it
                // grants a new day's refill.
                refreshDailyChances();
            } else {
                // The post-spin count is saved, so it survives a restart and is redrawn by
                // onResume.
                prefs.setSlot(movesAfterSpin);
                spinCountText.setText(String.valueOf(movesAfterSpin));
                // A loss sets up no buttons, so collectButton stays INVISIBLE and the next fling
                // is accepted straight away.
                if (payout != 0) {
                    collectButton.setVisibility(View.VISIBLE);
                    doubleCollectButton.setVisibility(View.VISIBLE);
                    // Every winning spin installs new listeners over the old ones, so a press
                    // credits only the latest payout.
                    collectButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            playClickSound();
                            coinsBeforeReward = coin;
                            collectButton.setVisibility(View.INVISIBLE);
                            doubleCollectButton.setVisibility(View.INVISIBLE);
                            // Collect adds the payout once. For example, coin 1000 with payout 100
                            // becomes 1100, and the counter animates from 1000 to 1100.
                            coin += payout;
                            prefs.setTotalCoin(String.valueOf(coin));
                            totalCounter.setAnimationDuration(duration);
                            totalCounter.countAnimation(coinsBeforeReward, coin);
                        }
                    });
                    // Double Collect goes through RewardClickListener, which shows a rewarded ad;
                    // RewardAdListener credits twice the payout only when the reward is earned.
                    final RewardClickListener rewardClickListener = new RewardClickListener(this, payout, duration);
                    doubleCollectButton.setOnClickListener(rewardClickListener);
                }
                // In normal mode the music pauses after every result, win or lose.
                pauseBackgroundMusic();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is refused while spinning. With an uncollected payout it takes two presses within
        // 2000 ms: presses at 0 and 1500 ms leave, while presses at 0 and 2500 ms only warn twice.
        if (spinning) {
            showToast("Please Wait till slot spin ends");
        } else if (collectButton.getVisibility() == View.VISIBLE) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("You didn't collected your Coins!, Press Again to go Back.");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // The dialog is dismissed before finishing so it is not left attached to a
                // finishing activity.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                super.onBackPressed();
                finish();
            }
        } else {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            super.onBackPressed();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slot_machine);

        // Without a network a no-connection dialog is shown, and its callback loads the banner ad.
        if (!AdController.isNetworkAvailable(this)) {
            showNoConnectionDialog(new Callable() {
                @Override
                public Object call()  {
                    loadBannerAd();
                    return null;
                }
            });
        }
        // The dialog must exist before refreshDailyChances runs below, because that method calls
        // dialog.isShowing().
        dialog =new Dialog(this);

        Intent intent = getIntent();
        // Without extras launchSource stays null, and the screen runs in normal mode.
        if (getIntent().getExtras() != null) {
            launchSource = intent.getStringExtra("isFrom");
        }

        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playClickSound();
                onBackPressed();
            }
        });

        totalCounter = findViewById(R.id.txt_total);

        spinCountText = findViewById(R.id.txt_spin);

        ImageView infoButton = findViewById(R.id.iv_info);
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String infoMessage = new StringBuilder("(1) Swipe to start playing...\n")
                        .append("(2) 3 fruits same => ").append(String.valueOf(500)).append(" points\n")
                        .append("(3) 2 fruits same => ").append(String.valueOf(100)).append(" points\n")
                        .append("(4) click the collect button to collect the points.\n")
                        .append("(5) You will get double points per each chance by watching ads.\n")
                        .append("(6) swipe again and play again until daily limits.\n")
                        .append("(7) After completing daily ").append(String.valueOf(20))
                        .append(" chances , You  will get extra ").append(String.valueOf(5)).append(" chances by watching ads.\n")
                        .append("(8) Maximum Moves/Chances you can collect are ").append(String.valueOf(50)).append(" Only.").toString();
                showInfoDialog(infoMessage);
            }
        });
        // The counter is filled from the stored total first; coin is parsed back from this text
        // further down.
        totalCounter.setText(prefs.getTotalCoin());
        // movesLeft starts from the stored count, and refreshDailyChances may raise it on a new
        // day.
        movesLeft = prefs.getSlot();

        if (launchSource != null && launchSource.equals("SpinWheel")) {
            spinCountText.setText("1");
        } else {
            // spinCountText and dialog are already bound at this point; refreshDailyChances does
            // not touch the reel views bound below.
            refreshDailyChances();
        }

        slotLayout1 = findViewById(R.id.lay1);
        // Only the ids are kept. The scoring in the spin tasks compares them with each reel's
        // current view id.
        slotId1 = slotLayout1.getId();
        slotLayout2 = findViewById(R.id.lay2);
        slotId2 = slotLayout2.getId();
        slotLayout3 = findViewById(R.id.lay3);
        slotId3 = slotLayout3.getId();
        slotLayout4 = findViewById(R.id.lay4);
        slotId4 = slotLayout4.getId();
        slotLayout5 = findViewById(R.id.lay5);
        slotId5 = slotLayout5.getId();
        slotLayout6 = findViewById(R.id.lay6);
        slotId6 = slotLayout6.getId();
        slotLayout7 = findViewById(R.id.lay7);
        slotId7 = slotLayout7.getId();
        slotLayout8 = findViewById(R.id.lay8);
        slotId8 = slotLayout8.getId();
        slotLayout9 = findViewById(R.id.lay9);
        slotId9 = slotLayout9.getId();
        slotLayout10 = findViewById(R.id.lay10);
        slotId10 = slotLayout10.getId();
        slotLayout11 = findViewById(R.id.lay11);
        slotId11 = slotLayout11.getId();
        slotLayout12= findViewById(R.id.lay12);
        slotId12= slotLayout12.getId();
        slotLayout13 = findViewById(R.id.lay13);
        slotId13= slotLayout13.getId();
        slotLayout14 = findViewById(R.id.lay14);
        slotId14 = slotLayout14.getId();
        slotLayout15 = findViewById(R.id.lay15);
        slotId15= slotLayout15.getId();
        slotLayout16= findViewById(R.id.lay16);
        slotId16= slotLayout16.getId();
        slotLayout17 = findViewById(R.id.lay17);
        slotId17= slotLayout17.getId();
        slotLayout18 = findViewById(R.id.lay18);
        slotId18 = slotLayout18.getId();
        slotLayout19 = findViewById(R.id.lay19);
        slotId19= slotLayout19.getId();
        slotLayout20 = findViewById(R.id.lay20);
        slotId20 = slotLayout20.getId();
        slotLayout21 = findViewById(R.id.lay21);
        slotId21 = slotLayout21.getId();
        resultText = findViewById(R.id.btn);

        doubleCollectButton = findViewById(R.id.iv_2xcollect);
        rootLayout = findViewById(R.id.vw);
        collectButton = findViewById(R.id.iv_collect);
        reelFlipper1 = findViewById(R.id.view_flipper1);
        reelFlipper2 = findViewById(R.id.view_flipper2);
        reelFlipper3 = findViewById(R.id.view_flipper3);

        // The activity is its own gesture listener; onTouchEvent forwards touches to this
        // detector.
        gestureDetector = new GestureDetector(this);
        spinning = false;
        remainingSpins = 0;
        spinDelay = 0;

        // coin and coinsBeforeReward both start at the displayed stored total; a non-numeric total
        // makes parseInt throw.
        coinsBeforeReward = coin = Integer.parseInt(totalCounter.getText().toString());


        // One-time swipe hint over the slot area
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(this);
        showcaseView.setTarget(new ViewTarget(rootLayout));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setContentText(showcaseView, "Swipe To Spin & Win.");
        MaterialShowcaseView.setShapePadding(showcaseView, 20);
        MaterialShowcaseView.setDelay(showcaseView, 500);
        // singleUse with a PrefsManager keyed "SLOT_MACHINE" lets the library record that the hint
        // was shown, so it is not repeated.
        showcaseView.singleUse = true;
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "SLOT_MACHINE");
        // A default circle shape and a default animation are filled in only when none was set.
        // Circular reveal is used on Lollipop and later unless fade animation was requested.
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
        // The stored padding is applied to the shape after the shape is chosen, just before the
        // hint is shown.
        showcaseView.shape.setPadding(showcaseView.shapePadding);
        showcaseView.show(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped only when sound is on, matching when it was started, but it is
        // released either way.
        if (isSoundEnabled()){
            secondaryMusic.stop();

        }
        secondaryMusic.release();

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Any state other than INVISIBLE blocks the swipe, so a pending payout must be
            // collected before the next spin.
            if (collectButton.getVisibility() != View.INVISIBLE) {
                showToast("Please Collect Your Coins First");
                return true;
            }
            // The reel music starts afresh; the player it replaces is released first.
            secondaryMusic.release();
            secondaryMusic= MediaPlayer.create(this, R.raw.bg_slot);
            secondaryMusic.setLooping(true);
            if (isSoundEnabled()){
                secondaryMusic.start();
                secondaryMusic.setLooping(true);
            }
            // This check comes after the music restart, so a fling during a spin restarts the
            // music but not the reels.
            if (spinning) {
                return true;
            }
            // Set before any task is posted, so further flings and Back are refused until the step
            // loop scores.
            spinning = true;

            collectButton.setVisibility(View.INVISIBLE);
            doubleCollectButton.setVisibility(View.INVISIBLE);

            resultText.setVisibility(View.INVISIBLE);
            // Fling speed decides the number of steps; a slow fling divides by zero
            remainingSpins = (int) Math.abs(velocityY) / 300;
            // 100 ms is spread over the step count. velocityY = -900 gives 3 steps with a 33 ms
            // first delay, each later step adding 33 ms. Integer division truncates the value.
            spinDelay = 100 / remainingSpins;
            // delayStep keeps the first delay, so every step grows by that same amount.
            delayStep = spinDelay;

            // The sign of velocityY only chooses which task is posted; both score the same way.
            if (velocityY > 0) {
                new Handler().postDelayed(spinTaskUp, spinDelay);
            } else {
                new Handler().postDelayed(spinTaskDown, spinDelay);
            }
        } catch (ArithmeticException e) {
            // Reached when the magnitude of velocityY is under 300, which gives 0 steps. spinning
            // is reset so the next swipe can start, while the buttons and result text stay hidden.
            spinning = false;
        }
        // The fling is always reported as consumed, including a rejected one.
        return true;
    }

    /**
     * The other gesture callbacks do nothing; only onFling drives the game.
     */
    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseMusic is inherited, and pauseBackgroundMusic covers secondaryMusic when sound is
        // on.
        pauseMusic();
        pauseBackgroundMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeMusic();
        // A fresh looping player is created on every resume (the one it replaces is released). It
        // starts playing only from onFling, and only when sound is enabled.
        if (secondaryMusic != null) secondaryMusic.release();
        secondaryMusic = MediaPlayer.create(this, R.raw.bg_slot);
        secondaryMusic.setLooping(true);
        // The move count is redrawn from prefs, so changes made while paused show up; SpinWheel
        // mode always shows 1.
        if (launchSource != null && launchSource.equals("SpinWheel")) {
            spinCountText.setText("1");
        } else {
            spinCountText.setText(String.valueOf(prefs.getSlot()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Every touch that reaches the activity goes to the detector, which calls onFling when a
        // fling completes.
        return gestureDetector.onTouchEvent(me);

    }
}
