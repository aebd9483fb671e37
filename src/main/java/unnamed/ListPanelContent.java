package unnamed;
import androidx.compose.material3.SheetState;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.unit.Dp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import android.content.Context;

import androidx.compose.foundation.SurfaceModifiers;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingModifiers;
import androidx.compose.foundation.layout.SizeModifiers;
import androidx.compose.material3.SwitchComposables;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material3.Typography;

/**
 * Renders one of three composable bodies chosen by kind. Kind 0 is a panel built from author and
 * tag lists, kind 1 is a sheet with an optional header, an action row and a cancel button, and any
 * other kind is the server panel. All three kinds store their arguments in the same seven fields.
 */
public final class ListPanelContent implements Function3 {
    // Selects which of the three composable bodies invoke() renders.
    public final byte kind;
    /**
     * Field names match kind 0 only. Kinds 1 and 2 put other types into these fields, and invoke
     * casts each field by kind, so a field is only read correctly under the kind its constructor
     * set.
     */
    public final Object context;
    public final Object onToggle;
    public final Object title;
    public final Object favorites;
    public final Object tags;
    public final Object status;
    public final Object onAction;

    /**
     * Kind 0 takes two lists, four states and the confirm callback. The author list and the tag
     * list feed the two selection sections.
     */
    public ListPanelContent(List authors, List tagList, MutableState favoriteState, MutableState authorSelection, MutableState tagSelection, MutableState readStatus, Function1 onConfirm) {
        this.kind = (byte) 0;
        this.context = authors;
        this.title = tagList;
        this.onToggle = favoriteState;
        this.favorites = authorSelection;
        this.tags = tagSelection;
        this.status = readStatus;
        this.onAction = onConfirm;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object flagsValue) {
        byte kind = this.kind;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        Object emptyMarker2 = Colors.EMPTY;
        Object onAction = this.onAction;
        Object status = this.status;
        Object tags = this.tags;
        Object favorites = this.favorites;
        Object title = this.title;
        Object onToggle = this.onToggle;
        Object context = this.context;
        switch (kind) {
            case 0:
                {
                    List authorList = (List) context;
                    List tagList = (List) title;
                    MutableState favoriteState = (MutableState) onToggle;
                    MutableState authorSelection = (MutableState) favorites;
                    MutableState tagSelection = (MutableState) tags;
                    MutableState readStatus = (MutableState) status;
                    Function1 onConfirm = (Function1) onAction;
                    Dp insets = (Dp) receiver;
                    Composer composer = (Composer) composerValue;
                    int flags = (Integer) flagsValue;
                    // If bit 6 is clear, it is first set from the inset: 4 if the float changed, 2
                    // if not. The body is skipped only when the masked bits equal 18, which needs
                    // the 16 bit set and the inset unchanged. For example, flags 16 with an
                    // unchanged inset gives 18 and skips, while flags 0 gives 2 and recomposes.
                    if ((((flags & 6) == 0 ? flags | (composer.changed(insets.getValue()) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The receiver's float becomes one edge padding, so the content follows
                        // the inset given by the caller. A fixed 32 is added on another edge.
                        Modifier columnModifier = PaddingModifiers.paddingEdges(MathUtils.combine(SizeModifiers.fillWholeMaxSize,
                                MathUtils.defaultInsets(composer)), 0.0F, insets.getValue(), 0.0F, 32.0F, 5);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = FutureFactory.materialize(composer, columnModifier);
                        // Calling getClass makes this line throw NullPointerException if Defaults
                        // is null.
                        Constants3.Defaults.getClass();
                        NodeConstructor constructor = ComposeNode.CONSTRUCTOR;
                        // A node is created on the first composition and reused on later ones.
                        // Every startNode in this method is closed by a matching end(true),
                        // innermost first.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setDensity = ComposeNode.SET_DENSITY;
                        Updater.set(composer, setDensity, columnDensity);
                        Function2 setKeyHash = ComposeNode.SET_COMPOSITE_KEY_HASH;
                        // The key hash is written only when the node is new or the remembered hash
                        // differs, so an unchanged hash is never written again.
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), columnKeyHash)) {
                            Lerp.updateNode(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNode.SET_MODIFIER;
                        Updater.set(composer, setModifier, columnMaterialized);
                        // The body lambda has a fixed key and reads favoriteState, so only that
                        // state drives the body's updates.
                        ComposeUtils2.Banner("\u6536\u85cf", ComposableLambdas.composableLambda(2063211309, new PageActionsLambda(favoriteState, (byte) 6), composer), composer, 438);
                        Set authorValues = (Set) authorSelection.getValue();
                        // This callback is built once and then reused with no change key.
                        // authorSelection must therefore be the same state object on every
                        // composition, or the callback would keep writing to the first one.
                        Object authorCallback = composer.rememberedValue();
                        if (authorCallback == emptyMarker2) {
                            authorCallback = new SelectionUpdateLambda(authorSelection, (byte) 2);
                            composer.updateRememberedValue(authorCallback);
                        }
                        // The selected set is read fresh from authorSelection on each composition,
                        // while the callback stays the same.
                        ComposeUtils2.SelectionSection("\u4f5c\u8005", authorList, authorValues, 0, (Function1) authorCallback, composer, 24582);
                        Set tagValues = (Set) tagSelection.getValue();
                        // The same rule applies here: the callback is remembered without a key and
                        // stays bound to the first tagSelection instance.
                        Object tagCallback = composer.rememberedValue();
                        if (tagCallback == emptyMarker2) {
                            tagCallback = new SelectionUpdateLambda(tagSelection, (byte) 3);
                            composer.updateRememberedValue(tagCallback);
                        }
                        ComposeUtils2.SelectionSection("\u6807\u7b7e", tagList, tagValues, 0, (Function1) tagCallback, composer, 24582);
                        ComposeUtils2.Banner("\u9605\u8bfb\u72b6\u6001", ComposableLambdas.composableLambda(1497524132, new PageActionsLambda(readStatus, (byte) 7), composer), composer, 438);
                        AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true));
                        Modifier footerModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier,
                                1.0F), 16.0F, 12.0F);
                        MeasurePolicy footerPolicy = BoxMeasures.boxPolicy(Alignments.topCenter, false);
                        int footerKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap footerDensity = composer.getCurrentCompositionLocalMap();
                        Modifier footerMaterialized = FutureFactory.materialize(composer, footerModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, footerPolicy);
                        Updater.set(composer, setDensity, footerDensity);
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), footerKeyHash)) {
                            Lerp.updateNode(footerKeyHash, composer, footerKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, footerMaterialized);
                        Modifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // The confirm action is rebuilt only when onConfirm changes. It also
                        // captures the four states, so those must keep their instances for the
                        // action to act on current state.
                        boolean confirmChanged = composer.changed(onConfirm);
                        Object confirmAction = composer.rememberedValue();
                        if (confirmChanged || confirmAction == emptyMarker2) {
                            confirmAction = new BackgroundTask(onConfirm, authorSelection, tagSelection, readStatus, favoriteState, (byte) 2);
                            composer.updateRememberedValue(confirmAction);
                        }
                        ComposeHelpersKt.ActionButton(54, 4, composer, (kotlin.jvm.functions.Function0) confirmAction, buttonModifier, "\u786e\u5b9a", false);
                        // Closes the footer box first and then the outer column.
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
            default:
                // Kinds 1 (the action sheet) and 2 (the Wi-Fi upload panel) are in ListPanelContentOtherKinds (out of the build).
                throw new IllegalArgumentException("ListPanelContent kind " + kind);
        }
    }
}
