// Stand-in for SwipeOpenItemTouchHelper (atownsend.swipeopenhelper): lets the swipe view of a row
// (a holder implementing SwipeOpenViewHolder) be dragged sideways, up to the row's hidden start/end size, so the views
// beneath it show; on release the row stays open past half way, else it closes.
package atownsend.swipeopenhelper;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeOpenItemTouchHelper implements RecyclerView.OnItemTouchListener {

    /** The allowed swipe directions: ItemTouchHelper.LEFT and/or ItemTouchHelper.RIGHT. */
    public static class SimpleCallback {
        final int swipeDirs;

        public SimpleCallback(int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }
    }

    // one helper per list: a newly attached helper replaces the previous one
    private static final Map<RecyclerView, SwipeOpenItemTouchHelper> ATTACHED = new WeakHashMap<>();

    private final SimpleCallback callback;
    private RecyclerView recyclerView;
    private boolean closeOnAction;
    private SwipeOpenViewHolder swiped;
    private boolean dragging;
    private float downX, downY, startTranslation;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView list, int newState) {
            if (closeOnAction && newState == RecyclerView.SCROLL_STATE_DRAGGING) closeAllOpenPositions();
        }
    };

    public SwipeOpenItemTouchHelper(SimpleCallback callback) {
        this.callback = callback;
    }

    /** Attaches the helper to the list. */
    public void attachToRecyclerView(RecyclerView list) {
        if (recyclerView == list) return;
        SwipeOpenItemTouchHelper previous = ATTACHED.put(list, this);
        if (previous != null) {
            list.removeOnItemTouchListener(previous);
            list.removeOnScrollListener(previous.scrollListener);
        }
        recyclerView = list;
        list.addOnItemTouchListener(this);
        list.addOnScrollListener(scrollListener);
        list.setRecyclerListener(holder -> {
            if (holder instanceof SwipeOpenViewHolder) ((SwipeOpenViewHolder) holder).getSwipeView().setTranslationX(0);
        });
    }

    /** Whether open rows close when the list scrolls or another row is swiped. */
    public void setCloseOnAction(boolean closeOnAction) {
        this.closeOnAction = closeOnAction;
    }

    /** Closes every open row. */
    public void closeAllOpenPositions() {
        closeAllBut(null);
    }

    private void closeAllBut(SwipeOpenViewHolder keep) {
        if (recyclerView == null) return;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof SwipeOpenViewHolder && holder != keep) {
                ((SwipeOpenViewHolder) holder).getSwipeView().animate().cancel();
                ((SwipeOpenViewHolder) holder).getSwipeView().setTranslationX(0);
            }
        }
    }

    private boolean rtl() {
        return ViewCompat.getLayoutDirection(recyclerView) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    /** Largest translation to the right (positive) and to the left (negative) for the swiped row. */
    private float clamp(float translation) {
        float right = (callback.swipeDirs & ItemTouchHelper.RIGHT) != 0 ? (rtl() ? swiped.getEndHiddenViewSize() : swiped.getStartHiddenViewSize()) : 0;
        float left = (callback.swipeDirs & ItemTouchHelper.LEFT) != 0 ? (rtl() ? swiped.getStartHiddenViewSize() : swiped.getEndHiddenViewSize()) : 0;
        return Math.max(-left, Math.min(right, translation));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView list, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                View child = list.findChildViewUnder(event.getX(), event.getY());
                RecyclerView.ViewHolder holder = child == null ? null : list.getChildViewHolder(child);
                swiped = holder instanceof SwipeOpenViewHolder ? (SwipeOpenViewHolder) holder : null;
                dragging = false;
                downX = event.getX();
                downY = event.getY();
                if (swiped != null) startTranslation = swiped.getSwipeView().getTranslationX();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (swiped == null || dragging) return dragging;
                float dx = event.getX() - downX, dy = event.getY() - downY;
                int slop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    if (closeOnAction) closeAllBut(swiped);
                    if (list.getParent() != null) list.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                swiped = null;
                dragging = false;
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView list, MotionEvent event) {
        if (swiped == null) return;
        View view = swiped.getSwipeView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                view.setTranslationX(clamp(startTranslation + event.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float translation = view.getTranslationX();
                float full = clamp(translation > 0 ? Float.MAX_VALUE : -Float.MAX_VALUE); // open on this side
                float target = translation != 0 && Math.abs(translation) > Math.abs(full) / 2 ? full : 0f;
                view.animate().translationX(target).setDuration(150).start();
                if (target != 0) {
                    if ((target > 0) != rtl()) swiped.notifyStartOpen(); else swiped.notifyEndOpen();
                }
                swiped = null;
                dragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
