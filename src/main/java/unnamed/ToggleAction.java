/*
 * A no-argument action that writes one fixed outcome into a Compose MutableState, with the outcome
 * picked by kind: cleared to null, set to true or false, replaced with a new LibraryFilter, or
 * handed to ComicScreensKt.setSelectionMode. Because each write goes through snapshot state,
 * composables that read that state are recomposed. Kind 28 alone writes nothing. It instead
 * reports whether the item peeked from the held list is a ReaderRoute, so invoke returns a Boolean
 * there and Unit for every other kind.
 */
package unnamed;

import com.brabenia.reader.app.MainActivity;

import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;

public final class ToggleAction implements NoArgAction {
    /**
     * Chosen once at construction; the switch below maps each value to one fixed effect.
     */
    public final byte kind;
    /**
     * Shared with whatever created this action; its value type must suit the kind, and kind 28
     * needs a List.
     */
    public final MutableState state;

    public ToggleAction(final MutableState state, final byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte switchKind = this.kind;
        MutableState current;
        switch (switchKind) {
            // Kinds 3 through 11 are separate labels with identical effect: the state is cleared
            // to null, whatever it held.
            case 3: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 4: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 5: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 6: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 7: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 8: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 9: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 10: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            case 11: {
                current = this.state;
                current.setValue(null);
                return Unit.INSTANCE;
            }
            // Kind 2 leaves the write to ComicScreensKt.setSelectionMode, passing true, and does
            // not touch the state directly here.
            case 2: {
                final MutableState target = this.state;
                ComicScreensKt.setSelectionMode(target, true);
                return Unit.INSTANCE;
            }
            // Kinds 0 and 1 are the plain on and off writes.
            case 0: {
                final MutableState target = this.state;
                target.setValue(true);
                return Unit.INSTANCE;
            }
            case 1: {
                final MutableState target = this.state;
                target.setValue(false);
                return Unit.INSTANCE;
            }
            // Kinds 12 and 13 call ComicScreensKt.getThemeProviders before setting false.
            case 12: {
                final MutableState target = this.state;
                final FontFamily themeProviders = ComicScreensKt.getThemeProviders();
                target.setValue(false);
                return Unit.INSTANCE;
            }
            case 13: {
                final MutableState target = this.state;
                final FontFamily themeProviders = ComicScreensKt.getThemeProviders();
                target.setValue(false);
                return Unit.INSTANCE;
            }
            // Kinds 14 and 15 set false with no other call.
            case 14: {
                final MutableState target = this.state;
                target.setValue(false);
                return Unit.INSTANCE;
            }
            case 15: {
                final MutableState target = this.state;
                target.setValue(false);
                return Unit.INSTANCE;
            }
            // From kind 16 on, every listed branch and the default read
            // MainActivity.lastOpenedTitle before acting; kind 16 then sets true.
            case 16: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(true);
                return Unit.INSTANCE;
            }
            // Kinds 17 to 19, and later 22 to 26, clear the state to null after the title read.
            case 17: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            case 18: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            case 19: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            // Kinds 20 and 21 set false after the title read.
            case 20: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(false);
                return Unit.INSTANCE;
            }
            case 21: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(false);
                return Unit.INSTANCE;
            }
            case 22: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            case 23: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            case 24: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            case 25: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            case 26: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(null);
                return Unit.INSTANCE;
            }
            // A fresh LibraryFilter is built on each call, so repeated invokes never share one
            // filter instance.
            case 27: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(new LibraryFilter());
                return Unit.INSTANCE;
            }
            // Read-only: the state must hold a List or the cast throws ClassCastException. The
            // Boolean is autoboxed as the return value, so callers expecting Unit must allow for
            // it.
            case 28: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                final boolean b = ListUtils.peekItem((List) target.getValue()) instanceof ReaderRoute;
                return b;
            }
            // Reached for kinds 29 and above and for negative kinds; these set the state to true.
            default: {
                final MutableState target = this.state;
                final String title = MainActivity.lastOpenedTitle;
                target.setValue(true);
                return Unit.INSTANCE;
            }
        }
    }
}
