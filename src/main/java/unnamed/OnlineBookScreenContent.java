/*
 * One Function2 class whose byte kind picks among unrelated lambda bodies that share the three
 * state fields. Kind 3 turns a detail id and an OnlineBookEntry into an OnlineDetailRoute and
 * pushes it through MainActivity.pushRoute. Kind 2 moves a stored x/y point by a pointer drag. Any
 * kind other than 0 to 3 emits a composable node showing a measurement error, progress, or a
 * finished PageTimingReport. Kinds 0 and 1 throw IllegalStateException.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

import com.brabenia.reader.app.MainActivity;
import com.brabenia.reader.app.online.OnlineBookEntry;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.State;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

public final class OnlineBookScreenContent implements Function2 {

    // Selects which of the lambda bodies below invoke() runs.
    public final byte kind;
    public final MutableState state;
    public final MutableState loadingState;
    public final MutableState errorState;

    public OnlineBookScreenContent(MutableState state, MutableState loadingState, MutableState errorState, byte kind) {
        this.kind = kind;
        this.state = state;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each case casts the three fields differently (MutableState or State), so the constructor arguments
        // must suit the kind used.
        switch (kind) {
            case 3: {
                MutableState state = this.state;
                MutableState isLoading = this.loadingState;
                MutableState errorMsg = this.errorState;
                long detailId = (Long) p1;
                OnlineBookEntry book = (OnlineBookEntry) p2;
                String previousTitle = MainActivity.lastOpenedTitle;
                // The route takes its id from the first argument, which must be a Long, and the
                // entry's detail URL, title and cover URL.
                OnlineDetailRoute entry = new OnlineDetailRoute(detailId, book.getDetailUrl(), book.getTitle(), book.getCoverUrl());
                MainActivity.pushRoute(state, isLoading, errorMsg, entry);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState state = this.state;
                State isLoading = this.loadingState;
                State errorMsg = this.errorState;
                PointerInputChange change = (PointerInputChange) p1;
                k03 dragAmount = (k03) p2;
                change.consume();
                // The state holds a two-element float array or null; with null the drag is still
                // consumed but the point does not move.
                float[] currentValue = (float[]) state.getValue();
                if (currentValue != null) {
                    float newTx = currentValue[0] + k03.d(dragAmount.a);
                    float newTy = currentValue[1] + k03.e(dragAmount.a);
                    float contentWidth = ((Number) isLoading.getValue()).floatValue();
                    float contentHeight = ((Number) errorMsg.getValue()).floatValue();
                    // Keep the point inside the content once its size is known.
                    if (!(contentWidth <= 0.0f) && !(contentHeight <= 0.0f)) {
                        newTx = RangesKt.coerceIn(newTx, 0.0f, contentWidth);
                        newTy = RangesKt.coerceIn(newTy, 0.0f, contentHeight);
                    }
                    // A fresh array is stored, so the state receives a new object instead of the
                    // one it already holds.
                    state.setValue(new float[]{newTx, newTy});
                }
                return Unit.INSTANCE;
            }
            case 0:
            case 1:
                // Kinds 0 and 1 are in OnlineBookScreenContentOtherKinds.java until they compile (see its row).
                throw new IllegalStateException("OnlineBookScreenContent kind " + kind);
            default: {
                // In this branch the field names do not match their use: state holds the error
                // text, loadingState the PageTimingReport and errorState the progress Pair.
                State state = this.state;
                State isLoading = this.loadingState;
                State errorMsg = this.errorState;
                Composer composer = (Composer) p1;
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // previous output is kept and nothing below runs.
                if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier padded = androidx.compose.foundation.layout.d.f(st2.a, 1.0f);
                    ug0 policy = tg0.a(ho2.d_2, d71.n, composer, 0);
                    int groupKey = composer.getCompoundKeyHash();
                    CompositionLocalMap density = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0 applier = mj0.b;
                    // The node opened here must be closed by the endNode at the end of this
                    // branch; inserting creates it through applier, while recomposition reuses the
                    // existing one.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(applier);
                    } else {
                        composer.useNode();
                    }
                    a82.S(composer, mj0.f, policy);
                    a82.S(composer, mj0.e, density);
                    Function2 group = mj0.g;
                    // The compound key is written only when inserting or when it differs from the
                    // remembered value, so unchanged recompositions skip that update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), groupKey)) {
                        a40.w(groupKey, composer, groupKey, group);
                    }
                    a82.S(composer, mj0.d, materialized);
                    // Error text, then progress while measuring, then the finished report.
                    Object stateObj = state.getValue();
                    if (stateObj != null) {
                        // Each branch uses its own replace-group key, so switching between error,
                        // progress and report replaces the group content instead of mixing slots.
                        composer.startReplaceGroup(592483964);
                        // The shown text is a fixed failure prefix followed by the state's string.
                        String errMsg = vr.h("测量失败：", (String) state.getValue());
                        q25.b(errMsg, null, ((xf0) composer.consume(yf0.a)).w, e6.C(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    } else {
                        PageTimingReport timingResult = (PageTimingReport) isLoading.getValue();
                        if (timingResult == null) {
                            composer.startReplaceGroup(1187354019);
                            // Both fields of the Pair are printed as "done/total", for example
                            // 3/10.
                            Object done = ((Pair) errorMsg.getValue()).getFirst();
                            Object total = ((Pair) errorMsg.getValue()).getSecond();
                            // The message says ten pages from the current one are measured with
                            // real reads and that remote libraries cause traffic, then adds the
                            // done/total counter.
                            String progressText = "实测当前页起 10 页（真实读取，远程库会产生流量）…\n测量中 " + done + "/" + total;
                            q25.b(progressText, null, 0L, e6.C(13), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                            st2 modifier2 = st2.a;
                            Modifier innerModifier2 = androidx.compose.foundation.layout.d.f(modifier2, 1.0f);
                            Modifier pad = androidx.compose.foundation.layout.a.o(innerModifier2, 0.0f, 8.0f, 0.0f, 0.0f, 13);
                            dn3.c(pad, 0L, 0L, 0, 0.0f, composer, 6);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(592507395);
                            // The report is read from the state again, and getClass() makes a null
                            // value fail here with a NullPointerException before SummaryPage runs.
                            PageTimingReport report = (PageTimingReport) isLoading.getValue();
                            report.getClass();
                            ReaderComposeUtils.SummaryPage(report, composer, 0);
                            composer.endReplaceGroup();
                        }
                    }
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
