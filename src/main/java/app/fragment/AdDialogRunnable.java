/*
 * Builds the fragment's shared watch-ad dialog and shows it when no spins are left, offering a
 * rewarded video for a fresh batch of spins. SpinFragment.updateDailySpins posts it one second
 * after an out-of-spins touch or view creation. The claim button checks the network, then asks the
 * activity for a rewarded ad. Its callbacks close the dialog with a toast on failure, or on reward
 * spend one extra chance and set the count to 10.
 */
package app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.Objects;

import app.ads.callbacks.StateCallbacks;
import app.ads.listeners.AdController;

public class AdDialogRunnable implements Runnable {
    public final SpinFragment fragment;
    public AdDialogRunnable(SpinFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void run() {
        // Setting the content again on each run inflates fresh views, so the listeners below
        // attach to the new buttons.
        fragment.adDialog.setContentView(R.layout.watchad_dialog);
        Objects.requireNonNull(fragment.adDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Objects.requireNonNull(fragment.adDialog.getWindow()).getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        ImageView claimBtn = fragment.adDialog.findViewById(R.id.iv_claim);
        ImageView cancleBtn = fragment.adDialog.findViewById(R.id.iv_cancle);
        // Not cancelable, so only the cancel and claim buttons close it.
        fragment.adDialog.setCancelable(false);
        Glide.with(fragment.requireContext()).load(fragment.getDrawableId("extra_10")).into(claimBtn);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) fragment.requireActivity()).playClickSound();
                fragment.adDialog.dismiss();
            }
        });
        claimBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ((BaseActivity) fragment.requireActivity()).playClickSound();

                // With no network only a toast appears, and the dialog stays open for another try.
                if(AdController.isNetworkAvailable(fragment.getContext())){

                    ((BaseActivity) fragment.requireActivity()).showRewardedAd(new StateCallbacks() {
                        @Override
                        public void onAdNotReady() {
                            Toast.makeText(fragment.getContext(),"Reward Video Is Not Ready, Try Later...",Toast.LENGTH_SHORT).show();
                            fragment.adDialog.dismiss();

                        }

                        @Override
                        public void onRewardFailed() {
                            Toast.makeText(fragment.getContext(),"Reward Failed, You didn't watch full video...",Toast.LENGTH_SHORT).show();
                            fragment.adDialog.dismiss();

                        }

                        @Override
                        public void onRewardEarned() {
                            // Records today under spinExtraDates when it differs from the saved
                            // value; an empty todayDate is not written.
                            String lastExtraDate="";
                            if (!(fragment.spinStore.prefs==null)) {
                                lastExtraDate = fragment.spinStore.prefs.getString("spinExtraDates", "");
                            }
                            if (!lastExtraDate.equals(fragment.todayDate)) {
                                if (fragment.spinStore.prefs != null) {
                                    fragment.spinStore.editor = fragment.spinStore.prefs.edit();
                                    if (!fragment.todayDate.equals(""))
                                        fragment.spinStore.editor.putString("spinExtraDates", fragment.todayDate);
                                    fragment.spinStore.editor.apply();
                                }
                            }

                            // Spends one extra chance, for example a stored "3" becomes "2"; at 0,
                            // updateDailySpins shows the come-back toast instead of this dialog. A
                            // non-numeric stored value throws NumberFormatException.
                            String remainingLimit = String.valueOf(Integer.parseInt(fragment.spinStore.getSpinExtraChanceLimit())-1);
                            if (fragment.spinStore.prefs != null) {
                                fragment.spinStore.editor = fragment.spinStore.prefs.edit().putString("SpinExtraChanceLimit", remainingLimit);
                                fragment.spinStore.editor.apply();
                            }
                            // Sets the count to 10 rather than adding to it, and animates from 0
                            // to 10 over one second.
                            fragment.spinCount = 10;
                            fragment.spinStore.setSpin(10);
                            fragment.spinCountView.setAnimationDuration(1000);
                            fragment.spinCountView.countAnimation(0,fragment.spinCount);
                            fragment.adDialog.dismiss();

                        }
                    });

                }else {
                    Toast.makeText(fragment.getContext(),"No Internet Available!!",Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Layout and listeners are set up on every run, but the dialog shows only while the stored
        // count is 0 or less, rechecked after the delay.
        if (fragment.spinStore.getSpin()<=0) {
            fragment.adDialog.show();
        }
    }

}
