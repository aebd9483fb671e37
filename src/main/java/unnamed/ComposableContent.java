/*
 * A three-argument Compose lambda (item scope, Composer, change flags) that renders an outlined
 * search text field showing resultState's text. It remembers a FieldSubmitHandler built from the
 * captured states, scope, context and start time, and rebuilds it whenever one of those inputs
 * changes. The handler is passed to OpdsSearchField.actions to build the field's keyboard actions.
 * A second remembered StateToggleLambda is given to the field as its value-change callback.
 */
package unnamed;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.KeyboardActions;

import androidx.compose.foundation.layout.RowScope;
import kotlin.Pair;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScope;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ComposableContent implements Function3 {
    /**
     * Always 0 from the constructor, so invoke takes the default branch.
     */
    public final byte stateId;
    public final Object contextHolder;
    public final Object database;
    /**
     * Holds the field text. It is read for display and given to both remembered lambdas.
     */
    public final Object resultState;
    public final Object titleState;
    public final MutableState coverPath;
    public final CoroutineScope scope;
    public final long startTime;

    public ComposableContent(long startTime, CoroutineScope scope, MutableState coverPath, MutableState titleState, MutableState database, MutableState resultState, Context contextHolder) {
        this.stateId = (byte) 0;
        this.coverPath = coverPath;
        this.titleState = titleState;
        this.database = database;
        this.scope = scope;
        this.contextHolder = contextHolder;
        this.startTime = startTime;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object os, Object os2, Object os3) {
        switch (this.stateId) {
            // stateIds 1 and 2 stand unchanged in ComposableContentOtherKinds.java (out of the build).
            case 1:
            case 2:
                throw new IllegalStateException("ComposableContent stateId " + this.stateId + " is in ComposableContentOtherKinds.java");
            default:
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) os;
                Composer composer3 = (Composer) os2;
                int intValue3 = (Integer) os3;
                itemScope.getClass();
                // When the flags mark the inputs as unchanged and the composer allows skipping,
                // the whole group is skipped and the previous output stays.
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    String text = (String) ((MutableState) this.resultState).getValue();
                    KeyboardOptions options = OpdsSearchField.options();
                    // The bitwise | runs every changed() call. Each call also records the current
                    // value for the next comparison, so short-circuiting would leave stale
                    // records.
                    boolean changedStates = composer3.changed(this.coverPath) | composer3.changed((MutableState) this.titleState) | composer3.changed((MutableState) this.database);
                    boolean changedInstances = changedStates | composer3.changedInstance(this.scope) | composer3.changedInstance((Context) this.contextHolder);
                    boolean dirtySubmit = composer3.changed(this.startTime) | changedInstances;
                    Object submitHandler = composer3.rememberedValue();
                    // Colors.EMPTY marks a slot with nothing remembered yet. Otherwise the
                    // previous handler is reused, which gives the field the same callback instance
                    // across recompositions.
                    if (dirtySubmit || submitHandler == Colors.EMPTY) {
                        submitHandler = new FieldSubmitHandler(this.startTime, this.scope, this.coverPath, (MutableState) this.resultState, (MutableState) this.titleState, (MutableState) this.database, (Context) this.contextHolder);
                        composer3.updateRememberedValue(submitHandler);
                    }
                    KeyboardActions actions = OpdsSearchField.actions((Function1) submitHandler);
                    Modifier modifier = androidx.compose.foundation.layout.a.k(androidx.compose.foundation.layout.d.f(ModifierCompanion.INSTANCE, 1.0f), 16.0f);
                    // This setter is built only when its slot is empty and is then kept.
                    // resultState is not part of any change check here.
                    Object setter = composer3.rememberedValue();
                    if (setter == Colors.EMPTY) {
                        setter = new StateToggleLambda((MutableState) this.resultState, (byte) 2);
                        composer3.updateRememberedValue(setter);
                    }
                    // The three trailing integers are Compose change and default bit masks tied to
                    // argument positions, so moving or adding an argument requires recomputing
                    // them.
                    TextFields.outlinedTextField(text, (Function1) setter, modifier, false, false, null, OpdsSearchField.label, null, null, null, null, false, null, options, actions, true, 0, 0, null, null, composer3, 1573296, 12779520, 8159160);
                }
                return Unit.INSTANCE;
        }
    }
}
