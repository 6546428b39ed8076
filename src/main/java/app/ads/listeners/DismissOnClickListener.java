/*
 * On click, dismisses whichever dialog the controller's dialog field holds at that moment; it must
 * be set.
 */
package app.ads.listeners;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {

    public final AdController adController;

    public DismissOnClickListener(AdController adController) {

        this.adController = adController;
    }

    @Override
    public void onClick(View v) {

        adController.dialog.dismiss();
    }
}
