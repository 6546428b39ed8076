/*
 * Closes the controller's progress dialog, then runs the callback, so the callback's work starts
 * only after the progress indicator is gone.
 */
package app.ads.listeners;

import java.util.concurrent.Callable;

public class DismissRunnable implements Runnable {

    public final AdController adController;
    public final Callable callback;

    public DismissRunnable(AdController adController, Callable callback) {

        this.adController = adController;
        this.callback = callback;
    }

    @Override
    public void run() {

        adController.progressDialog.dismiss();

        // Callback exceptions are printed and swallowed.
        try {
            callback.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
