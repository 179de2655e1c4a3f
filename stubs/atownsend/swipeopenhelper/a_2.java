// Stand-in for SwipeOpenItemTouchHelper's base swipe-open view holder (atownsend.swipeopenhelper):
// a RecyclerView.ViewHolder that is its own swipe-open holder; subclasses give e_(), d() and e().
package atownsend.swipeopenhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class a_2 extends RecyclerView.ViewHolder implements b {

    public a_2(View itemView) {
        super(itemView);
    }

    @Override
    public RecyclerView.ViewHolder a() {
        return this;
    }

    @Override
    public void A() {
    }

    @Override
    public void b() {
    }
}
