package app.handlers;

import com.ixrenix.coinmaster.activity.OfferwallActivity;

import java.util.concurrent.Callable;

/**
 * Background task that loads an offer for the activity held by the OfferTask.
 */
public class OfferwallCallable implements Callable {

    public final OfferwallActivity.OfferTask holder;

    public OfferwallCallable(OfferwallActivity.OfferTask holder) {

        this.holder = holder;
    }

    @Override
    public Object call() {

        // loadOffer runs first, then loadBannerAd on the same activity; the return value is always null.
        OfferwallActivity.loadOffer(holder.activity, holder.activity.offerApps);
        holder.activity.loadBannerAd();
        return null;

    }
}
