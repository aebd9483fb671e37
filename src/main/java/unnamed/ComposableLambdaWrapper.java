/*
 * Wraps a composable function object and forwards calls of each supported arity to it inside a
 * replace group keyed by groupKey. Every entry point follows the same order. It starts the group
 * and records the current recompose scope through trackComposer. It then folds this wrapper's own
 * changed state into the caller's changed bits, checks the delegate's arity and calls it. Finally,
 * if the composer returns a scope update, it stores a callback that captures the same arguments so
 * the call can be replayed. The generic invoke overloads only unbox the Composer and the int
 * changed flags.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import java.io.Serializable;
import java.util.ArrayList;

public final class ComposableLambdaWrapper implements Function2, Function3, FourArgFunction, PanelSettledListener, ValueUpdater, Function5, ActionBase {
    /**
     * The scope most recently recorded by trackComposer; another live scope with a different key
     * goes into pendingScopes instead of replacing it.
     */
    public ScopeUpdate trackedState;
    public Object delegate;
    /**
     * When false, trackComposer records nothing and leaves scope flags untouched.
     */
    public final boolean isTracked;
    public ArrayList pendingScopes;
    public final int groupKey;

    public ComposableLambdaWrapper(boolean isTracked, int groupKey, Object delegate) {
        this.groupKey = groupKey;
        this.isTracked = isTracked;
        this.delegate = delegate;
    }

    /**
     * Interface form with a boxed changed value: p4 must be a Composer and serializable a Number.
     */
    @Override
    public final Object invokeTriple(Object p1, Object p2, Object p3, Object p4, Serializable serializable) {
        return this.composeTriple(p1, p2, p3, (Composer) p4, ((Number) serializable).intValue());
    }

    @Override
    public final Object invokeQuint(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Serializable serializable) {
        return this.composeQuint(p1, p2, p3, p4, p5, (Composer) p6, ((Number) serializable).intValue());
    }

    @Override
    public final Object invokeQuad(Object p1, Object p2, Object p3, Object p4, Object p5, Serializable serializable) {
        return this.composeQuad(p1, p2, p3, p4, (Composer) p5, ((Number) serializable).intValue());
    }

    /**
     * One-argument call; checkArity gets 3 because the delegate also takes the Composer and the
     * changed bits.
     */
    public final Object invokeSingle(Object p1, Composer composer, int changed) {
        composer.startReplaceGroup(this.groupKey);
        this.trackComposer(composer);
        // Whether the composer sees this wrapper as changed selects which encoded pattern is ORed
        // into the caller's flags; encodeChanged also receives the count of user arguments, here
        // 1.
        int selfChanged = composer.changed(this) ? ComposableLambdas.encodeChanged(2, 1) : ComposableLambdas.encodeChanged(1, 1);
        int updatedChanged = selfChanged | changed;
        Object delegate = this.delegate;
        ComposableLambdas.checkArity(3, delegate);
        Object result = ((Function3) delegate).invoke(p1, composer, updatedChanged);
        ScopeUpdate scope = composer.getScopeUpdate();
        if (scope != null) {
            // The callback keeps the caller's original changed value, not updatedChanged, so a
            // replay starts from the same input flags.
            scope.callback = new SwitchLambda(this, p1, changed, (byte) 2);
        }
        return result;
    }

    public final Object invokeDouble(Object p1, Object p2, Composer composer, int changed) {
        composer.startReplaceGroup(this.groupKey);
        this.trackComposer(composer);
        int selfChanged = composer.changed(this) ? ComposableLambdas.encodeChanged(2, 2) : ComposableLambdas.encodeChanged(1, 2);
        int updatedChanged = selfChanged | changed;
        Object delegate = this.delegate;
        ComposableLambdas.checkArity(4, delegate);
        Object result = ((FourArgFunction) delegate).invoke(p1, p2, composer, updatedChanged);
        ScopeUpdate scope = composer.getScopeUpdate();
        if (scope != null) {
            scope.callback = new TaggedLambda(this, p1, p2, changed);
        }
        return result;
    }

    public final Object composeTriple(Object p1, Object p2, Object p3, Composer composer, int changed) {
        composer.startReplaceGroup(this.groupKey);
        this.trackComposer(composer);
        int selfChanged = composer.changed(this) ? ComposableLambdas.encodeChanged(2, 3) : ComposableLambdas.encodeChanged(1, 3);
        int updatedChanged = selfChanged | changed;
        Object delegate = this.delegate;
        ComposableLambdas.checkArity(5, delegate);
        Object result = ((PanelSettledListener) delegate).invokeTriple(p1, p2, p3, composer, updatedChanged);
        ScopeUpdate scope = composer.getScopeUpdate();
        if (scope != null) {
            scope.callback = new TriLambda(this, p1, p2, p3, changed);
        }
        return result;
    }

    public final Object composeQuad(Object p1, Object p2, Object p3, Object p4, Composer composer, int changed) {
        composer.startReplaceGroup(this.groupKey);
        this.trackComposer(composer);
        int selfChanged = composer.changed(this) ? ComposableLambdas.encodeChanged(2, 4) : ComposableLambdas.encodeChanged(1, 4);
        int updatedChanged = selfChanged | changed;
        Object delegate = this.delegate;
        ComposableLambdas.checkArity(6, delegate);
        Object result = ((ValueUpdater) delegate).invokeQuad(p1, p2, p3, p4, composer, updatedChanged);
        ScopeUpdate scope = composer.getScopeUpdate();
        if (scope != null) {
            scope.callback = new QuadLambda(this, p1, p2, p3, p4, changed);
        }
        return result;
    }

    public final Object composeQuint(Object p1, Object p2, Object p3, Object p4, Object p5, Composer composer, int changed) {
        composer.startReplaceGroup(this.groupKey);
        this.trackComposer(composer);
        int selfChanged = composer.changed(this) ? ComposableLambdas.encodeChanged(2, 5) : ComposableLambdas.encodeChanged(1, 5);
        // Operands are swapped compared with the other methods, but OR gives the same result.
        int updatedChanged = changed | selfChanged;
        Object delegate = this.delegate;
        ComposableLambdas.checkArity(7, delegate);
        Object result = ((ActionBase) delegate).invokeQuint(p1, p2, p3, p4, p5, composer, updatedChanged);
        ScopeUpdate scope = composer.getScopeUpdate();
        if (scope != null) {
            scope.callback = new ComposeLambdaWrapper(this, p1, p2, p3, p4, p5, changed);
        }
        return result;
    }

    /**
     * Runs only when isTracked is set and the composer has a current scope, which gets bit 1 set
     * in its flags.
     */
    public final void trackComposer(Composer composer) {
        if (!this.isTracked) {
            return;
        }
        ScopeUpdate currentScope = composer.getCurrentScope();
        if (currentScope == null) {
            return;
        }
        currentScope.flags |= 1;
        ScopeUpdate tracked = this.trackedState;
        // A second live scope that differs in identity and key is kept in pendingScopes; in every
        // other case the current scope simply becomes trackedState.
        if (tracked != null && tracked.isActive() && tracked != currentScope && !SharedUtils.objectsEqualNullSafe(tracked.key, currentScope.key)) {
            ArrayList pending = this.pendingScopes;
            // The list is created on first need and takes the scope directly, with no scan.
            if (pending == null) {
                pending = new ArrayList();
                this.pendingScopes = pending;
                pending.add(currentScope);
                return;
            }
            int size = pending.size();
            for (int i = 0; i < size; i++) {
                ScopeUpdate other = (ScopeUpdate) pending.get(i);
                // Reuse a slot whose scope is gone or matches the current one
                if (other == null || !other.isActive() || other == currentScope || SharedUtils.objectsEqualNullSafe(other.key, currentScope.key)) {
                    pending.set(i, currentScope);
                    return;
                }
            }
            // No slot could be reused, so the list grows by one.
            pending.add(currentScope);
            return;
        }
        this.trackedState = currentScope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        composer.startReplaceGroup(this.groupKey);
        this.trackComposer(composer);
        int selfChanged = composer.changed(this) ? ComposableLambdas.encodeChanged(2, 0) : ComposableLambdas.encodeChanged(1, 0);
        changed |= selfChanged;
        Object delegate = this.delegate;
        ComposableLambdas.checkArity(2, delegate);
        // With no user arguments, checkArity is given 2 for the Composer and the changed bits
        // alone.
        Object result = ((Function2) delegate).invoke(composer, changed);
        ScopeUpdate scope = composer.getScopeUpdate();
        // No arguments need capturing, so the wrapper itself becomes the replay callback,
        // re-entered later through this same two-argument invoke.
        if (scope != null) {
            ComposableLambdas.checkArity(2, this);
            scope.callback = this;
        }
        return result;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments arrive as (p1, composer, changed): the Composer is in the second slot and
        // changed must be a Number.
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        return this.invokeSingle(p1, composer, changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Composer composer = (Composer) p3;
        int changed = ((Number) p4).intValue();
        return this.invokeDouble(p1, p2, composer, changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        Composer composer = (Composer) p4;
        int changed = ((Number) p5).intValue();
        return this.composeTriple(p1, p2, p3, composer, changed);
    }
}
