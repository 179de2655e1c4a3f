// Stand-in for SwipeOpenItemTouchHelper's swipe-open view holder interface (atownsend.swipeopenhelper):
// what a row offers to be swiped open.
package atownsend.swipeopenhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface SwipeOpenViewHolder {
    /** The view that slides sideways, uncovering the views beneath it. */
    View getSwipeView();

    /** Width uncovered at the end side (by a swipe towards the start). */
    float getEndHiddenViewSize();

    /** Width uncovered at the start side (by a swipe towards the end). */
    float getStartHiddenViewSize();

    /** The holder itself. */
    RecyclerView.ViewHolder getViewHolder();

    /** Called when the row has been opened at its start side. */
    void notifyStartOpen();

    /** Called when the row has been opened at its end side. */
    void notifyEndOpen();
}
