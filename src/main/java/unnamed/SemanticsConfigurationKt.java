package unnamed;

/**
 * Copy of compose-ui SemanticsConfigurationKt.getOrNull, moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class SemanticsConfigurationKt {
    public static final Object getSemanticsValue(SemanticsConfiguration semanticsBuilder,
            SemanticsPropertyKey semanticsPropertyKey) {
        Object value = semanticsBuilder.properties.get(semanticsPropertyKey);
        return value == null ? null : value;
    }
}
