// Stand-in for MaterialShowcaseView's fade animation factory (for older devices): own small code,
// not the real library.
package uk.co.deanwild.materialshowcaseview;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** Fades the showcase in with a view animation. */
public class FadeAnimationFactory implements MaterialShowcaseView.AnimationFactory {
    @Override
    public void fadeIn(View view, long duration) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(duration);
        view.startAnimation(fade);
    }
}
