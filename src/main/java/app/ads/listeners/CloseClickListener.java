/*
 * Dismisses the controller's dialog on click; the dialog field must be non-null by then, or
 * onClick throws.
 */
package app.ads.listeners;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final AdController adController;

    public CloseClickListener(AdController adController) {

        this.adController = adController;
    }

    @Override
    public void onClick(View v) {

        adController.dialog.dismiss();
    }
}
