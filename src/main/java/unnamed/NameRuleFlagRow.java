/*
 * Composes one row holding a label and a switch, whose checked state comes from the rule held in
 * first. Flipping the switch calls a handler built around onRuleChange (second) and that rule, and
 * the handler is remembered across recompositions. The row's layout node is opened, its setters
 * applied, and then it is closed around the label and the switch.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * DownloadPanelContent's kind 7, moved unchanged out of it (the rest of that file is still out of
 * the build): the folder-name rule editor's "replace the title" switch row (MangaInfoEditor.
 * MangaInfoPanel shows it while the rule is on), with first the rule and second onRuleChange.
 */
public final class NameRuleFlagRow implements Function3 {
    public final byte kind;
    public final Object second;
    public final Object first;

    /**
     * The arguments come in the order first, second, kind; the body reads first as the rule and
     * second as a Function1 callback, and never reads kind.
     */
    public NameRuleFlagRow(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object flagsObj) {
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object empty = EmptyComposerState.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        ConnectionType flagHolder = (ConnectionType) first;
        Function1 function1 = (Function1) second;
        // The animated-visibility receiver is only null-checked here; nothing else in the body
        // uses it.
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) receiver;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flagsObj).intValue();
        visibilityScope.getClass();
        // The body is skipped only when bit 0 of the flags is clear, bit 4 is set and the composer
        // allows skipping. For example, flags 16 may skip, while 17 or 0 always compose.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier rowModifier = androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier, 1.0f), 0.0f, 6.0f, 0.0f, 0.0f, 13);
            VerticalAlign centerVertically = SettingsMerger.verticalBiasCenter;
            RowPolicy rowPolicy = ColumnLayout.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeUtils2.materializeModifier(composer, rowModifier);
            NodeCompanion.INSTANCE.getClass();
            Applier applier = ComposeNode.factory;
            // The node is created on first insertion and reused afterwards; the setters below
            // apply to it, so this must come first, and endNode further down closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, rowPolicy);
            ComposeSetter.set(composer, ComposeNode.setLocalMap, localMap);
            Function2 setKeyHash = ComposeNode.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from it, so an unchanged hash costs no update.
            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                IntAppender.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeSetter.set(composer, ComposeNode.setModifier, materialized);
            if (1.0f > 0.0) {
                // The label takes weight 1.0 with fill on, so it takes the row's spare width and
                // pushes the switch to the end.
                ActionButton.text("同时用提取的漫画名替换书名", new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodyMedium(), composer, 6, 0, 65532);
                boolean checked = ComicFileNames.readFlag(flagHolder);
                // The checked-change handler is rebuilt when the callback or the flag
                // holder changes. checked itself is re-read on every recomposition.
                boolean changed = composer.changed(function1) | composer.changedInstance(flagHolder);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new ModeDispatcher(function1, flagHolder, (byte) 3);
                    composer.updateRememberedValue(remembered);
                }
                Function1 onCheckedChange = (Function1) remembered;
                ProvidableCompositionLocal composeKeyLocal = BookStateKey.LOCAL;
                // The switch's colours come from the current BookState: onPrimary and primary are
                // both read from the same composition local.
                long primary = ((BookState) composer.consume(composeKeyLocal)).primary;
                androidx.compose.material3.a.a(checked, onCheckedChange, null, false, SwitchStyles.switchColors(((BookState) composer.consume(composeKeyLocal)).onPrimary, primary, composer), composer, 0, 92);
                composer.endNode();
            } else {
                Assertions.fail(IntAppender.concatFloat("invalid weight ", 1.0f, "; must be greater than zero"));
                unit = null;
            }
        }
        // This is Unit after the row is composed or skipped.
        return unit;
    }
}
