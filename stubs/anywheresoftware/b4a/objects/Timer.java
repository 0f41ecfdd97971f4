// Stand-in for the B4A runtime's Timer, written from the project's callers: raises "_<event>_tick"
// on the main looper every interval while enabled.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

public class Timer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA ba;
    private String event;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled) return;
            handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, event + "_tick");
        }
    };

    public void Initialize(BA ba, String eventName, long intervalMs) {
        setEnabled(false);
        this.ba = ba;
        this.event = eventName;
        this.interval = intervalMs;
    }

    public void setEnabled(boolean on) {
        handler.removeCallbacks(tick);
        enabled = on && ba != null;
        if (enabled) handler.postDelayed(tick, interval);
    }

    public boolean getEnabled() {
        return enabled;
    }
}
