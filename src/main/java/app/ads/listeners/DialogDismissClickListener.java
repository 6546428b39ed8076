/*
 * Click handler that dismisses the dialog held by the controller, read at click time rather than
 * construction.
 */
package app.ads.listeners;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final AdController adController;

    public DialogDismissClickListener(AdController adController) {

        this.adController = adController;
    }

    @Override
    public void onClick(View v) {

        adController.dialog.dismiss();
    }
}
