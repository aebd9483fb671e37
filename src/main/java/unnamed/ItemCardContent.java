/*
 * Composable body that draws a book-style card: a shadowed base, three stacked page edges, then a
 * clipped cover. The cover's children are an image or lettered placeholder, spine, bottom and
 * sheen gradients, and optional title, lock, subtitle, count, marker and progress overlays. Sizes
 * are fractions of two values read from the incoming scope, so the drawing scales with its
 * container. Each layout node follows one emission sequence, and each optional overlay sits in its
 * own replace group. The ten constructor fields are the only inputs and are read on every invoke.
 */
package unnamed;
import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

/**
 * invoke takes the layout scope, the Composer and an int of changed bits, and returns Unit.
 */
public final class ItemCardContent implements Function3 {

    /**
     * Null means no cover image; the lettered placeholder then fills the cover.
     */
    public final Painter icon;
    /**
     * The placeholder is skipped only when this is true and icon is non-null.
     */
    public final boolean tintIcon;
    /**
     * title and subtitle are optional; a null value skips its label.
     */
    public final String title;
    public final boolean encrypted;
    public final String subtitle;
    /**
     * Drawn as a count badge only when greater than zero.
     */
    public final int fileCount;
    public final boolean showBadge;
    public final boolean showProgress;
    /**
     * Shown only when showProgress is set and this is above 0; the label clamps it to [0, 1], but
     * the bar receives the raw value.
     */
    public final float progress;
    /**
     * Only its leading character is used, as the placeholder's text.
     */
    public final String bytesText;

    public ItemCardContent(Painter icon, boolean tintIcon, String title, boolean encrypted, String subtitle, int fileCount, boolean showBadge, boolean showProgress, float progress, String bytesText) {
        this.icon = icon;
        this.tintIcon = tintIcon;
        this.title = title;
        this.encrypted = encrypted;
        this.subtitle = subtitle;
        this.fileCount = fileCount;
        this.showBadge = showBadge;
        this.showProgress = showProgress;
        this.progress = progress;
        this.bytesText = bytesText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c scope = androidx.compose.foundation.layout.c.of(obj);
        Composer composer = (Composer) obj2;
        // When the mask's bits selected by 6 are zero, invoke works out the scope's change state
        // itself with composer.changed.
        int intValue = (Integer) obj3;
        Alignment2 topEnd = UiConstants.TOP_END;
        // Skip when nothing changed and the composer allows skipping
        if ((((intValue & 6) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // All sizes below scale from width and height; with width 200, coverWidth is 184 and
            // the first page-edge factor gives 194.
            float width = scope.c();
            float height = scope.b();
            // One border color shared by all three page edges.
            long borderColor = CoreUtils.color(4292399294L);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            // The object is built once, while the slot still holds the EMPTY marker, and stored so
            // later recompositions pass the same instance to the layer modifier.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerConstants.EMPTY) {
                remembered = new SettingsToggleAction((byte) 11);
                composer.updateRememberedValue(remembered);
            }
            Modifier layerModifier = androidx.compose.ui.graphics.a.a(fillMaxSize, (Function1) remembered);
            Alignment2 topStart = UiConstants.TOP_START;
            MeasurePolicy outerPolicy = BoxHelper.measurePolicy(topStart, false);
            int outerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ModifierMaterializer.materialize(composer, layerModifier);
            NodeConstructor nodeConstructor = ComposeNode.CONSTRUCTOR;
            // Node emission: start a reusable node, create it when inserting or reuse the existing
            // one otherwise, then set measure policy, locals, key hash and modifier before
            // emitting children. This outer node stays open until the final endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
            ComposeSetter.set(composer, setMeasurePolicy, outerPolicy);
            Function2 setLocals = ComposeNode.SET_LOCAL_MAP;
            ComposeSetter.set(composer, setLocals, outerLocals);
            Function2 setKeyHash = ComposeNode.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs from
            // it, avoiding a redundant set on recomposition.
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), outerKeyHash)) {
                AppContainer.applyKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeNode.SET_MODIFIER;
            ComposeSetter.set(composer, setModifier, outerModifier);
            Modifier.Companion base = Modifier.Companion;
            // The base card's placement and size come from the width and height fractions 0.005,
            // 0.01, 0.981 and 0.931, and it carries a 10 shadow with 3-radius corners.
            Modifier cardShadow = ShadowModifiers.shadow(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.a.h(base,
                    0.005F * width, 0.01F * height), 0.981F * width), 0.931F * height), 10.0F, Shapes.roundedCorners(3.0F, 3.0F, 9), 0L, 28);
            long cardColor = CoreUtils.color(4294835190L);
            Shape rectangle = CardWidgets.RECTANGLE_SHAPE;
            // The base is filled with cardColor and clipped to the same rounded shape as its
            // shadow.
            BoxHelper.box(ClipKt.clip(androidx.compose.foundation.a.b(cardShadow, cardColor, rectangle), Shapes.roundedCorners(3.0F, 3.0F, 9)), composer, 0);
            // Stacked page edges behind the cover
            float pageOffset = 0.025F * height;
            // The three page edges share pageOffset and pageHeight and differ only in width factor
            // (0.97, 0.954, 0.938) and fill. Later siblings draw above earlier ones, so the
            // narrower edges layer on top.
            Modifier firstPage = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.a.i(base, 0.0F, pageOffset, 1),
                    width * 0.97F);
            float pageHeight = 0.902F * height;
            BoxHelper.box(androidx.compose.foundation.a.b(Borders.border(androidx.compose.foundation.layout.d.h(firstPage, pageHeight), 0.8F, borderColor,
                    Shapes.roundedCorners(2.0F, 2.0F, 9)), CoreUtils.color(4293386446L), rectangle), composer, 0);
            BoxHelper.box(androidx.compose.foundation.a.b(Borders.border(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.a.i(base,
                    0.0F, pageOffset, 1), width * 0.954F), pageHeight), 0.8F, borderColor, Shapes.roundedCorners(2.0F, 2.0F, 9)), CoreUtils.color(4294110686L), rectangle), composer, 0);
            BoxHelper.box(androidx.compose.foundation.a.b(Borders.border(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.a.i(base,
                    0.0F, pageOffset, 1), width * 0.938F), pageHeight), 0.8F, borderColor, Shapes.roundedCorners(2.0F, 2.0F, 9)), CoreUtils.color(4294703343L), rectangle), composer, 0);
            // coverWidth is reused by the spine shading, so the two scale together.
            float coverWidth = 0.92F * width;
            // The cover gets a 4 shadow and 5-radius corners, and the clip keeps every child
            // inside those corners.
            Modifier coverModifier = ClipKt.clip(ShadowModifiers.shadow(androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.r(base, coverWidth),
                    0.955F * height), 4.0F, Shapes.roundedCorners(5.0F, 5.0F, 9), 0L, 28), Shapes.roundedCorners(5.0F, 5.0F, 9));
            MeasurePolicy coverPolicy = BoxHelper.measurePolicy(topStart, false);
            int coverKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap coverLocals = composer.getCurrentCompositionLocalMap();
            Modifier coverMaterialized = ModifierMaterializer.materialize(composer, coverModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, setMeasurePolicy, coverPolicy);
            ComposeSetter.set(composer, setLocals, coverLocals);
            if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), coverKeyHash)) {
                AppContainer.applyKeyHash(coverKeyHash, composer, coverKeyHash, setKeyHash);
            }
            ComposeSetter.set(composer, setModifier, coverMaterialized);
            // The image fills the cover with CROP scaling. A null icon leaves an empty group, so
            // the group structure matches across recompositions.
            Painter icon = this.icon;
            if (icon != null) {
                composer.startReplaceGroup(-1222638900);
                ComposeHelper.image(icon, null, fillMaxSize, null, ContentScales.CROP, 0.0F, null, composer, 25008, 104);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1222365976);
                composer.endReplaceGroup();
            }
            // The placeholder is skipped only when an icon exists and tintIcon is set; otherwise a
            // surfaceVariant box is drawn with its text centered.
            if (icon != null && tintIcon) {
                composer.startReplaceGroup(-1221628920);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1222178612);
                CompositionLocal localColorScheme = ColorSchemes.LOCAL;
                Modifier placeholderModifier = androidx.compose.foundation.a.b(fillMaxSize, ((ContentColor) composer.consume(localColorScheme)).surfaceVariant, rectangle);
                MeasurePolicy placeholderPolicy = BoxHelper.measurePolicy(UiConstants.CENTER, false);
                int placeholderKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap placeholderLocals = composer.getCurrentCompositionLocalMap();
                Modifier placeholderMaterialized = ModifierMaterializer.materialize(composer, placeholderModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setMeasurePolicy, placeholderPolicy);
                ComposeSetter.set(composer, setLocals, placeholderLocals);
                if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), placeholderKeyHash)) {
                    AppContainer.applyKeyHash(placeholderKeyHash, composer, placeholderKeyHash, setKeyHash);
                }
                ComposeSetter.set(composer, setModifier, placeholderMaterialized);
                // Leading character of bytesText, shown in headlineSmall style with the
                // onSurfaceVariant color.
                String initial = StringUtils.take(1, bytesText);
                TextStyle style = composer.consume(TypographyLocal.LOCAL).getHeadlineSmall();
                Texts.text(initial, null, ((ContentColor) composer.consume(localColorScheme)).onSurfaceVariant, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0,
                        0, 65530);
                // Closes the placeholder node before its replace group ends, keeping node and
                // group nesting balanced.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Spine shading along the start edge
            Alignment2 centerStart = UiConstants.CENTER_START;
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // The spine strip takes 12% of the cover width at the start edge; a coverWidth of 184
            // gives 22.08.
            Modifier spineModifier = androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(boxScope.a(base, centerStart), 1.0F),
                    coverWidth * 0.12F);
            // Five stops from 0 to 1: black at 0.28 alpha easing to 0.12, a 0.1 white highlight at
            // 0.55, 0.06 black at 0.75, then transparent.
            ValuePair[] stops = new ValuePair[5];
            Float stop0 = 0.0F;
            long black = Color2.BLACK;
            long color0 = Color2.withAlpha(0.28F, black);
            Color boxedColor0 = Color2.box(color0);
            ValuePair pair0 = new ValuePair(stop0, boxedColor0);
            Float stop1 = 0.35F;
            long color1 = Color2.withAlpha(0.12F, black);
            Color boxedColor1 = Color2.box(color1);
            ValuePair pair1 = new ValuePair(stop1, boxedColor1);
            Float stop2 = 0.55F;
            long white = Color2.WHITE;
            long color2 = Color2.withAlpha(0.1F, white);
            Color boxedColor2 = Color2.box(color2);
            ValuePair pair2 = new ValuePair(stop2, boxedColor2);
            Float stop3 = 0.75F;
            long color3 = Color2.withAlpha(0.06F, black);
            Color boxedColor3 = Color2.box(color3);
            ValuePair pair3 = new ValuePair(stop3, boxedColor3);
            Float stop4 = 1.0F;
            long transparent = Color2.TRANSPARENT;
            Color boxedColor4 = Color2.box(transparent);
            ValuePair pair4 = new ValuePair(stop4, boxedColor4);
            stops[0] = pair0;
            stops[1] = pair1;
            stops[2] = pair2;
            stops[3] = pair3;
            stops[4] = pair4;
            BoxHelper.box(androidx.compose.foundation.a.a(spineModifier, Brushes.verticalGradient(stops)), composer, 0);
            // A second box at centerStart, positioned using 4.8% of coverWidth and filled with
            // 0.12-alpha white, adds a highlight line beside the spine.
            BoxHelper.box(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.r(androidx.compose.foundation.layout.d.c(androidx.compose.foundation.layout.a.i(boxScope.a(base,
                    centerStart), 0.048F * coverWidth, 0.0F, 2), 1.0F), 1.0F), Color2.withAlpha(0.12F, white), rectangle), composer, 0);
            Alignment2 bottomCenter = UiConstants.BOTTOM_CENTER;
            // Bottom strip sized by 2% of height, shaded from transparent to 0.12-alpha black.
            Modifier bottomShade = androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(boxScope.a(base, bottomCenter), 1.0F),
                    0.02F * height);
            Color bottomStart = Color2.box(transparent);
            long bottomEndColor = Color2.withAlpha(0.12F, black);
            List bottomColors = Lists.listOf(new Color[]{bottomStart, Color2.box(bottomEndColor)});
            long bottomFrom = Offsets.offset(0.0F, 0.0F);
            // An infinite end coordinate stretches the gradient to the box's far edge: downward
            // here, and rightward for the sheen below.
            long bottomTo = Offsets.offset(0.0F, Float.POSITIVE_INFINITY);
            BoxHelper.box(androidx.compose.foundation.a.a(bottomShade, Brushes.linearGradient(bottomColors, null, bottomFrom, bottomTo)), composer, 0);
            Color sheenStart = Color2.box(transparent);
            long sheenMiddle = Color2.withAlpha(0.06F, white);
            List sheenColors = Lists.listOf(new Color[]{sheenStart, Color2.box(sheenMiddle), Color2.box(transparent)});
            long sheenFrom = Offsets.offset(0.0F, 0.0F);
            long sheenTo = Offsets.offset(Float.POSITIVE_INFINITY, 0.0F);
            // The sheen spans the whole cover, peaking at 0.06-alpha white midway and transparent
            // at both ends.
            BoxHelper.box(androidx.compose.foundation.a.a(fillMaxSize, Brushes.linearGradient(sheenColors, null, sheenFrom, sheenTo)), composer, 6);
            String titleText = title;
            // Title label at the top-start corner; a null title emits only an empty group.
            if (titleText != null) {
                composer.startReplaceGroup(-1219169907);
                CardBadges.titleLabel(titleText, androidx.compose.foundation.layout.a.k(boxScope.a(base, topStart), 6.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1218990200);
                composer.endReplaceGroup();
            }
            boolean encrypted = this.encrypted;
            if (encrypted) {
                composer.startReplaceGroup(-1218896146);
                // The lock badge has a 0.55-alpha black rounded background at the top-end corner
                // and holds a white lock icon.
                Modifier lockModifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.a.b(ClipKt.clip(androidx.compose.foundation.layout.a.k(boxScope.a(base,
                        topEnd), 6.0F), Shapes.roundedAll(6.0F)), Color2.withAlpha(0.55F, black), rectangle), 4.0F);
                MeasurePolicy lockPolicy = BoxHelper.measurePolicy(topStart, false);
                int lockKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap lockLocals = composer.getCurrentCompositionLocalMap();
                Modifier lockMaterialized = ModifierMaterializer.materialize(composer, lockModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(composer, setMeasurePolicy, lockPolicy);
                ComposeSetter.set(composer, setLocals, lockLocals);
                if (composer.getInserting() || !CoreUtils.areEqual(composer.rememberedValue(), lockKeyHash)) {
                    AppContainer.applyKeyHash(lockKeyHash, composer, lockKeyHash, setKeyHash);
                }
                ComposeSetter.set(composer, setModifier, lockMaterialized);
                VectorIcon.render(AppUtils2.lockIcon(), "\u5df2\u52a0\u5bc6", androidx.compose.foundation.layout.d.n(base, 14.0F), white, composer, 3504, 0);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1218256120);
                composer.endReplaceGroup();
            }
            String subtitleText = this.subtitle;
            if (subtitleText != null) {
                composer.startReplaceGroup(-1218098206);
                // The subtitle shares the top-end corner with the lock badge, so its offset grows
                // from 6 to 32 when encrypted is true.
                CardBadges.subtitleLabel(subtitleText, androidx.compose.foundation.layout.a.o(boxScope.a(base, topEnd), 0.0F, encrypted ? 32.0F : 6.0F, 6.0F, 0.0F, 9),
                        composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1217815672);
                composer.endReplaceGroup();
            }
            int count = this.fileCount;
            if (count > 0) {
                composer.startReplaceGroup(-1217717433);
                // Count badge at the bottom-end corner; zero or negative counts emit nothing.
                CardBadges.countBadge(count, 0, composer, androidx.compose.foundation.layout.a.k(boxScope.a(base, UiConstants.BOTTOM_END), 6.0F));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1217531960);
                composer.endReplaceGroup();
            }
            if (this.showBadge) {
                composer.startReplaceGroup(-1217447392);
                // Marker badge at the bottom-start corner when showBadge is set.
                CardBadges.markerBadge(androidx.compose.foundation.layout.a.k(boxScope.a(base, UiConstants.BOTTOM_START), 6.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1217347448);
                composer.endReplaceGroup();
            }
            float progressValue;
            if (this.showProgress && (progressValue = this.progress) > 0.0F) {
                composer.startReplaceGroup(-1217105803);
                // Label percentage is the clamped progress times 100, truncated; 0.456 gives
                // "45%", and 1.3 clamps to "100%".
                String percent = StringHashUtils.concat((int) (MathUtils.coerceIn(progressValue, 0.0F, 1.0F) * 100.0F), "%");
                CardWidgets.progressBar(progressValue,
                        androidx.compose.foundation.layout.d.h(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.a.o(boxScope.a(base,
                        bottomCenter), 5.0F, 0.0F, 5.0F, 5.0F, 2), 1.0F), 14.0F), percent, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1216669912);
                composer.endReplaceGroup();
            }
            // The first endNode closes the cover node and the second closes the outer box opened
            // at the top; dropping either unbalances the node tree.
            composer.endNode();
            composer.endNode();
        }
        // Both the skipped and the drawn path return Unit.
        return Unit.INSTANCE;
    }
}
