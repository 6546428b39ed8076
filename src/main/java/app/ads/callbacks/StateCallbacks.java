package app.ads.callbacks;

/**
 * The outcomes of a rewarded video: none was ready, it closed before the reward, or the reward was
 * earned.
 */
public interface StateCallbacks {

    void onAdNotReady();

    void onRewardFailed();

    void onRewardEarned();
}
