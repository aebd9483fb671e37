/*
 * Runs one of several Compose bodies or state updates from a single two-argument function object,
 * picked by the byte kind fixed at construction. The source and payload fields hold the captured
 * values, and each case casts them to the types that case expects. Most cases treat the first
 * argument as the Composer and the second as the Integer of changed flags. They skip when the
 * flags allow, otherwise they emit UI: title bars, a trial notice, a selection count, cover
 * images, a toggle, an icon. Kind 6 instead writes its two arguments into two states.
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

// Two-argument lambda shared by several screens; {@code kind} selects which body runs.
public final class ComposeActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the case in invoke. Any value that no case names, such as 24 or 99, falls through to
     * the storage-analysis title bar.
     */
    public final byte kind;
    /**
     * Captured value whose type depends on kind; a wrong type for the kind fails with
     * ClassCastException only when invoke runs.
     */
    public final Object payload;
    public final Object source;

    /**
     * Always builds kind 20, the remembered toggle, with the page text as payload and the context
     * as source.
     */
    public ComposeActionLambda(Context context, String pageText) {
        this.kind = 20;
        this.payload = pageText;
        this.source = context;
    }

    /**
     * Always builds kind 4; the int argument is not stored.
     */
    public ComposeActionLambda(String message, androidx.compose.runtime.internal.ComposableLambda content, int ignored) {
        this.kind = 4;
        this.payload = message;
        this.source = content;
    }

    public ComposeActionLambda(Object source, Object payload, byte kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Same as the three-argument form; the extra int is not stored.
     */
    public ComposeActionLambda(Object source, Object payload, int ignored, byte kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object param1Obj, Object param2Obj) {
        byte k = this.kind;
        Window window = null;
        Object windowRef = null;
        int portraitFlag = 0;
        switch (k) {
            case 22: {
                NoArgAction onEnableTrial = (NoArgAction) this.source;
                State bookInfo = (State) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                // Skips only when the low two bits equal 2 and the composer allows skipping. For
                // example, changed 6 gives 6 & 3 = 2, so it can skip, while changed 3 gives 3 and
                // always recomposes.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    BookEntity book = (BookEntity) bookInfo.getValue();
                    String bookTitle;
                    // Title fallback: customTitle is used unless it is blank or null, then title,
                    // then the fixed string. For example, customTitle "" with title "A" yields
                    // "A", and a null book also yields the fixed string.
                    if (book != null) {
                        bookTitle = book.customTitle;
                        if (StringUtils.isBlankOrNull(bookTitle)) {
                            bookTitle = book.title;
                        }
                        if (bookTitle == null) {
                            bookTitle = "超分渲染";
                        }
                    } else {
                        bookTitle = "超分渲染";
                    }
                    ComposeHelpersKt.TitleBar(bookTitle, null, onEnableTrial, false, null, composer, 0, 26);
                    TrialLimiter trialLimiter = TrialLimiter.INSTANCE;
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between trial and full mode replaces that part of the slot table instead of
                    // misreading it.
                    if (TrialLimiter.isTrialActive()) {
                        composer.startReplaceGroup(323943351);
                        Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(EmptyModifier.INSTANCE,
                                1.0F), 16.0F, 24.0F);
                        MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(LayoutParts.topArrangement, Alignments.start, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = FutureFactory.materializeModifier(composer, modifier);
                        Function0 factory = NodeSetters.constructor;
                        // Emits a column layout node by hand: it creates the node while inserting,
                        // else reuses the existing one, then pushes measure policy, locals, key
                        // hash and modifier in that order.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                        NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap);
                        KeyHashSetter keyHashSetter = NodeSetters.setCompositeKeyHash;
                        // The key hash is written only on first insertion or when it differs from
                        // the remembered value, which avoids redundant node updates.
                        if (composer.getInserting() || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            NodeHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
                        }
                        NodeUpdater.set(composer, NodeSetters.setModifier, materialized);
                        // The notice uses the bodyMedium style from the current typography and the
                        // warning colour from the content colour local.
                        TextStyle trialBanner = ((Typography) composer.consume(TypographyLocals.local)).getBodyMedium();
                        Renderer.render("仲夏版不支持整本超分渲染，激活正式版后可用",
                                null, ((ContentColor) composer.consume(LocalContentColor.key)).warning, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, trialBanner, composer, 6, 0, 65530);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        // An empty group keeps the group structure balanced with the trial branch.
                        composer.startReplaceGroup(324299882);
                        composer.endReplaceGroup();
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Set allChapters = (Set) this.source;
                State selected = (MutableState) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the current selected set's size and the total chapter count, so the
                    // label changes whenever the selection state changes.
                    Renderer.render(Strings.concatTwoInts("导出超分（已选 ", "/", ((Set) selected.getValue()).size(),
                            " 章）", allChapters.size()), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                AppIconAlias beforeChapter = (AppIconAlias) this.source;
                AppIconAlias afterChapter = (AppIconAlias) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The first argument is true only when both aliases are the same reference; it
                    // uses == and not equals.
                    SrModelUtils.drawLoadingIndicator(beforeChapter == afterChapter, null, false, null, composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String message = (String) this.payload;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.source;
                Composer composer = (Composer) param1Obj;
                // Does not read the incoming flags or check for skipping; it always passes fixed
                // flags through updateChangedFlags.
                LayoutParts.banner(message, content, composer, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            }
            case 5: {
                NoArgAction onVersionReader = (NoArgAction) this.source;
                NoArgAction onShowProgress = (NoArgAction) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trailing content is a keyed composable lambda that wraps onShowProgress,
                    // created in this composition.
                    ComposeHelpersKt.TitleBar("过滤", null, onVersionReader, false, ComposableLambdas.createLambda(760493905, new FilterActions(onShowProgress, (byte) 0), composer), composer, 24582, 10);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                MutableState height = (MutableState) this.source;
                FloatAnimation progress = (FloatAnimation) this.payload;
                Object size = param1Obj;
                // Here the arguments are not a Composer pair: the first is a size value stored
                // into height unchanged, and the second must be a Float for progress.
                float valueFloat = (Float) param2Obj;
                long packedValue = DimensionValue.unbox(size);
                height.setValue(size);
                progress.setFloatValue(valueFloat);
                return Unit.INSTANCE;
            }
            case 20: {
                String pageText = (String) this.payload;
                Context context = (Context) this.source;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The toggle shows as checked only when page text exists.
                    boolean checked = pageText != null;
                    // Uses non-short-circuit | so both change checks always run and each records
                    // its argument in the composer.
                    boolean invalid = composer.changedInstance(context) | composer.changed(pageText);
                    Object action = composer.rememberedValue();
                    // The download action is rebuilt and remembered only when the context instance
                    // or text changed or nothing was remembered yet. Otherwise the same instance
                    // is reused across recompositions.
                    if (invalid || action == ComposerConstants.EMPTY) {
                        action = new DownloadAction(context, pageText, (byte) 3);
                        composer.updateRememberedValue(action);
                    }
                    FlagFactory.createToggle((Function0) action, null, checked, null, null, null, LayoutParts.toggleContent, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CoverCache coverCache = (CoverCache) this.source;
                MarkerData downloadItems = (MarkerData) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The cover path comes from the cover cache file for the item's id, drawn at
                    // 40 by 56 with corner 6. Case 13 does the same for a bookmark row.
                    FutureFactory.coverImage(coverCache.bookmarkFile(downloadItems.id).getAbsolutePath(), 40.0f, 56.0f, 6.0f, false, composer, 3504, 16);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                CoverCache coverCache = (CoverCache) this.source;
                BookmarkRow bookmark = (BookmarkRow) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    FutureFactory.coverImage(coverCache.bookmarkFile(bookmark.id).getAbsolutePath(), 40.0f, 56.0f, 6.0f, false, composer, 3504, 16);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                AppIconAlias key = (AppIconAlias) this.source;
                Modifier downloadPct = (Modifier) this.payload;
                Composer composer = (Composer) param1Obj;
                // Like kind 4, this runs without a skip check and with fixed flags, passing the
                // key and modifier to the icon helper.
                UiHelpersSheets.showDrawableIcon(key, downloadPct, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            // Kinds 0, 1, 3, 7-12, 14, 15, 18, 19 and 21 are in ComposeActionLambdaOtherKinds.java (out of the build).
            case 0:
            case 1:
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 18:
            case 19:
            case 21:
                throw new IllegalArgumentException("ComposeActionLambda kind " + k);
            default: {
                // Reached for every kind not listed above; builds the storage-analysis title bar
                // whose trailing content reads captureProgress.
                NoArgAction onVersionReader = (NoArgAction) this.source;
                IntState captureProgress = (IntState) this.payload;
                Composer composer = (Composer) param1Obj;
                int changed = ((Integer) param2Obj).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ComposeHelpersKt.TitleBar("存储分析", null, onVersionReader, false, ComposableLambdas.createLambda(-1816363461, new StorageUsageContent(captureProgress, (byte) 7), composer),
                            composer, 24582, 10);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
