/*
 * Runs or renders one small lambda chosen by kind, using source and payload as that kind's two
 * captured values. The two arguments of invoke are a Composer and its changed mask in most kinds,
 * but plain values in kinds 11 and 19. Composable kinds skip when the mask reports no change and
 * the composer allows skipping. The layout kinds emit a node step by step (measure policy, local
 * map, key hash, modifier) between startReusableNode and endNode. Several kinds only delegate to
 * another composable with a fixed mask, kind 19 may drop a pending connection under a lock, and an
 * unknown kind throws.
 */
package unnamed;

import androidx.compose.ui.window.DialogWindowProvider;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.BorderStroke;

// Cases 0, 1, 3, 7-12, 14, 15, 18, 19 and 21 of ComposeActionLambda.invoke, moved here unchanged so that
// ComposeActionLambda compiles with its kinds 22 (the SR render screen's title bar with the trial
// notice) and 23 (the export dialog's title); they go back when what they need compiles (see this
// file's out-of-build row). Kinds 2, 4, 5, 6, 13, 17, 20 and the default are back in ComposeActionLambda.java.
final class ComposeActionLambdaOtherKinds {
    // Fields and the invoke locals as ComposeActionLambda declares them.
    public final byte kind;
    /**
     * The second captured value; its type depends on kind, and a mismatch shows up as a
     * ClassCastException in invoke.
     */
    public final Object payload;
    /**
     * The first captured value; invoke casts it per kind, just like payload.
     */
    public final Object source;

    /**
     * The kind must be one of the cases handled in invoke, otherwise the call throws
     * IllegalArgumentException.
     */
    ComposeActionLambdaOtherKinds(Object source, Object payload, byte kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    public final Object invoke(Object param1Obj, Object param2Obj) {
        byte k = this.kind;
        // Only kind 12 assigns window and windowRef, so both stay null in every other kind. Kind
        // 12 also uses portraitFlag, which is 0, as its value when the orientation is not
        // landscape.
        Window window = null;
        Object windowRef = null;
        int portraitFlag = 0;
        switch (k) {
            case 0: {
                ImageVector icon = (ImageVector) this.source;
                String description = (String) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                // Skip the group when nothing changed and the composer allows it.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The default tint at 0.88 alpha; the icon is sized 22 with the fixed mask
                    // 3456.
                    long tint = ColorTools.withAlpha(0.88F, ColorTools.defaultTint);
                    VectorIcon.render(icon, description, androidx.compose.foundation.layout.d.n(EmptyModifier.INSTANCE, 22.0F), tint, composer, 3456, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionItem action = (ActionItem) this.source;
                NoArgAction afterAction = (NoArgAction) this.payload;
                Composer composer = (Composer) param1Obj;
                // Pure delegation: invoke does no skip check here, so the callee decides, using
                // the mask 57 adjusted by updateChangedFlags.
                CollectionUtils.showActionItem(action, afterAction, composer, RecomposeScopeImplKt.updateChangedFlags(57));
                return Unit.INSTANCE;
            }
            case 3: {
                State errorLog = (MutableState) this.source;
                ErrorEntry latestError = (ErrorEntry) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((3 & changed) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // A column is built by hand: the measure policy, local map and materialized
                    // modifier are computed before the node is opened.
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(LayoutParts.topArrangement, Alignments.start, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materializeModifier(composer, modifier);
                    Function0 factory = NodeSetters.constructor;
                    // When inserting, a new node comes from the factory; otherwise the existing
                    // node is reused. The setters below need the node to be open.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from it, so unchanged recompositions skip that write.
                    if (composer.getInserting() || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                    // A second sentence with the error count is appended only when the log holds
                    // more than one entry: 3 entries insert the number 3, while 1 or 0 add
                    // nothing. The body-medium style comes from the typography composition local.
                    Renderer.render("书架或 Komga 加载出现问题，已被拦截（应用未退出）。\n错误详情（可复制反馈）："
                            .concat(((List) errorLog.getValue()).size() > 1
                            ? Strings.concatInt("\n已捕获 ", ((List) errorLog.getValue()).size(),
                            " 类错误，当前显示最新一条，复制含全部。")
                            : ""), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            ((Typography) composer.consume(TypographyLocals.local)).getBodyMedium(), composer, 0, 0, 65534);
                    // The action row gets a composable lambda with a fixed key that wraps the
                    // latest error.
                    SharedComposables.errorActions(null, ComposableLambdas.createLambda(-1729251970, new ErrorDetailsContent(latestError, (byte) 0), composer), composer, 48);
                    // Closes the node opened by startReusableNode; every path that opens a node
                    // must reach this call.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                OptionItem option = (OptionItem) this.source;
                State selectedKey = (MutableState) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Check mark only on the currently selected option
                    if (EqualityUtils.areEqual((String) selectedKey.getValue(), option.key)) {
                        // Both branches open a replace group with its own key, so the group
                        // structure stays balanced when the selection moves; the endReplaceGroup
                        // below closes whichever one was opened.
                        composer.startReplaceGroup(-1654142360);
                        VectorIcon.render(CollectionUtils.checkIcon(), null, androidx.compose.foundation.layout.d.n(EmptyModifier.INSTANCE, 18.0F), 0L, composer, 432, 8);
                    } else {
                        composer.startReplaceGroup(261245327);
                    }
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                RepoEntity menuItems = (RepoEntity) this.source;
                NoArgAction onDownloadClick = (NoArgAction) this.payload;
                Composer composer = (Composer) param1Obj;
                // Delegates with the mask 1; the skip decision is left to the callee.
                SharedComposables.repoMenuItem(menuItems, onDownloadClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Modifier modifier = (Modifier) this.source;
                LazyGridState downloadState = (LazyGridState) this.payload;
                Composer composer = (Composer) param1Obj;
                // Delegates with the mask 1; the skip decision is left to the callee.
                ComicScreensKt.itemContent(modifier, downloadState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                Modifier modifier = (Modifier) this.source;
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.payload;
                Composer composer = (Composer) param1Obj;
                // Delegates with the mask 1; the skip decision is left to the callee.
                ComicScreensKt.scrollContent(modifier, listState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                BindArgs panelState = (BindArgs) this.source;
                PanelReaderView pinchState = (PanelReaderView) this.payload;
                // Not a composable: the first argument is ignored, and the float progress from the
                // second argument is forwarded along with the captured pinch state.
                float progress = (Float) param2Obj;
                panelState.reader.applyProgress(progress, pinchState);
                return Unit.INSTANCE;
            }
            case 12: {
                MutableState menuExpanded = (MutableState) this.source;
                androidx.compose.runtime.internal.ComposableLambda menuContent = (androidx.compose.runtime.internal.ComposableLambda) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = (Integer) param2Obj;
                Object empty = ComposerConstants.EMPTY;
                if ((3 & changed) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Looks for a dialog window through the parent of the local view. If that
                    // parent is not a DialogWindowProvider, window stays null and
                    // WindowFlagClearer receives null.
                    ViewParent parent = ((View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView())).getParent();
                    DialogWindowProvider provider;
                    if (parent instanceof DialogWindowProvider) {
                        provider = (DialogWindowProvider) parent;
                    } else {
                        provider = null;
                    }
                    if (provider != null) {
                        window = provider.getWindow();
                        windowRef = window;
                    }
                    // The clearer is rebuilt when the window instance changes, including a change
                    // to or from null.
                    boolean invalid = composer.changedInstance(windowRef);
                    Object action = composer.rememberedValue();
                    if (invalid || action == empty) {
                        action = new WindowFlagClearer(window, (byte) 1);
                        composer.updateRememberedValue(action);
                    }
                    // The lock feedback gets the clearer before the backdrop and card are laid
                    // out.
                    PageTurnUtils.showLockFeedback((NoArgAction) action, composer);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d.c;
                    MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.contentAlignment, false);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materializeModifier(composer, fillModifier);
                    Function0 factory = NodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                    if (composer.getInserting() || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                    androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
                    Object remembered = composer.rememberedValue();
                    // Reuses the remembered interaction source when the slot holds one; otherwise
                    // it gets one from Strings.rememberInteractionSource.
                    MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == empty ? Strings.rememberInteractionSource(composer) : remembered);
                    Modifier scrimModifier = boxScope.b();
                    Object dismiss = composer.rememberedValue();
                    // The dismiss action is created only on the first pass, so it keeps the
                    // menuExpanded state captured then.
                    if (dismiss == empty) {
                        dismiss = new DismissAction(menuExpanded, (byte) 0);
                        composer.updateRememberedValue(dismiss);
                    }
                    // Clicking the backdrop dismisses the menu
                    BoxLayout.box(androidx.compose.foundation.a.e(scrimModifier, interactionSource, null, false, null, (NoArgAction) dismiss, 28), composer, 0);
                    // An orientation of 2 is Configuration.ORIENTATION_LANDSCAPE, so landscape is
                    // 1 in landscape and otherwise takes portraitFlag, which is 0.
                    int landscape = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2 ? 1 : portraitFlag;
                    // A card with 20-unit rounded corners, a background taken from the
                    // content-color local, and a 1-unit outline border.
                    RoundedCornerShape shape = CornerSizes.of(20.0F);
                    long background = ((ContentColor) composer.consume(LocalContentColor.key)).background;
                    BorderStroke border = Borders.stroke(1.0F, ColorTools.outlineColor);
                    // Narrower card in landscape
                    SurfaceCard.draw(landscape != 0 ? androidx.compose.foundation.layout.d.f(modifier, 0.8F)
                            : androidx.compose.foundation.layout.d.f(modifier, 1.0F), shape, background, 0L, 0.0F, 0.0F, border,
                            ComposableLambdas.createLambda(-900264455, new MenuCardContent(menuContent, (byte) 5), composer), composer, 14155776, 56);
                    // Closes the box node opened above, after the backdrop and the card have been
                    // emitted into it.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                DownloadState progress = (DownloadState) this.source;
                // The error is read from the progress before the skip check and decides which
                // branch is drawn below.
                String errorMessage = progress.error;
                State captureProgress = (MutableState) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((3 & changed) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    Modifier fullWidth = androidx.compose.foundation.layout.d.f(modifier, 1.0F);
                    MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(LayoutParts.topArrangement, Alignments.start, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = FutureFactory.materializeModifier(composer, fullWidth);
                    Function0 factory = NodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                    if (composer.getInserting() || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                    // Read for every branch but used only in the downloading branch.
                    long totalBytes = progress.totalBytes;
                    // The three branches come in a fixed order: an error wins over a cached state,
                    // and progress is shown only when there is neither.
                    if (errorMessage != null) {
                        composer.startReplaceGroup(-56407058);
                        Renderer.render("下载失败：" + errorMessage, null, ((ContentColor) composer.consume(LocalContentColor.key)).error, MathUtils.sp(13), null,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    } else if (progress.cached) {
                        composer.startReplaceGroup(-56398960);
                        // The text depends on whether the current chapter has a title. windowRef
                        // is always null in this kind, so a missing chapter also picks the second
                        // text.
                        ChapterList curChapter = (ChapterList) captureProgress.getValue();
                        Renderer.render((curChapter != null ? curChapter.title : windowRef) != null
                                ? "已缓存到本地。重新打开本章后离线阅读，翻页/跨页拆分不再等待网络。"
                                : "已缓存到本地。下次打开本章自动走本地副本。",
                                null, 0L, MathUtils.sp(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                3072, 0, 131062);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1748056921);
                        double speed = progress.speed;
                        // A speed is shown only above 0.05, with one decimal using the default
                        // locale: 1.234 becomes 1.2, and 0.03 shows nothing.
                        String speedText = speed > 0.05
                                ? String.format(" · %.1fMiB/s",
                                Arrays.copyOf(new Object[]{Double.valueOf(speed)}, 1)) : "";
                        long downloaded = progress.downloadedBytes;
                        // With a known total, for example 10 of 40 bytes, the text shows
                        // downloaded, a slash, the total and the speed. When the total is 0 or
                        // less, it shows only the downloaded size and no speed.
                        Renderer.render(totalBytes > 0L
                                ? Strings.buildText("正在下载本章整包（下载期间翻页会变慢）…\n",
                                PageBoundaryRenderer.formatByteSize(downloaded), " / ", PageBoundaryRenderer.formatByteSize(totalBytes), speedText)
                                : "正在下载本章整包（下载期间翻页会变慢）…\n"
                                .concat(PageBoundaryRenderer.formatByteSize(downloaded)), null, 0L, MathUtils.sp(13), null, null, null, 0L, null, 0L, 0, false,
                                0, 0, null, null, composer, 3072, 0, 131062);
                        // The progress action is rebuilt whenever composer.changed reports a
                        // different progress value.
                        boolean progressChanged = composer.changed(progress);
                        Object progressAction = composer.rememberedValue();
                        if (progressChanged || progressAction == ComposerConstants.EMPTY) {
                            progressAction = new ValueSeed(progress, (byte) 18);
                            composer.updateRememberedValue(progressAction);
                        }
                        // A linear indicator across the full width with 8 units of top padding,
                        // driven by the remembered progress action.
                        ProgressIndicators.linear((NoArgAction) progressAction,
                                androidx.compose.foundation.layout.a.o(androidx.compose.foundation.layout.d.f(modifier,
                                1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13), 0L, 0L, 0, 0.0F, null, composer, 48, 124);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ToggleSource toggleSource = (ToggleSource) this.source;
                MutableState progress = (MutableState) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The toggle action is rebuilt when the toggle source instance or the progress
                    // state changes.
                    boolean invalid = composer.changedInstance(toggleSource) | composer.changed(progress);
                    Object action = composer.rememberedValue();
                    if (invalid || action == ComposerConstants.EMPTY) {
                        action = new StateLambda(toggleSource, progress, (byte) 1);
                        composer.updateRememberedValue(action);
                    }
                    FlagFactory.createToggle((NoArgAction) action, null, false, null, null, null, CollectionUtils.getFallbackAction(), composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                List historyList = (List) this.source;
                Modifier modifier = (Modifier) this.payload;
                Composer composer = (Composer) param1Obj;
                // Delegates with the mask 433; the skip decision is left to the callee.
                SharedComposables.itemCardList(historyList, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            }
            case 19: {
                ReconnectHandler handler = (ReconnectHandler) this.source;
                String message = (String) this.payload;
                // Not a composable: the arguments are the generation number and the event.
                long generation = (Long) param1Obj;
                ReconnectEvent event = (ReconnectEvent) param2Obj;
                // Drop the pending connection only if it belongs to the generation being replaced
                if (event == ReconnectEvent.RECONNECT_GENERATION) {
                    // The read of pending, the generation comparison and the disconnect all happen
                    // while handler.lock is held.
                    synchronized (handler.lock) {
                        PendingConnection pending = handler.pending;
                        if (pending != null && pending.generation == generation) {
                            handler.disconnect();
                        }
                    }
                }
                // dispatch runs for every event, outside the lock, whether or not a disconnect
                // happened, and its result is what invoke returns.
                return handler.dispatch(message);
            }
            case 21: {
                NoArgAction onDismiss = (NoArgAction) this.source;
                OneArgAction onConfirm = (OneArgAction) this.payload;
                Composer composer = (Composer) param1Obj;
                // Delegates with the mask 55; the dialog decides what to skip.
                ResultKt.showCallbackDialog(onDismiss, onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                return Unit.INSTANCE;
            }
            // The default kind (the storage analysis title bar) is back in ComposeActionLambda.java.
            default:
                // For example, kind 2 ends up here with a message that ends in 2.
                throw new IllegalArgumentException("ComposeActionLambda kind " + k);
        }
    }
}
