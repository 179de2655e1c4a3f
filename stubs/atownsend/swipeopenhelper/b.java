// Stand-in for SwipeOpenItemTouchHelper's swipe-open view holder interface (atownsend.swipeopenhelper):
// what a row offers to be swiped open.
package atownsend.swipeopenhelper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface b {
    /** The view that slides sideways, uncovering the views beneath it. */
    View e_();

    /** Width uncovered at the end side (by a swipe towards the start). */
    float d();

    /** Width uncovered at the start side (by a swipe towards the end). */
    float e();

    /** The holder itself. */
    RecyclerView.ViewHolder a();

    /** Called when the row has been opened at its start side. */
    void A();

    /** Called when the row has been opened at its end side. */
    void b();
}
