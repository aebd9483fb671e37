/*
 * Composable bodies for a contact card, chosen by kind and invoked with a Composer and a changed
 * mask. Kind 0 draws a text button whose remembered action is CopyClipboardAction kind 0. Kind 1
 * draws a fixed-size rounded Surface whose content is a new instance of this class with kind 2.
 * Any other kind emits a centred layout with a title, contact lines, a copy label wired to
 * CopyClipboardAction kind 1, a bordered inner surface and a hint line. navigator and context are
 * shared by every kind and passed down unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;

import android.content.Context;
import androidx.compose.ui.platform.ClipboardManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContactCardComposable implements Function2 {
    /**
     * Selects the body; every value other than 0 and 1 takes the default branch.
     */
    public final byte kind;
    public final ClipboardManager navigator;
    public final Context context;

    public ContactCardComposable(ClipboardManager navigator, Context context, byte b) {
        this.kind = b;
        this.navigator = navigator;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // Compared with the remembered slot as the marker that nothing is stored yet, so the first
        // composition always builds the action.
        Object SafeCompositionContext2 = EmptyComposerState.empty;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        ClipboardManager navigator = this.navigator;
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the changed mask equal 2 and
                // the composer allows skipping; mask 6 gives 6 & 3 = 2 and may skip, while mask 1
                // gives 1 and runs the body.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The non-short-circuit | makes both changed calls run on every pass, so the
                    // composer records both inputs; a change in either one rebuilds the action.
                    boolean changed = composer.changed(navigator) | composer.changed(context);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == SafeCompositionContext2) {
                        remembered = new CopyClipboardAction(navigator, context, (byte) 0);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered action goes to the text button, with
                    // ComposeHelper.buttonContent as its content.
                    ComposeHelper.textButton((Function0) remembered, null, false, null, null, null, ComposeHelper.buttonContent, composer, 805306368, 510);
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Card is 300 by 340 with a rounded corner of 24, coloured from surfaceColor
                    // of the BookStateKey local; each run of this branch wraps a new kind 2
                    // instance with the same navigator and context in a lambda keyed by a fixed
                    // id.
                    SurfaceKt.Surface(androidx.compose.foundation.layout.d.s(androidx.compose.foundation.layout.a.m(ModifierCompanion.INSTANCE, 24.0f, 0.0f, 2), 300.0f, 340.0f), RoundedShapes.of(24.0f), composer2.consume(BookStateKey.local).surfaceColor, 0L, 0.0f, 0.0f, null, ComposeLambdaFactory.composableLambda(298674147, new ContactCardComposable(navigator, context, (byte) 2), composer2), composer2, 12582918, 120);
                }
                break;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = androidx.compose.foundation.layout.a.l(modifierCompanion, 28.0f, 22.0f);
                    HorizontalAlignment alignment = SettingsMerger.horizontalBiasCenter;
                    // Measure policy of the outer node, which centres its children horizontally.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, alignment, composer3, 48);
                    int compositeKeyHash = composer3.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density = composer3.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = FutureFactory.materialize(composer3, paddedModifier);
                    Constants3.Defaults.getClass();
                    // Each node is emitted in a fixed order: start a reusable node, create it when
                    // inserting or reuse the existing one otherwise, then set measure policy,
                    // locals, key hash and modifier; the inner node later repeats this with the
                    // same applier.
                    Applier applier = ComposeNode.constructor;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(applier);
                    } else {
                        composer3.useNode();
                    }
                    Function2 composeKey = ComposeNode.setMeasurePolicy;
                    ComposeSetter.set(composer3, composeKey, measurePolicy);
                    Function2 composeKey2 = ComposeNode.setLocalMap;
                    ComposeSetter.set(composer3, composeKey2, density);
                    Function2 composeKey3 = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on insert or when the remembered value differs
                    // from the current hash, so an unchanged hash is not rewritten on
                    // recomposition.
                    if (composer3.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer3.rememberedValue(), compositeKeyHash)) {
                        IntAppender.updateKeyHash(compositeKeyHash, composer3, compositeKeyHash, composeKey3);
                    }
                    Function2 composeKey4 = ComposeNode.setModifier;
                    ComposeSetter.set(composer3, composeKey4, materializedModifier);
                    // Title text in titleStyle of the current shapes.
                    ActionButton.text("联系作者", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.currentShapes(composer3).titleStyle, composer3, 6, 0, 65534);
                    AppUtils.applyCompositionState(composer3, androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 0.0f, 0.0f, 12.0f, 7));
                    TextStyle title = SettingsMerger.currentShapes(composer3).bodyStyle;
                    // First contact line in bodyStyle with the theme's secondary text colour.
                    ActionButton.text("小红书/闲鱼: 示例用户", null, SettingsMerger.currentTheme(composer3).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, title, composer3, 6, 0, 65530);
                    VerticalAlignment alignment2 = SettingsMerger.verticalBiasCenter;
                    Modifier rowModifier = androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 4.0f, 0.0f, 0.0f, 13);
                    // Inner node centres its children vertically and holds the group line and the
                    // copy label.
                    MeasurePolicy rowMeasurePolicy = ColumnLayout.measurePolicy(ComposeUtils2.AnimatedSwitch, alignment2, composer3, 48);
                    int i = composer3.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap density2 = composer3.getCurrentCompositionLocalMap();
                    Modifier materializedRowModifier = FutureFactory.materialize(composer3, rowModifier);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(applier);
                    } else {
                        composer3.useNode();
                    }
                    ComposeSetter.set(composer3, composeKey, rowMeasurePolicy);
                    ComposeSetter.set(composer3, composeKey2, density2);
                    // Same key-hash rule as for the outer node.
                    if (composer3.getInserting() || !ObjectUtils.objectsEqualNullSafe(composer3.rememberedValue(), i)) {
                        IntAppender.updateKeyHash(i, composer3, i, composeKey3);
                    }
                    ComposeSetter.set(composer3, composeKey4, materializedRowModifier);
                    TextStyle title2 = SettingsMerger.currentShapes(composer3).bodyStyle;
                    ActionButton.text("QQ群: 100000000", null, SettingsMerger.currentTheme(composer3).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, title2, composer3, 6, 0, 65530);
                    long copyButtonColor = SettingsMerger.currentTheme(composer3).primaryColor;
                    TextStyle connection3 = SettingsMerger.currentShapes(composer3).labelStyle;
                    // The copy label's modifier is clipped to a rounded shape of radius 6.
                    Modifier contactCopyModifier = ChapterStore.clip(androidx.compose.foundation.layout.a.o(modifierCompanion, 6.0f, 0.0f, 0.0f, 0.0f, 14), RoundedShapes.of(6.0f));
                    // Same remember pattern as kind 0, but it builds CopyClipboardAction kind 1.
                    boolean z = composer3.changed(navigator) | composer3.changed(context);
                    Object qqGroupAction = composer3.rememberedValue();
                    if (z || qqGroupAction == SafeCompositionContext2) {
                        qqGroupAction = new CopyClipboardAction(navigator, context, (byte) 1);
                        composer3.updateRememberedValue(qqGroupAction);
                    }
                    // Label uses primaryColor and labelStyle; the remembered action is passed into
                    // its modifier chain before the 6 and 3 padding.
                    ActionButton.text("复制", androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.f(contactCopyModifier, false, null, (Function0) qqGroupAction, 7), 6.0f, 3.0f), copyButtonColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, connection3, composer3, 6, 0, 65528);
                    // Closes the inner node; every startReusableNode needs a matching endNode, or
                    // later children attach to the wrong parent.
                    composer3.endNode();
                    // Bordered surface with radius 16 and a 1-wide stroke in the theme
                    // outlineColor, using a prebuilt composable lambda as its content.
                    SurfaceKt.Surface(androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 14.0f, 0.0f, 0.0f, 13), RoundedShapes.of(16.0f), NoteDefaults.background, 0L, 0.0f, 0.0f, Borders.stroke(1.0f, SettingsMerger.currentTheme(composer3).outlineColor), ObjectUtils.composableLambda28, composer3, 12583302, 56);
                    // Hint line placed below the bordered surface.
                    ActionButton.text("截屏后用 QQ 扫一扫加入", androidx.compose.foundation.layout.a.o(modifierCompanion, 0.0f, 12.0f, 0.0f, 0.0f, 13), SettingsMerger.currentTheme(composer3).secondaryTextColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, SettingsMerger.currentShapes(composer3).bodyStyle, composer3, 54, 0, 65528);
                    // Closes the outer node opened before the title.
                    composer3.endNode();
                }
                break;
        }
        // Every branch returns Unit.
        return unit;
    }
}
