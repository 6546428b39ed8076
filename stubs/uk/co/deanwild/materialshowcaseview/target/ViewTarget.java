// Stand-in for MaterialShowcaseView's view target: own small code, not the real library.
package uk.co.deanwild.materialshowcaseview.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/** Points the showcase at a view. */
public class ViewTarget {
    private final View view;

    public ViewTarget(View view) {
        this.view = view;
    }

    /** The view's bounds in window coordinates. */
    public Rect getBounds() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1],
                location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** The view's centre in window coordinates. */
    public Point getPoint() {
        Rect bounds = getBounds();
        return new Point(bounds.centerX(), bounds.centerY());
    }
}
