/*
 * Acts as a Feature for a scope under a parent Composer. Availability, the hidden flag and
 * priority are fixed at construction. Enabled state, owner and the event, enter, exit and release
 * callbacks are forwarded to the parent's parentContext. The scope records the composers bound to
 * it and the tag sets passed to collectTags. Unbinding a composer, or clearing all of them, strips
 * that composer's dependencyKey from every collected set. onStart and onStop raise and lower the
 * parent's composingDepth, so they must be called in pairs.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class DelegatingNodeScope extends Feature {
    public final Composer parentComposer;

    /**
     * Created holding Density.DEFAULT with referential equality; getState returns whatever value
     * it holds at the time of the call.
     */
    public final LicenseStateHolder state;

    /**
     * Bound composers in bind order. A LinkedHashSet ignores a second bind of the same composer.
     */
    public final LinkedHashSet composers;

    /**
     * Created on the first collectTags call and null before that. Because it is a HashSet of sets,
     * two sets with equal contents at insertion time are stored once.
     */
    public HashSet trackedSets;

    public final int priority;

    public final boolean available;

    public final boolean hidden;

    public DelegatingNodeScope(Composer parentComposer, int priority, boolean available, boolean hidden, Base64Codec observers) {
        this.parentComposer = parentComposer;
        this.priority = priority;
        this.available = available;
        this.hidden = hidden;
        this.composers = new LinkedHashSet();
        this.state = AppUtils2.createMutableState(Density.DEFAULT, RemotePdfLoader.REFERENTIAL_EQUALITY);
    }

    /**
     * Undoes the increment made in onStart. An unpaired call leaves the parent's depth off by one.
     */
    @Override
    public final void onStop() {
        Composer composer = this.parentComposer;
        composer.composingDepth--;
    }

    @Override
    public final void collectTags(Set set) {
        HashSet abstractClass = this.trackedSets;
        if (abstractClass == null) {
            HashSet abstractClass2 = new HashSet();
            abstractClass = abstractClass2;
            this.trackedSets = abstractClass2;
        }
        abstractClass.add(set);
    }

    @Override
    public final boolean isAvailable() {
        return this.available;
    }

    @Override
    public final boolean isHidden() {
        return this.hidden;
    }

    @Override
    public final boolean isEnabled() {
        Feature other = this.parentComposer.parentContext;
        return other.isEnabled();
    }

    @Override
    public final Density getState() {
        return (Density) this.state.getValue();
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final CoroutineContext getOwner() {
        Feature other = this.parentComposer.parentContext;
        return other.getOwner();
    }

    @Override
    public final void onBind(Composer composer) {
        this.composers.add(composer);
    }

    @Override
    public final void onStart() {
        Composer composer = this.parentComposer;
        composer.composingDepth++;
    }

    @Override
    public final void onEvent(ComposeCompositionContext compositionContext, ComposeContent content) {
        Feature other = this.parentComposer.parentContext;
        other.onEvent(compositionContext, content);
    }

    /**
     * The parent's own composition is entered before the given context, so the parent context
     * always sees the outer composition first.
     */
    @Override
    public final void onEnter(ComposeCompositionContext compositionContext) {
        Composer composer = this.parentComposer;
        Feature other = composer.parentContext;
        other.onEnter(composer.composition);
        other.onEnter(compositionContext);
    }

    @Override
    public final void onExit(ComposeCompositionContext compositionContext) {
        Feature other = this.parentComposer.parentContext;
        other.onExit(compositionContext);
    }

    @Override
    public final void onRelease(ComposeCompositionContext compositionContext) {
        Feature other = this.parentComposer.parentContext;
        other.onRelease(compositionContext);
    }

    /**
     * The int key is boxed to Integer for Set.remove, so it removes that value rather than a
     * position. A set that lacks the key is left unchanged.
     */
    @Override
    public final void onUnbind(Composer composer) {
        HashSet abstractClass = this.trackedSets;
        if (abstractClass != null) {
            Iterator it = abstractClass.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                Set c = (Set) next;
                int i = composer.dependencyKey;
                c.remove(i);
            }
        }
        LinkedHashSet linkedHashSet = this.composers;
        linkedHashSet.remove(composer);
    }

    /**
     * Does the same cleanup as onUnbind for every bound composer, then empties the set. With no
     * tag sets collected, it only clears the composers. With no composers bound, it does nothing.
     */
    public final void clearComposers() {
        LinkedHashSet linkedHashSet = this.composers;
        if (!linkedHashSet.isEmpty()) {
            HashSet abstractClass = this.trackedSets;
            if (abstractClass != null) {
                Iterator it = linkedHashSet.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    Composer composer = (Composer) next;
                    Iterator it2 = abstractClass.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        Set c = (Set) next2;
                        int i = composer.dependencyKey;
                        c.remove(i);
                    }
                }
            }
            linkedHashSet.clear();
        }
    }
}
