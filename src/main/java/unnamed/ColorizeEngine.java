/*
 * Runs a native colorizing model over ARGB_8888 bitmaps, with all state held in static fields
 * shared by every caller. A caller first gets a session from beginSession, which cancels the one
 * before it, and then passes it to colorize. Under a single lock, colorize checks that the session
 * is still current, and ensureModelFiles installs the model files from assets when needed and
 * opens the native handle once through openNative. processBitmap then runs the model and records a
 * size label and timings. resetEngine closes the handle so the next colorize call reopens it.
 */
package unnamed;
import kotlin.Pair;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.Log;

import com.brabenia.reader.enhance.colorize.ColorizeNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ColorizeEngine {

   /**
    * Holds the time in ms of the last ensureModelFiles call made from colorize, which is near zero
    * once the handle is already open.
    */
   public static volatile long prepareMs;
   public static volatile boolean gpuEnabled;
   /**
    * Passed unchanged as the last argument of nativeOpen. This class only ever sets it to the
    * initial -1.
    */
   public static volatile int openOption;
   /**
    * colorize holds this lock around model setup and processing, so only one bitmap at a time goes
    * through the handle by that path.
    */
   public static final Object lock;
   public static final AtomicLong sessionCounter;
   /**
    * Zero means no model is open, and both ensureModelFiles and processBitmap test for zero.
    */
   public static volatile long nativeHandle;
   /**
    * Describes the source size and padded size of the last successful run, and is cleared by
    * resetEngine.
    */
   public static volatile String sizeLabel;
   public static volatile long processMs;
   public static volatile String precisionLabel;
   /**
    * Holds the latest session from beginSession, and colorize proceeds only for that exact
    * instance.
    */
   public static final AtomicReference currentSession;

   static {
      lock = new Object();
      sessionCounter = new AtomicLong(0L);
      currentSession = new AtomicReference((Object)null);
      openOption = -1;
   }

   public static void resetEngine() {
      // The field is cleared before the native close, so anything reading it afterwards sees zero
      // and reopens instead of using the closed handle.
      long handle = nativeHandle;
      nativeHandle = 0L;
      sizeLabel = null;
      prepareMs = 0L;
      if (handle != 0L) {
         try {
            ColorizeNative.INSTANCE.nativeClose(handle);
         } catch (Throwable ignored) {
            // closing is best effort
         }
      }

      Log.i("ReaderPerf", "colorize close");
   }

   public static CoroutineScopeHolder beginSession() {
      sessionCounter.incrementAndGet();
      CoroutineScopeHolder session = new CoroutineScopeHolder();
      // Swapping in the new session and flagging the old one makes any colorize call still waiting
      // on the lock with the old session return null.
      CoroutineScopeHolder previous = (CoroutineScopeHolder)currentSession.getAndSet(session);
      if (previous != null) {
         previous.cancelled = true;
      }

      return session;
   }

   public static boolean ensureModelFiles(Context context) {
      // An open handle means the model is already loaded, so the disk is not checked again.
      if (nativeHandle != 0L) {
         return true;
      }

      File paramFile = new File(new File(context.getFilesDir(), "colorize"), "manga_colorizer.param");
      File binFile = new File(new File(context.getFilesDir(), "colorize"), "manga_colorizer.bin");
      // Copying starts only when one of the two files is missing. Both names are then checked, and
      // each is copied unless it is already present at the expected size.
      if (!paramFile.isFile() || !binFile.isFile()) {
         File modelDir = new File(context.getFilesDir(), "colorize");
         for (String name : CollectionUtils.listOfAll(new String[]{"manga_colorizer.param", "manga_colorizer.bin"})) {
            File target = new File(modelDir, name);

            long expectedLength;
            try {
               // openFd gives the exact asset length but throws for assets stored compressed,
               // which is why the stream fallback below exists.
               AssetFileDescriptor descriptor = context.getAssets().openFd("colorize/" + name);
               try {
                  expectedLength = descriptor.getLength();
               } catch (Throwable failure) {
                  ComposeHelpersKt.closeQuietly(descriptor, failure);
                  throw failure;
               }

               descriptor.close();
            } catch (Exception descriptorFailure) {
               // no descriptor for this asset: measure it through a stream instead
               try {
                  InputStream probe = context.getAssets().open("colorize/" + name);
                  int available;
                  try {
                     // The available() count stands in for the length. If the asset cannot be
                     // opened at all, it is treated as not bundled and the whole method returns
                     // false.
                     available = probe.available();
                  } catch (Throwable failure) {
                     ComposeHelpersKt.closeQuietly(probe, failure);
                     throw failure;
                  }

                  expectedLength = available;
                  probe.close();
               } catch (Exception e) {
                  Log.w("ReaderPerf", "colorize model missing (import via zip)");
                  return false;
               }
            }

            // An existing file is kept if its length matches, or if the expected length is unknown
            // (zero or less).
            if (target.exists() && (expectedLength <= 0L || target.length() == expectedLength)) {
               continue;
            }

            InputStream input;
            try {
               File parent = target.getParentFile();
               if (parent != null) {
                  parent.mkdirs();
               }

               input = context.getAssets().open("colorize/" + name);
            } catch (Exception e) {
               FloatHelper.log("colorize bundled asset install failed: ", e.getMessage(), "ReaderPerf");
               Log.w("ReaderPerf", "colorize model missing (import via zip)");
               return false;
            }

            try {
               try {
                  // On failure each stream is closed quietly while keeping the original error, and
                  // the outer catch turns any failure into false.
                  FileOutputStream output = new FileOutputStream(target);
                  try {
                     kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
                  } catch (Throwable failure) {
                     ComposeHelpersKt.closeQuietly(output, failure);
                     throw failure;
                  }

                  output.close();
               } catch (Throwable failure) {
                  ComposeHelpersKt.closeQuietly(input, failure);
                  throw failure;
               }

               input.close();
            } catch (Exception e) {
               FloatHelper.log("colorize bundled asset install failed: ", e.getMessage(), "ReaderPerf");
               Log.w("ReaderPerf", "colorize model missing (import via zip)");
               return false;
            }
         }

         Log.i("ReaderPerf", "colorize model installed from debug-bundled assets");
      }

      String paramPath = paramFile.getAbsolutePath();
      String binPath = binFile.getAbsolutePath();
      File cacheDir = new File(context.getFilesDir(), "colorize");
      // The pipeline cache file lives beside the model files and is handed to the native side by
      // path.
      String cachePath = new File(cacheDir, "pipeline_cache.bin").getAbsolutePath();
      return openNative(paramPath, binPath, cachePath);
   }

   public static boolean openNative(String paramPath, String binPath, String cachePath) {
      long openStart = SystemClock.elapsedRealtime();
      String message;
      String prefix;
      try {
         ColorizeNative colorizeNative = ColorizeNative.INSTANCE;
         int gpu;
         // A positive probe passes gpu 0, and otherwise -1, which makes gpuEnabled false and
         // labels the engine as CPU below.
         if (colorizeNative.nativeProbe() > 0) {
            gpu = 0;
         } else {
            gpu = -1;
         }

         long handle = colorizeNative.nativeOpen(paramPath, binPath, cachePath, gpu, openOption);
         if (handle == 0L) {
            Log.w("ReaderPerf", "colorize native open failed gpu=" + gpu);
            return false;
         }

         nativeHandle = handle;
         gpuEnabled = gpu >= 0;
         if (!gpuEnabled) {
            precisionLabel = "CPU";
         } else if (colorizeNative.nativePrecision(handle) == 1) {
            precisionLabel = "Vulkan\u00b7FP16";
         } else {
            precisionLabel = "Vulkan\u00b7FP32";
         }

         Log.i("ReaderPerf", "colorize open ok gpu=" + gpu + " ms=" + (SystemClock.elapsedRealtime() - openStart));
         long warmupStart = SystemClock.elapsedRealtime();
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         // Runs one blank 64×64 pass right after opening, timed apart from the open itself. A
         // failed run is ignored and the handle is still kept.
         Bitmap warmupInput = Bitmap.createBitmap(64, 64, config);
         Bitmap warmupOutput = Bitmap.createBitmap(64, 64, config);

         try {
            colorizeNative.nativeProcess(handle, warmupInput, warmupOutput, 64, 64, 64, 64, false, 1.0F, 0);
         } catch (Throwable ignored) {
            // a failed warmup run is not fatal
         }

         warmupInput.recycle();
         warmupOutput.recycle();
         Log.i(
            "ReaderPerf",
            "colorize warmup ms=" + (SystemClock.elapsedRealtime() - warmupStart)
               + " (\u9996\u6b21\u7f16\u8bd1\uff0c\u6b64\u540e\u8d70 pipeline_cache)"
         );
         return true;
      } catch (UnsatisfiedLinkError e) {
         message = e.getMessage();
         prefix = "colorize link failed: ";
      } catch (Throwable e) {
         message = e.getMessage();
         prefix = "colorize open failed: ";
      }

      FloatHelper.log(prefix, message, "ReaderPerf");
      return false;
   }

   public static Bitmap colorize(
      final CoroutineScopeHolder session, final Context context, final Bitmap source, final boolean flag, final float strength, final int mode
   ) {
      Bitmap.Config config = source.getConfig();
      Bitmap.Config argb = Bitmap.Config.ARGB_8888;
      Bitmap result = null;
      // A source that is not ARGB_8888, or has zero width or height, returns null without taking
      // the lock.
      if (config == argb && source.getWidth() > 0 && source.getHeight() > 0) {
         synchronized (lock) {
            // This check runs inside the lock, so a session replaced while this call was waiting
            // is dropped here.
            if (!session.cancelled && currentSession.get() == session) {
               long prepareStart = SystemClock.elapsedRealtime();
               if (ensureModelFiles(context)) {
                  prepareMs = SystemClock.elapsedRealtime() - prepareStart;
                  long processStart = SystemClock.elapsedRealtime();

                  try {
                     result = processBitmap(source, flag, strength, mode);
                  } catch (OutOfMemoryError e) {
                     throw e;
                  } catch (Throwable e) {
                     Log.w("ReaderPerf", "colorize process failed: " + e.getMessage());
                  }

                  if (result != null) {
                     processMs = SystemClock.elapsedRealtime() - processStart;
                  }

                  return result;
               }
            }

            return null;
         }
      }

      return null;
   }

   public static Bitmap processBitmap(Bitmap source, boolean flag, float strength, int mode) {
      long handle = nativeHandle;
      if (handle == 0L) {
         return null;
      } else {
         int width = source.getWidth();
         int height = source.getHeight();
         // Both pairs come from identical scaleToLimit calls, so they start out equal and only the
         // padded pair is rounded up. For example, 1000×1500 becomes 1024×1504: 1000/32 is 31, so
         // 32×32, and 1500/32 is 46, so 47×32.
         Pair scaled = ComposeUtils2.scaleToLimit(width, height);
         int scaledWidth = ((Number)scaled.getFirst()).intValue();
         int scaledHeight = ((Number)scaled.getSecond()).intValue();
         Pair padded = ComposeUtils2.scaleToLimit(width, height);
         int paddedWidth = ((Number)padded.getFirst()).intValue();
         int paddedHeight = ((Number)padded.getSecond()).intValue();
         // round the padded size up to a multiple of 32
         if (paddedWidth % 32 != 0) {
            paddedWidth = (paddedWidth / 32 + 1) * 32;
         }

         if (paddedHeight % 32 != 0) {
            paddedHeight = (paddedHeight / 32 + 1) * 32;
         }

         // The output keeps the source's full size, while the scaled and padded sizes only go to
         // nativeProcess.
         Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         int status = ColorizeNative.INSTANCE.nativeProcess(
            handle, source, output, scaledWidth, scaledHeight, paddedWidth, paddedHeight, flag, strength, mode
         );
         // Any nonzero status, 2 included, recycles the output and returns null.
         if (status == 2) {
            output.recycle();
            return null;
         } else if (status != 0) {
            output.recycle();
            return null;
         } else {
            sizeLabel = width + "\u00d7" + height + " \u00b7 " + paddedWidth + "\u00d7" + paddedHeight;
            return output;
         }
      }
   }
}
