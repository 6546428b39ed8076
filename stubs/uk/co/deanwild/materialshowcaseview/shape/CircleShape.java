// Stand-in for MaterialShowcaseView's circle shape: own small code, not the real library.
package uk.co.deanwild.materialshowcaseview.shape;

import android.graphics.Path;
import android.graphics.Rect;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

/** A circle around the target, as wide as the target's larger side plus the padding. */
public class CircleShape implements MaterialShowcaseView.Shape {
    private final ViewTarget target;
    private int padding;

    public CircleShape(ViewTarget target) {
        this.target = target;
    }

    /** Sets the padding around the target. */
    @Override
    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public void addTo(Path path, float centreX, float centreY) {
        path.addCircle(centreX, centreY, reach(), Path.Direction.CW);
    }

    @Override
    public float reach() {
        Rect bounds = target.getBounds();
        return Math.max(bounds.width(), bounds.height()) / 2f + padding;
    }
}
