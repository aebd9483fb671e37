/*
 * Composable content for one settings-row control. It reads the lockBiometric flag of the
 * BookDetails held in state and passes that flag, a remembered change handler and an enabled flag
 * to androidx.compose.material3.a.a. The handler is a TransitionRenderer built from the scope,
 * database, book id, context and state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.brabenia.reader.database.AppDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * 指纹解锁内容
 */
public final class DatabaseUnlockContent implements Function2 {
   public final CoroutineScope scope;
   public final AppDatabase database;
   public final long bookId;
   public final Context context;
   public final boolean enabled;
   public final MutableState state;

   @Override
   public final Object invoke(Object p1, Object p2) {
      final Composer composer = (Composer) p1;
      final int n = (Integer) p2;
      // When the low two bits equal 2, no input of this call changed; if the composer also allows
      // skipping, the earlier output is reused.
      if ((n & 0x3) == 0x2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         final MutableState state = this.state;
         boolean b = true;
         final BookDetails bookDetails = (BookDetails) state.getValue();
         // A missing record counts as off.
         if (bookDetails == null || !bookDetails.lockBiometric) {
            b = false;
         }
         final boolean changed = composer.changed(this.scope);
         final boolean changed2 = composer.changed(this.database);
         final boolean changed3 = composer.changed(this.bookId);
         final boolean changed4 = composer.changed(this.context);
         Object moduleClass = composer.rememberedValue();
         // The handler is rebuilt only when the scope, database, book id or context changed, or on
         // first composition when nothing is remembered yet.
         if (((changed | changed2) | changed3) | changed4 || moduleClass == ComposerCompanion.empty) {
            moduleClass = new TransitionRenderer(this.scope, this.state, this.database, this.bookId, this.context);
            composer.updateRememberedValue(moduleClass);
         }
         // Disabled while the trial is active, whatever enabled says.
         final boolean switchEnabled = this.enabled && !TrialLimiter.INSTANCE.isTrialActive();
         androidx.compose.material3.a.a(b, (Function1) moduleClass, null, switchEnabled, null, composer, 0, 108);
      }
      return Unit.INSTANCE;
   }
   public DatabaseUnlockContent(CoroutineScope param1, AppDatabase param2, long param3, Context param4, boolean param5, MutableState param6) {
      this.scope = param1;
      this.database = param2;
      this.bookId = param3;
      this.context = param4;
      this.enabled = param5;
      this.state = param6;
   }
}
