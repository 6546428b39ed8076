// Stand-in for MaterialShowcaseView's circular-reveal animation factory (here a fade): own small
// code, not the real library.
package uk.co.deanwild.materialshowcaseview;

import android.view.View;

/** Fades the showcase in with a view property animation. */
public class CircularRevealAnimationFactory implements MaterialShowcaseView.AnimationFactory {
    @Override
    public void fadeIn(View view, long duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration);
    }
}
