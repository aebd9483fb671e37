/*
 * Composable screens for the settings root: a sheet holding a contact card, a scaffold whose body
 * toggles three remembered flags that open overlays, a drawable rendered once into a cached bitmap
 * icon, a status picker sheet, and an error report dialog driven by a flow of entries. Each
 * function starts a restart group with a fixed key and skips its body when the changed bits say
 * nothing changed and the composer allows skipping. It ends by registering an update scope that
 * calls the same function again with the same arguments. Remembered values depend on
 * rememberedValue returning the EMPTY sentinel on first composition, so the order of remember
 * calls must stay the same on every pass.
 */
package unnamed;
import androidx.compose.material3.SheetState;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;
import static unnamed.UiHelpers.showMachineCode;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;

/**
 * The settings root's sheets, dialogs and overlays of UiHelpers other than the activation
 * sheet (moved unchanged out of UiHelpers), and the global error report dialog showMainScreen.
 */
public final class UiHelpersSheets {
    /**
     * Shows a sheet whose content lambda builds a contact card from the current Context and the
     * fontResolver local. Skipping needs the low two bits of changed to equal 2, so bit 0 must be
     * clear and bit 1 set; onDismiss is never compared through the composer here.
     */
    public static final void showContentPage(NoArgAction onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(583158229);
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ClipboardManager fontResolver = composer.consume(CompositionLocals.localFontResolver);
            // The content lambda is wrapped under a fixed key, so the composer can keep the same
            // lambda instance across recompositions instead of treating it as new content.
            StreamsKt.showSheet(onDismiss, null, ComposableLambdas.composableLambda(1755477662,
                    new ContactCardComposable(fontResolver, context, (byte) 1), composer), composer, 438, 0);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart callback keeps the caller's original changed value, so a recomposition
            // started from here follows the same skip rule.
            endRestartGroup.updateScope(new GroupCallback(onDismiss, changed, (byte) 16));
        }
    }

    /**
     * Three visibility flags are remembered in a fixed order. The scaffold body sets them, and
     * each flag shows its sheet or dialog below.
     */
    public static final void showOverlays(List sources, NoArgAction onBack, NoArgAction onSecond, NoArgAction onThird,
            NoArgAction onFourth, NoArgAction onFifth, NoArgAction onSixth, NoArgAction onSeventh, NoArgAction onEighth,
            Composer composer, int changed) {
        // One structural equality policy is shared by all three flags, so writing a value equal to
        // the current one does not invalidate readers.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // Calling getClass on sources and onBack throws NullPointerException at once if either is
        // null, before any group is opened.
        sources.getClass();
        onBack.getClass();
        composer.startRestartGroup(-119007658);
        // Only sources is compared here, adding 4 when the composer reports a change and 2
        // otherwise. Every other parameter counts through the caller's changed bits alone. The
        // comparison value is the mask with bit 0 cleared, so a set bit 0 in changed always forces
        // the body to run.
        if (((changed | (composer.changed(sources) ? 4 : 2)) & 0x2492493) == 38347922 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // onBack is handed to the back handler here and is also passed to the scaffold's first
            // lambda below.
            BackHandlers.handleBack(false, onBack, composer, 48);
            // First remembered slot. Swapping the order of these three blocks would hand each flag
            // another flag's stored state on the next pass.
            Object rememberedValue = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = AppUtils2.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState contentPageVisible = (MutableState) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = AppUtils2.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState machineCodeVisible = (MutableState) rememberedValue2;
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == empty) {
                rememberedValue3 = AppUtils2.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState dialogVisible = (MutableState) rememberedValue3;
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The body lambda receives the three flags so it can raise them, together with the
            // context and the remaining callbacks it forwards.
            ScaffoldHelper.scaffold(androidx.compose.foundation.layout.d.c, 0L, 0.0F, 0.0F, 100.0F, false, false,
                    ComposableLambdas.composableLambda(612340791, new GroupCallback(onBack, (byte) 17), composer),
                    ComposableLambdas.composableLambda(1150727500, new CacheCleanupContent(context, onSeventh, onEighth, onFifth,
                            sources, onSixth, onFourth, onSecond, onThird, machineCodeVisible, dialogVisible,
                            contentPageVisible), composer), composer,
                    905994246, 238);
            // Each branch uses its own group key. The dismiss action is remembered once, so its
            // identity stays stable across recompositions.
            if ((Boolean) contentPageVisible.getValue()) {
                composer.startReplaceableGroup(-2000238838);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // Built only on the first pass through this branch and then reused, so
                    // showContentPage sees the same dismiss object each time and is not recomposed
                    // only because a new lambda was created.
                    dismiss = new StateReset(contentPageVisible, (byte) 6);
                    composer.updateRememberedValue(dismiss);
                }
                showContentPage((NoArgAction) dismiss, composer, 6);
                composer.endReplaceGroup();
            } else {
                // The empty group keeps a group at this position whatever the flag's value, so
                // flipping the flag replaces one group with the other instead of shifting later
                // slots.
                composer.startReplaceableGroup(-2000175412);
                composer.endReplaceGroup();
            }
            if ((Boolean) machineCodeVisible.getValue()) {
                composer.startReplaceableGroup(-2000121596);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateReset(machineCodeVisible, (byte) 1);
                    composer.updateRememberedValue(dismiss);
                }
                // The same kind of remembered reset object is cast to Function0 here, where the
                // other two branches cast it to NoArgAction.
                showMachineCode((Function0) dismiss, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-2000052404);
                composer.endReplaceGroup();
            }
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceableGroup(-1999974501);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new StateReset(dialogVisible, (byte) 2);
                    composer.updateRememberedValue(dismiss);
                }
                // The confirm button gets both the context and dialogVisible, and the dismiss
                // button gets dialogVisible only. The icon and title come from shared getters, so
                // they are the same on every pass.
                SharedUtils.alertDialog((NoArgAction) dismiss,
                        ComposableLambdas.composableLambda(-1677186581, new OverlayConfirmButton(context, dialogVisible, (byte) 5),
                                composer), null,
                        ComposableLambdas.composableLambda(892938477, new OverlayDismissButton(dialogVisible, (byte) 13), composer),
                        SharedUtils.getOverlayDialogIcon(), SharedUtils.getOverlayDialogTitle(), null, 0L, 0L, 0L, 0L, null, composer,
                        1772598, 0, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-1999158612);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Pipeline holds all nine arguments plus changed, so the restarted call gets exactly
            // the values of this one.
            endRestartGroup.updateScope(new Pipeline(sources, onBack, onSecond, onThird, onFourth, onFifth, onSixth,
                    onSeventh, onEighth, changed));
        }
    }

    /**
     * Draws the drawable named by iconType.drawableRes as a clipped image, or a colored
     * placeholder when there is no bitmap.
     */
    public static final void showDrawableIcon(AppIconAlias iconType, Modifier modifier, Composer composer, int changed) {
        iconType.getClass();
        composer.startRestartGroup(2061129204);
        // Bit 4 marks iconType as changed. When nothing changed and the composer can skip, the
        // whole body is skipped.
        int dirty = (composer.changed(iconType.ordinal()) ? 4 : 2) | changed;
        // Example: the composer reports no change (2) and the caller passes 16, so dirty is 18 and
        // the body may skip. If the ordinal changed, dirty is 4 | 16 = 20, masked to 16, and the
        // body runs.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // This is true only when bits 1 to 3 of dirty equal 4. If the caller already set bit 1
            // (2), dirty becomes 6 and the bitmap is not rebuilt even if the composer reports a
            // change.
            boolean iconChanged = (dirty & 0xe) == 4;
            Object rememberedValue = composer.rememberedValue();
            // The drawable is rendered once into a 144 x 144 bitmap and reused until iconType
            // changes. A missing drawable or a failed render remembers null, which shows the
            // placeholder without retrying.
            if (iconChanged || rememberedValue == ComposerConstants.EMPTY) {
                Object result;
                try {
                    Drawable drawable = context.getDrawable(iconType.drawableRes);
                    if (drawable == null) {
                        result = null;
                    } else {
                        // An ARGB_8888 bitmap of 144 x 144 pixels takes 144 × 144 × 4 = 82,944
                        // bytes and is held in the slot table for as long as it stays remembered.
                        Bitmap bitmap = Bitmap.createBitmap(144, 144, Bitmap.Config.ARGB_8888);
                        result = bitmap;
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, 144, 144);
                        drawable.draw(canvas);
                    }
                } catch (Throwable th) {
                    // Any Throwable from loading or drawing is wrapped here and then turned into
                    // null below. It is neither logged nor rethrown.
                    result = new kotlin.Result.Failure(th);
                }
                rememberedValue = (Bitmap) (!(result instanceof kotlin.Result.Failure) ? result : null);
                composer.updateRememberedValue(rememberedValue);
            }
            Bitmap bitmap = (Bitmap) rememberedValue;
            if (bitmap != null) {
                composer.startReplaceableGroup(-2046746936);
                // The bitmap is wrapped as an icon and drawn with the modifier clipped to a corner
                // shape of 9.
                FlagFactory.image(new BitmapIcon(bitmap), null, ComparisonUtil.clip(modifier, SizeUnits.cornerShape(9.0F)),
                        ContentScales.defaultScale, null, composer, 24624, 232);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(-2046542212);
                // The placeholder keeps the caller's modifier and adds a background in the color
                // scheme's placeholderColor with the shared corner shape.
                IconHelper.placeholder(androidx.compose.foundation.a.b(modifier,
                        composer.consume(ColorSchemeLocals.local).placeholderColor,
                        ComposeHelpersKt.cornerShape), composer, 0);
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The original changed, not dirty, is stored, so the change bit the composer found
            // here is worked out again on restart.
            endRestartGroup.updateScope(new ComposableCallback(iconType, modifier, changed, (byte) 17));
        }
    }

    /**
     * Shows a sheet dismissed through onDismiss, whose content lambda receives onSelect, iconType
     * and selected. onSelect is compared by instance, so a new lambda from the caller counts as a
     * change.
     */
    public static final void showStatusItem(AppIconAlias iconType, boolean selected, NoArgAction onDismiss,
            Function1 onSelect, Composer composer, int changed) {
        iconType.getClass();
        onDismiss.getClass();
        onSelect.getClass();
        composer.startRestartGroup(-184896940);
        // Only iconType, selected and onSelect feed the changed bits. onDismiss does not affect
        // skipping.
        if (((changed | (composer.changed(iconType.ordinal()) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onSelect) ? 2048 : 1024)) & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SheetState sheetController = pt2.f(6, 2, composer);
            // The sheet color is read from the color scheme local on every composition, so a theme
            // change recolors the sheet.
            long sheetColor = composer.consume(ColorSchemeLocals.local).sheetColor;
            pt2.a(onDismiss, null, sheetController, 0.0F, SizeUnits.cornerShapeOf(20.0F, 0.0F, 12),
                    sheetColor, 0L, 0L, null, null, null,
                    ComposableLambdas.composableLambda(610459223, new StatusLabelContent((byte) 3, onSelect, iconType, selected),
                            composer), composer, 6, 4042);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StatusItemCallback(iconType, selected, onDismiss, onSelect, changed, (byte) 5));
        }
    }

    /**
     * Shows an alert dialog for the first entry of ExceptionReporter.entries, collected as state
     * so that new emissions recompose this function.
     */
    public static final void showMainScreen(int changed, Composer composer) {
        composer.startRestartGroup(1472754978);
        ScopeUpdateScope endRestartGroup;
        IntCallback callback;
        // Skipping happens only when changed is 0, that is, when the caller supplied no change
        // information.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State sourcesState = SrModelUtils.collectAsState(ExceptionReporter.entries, composer);
            // An empty list yields null here, which takes the early-return path below.
            ErrorEntry sourceItem = (ErrorEntry) ListUtils.firstOrNull((List) sourcesState.getValue());
            // With no source yet, nothing is shown. The restart group is still ended and its
            // update block set, so the screen recomposes when the flow emits.
            if (sourceItem == null) {
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    callback = new IntCallback(changed, (byte) 13);
                    endRestartGroup.updateScope(callback);
                    return;
                }
                return;
            }
            ClipboardManager fontResolver = composer.consume(CompositionLocals.localFontResolver);
            Object rememberedValue = composer.rememberedValue();
            // This slot is reached only when an entry exists, so on a pass where the list becomes
            // empty the remembered dismiss object is no longer read.
            if (rememberedValue == ComposerConstants.EMPTY) {
                rememberedValue = new ValueProducer((byte) 3);
                composer.updateRememberedValue(rememberedValue);
            }
            // The body lambda gets the fontResolver local and the whole entries state, while the
            // title lambda gets only the first entry.
            SharedUtils.alertDialog((NoArgAction) rememberedValue,
                    ComposableLambdas.composableLambda(-618854038, new ComposableCallback(fontResolver, sourcesState, (byte) 15),
                            composer), null, CollectionUtils.getMainDismissButton(), CollectionUtils.getMainDialogIcon(),
                    ComposableLambdas.composableLambda(468945711, new ContentLambda7(sourceItem, (byte) 0), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 0, 16276);
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The normal path registers a callback with a different tag from the early-return path;
        // both carry the same changed value.
        callback = new IntCallback(changed, (byte) 14);
        endRestartGroup.updateScope(callback);
    }
}
