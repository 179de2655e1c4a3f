// Stand-in for SwipeOpenItemTouchHelper's base swipe-open view holder (atownsend.swipeopenhelper):
// a RecyclerView.ViewHolder that is its own swipe-open holder; subclasses give getSwipeView(), getEndHiddenViewSize() and getStartHiddenViewSize().
package atownsend.swipeopenhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseSwipeOpenViewHolder extends RecyclerView.ViewHolder implements SwipeOpenViewHolder {

    public BaseSwipeOpenViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }

    @Override
    public void notifyStartOpen() {
    }

    @Override
    public void notifyEndOpen() {
    }
}
