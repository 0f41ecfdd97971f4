// Stand-in for the add-on animation library's AnimationSet, written from the project's own callers:
// plays several AnimationPlusWrapper animations together through android.view.animation.AnimationSet.
package flm.b4a.animationplus;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AnimationSet extends AbsObjectWrapper<android.view.animation.AnimationSet> {

    public void Initialize(boolean shareInterpolator) {
        setObject(new android.view.animation.AnimationSet(shareInterpolator));
    }

    public void AddAnimation(AnimationPlusWrapper animation) {
        getObject().addAnimation(animation.getObject());
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    /** True keeps the view at the animations' end state after they finish (fill-after). */
    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }
}
