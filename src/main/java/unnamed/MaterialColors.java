package unnamed;

/**
 * Copy of material-components MaterialColors / MaterialAttributes theme colour lookups, moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class MaterialColors {
    /**
     * Returns 0 when the attribute is not set. That cannot be told apart from a color value of 0,
     * which is transparent.
     */
    public static int resolveThemeColor(Context context, int i) {
        TypedValue value = ThemeAttrs.resolveAttribute(context, i);
        Integer num;
        if (value != null) {
            int resourceId = value.resourceId;
            // A resource reference is resolved through the context. Otherwise the attribute holds
            // the color inline.
            num = resourceId != 0 ? context.getColor(resourceId) : value.data;
        } else {
            num = null;
        }
        if (num != null) {
            return num;
        }
        return 0;
    }

    /**
     * Same lookup as resolveThemeColor, but a missing attribute throws IllegalArgumentException
     * naming the view class and the attribute resource.
     */
    public static int requireThemeColor(View view, int i) {
        Context context = view.getContext();
        Context themedContext = view.getContext();
        String canonicalName = view.getClass().getCanonicalName();
        TypedValue value = ThemeAttrs.resolveAttribute(themedContext, i);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    canonicalName, themedContext.getResources().getResourceName(i)));
        }
        int resourceId = value.resourceId;
        if (resourceId != 0) {
            return context.getColor(resourceId);
        }
        return value.data;
    }
}
