/*
 * Process-wide page sound player backed by one shared SoundPool. loadSounds creates the pool once
 * and loads each named sound in a selection at most once, recording its sound id. play loads
 * first, then picks a random name from the selection that is already in readySounds and plays it.
 * When no name is ready, it remembers the first name in pendingSound instead.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class PageSoundPlayer {
   public static final PageSoundPlayer INSTANCE;
   public static final Map loadedSoundIds;
   /**
    * Names in this set count as playable; this class only reads the set and never adds to it.
    */
   public static final Set readySounds;
   public static volatile SoundPool soundPool;
   public static volatile String pendingSound;

   static {
      INSTANCE = new PageSoundPlayer();
      loadedSoundIds = Collections.synchronizedMap(new HashMap());
      readySounds = Collections.synchronizedSet(new HashSet());
   }

   public final void play(Context context, String selection) {
      context.getClass();
      selection.getClass();
      this.loadSounds(context, selection);
      Iterable candidates = PageSounds.parseSelection(selection);
      ArrayList ready = new ArrayList();

      for (Object candidate : candidates) {
         String name = (String)candidate;
         if (readySounds.contains(name)) {
            ready.add(candidate);
         }
      }

      if (ready.isEmpty()) {
         String first = (String)CollectionsKt.firstOrNull(PageSounds.parseSelection(selection));
         if (first != null) {
            pendingSound = first;
         }

         Log.w("PageSound", "play deferred/skipped: no ready sound in selection");
      } else {
         int size = ready.size();
         // The pick is uniform among ready names, so a selection of three names with two loaded
         // plays one of those two at random.
         String name = (String)ready.get(kotlin.random.Random.Default.nextInt(size));
         Integer soundId = (Integer)loadedSoundIds.get(name);
         if (soundId != null) {
            int id = soundId;
            SoundPool pool = soundPool;
            if (pool != null) {
               // Plays at full left and right volume, priority 1, no loop and normal rate.
               pool.play(id, 1.0F, 1.0F, 1, 0, 1.0F);
            }
         }
      }
   }

   public final void loadSounds(Context context, String selection) {
      context.getClass();
      selection.getClass();
      SoundPool pool = soundPool;
      if (pool == null) {
         // double-checked creation of the shared pool
         synchronized (this) {
            pool = soundPool;
            if (pool == null) {
               // The pool allows at most two simultaneous streams, with usage 1 and content type
               // 4, the AudioAttributes values for media and sonification.
               pool = new SoundPool.Builder()
                  .setMaxStreams(2)
                  .setAudioAttributes(new AudioAttributes.Builder().setUsage(1).setContentType(4).build())
                  .build();
               pool.setOnLoadCompleteListener(new SoundLoadListener(pool, (byte)0));
               soundPool = pool;
            }
         }
      }

      for (String name : (List<String>)PageSounds.parseSelection(selection)) {
         if (!loadedSoundIds.containsKey(name)) {
            Context appContext = context.getApplicationContext();
            PageSoundEntry entry = (PageSoundEntry)PageSounds.byName.get(name);
            // A name with no entry in PageSounds.byName is loaded with resource id 0. Its id is
            // stored anyway, so that name is never loaded again.
            loadedSoundIds.put(name, pool.load(appContext, entry != null ? entry.resId : 0, 1));
         }
      }
   }
}
