/*
 * Holds fixed MockupSpec constants, each a float, a drawable resource and a MockupQuad of eight
 * floats. It also keeps a process-wide cache from spec to decoded BitmapPainter. loadMockupBitmap
 * looks the spec up under CACHE_LOCK and decodes the drawable only when the spec is not already
 * cached.
 */
package unnamed;
import androidx.collection.MutableScatterMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brabenia.reader.trial.R;
import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

public abstract class MockupBitmapCache {
   public static final MockupSpec BASE_MOCKUP = new MockupSpec(0.6955102F, R.drawable.book_mockup_base, new MockupQuad(0.0681F, 0.0213F, 0.8439F, 0.0591F, 0.8439F, 0.9796F, 0.0681F, 0.9306F));
   public static final MockupSpec HARDCOVER_MOCKUP = new MockupSpec(0.67553586F, R.drawable.book_mockup_hardcover, new MockupQuad(0.0689F, 0.0602F, 0.8096F, 0.0118F, 0.8096F, 0.958F, 0.0689F, 0.9057F));
   public static final MutableScatterMap BITMAP_CACHE = new MutableScatterMap();
   public static final Object CACHE_LOCK = new Object();
   /** The mockups the shelf slots have decoded (ShelfInteractionLambda kind 1), read by BookshelfUi.ShelfBookItem. */
   public static final androidx.compose.runtime.snapshots.SnapshotStateMap bitmaps = new androidx.compose.runtime.snapshots.SnapshotStateMap();
   public static final MockupSpec SHELF_BOOK_MOCKUP = new MockupSpec(0.7640145F, R.drawable.lazy_shelf_book, new MockupQuad(0.0663F, 0.019F, 0.8592F, 0.0208F, 0.8639F, 0.8924F, 0.0663F, 0.8924F));

   public static BitmapPainter loadMockupBitmap(MockupSpec spec, Context context) {
      // Both getClass calls throw NullPointerException for a null argument before the lock is
      // taken.
      spec.getClass();
      context.getClass();
      BitmapPainter painter;
      // Lookup, decode and put all run under one lock, so two threads asking for the same spec
      // decode it only once when decoding succeeds.
      synchronized (CACHE_LOCK) {
         MutableScatterMap cache = BITMAP_CACHE;
         painter = (BitmapPainter)cache.get(spec);
         if (painter == null) {
            // Decodes through the application context's resources; a null bitmap produces a null
            // painter.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getApplicationContext().getResources(), spec.resId);
            BitmapPainter loaded;
            if (bitmap != null) {
               loaded = BitmapPainters.of(AndroidImageBitmap_androidKt.asImageBitmap(bitmap));
            } else {
               loaded = null;
            }

            // A failed decode is not cached, so a later call for the same spec tries again.
            if (loaded != null) {
               cache.put(spec, loaded);
            }
            return loaded;
         }
      }
      return painter;
   }
}
