// Stand-in for the B4A runtime's SpinnerWrapper, written from the project's callers. ItemClick
// ("_<event>_itemclick(position, value)") is raised for user choices, not for SelectedIndex changes.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {

    /** The items, their text size and the last selection, kept with the Spinner itself. */
    private static class Adapter extends ArrayAdapter<String> {
        float textSize = 16;
        int selected;

        Adapter(Context c) {
            super(c, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        private View sized(View v) {
            if (v instanceof TextView) ((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return v;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return sized(super.getView(position, convertView, parent));
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return sized(super.getDropDownView(position, convertView, parent));
        }
    }

    private static Adapter adapter(Spinner sp) {
        if (!(sp.getAdapter() instanceof Adapter)) sp.setAdapter(new Adapter(sp.getContext()));
        return (Adapter) sp.getAdapter();
    }

    static void wireItemClick(final BA ba, String eventName, final Spinner sp) {
        if (ba == null || eventName == null || eventName.length() == 0) return;
        final String ev = eventName.toLowerCase(Locale.ROOT) + "_itemclick";
        adapter(sp);
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Adapter a = adapter(sp);
                if (position == a.selected) return;
                a.selected = position;
                ba.raiseEvent(sp, ev, position, a.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Initialize(BA ba, String eventName) {
        Spinner sp = new Spinner(ba.context, Spinner.MODE_DROPDOWN);
        setObject(sp);
        adapter(sp);
        wireItemClick(ba, eventName, sp);
    }

    public void Add(String item) {
        adapter(getObject()).add(item);
    }

    public void setSelectedIndex(int index) {
        adapter(getObject()).selected = index;
        getObject().setSelection(index);
    }

    public void setTextSize(float size) {
        Adapter a = adapter(getObject());
        a.textSize = size;
        a.notifyDataSetChanged();
    }
}
