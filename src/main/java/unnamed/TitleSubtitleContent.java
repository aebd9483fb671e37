/*
 * Kind 0 draws a full-width Surface with a RoundedCornerShape from d84.a(20.0f) and a
 * BorderStroke. Its content is a nested instance of this class with kind 1 that copies the same
 * two strings. Kind 1 emits one layout node holding the title text and, below it, the subtitle.
 * Both kinds skip their work when the composer reports no change.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

// Card showing a title with a subtitle below it.
public final class TitleSubtitleContent implements Function2 {

    public final String title;
    public final String subtitle;
    // 0: outer surface; any other value: the column inside it.
    public final byte kind;

    public TitleSubtitleContent(String title, String subtitle, byte kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        byte k = kind;
        if (k == 0) {
            Composer composer = (Composer) p1;
            // When the low two bits equal 2 and the composer is skipping, the Surface from the
            // previous pass is kept.
            if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                RoundedCornerShape shape = d84.a(20.0f);
                long contentColor = ((xf0) composer.consume(yf0.a)).n;
                androidx.compose.foundation.BorderStroke borderStroke = pk.m(1.0f, pf0.b);
                // The content is a new kind-1 instance wrapped by composableLambda under a fixed
                // key.
                SurfaceKt.Surface(androidx.compose.foundation.layout.d.f(st2.a, 1.0f),
                        shape, contentColor, 0L, 0.0f, 0.0f, borderStroke,
                        ComposableLambdaKt.composableLambda(composer, -819497232, true, new TitleSubtitleContent(this.title, this.subtitle, (byte) 1)),
                        composer, 14155782, 56);
            }
            return Unit.INSTANCE;
        }
        Composer composer = (Composer) p1;
        if ((((Integer) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            st2 outerMod = st2.a;

            Modifier innerMod = androidx.compose.foundation.layout.d.f(outerMod, 1.0f);
            // The chain is applied in order: full width first, then d.j with 480, then e6.N with
            // e6.I(composer), then a.l with 20 and 16; reordering the calls changes the result.
            innerMod = androidx.compose.foundation.layout.d.j(innerMod, 0.0f, 480.0f, 1);
            innerMod = e6.N(innerMod, e6.I(composer));
            innerMod = androidx.compose.foundation.layout.a.l(innerMod, 20.0f, 16.0f);

            ug0 measurePolicy = tg0.a(ho2.d_2, d71.n, composer, 0);

            int key1 = composer.getCompoundKeyHash();

            CompositionLocalMap localDensity = composer.getCurrentCompositionLocalMap();

            Modifier folded = ComposedModifierKt.materializeModifier(composer, innerMod);

            ComposeUiNode.Companion.getClass();
            Function0 applier = mj0.b;

            // Create the layout node when inserting, otherwise reuse the existing one.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(applier);
            } else {
                composer.useNode();
            }

            a82.S(composer, mj0.f, measurePolicy);
            a82.S(composer, mj0.e, localDensity);
            Function2 groupSetter = mj0.g;
            // The compound key is written only on insertion or when it has changed since the last
            // pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), key1)) {
                a40.w(key1, composer, key1, groupSetter);
            }
            a82.S(composer, mj0.d, folded);

            CompositionLocal typographyKey = ld5.a;
            // Title and subtitle read different entries of the same typography and colour locals:
            // h and o for the title, k and s for the subtitle.
            TextStyle titleStyle = ((kd5) composer.consume(typographyKey)).h;
            CompositionLocal contentColorKey = yf0.a;
            long titleColor = ((xf0) composer.consume(contentColorKey)).o;
            q25.b(this.title, null, titleColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            TextStyle subtitleStyle = ((kd5) composer.consume(typographyKey)).k;
            long subtitleColor = ((xf0) composer.consume(contentColorKey)).s;
            // This modifier starts from the bare st2.a, not innerMod, so the subtitle gets only
            // its own offset and none of the container's chain.
            Modifier subtitleModifierChain = androidx.compose.foundation.layout.a.o(outerMod, 0.0f, 10.0f, 0.0f, 0.0f, 13);
            q25.b(this.subtitle, subtitleModifierChain, subtitleColor, 0L, null, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65528);

            // endNode closes the node started above; leaving it out would unbalance the composer's
            // node stack.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
