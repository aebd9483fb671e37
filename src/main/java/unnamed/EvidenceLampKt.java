/*
 * NightLampCard draws a lamp over the board that can be dragged, lights a cone of glow, and is
 * switched by tapping. Its state is held in remembered slots: the light flag, the lamp position,
 * the measured board size and a frame-time value. Those slots are shared by LampGestureHandler,
 * LampLayoutCallback, LampToggleEffect, EvidenceCameraBrush and ItemTransformer. It emits an outer
 * box, which carries the gestures and layout callback and, while lit, the glow layer. Inside it
 * sits a lamp box sized 150 × 72.5 that shows the lamp image. When the light state changes,
 * NightLampCardRestart composes the whole card again.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import androidx.compose.ui.layout.HorizontalAlignmentLine;

import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.unit.DensityKt;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.EdgeEffect;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.WithAlignmentLineElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.brabenia.reader.trial.R;


import java.io.Closeable;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.shape.RoundedCornerShape;
import okhttp3.Headers;
import org.jsoup.helper.ValidationException;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * The evidence board's camera lamp (lab home view): a draggable lamp over the board whose light is
 * switched by a double tap. The shrunk build had merged it into ComposeHelpersKt.
 */
public abstract class EvidenceLampKt {
    /**
     * Draggable lamp overlay. The light state is read from the preference "evidence_camera_light",
     * defaulting to on.
     */
    public static final void NightLampCard(Modifier modifier, Composer composer, int changed) {
        // Structural equality means writing an equal value (say, lightOn set to true while already
        // true) does not invalidate readers. Every state created below uses this policy.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        composer.startRestartGroup(-121968195);
        Modifier resultModifier;
        // changed | 6 always sets bit 1, so the mask yields 2 only when bit 0 of changed is clear.
        // With changed = 0, 6 & 3 = 2 and the body may be skipped; with changed = 1, 7 & 3 = 3 and
        // it always runs.
        if (((changed | 6) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        } else {
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // changed(context) is called on every pass, before the slot read, so the slot sequence
            // stays the same from one composition to the next.
            boolean contextChanged = composer.changed(context);
            // Each rememberedValue/updateRememberedValue pair below reads the next slot in order.
            // Adding, removing or reordering any of them shifts every later slot and breaks the
            // casts.
            Object settingsSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // AppSettings is recreated when the context changes, and otherwise taken from the slot
            // after the first pass.
            if (contextChanged || settingsSlot == empty) {
                settingsSlot = new AppSettings(context);
                composer.updateRememberedValue(settingsSlot);
            }
            AppSettings settings = (AppSettings) settingsSlot;
            Object lightSlot = composer.rememberedValue();
            if (lightSlot == empty) {
                // The preference is read only when the slot is first filled. Later changes to the
                // preference do not reach this state without leaving the composition.
                lightSlot = r82.B(settings.prefs.getBoolean("evidence_camera_light", true), policy);
                composer.updateRememberedValue(lightSlot);
            }
            MutableState lightOn = (MutableState) lightSlot;
            // The target is 1 when the light is on and 0 when it is off. The animated value
            // decides below whether the glow group exists, and it is handed to the brush.
            State lightAlpha = ad.b(((Boolean) lightOn.getValue()).booleanValue() ? 1.0F : 0.0F, hv.Z(420, 0, null, 6),
                    "evidenceCameraLight", composer, 3120, 20);
            Object positionSlot = composer.rememberedValue();
            if (positionSlot == empty) {
                positionSlot = r82.B(new k03(9205357640488583168L), policy);
                composer.updateRememberedValue(positionSlot);
            }
            MutableState lampPosition = (MutableState) positionSlot;
            Object sizeSlot = composer.rememberedValue();
            if (sizeSlot == empty) {
                // Board size starts at zero and is overwritten by LampLayoutCallback on the first
                // measure. The gesture clamp and the brush both read this state.
                sizeSlot = r82.B(new pl4(0L), policy);
                composer.updateRememberedValue(sizeSlot);
            }
            MutableState containerSize = (MutableState) sizeSlot;
            Density density = (Density) composer.consume(fk0.f);
            // Example: at density 2.0 the lamp is 300 px wide, and the next line gives 300 ×
            // 0.48333332 ≈ 145 px high.
            float lampWidth = Densities.toPx(density, 150.0F);
            // 0.48333332 is 72.5 / 150, the same ratio as the lamp box below (150 × 72.5), so the
            // pixel size used for dragging and glow matches the drawn lamp. Keep the two in step.
            float lampHeight = lampWidth * 0.48333332F;
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                int stateMarker = y3.b;
                // This long state is handed to LampToggleEffect as its frame-time target and to
                // EvidenceCameraBrush, so each animation frame written by the effect reaches the
                // glow drawing.
                toggleSlot = new mf3(0L);
                composer.updateRememberedValue(toggleSlot);
            }
            mf3 toggleState = (mf3) toggleSlot;
            Boolean lightValue = (Boolean) lightOn.getValue();
            Object effectSlot = composer.rememberedValue();
            if (effectSlot == empty) {
                // The effect is created once. Its loop reads lightOn itself and stops as soon as
                // the flag is no longer true, so it need not be rebuilt when the light changes.
                LampToggleEffect effect = new LampToggleEffect(lightOn, toggleState, null, (byte) 18, false);
                composer.updateRememberedValue(effect);
                effectSlot = effect;
            }
            h8.s(composer, (Function2) effectSlot, lightValue);
            androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.d.c;
            Float widthKey = lampWidth;
            Float heightKey = lampHeight;
            // The non-short-circuit | makes every changed() call run on every pass. With ||, a
            // true first result would skip the later calls and leave their slots unrecorded.
            boolean gestureChanged = composer.changed(density) | composer.changed(lampWidth) | composer.changed(lampHeight) | composer.changedInstance(settings);
            Object gestureSlot = composer.rememberedValue();
            State lightState;
            MutableState sizeState;
            // The gesture handler is rebuilt when density, lamp size or settings change, since it
            // captures all of them.
            if (!gestureChanged && gestureSlot != empty) {
                lightState = lightOn;
                sizeState = containerSize;
            } else {
                gestureSlot = new LampGestureHandler(settings, density, lampWidth, lampHeight, lampPosition, containerSize, lightOn, null);
                lightState = lightOn;
                sizeState = containerSize;
                composer.updateRememberedValue(gestureSlot);
            }
            // The pointer-input coroutine restarts when either lamp dimension changes. A drag only
            // starts if the finger lands within half the lamp's width and height of its position.
            Modifier withGestures = SuspendingPointerInputFilterKt.pointerInput(fillMaxSize, widthKey, heightKey, (Function2) gestureSlot);
            boolean layoutChanged = composer.changed(lampWidth) | composer.changed(lampHeight) | composer.changedInstance(settings);
            Object layoutSlot = composer.rememberedValue();
            if (layoutChanged || layoutSlot == empty) {
                // LampLayoutCallback stores the measured size and clamps the position into it. On
                // a 1080 × 1920 board with a 300 × 145 lamp, the first placement is (1080 − 270,
                // 1920 − 232) = (810, 1688) before clamping.
                layoutSlot = new LampLayoutCallback(settings, sizeState, lampPosition, lampWidth, lampHeight);
                composer.updateRememberedValue(layoutSlot);
            }
            Modifier measured = androidx.compose.ui.layout.a.e(withGestures, (Function1) layoutSlot);
            kq topStart = d71.b;
            vp2 boxPolicy = f00.d(topStart, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, measured);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = mj0.b;
            // The outer box node is reused when present and created only while inserting. Its
            // endNode is the second of the two calls at the end, so the lamp node is emitted as
            // its child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = mj0.f;
            a82.S(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = mj0.e;
            a82.S(composer, setLocalMap, localMap);
            Function2 setKeyHash = mj0.g;
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a node update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                a40.w(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = mj0.d;
            a82.S(composer, setModifier, materialized);
            // The glow layer is composed only while the animated alpha is above 0.01. Once the
            // light has faded out, nothing is drawn for it.
            if (((Number) lightAlpha.getValue()).floatValue() > 0.01F) {
                // The lit and unlit branches use separate replace groups with different keys, so
                // the glow's remembered slots are discarded rather than reused when the light
                // fades out.
                composer.startReplaceGroup(-974870612);
                Object layerSlot = composer.rememberedValue();
                if (layerSlot == empty) {
                    // GraphicsLayerBlock sets offscreen compositing and throws for any kind other
                    // than 20, so the byte passed here must stay 20.
                    layerSlot = new GraphicsLayerBlock((byte) 20);
                    composer.updateRememberedValue(layerSlot);
                }
                Modifier layered = androidx.compose.ui.graphics.a.a(fillMaxSize, (Function1) layerSlot);
                // Comparing lightAlpha checks the State object, not its animated value, so the
                // brush is rebuilt only for a new state instance or a new lamp size.
                boolean drawChanged = composer.changed(lampWidth) | composer.changed(lampHeight) | composer.changed(lightAlpha);
                Object drawSlot = composer.rememberedValue();
                if (drawChanged || drawSlot == empty) {
                    drawSlot = new EvidenceCameraBrush(lampWidth, lampHeight, lampPosition, sizeState, toggleState, lightAlpha);
                    composer.updateRememberedValue(drawSlot);
                }
                go2.a(layered, (Function1) drawSlot, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-973610741);
                composer.endReplaceGroup();
            }
            resultModifier = st2.a;
            // The lamp is laid out at 150 × 72.5; lampWidth and lampHeight above are derived from
            // the same numbers.
            Modifier lampSize = androidx.compose.foundation.layout.d.o(resultModifier, 150.0F, 72.5F);
            boolean transformChanged = composer.changed(lampWidth) | composer.changed(lampHeight);
            Object transformSlot = composer.rememberedValue();
            if (transformChanged || transformSlot == empty) {
                // ItemTransformer gets the lamp size, the live position and the board size, and
                // applies them in a graphics layer on the 150 × 72.5 box, so drags move the drawn
                // lamp without recomposing.
                transformSlot = new ItemTransformer(lampWidth, lampHeight, lampPosition, sizeState);
                composer.updateRememberedValue(transformSlot);
            }
            Modifier lampModifier = androidx.compose.ui.graphics.a.a(lampSize, (Function1) transformSlot);
            vp2 lampPolicy = f00.d(topStart, false);
            int lampKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap lampLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier lampMaterialized = ComposedModifierKt.materializeModifier(composer, lampModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            a82.S(composer, setMeasurePolicy, lampPolicy);
            a82.S(composer, setLocalMap, lampLocalMap);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), lampKeyHash)) {
                a40.w(lampKeyHash, composer, lampKeyHash, setKeyHash);
            }
            a82.S(composer, setModifier, lampMaterialized);
            // The content description is picked from the light flag at composition time. Since
            // this reads lightOn, a double tap recomposes the card and the description updates.
            androidx.compose.foundation.ImageKt.Image(p82.v(R.drawable.night_lamp_spot, composer),
                    ((Boolean) lightState.getValue()).booleanValue()
                    ? "\u8c03\u67e5\u677f\u76f8\u673a\uff0c\u53cc\u51fb\u5173\u706f"
                    : "\u8c03\u67e5\u677f\u76f8\u673a\uff0c\u53cc\u51fb\u5f00\u706f", fillMaxSize, null, null, 0.0F, null, composer,
                    384, 120);
            // The first endNode closes the lamp box and the second closes the outer box, matching
            // the two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        }
        // endRestartGroup returns null when the body read no state, and then no restart lambda is
        // registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NightLampCardRestart(resultModifier, changed, (byte) 0));
        }
    }

    /**
     * Restart lambda of ComposeHelpersKt.NightLampCard: composes it again with the captured arguments
     * (changed flags updated as a restart does).
     */
    @SuppressWarnings("rawtypes")
    public static final class NightLampCardRestart implements Function2 {
        public final Modifier modifier;
        public final int changed;
        public final byte kind;

        /**
         * The kind byte is stored but invoke never reads it.
         */
        public NightLampCardRestart(Modifier modifier, int changed, byte kind) {
            this.modifier = modifier;
            this.changed = changed;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // Bit 0 is ORed in before the runtime adjusts the flags, which forces the skip test in
            // NightLampCard to fail so the body runs again.
            int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            EvidenceLampKt.NightLampCard(this.modifier, composer, changedFlags);
            return Unit.INSTANCE;
        }
    }

}
