/*
 * Records the down point and blocks the parent at down. On each move it decides by the dominant
 * axis, and it releases the parent on up or cancel. Every event is still passed on to
 * RecyclerView.
 */
package com.welmetra.talking.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套在 ViewPager2 中时，列表还能朝手指方向滚动就不让父容器拦截触摸事件
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {
    public int downX;
    public int downY;

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) e.getX();
                downY = (int) e.getY();
                // Blocking at down keeps the parent from taking the gesture before the first move
                // is judged.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) e.getX();
                int moveY = (int) e.getY();
                int dx = moveX - downX;
                int dy = moveY - downY;
                // Direction is down minus current: dragging from x=100 to x=60 asks
                // canScrollHorizontally(40), meaning content further right. If that returns false,
                // the parent may intercept and page. Ties, including no movement, go to the
                // vertical check.
                if (Math.abs(dx) > Math.abs(dy)) {
                    // 横向滑动
                    getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(downX - moveX));
                } else {
                    getParent().requestDisallowInterceptTouchEvent(canScrollVertically(downY - moveY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
