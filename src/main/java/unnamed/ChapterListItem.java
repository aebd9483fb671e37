/*
 * Renders one row of a lazily composed chapter list. It looks up the chapter at the given index in
 * the chapters state and checks whether that chapter's index is in the selected-set state. It then
 * emits a toggleable row holding a checkbox, a spacer and a text label. The toggle callback is
 * remembered per chapter instance and built from the chapter and the selection state.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.MutableState;

public final class ChapterListItem implements FourArgFunction {
    /**
     * State holding the List of chapters; rows read it by position, so the index passed to invoke
     * must lie within its size.
     */
    public final MutableState $chapters;
    /**
     * State holding a Set of chapter index values; a row counts as selected when its chapter's
     * index is contained in it.
     */
    public final MutableState $selectedChapters;

    public ChapterListItem(MutableState chapters, MutableState selectedChapters) {
        this.$chapters = chapters;
        this.$selectedChapters = selectedChapters;
    }

    @Override // unnamed.FourArgFunction
    public final Object invoke(Object obj3, Object obj4, Object obj5, Object obj6) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj3;
        int intValue = (Integer) obj4;
        Composer composer = (Composer) obj5;
        int intValue2 = (Integer) obj6;
        itemScope.getClass();
        // When the caller gave no change info for the index, ask the composer and record changed
        // (32) or unchanged (16) so the skip test below can use it.
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skips the whole row only when the flags mark the index unchanged and the composer allows
        // skipping; otherwise the row is rebuilt.
        if ((intValue2 & 145) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Chapter2 chapter2 = (Chapter2) ((List) this.$chapters.getValue()).get(intValue);
            State readableState = this.$selectedChapters;
            boolean contains = ((Set) readableState.getValue()).contains(chapter2.index);
            Modifier f = androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f);
            SemanticRole role = new SemanticRole(1);
            Object obj = EmptyComposerState.EMPTY;
            boolean h = composer.changedInstance(chapter2);
            Object local2 = composer.rememberedValue();
            // The callback is rebuilt when a different chapter instance arrives or nothing has
            // been remembered yet, keeping the toggle bound to the current chapter.
            if (h || local2 == obj) {
                local2 = new TextureLoadCallback(chapter2, readableState, (byte) 17);
                composer.updateRememberedValue(local2);
            }
            Modifier modifier = androidx.compose.foundation.layout.a.m(FutureFactory.thenElement(f, new ToggleElement(contains, true, role, (Function1) local2)), 0.0f, 2.0f, 1);
            VerticalAlign alignment = Alignments.verticalBiasCenter;
            RowPolicy measurePolicy = ColumnLayout.rowPolicy(ComposeUtils2.AnimatedSwitch, alignment, composer, 48);
            int i2 = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = FutureFactory.materialize(composer, modifier);
            Constants3.Defaults.getClass();
            Function0 bVar = ComposeNode.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(bVar);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(composer, ComposeNode.SET_MEASURE_POLICY, measurePolicy);
            ComposeSetter.set(composer, ComposeNode.SET_LOCALS, locals);
            Function2 keyHashSetter = ComposeNode.SET_KEY_HASH;
            // The key hash is written on first insertion or when the remembered value differs from
            // it, which avoids a redundant set on recomposition.
            if (composer.getInserting() || !SharedUtils.areEqual(composer.rememberedValue(), i2)) {
                CompositeKeys.applyKeyHash(i2, composer, i2, keyHashSetter);
            }
            ComposeSetter.set(composer, ComposeNode.SET_MODIFIER, materialized);
            ReaderUtils.checkBox(contains, null, null, false, null, composer, 48, 60);
            AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.d.r(ModifierCompanion.INSTANCE, 8.0f));
            String title = chapter2.title;
            // Blank titles fall back to a numbered label built from the zero-based index, e.g.
            // index 4 gives 第 5 章.
            String str = TextChecks.isBlank(title) ? Strings.withNumber("第 ", chapter2.index + 1, " 章") : title;
            int pageCount = chapter2.pageCount;
            // The page-count suffix appears only for a positive count: 12 pages gives " · 12 页",
            // while zero or a negative count gives nothing.
            String str3 = pageCount > 0 ? Strings.withNumber(" · ", pageCount, " 页") : "";
            Typography typography = (Typography) composer.consume(MaterialLocals.typography());
            TextStyle bodyStyle = typography.getBodyMedium();
            Renderer.text(str + str3, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 3120, 55294);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
