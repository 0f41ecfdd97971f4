// Stand-in for the B4A runtime's EditTextWrapper, written from the project's callers.
package anywheresoftware.b4a.objects;

import android.text.InputType;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    public void Initialize(BA ba, String eventName) {
        setObject(new EditText(ba.context));
        wireEvents(ba, eventName, getObject());
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setSingleLine(boolean single) {
        getObject().setSingleLine(single);
    }

    public void setPasswordMode(boolean password) {
        getObject().setInputType(password ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
    }
}
