/*
 * addNative puts a single native ad view into a full-screen overlay on AppConfig's activity,
 * replacing any earlier view. It positions the view by margins, shows the overlay and then reports
 * true. hide only toggles the overlay and does nothing before the first addNative. The overlay is
 * rebuilt when the activity changes, like BannerUtil's container.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavoto.plugins.callbacks.BooleanResultCB;

/** Places the native ad view on the current activity, at the place and size the game asks for. */
public class NativeUtil {
    /**
     * Position and size in pixels, measured from the overlay's top-left corner.
     */
    public static class DisplayInfo {
        public final int x;
        public final int y;
        public final int width;
        public final int height;

        public DisplayInfo(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    private static FrameLayout container;

    public static void addNative(View view, DisplayInfo info, BooleanResultCB callback) {
        Activity activity = (Activity) AppConfig.getContext();
        if (container == null || container.getContext() != activity) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // DisplayInfo(10, 20, 300, 150) gives a 300x150 view, 10 px from the left and 20 px from
        // the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(info.width, info.height);
        params.leftMargin = info.x;
        params.topMargin = info.y;
        // Clearing the overlay first keeps at most one native view in it.
        container.removeAllViews();
        container.addView(view, params);
        container.setVisibility(View.VISIBLE);
        // No path here reports false.
        callback.OnResult(true);
    }

    public static void hide(boolean isHide) {
        if (container != null) {
            container.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }
}
