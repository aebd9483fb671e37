/*
 * Packs six composable content lambdas into one class, with the kind byte choosing which body
 * invoke runs on the stored text. Kinds 0 to 3 have the same body and show the text through
 * MangaInfoEditor.CaptionText. Kind 4 calls Renderer.text with bodySmall typography and the
 * BookStateKey colour, and any other kind renders the text in a RowScope with no style set. Each
 * body skips itself when the change flags report nothing new and the composer allows skipping.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ComposableTextLambda implements Function3 {
    /**
     * Not range-checked, so any value outside 0 to 4 runs the RowScope body.
     */
    public final byte kind;
    public final String text;

    public ComposableTextLambda(String str, byte b) {
        this.kind = b;
        this.text = str;
    }

    private static final Unit invoke$lambda$0(String str, androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, Composer composer, int i) {
        // getClass here only forces a null check on the scope, which is otherwise unused.
        lazyItemScope.getClass();
        // Renders unless bit 0 of the flags is clear and bit 4 is set, and the composer is
        // skipping. In that case the group is skipped.
        if ((i & 17) != 16 || !composer.getSkipping()) MangaInfoEditor.CaptionText(str, composer, 0);
        else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$1(String str, androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, Composer composer, int i) {
        lazyItemScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) MangaInfoEditor.CaptionText(str, composer, 0);
        else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$2(String str, LazyItemScope lazyItemModifierScope, Composer composer, int i) {
        lazyItemModifierScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) MangaInfoEditor.CaptionText(str, composer, 0);
        else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$3(String str, LazyItemScope lazyItemModifierScope, Composer composer, int i) {
        lazyItemModifierScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) MangaInfoEditor.CaptionText(str, composer, 0);
        else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$4(String str, androidx.compose.foundation.lazy.LazyItemScope lazyItemScope, Composer composer, int i) {
        lazyItemScope.getClass();
        if ((i & 17) != 16 || !composer.getSkipping()) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Unlike kinds 0 to 3, this body draws the text itself, coloured from BookStateKey
            // with bodySmall typography taken from MaterialLocals.
            Renderer.text(str, androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(modifierCompanion, 1.0f), 20.0f, 12.0f), composer.consume(BookStateKey.INSTANCE).color, 0L, null, null, null, 0L, new SizeHint(3), 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodySmall(), composer, 48, 0, 65016);
        } else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    private static final Unit invoke$lambda$5(String str, RowScope bookContext, Composer composer, int i) {
        bookContext.getClass();
        // No colour or typography is passed here, unlike kind 4.
        if ((i & 17) != 16 || !composer.getSkipping())
            Renderer.text(str, androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
        else composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object composer, Object intValue) {
        // Unboxes the flags and casts the receiver according to kind. Kinds 0 to 4 expect a
        // LazyItemScope.
        switch (kind) {
            case 0: return invoke$lambda$0(text, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) composer, ((Integer) intValue).intValue());
            case 1: return invoke$lambda$1(text, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) composer, ((Integer) intValue).intValue());
            case 2: return invoke$lambda$2(text, (LazyItemScope) obj, (Composer) composer, ((Integer) intValue).intValue());
            case 3: return invoke$lambda$3(text, (LazyItemScope) obj, (Composer) composer, ((Integer) intValue).intValue());
            case 4: return invoke$lambda$4(text, (androidx.compose.foundation.lazy.LazyItemScope) obj, (Composer) composer, ((Integer) intValue).intValue());
            // Every kind other than 0 to 4 lands here and casts the receiver to RowScope, which
            // throws ClassCastException for any other receiver.
            default: return invoke$lambda$5(text, (RowScope) obj, (Composer) composer, ((Integer) intValue).intValue());
        }
    }
}
