// Stand-in for SlimAdapter's view injector (net.idik.lib.slimadapter): sets texts and runs actions on
// the views of one row.
package net.idik.lib.slimadapter.viewinjector;

import android.view.View;
import android.widget.TextView;

public class IViewInjector {

    /** Something done to one view of the row. */
    public interface Action<V extends View> {
        void action(V view);
    }

    private final View row;

    public IViewInjector(View row) {
        this.row = row;
    }

    /** Sets the text of the TextView {@code id}. */
    public IViewInjector text(int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
        return this;
    }

    /** Runs {@code action} on the view {@code id}. */
    @SuppressWarnings("unchecked")
    public <V extends View> IViewInjector with(int id, Action<V> action) {
        action.action((V) row.findViewById(id));
        return this;
    }
}
