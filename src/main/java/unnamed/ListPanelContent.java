/*
 * Implements one three-argument composable lambda that draws one of three panel bodies, chosen by
 * the kind byte that each constructor fixes. Kind 0 builds a column of favorites and read-status
 * banners, author and tag selection sections, and a full-width confirm button whose action
 * captures the selection states. Kind 1 builds a sheet body with an optional header row, an action
 * row and a rounded cancel box that runs a dismiss action. The third body builds switch rows for a
 * server and for screen dimming, then lists the address state's entries with copy actions while
 * the server state is true. Each body reads the flags argument to skip work, emits layout nodes in
 * a fixed start, set and end sequence, and caches callbacks in remembered slots read in a fixed
 * order.
 */
package unnamed;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.ClipboardManager;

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

public final class ListPanelContent implements Function3 {
    // Selects which of the three composable bodies invoke() renders.
    public final byte kind;
    /**
     * All three kinds share these seven Object slots, but the names fit only some of them. Each
     * constructor stores its arguments in different slots: kind 1 puts the action list in context
     * and the subtitle in onAction, and kind 2 puts the clipboard manager in status. invoke casts
     * each slot back to the type its kind stored, so changing a constructor's slot assignment
     * means changing the matching cast too.
     */
    public final Object context;
    public final Object onToggle;
    public final Object title;
    public final Object favorites;
    public final Object tags;
    public final Object status;
    public final Object onAction;

    /**
     * Kind 0 takes two choice lists, four mutable states and a one-argument confirm callback. The
     * selection states are read during composition, and all four are also captured by the
     * remembered confirm action.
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

    /**
     * Kind 1 accepts null for headerTitle, leadingIcon and subtitle, and the body then leaves out
     * the matching parts of the header. The sheet state, coroutine scope and dismiss callback feed
     * both the action row and the cancel box.
     */
    public ListPanelContent(String headerTitle, Function2 leadingIcon, SheetState sheetState, CoroutineScope taskScope, kotlin.jvm.functions.Function0 onDismiss, String subtitle, List actions) {
        this.kind = (byte) 1;
        this.title = headerTitle;
        this.onToggle = leadingIcon;
        this.favorites = sheetState;
        this.tags = taskScope;
        this.status = onDismiss;
        this.onAction = subtitle;
        this.context = actions;
    }

    /**
     * Kind 2 reads the serverRunning, statusText, dimScreen and addresses states while composing.
     * The two Context arguments and the clipboard manager are used only to key and build
     * remembered callbacks.
     */
    public ListPanelContent(Context context, MutableState serverRunning, State statusText, MutableState dimScreen, State addresses, ClipboardManager copyHandler, Context clipboardContext) {
        this.kind = (byte) 2;
        this.context = context;
        this.onToggle = serverRunning;
        this.title = statusText;
        this.favorites = dimScreen;
        this.tags = addresses;
        this.status = copyHandler;
        this.onAction = clipboardContext;
    }

    @Override
    public final Object invoke(Object receiver, Object composerValue, Object flagsValue) {
        byte kind = this.kind;
        Modifier.Companion modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Colors.EMPTY is compared by identity with the result of composer.rememberedValue() to
        // tell a slot that was never filled from a cached object. A slot found empty is filled
        // with updateRememberedValue on that pass.
        Object emptyMarker2 = Colors.EMPTY;
        // The fields are copied into locals once, and each branch then casts them to the types its
        // own constructor stored.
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
                    // Bits 1 and 2 of flags record whether the Dp receiver is already known to be
                    // unchanged or changed. When neither bit is set, the composer is asked: it
                    // adds 4 if the value changed and 2 if it did not. The body is skipped only
                    // when the result masked with 0x13 equals 18 and the composer allows skipping.
                    // For example, flags 16 with an unchanged Dp becomes 18, and 18 & 0x13 = 18,
                    // so the body is skipped. With a changed Dp it becomes 20, and 20 & 0x13 = 16,
                    // so the column is rebuilt.
                    if ((((flags & 6) == 0 ? flags | (composer.changed(insets.getValue()) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The root column fills the available size, combined with
                        // MathUtils.defaultInsets. Its padding call takes the received Dp value as
                        // its second number and 32 as its fourth, which is why a change in that Dp
                        // must prevent skipping above.
                        Modifier columnModifier = PaddingModifiers.paddingEdges(MathUtils.combine(SizeModifiers.fillWholeMaxSize,
                                MathUtils.defaultInsets(composer)), 0.0F, insets.getValue(), 0.0F, 32.0F, 5);
                        // The column measure policy is built from the vertical arrangement in
                        // ComposeUtils2.layoutCache and a start-biased horizontal alignment; every
                        // column in this class uses the same pair.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = BoxMeasure.measure(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap columnDensity = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = FutureFactory.materialize(composer, columnModifier);
                        Constants3.Defaults.getClass();
                        NodeConstructor constructor = ComposeNode.CONSTRUCTOR;
                        // Every layout node here is emitted the same way. After startNode, the
                        // code calls createNode while the composer is inserting for the first
                        // time, or useNode to reuse the existing node. It then applies the measure
                        // policy, the current composition-local map, the key hash and the
                        // materialized modifier. Each startNode needs exactly one endNode after
                        // the node's children; in this branch the root column closes last, after
                        // the footer box.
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
                        // The key-hash setter runs only on first insertion, or when the slot's
                        // remembered value differs from the current compound key hash. A reused
                        // node whose hash is unchanged skips that update.
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), columnKeyHash)) {
                            Lerp.updateNode(columnKeyHash, composer, columnKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNode.SET_MODIFIER;
                        Updater.set(composer, setModifier, columnMaterialized);
                        // Both banners get their content from composableLambda with fixed integer
                        // keys, which must stay stable between compositions so the cached lambda
                        // is matched. This banner's PageActionsLambda receives the favorites
                        // state.
                        ComposeUtils2.Banner("\u6536\u85cf", ComposableLambdas.composableLambda(2063211309, new PageActionsLambda(favoriteState, (byte) 6), composer), composer, 438);
                        // The current author Set is read from its state on each composition and
                        // passed straight to SelectionSection, together with the label, all
                        // choices and the updater.
                        Set authorValues = (Set) authorSelection.getValue();
                        // The selection callbacks have no change keys: each is created once while
                        // its slot is empty and reused on every later composition. Remembered
                        // slots are read by position, so the order of rememberedValue calls in
                        // this body must stay fixed. Moving one call would hand a cached object to
                        // the wrong consumer.
                        Object authorCallback = composer.rememberedValue();
                        if (authorCallback == emptyMarker2) {
                            authorCallback = new SelectionUpdateLambda(authorSelection, (byte) 2);
                            composer.updateRememberedValue(authorCallback);
                        }
                        ComposeUtils2.SelectionSection("\u4f5c\u8005", authorList, authorValues, 0, (Function1) authorCallback, composer, 24582);
                        Set tagValues = (Set) tagSelection.getValue();
                        Object tagCallback = composer.rememberedValue();
                        if (tagCallback == emptyMarker2) {
                            tagCallback = new SelectionUpdateLambda(tagSelection, (byte) 3);
                            composer.updateRememberedValue(tagCallback);
                        }
                        ComposeUtils2.SelectionSection("\u6807\u7b7e", tagList, tagValues, 0, (Function1) tagCallback, composer, 24582);
                        // This second banner follows the same pattern as the first, with a
                        // different fixed key; its PageActionsLambda receives the read-status
                        // state.
                        ComposeUtils2.Banner("\u9605\u8bfb\u72b6\u6001", ComposableLambdas.composableLambda(1497524132, new PageActionsLambda(readStatus, (byte) 7), composer), composer, 438);
                        // The modifier given here has weight 1 with fill true, which in a column
                        // claims the height left over after the other children. It separates the
                        // sections above from the footer below.
                        AppUtils.applyCompositionState(composer, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true));
                        // The footer box is full width, with symmetric padding of 16 and 12, and
                        // its content is aligned top-center; it holds only the confirm button.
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
                        // The confirm action is rebuilt when onConfirm changes or its slot is
                        // empty. It captures the author, tag, read-status and favorites states
                        // alongside onConfirm.
                        boolean confirmChanged = composer.changed(onConfirm);
                        Object confirmAction = composer.rememberedValue();
                        if (confirmChanged || confirmAction == emptyMarker2) {
                            confirmAction = new BackgroundTask(onConfirm, authorSelection, tagSelection, readStatus, favoriteState, (byte) 2);
                            composer.updateRememberedValue(confirmAction);
                        }
                        // ActionButton receives the full-width modifier, the remembered confirm
                        // action and a fixed label.
                        ComposeHelpersKt.ActionButton(54, 4, composer, (kotlin.jvm.functions.Function0) confirmAction, buttonModifier, "\u786e\u5b9a", false);
                        // The first endNode closes the footer box and the second closes the root
                        // column, matching the two startNode calls in this branch.
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    String headerTitle = (String) title;
                    Function2 leadingIcon = (Function2) onToggle;
                    SheetState sheetState = (SheetState) favorites;
                    CoroutineScope taskScope = (CoroutineScope) tags;
                    kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) status;
                    String subtitle = (String) onAction;
                    List actions = (List) context;
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerValue;
                    int flags = (Integer) flagsValue;
                    // getClass on the receiver throws NullPointerException if the ColumnScope is
                    // null. The scope is not otherwise used, because nodes are emitted directly
                    // through the composer.
                    scope.getClass();
                    // Only bits 4 and 0 of flags are tested: the body is skipped when bit 4 is
                    // set, bit 0 is clear and the composer allows skipping. For example, flags 16
                    // gives 16 & 0x11 = 16 and may skip, while flags 17 gives 17 and composes.
                    // Unlike kind 0, no argument is checked with changed() at this point.
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier.Companion companion = Modifier.Companion;
                        // The root column is full width, with symmetric horizontal padding of 16,
                        // wrapped in a second padding call whose fourth value is 20.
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
                        // Each side of a condition opens its own replaceable group with a distinct
                        // fixed key, and the else sides open empty groups. This lets Compose tell
                        // which side ran last time and replace the slots when the condition flips.
                        if (hasHeader != 0) {
                            composer.startReplaceableGroup(-1757301613);
                            Modifier headerModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(companion,
                                    1.0F), 4.0F, 8.0F);
                            VerticalAlignment centerVertically = Alignments.verticalBiasCenter;
                            // The header row uses a start arrangement and vertical centering. It
                            // holds the optional icon, a width-12 element and a weighted text
                            // column.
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
                            // The leadingIcon lambda is invoked directly with changed flags 0,
                            // then a width-12 modifier is passed to AppUtils.applyCompositionState
                            // before the text column.
                            if (leadingIcon != null) {
                                composer.startReplaceableGroup(947443985);
                                leadingIcon.invoke(composer, 0);
                                AppUtils.applyCompositionState(composer, SizeModifiers.width(companion, 12.0F));
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(947556422);
                                composer.endReplaceGroup();
                            }
                            // The weight constant 1.0 goes through a check that it is above zero;
                            // since it is, the error path is not taken for this value.
                            if (!(1.0F > 0.0)) {
                                Errors.illegalArgument(Lerp.joinMessage("invalid weight ", 1.0F, "; must be greater than zero"));
                                return null;
                            }
                            // Weights above Float.MAX_VALUE are capped, so 1.0 passes through
                            // unchanged. Fill true lets the text column take the row's width left
                            // after the icon and gap.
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
                            // The title uses the theme's bodyMedium style. The subtitle below uses
                            // bodySmall, the secondary text color and its own padding call. Either
                            // one may be absent while the other is shown.
                            if (headerTitle != null) {
                                composer.startReplaceableGroup(-1545687761);
                                Renderer.text(headerTitle, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, null,
                                        composer.consume(LocalTypography.KEY).getBodyMedium(), composer, 0, 3072, 57342);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(-1545587972);
                                composer.endReplaceGroup();
                            }
                            if (subtitle != null) {
                                composer.startReplaceableGroup(-1545494414);
                                TextStyle captionStyle = composer.consume(LocalTypography.KEY).getBodySmall();
                                long secondaryColor = composer.consume(LocalContentColor.KEY).secondaryText;
                                Renderer.text(subtitle, PaddingModifiers.paddingEdges(companion, 0.0F, 2.0F, 0.0F, 0.0F, 13), secondaryColor,
                                        0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 48, 3072,
                                        57336);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(-1545120740);
                                composer.endReplaceGroup();
                            }
                            // These calls close the text column, then the header row, then the
                            // header's replaceable group, in that order.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(-1756175321);
                            composer.endReplaceGroup();
                        }
                        // The action row's top padding depends on the header: 4 when the header
                        // was drawn, 8 when it was not. Its content lambda receives the action
                        // list together with the sheet state, scope and dismiss callback.
                        ComposeHelpersKt.ActionRow(PaddingModifiers.paddingEdges(companion, 0.0F, hasHeader != 0 ? 4.0F : 8.0F, 0.0F, 0.0F, 13),
                                ComposableLambdas.composableLambda(-1774830261, new ActionListLambda(actions, sheetState, taskScope, onDismiss, (byte) 2), composer), composer, 48, 0);
                        AppUtils.applyCompositionState(composer, SizeModifiers.height(companion, 12.0F));
                        // The cancel box is full width, passed through heightInDefault with 50,
                        // and clipped to a rounded shape of radius 14. It is then given the
                        // content-color local's surfaceBackground.
                        Modifier cancelShape = ComparisonUtil.clip(SizeModifiers.heightInDefault(SizeModifiers.fillMaxWidth(companion,
                                1.0F), 50.0F, 0.0F, 2), CornerShapes.rounded(14.0F));
                        ProvidableCompositionLocal colorsKey = LocalContentColor.KEY;
                        Modifier cancelBackground = SurfaceModifiers.background(cancelShape, ((ContentColor) composer.consume(colorsKey)).surfaceBackground, ComposeHelpersKt.cornerShape);
                        Object rememberedSource = composer.rememberedValue();
                        // The interaction source is taken from the slot, or from
                        // InteractionSources.create when the slot holds the empty marker.
                        MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedSource == emptyMarker2 ? InteractionSources.create(composer) : rememberedSource);
                        // The three change checks are joined with a non-short-circuit | so every
                        // check runs on each composition. Each check reads its own slot, and
                        // skipping one would shift the slots read after it. If any of the sheet
                        // state, scope or dismiss callback changed, a new DismissLambda replaces
                        // the cached one.
                        boolean dismissChanged = composer.changedInstance(sheetState) | composer.changed(taskScope) | composer.changed(onDismiss);
                        Object dismissAction = composer.rememberedValue();
                        if (dismissChanged || dismissAction == emptyMarker2) {
                            dismissAction = new DismissLambda(sheetState, taskScope, onDismiss, (byte) 1);
                            composer.updateRememberedValue(dismissAction);
                        }
                        // The click handler is the remembered dismiss action, so tapping the
                        // cancel box runs it with the sheet state, scope and callback it captured.
                        Modifier cancelModifier = SurfaceModifiers.clickableDefault(cancelBackground, interactionSource, null, false, null, (kotlin.jvm.functions.Function0) dismissAction, 28);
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
                        TextStyle bodyStyle = composer.consume(LocalTypography.KEY).getBodyMedium();
                        // The cancel label uses the accent color from the content-color local and
                        // the bodyMedium style. The two endNode calls that follow close the cancel
                        // box and then the root column.
                        Renderer.text("\u53d6\u6d88", null, ((ContentColor) composer.consume(colorsKey)).accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, bodyStyle, composer, 6, 0, 65530);
                        composer.endNode();
                        composer.endNode();
                    }
                    return unit;
                }
            // Any kind other than 0 and 1 reaches this branch; of the constructors, only the third
            // sets such a value.
            default:
                {
                    Context appContext = (Context) context;
                    State serverRunning = (MutableState) onToggle;
                    State statusText = (State) title;
                    MutableState dimScreen = (MutableState) favorites;
                    State addresses = (State) tags;
                    ClipboardManager copyHandler = (ClipboardManager) status;
                    Context clipboardContext = (Context) onAction;
                    ColumnScope scope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerValue;
                    int flags = (Integer) flagsValue;
                    scope.getClass();
                    if ((flags & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The server row and the dim row share one layout. Each is full width with
                        // symmetric padding of 16 and 10, a start arrangement and vertical
                        // centering, with a weight-1 text column on the left and a Switch after
                        // it.
                        Modifier serverRowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F),
                                16.0F, 10.0F);
                        VerticalAlignment centerVertically = Alignments.verticalBiasCenter;
                        HorizontalArrangement rowStart = ComposeUtils2.rowStart;
                        MeasurePolicy serverRowPolicy = RowLayout.rowPolicy(rowStart, centerVertically, composer, 48);
                        int serverRowKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap serverRowDensity = composer.getCurrentCompositionLocalMap();
                        Modifier serverRowMaterialized = FutureFactory.materialize(composer, serverRowModifier);
                        Constants3.Defaults.getClass();
                        NodeConstructor constructor = ComposeNode.CONSTRUCTOR;
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeNode.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, serverRowPolicy);
                        Function2 setDensity = ComposeNode.SET_DENSITY;
                        Updater.set(composer, setDensity, serverRowDensity);
                        Function2 setKeyHash = ComposeNode.SET_COMPOSITE_KEY_HASH;
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), serverRowKeyHash)) {
                            Lerp.updateNode(serverRowKeyHash, composer, serverRowKeyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeNode.SET_MODIFIER;
                        Updater.set(composer, setModifier, serverRowMaterialized);
                        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                        Modifier serverTextModifier = rowScope.weight(modifier, 1.0F, true);
                        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = ComposeUtils2.layoutCache;
                        HorizontalAlignment alignment = Alignments.horizontalBiasStart;
                        androidx.compose.ui.layout.MeasurePolicy serverTextPolicy = BoxMeasure.measure(arrangement, alignment, composer, 0);
                        int serverTextKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap serverTextDensity = composer.getCurrentCompositionLocalMap();
                        Modifier serverTextMaterialized = FutureFactory.materialize(composer, serverTextModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, serverTextPolicy);
                        Updater.set(composer, setDensity, serverTextDensity);
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), serverTextKeyHash)) {
                            Lerp.updateNode(serverTextKeyHash, composer, serverTextKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, serverTextMaterialized);
                        // The first line shows one of two fixed strings, chosen by the current
                        // serverRunning value, in the theme's title style.
                        Renderer.text(((Boolean) serverRunning.getValue()).booleanValue() ? "\u6b63\u5728\u8fd0\u884c"
                                : "\u5df2\u505c\u6b62", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, UiDefaults.typography(composer).titleStyle, composer, 0, 0, 65534);
                        // A non-null statusText value is shown as is. When it is null, one of two
                        // fixed fallback strings is chosen by serverRunning.
                        String value = (String) statusText.getValue();
                        if (value == null) {
                            if ((Boolean) serverRunning.getValue()) {
                                value = "\u7535\u8111\u4e0e\u624b\u673a\u8fde\u540c\u4e00 WiFi\uff0c\u6d4f\u89c8\u5668\u6253\u5f00\u4e0b\u65b9\u5730\u5740";
                            } else {
                                value = "\u6253\u5f00\u540e\u53ef\u5728\u7535\u8111\u6d4f\u89c8\u5668\u7ba1\u7406\u6f2b\u753b\u5e93";
                            }
                        }
                        TextStyle serverCaptionStyle = UiDefaults.typography(composer).captionStyle;
                        Renderer.text(value, null, UiDefaults.colors(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, serverCaptionStyle,
                                composer, 0, 0, 65530);
                        // This endNode closes only the text column; the Switch that follows is
                        // still a child of the server row, which closes after it.
                        composer.endNode();
                        boolean running = (Boolean) serverRunning.getValue();
                        // The server switch callback is rebuilt only when the Context instance
                        // changes. The switch shows the serverRunning value read just above, and
                        // its colors come from the theme's accentContainer and accent.
                        boolean contextChanged = composer.changedInstance(appContext);
                        Object serverToggle = composer.rememberedValue();
                        if (contextChanged || serverToggle == emptyMarker2) {
                            serverToggle = new ServerSwitchLambda(appContext, (byte) 3);
                            composer.updateRememberedValue(serverToggle);
                        }
                        Function1 onServerToggle = (Function1) serverToggle;
                        long serverAccent = UiDefaults.colors(composer).accent;
                        SwitchComposables.Switch(running, onServerToggle, null, false, SwitchColorDefaults.colors(UiDefaults.colors(composer).accentContainer, serverAccent, composer), composer, 0,
                                92);
                        composer.endNode();
                        Modifier dimRowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier,
                                1.0F), 16.0F, 10.0F);
                        MeasurePolicy dimRowPolicy = RowLayout.rowPolicy(rowStart, centerVertically, composer, 48);
                        int dimRowKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap dimRowDensity = composer.getCurrentCompositionLocalMap();
                        Modifier dimRowMaterialized = FutureFactory.materialize(composer, dimRowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, dimRowPolicy);
                        Updater.set(composer, setDensity, dimRowDensity);
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), dimRowKeyHash)) {
                            Lerp.updateNode(dimRowKeyHash, composer, dimRowKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, dimRowMaterialized);
                        Modifier dimTextModifier = rowScope.weight(modifier, 1.0F, true);
                        androidx.compose.ui.layout.MeasurePolicy dimTextPolicy = BoxMeasure.measure(arrangement, alignment, composer, 0);
                        int dimTextKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap dimTextDensity = composer.getCurrentCompositionLocalMap();
                        Modifier dimTextMaterialized = FutureFactory.materialize(composer, dimTextModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, dimTextPolicy);
                        Updater.set(composer, setDensity, dimTextDensity);
                        if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), dimTextKeyHash)) {
                            Lerp.updateNode(dimTextKeyHash, composer, dimTextKeyHash, setKeyHash);
                        }
                        Updater.set(composer, setModifier, dimTextMaterialized);
                        Renderer.text("\u964d\u4f4e\u4eae\u5ea6", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, UiDefaults.typography(composer).titleStyle, composer, 6, 0, 65534);
                        TextStyle dimCaptionStyle = UiDefaults.typography(composer).captionStyle;
                        Renderer.text("\u5c4f\u5e55\u8c03\u6697\u5e76\u4fdd\u6301\u4e0d\u4f11\u7720\uff0c\u907f\u514d\u4e2d\u65ad\u4e0a\u4f20",
                                null, UiDefaults.colors(composer).secondaryText, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, dimCaptionStyle, composer, 6,
                                0, 65530);
                        // This closes the dim text column, which holds a fixed title and a fixed
                        // caption; the dim Switch is then added to the dim row, which closes after
                        // it.
                        composer.endNode();
                        boolean dimmed = (Boolean) dimScreen.getValue();
                        // The dim toggle is keyed on the dimScreen state object, not on its value,
                        // so flipping the value keeps the same cached callback.
                        boolean dimChanged = composer.changed(dimScreen);
                        Object dimToggle = composer.rememberedValue();
                        if (dimChanged || dimToggle == emptyMarker2) {
                            dimToggle = new StateToggleLambda(dimScreen, (byte) 26);
                            composer.updateRememberedValue(dimToggle);
                        }
                        Function1 onDimToggle = (Function1) dimToggle;
                        long dimAccent = UiDefaults.colors(composer).accent;
                        SwitchComposables.Switch(dimmed, onDimToggle, null, false, SwitchColorDefaults.colors(UiDefaults.colors(composer).accentContainer, dimAccent, composer), composer,
                                0, 92);
                        composer.endNode();
                        // Address rows appear only while serverRunning is true. When it is false,
                        // an empty group with its own key keeps the group structure consistent.
                        if ((Boolean) serverRunning.getValue()) {
                            composer.startReplaceableGroup(173718757);
                            // An empty address list shows one fixed settings item in place of the
                            // loop.
                            if (((List) addresses.getValue()).isEmpty()) {
                                composer.startReplaceableGroup(173717579);
                                ComposeHelpersKt.SettingsItem("\u5730\u5740", null,
                                        "\u672a\u68c0\u6d4b\u5230 WiFi \u7f51\u7edc\uff08\u53ef\u5f00\u624b\u673a\u70ed\u70b9\u8ba9\u7535\u8111\u8fde\u63a5\uff09",
                                        null, null, null, false, true, 0L, false, composer, 12583302, 890);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceableGroup(173977917);
                                Iterator iterator = ((List) addresses.getValue()).iterator();
                                int index = 0;
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    int nextIndex = index + 1;
                                    // index goes negative only after the count overflows past
                                    // Integer.MAX_VALUE entries.
                                    // CollectionUtils.throwIndexOverflow handles that case, and
                                    // the throw null after it ends the branch.
                                    if (index < 0) {
                                        CollectionUtils.throwIndexOverflow();
                                        throw null;
                                    }
                                    String address = (String) next;
                                    // Each address is drawn in the accent color from the
                                    // content-color local.
                                    long addressColor = composer.consume(LocalContentColor.KEY).accent;
                                    // Only the first address carries the copy hint.
                                    String hint = index == 0
                                            ? "\u70b9\u6309\u590d\u5236 \u00b7 \u5728\u7535\u8111\u6d4f\u89c8\u5668\u6253\u5f00"
                                            : null;
                                    // One copy action is cached per loop position, keyed on the
                                    // clipboard manager, the address and the clipboard Context;
                                    // the non-short-circuit | makes all three checks run. With two
                                    // addresses, only the first item carries the hint, and each
                                    // item gets its own cached action.
                                    boolean copyChanged = composer.changedInstance(copyHandler) | composer.changed(address) | composer.changedInstance(clipboardContext);
                                    Object copyAction = composer.rememberedValue();
                                    if (copyChanged || copyAction == emptyMarker2) {
                                        copyAction = new CopyLinkAction(copyHandler, address, clipboardContext, (byte) 3);
                                        composer.updateRememberedValue(copyAction);
                                    }
                                    ComposeHelpersKt.SettingsItem(address, null, hint, null, null, (NoArgAction) copyAction, false, true, addressColor, false, composer, 12582912, 602);
                                    index = nextIndex;
                                }
                                composer.endReplaceGroup();
                            }
                            // While the server is running, a settings item with the hint icon
                            // follows the addresses, whether or not the list was empty.
                            ComposeHelpersKt.SettingsItem("\u4e0a\u4f20\u671f\u95f4\u8bf7\u505c\u7559\u5728\u672c\u9875", null,
                                    "\u8fd4\u56de\u4e0a\u7ea7\u4f1a\u7acb\u5373\u5173\u95ed\u670d\u52a1\uff0c\u8fdb\u884c\u4e2d\u7684\u4e0a\u4f20\u4e2d\u65ad\uff08\u91cd\u4f20\u540c\u4e00\u6587\u4ef6\u53ef\u7eed\u4f20\uff09\uff1bApp \u9000\u540e\u53f0\u4e0d\u5f71\u54cd",
                                    AppIcons.hint, null, null, false, false, 0L, false, composer, 3462, 1010);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceableGroup(175430298);
                            composer.endReplaceGroup();
                        }
                    }
                    return unit;
                }
        }
    }
}
