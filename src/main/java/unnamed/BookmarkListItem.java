/*
 * Renders one row of a lazy list of bookmarks. invoke reads the MarkerData at the given index from
 * items and emits an outer layout node that holds a cover box and two text lines. Two
 * ToggleClickHandler objects wrap onLeftTap and onRightTap together with the item. They are
 * remembered in the composition, so they are rebuilt only when a callback or the item changes.
 * Every node is opened and closed by matching start and end calls on the composer, which keeps the
 * node tree in step with the code.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;

import com.brabenia.reader.trial.R;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.painter.Painter;

public final class BookmarkListItem implements FourArgFunction {
    /**
     * Holds MarkerData entries that are read by position, so the index passed to invoke must be in
     * range or get throws.
     */
    public final List items;
    /**
     * Given to the kind 0 ToggleClickHandler together with the row's item.
     */
    public final Function1 onLeftTap;
    /**
     * Given to the kind 1 ToggleClickHandler together with the row's item.
     */
    public final Function1 onRightTap;
    /**
     * Maps a bookId to the cover file whose absolute path is handed to FutureFactory.coverImage.
     */
    public final CoverCache fileResolver;


    public BookmarkListItem(List items, Function1 onLeftTap, Function1 onRightTap, CoverCache fileResolver) {
        this.items = items;
        this.onLeftTap = onLeftTap;
        this.onRightTap = onRightTap;
        this.fileResolver = fileResolver;
    }

    @Override
    public final Object invoke(Object lazyItemModifierScope, Object idx, Object composer, Object arg3) {
        // The index arrives boxed, and arg3 carries the change flags the caller passes for this
        // call.
        int i = (Integer) idx;
        int i3 = (Integer) arg3;
        Object lazyItemModifierScope2 = lazyItemModifierScope;
        Composer composer2 = (Composer) composer;
        lazyItemModifierScope2.getClass();
        // Records whether the index changed, then skips the whole row with skipToGroupEnd only
        // when the combined flags report no change and the composer allows skipping.
        if ((((i3 & 48) == 0 ? i3 | (composer2.changed(i) ? 32 : 16) : i3) & 145) != 144 || !composer2.getSkipping()) {
            MarkerData item = (MarkerData) items.get(i);
            // The stored handler is reused unless the callback or the item instance changed, or
            // nothing was stored yet (EmptyMarker2.EMPTY). The byte 0 selects the handler's kind.
            boolean cF = composer2.changed(onLeftTap) | composer2.changedInstance(item);
            Object cD = composer2.rememberedValue();
            if (cF || cD == EmptyMarker2.EMPTY) {
                Function1 onTap = this.onLeftTap;
                cD = new ToggleClickHandler(onTap, item, (byte) 0);
                composer2.updateRememberedValue(cD);
            }
            NoArgAction invoke = (NoArgAction) cD;
            // The second handler follows the same pattern, built from onRightTap with kind 1.
            boolean cF2 = composer2.changed(onRightTap) | composer2.changedInstance(item);
            Object cD2 = composer2.rememberedValue();
            if (cF2 || cD2 == EmptyMarker2.EMPTY) {
                Function1 onTap2 = this.onRightTap;
                cD2 = new ToggleClickHandler(onTap2, item, (byte) 1);
                composer2.updateRememberedValue(cD2);
            }
            NoArgAction invoke2 = (NoArgAction) cD2;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Both remembered handlers go into the modifier that the outer node receives below.
            Modifier clickableCombined = androidx.compose.foundation.a.i(modifierCompanion, false, invoke, invoke2, 47);
            MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer2, 0);
            int i5 = composer2.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density = composer2.getCurrentCompositionLocalMap();
            Modifier modifier2 = FutureFactory.materializeModifier(composer2, clickableCombined);
            androidx.compose.ui.node.ComposeUiNode.Companion applier = Constants3.Defaults;
            applier.getClass();
            Applier applier2 = ComposeNode.constructor;
            // On first composition a new node is created from ComposeNode.constructor, and on
            // recomposition the existing node is reused. This start must be closed by the final
            // endNode.
            composer2.startReusableNode();
            if (composer2.getInserting()) composer2.createNode(applier2);
            else composer2.useNode();
            Function2 setMeasurePolicy = ComposeNode.setMeasurePolicy;
            ComposeSetter.set(composer2, setMeasurePolicy, measurePolicy);
            Function2 setDensity = ComposeNode.setLocals;
            ComposeSetter.set(composer2, setDensity, density);
            Function2 setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
            // The compound key hash is written only on insert or when the stored value differs
            // from it, so unchanged rows skip the update.
            if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), i5)) IntAppender.updateKeyHash(i5, composer2, i5, setCompositeKeyHash);
            Function2 setModifier = ComposeNode.setModifier;
            ComposeSetter.set(composer2, setModifier, modifier2);
            /* 封面图外层的 Box，右上角叠加书签挂件 */
            BoxMeasurePolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int i6 = composer2.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap density2 = composer2.getCurrentCompositionLocalMap();
            Modifier modifier3 = FutureFactory.materializeModifier(composer2, modifierCompanion);
            // The inner box opens inside the outer node and is closed by the first endNode, after
            // the cover and the hanger are emitted.
            composer2.startReusableNode();
            if (composer2.getInserting()) composer2.createNode(applier2);
            else composer2.useNode();
            ComposeSetter.set(composer2, setMeasurePolicy, boxPolicy);
            ComposeSetter.set(composer2, setDensity, density2);
            if (composer2.getInserting() || !SharedUtils.objectsEqualNullSafe(composer2.rememberedValue(), i6)) IntAppender.updateKeyHash(i6, composer2, i6, setCompositeKeyHash);
            ComposeSetter.set(composer2, setModifier, modifier3);
            String bookId = item.bookId;
            String title = item.title;
            // The cover file is looked up by bookId again on each recomposition of the row.
            FutureFactory.coverImage(fileResolver.coverFile(bookId).getAbsolutePath(), 0.0f, 0.0f, 10.0f, true, composer2, 27648, 6);
            Painter loadPainterResource = SrModelUtils.loadPainterResource(R.drawable.bookmark_hanger, composer2);
            Alignment topEnd = Alignments.topEnd;
            // The hanger is loaded from a drawable resource and is drawn with a null content
            // description.
            ComposeHelper.image(loadPainterResource, null, androidx.compose.foundation.layout.d.n(androidx.compose.foundation.layout.a.h(androidx.compose.foundation.layout.b.a.a(modifierCompanion, topEnd), -4.0f, -3.0f), 17.0f), null, null, 0.0f, null, composer2, 48, 120);
            // Closes the inner box, so the spacer and texts that follow become its siblings inside
            // the outer node.
            composer2.endNode();
            AppUtils.applyCompositionState(composer2, androidx.compose.foundation.layout.d.h(modifierCompanion, 5.0f));
            String subtitle = item.subtitle;
            // A blank subtitle falls back to the title, so the first line is empty only if the
            // title is blank too.
            if (StringUtils.isBlank(subtitle)) subtitle = title;
            TextStyle typography = composer2.consume(MaterialLocals.typography()).getBodySmall();
            Renderer.text(subtitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, typography, composer2, 0, 3120, 55294);
            // pageIndex is zero-based and is shown plus one, so a pageIndex of 4 appears as 5 in
            // the label.
            String str2 = "\u7b2c " + (item.pageIndex + 1) + " \u9875";
            // The second line joins the title and the page label with a middle dot and takes its
            // colour from BookStateKey.
            String str3 = title + " · " + str2;
            TextStyle typography2 = composer2.consume(MaterialLocals.typography()).getLabelSmall();
            Renderer.text(str3, null, composer2.consume(BookStateKey.INSTANCE).color, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, typography2, composer2, 0, 3120, 55290);
            // Closes the outer node. The start and end calls must stay balanced for the composer.
            composer2.endNode();
        }
        else composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
