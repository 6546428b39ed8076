/*
 * Plays the click sound, closes the dialog and then opens the privacy policy address from string
 * resources in whatever app handles a view intent.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;
import com.robuxcalcs.getrobux.a4robuxcopis.R;

/**
 * Dismisses the dialog and opens the privacy policy link.
 */
public class PrivacyPolicyListener implements View.OnClickListener {
    public final SpinWheelActivity activity;
    public final Dialog dialog;

    public PrivacyPolicyListener(SpinWheelActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.playClickSound();
        dialog.dismiss();
        // The address comes from a string resource, so changing the policy page needs no code
        // change.
        Uri uri = Uri.parse(activity.getString(R.string.privacypolicy_link));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(browserIntent);
    }
}
