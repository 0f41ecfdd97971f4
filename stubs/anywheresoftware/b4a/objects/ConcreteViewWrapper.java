// Stand-in for the B4A runtime's ConcreteViewWrapper (a view of any kind), written from the project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
