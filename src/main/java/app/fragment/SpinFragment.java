/*
 * Runs a spin wheel with a daily allowance: it shows the stored spin count, adds a top-up the
 * first time it runs on a new date, spends one spin per wheel stop and turns the stop into a
 * reward dialog, a game-launch dialog or a toast. GamePrefs in spinStore holds the persistent
 * counts and dates, while public fields such as spinCount, todayDate, adDialog and pagePosition
 * are read and written by AdDialogRunnable, ClaimListener and ClaimCallable. onCreateView has to
 * run before onResume or any helper, because it creates spinStore, adDialog and the views they
 * touch. Dialogs open only while pagePosition is 0, and opening one locks the wheel through the
 * activity.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.ixrenix.coinmaster.model.MenuItemData;
import com.ixrenix.coinmaster.utils.CursorWheelLayout;
import com.daasuu.cat.CountAnimationTextView;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import app.adapter.WheelMenuAdapter;
import app.ads.listeners.AdController;
import app.storage.GamePrefs;

import uk.co.deanwild.materialshowcaseview.CircularRevealAnimationFactory;
import uk.co.deanwild.materialshowcaseview.FadeAnimationFactory;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.PrefsManager;
import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.Callable;

public class SpinFragment extends Fragment {
    /**
     * Static, so one value is shared by every instance; onResume sets it to true.
     */
    public static boolean resumed = true;
    public CursorWheelLayout wheelLayout;
    public CountAnimationTextView spinCountView;
    /**
     * In-memory copy of the count, refreshed after each write to spinStore; the touch check and
     * the dialogs read the stored value instead.
     */
    public int spinCount;
    public GamePrefs spinStore;
    /**
     * Formatted as month/day/year and compared as plain text with the stored dates. It is set only
     * in onCreateView, so a view kept open across midnight keeps the earlier day.
     */
    public String todayDate;
    public ImageView spinButton;
    /**
     * Running sum of coins granted through addCoins by this instance; it lives only in memory.
     */
    public int bonusCoins;
    /**
     * Last page reported by the activity's ViewPager, 0 until a page is selected; both dialog
     * helpers show their dialog only when it is 0.
     */
    public int pagePosition;
    public Dialog adDialog;
    /**
     * The wheel position from onItemSelected indexes this array, and the adapter list is built
     * from it in the same order, so reordering changes which segment gives which outcome. ic_flip
     * sits at two positions, so two of the ten segments open Flip Card, and ic_cancel falls to the
     * default toast.
     */
    public final int[] wheelIcons= new int[]{R.drawable.ic_cancel, R.drawable.ic_house, R.drawable.ic_slot,
            R.drawable.ic_flip, R.drawable.ic_scratch, R.drawable.ic_spin, R.drawable.ic_egg,
            R.drawable.ic_flip, R.drawable.ic_number, R.drawable.ic_coin};

    @Override
    public void onResume() {
        super.onResume();
        resumed=true;
        // Reads the count from spinStore rather than spinCount, so the text matches the stored
        // value on return.
        spinCountView.setText(String.valueOf(spinStore.getSpin()));

        SpinWheelActivity activity= (SpinWheelActivity) requireActivity();
        ViewPager pager = activity.viewPager;
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagePosition=position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        // A new listener is added on every resume and none is removed here; each writes the same
        // field, so the extra listeners give the same pagePosition.
        pager.addOnPageChangeListener(pageListener);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.spin_fragment, container, false);
        Date today = new Date(System.currentTimeMillis());
        todayDate = DateFormat.format("MM/dd/yyyy", today).toString();
        // Created once per view and reused by every AdDialogRunnable run, which is what lets
        // updateDailySpins test isShowing on it.
        adDialog=new Dialog(getContext());
        wheelLayout = view.findViewById(R.id.test_circle_menu_left);

        spinCountView = view.findViewById(R.id.txt_spin);

        spinStore=new GamePrefs(requireContext());

        spinCount=spinStore.getSpin();
        spinCountView.setText(String.valueOf(spinCount));
        Log.e("spin",String.valueOf(spinCount));

        spinButton=view.findViewById(R.id.iv_forward);

        // Runs on every view creation: the first on a new date grants the daily spins, and a later
        // one the same day with no spins left may queue the watch-ad offer.
        updateDailySpins();

        // one-time showcase hint over the wheel
        FragmentActivity activity = getActivity();
        MaterialShowcaseView showcaseView = new MaterialShowcaseView(activity);
        showcaseView.setTarget(new ViewTarget(wheelLayout));
        MaterialShowcaseView.setDismissOnTouch(showcaseView, true);
        MaterialShowcaseView.setContentText(showcaseView, "Swipe To Spin & Win.");
        MaterialShowcaseView.setShapePadding(showcaseView, 80);
        MaterialShowcaseView.setDelay(showcaseView, 500);
        showcaseView.singleUse = true;
        showcaseView.prefsManager = new PrefsManager(showcaseView.getContext(), "SPIN_WHEEL");
        // Defaults fill in only what was not set: a circle around the wheel target, then a
        // circular reveal on API 21 and above unless a fade was requested, otherwise a fade.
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
        // Dereferences shape, so it relies on the default above having been set first.
        showcaseView.shape.setPadding(showcaseView.shapePadding);
        // Shown only once per device for the key "SPIN_WHEEL", because singleUse and prefsManager
        // pass that key to PrefsManager.
        showcaseView.show(activity);


        ArrayList<MenuItemData> list = new ArrayList<>();

        // One menu item per icon, in array order, so a list index equals the matching wheelIcons
        // index.
        for (int i : wheelIcons) {
            list.add(new MenuItemData(i));
        }

        view.findViewById(R.id.iv_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numbers in this text are written out apart from the limits in
                // updateDailySpins, addSpins and onRewardEarned (30 daily, 10 extra, 100 maximum),
                // so a change there needs a matching change here.
                String message = new StringBuilder("(1) Touch or swipe on wheel area to start the game.\n(2) You have to play game as same as you will get on the wheel for points.\n(3) If you do not want to play game than you will lose your one chance.\n(4) If you will get spinner than You  will get extra ").append(String.valueOf(10)).append(" chances.\n(5) After completing daily ").append(String.valueOf(30)).append(" chances , You  will get extra ").append(String.valueOf(10)).append(" chances per day by watching ads.\n(6) Maximum Spins you can collect are ").append(String.valueOf(100)).append(" Only.").toString();
                ((BaseActivity) requireActivity()).showInfoDialog(message);
            }
        });

        WheelMenuAdapter adapter = new WheelMenuAdapter(getContext(), list);
        wheelLayout.setAdapter(adapter);

        // A spin needs a spin left; a touch with none left brings the watch-ad offer or the
        // come-back-tomorrow toast instead.
        wheelLayout.setOnTouchListener((v, event) -> {
            // Recomputed from the store on every touch event, so a spin granted elsewhere is
            // picked up at the next touch. Returning false leaves the event to the wheel's own
            // handling.
            wheelLayout.spinEnabled = spinStore.getSpin() > 0;
            // Only the finger lift with no spins left calls updateDailySpins, so one gesture asks
            // at most once.
            if (!wheelLayout.spinEnabled && event.getAction() == MotionEvent.ACTION_UP) {
                updateDailySpins();
            }
            return false;
        });
        wheelLayout.setOnMenuSelectedListener(new CursorWheelLayout.OnMenuSelectedListener() {
            @Override
            public void onItemSelected(CursorWheelLayout parent, View view, int pos) {
                // Spent before any dialog appears and clamped at 0: 1 becomes 0 and 0 stays 0. A
                // cancelled dialog does not give the spin back.
                spinCount = Math.max(spinStore.getSpin() - 1, 0);
                spinStore.setSpin(spinCount);
                spinCountView.setText(String.valueOf(spinCount));
                // The case is chosen by the icon at pos, not by pos itself, which is why both Flip
                // Card segments reach the same branch.
                switch (wheelIcons[pos]) {
                    // Rewards are passed as the strings "100" and "10"; ClaimListener and
                    // ClaimCallable credit only those two exact values.
                    case R.drawable.ic_coin:
                        showRewardDialog(String.valueOf(100), "ic_coin");
                        break;
                    case R.drawable.ic_spin:
                        showRewardDialog(String.valueOf(10), "ic_spin");
                        break;
                    case R.drawable.ic_house:
                        showGameDialog("HouseGameActivity", "ic_house", "House Game");
                        break;
                    case R.drawable.ic_slot:
                        showGameDialog("SlotMachineActivity", "ic_slot", "Slot Machine");
                        break;
                    case R.drawable.ic_flip:
                        showGameDialog("FlipCardActivity", "ic_flip", "Flip Card");
                        break;
                    case R.drawable.ic_scratch:
                        showGameDialog("ScratchCardActivity", "ic_scratch", "Scratch Card");
                        break;
                    case R.drawable.ic_egg:
                        showGameDialog("EggGameActivity", "ic_egg", "Egg Game");
                        break;
                    case R.drawable.ic_number:
                        showGameDialog("NumberGameActivity", "ic_number", "Number Game");
                        break;
                    // Reached by ic_cancel.
                    default:
                        Toast.makeText(getContext(), "Better Luck Next Time.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    /**
     * Grants the daily spins once per date and otherwise decides what an out-of-spins user sees. A
     * date differing from the one under spinDates, including none stored, adds 30 capped at 100
     * and records today. On the same date with spins at 0 or below, a positive extra-chance limit
     * queues the watch-ad dialog and a used-up limit shows a toast.
     */
    public final void updateDailySpins() {
        String previousDate="";
        if (spinStore.prefs!=null) {
            previousDate=spinStore.prefs.getString("spinDates", "");
        }
        if (!previousDate.equals(todayDate)) {
            // For example 40 becomes 70, while 85 would reach 115 and is set to 100.
            if (spinStore.getSpin() + 30 > 100) {
                spinStore.setSpin(100);
                spinCount = spinStore.getSpin();
                spinCountView.setText(String.valueOf(spinCount));

            } else {
                spinStore.setSpin(spinStore.getSpin() + 30);
                spinCount = spinStore.getSpin();
                spinCountView.setText(String.valueOf(spinCount));

            }

            //saving current date to preferences
            if (spinStore.prefs != null) {
                spinStore.editor = spinStore.prefs.edit();
                // An empty todayDate is not saved, so the next call would treat the day as new
                // again.
                if (!todayDate.equals(""))
                    spinStore.editor.putString("spinDates", todayDate);
                spinStore.editor.apply();
            }
        } else {
            // The limit is stored as text and parsed here, so a non-numeric value throws
            // NumberFormatException.
            String count = spinStore.getSpinExtraChanceLimit();
            if (Integer.parseInt(count) > 0) {
                // The isShowing check stops a new post while the offer is already on screen;
                // AdDialogRunnable checks the spin count again before showing.
                if (spinStore.getSpin() <= 0 && !adDialog.isShowing()) {
                    // The no-argument Handler binds to the calling thread's looper, here the main
                    // thread, and runs the dialog setup one second later.
                    new Handler().postDelayed(new AdDialogRunnable(this), 1000);
                }
            } else {
                if (spinStore.getSpin() <= 0) {
                    Toast.makeText(getContext(), "You have already claimed all offers for today in Spin Game, Please come back tomorrow for more offers", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Looks a drawable up by resource name in this app's package; an unknown name gives 0.
     */
    public int getDrawableId(String imageName){
        return getResources().getIdentifier(imageName,
                "drawable", requireContext().getPackageName());
    }

    /**
     * Replaces the spin button's listener each time a dialog opens. A click then moves the pager
     * to page 1, but only while the activity reports the wheel locked and this fragment last saw
     * page 0.
     */
    public void setSpinButtonListener() {
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpinWheelActivity activity = (SpinWheelActivity) requireActivity();
                if (SpinWheelActivity.wheelLocked && pagePosition==0) {
                    activity.viewPager.setCurrentItem(1);
                }
            }
        });
    }

    /**
     * Adds amount to the stored coin total and animates the total counter over 2 s. For example,
     * 250 coins plus "100" shows an animation from 250 to 350. It throws if amount or the stored
     * total is not numeric.
     */
    public void addCoins(String amount) {
        bonusCoins += Integer.parseInt(amount);
        int oldCoins = Integer.parseInt(spinStore.getTotalCoin());
        int coins = Integer.parseInt(amount) + oldCoins;
        spinStore.setTotalCoin(String.valueOf(coins));
        SpinWheelActivity activity = (SpinWheelActivity) requireActivity();
        activity.totalCountView.setAnimationDuration(2000);
        activity.totalCountView.countAnimation(oldCoins,coins);
    }

    @SuppressLint("SetTextI18n")
    public void showRewardDialog(String amount, String imageName) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.custm_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.BounceDialogAnim;
        ImageView gameImage = dialog.findViewById(R.id.game_img);
        final ImageView claimBtn = dialog.findViewById(R.id.btn_collect);
        ImageView cancleBtn = dialog.findViewById(R.id.btn_cancle);
        cancleBtn.setVisibility(View.VISIBLE);
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        TextView txtDlg = dialog.findViewById(R.id.txt_dialog);
        TextView txtHead = dialog.findViewById(R.id.txt_heading);
        txtHead.setText("Congrats!!!");

        // Only the two known amounts set a message; any other amount leaves the layout's own text.
        if (amount.equals(String.valueOf(10)))txtDlg.setText(new StringBuilder("You win ").append(String.valueOf(10)).append(" Spins.").toString());
        if (amount.equals(String.valueOf(100)))txtDlg.setText(new StringBuilder("You win ").append(String.valueOf(100)).append(" Coins.").toString());

        Glide.with(this).load(getDrawableId("collect")).into(claimBtn);

        Glide.with(this).load(getDrawableId(imageName)).into(gameImage);

        // Crediting happens in ClaimListener, which takes this dialog so it can dismiss it.
        claimBtn.setOnClickListener(new ClaimListener(this, dialog, amount));

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                ((BaseActivity) requireActivity()).playClickSound();
                // Cancel only closes the dialog; the spin spent in onItemSelected stays spent.
                dialog.dismiss();

            }
        });

        // On any other page the dialog is built but never shown, so the reward is not offered. On
        // page 0 it appears after one second, then the wheel is locked and the spin button
        // rewired.
        if (pagePosition==0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                    ((SpinWheelActivity) requireActivity()).lockWheel();
                    setSpinButtonListener();
                }
            }, 1000);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showGameDialog(final String intentName, String imageName, String heading) {
        BaseActivity baseActivity = (BaseActivity) requireActivity();
        // The win sound plays while the dialog is being built, before it appears, and only when
        // sound is enabled.
        if (baseActivity.isSoundEnabled()) {
            baseActivity.soundPlayer.play(baseActivity.winSoundId);
        }
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.custm_dialog);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.BounceDialogAnim;
        ImageView gameImage = dialog.findViewById(R.id.game_img);
        final ImageView claimBtn = dialog.findViewById(R.id.btn_collect);
        TextView txtDlg = dialog.findViewById(R.id.txt_dialog);
        TextView txtHead = dialog.findViewById(R.id.txt_heading);
        ImageView cancleBtn = dialog.findViewById(R.id.btn_cancle);
        cancleBtn.setVisibility(View.VISIBLE);
        dialog.setCancelable(false);
        txtHead.setAllCaps(false);
        txtHead.setText(heading);
        txtDlg.setText("Get Extra Rewards.");
        Glide.with(this).load(getDrawableId("play_game")).into(claimBtn);

        Glide.with(this).load(getDrawableId(imageName)).into(gameImage);

        claimBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((BaseActivity) requireActivity()).playClickSound();
                // Full class name built from a fixed package prefix and intentName; a name that
                // does not resolve only prints a stack trace and leaves the dialog open.
                String name = "com.ixrenix.coinmaster.activity." + intentName;

                    // With connectivity, the activity is opened after showInterstitialAd runs its callback.
                    // Without it, the no-connection dialog retries the same launch once
                    // connectivity returns.
                    if (AdController.isNetworkAvailable(getContext())){
                        try {

                            Intent intent = new Intent(getContext(), Class.forName(name));
                            // Tags the launch with isFrom set to SpinWheel for the started
                            // activity.
                            intent.putExtra("isFrom", "SpinWheel");
                            // Only a SpinWheelActivity host can show the interstitial, so with
                            // another host the click starts nothing.
                            if (getContext() instanceof SpinWheelActivity) {
                                ((SpinWheelActivity) getContext()).showInterstitialAd(true, new Callable() {
                                    @Override
                                    public Object call() {
                                        // Dismissing and starting inside the callback ties the
                                        // launch to the point where the interstitial flow calls
                                        // back.
                                        dialog.dismiss();
                                        startActivity(intent);
                                        return null;
                                    }
                                });
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // Without a BaseActivity host there is no retry dialog and the click does
                        // nothing further.
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).showNoConnectionDialog(new Callable() {
                                @Override
                                public Object call() {
                                    // loadAds, refreshAds(0, 0) and loadBannerAd are run before the retry, mirroring
                                    // ClaimCallable.
                                    if (getContext() instanceof SpinWheelActivity) {
                                        ((SpinWheelActivity) getContext()).loadAds();
                                        ((SpinWheelActivity) getContext()).refreshAds(0, 0);
                                    }
                                    if (getContext() instanceof BaseActivity) {
                                        ((BaseActivity) getContext()).loadBannerAd();
                                    }
                                    try {

                                        // The intent is rebuilt at retry time from the same name
                                        // and goes through the same interstitial path as the
                                        // online branch.
                                        Intent intent = new Intent(getContext(), Class.forName(name));
                                        intent.putExtra("isFrom", "SpinWheel");
                                        if (getContext() instanceof SpinWheelActivity) {
                                            ((SpinWheelActivity) getContext()).showInterstitialAd(true, new Callable() {
                                                @Override
                                                public Object call() {
                                                    dialog.dismiss();
                                                    startActivity(intent);
                                                    return null;
                                                }
                                            });
                                        }
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    return null;
                                }
                            });
                        }
                    }

                }
        });

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {

                ((BaseActivity) requireActivity()).playClickSound();


                dialog.dismiss();

            }
        });
        // Same one-second delayed show, wheel lock and spin button rewiring as showRewardDialog,
        // again only on page 0.
        if (pagePosition==0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.show();
                    ((SpinWheelActivity) requireActivity()).lockWheel();
                    setSpinButtonListener();
                }
            }, 1000);
        }
    }

    /**
     * Adds amount spins, capped at 100, and animates over 0.5 s. For example, 95 plus "10" animates
     * from 95 to 100. The cap keeps one reward from going past the maximum.
     */
    public void addSpins(String amount) {
        // Captured before the update so the animation starts from the old value.
        int oldCount=spinStore.getSpin();
        int totalCount = spinStore.getSpin() + Integer.parseInt(amount);

        if (totalCount > 100) {
            spinStore.setSpin(100);
            spinCount = spinStore.getSpin();
            spinCountView.setAnimationDuration(500);
            spinCountView.countAnimation(oldCount,100);

        } else {
            spinStore.setSpin(spinStore.getSpin() + Integer.parseInt(amount));
            spinCount = spinStore.getSpin();
            spinCountView.setAnimationDuration(500);
            spinCountView.countAnimation(oldCount,spinCount);

        }
    }
}
