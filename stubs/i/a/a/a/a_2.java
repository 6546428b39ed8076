// Stand-in for MaterialShowcaseView's animation factory (kept under the app's shrunk name): own
// small code, not the real library.
package i.a.a.a;

import android.view.View;

/** Fades the showcase in with a view property animation. */
public class a_2 implements f_2.AnimationFactory {
    @Override
    public void fadeIn(View view, long duration) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(duration);
    }
}
