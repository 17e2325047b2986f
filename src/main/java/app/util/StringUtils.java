/*
 * Static helpers, with no state kept between calls, for layout inflation and string building.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers for inflating rows and building strings.
 */
public class StringUtils {

    /**
     * The inflater comes from parent's context, while root and attachToRoot pass straight through,
     * so the view can be attached somewhere other than parent.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static StringBuilder startStatement(String text) {
        return new StringBuilder(text);
    }

    public static String appendSuffix(String text, String suffix) {
        return text + suffix;
    }
}
