/*
 * Composes a metadata-filling section inside a column: two settings rows that each trigger a fill
 * action, followed by four text fields bound to the book-name, title, author and tags states. The
 * coroutine scope, context and the fourteen states are captured once at construction and handed to
 * the remembered actions and setters, so the actions and the fields work on the same state
 * objects. Each composition reads remembered slots in a fixed order that recompositions must
 * repeat.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.ColumnScope;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class MatchFillSection implements Function3 {
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final MutableState localBookName;
    public final MutableState localDetails;
    public final MutableState localAuthor;
    public final MutableState localTags;
    public final MutableState localIntro;
    public final MutableState webBookName;
    public final MutableState webAuthor;
    public final MutableState webTags;
    public final MutableState webIntro;
    public final MutableState titleField;
    public final MutableState authorField;
    public final MutableState tagsField;

    public MatchFillSection(
            CoroutineScope coroutineScope,
            Context context,
            MutableState localBookName,
            MutableState localDetails,
            MutableState localAuthor,
            MutableState localTags,
            MutableState localIntro,
            MutableState webBookName,
            MutableState webAuthor,
            MutableState webTags,
            MutableState webIntro,
            MutableState titleField,
            MutableState authorField,
            MutableState tagsField) {
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.localBookName = localBookName;
        this.localDetails = localDetails;
        this.localAuthor = localAuthor;
        this.localTags = localTags;
        this.localIntro = localIntro;
        this.webBookName = webBookName;
        this.webAuthor = webAuthor;
        this.webTags = webTags;
        this.webIntro = webIntro;
        this.titleField = titleField;
        this.authorField = authorField;
        this.tagsField = tagsField;
    }

    /**
     * Called by Compose with the column scope, the composer and the change flags; it always
     * returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ColumnScope column = (ColumnScope) scope;
        Composer composer2 = (Composer) composer;
        int flags = (Integer) changed;
        // Throws NullPointerException here if the scope is null, before anything is composed.
        column.getClass();
        // When the change flags match this pattern and the composer permits skipping, the previous
        // output is kept and nothing below runs.
        if ((flags & 0x11) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            CoroutineScope scope2 = coroutineScope;
            boolean changedScope = composer2.changedInstance(scope2);
            Context context = this.context;
            // Despite its name this flag is true when either the scope or the context instance
            // changed, and either one forces the local action to be rebuilt.
            boolean changedContext = changedScope | composer2.changedInstance(context);
            MutableState localBookName = this.localBookName;
            MutableState localDetails = this.localDetails;
            MutableState localAuthor = this.localAuthor;
            MutableState localTags = this.localTags;
            MutableState localIntro = this.localIntro;
            // On first composition this read returns EmptyComposerState.EMPTY; each
            // rememberedValue/updateRememberedValue pair uses the next slot, so adding, removing
            // or reordering these blocks shifts the slots of the ones after them.
            Object rememberValue = composer2.rememberedValue();
            if (changedContext || rememberValue == EmptyComposerState.EMPTY) {
                // The local action captures the scope, the five local states and the context.
                rememberValue = new FillAction(scope2, localBookName, localDetails, localAuthor, localTags, localIntro, context);
                composer2.updateRememberedValue(rememberValue);
            }
            Function0 onLocal = (Function0) rememberValue;
            ComposeHelpersKt.SettingsItem("\u672c\u5730\u8bc6\u522b\u586b\u5145", null, "\u79bb\u7ebf\u5339\u914d\u5185\u7f6e\u4fe1\u606f\u5e93\uff0c\u591a\u5019\u9009\u81ea\u9009\uff08\u65e0\u9700\u4ee3\u7406\uff09", null, null, onLocal, true, true, 0L, false, composer2, 14156166, 794);
            // Only the scope is checked for the web action, since the context is not among the
            // values it captures.
            boolean changedScope2 = composer2.changedInstance(scope2);
            MutableState webBookName = this.webBookName;
            MutableState webAuthor = this.webAuthor;
            MutableState webTags = this.webTags;
            MutableState webIntro = this.webIntro;
            Object rememberValue2 = composer2.rememberedValue();
            if (changedScope2 || rememberValue2 == EmptyComposerState.EMPTY) {
                // Besides the web states, the web action also captures the local book-name and
                // details states, so both actions hold the same book-name and details state
                // objects.
                rememberValue2 = new FillAction(localBookName, localDetails, webBookName, scope2, webAuthor, webTags, webIntro, (byte) 3);
                composer2.updateRememberedValue(rememberValue2);
            }
            Function0 onWeb = (Function0) rememberValue2;
            ComposeHelpersKt.SettingsItem("\u7f51\u7edc\u8bc6\u522b\u586b\u5145", null, "\u6309\u4e66\u540d\u641c\u7d22\u56de\u586b \u4f5c\u8005/\u6807\u7b7e/\u7b80\u4ecb\uff08\u9700\u5f00\u542f\u4ee3\u7406\uff09", null, null, onWeb, true, true, 0L, false, composer2, 14156166, 794);
            // The book-name field edits the same localBookName state object the two actions were
            // given.
            String bookNameText = (String) localBookName.getValue();
            Modifier modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 16f, 8f);
            Object rememberValue3 = composer2.rememberedValue();
            // These setters are remembered without keys: the one made on first composition stays
            // for the life of this slot even if a different state were passed in later.
            if (rememberValue3 == EmptyComposerState.EMPTY) {
                rememberValue3 = new StateSetter(localBookName, (byte) 22);
                composer2.updateRememberedValue(rememberValue3);
            }
            TextInputs.textField(bookNameText, (Function1) rememberValue3, modifier, false, false, null, ComposeUtils2.isRtl, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8257464);
            // The title and author fields repeat the same pattern with their own state, setter
            // byte and rule argument.
            MutableState titleField = this.titleField;
            String titleText = (String) titleField.getValue();
            modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 16f, 8f);
            rememberValue3 = composer2.rememberedValue();
            if (rememberValue3 == EmptyComposerState.EMPTY) {
                rememberValue3 = new StateSetter(titleField, (byte) 23);
                composer2.updateRememberedValue(rememberValue3);
            }
            TextInputs.textField(titleText, (Function1) rememberValue3, modifier, false, false, null, ComposeUtils2.listItemRule, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8257464);
            MutableState authorField = this.authorField;
            String authorText = (String) authorField.getValue();
            modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 16f, 8f);
            rememberValue3 = composer2.rememberedValue();
            if (rememberValue3 == EmptyComposerState.EMPTY) {
                rememberValue3 = new StateSetter(authorField, (byte) 24);
                composer2.updateRememberedValue(rememberValue3);
            }
            TextInputs.textField(authorText, (Function1) rememberValue3, modifier, false, false, null, ComposeUtils2.appletRule, null, null, null, null, false, null, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8257464);
            MutableState tagsField = this.tagsField;
            String tagsText = (String) tagsField.getValue();
            modifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 16f, 8f);
            rememberValue3 = composer2.rememberedValue();
            if (rememberValue3 == EmptyComposerState.EMPTY) {
                rememberValue3 = new StateSetter(tagsField, (byte) 25);
                composer2.updateRememberedValue(rememberValue3);
            }
            // Unlike the three fields above, this call passes false and 3 where they pass true and
            // 0, plus different trailing flags, so the tags field is configured differently.
            TextInputs.textField(tagsText, (Function1) rememberValue3, modifier, false, false, null, ComposeUtils2.fontRule, null, null, null, null, false, null, null, null, false, 0, 3, null, null, composer2, 1573296, 805306368, 7864248);
        }
        return Unit.INSTANCE;
    }
}
