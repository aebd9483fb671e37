package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

/*
 * The title's tap gesture of BookmarkToolbar (a pointerInput on the title, keyed on Unit, whose block
 * BookImportLauncher is remembered per context and navigator), moved here unchanged while
 * BookImportLauncher is out of the build: its tap handler ImportGestureHandler has no file in the
 * tree. It goes back into BookmarkToolbar.invoke (before the title's Renderer.text, whose modifier is
 * then PointerInputModifiers.pointerInput(titleModifier, unit, (Function2) callback)) when it compiles.
 */
final class BookmarkToolbarOtherKinds {
    // As in BookmarkToolbar.invoke, where this is the BookmarkToolbar.
    Object titleGesture(Composer composer, Context context, ChapterProvider navigator, MutableState counterState, Object empty, Object callback) {
            // The launcher is rebuilt only when context or navigator changes. The other captured
            // fields are not used as keys.
            boolean hasChanged = composer.changed(context);
            boolean shouldUseUpdated = hasChanged | composer.changed(navigator);
            callback = composer.rememberedValue();
            if (shouldUseUpdated || callback == empty) {
                callback = new BookImportLauncher(counterState, this.pageState, context, this.progressState, navigator, this.listState, this.sizeState, this.countState, this.pendingState, this.errorState, this.visible, this.favoriteState, null);
                composer.updateRememberedValue(callback);
            }
        return callback;
    }
}
