/*
 * Content lambda for a clickable surface. It combines the stored modifier, shape, color,
 * elevations, border and click settings into one modifier chain. It then emits a layout node with
 * a top-start box measure policy, and that node hosts the stored content. The node is created on
 * first insertion and reused afterwards. Its measure policy, composition locals, key hash and
 * modifier are written before the content composes inside it.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.material3.MinimumInteractiveModifier;

public final class SurfaceContent extends AbstractLambda implements Function2 {
    public final Combinable modifier;
    public final LayoutFactory2 shape;
    public final long color;
    public final float tonalElevation;
    public final BorderStroke border;
    public final PageEventBus interactionSource;
    public final boolean enabled;
    public final NoArgAction onClick;
    public final float shadowElevation;
    public final ComposableLambdaWrapper content;

    public SurfaceContent(Combinable modifier, LayoutFactory2 shape, long color, float tonalElevation, BorderStroke border,
            PageEventBus interactionSource, boolean enabled, NoArgAction onClick, float shadowElevation,
            ComposableLambdaWrapper content) {
        super(2);
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.shadowElevation = shadowElevation;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips when the low two bits equal 2 and the composer is skipping. Flags 2 can skip; 0, 1
        // and 3 always run the body.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidableLocal enforcement = InteractiveDefaults.LOCAL_ENFORCEMENT;
            MinimumInteractiveModifier minimumInteractiveModifier = MinimumInteractiveModifier.a;
            // The stored modifier comes first, followed by MinimumInteractiveModifier.a.
            Combinable sizedModifier = this.modifier.then(minimumInteractiveModifier);
            // The surface color is derived from the base color and the tonal elevation.
            long surfaceColor = SurfaceDefaults.surfaceColor(color, tonalElevation, composer);
            Object density = composer.consume(CompositionLocals.LOCAL_DENSITY);
            float shadowElevation = this.shadowElevation;
            // Shadow elevation is converted to pixels using the current density before it reaches
            // surfaceModifier.
            float shadowPx = ((Density) density).toPx(shadowElevation);
            Combinable surfaceModifier = SurfaceDefaults.surfaceModifier(sizedModifier, this.shape, surfaceColor, border,
                    shadowPx);
            Indication indication = RippleFactory.ripple(false, 0.0F, 0L, composer, 0, 7);
            NoArgAction onClick = this.onClick;
            // Passes the surface modifier through androidx.compose.foundation.a.e together with
            // the interaction source, ripple indication, enabled flag and onClick.
            Combinable clickableModifier = androidx.compose.foundation.a.e(surfaceModifier, this.interactionSource,
                    indication, enabled, null, onClick, 24);
            MeasurePolicy measurePolicy = BoxKit.boxMeasurePolicy(Alignments.TOP_START, true);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentLocalMap();
            Combinable materialized = ModifierMaterializer.materialize(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = NodeSetters.CONSTRUCTOR;
            composer.startNode();
            // inserting means this position is being composed for the first time, so a node is
            // built; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(composer, NodeSetters.SET_LOCALS, localMap);
            KeyHashSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
            // The key hash is written only on insertion or when the remembered value differs,
            // which avoids a redundant update when it is unchanged.
            if (composer.inserting || !ValueUtils.areEqual(composer.rememberedValue(), keyHash)) {
                ComposeNodeHelper.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            Updater.set(composer, NodeSetters.SET_MODIFIER, materialized);
            Integer noChanges = 0;
            // The content composes inside the node with flags 0, before endGroup(true) closes the
            // group opened for the node.
            content.invoke(composer, noChanges);
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
