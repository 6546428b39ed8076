/*
 * Forwards a fixed message to the sink's third channel when its view is clicked.
 */
package app.ads.listeners;

import android.view.View;
import app.ads.callbacks.EventSink;

public class ThirdActionClickListener implements View.OnClickListener {

    public final EventSink sink;
    public final String message;

    public ThirdActionClickListener(AdController adController, EventSink callback, String message) {

        this.sink = callback;
        this.message = message;
    }

    @Override
    public void onClick(View v) {

        // Exceptions from the sink are printed and swallowed, so they never escape onClick.
        try {
            sink.sendThird(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
