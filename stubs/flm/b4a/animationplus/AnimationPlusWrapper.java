// Stand-in for the add-on animation library's AnimationPlusWrapper, written from the project's own
// callers: one android.view.animation animation that raises <event>_AnimationEnd when it ends.
package flm.b4a.animationplus;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {

    public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
        init(ba, eventName, new AlphaAnimation(fromAlpha, toAlpha));
    }

    /** Scales about the centre of view (its size as laid out, or as given to its layout params). */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        int w = view.getWidth(), h = view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (w <= 0 && lp != null) w = lp.width;
        if (h <= 0 && lp != null) h = lp.height;
        Animation a = w > 0 && h > 0
                ? new ScaleAnimation(fromX, toX, fromY, toY, Animation.ABSOLUTE, w / 2f, Animation.ABSOLUTE, h / 2f)
                : new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        init(ba, eventName, a);
    }

    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    private void init(final BA ba, final String eventName, Animation a) {
        setObject(a);
        if (ba == null || eventName == null || eventName.isEmpty()) return;
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { }
            @Override public void onAnimationRepeat(Animation animation) { }
            @Override public void onAnimationEnd(Animation animation) {
                ba.raiseEvent(AnimationPlusWrapper.this, eventName + "_animationend");
            }
        });
    }
}
