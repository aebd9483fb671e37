/*
 * Composable body of a selectable surface. It builds a modifier chain of minimum interactive size,
 * surface styling with a minimum touch height in pixels, and selectable behaviour with a ripple
 * and onClick. It then emits one box-layout node carrying that modifier and renders the content
 * lambda inside it. The steps must run in this order: start the node, create or reuse it, apply
 * the setters, invoke the content, then end the node.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import androidx.compose.material3.MinimumInteractiveModifier;

public final class SelectableChipContent extends Lambda implements Function2 {
    public final Combinable baseModifier;
    public final LayoutFactory2 colors;
    public final long size;
    public final float paddingDp;
    public final BorderStroke shape;
    public final boolean selected;
    public final PageEventBus interactionSource;
    public final boolean enabled;
    public final NoArgAction onClick;
    public final float minTouchHeight;
    public final ComposableLambdaWrapper content;

    public SelectableChipContent(Combinable modifier, LayoutFactory2 colors, long size, float paddingDp, BorderStroke shape, boolean selected, PageEventBus interactionSource, boolean enabled, NoArgAction onClick, float minTouchHeight, ComposableLambdaWrapper content) {
        super(2);
        this.baseModifier = modifier;
        this.colors = colors;
        this.size = size;
        this.paddingDp = paddingDp;
        this.shape = shape;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.minTouchHeight = minTouchHeight;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // A changed value of 2 in the low two bits means nothing changed, so the whole body is
        // skipped if the composer allows skipping.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ValueFactory colors = ValueFactoryHolder.instance;
            MinimumInteractiveModifier minimumInteractiveModifier = MinimumInteractiveModifier.INSTANCE;
            Combinable wrapperModifier = this.baseModifier.then(minimumInteractiveModifier);
            // The surface color comes from surfaceColorAtElevation, fed the size and paddingDp
            // fields.
            long resolvedBg = SurfaceHelpers.surfaceColorAtElevation(this.size, this.paddingDp, composer);
            final Object obj = composer.consume(CompositionLocals.localDensity);
            final float minTouchHeight = this.minTouchHeight;
            // minTouchHeight is converted with the density read from the localDensity composition
            // local.
            float minTouchHeightPx = ((DensityScope) obj).dpToPx(minTouchHeight);
            Combinable modifier = SurfaceHelpers.surfaceModifier(wrapperModifier, this.colors, resolvedBg, this.shape, minTouchHeightPx);
            RippleIndication ripple = RippleFactory.rememberRipple(false, 0.0f, 0L, composer, 0, 7);
            boolean rippleEnabled = this.enabled;
            NoArgAction onClick = this.onClick;
            // Makes the surface selectable with the selected state, the interaction source, the
            // ripple, the enabled flag and onClick.
            Combinable clickable = androidx.compose.foundation.selection.b.a(modifier, this.selected, this.interactionSource, ripple, rippleEnabled, null, onClick);
            // The box measure policy uses the topStart alignment constant.
            MeasureRule measure = BoxLayouts.boxMeasurePolicy(BangumiSubjectApi.topStart, true);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap localMap = composer.getCurrentLocalMap();
            // The clickable modifier is passed through materializeModifier with this composer
            // before it is set on the node.
            Combinable modifier2 = FutureFactory.materializeModifier(composer, clickable);
            NodeConstructor factory = ComposeNode.nodeFactory;
            composer.startReusableNode();
            // A new node is created only while inserting; otherwise the existing node at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNode.setMeasurePolicy, measure);
            NodeUpdater.set(composer, ComposeNode.setLocalMap, localMap);

            final ComposeKey composeKey = ComposeNode.setCompositeKeyHash;
            // The composite key hash is written only when inserting or when the remembered value
            // differs from the current hash.
            if (composer.inserting || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
                Lerp.applyCompositeKeyHash(keyHash, composer, keyHash, composeKey);
            }
            NodeUpdater.set(composer, ComposeNode.setModifier, modifier2);

            Integer changedFlags = 0;
            // The content runs after the node's setters, with changed flags 0, so whatever it
            // emits becomes children of this node.
            this.content.invoke(composer, changedFlags);
            // end(true) closes the node group opened by startReusableNode, so the two must stay
            // paired.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }

}
