/*
 * Returns a value picked by the byte variant fixed at construction: invoke switches on it, and
 * each case either builds a fresh value or, for variant 6, empties a shared results holder and
 * returns Unit. A variant with no case falls out of the switch to an IllegalStateException naming
 * it.
 */
package unnamed;
import okhttp3.OkHttpClient;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import com.brabenia.reader.app.MainActivity;
import java.lang.reflect.Method;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;
import dev.chrisbanes.haze.HazeStyle;
import dev.chrisbanes.haze.HazeTint;

/*
 * Cases of ValueProducer.invoke moved unchanged out of ValueProducer.java while the names they need
 * are missing (see its row in out-of-build.tsv); they go back into its switch when they compile.
 */
final class ValueProducerOtherKinds {
   // The field and constructor as ValueProducer declares them.
   public final byte variant;

   ValueProducerOtherKinds(byte b) {
      this.variant = b;
   }

   public final Object invoke() {
      switch (this.variant) {
         case 6:
            ResultHolder.results.setValue(EmptyList.INSTANCE);
            return Unit.INSTANCE;
         case 13:
            Method method2 = null;
            try {
               Method value = (Method) MethodHolder.lazyMethod.getValue();
               if (value != null) {
                  Class<?> returnType = value.getReturnType();
                  if (returnType != null) {
                     Class cls3 = Integer.TYPE;

                     // Looks up, through reflection on the class that the lazily held method
                     // returns, a beginTransaction overload taking int, SQLiteTransactionListener,
                     // int and CancellationSignal in that order; getDeclaredMethod only sees
                     // methods declared on that class itself, not inherited ones.
                     method2 = returnType.getDeclaredMethod("beginTransaction", cls3, SQLiteTransactionListener.class, cls3, CancellationSignal.class);
                  }
               }
            }
            catch (Throwable unused2) {
            }

            // Null here covers both an absent lazy method and any Throwable from the lookup, since
            // the catch swallows it and method2 keeps its initial null.
            return method2;
         case 15:
            return ValueFactory.create(true);
         case 16:
            return ValueFactory.create(false);
         case 27:
            int defaultValue = DefaultsHolder.defaultValue;
            return new IntState(0);
      }
      throw new IllegalStateException("Unexpected variant " + this.variant);
   }
}
