package com.ixrenix.coinmaster.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.coinmaster.model.AppAdsById;
import com.ixrenix.coinmaster.model.AppDetail;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

import java.util.ArrayList;
import java.util.List;

import app.ads.config.AppConfig;
import app.ads.listeners.AdController;
import app.handlers.OfferwallCallable;
import app.handlers.OfferwallCloseListener;
import app.handlers.OfferwallResponseHandler;
import app.handlers.OfferwallShowDialogRunnable;
import app.handlers.RewardClickListener;

/**
 * Shows one offered app from the server; once the user has installed it, a reward dialog
 * credits the offer_reward coins (once: prefs key "isRewarded").
 */
public class OfferwallActivity extends BaseActivity {

    /**
     * Offers of the last server answer; showAppAds replaces the list each time.
     */
    public List<AppDetail> offerApps = new ArrayList<>();
    public Dialog offerwallDialog, rewardDialog;
    public ProgressDialog loadingDialog;
    public View rewardClaimedView;
    public TextView totalCoinText, offerCountText, appNameText, appAccountText;
    public ImageView appImage;
    public int offerCount;
    public String appName, appAccountName, appPackageName, appImageUrl, appDownloadLink;

    /** Holds the activity for OfferwallCallable, the retry of the no-connection dialog. */
    public static class OfferTask {
        public final OfferwallActivity activity;

        public OfferTask(OfferwallActivity activity) {
            this.activity = activity;
        }
    }

    /** Asks the server for the next offer (numbered from 1); OfferwallResponseHandler shows it. */
    public static void loadOffer(OfferwallActivity activity, List<AppDetail> offerApps) {
        activity.loadingDialog.show();
        RequestParams params = new RequestParams();
        // Offers are numbered from 1: with offerCount 0 this asks for offer 1.
        params.put("offer", activity.offerCount + 1);
        new AsyncHttpClient().post(AppConfig.getInstance().getBaseUrl() + "get_app_ads.php", params,
                new OfferwallResponseHandler(activity, offerApps));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offerwall);

        totalCoinText = findViewById(R.id.offer_total_coins);
        offerCountText = findViewById(R.id.offer_count);
        appNameText = findViewById(R.id.offer_app_name);
        appAccountText = findViewById(R.id.offer_account_name);
        appImage = findViewById(R.id.offer_app_image);
        rewardClaimedView = findViewById(R.id.offer_claimed);

        totalCoinText.setText(prefs.getTotalCoin());
        // The claimed mark shows when the one-time reward was already taken.
        if (prefs.prefs.getBoolean("isRewarded", false)) {
            rewardClaimedView.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.offer_install).setOnClickListener(v -> {
            playClickSound();
            // Does nothing until an offer has set a download link.
            if (appDownloadLink != null) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appDownloadLink)));
            }
        });

        // Built before loadOffer runs below, which shows it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading offer...");
        loadingDialog.setCancelable(false);

        // The same reward value goes into the dialog text and RewardClickListener.
        int reward = getResources().getInteger(R.integer.offer_reward);
        rewardDialog = new Dialog(this);
        rewardDialog.setContentView(R.layout.custm_dialog);
        rewardDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rewardDialog.setCancelable(false);
        ((TextView) rewardDialog.findViewById(R.id.txt_heading)).setText("Congrats!!!");
        ((TextView) rewardDialog.findViewById(R.id.txt_dialog))
                .setText("You installed the offered app. Claim " + reward + " Coins.");
        ((ImageView) rewardDialog.findViewById(R.id.game_img)).setImageResource(R.drawable.ic_coin);
        ImageView claimButton = rewardDialog.findViewById(R.id.btn_collect);
        claimButton.setImageResource(getDrawableId("collect"));
        claimButton.setOnClickListener(new RewardClickListener(this, reward));
        ImageView closeButton = rewardDialog.findViewById(R.id.btn_cancle);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(new OfferwallCloseListener(this));
        // The reward dialog is the offerwall's only dialog: its close button dismisses it
        // through OfferwallCloseListener, and onResume offers the reward again.
        offerwallDialog = rewardDialog;

        // Offline, nothing loads; the dialog's retry runs OfferwallCallable instead.
        if (AdController.isNetworkAvailable(this)) {
            loadOffer(this, offerApps);
            loadBannerAd();
        } else {
            showNoConnectionDialog(new OfferwallCallable(new OfferTask(this)));
        }
    }

    /** Keeps the apps of the answer in offerApps and shows the first one. */
    public void showAppAds(AppAdsById appAdsById) {
        offerApps.clear();
        offerApps.addAll(appAdsById.getAppDetail());
        // An empty AppDetail list throws IndexOutOfBoundsException here.
        AppDetail app = offerApps.get(0);
        appNameText.setText(app.getAppName());
        appAccountText.setText(app.getAccountName());
        // The stand-in server's offers name a drawable of the app as their image.
        appImage.setImageResource(getDrawableId(app.getImageUrl()));
    }

    public void updateOfferCount(int count) {
        offerCountText.setText("Offer " + count);
    }

    /** Offers the reward once the app is installed, until it has been claimed. */
    public void checkAppInstalled(String packageName) {
        // No dialog without a package name or once the reward was claimed.
        if (packageName == null || prefs.prefs.getBoolean("isRewarded", false)) {
            return;
        }
        try {
            // Throws NameNotFoundException when the package is absent, so reaching the next line
            // means it is installed.
            getPackageManager().getPackageInfo(packageName, 0);
            // Posted, so the dialog opens on the UI thread after onResume returns.
            totalCoinText.post(new OfferwallShowDialogRunnable(this));
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed yet: the check runs again when the user comes back from the store.
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeMusic();
        // Checked on every return to the screen, e.g. coming back from the store after installing.
        checkAppInstalled(appPackageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMusic();
    }
}
