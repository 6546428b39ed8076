/*
 * Handles the claim button of the dialog from SpinFragment.showRewardDialog. Online it closes the
 * dialog and credits "10" as spins or "100" as coins, crediting nothing for other amounts. Offline
 * it passes a ClaimCallable wrapping itself to the activity's no-connection dialog, which reads
 * these fields later.
 */
package app.fragment;

import android.app.Dialog;
import android.view.View;

import com.ixrenix.coinmaster.activity.BaseActivity;

import app.ads.listeners.AdController;

public class ClaimListener implements View.OnClickListener{
    public final SpinFragment fragment;
    public final Dialog dialog;
    public final String amount;

    public ClaimListener(SpinFragment fragment, Dialog dialog, String amount){
        this.fragment=fragment;
        this.dialog=dialog;
        this.amount=amount;
    }
    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.requireActivity()).playClickSound();
        if(AdController.isNetworkAvailable(fragment.getContext())) {
            dialog.dismiss();
            if (amount.equals(String.valueOf(10)))fragment.addSpins(amount);
            if (amount.equals(String.valueOf(100)))fragment.addCoins(amount);
        }else {
            // Hosts other than BaseActivity get no retry dialog, so the click does nothing
            // further.
            if (fragment.getContext() instanceof BaseActivity) {
                ((BaseActivity)fragment.getContext()).showNoConnectionDialog(new ClaimCallable(this));
            }
        }
    }
}
