/*
 * Horizontal list that snaps to one page per fling. Whenever scrolling comes to rest, it tells an
 * adapter that implements OnItemClickListener which page is snapped in place.
 */
package tai.mengzhu.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import tai.mengzhu.circle.storage.OnItemClickListener;

/**
 * Pages one item at a time and reports the page that settles to the adapter's onItemClick.
 */
public class SlidingRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The layout manager is set first, because the snap helper finds pages through it.
        snapHelper.attachToRecyclerView(this);
    }

    public void moveToPosition(int position) {
        scrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The snap view is looked up on every state change but reported only once the list is
        // idle. Adapters that do not implement OnItemClickListener are never told, and neither is
        // the case where no page is found.
        View page = snapHelper.findSnapView(getLayoutManager());
        if (state == SCROLL_STATE_IDLE && page != null && getAdapter() instanceof OnItemClickListener) {
            ((OnItemClickListener) getAdapter()).onItemClick(getChildAdapterPosition(page), page);
        }
    }
}
