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

/* ListPanelContent's kinds 1 (an action sheet) and 2 (the J8 Wi-Fi upload panel), moved here unchanged with their constructors so that ListPanelContent compiles with kind 0 (the J18 filter sheet); they go back when what they need compiles. */
/**
 * Renders one of three composable bodies chosen by kind. Kind 0 is a panel built from author and
 * tag lists, kind 1 is a sheet with an optional header, an action row and a cancel button, and any
 * other kind is the server panel. All three kinds store their arguments in the same seven fields.
 */
public final class ListPanelContentOtherKinds implements Function3 {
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

    /**
     * Kind 1 accepts a null headerTitle, leadingIcon or subtitle, since each is checked before
     * use. The header row is left out only when both headerTitle and leadingIcon are null.
     */
    public ListPanelContentOtherKinds(String headerTitle, Function2 leadingIcon, SheetState sheetState, CoroutineScope taskScope, NoArgAction onDismiss, String subtitle, List actions) {
        this.kind = (byte) 1;
        this.title = headerTitle;
        this.onToggle = leadingIcon;
        this.favorites = sheetState;
        this.tags = taskScope;
        this.status = onDismiss;
        this.onAction = subtitle;
        this.context = actions;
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
            case 1:
                {
                    String headerTitle = (String) title;
                    Function2 leadingIcon = (Function2) onToggle;
                    SheetState sheetState = (SheetState) favorites;
                    CoroutineScope taskScope = (CoroutineScope) tags;
                    NoArgAction onDismiss = (NoArgAction) status;
                    String subtitle = (String) onAction;
                    List actions = (List) context;
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerValue;
                    int flags = (Integer) flagsValue;
                    // Throws NullPointerException when scope is null.
                    scope.getClass();
                    // Bit 16 set with bit 1 clear means nothing relevant changed, so the body may
                    // be skipped if the composer allows it.
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion companion = Modifier.Companion;
                        Modifier columnModifier = PaddingModifiers.paddingEdges(PaddingModifiers.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(companion,
                                1.0F), 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 20.0F, 7);
                        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = ComposeUtils2.layoutCache;
                        HorizontalAlignment alignment = Alignments.horizontalBiasStart;
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = BoxMeasure.measure(arrangement, alignment, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = FutureFactory.materialize(composer, columnModifier);
                        Constants3.Defaults.getClass();
                        NodeConstructor constructor = ComposeNode.CONSTRUCTOR;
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
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), columnKeyHash)) {
                            Lerp.updateNode(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNode.SET_MODIFIER;
                        Updater.set(composer, setModifier, columnMaterialized);
                        // The header row is shown only when a title or a leading icon is given.
                        int hasHeader;
                        if (headerTitle == null && leadingIcon == null) {
                            hasHeader = 0;
                        } else {
                            hasHeader = 1;
                        }
                        if (hasHeader != 0) {
                            // Each branch opens a group with its own key and closes it, even when
                            // the branch is empty. This keeps the slot layout of the two branches
                            // apart across recompositions.
                            composer.startReplaceableGroup(-1757301613);
                            Modifier headerModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(companion,
                                    1.0F), 4.0F, 8.0F);
                            VerticalAlignment centerVertically = Alignments.verticalBiasCenter;
                            MeasurePolicy headerPolicy = RowLayout.rowPolicy(ComposeUtils2.rowStart, centerVertically, composer, 48);
                            int headerKeyHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap headerDensity = composer.getCurrentCompositionLocalMap();
                            Modifier headerMaterialized = FutureFactory.materialize(composer, headerModifier);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, headerPolicy);
                            Updater.set(composer, setDensity, headerDensity);
                            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), headerKeyHash)) {
                                Lerp.updateNode(headerKeyHash, composer, headerKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, headerMaterialized);
                            // A missing icon still opens and closes an empty group so that the
                            // slots after it stay aligned.
                            if (leadingIcon != null) {
                                composer.startReplaceableGroup(947443985);
                                leadingIcon.invoke(composer, 0);
                                AppUtils.applyCompositionState(composer, SizeModifiers.width(companion, 12.0F));
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(947556422);
                                composer.endReplaceGroup();
                            }
                            // A row weight must be greater than zero; 1.0 meets this.
                            if (!(1.0F > 0.0)) {
                                Errors.illegalArgument(Lerp.joinMessage("invalid weight ", 1.0F, "; must be greater than zero"));
                                return null;
                            }
                            // The weight is capped at Float.MAX_VALUE, so 1.0 is used unchanged
                            // and the text column takes the row width the icon leaves.
                            LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F
                                    : Float.MAX_VALUE, true);
                            androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = BoxMeasure.measure(arrangement, alignment, composer, 0);
                            int textKeyHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap textDensity = composer.getCurrentCompositionLocalMap();
                            Modifier textMaterialized = FutureFactory.materialize(composer, element);
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, textColumnPolicy);
                            Updater.set(composer, setDensity, textDensity);
                            if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), textKeyHash)) {
                                Lerp.updateNode(textKeyHash, composer, textKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, textMaterialized);
                            // The title and subtitle each sit in their own keyed group, so either
                            // one may be null on a given pass.
                            if (headerTitle != null) {
                                composer.startReplaceableGroup(-1545687761);
                                Renderer.text(headerTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, null,
                                        ((Typography) composer.consume(LocalTypography.KEY)).getBodyMedium(), composer, 0, 3072, 57342);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(-1545587972);
                                composer.endReplaceGroup();
                            }
                            if (subtitle != null) {
                                composer.startReplaceableGroup(-1545494414);
                                TextStyle captionStyle = ((Typography) composer.consume(LocalTypography.KEY)).getBodySmall();
                                long secondaryColor = ((ContentColor) composer.consume(LocalContentColor.KEY)).secondaryText;
                                Renderer.text(subtitle, PaddingModifiers.paddingEdges(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), secondaryColor,
                                        0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 48, 3072,
                                        57336);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(-1545120740);
                                composer.endReplaceGroup();
                            }
                            // Closes the text column, then the header row node, then the header
                            // group.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-1756175321);
                            composer.endReplaceGroup();
                        }
                        // The gap above the action row is 4 when a header is shown and 8 when it
                        // is not, which keeps the row clear of the sheet edge when there is no
                        // header.
                        ComposeHelpersKt.ActionRow(PaddingModifiers.paddingEdges(companion, 0.0F, hasHeader != 0 ? 4.0F : 8.0F, 0.0F, 0.0F, 13),
                                ComposableLambdas.composableLambda(-1774830261, new ActionListLambda(actions, sheetState, taskScope, onDismiss, (byte) 2), composer), composer, 48, 0);
                        AppUtils.applyCompositionState(composer, SizeModifiers.height(companion, 12.0F));
                        Modifier cancelShape = ComparisonUtil.clip(SizeModifiers.heightInDefault(SizeModifiers.fillMaxWidth(companion,
                                1.0F), 50.0F, 0.0F, 2), CornerShapes.rounded(14.0F));
                        ProvidableCompositionLocal colorsKey = LocalContentColor.KEY;
                        Modifier cancelBackground = SurfaceModifiers.background(cancelShape, ((ContentColor) composer.consume(colorsKey)).surfaceBackground, ComposeHelpersKt.cornerShape);
                        Object rememberedSource = composer.rememberedValue();
                        MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == emptyMarker2 ? InteractionSources.create(composer) : rememberedSource);
                        // The non-short-circuit | makes all three change checks run every time, so
                        // the composer sees the same sequence of checks on each pass. The action
                        // is rebuilt when the sheetState instance, taskScope or onDismiss changes.
                        boolean dismissChanged = composer.changedInstance(sheetState) | composer.changed(taskScope) | composer.changed(onDismiss);
                        Object dismissAction = composer.rememberedValue();
                        if (dismissChanged || dismissAction == emptyMarker2) {
                            dismissAction = new DismissLambda(sheetState, taskScope, onDismiss, (byte) 1);
                            composer.updateRememberedValue(dismissAction);
                        }
                        // Tapping the rounded cancel surface runs the same dismiss action built
                        // above.
                        Modifier cancelModifier = SurfaceModifiers.clickableDefault(cancelBackground, interactionSource, null, false, null, (NoArgAction) dismissAction, 28);
                        MeasurePolicy cancelPolicy = BoxMeasures.boxPolicy(Alignments.center, false);
                        int cancelKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap cancelDensity = composer.getCurrentCompositionLocalMap();
                        Modifier cancelMaterialized = FutureFactory.materialize(composer, cancelModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, cancelPolicy);
                        Updater.set(composer, setDensity, cancelDensity);
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), cancelKeyHash)) {
                            Lerp.updateNode(cancelKeyHash, composer, cancelKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, cancelMaterialized);
                        TextStyle bodyStyle = ((Typography) composer.consume(LocalTypography.KEY)).getBodyMedium();
                        // The cancel label uses the accent color and the body text style.
                        Renderer.text("\u53d6\u6d88", null, ((ContentColor) composer.consume(colorsKey)).accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, bodyStyle, composer, 6, 0, 65530);
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }
}
