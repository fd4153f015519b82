/*
 * getContainer adds a full-width, bottom-aligned container to AppConfig's activity on first use,
 * and show and hide only toggle its visibility. The container is rebuilt whenever AppConfig holds
 * a different activity, and the new one starts empty.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The banner's container: one FrameLayout along the bottom of the current activity. */
public class BannerUtil {
    private static FrameLayout container;

    public static FrameLayout getContainer() {
        // AppConfig's context must be an Activity here, or the cast throws.
        Activity activity = (Activity) AppConfig.getContext();
        // Comparing contexts catches a recreated activity, whose views do not include the old
        // container.
        if (container == null || container.getContext() != activity) {
            container = new FrameLayout(activity);
            activity.addContentView(container, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return container;
    }

    public static void show() {
        getContainer().setVisibility(View.VISIBLE);
    }

    public static void hide() {
        getContainer().setVisibility(View.GONE);
    }
}
