/*
 * Composable icon drawing. VectorIcon resolves its modifier and tint defaults, remembers a painter
 * for the image vector, and hands off to ReaderPainter, which draws any painter in a box with an
 * optional tint and content description. Both build a dirty bit set from the caller's changed word
 * plus per-argument change checks. In that set, each argument takes a three-bit field where the
 * low bit means unchanged and the next bit means changed: 2 and 4, then 16 and 32, then 128 and
 * 256, then 1024 and 2048. Both skip when every field reads unchanged and the composer is
 * skipping, and both store a restarter carrying their arguments in the recompose scope.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public abstract class IconComposables {
    /**
     * Fallback size used by ReaderPainter when a painter reports no usable intrinsic size.
     */
    public static final Combinable DEFAULT_SIZE_MODIFIER = androidx.compose.foundation.layout.d.n(NoOpModifier.INSTANCE,
            24.0F);

    public static final void VectorIcon(TextMeasureKey imageVector, String contentDescription, Combinable modifier,
            long tint, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-126890956);
        // The image vector is always compared through composer.changed, whatever the caller put in
        // bits 1 and 2.
        int dirty = (composer.changed(imageVector) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            // A defaulted modifier gets both bits of 0x180, which includes the unchanged bit 128,
            // so it never prevents skipping.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // A defaulted tint is marked unchanged (1024) without being compared.
            dirty |= (defaults & 8) == 0 && composer.changedLong(tint) ? 2048 : 1024;
        }
        Combinable finalModifier;
        // Worked case: four unchanged arguments with bit 0 clear give 2|16|128|1024 = 1170, so the
        // body is skipped. A changed vector sets 4 instead of 2, and the masked value drops to
        // 1168.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            finalModifier = modifier;
        } else {
            composer.startDefaults();
            // With bit 0 set and valid defaults, the earlier defaults still hold: the defaults
            // block is skipped, and a defaulted tint's bits are cleared from dirty.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = NoOpModifier.INSTANCE;
                }
                if ((defaults & 8) != 0) {
                    // A defaulted tint is read from LOCAL_CONTENT_COLOR, and its dirty bits are
                    // cleared because the value was not compared.
                    tint = ((Color2) composer.consume(ContentColors.LOCAL_CONTENT_COLOR)).value;
                    dirty &= ~0x1c00;
                }
            }
            finalModifier = modifier;
            composer.endDefaults();
            // Forwards only the description, modifier and tint fields of dirty. The painter slot
            // is given the fixed value 8 instead of the vector's bits.
            ReaderPainter(VectorPainters.remember(imageVector, composer), contentDescription, finalModifier, tint,
                    composer, dirty & 0x70 | 8 | dirty & 0x380 | dirty & 0x1c00, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter gets the resolved modifier and tint but the caller's original changed
            // and defaults words, so a restart passes through the same default handling.
            scope.block = new VectorIconRestarter(imageVector, contentDescription, finalModifier, tint, changed,
                    defaults);
        }
    }

    public static final void ReaderPainter(Painter2 painter, String contentDescription, Combinable modifier, long tint,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-2142239481);
        int dirty;
        // Unlike VectorIcon, the painter is compared, by instance, only when the caller left its
        // slot undecided.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Combinable finalModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            finalModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            finalModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            finalModifier = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedLong(tint) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            Combinable sizeModifier = NoOpModifier.INSTANCE;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else if (modifierDefault != 0) {
                finalModifier = sizeModifier;
            }
            composer.endDefaults();
            // tintChanged is 1 when the tint field reads changed (2048), or when an extra
            // changedLong comparison reports a change.
            int tintChanged = (dirty & 0x1c00 ^ 0xc00) > 2048 && composer.changedLong(tint) || (dirty & 0xc00) == 2048
                    ? 1
                    : 0;
            // This remembered slot holds the color filter. It is rebuilt when the tint changed or
            // when the slot still holds ComposerDefaults.EMPTY.
            Object filter = composer.rememberedValue();
            Marker empty = ComposerDefaults.EMPTY;
            if (tintChanged != 0 || filter == empty) {
                // An unspecified tint stores null in place of a filter.
                if (PackedValues.equalsLong(tint, Color2.UNSPECIFIED)) {
                    filter = null;
                } else {
                    // On API 29 and later, the platform filter comes from BlendFilterApi29. Older
                    // versions build a PorterDuffColorFilter from the ARGB form of the tint and
                    // the mode BlendModes maps from 5.
                    filter = new TintColorFilter(tint, 5,
                            Build.VERSION.SDK_INT >= 29
                                    ? BlendFilterApi29.INSTANCE.create(tint, 5)
                                    : new PorterDuffColorFilter(ValueUtils.toArgb(tint), BlendModes.toPorterDuffMode(5)));
                }
                composer.updateRememberedValue(filter);
            }
            ColorFilterHolder colorFilter = (ColorFilterHolder) filter;
            composer.startReplaceGroup(-2144891392);
            Combinable semantics;
            // Semantics are added only when a description is given. The setter lambda is
            // remembered and rebuilt when the description's field reads changed (32).
            if (contentDescription != null) {
                int descriptionChanged = (dirty & 0x70) == 32 ? 1 : 0;
                Object setter = composer.rememberedValue();
                if (descriptionChanged != 0 || setter == empty) {
                    setter = new TextSetterLambda(contentDescription, (byte) 2);
                    composer.updateRememberedValue(setter);
                }
                // Built on the no-op modifier, because sizeModifier is only swapped for the
                // fallback size further down.
                semantics = SemanticsModifier.semantics(sizeModifier, false, (Function1) setter);
            } else {
                semantics = sizeModifier;
            }
            composer.endGroup(false);
            // Fall back to the default icon size when the painter has no usable intrinsic size
            if (!PackedSize.isSame(painter.getIntrinsicSize(), 9205357640488583168L)) {
                long size = painter.getIntrinsicSize();
                if (Float.isInfinite(PackedSize.width(size)) && Float.isInfinite(PackedSize.height(size))) {
                    sizeModifier = DEFAULT_SIZE_MODIFIER;
                }
            } else {
                sizeModifier = DEFAULT_SIZE_MODIFIER;
            }
            // Chain order: the caller's modifier, then the size, then the call through
            // androidx.compose.ui.draw.a.d with the painter, ContentScales.FIT and the filter,
            // then semantics.
            BoxKit.box(androidx.compose.ui.draw.a.d(finalModifier.then(sizeModifier), painter, null, ContentScales.FIT,
                    0.0F, colorFilter, 22).then(semantics), composer, 0);
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PainterIconRestarter(painter, contentDescription, finalModifier, tint, changed,
                    defaults);
        }
    }
}
