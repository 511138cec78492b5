/*
 * Decides whether work tied to a Context may still go ahead by checking whether the Activity
 * behind it is finishing or destroyed.
 */
package com.selvelix.erp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ImageLoaderUtils {
    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            // Only one level of wrapping is unwrapped; a wrapper around another wrapper, or any
            // non-Activity context, falls through to true.
            ContextWrapper contextWrapper = (ContextWrapper)context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                return !isDestroy((Activity)contextWrapper.getBaseContext());
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else if (!activity.isFinishing() && !activity.isDestroyed()) {
            return false;
        } else {
            return true;
        }
    }
}
