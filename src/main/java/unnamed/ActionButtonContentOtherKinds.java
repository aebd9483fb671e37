package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/*
 * Kinds 10 and 11 of ActionButtonContent (a section header in a lazy list and a lazy grid), moved
 * here unchanged while HeaderComposables.SectionHeader has no body (an app composable with no file),
 * so that ActionButtonContent compiles with its other kinds. They go back when it has one.
 */
final class ActionButtonContentOtherKinds {
    public final byte kind;

    ActionButtonContentOtherKinds(byte kind) {
        this.kind = kind;
    }

    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 10:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same body as case 11. That case accepts an ItemScope receiver instead.
                        HeaderComposables.SectionHeader(0, composer);
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    LazyGridItemScope scope = (LazyGridItemScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    scope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        HeaderComposables.SectionHeader(0, composer);
                    }
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException("ActionButtonContentOtherKinds kind " + this.kind);
        }
    }
}
