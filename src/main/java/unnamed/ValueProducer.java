/*
 * Produces a value or runs a small side effect each time it is invoked, with the case fixed by the
 * variant byte set at construction. Many cases create a fresh object, such as a loader, an HTTP
 * client, a mutable state, a cache or a haze style. Some cases change shared state such as privacy
 * mode, a network probe or a download, and several just return Unit, null or a constant. Variants
 * with no case of their own fall to the default, which builds an empty-string state the same way
 * case 2 does.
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

public final class ValueProducer implements NoArgAction
{
   public final byte variant;

   public ValueProducer(byte b) {
      this.variant = b;
   }

   @Override // unnamed.NoArgAction
   public final Object invoke() {
      switch (this.variant) {
         // Cases 6, 13, 15, 16 and 27 stand unchanged in ValueProducerOtherKinds.java (out of
         // the build) until what they need is in.
         case 3:
            // Clears the reported entries by replacing them with an empty list.
            ExceptionReporter.entries.setValue(EmptyList.INSTANCE);
            return Unit.INSTANCE;
         case 6: case 13: case 15: case 16: case 27:
            throw new IllegalStateException("ValueProducer variant " + this.variant + " is in ValueProducerOtherKinds.java");
         case 24:
            String str = MainActivity.lastOpenedTitle;
            // Flips privacy mode, then sets revealed to the opposite of the new mode, so revealed
            // becomes false when privacy turns on and true when it turns off.
            boolean z = !ShelfPrivacy.isPrivacyMode();
            ShelfPrivacy.privacyMode.setValue(z);
            boolean z2 = !ShelfPrivacy.isPrivacyMode();
            androidx.compose.runtime.MutableState revealed = ShelfPrivacy.revealed;
            revealed.setValue(z2);
            AppSettings appSettings = ShelfPrivacy.settings;
            // Both flags are written to preferences only when settings exist, but the toggled mode
            // is returned either way.
            if (appSettings != null) {
                final SharedPreferences prefs = appSettings.prefs;
                prefs.edit().putBoolean("shelf_privacy_mode", ShelfPrivacy.isPrivacyMode()).apply();
                PreferencesKt.savePreference(prefs, "shelf_privacy_revealed", (Boolean) revealed.getValue());
            }
            return ShelfPrivacy.isPrivacyMode();
         case 0:
            return new RemotePdfLoader((byte) 0);
         case 1:
            long j = PackedFloats.pack(0.0f, 0.0f);
            return DimensionValue.box(j);
         case 2:
            return AppUtils2.createMutableState("", SnapshotStateKt.structuralEqualityPolicy());
         case 4:
            // Cases 4 and 25 complete the probe with false, and case 5 completes it with true.
            NetworkGate.INSTANCE.completeProbe(false);
            return Unit.INSTANCE;
         case 5:
            NetworkGate.INSTANCE.completeProbe(true);
            return Unit.INSTANCE;
         case 7:
            // Cases 7 through 10 all perform the same cancellation.
            UpdateManager.cancelDownload();
            return Unit.INSTANCE;
         case 8:
            UpdateManager.cancelDownload();
            return Unit.INSTANCE;
         case 9:
            UpdateManager.cancelDownload();
            return Unit.INSTANCE;
         case 10:
            UpdateManager.cancelDownload();
            return Unit.INSTANCE;
         case 11:
            return Unit.INSTANCE;
         case 12:
            // Looks up getThreadSession on SQLiteDatabase by reflection and makes it accessible.
            // Any Throwable from the lookup or from setAccessible leaves method null, so the
            // caller receives null instead of an exception.
            Method method = null;
            try {
               Class<?> cls = SQLiteDatabase.class;
               Method declaredMethod = cls.getDeclaredMethod("getThreadSession", new Class[0]);
               declaredMethod.setAccessible(true);
               method = declaredMethod;
            }
            catch (Throwable unused) {
            }

            return method;
         case 14:
            return new CacheMap(10);
         case 17:
            long packed2 = PackedColors.UNSPECIFIED;
            long tintColor = packed2;
            // 16L is the unspecified marker; only a real color gets its alpha scaled
            if (packed2 != 16L) {
               tintColor = PackedColors.withAlpha(PackedColors.alpha(packed2) * 0.7f, packed2);
            }

            // The tint uses the possibly scaled color; for a real color with alpha 1.0, the
            // scaling gives 0.7.
            HazeTint tints = new HazeTint(tintColor);
            HazeTint defaultTint = HazeTint.DEFAULT;

            List listOf = CollectionUtils.listOf(tints);

            float f4 = 20.0f;
            // The style receives the unscaled color as its background, the single-tint list, a
            // blur radius of 20, a noise factor of 0.15, and HazeTint.DEFAULT as its fallback
            // tint.
            return new HazeStyle(packed2, listOf, f4, 0.15f, defaultTint);
         case 18:
            // Each call builds a separate OkHttpClient with default settings.
            return new OkHttpClient();
         case 19:
            return null;
         case 20:
            return Unit.INSTANCE;
         case 21:
            return Unit.INSTANCE;
         case 22:
            return Unit.INSTANCE;
         case 23:
            // Autoboxing makes case 23 return a Float and case 26 return an Integer.
            return 0.0f;
         case 25:
            NetworkGate.INSTANCE.completeProbe(false);
            return Unit.INSTANCE;
         case 26:
            return 4;
         case 28:
            // Structural equality means that writing a value equal to the current one is not
            // treated as a change.
            return AppUtils2.createMutableState(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
         default:
            return AppUtils2.createMutableState("", SnapshotStateKt.structuralEqualityPolicy());
      }
   }

   public ValueProducer(Object owner, byte b) {
      this.variant = b;
   }
}
