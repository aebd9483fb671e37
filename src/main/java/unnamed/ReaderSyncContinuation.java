/*
 * Starts or stops auto-scroll on the PageRenderer held in stateHolder, packaged as a Kotlin
 * suspend lambda of two arguments. invoke builds a fresh instance through create, which passes
 * every captured value to the constructor in the same order, then runs invokeSuspend with Unit.
 * invokeSuspend never suspends. When active is false it asks the renderer to scroll at 0.0F with a
 * ThunkSupplier callback. When active is true it calls progress.i(0), reads the speed from
 * metrics.h() and hands the renderer a ReaderPageLambda3 built from the remaining captured values;
 * with no renderer in stateHolder, no scroll call is made.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;

import com.brabenia.reader.database.AppDatabase;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class ReaderSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Fixed at construction, so one instance always takes the same branch; switching between start
    * and stop needs a new lambda built with the other value.
    */
   public final boolean active;
   /**
    * Read anew in each invokeSuspend call, so the renderer in the state at run time is used rather
    * than one taken at construction; it is also forwarded to ReaderPageLambda3.
    */
   public final MutableState stateHolder;
   /**
    * Only the start path uses it, through i(0).
    */
   public final lf3 progress;
   /**
    * Only h() is used, once per start, for the scroll speed.
    */
   public final kf3 metrics;
   /**
    * This and the other fields after metrics are not read here except to be forwarded, unchanged
    * and in field order, into ReaderPageLambda3; adding one means changing the constructor, create
    * and that call together.
    */
   public final MutableState bookSource;
   /**
    * The array and the map are passed by reference through create and into ReaderPageLambda3, so
    * every copy of this lambda shares them.
    */
   public final int[] pageSizes;
   public final Map settings;
   public final CoroutineScope scope;
   public final MutableState chapterLoader;
   public final MutableState pageLoader;
   public final MutableState bookmarkLoader;
   public final MutableState highlightLoader;
   public final ReadingSettings theme;
   public final Context context;
   public final MutableState fontLoader;
   public final AppDatabase database;
   public final View rootView;
   public final LoadRequest layout;
   public final MutableState textSource;
   public final MutableState imageSource;
   public final MutableState noteSource;
   public final MutableState searchSource;
   public final MutableState tocSource;
   public final MutableState audioSource;
   public final MutableState annotationSource;
   public final MutableState statusSource;
   public final lf3 tracker;
   public final MutableState sessionSource;
   public final boolean landscape;
   public final MutableState dictionarySource;
   public final MutableState translationSource;
   public final MutableState syncSource;
   public final MutableState backupSource;
   public final MutableState exportSource;
   public final MutableState importSource;
   public final MutableState shareSource;
   public final MutableState printSource;
   public final MutableState ttsSource;
   /**
    * pageCounter, chapterCounter and tracker share the type lf3 with progress but, unlike it, are
    * only forwarded.
    */
   public final lf3 pageCounter;
   public final lf3 chapterCounter;
   public final ChapterProvider readingSession;
   public final mf3 gestureState;
   public final MutableState bookmarkState;
   public final MutableState highlightState;
   public final MutableState noteState;
   public final MutableState searchState;
   public final MutableState tocState;
   public final MutableState audioState;
   public final MutableState statusState;
   public final MutableState exportState;
   public final MutableState importState;

   /**
    * Arguments are positional and most share the type MutableState, so a swapped pair still compiles. This
    * order must match both the call in create and the fields read in invokeSuspend.
    */
   public ReaderSyncContinuation(boolean active, MutableState stateHolder, lf3 progress, kf3 metrics, MutableState bookSource, int[] pageSizes, Map settings, CoroutineScope scope, MutableState chapterLoader, MutableState pageLoader, MutableState bookmarkLoader, MutableState highlightLoader, ReadingSettings theme, Context context, MutableState fontLoader, AppDatabase database, View rootView, LoadRequest layout, MutableState textSource, MutableState imageSource, MutableState noteSource, MutableState searchSource, MutableState tocSource, MutableState audioSource, MutableState annotationSource, MutableState statusSource, lf3 tracker, MutableState sessionSource, boolean landscape, MutableState dictionarySource, MutableState translationSource, MutableState syncSource, MutableState backupSource, MutableState exportSource, MutableState importSource, MutableState shareSource, MutableState printSource, MutableState ttsSource, lf3 pageCounter, lf3 chapterCounter, ChapterProvider readingSession, mf3 gestureState, MutableState bookmarkState, MutableState highlightState, MutableState noteState, MutableState searchState, MutableState tocState, MutableState audioState, MutableState statusState, MutableState exportState, MutableState importState, Continuation completion) {
      // Arity 2 matches the Function2 shape that invoke takes: the scope and the completion
      // continuation.
      super(2, completion);
      this.active = active;
      this.stateHolder = stateHolder;
      this.progress = progress;
      this.metrics = metrics;
      this.bookSource = bookSource;
      this.pageSizes = pageSizes;
      this.settings = settings;
      this.scope = scope;
      this.chapterLoader = chapterLoader;
      this.pageLoader = pageLoader;
      this.bookmarkLoader = bookmarkLoader;
      this.highlightLoader = highlightLoader;
      this.theme = theme;
      this.context = context;
      this.fontLoader = fontLoader;
      this.database = database;
      this.rootView = rootView;
      this.layout = layout;
      this.textSource = textSource;
      this.imageSource = imageSource;
      this.noteSource = noteSource;
      this.searchSource = searchSource;
      this.tocSource = tocSource;
      this.audioSource = audioSource;
      this.annotationSource = annotationSource;
      this.statusSource = statusSource;
      this.tracker = tracker;
      this.sessionSource = sessionSource;
      this.landscape = landscape;
      this.dictionarySource = dictionarySource;
      this.translationSource = translationSource;
      this.syncSource = syncSource;
      this.backupSource = backupSource;
      this.exportSource = exportSource;
      this.importSource = importSource;
      this.shareSource = shareSource;
      this.printSource = printSource;
      this.ttsSource = ttsSource;
      this.pageCounter = pageCounter;
      this.chapterCounter = chapterCounter;
      this.readingSession = readingSession;
      this.gestureState = gestureState;
      this.bookmarkState = bookmarkState;
      this.highlightState = highlightState;
      this.noteState = noteState;
      this.searchState = searchState;
      this.tocState = tocState;
      this.audioState = audioState;
      this.statusState = statusState;
      this.exportState = exportState;
      this.importState = importState;
   }

   /**
    * The value argument is ignored; the new instance keeps this one's captured scope field, and
    * only completion differs from the receiver.
    */
   public final Continuation create(Object value, Continuation completion) {
      MutableState exportState = this.exportState;
      MutableState importState = this.importState;
      return new ReaderSyncContinuation(this.active, this.stateHolder, this.progress, this.metrics, this.bookSource, this.pageSizes, this.settings, this.scope, this.chapterLoader, this.pageLoader, this.bookmarkLoader, this.highlightLoader, this.theme, this.context, this.fontLoader, this.database, this.rootView, this.layout, this.textSource, this.imageSource, this.noteSource, this.searchSource, this.tocSource, this.audioSource, this.annotationSource, this.statusSource, this.tracker, this.sessionSource, this.landscape, this.dictionarySource, this.translationSource, this.syncSource, this.backupSource, this.exportSource, this.importSource, this.shareSource, this.printSource, this.ttsSource, this.pageCounter, this.chapterCounter, this.readingSession, this.gestureState, this.bookmarkState, this.highlightState, this.noteState, this.searchState, this.tocState, this.audioState, this.statusState, exportState, importState, completion);
   }

   /**
    * The scope argument is cast, so an argument that is not a CoroutineScope throws
    * ClassCastException, but create then drops it; a new instance is made per call, so each run
    * has its own continuation state.
    */
   public final Object invoke(Object scope, Object completion) {
      return ((ReaderSyncContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      State holder = this.stateHolder;
      d72.T(result);
      if (!this.active) {
         AtomicInteger counter = ChapterNavigator.instanceCounter;
         // Unchecked cast: a non-PageRenderer value in stateHolder throws ClassCastException,
         // while null is allowed and skips the scroll call.
         PageRenderer renderer = (PageRenderer)holder.getValue();
         if (renderer != null) {
            PageRenderer current = PageRenderer.current;
            // The stop path passes ThunkSupplier variant 7 as the callback instead of a
            // ReaderPageLambda3.
            byte kind = 7;
            ThunkSupplier callback = new ThunkSupplier(kind);
            // Speed 0.0F is the stop request; nothing else is reset on this path, unlike the start
            // path's progress.i(0).
            renderer.startAutoScroll(0.0F, callback);
         }
      } else {
         lf3 progress = this.progress;
         AtomicInteger counter = ChapterNavigator.instanceCounter;
         // Called before the null check, so it happens even when stateHolder holds no renderer and
         // no scroll starts.
         progress.i(0);
         PageRenderer renderer = (PageRenderer)holder.getValue();
         if (renderer != null) {
            // Speed is read only once a renderer exists, at the moment of starting; later changes
            // to metrics do not reach this call.
            float speed = this.metrics.h();
            MutableState stateHolder = this.stateHolder;
            MutableState bookSource = this.bookSource;
            int[] pageSizes = this.pageSizes;
            Map settings = this.settings;
            CoroutineScope scope = this.scope;
            MutableState chapterLoader = this.chapterLoader;
            MutableState pageLoader = this.pageLoader;
            MutableState bookmarkLoader = this.bookmarkLoader;
            MutableState highlightLoader = this.highlightLoader;
            ReadingSettings theme = this.theme;
            Context context = this.context;
            MutableState fontLoader = this.fontLoader;
            AppDatabase database = this.database;
            View rootView = this.rootView;
            LoadRequest layout = this.layout;
            MutableState textSource = this.textSource;
            MutableState imageSource = this.imageSource;
            MutableState noteSource = this.noteSource;
            MutableState searchSource = this.searchSource;
            MutableState tocSource = this.tocSource;
            MutableState audioSource = this.audioSource;
            MutableState annotationSource = this.annotationSource;
            MutableState statusSource = this.statusSource;
            lf3 tracker = this.tracker;
            MutableState sessionSource = this.sessionSource;
            boolean landscape = this.landscape;
            MutableState dictionarySource = this.dictionarySource;
            MutableState translationSource = this.translationSource;
            MutableState syncSource = this.syncSource;
            MutableState backupSource = this.backupSource;
            MutableState exportSource = this.exportSource;
            MutableState importSource = this.importSource;
            MutableState shareSource = this.shareSource;
            MutableState printSource = this.printSource;
            MutableState ttsSource = this.ttsSource;
            lf3 pageCounter = this.pageCounter;
            lf3 chapterCounter = this.chapterCounter;
            ChapterProvider readingSession = this.readingSession;
            mf3 gestureState = this.gestureState;
            MutableState bookmarkState = this.bookmarkState;
            MutableState highlightState = this.highlightState;
            MutableState noteState = this.noteState;
            MutableState searchState = this.searchState;
            MutableState tocState = this.tocState;
            MutableState audioState = this.audioState;
            MutableState statusState = this.statusState;
            MutableState exportState = this.exportState;
            MutableState importState = this.importState;
            // The order must match ReaderPageLambda3's constructor: this class's field order
            // without active, progress and metrics.
            ReaderPageLambda3 action = new ReaderPageLambda3(stateHolder, bookSource, pageSizes, settings, scope, chapterLoader, pageLoader, bookmarkLoader, highlightLoader, theme, context, fontLoader, database, rootView, layout, textSource, imageSource, noteSource, searchSource, tocSource, audioSource, annotationSource, statusSource, tracker, sessionSource, landscape, dictionarySource, translationSource, syncSource, backupSource, exportSource, importSource, shareSource, printSource, ttsSource, pageCounter, chapterCounter, readingSession, gestureState, bookmarkState, highlightState, noteState, searchState, tocState, audioState, statusState, exportState, importState);
            renderer.startAutoScroll(speed, action);
         }
      }

      // Unit on every path, including when no renderer was found, so callers cannot tell from the
      // result whether scrolling changed.
      return Unit.INSTANCE;
   }
}
