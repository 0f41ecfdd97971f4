// Stand-in for the B4A runtime's AnimationWrapper, written from the project's callers: raises
// "_<event>_animationend" when the animation ends (when the event name is not empty).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {

    private void init(final BA ba, final String eventName, Animation a) {
        if (eventName != null && eventName.length() > 0) a.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation x) {
            }

            public void onAnimationEnd(Animation x) {
                ba.raiseEvent(AnimationWrapper.this, eventName + "_animationend");
            }

            public void onAnimationRepeat(Animation x) {
            }
        });
        setObject(a);
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        init(ba, eventName, new AlphaAnimation(from, to));
    }

    /** Offsets in px from the view's place. */
    public void InitializeTranslate(BA ba, String eventName, float fromDx, float fromDy, float toDx, float toDy) {
        init(ba, eventName, new TranslateAnimation(fromDx, toDx, fromDy, toDy));
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    public void Start(View view) {
        view.startAnimation(getObject());
    }
}
