// Stand-in for MaterialShowcaseView's circle shape (kept under the app's shrunk name): own small
// code, not the real library.
package i.a.a.a.l;

import android.graphics.Path;
import android.graphics.Rect;

import i.a.a.a.f_2;
import i.a.a.a.m.b_2;

/** A circle around the target, as wide as the target's larger side plus the padding. */
public class a_2 implements f_2.Shape {
    private final b_2 target;
    private int padding;

    public a_2(b_2 target) {
        this.target = target;
    }

    /** Sets the padding around the target. */
    @Override
    public void b(int padding) {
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
