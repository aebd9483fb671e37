/*
 * Node that resolves a rectangle into its parent's coordinate space on request. markDirty, called
 * with placement info, sets a flag. execute opens a coroutine scope that runs ResolveCoroutine
 * with a BoundsResolver built over the same coordinates and rect provider. access$resolveOrNull
 * does the actual computation and yields null until the node is both attached and marked.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ScopedResolver extends BaseEventHandler implements ResolverSource, PlacementAware, KeyedNode {
    public static final Base64Codec DESCRIPTOR = new Base64Codec((byte) 5);
    public ScopeHandler handler;
    public boolean dirty;

    public static final Rect2 access$resolveOrNull(ScopedResolver scopedResolver, Coordinates coordinates, NoArgAction rectProvider) {
        // Until the node is attached and markDirty has run, every request produces null.
        if (!scopedResolver.attached || !scopedResolver.dirty) {
            return null;
        }
        Coordinates parent = ComposeUtils2.parentOf(scopedResolver);
        // If the target coordinates' node is detached, they are treated as absent and the rect
        // provider is not invoked.
        Coordinates coordinates2 = coordinates.getNode().attached ? coordinates : null;
        if (coordinates2 != null) {
            Rect2 rect2 = (Rect2) rectProvider.invoke();
            if (rect2 != null) {
                // The provider's rect is passed to deflate along with the offset of the target's
                // bounds measured in the parent.
                return rect2.deflate(parent.boundsOf(coordinates2, false).getOffset());
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean shouldInvalidate() {
        return false;
    }

    @Override
    public final Object execute(Coordinates coordinates, NoArgAction rectProvider, Continuation continuation) {
        BoundsResolver boundsResolver = new BoundsResolver(this, coordinates, rectProvider, (byte) 1);
        Object coroutineScope = ScopeBuilders.coroutineScope(new ResolveCoroutine(this, coordinates, rectProvider, boundsResolver, null), continuation);
        // The coroutine suspension marker is passed through unchanged so the caller suspends; any
        // other result is reported as Unit.
        return coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? coroutineScope : Unit.INSTANCE;
    }

    @Override
    public final void markDirty(PlacementInfo info) {
        this.dirty = true;
    }

    @Override
    public final Object getDescriptor() {
        return DESCRIPTOR;
    }
}
