/*
 * Forwards a fixed message to the sink's first channel when its view is clicked.
 */
package app.ads.listeners;

import android.view.View;
import app.ads.callbacks.EventSink;

public class ActionClickListener implements View.OnClickListener {

    public final EventSink sink;
    public final String message;

    public ActionClickListener(AdController adController, EventSink callback, String message) {

        this.sink = callback;
        this.message = message;
    }

    @Override
    public void onClick(View v) {

        // Exceptions from the sink are printed and swallowed, so they never escape onClick.
        try {
            sink.sendFirst(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
