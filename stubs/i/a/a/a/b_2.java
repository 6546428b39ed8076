// Stand-in for MaterialShowcaseView's older-devices animation factory (kept under the app's shrunk
// name): own small code, not the real library.
package i.a.a.a;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** Fades the showcase in with a view animation. */
public class b_2 implements f_2.AnimationFactory {
    @Override
    public void fadeIn(View view, long duration) {
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(duration);
        view.startAnimation(fade);
    }
}
