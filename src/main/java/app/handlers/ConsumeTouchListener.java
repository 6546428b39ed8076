/*
 * Touch listener that reports every touch as handled, so the view it is set on swallows all
 * touches.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.ixrenix.coinmaster.activity.SpinWheelActivity;

public class ConsumeTouchListener implements View.OnTouchListener {

    public ConsumeTouchListener(SpinWheelActivity activity) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
