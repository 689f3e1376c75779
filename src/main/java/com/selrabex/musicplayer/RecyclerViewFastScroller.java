/*
 * Draws a gray bar inside this frame and moves it to match the list's scroll fraction, through the
 * listener that setup adds. Touches on the frame work the other way: they map the touch height to
 * an adapter position and jump there. setRecyclerView must come before setup, because setup uses
 * the list.
 */
package com.selrabex.musicplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A handle beside a list that follows its scroll position; dragging the handle scrolls the list
 * to the same proportion of its items.
 */
public class RecyclerViewFastScroller extends FrameLayout {
    private RecyclerView recyclerView;
    private final View handle;

    public RecyclerViewFastScroller(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The bar is 8 dp wide and six times as tall; at density 2 that is 16 by 96 pixels.
        int width = (int) (8 * getResources().getDisplayMetrics().density);
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        addView(handle, new LayoutParams(width, width * 6));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /** Follows the list's scrolling; call after setRecyclerView. */
    public void setup() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // The fraction of the scrollable distance already scrolled. A list that fits on
                // screen has range 0 and keeps the bar at the top; range 1000 with offset 250 puts
                // the bar a quarter of the free height down.
                int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                float fraction = range <= 0 ? 0f : rv.computeVerticalScrollOffset() / (float) range;
                handle.setY(fraction * (getHeight() - handle.getHeight()));
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (recyclerView == null || recyclerView.getAdapter() == null
                || (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE)) {
            return super.onTouchEvent(event);
        }
        // The touch height as a 0..1 fraction, clamped for touches outside the frame; Math.max(1,
        // ...) avoids dividing by zero before layout. With 10 items and fraction 0.5 the list
        // scrolls to round(4.5) = 5.
        float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
        int count = recyclerView.getAdapter().getItemCount();
        recyclerView.scrollToPosition(Math.round(fraction * Math.max(0, count - 1)));
        handle.setY(fraction * (getHeight() - handle.getHeight()));
        return true;
    }
}
