/*
 * Holds the app's Material 3 theme values and a composable that supplies them. The static
 * initializer runs once, before any static member is first read. It builds a light, a dark and a
 * high-contrast color scheme, a thirteen-style typography, a five-size Shapes set and two
 * composition locals. ThemedButton resolves an optional tint from the ReaderThemes presets by
 * theme id and provides it, with the two shape flags, as composition locals around its content. It
 * then registers ThemedButtonUpdate so that recomposition calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;

import java.util.Iterator;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.ProvidedValue;
import unnamed.palette.ColorTokens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ThemeDefaults {
    /**
     * ThemedButton provides its smallShapes argument to this local.
     */
    public static final ProvidableCompositionLocal shapeSmall;
    /**
     * ThemedButton provides its largeShapes argument to this local.
     */
    public static final ProvidableCompositionLocal shapeLarge;
    /**
     * Built with the ContentColor constructor directly; the other two schemes come from
     * LocalContentColor.createScheme.
     */
    public static final ContentColor lightColorScheme;
    public static final ContentColor darkColorScheme;
    public static final Typography typography;
    public static final Shapes shapes;
    public static final ContentColor highContrastColorScheme;

    static {
        ThunkSupplier thunkSupplier;
        // The light values come from ColorTokens, Color2 and FontSizeDefaults, plus literals
        // converted by SharedUtils.moveToHighBits or colorFromInt.
        long lightPrimary = ColorTokens.lightPrimary;
        long onAccent = Color2.onAccent;
        long lightBackground = ColorTokens.lightBackground;
        long lightOnSurface = ColorTokens.lightOnSurface;
        long lightSurface = ColorTokens.lightSurface;
        long lightSurfaceVariant = ColorTokens.lightSurfaceVariant;
        long lightOnSurfaceVariant = ColorTokens.lightOnSurfaceVariant;
        long lightOutlineVariant = ColorTokens.lightOutlineVariant;
        long lightError = SharedUtils.moveToHighBits(4294919482L);
        long lightOutline = SharedUtils.colorFromInt(1414812776);
        long lightScrim = SharedUtils.moveToHighBits(4060086272L);
        long surfaceTint = Color2.surfaceTint;
        long lightSurfaceContainer = SharedUtils.moveToHighBits(4278190080L);
        long lightSurfaceBright = SharedUtils.moveToHighBits(4282137662L);
        long lightSurfaceDim = SharedUtils.moveToHighBits(4278190080L);
        long lightSurfaceContainerLowest = SharedUtils.moveToHighBits(4280032286L);
        long lightInverseSurface = ColorTokens.lightInverseSurface;
        long inverseOnSurface = ColorTokens.inverseOnSurface;
        ProvidableCompositionLocal valueFactory = LocalContentColor.key;
        long primaryContainer = FontSizeDefaults.sizeC;
        long onPrimaryContainer = FontSizeDefaults.sizeF;
        long secondaryContainer = FontSizeDefaults.sizeD;
        long onSecondaryContainer = FontSizeDefaults.sizeG;
        long tertiaryContainer = FontSizeDefaults.sizeE;
        long onTertiaryContainer = FontSizeDefaults.sizeH;
        long errorContainer = FontSizeDefaults.sizeB;
        long onErrorContainer = FontSizeDefaults.sizeA;
        // Arguments are positional, so reordering them silently swaps colors; lightPrimary and
        // onAccent fill four slots each, and lightOnSurface, lightSurface, lightSurfaceVariant and
        // lightInverseSurface fill two each.
        lightColorScheme = new ContentColor(lightPrimary, onAccent, primaryContainer, onPrimaryContainer, lightPrimary, lightPrimary, onAccent, secondaryContainer, onSecondaryContainer, lightPrimary, onAccent, tertiaryContainer, onTertiaryContainer, lightBackground, lightOnSurface, lightSurface, lightOnSurface, lightSurfaceVariant, lightOnSurfaceVariant, surfaceTint, lightInverseSurface, inverseOnSurface, lightError, onAccent, errorContainer, onErrorContainer, lightOutline, lightOutlineVariant, lightScrim, lightSurfaceBright, lightSurfaceContainer, lightSurface, lightSurfaceVariant, lightInverseSurface, lightSurfaceContainerLowest, lightSurfaceDim);
        long darkPrimary = ColorTokens.darkPrimary;
        long darkOnSurface = ColorTokens.darkOnSurface;
        long darkSurface = ColorTokens.darkSurface;
        long darkSurfaceVariant = ColorTokens.darkSurfaceVariant;
        long darkOnSurfaceVariant = ColorTokens.darkOnSurfaceVariant;
        long darkOutlineVariant = ColorTokens.darkOutlineVariant;
        long darkError = SharedUtils.moveToHighBits(4294916912L);
        long darkOutline = SharedUtils.colorFromInt(1010582425);
        long darkScrim = SharedUtils.moveToHighBits(4060086272L);
        long darkSurfaceDim = SharedUtils.moveToHighBits(4293256682L);
        long darkSurfaceBright = SharedUtils.moveToHighBits(4294111991L);
        long darkSurfaceContainer = SharedUtils.moveToHighBits(4294967295L);
        long darkSurfaceContainerLow = SharedUtils.moveToHighBits(4294440951L);
        long darkInverseSurface = ColorTokens.darkInverseSurface;
        // Takes 28 colors plus two trailing ints, and reuses onAccent, surfaceTint and
        // inverseOnSurface from the light block, so changing one of those shared values changes
        // both schemes.
        darkColorScheme = LocalContentColor.createScheme(darkPrimary, onAccent, darkPrimary, darkPrimary, onAccent, darkPrimary, onAccent, inverseOnSurface, darkOnSurface, darkSurface, darkOnSurface, darkSurfaceVariant, darkOnSurfaceVariant, surfaceTint, SharedUtils.moveToHighBits(4282137667L), SharedUtils.moveToHighBits(4294111991L), darkError, onAccent, darkOutline, darkOutlineVariant, darkScrim, darkSurfaceBright, darkSurface, darkSurfaceVariant, darkInverseSurface, darkSurfaceContainerLow, darkSurfaceContainer, darkSurfaceDim, 50338188, 0);
        long contrastPrimary = SharedUtils.moveToHighBits(4278190080L);
        long contrastOnPrimary = SharedUtils.moveToHighBits(4294967295L);
        long contrastPrimaryContainer = SharedUtils.moveToHighBits(4278190080L);
        long contrastOnPrimaryContainer = SharedUtils.moveToHighBits(4294967295L);
        long contrastSecondary = SharedUtils.moveToHighBits(4278190080L);
        long contrastOnSecondary = SharedUtils.moveToHighBits(4294967295L);
        long contrastHighlight = SharedUtils.moveToHighBits(4294967295L);
        long contrastOnBackground = SharedUtils.moveToHighBits(4278190080L);
        long contrastSurface = SharedUtils.moveToHighBits(4294967295L);
        long contrastOnSurface = SharedUtils.moveToHighBits(4278190080L);
        long contrastSurfaceVariant = SharedUtils.moveToHighBits(4294967295L);
        long contrastOnSurfaceVariant = SharedUtils.moveToHighBits(4278190080L);
        long contrastOutlineVariant = SharedUtils.moveToHighBits(4291348680L);
        long contrastSurfaceRaised = SharedUtils.moveToHighBits(4294967295L);
        long contrastSurfaceMuted = SharedUtils.moveToHighBits(4294111986L);
        long contrastError = SharedUtils.moveToHighBits(4289724448L);
        long contrastOnError = SharedUtils.moveToHighBits(4294967295L);
        long contrastOutline = SharedUtils.moveToHighBits(4278190080L);
        long contrastScrim = SharedUtils.moveToHighBits(4060086272L);
        long contrastSurfaceDim = SharedUtils.moveToHighBits(4292927712L);
        long contrastSurfaceBright = SharedUtils.moveToHighBits(4294967295L);
        long contrastSurfaceContainer = SharedUtils.moveToHighBits(4294967295L);
        long contrastSurfaceContainerLow = SharedUtils.moveToHighBits(4294638330L);
        long contrastInverseSurface = SharedUtils.moveToHighBits(4292730333L);
        long contrastAccent = SharedUtils.moveToHighBits(4278190080L);
        long contrastOnAccent = SharedUtils.moveToHighBits(4294967295L);
        // Built only from literals apart from surfaceTint, which all three schemes share; the
        // arguments follow the same createScheme layout as the dark scheme, including the same
        // trailing ints.
        highContrastColorScheme = LocalContentColor.createScheme(contrastPrimary, contrastOnPrimary, SharedUtils.moveToHighBits(4294967295L), contrastPrimaryContainer, contrastOnPrimaryContainer, contrastSecondary, contrastOnSecondary, contrastHighlight, contrastOnBackground, contrastSurface, contrastOnSurface, contrastSurfaceVariant, contrastOnSurfaceVariant, surfaceTint, contrastAccent, contrastOnAccent, contrastError, contrastOnError, contrastOutline, contrastOutlineVariant, contrastScrim, contrastSurfaceBright, contrastSurfaceRaised, contrastSurfaceMuted, contrastInverseSurface, contrastSurfaceContainerLow, contrastSurfaceContainer, contrastSurfaceDim, 50338188, 0);
        thunkSupplier = new ThunkSupplier((byte) 17);
        // Each local gets its own ThunkSupplier instance, and these same local references are what
        // ThemedButton provides values to.
        shapeSmall = ProvidedLocals.of(thunkSupplier, (byte) 1);
        thunkSupplier = new ThunkSupplier((byte) 19);
        shapeLarge = ProvidedLocals.of(thunkSupplier, (byte) 1);
        // Thirteen styles are passed positionally, from 34 sp down to 11 sp; only the 34 sp and 22
        // sp styles set a letter spacing, in em, and those two also pass a different final
        // argument.
        typography = TextStyleSpec.typography(TextStyleSpec.style(0L, MathUtils.sp(34), FontWeight.Companion.getBold(), null, MathUtils.em(-0.4), null, 0, 0L, 16777081), TextStyleSpec.style(0L, MathUtils.sp(28), FontWeight.Companion.getBold(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(22), FontWeight.Companion.getSemiBold(), null, MathUtils.em(-0.2), null, 0, 0L, 16777081), TextStyleSpec.style(0L, MathUtils.sp(20), FontWeight.Companion.getSemiBold(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(17), FontWeight.Companion.getSemiBold(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(15), FontWeight.Companion.getSemiBold(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(13), FontWeight.Companion.getMedium(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(17), FontWeight.Companion.getNormal(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(15), FontWeight.Companion.getNormal(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(13), FontWeight.Companion.getNormal(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(15), FontWeight.Companion.getMedium(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(12), FontWeight.Companion.getMedium(), null, 0L, null, 0, 0L, 16777209), TextStyleSpec.style(0L, MathUtils.sp(11), FontWeight.Companion.getMedium(), null, 0L, null, 0, 0L, 16777209), 6);
        // Fills the Material 3 Shapes slots extraSmall, small, medium, large and extraLarge with
        // 6, 8, 12, 16 and 20 through DpFactory.dp.
        shapes = new Shapes(DpFactory.dp(6.0F), DpFactory.dp(8.0F), DpFactory.dp(12.0F), DpFactory.dp(16.0F), DpFactory.dp(20.0F));
    }

    /**
     * changedFlags carries the caller's change bits; each argument uses three bits starting at bit
     * 1, and bit 0 feeds both the skip test and the defaults check.
     */
    public static final void ThemedButton(boolean darkTheme, boolean smallShapes, boolean largeShapes, String themeId, androidx.compose.runtime.internal.ComposableLambda content, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1655025452);
        boolean changed = composer.changed(darkTheme);
        boolean changed2 = composer.changed(smallShapes);
        boolean changed3 = composer.changed(largeShapes);
        boolean changed4 = composer.changed(themeId);
        // A changed darkTheme sets bit 2 (4) and an unchanged one sets bit 1 (2); smallShapes,
        // largeShapes and themeId repeat this pattern three bits higher each time, giving 32/16,
        // 256/128 and 2048/1024.
        int dirty = changed ? 4 : 2;
        dirty |= changedFlags;
        dirty |= (changed2 ? 32 : 16);
        dirty |= (changed3 ? 256 : 128);
        dirty |= (changed4 ? 2048 : 1024);
        // The body is skipped only when bit 0 is clear, each unchanged bit (2, 16, 128, 1024) is
        // set, and bit 13 arrives from changedFlags for content; for example, all four arguments
        // unchanged plus changedFlags 8192 gives 9362, so the body is skipped if the composer is
        // skipping.
        if (((dirty & 9363) == 9362) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 is set and the defaults are still valid, the defaults group is skipped;
            // nothing else is computed inside that group.
            if (((changedFlags & 1) != 0) && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();

            // The tint stays null when smallShapes is true or the resolved id is "none", and a
            // null tint is provided as is.
            Color tint = null;
            if (!smallShapes) {
                Iterable themes = ReaderThemes.themes;
                String resolvedId;
                // Unknown theme ids fall back to "taro"
                if (!themeId.equals("none")) {
                    Iterator iterator = themes.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        // A linear search by exact, case-sensitive id, in which the first matching
                        // preset wins.
                        match = iterator.next();
                    } while (!((ThemePreset) match).id.equals(themeId));
                    ThemePreset found = (ThemePreset) match;
                    if (found != null) {
                        resolvedId = found.id;
                    } else {
                        resolvedId = "taro";
                    }
                } else {
                    resolvedId = "none";
                }
                // The second search fetches the preset object for the resolved id; for example, an
                // unknown id such as "sepia" becomes "taro", and this search then returns the
                // preset whose id is "taro", if the list has one.
                if (!resolvedId.equals("none")) {
                    Iterator iterator = themes.iterator();
                    ThemePreset theme;
                    do {
                        if (!iterator.hasNext()) {
                            // Reached when even the resolved id matches no preset.
                            Errors.noSuchElement("Collection contains no element matching the predicate.");
                            return;
                        }
                        theme = (ThemePreset) iterator.next();
                    } while (!theme.id.equals(resolvedId));
                    // darkTheme chooses the preset's dark or light color, which is boxed into a
                    // Color for the composition local.
                    final long colorValue = darkTheme ? theme.darkColor : theme.lightColor;
                    tint = Color2.box(colorValue);
                }
            }

            // All three values are provided in one call, so content reads shapeSmall, shapeLarge
            // and the tint within a single scope.
            ProvidedValue[] value = new ProvidedValue[3];
            value[0] = shapeSmall.provides(smallShapes);
            value[1] = shapeLarge.provides(largeShapes);
            value[2] = ReaderTintLocal.key.provides(tint);
            // The slot captures smallShapes and darkTheme along with content, so they are
            // available inside the provided scope.
            ComposeSlotLambda slot = new ComposeSlotLambda(smallShapes, darkTheme, content);
            ProvideCompositionSlot.provide(value, ComposableLambdas.composableLambda(2030363668, slot, composer), composer, 48);
        }

        // endRestartGroup returns null when no restart scope is needed; otherwise the scope keeps
        // ThemedButtonUpdate so it can rerun this function.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            ThemedButtonUpdate update = new ThemedButtonUpdate(darkTheme, smallShapes, largeShapes, themeId, content, changedFlags);
            endRestartGroup.updateScope(update);
        }

    }
}

/** Restart lambda of ThemeDefaults.ThemedButton: calls it again with the captured arguments. */
final class ThemedButtonUpdate implements Function2 {
    /**
     * These fields hold the arguments from the last composition, which are replayed unchanged on
     * each restart.
     */
    final boolean darkTheme;
    final boolean smallShapes;
    final boolean largeShapes;
    final String themeId;
    final androidx.compose.runtime.internal.ComposableLambda content;
    final int changedFlags;

    ThemedButtonUpdate(boolean darkTheme, boolean smallShapes, boolean largeShapes, String themeId, androidx.compose.runtime.internal.ComposableLambda content, int changedFlags) {
        this.darkTheme = darkTheme;
        this.smallShapes = smallShapes;
        this.largeShapes = largeShapes;
        this.themeId = themeId;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Bit 0 is OR-ed into the stored flags before updateChangedFlags adjusts them for the
        // restart call.
        ThemeDefaults.ThemedButton(this.darkTheme, this.smallShapes, this.largeShapes, this.themeId, this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
