/*
 * A two-argument composable body that lays out a sheet inside a box. It opens one layout node,
 * creating it on first composition and reusing it later, and sets the node's measure policy,
 * density, composite key and modifier. It then emits the sheet's content and body from the
 * captured values and closes the node. The fields are captured once in the constructor and read on
 * every invocation. The sheet's visibility is read again from the sheet state on each call.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableContent2 extends Lambda implements Function2 {
    public final long color;
    public final NoArgAction contentProvider;
    public final SheetState visibilityState;
    public final AnimatableValueState alignment;
    public final CoroutineScope scope;
    public final Function1 visibilityListener;
    public final Combinable modifier;
    public final float spacing;
    public final LayoutFactory2 shape;
    public final long backgroundColor;
    public final long contentColor;
    public final Function2 headerContent;
    public final Function2 footerContent;
    public final ComposableLambdaWrapper config;

    public ComposableContent2(final long color, final NoArgAction contentProvider, final SheetState visibilityState, final AnimatableValueState alignment, final CoroutineScope scope, final Function1 visibilityListener, final Combinable modifier, final float spacing, final LayoutFactory2 shape, final long backgroundColor, final long contentColor, final Function2 headerContent, final Function2 footerContent, final ComposableLambdaWrapper config) {
        // The arity passed here is 2, which matches invoke taking the composer and the change
        // flags.
        super(2);
        this.color = color;
        this.contentProvider = contentProvider;
        this.visibilityState = visibilityState;
        this.alignment = alignment;
        this.scope = scope;
        this.visibilityListener = visibilityListener;
        this.modifier = modifier;
        this.spacing = spacing;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.config = config;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // The low two bits of the change flags equal 2 when nothing changed. If the composer also
        // allows skipping, the group is skipped and nothing is emitted again. Example: flags 6
        // (binary 110) give 6 & 3 = 2, so the group can skip.
        if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The box modifier is built before the node starts so that it can be materialized
            // against the current composer below.
            final Combinable boxModifier = ModifierFactory.createModifier(FutureFactory.wrap(androidx.compose.foundation.layout.d.c, new SizeModifierLambda(3, (byte) 8)), false, FloatType.Default);
            final MeasurePolicy rememberBoxMeasurePolicy = MeasurePolicies.createMeasurePolicy(BangumiSubjectApi.topStart, false);
            // The current group value is captured here and used as the composite key in the key
            // check further down.
            final int getCurrentCompositeKeyHash = composer.currentGroup;
            final Density currentDensity = composer.currentDensity();
            final Combinable materialize = FutureFactory.materialize(composer, boxModifier);
            ComposeNode.Defaults.getClass();
            final NodeFactory nodeFactory = ComposeNodeCompanion.CONSTRUCTOR;
            // startNode must come before createNode or useNode. Inserting is true on first
            // composition, which builds a new node; otherwise the existing node is reused.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeNodeCompanion.SET_MEASURE_POLICY, rememberBoxMeasurePolicy);
            NodeUpdater.set(composer, ComposeNodeCompanion.SET_DENSITY, currentDensity);
            final ComposeKey keySetter = ComposeNodeCompanion.KEY;
            // The key is written only when inserting or when the stored slot differs, so an
            // unchanged key costs no update on recomposition.
            if (composer.inserting || !SharedUtils.objectsEqualNullSafe(composer.nextSlot(), getCurrentCompositeKeyHash)) {
                Lerp.updateGroupKey(getCurrentCompositeKeyHash, composer, getCurrentCompositeKeyHash, keySetter);
            }
            NodeUpdater.set(composer, ComposeNodeCompanion.SET_MODIFIER, materialize);
            // The third argument is true unless the sheet's current anchored value is Hidden.
            RowColumnNode.SheetContent(this.color, this.contentProvider, ((SheetValue) this.visibilityState.anchoredDraggableState.stateFlow.getValue() != SheetValue.Hidden), composer, 0);
            RowColumnNode.SheetBody(this.alignment, this.scope, this.contentProvider, this.visibilityListener, this.modifier, this.visibilityState, this.spacing, this.shape, this.backgroundColor, this.contentColor, 0.0f, this.headerContent, this.footerContent, this.config, composer, 70);
            // Closes the node group opened by startNode; the two must pair or the composer's group
            // stack is left unbalanced.
            composer.endGroup(true);
        }
        return Unit.INSTANCE;
    }
}
