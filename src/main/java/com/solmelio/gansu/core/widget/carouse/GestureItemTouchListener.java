/*
 * Turns raw touches on a RecyclerView into item-level single-tap, double-tap and long-press
 * callbacks. The first intercepted event creates a GestureDetectorCompat bound to that
 * RecyclerView. Every event passed to onInterceptTouchEvent, the first one included, is then fed
 * to the detector. Each gesture callback finds the child under the touch and maps it to its layout
 * position. It calls the matching listener only when that listener is set, the position is valid
 * and the adapter is a CarouselAdapter. Each constructor sets one listener, and the
 * package-private setters can add or replace the others.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

class GestureItemTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat gestureDetector;
    private OnItemClickListener singleTapListener;
    private OnItemDoubleTapListener doubleTapListener;
    private OnItemLongPressListener longPressListener;

    GestureItemTouchListener(OnItemClickListener listener) {
        singleTapListener = listener;
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // The detector is created lazily because it needs a Context, which is first available from
        // the RecyclerView passed here.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    // A double-tap sequence delivers its down, move and up events here; acting
                    // only on the up event fires the listener once per double tap.
                    if (e.getAction() == MotionEvent.ACTION_UP) {
                        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                        if (doubleTapListener != null && child != null) {
                            int position = recyclerView.getChildLayoutPosition(child);
                            if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof CarouselAdapter) {
                                doubleTapListener.onItemDoubleTap(child, (CarouselAdapter) recyclerView.getAdapter(), position);
                            }
                        }
                    }
                    return super.onDoubleTapEvent(e);
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (longPressListener != null && child != null) {
                        int position = recyclerView.getChildLayoutPosition(child);
                        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof CarouselAdapter) {
                            longPressListener.onItemLongPress(child, (CarouselAdapter) recyclerView.getAdapter(), position);
                        }
                    }
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (singleTapListener != null && child != null) {
                        int position = recyclerView.getChildLayoutPosition(child);
                        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() instanceof CarouselAdapter) {
                            singleTapListener.onItemClick(child, (CarouselAdapter) recyclerView.getAdapter(), position);
                            return true;
                        }
                    }
                    return super.onSingleTapConfirmed(e);
                }
            });
        }
        // The detector's result is returned as the intercept decision for this event.
        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public OnItemClickListener getSingleTapListener() {
        return singleTapListener;
    }

    public OnItemDoubleTapListener getDoubleTapListener() {
        return doubleTapListener;
    }

    public OnItemLongPressListener getLongPressListener() {
        return longPressListener;
    }

    /**
     * These setters are package-private, so only code in this package can change listeners after
     * construction.
     */
    void setSingleTapListener(OnItemClickListener singleTapListener) {
        this.singleTapListener = singleTapListener;
    }

    void setDoubleTapListener(OnItemDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }

    void setLongPressListener(OnItemLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    GestureItemTouchListener(OnItemLongPressListener longPressListener) {
        this.longPressListener = longPressListener;
    }

    GestureItemTouchListener(OnItemDoubleTapListener doubleTapListener) {
        this.doubleTapListener = doubleTapListener;
    }
}
