package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/** Adapter: ContextSupport (UiHelpers3) -> core {@code ContextCompat.checkSelfPermission}, {@code ContextCompat.getColorStateList}. */
public final class ContextSupport {
    private ContextSupport() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** core {@code ContextCompat.getColorStateList(context, resId)} (UiHelpers3.getColorStateList; guess: the plain core lookup). */
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }
}
