package app.pet.state;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    public final int height;
    public final int top;
    public final int left;
    public final int width;

    /**
     * The parameter order is top, height, left, width, so callers must not swap height and
     * width.
     */
    public ScreenMetrics(int top, int height, int left, int width) {
        this.top = top;
        this.height = height;
        this.left = left;
        this.width = width;
    }

    /**
     * Takes the full display size. When half is true, it takes half the height.
     */
    public ScreenMetrics(Context context, boolean half) {
        DisplayMetrics screenMetrics = context.getResources().getDisplayMetrics();

        // the status bar height is looked up but not taken into account
        context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int visibleHeight = screenMetrics.heightPixels;
        int visibleWidth = screenMetrics.widthPixels;

        if (half) {
            // Integer division rounds down: 1921 pixels becomes 960.
            visibleHeight /= 2;
        }
        width = visibleWidth;
        height = visibleHeight;
        // Top and left are always 0 here.
        top = 0;

        left = 0;
    }

    /**
     * Top and left are fixed at 0.
     */
    public ScreenMetrics(int height, int width) {
        this.height = height;
        this.width = width;

        top = 0;
        left = 0;
    }
}
