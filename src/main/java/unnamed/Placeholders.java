/*
 * Composable functions that draw placeholder content on a filled Surface. Placeholder resolves
 * defaults by replacing the modifier element with ModifierCompanion.$$INSTANCE and reading
 * contentColor from the Locals.contentColor composition local. It then calls PlaceholderInternal,
 * which bundles the three content lambdas into one and passes it, with the colors, to
 * SurfaceHost.Surface. Both functions register a restart lambda so recomposition can rerun them
 * with the same arguments. defaultPlaceholderStyle holds what FlagFactory.tween builds from 250, 0
 * and FAST_OUT_SLOW_IN.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

public abstract class Placeholders {
    public static final ElementSpec defaultPlaceholderStyle;

    static {
        FlagFactory.tween(250, 0, MotionTokens.FAST_OUT_SLOW_IN, 2);
        defaultPlaceholderStyle = FlagFactory.tween(250, 0, MotionTokens.FAST_OUT_SLOW_IN, 2);
    }

    public static final void Placeholder(int index, ModifierElement element, long color, long contentColor, ComposableLambda content, ComposableLambda secondaryContent, ComposableLambda tertiaryContent, Composer composer, int changed) {
        composer.startRestartGroup(-1199178586);
        ModifierElement element2;
        // The body is skipped only when the masked change flags equal the expected pattern and the
        // composer is in skipping mode. index is the only argument checked with composer.changed
        // here.
        if (((changed | (composer.changed(index) ? 4 : 2) | 1072) & 599187) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            element2 = element;
        } else {
            composer.startDefaults();
            // When changed has its 1 bit set and defaults are still valid, the passed element and
            // contentColor are kept. Otherwise both are replaced, overriding any contentColor the
            // caller passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                element2 = element;
            } else {
                contentColor = Color2.unbox(composer.consume(Locals.contentColor));
                element2 = ModifierCompanion.$$INSTANCE;
            }
            composer.endDefaults();
            PlaceholderInternal(element2, color, contentColor, content, secondaryContent, tertiaryContent, composer, 224310);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the resolved element and contentColor, so a restarted
            // call begins from these values.
            scope.updateScope(new PlaceholderUpdate(index, element2, color, contentColor, content, secondaryContent, tertiaryContent, changed));
        }
    }

    public static final void PlaceholderInternal(ModifierElement element, long color, long contentColor, ComposableLambda content, ComposableLambda secondaryContent, ComposableLambda tertiaryContent, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-160898917);
        // For each argument whose bits in changed are zero, the composer compares it and ORs in a
        // changed or unchanged value. These are 4 or 2 for element, 32 or 16 for color, 256 or 128
        // for contentColor, and so on, moving up three bits per argument.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(element) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(contentColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changedInstance(secondaryContent) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.changedInstance(tertiaryContent) ? 131072 : 65536;
        }
        // 74898 is the sum of every unchanged value (2 + 16 + 128 + 1024 + 8192 + 65536). The body
        // is therefore skipped only when all six arguments' flags say unchanged and the composer
        // allows skipping.
        if ((dirty & 74899) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierElement element2 = ModifierHelper.modify(element, false, Sizing.FILL);
            // The three content lambdas are bundled into one composable lambda under a fixed key,
            // which Surface receives as its content.
            ComposableLambda surfaceContent = ComposableLambdas.composableLambda(-1617702432, new PlaceholderLambda(tertiaryContent, secondaryContent, content, (byte) 1), composer);
            // Shifting by three moves the color flags from 16/32 to 128/256 and the contentColor
            // flags from 128/256 to 1024/2048. Those are the slots masked with 896 and 7168 for
            // Surface's third and fourth arguments.
            int shifted = dirty << 3;
            SurfaceHost.Surface(element2, null, color, contentColor, 0.0f, 0.0f, null, surfaceContent, composer, (shifted & 896) | 12582912 | (shifted & 7168), 114);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PlaceholderUpdate(element, color, contentColor, content, secondaryContent, tertiaryContent, changed));
        }
    }
}
