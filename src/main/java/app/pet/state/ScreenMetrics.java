package app.pet.state;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    public final int height;
    public final int offsetX;
    public final int offsetY;
    public final int width;

    /**
     * The parameter order is offsetX, height, offsetY, width, so callers must not swap height and
     * width.
     */
    public ScreenMetrics(int offsetX, int height, int offsetY, int width) {
        this.offsetX = offsetX;
        this.height = height;
        this.offsetY = offsetY;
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
        // Both offsets are always 0 here.
        offsetX = 0;

        offsetY = 0;
    }

    /**
     * Offsets are fixed at 0.
     */
    public ScreenMetrics(int height, int width) {
        this.height = height;
        this.width = width;

        offsetX = 0;
        offsetY = 0;
    }
}
