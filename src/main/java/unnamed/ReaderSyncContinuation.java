package unnamed;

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

/**
 * Two-argument suspend lambda (arity 2 is passed to super) that starts auto-scroll on the renderer
 * held in stateHolder, either at speed 0 or with the page action. Every captured value is a final
 * field so that create can rebuild an identical instance for each new completion.
 */
public final class ReaderSyncContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final boolean active;
   public final xv2 stateHolder;
   public final lf3 progress;
   public final kf3 metrics;
   public final xv2 bookSource;
   public final int[] pageSizes;
   public final Map settings;
   public final CoroutineScope scope;
   public final xv2 chapterLoader;
   public final xv2 pageLoader;
   public final xv2 bookmarkLoader;
   public final xv2 highlightLoader;
   public final ReadingSettings theme;
   public final Context context;
   public final xv2 fontLoader;
   public final AppDatabase database;
   public final View rootView;
   public final LoadRequest layout;
   public final xv2 textSource;
   public final xv2 imageSource;
   public final xv2 noteSource;
   public final xv2 searchSource;
   public final xv2 tocSource;
   public final xv2 audioSource;
   public final xv2 annotationSource;
   public final xv2 statusSource;
   public final lf3 tracker;
   public final xv2 sessionSource;
   public final boolean landscape;
   public final xv2 dictionarySource;
   public final xv2 translationSource;
   public final xv2 syncSource;
   public final xv2 backupSource;
   public final xv2 exportSource;
   public final xv2 importSource;
   public final xv2 shareSource;
   public final xv2 printSource;
   public final xv2 ttsSource;
   public final lf3 pageCounter;
   public final lf3 chapterCounter;
   public final ChapterProvider readingSession;
   public final mf3 gestureState;
   public final xv2 bookmarkState;
   public final xv2 highlightState;
   public final xv2 noteState;
   public final xv2 searchState;
   public final xv2 tocState;
   public final xv2 audioState;
   public final xv2 statusState;
   public final xv2 exportState;
   public final xv2 importState;

   /**
    * Arguments are positional and most share the type xv2, so a swapped pair still compiles. This
    * order must match both the call in create and the fields read in invokeSuspend.
    */
   public ReaderSyncContinuation(boolean active, xv2 stateHolder, lf3 progress, kf3 metrics, xv2 bookSource, int[] pageSizes, Map settings, CoroutineScope scope, xv2 chapterLoader, xv2 pageLoader, xv2 bookmarkLoader, xv2 highlightLoader, ReadingSettings theme, Context context, xv2 fontLoader, AppDatabase database, View rootView, LoadRequest layout, xv2 textSource, xv2 imageSource, xv2 noteSource, xv2 searchSource, xv2 tocSource, xv2 audioSource, xv2 annotationSource, xv2 statusSource, lf3 tracker, xv2 sessionSource, boolean landscape, xv2 dictionarySource, xv2 translationSource, xv2 syncSource, xv2 backupSource, xv2 exportSource, xv2 importSource, xv2 shareSource, xv2 printSource, xv2 ttsSource, lf3 pageCounter, lf3 chapterCounter, ChapterProvider readingSession, mf3 gestureState, xv2 bookmarkState, xv2 highlightState, xv2 noteState, xv2 searchState, xv2 tocState, xv2 audioState, xv2 statusState, xv2 exportState, xv2 importState, Continuation completion) {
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
    * The value argument is ignored. Only completion differs between copies, and every other field
    * is passed through unchanged in constructor order.
    */
   public final Continuation create(Object value, Continuation completion) {
      xv2 exportState = this.exportState;
      xv2 importState = this.importState;
      return new ReaderSyncContinuation(this.active, this.stateHolder, this.progress, this.metrics, this.bookSource, this.pageSizes, this.settings, this.scope, this.chapterLoader, this.pageLoader, this.bookmarkLoader, this.highlightLoader, this.theme, this.context, this.fontLoader, this.database, this.rootView, this.layout, this.textSource, this.imageSource, this.noteSource, this.searchSource, this.tocSource, this.audioSource, this.annotationSource, this.statusSource, this.tracker, this.sessionSource, this.landscape, this.dictionarySource, this.translationSource, this.syncSource, this.backupSource, this.exportSource, this.importSource, this.shareSource, this.printSource, this.ttsSource, this.pageCounter, this.chapterCounter, this.readingSession, this.gestureState, this.bookmarkState, this.highlightState, this.noteState, this.searchState, this.tocState, this.audioState, this.statusState, exportState, importState, completion);
   }

   /**
    * Each invocation builds a fresh copy through create before running it, so nothing from an
    * earlier run is reused. be5.a is passed as the starting result.
    */
   public final Object invoke(Object scope, Object completion) {
      return ((ReaderSyncContinuation)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   /**
    * Runs straight through without suspending and always returns be5.a.
    */
   public final Object invokeSuspend(Object result) {
      ls4 holder = this.stateHolder;
      // d72.T is applied to the incoming result before either branch touches the renderer.
      d72.T(result);
      // When inactive, the renderer is driven at speed 0 with a ThunkSupplier callback instead of
      // the page action.
      if (!this.active) {
         AtomicInteger counter = ChapterNavigator.instanceCounter;
         PageRenderer renderer = (PageRenderer)holder.getValue();
         // With no renderer in stateHolder, this branch does nothing.
         if (renderer != null) {
            PageRenderer current = PageRenderer.current;
            byte kind = 7;
            ThunkSupplier callback = new ThunkSupplier(kind);
            renderer.startAutoScroll(0.0F, callback);
         }
      } else {
         lf3 progress = this.progress;
         AtomicInteger counter = ChapterNavigator.instanceCounter;
         // Progress is reset to 0 before the renderer is read, so the reset happens even when no
         // renderer is present.
         progress.i(0);
         PageRenderer renderer = (PageRenderer)holder.getValue();
         if (renderer != null) {
            // Speed is read from metrics at the moment of the call and is not stored in the
            // continuation.
            float speed = this.metrics.h();
            xv2 stateHolder = this.stateHolder;
            xv2 bookSource = this.bookSource;
            int[] pageSizes = this.pageSizes;
            Map settings = this.settings;
            CoroutineScope scope = this.scope;
            xv2 chapterLoader = this.chapterLoader;
            xv2 pageLoader = this.pageLoader;
            xv2 bookmarkLoader = this.bookmarkLoader;
            xv2 highlightLoader = this.highlightLoader;
            ReadingSettings theme = this.theme;
            Context context = this.context;
            xv2 fontLoader = this.fontLoader;
            AppDatabase database = this.database;
            View rootView = this.rootView;
            LoadRequest layout = this.layout;
            xv2 textSource = this.textSource;
            xv2 imageSource = this.imageSource;
            xv2 noteSource = this.noteSource;
            xv2 searchSource = this.searchSource;
            xv2 tocSource = this.tocSource;
            xv2 audioSource = this.audioSource;
            xv2 annotationSource = this.annotationSource;
            xv2 statusSource = this.statusSource;
            lf3 tracker = this.tracker;
            xv2 sessionSource = this.sessionSource;
            boolean landscape = this.landscape;
            xv2 dictionarySource = this.dictionarySource;
            xv2 translationSource = this.translationSource;
            xv2 syncSource = this.syncSource;
            xv2 backupSource = this.backupSource;
            xv2 exportSource = this.exportSource;
            xv2 importSource = this.importSource;
            xv2 shareSource = this.shareSource;
            xv2 printSource = this.printSource;
            xv2 ttsSource = this.ttsSource;
            lf3 pageCounter = this.pageCounter;
            lf3 chapterCounter = this.chapterCounter;
            ChapterProvider readingSession = this.readingSession;
            mf3 gestureState = this.gestureState;
            xv2 bookmarkState = this.bookmarkState;
            xv2 highlightState = this.highlightState;
            xv2 noteState = this.noteState;
            xv2 searchState = this.searchState;
            xv2 tocState = this.tocState;
            xv2 audioState = this.audioState;
            xv2 statusState = this.statusState;
            xv2 exportState = this.exportState;
            xv2 importState = this.importState;
            // stateHolder is read above and also handed on, so the action sees the same holder.
            // These arguments are positional like the constructor's and must line up with
            // ReaderPageLambda3's parameters.
            ReaderPageLambda3 action = new ReaderPageLambda3(stateHolder, bookSource, pageSizes, settings, scope, chapterLoader, pageLoader, bookmarkLoader, highlightLoader, theme, context, fontLoader, database, rootView, layout, textSource, imageSource, noteSource, searchSource, tocSource, audioSource, annotationSource, statusSource, tracker, sessionSource, landscape, dictionarySource, translationSource, syncSource, backupSource, exportSource, importSource, shareSource, printSource, ttsSource, pageCounter, chapterCounter, readingSession, gestureState, bookmarkState, highlightState, noteState, searchState, tocState, audioState, statusState, exportState, importState);
            renderer.startAutoScroll(speed, action);
         }
      }

      return Unit.INSTANCE;
   }
}
