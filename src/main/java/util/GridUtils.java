package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Grid columns for the screen: one per 140dp of width, at least one.
 */
public final class GridUtils {

    public static int getSpanCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(1, (int) (metrics.widthPixels / metrics.density / 140));
    }
}
