package app.fragment;

import com.ixrenix.coinmaster.activity.BaseActivity;
import com.ixrenix.coinmaster.activity.SpinWheelActivity;

import java.util.concurrent.Callable;

/**
 * Deferred claim run by the no-connection dialog. It credits the same way ClaimListener does, then
 * runs loadAds, refreshAds(0, 0) and loadBannerAd on the activity.
 */
public class ClaimCallable implements Callable {
    public final ClaimListener listener;
    public ClaimCallable(ClaimListener claimListener){
        this.listener=claimListener;
    }
    @Override
    public Object call() {
        // The reward dialog is dismissed before crediting, so a second tap cannot claim twice.
        listener.dialog.dismiss();
        if (listener.amount.equals(String.valueOf(10)))listener.fragment.addSpins(listener.amount);
        if (listener.amount.equals(String.valueOf(100)))listener.fragment.addCoins(listener.amount);
        if (listener.fragment.getContext() instanceof SpinWheelActivity) {
            ((SpinWheelActivity)listener.fragment.getContext()).loadAds();
            ((SpinWheelActivity)listener.fragment.getContext()).refreshAds(0, 0);
        }
        if (listener.fragment.getContext() instanceof BaseActivity) {
            ((BaseActivity)listener.fragment.getContext()).loadBannerAd();
        }
        return null;
    }
}
