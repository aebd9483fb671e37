/*
 * Turns each outcome of an OkHttp APK download into a state published on UpdateManager.state.
 * onResponse streams the body into the temporary file and publishes progress as it grows, then
 * renames the file to the APK path and starts installation. onFailure and any I/O error report
 * cancellation or failure instead, and delete the temporary file. The four fields are set once by
 * the constructor, and each callback casts them back to URL, temporary File, APK File and Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.nio.ByteBuffer;
import java.security.Signature;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update's APK download callback (UpdateManager.startDownload): writes the body to the temporary
 * file, publishes the progress on UpdateManager.state, then renames it to the APK and hands it to
 * the installer. The library internals merged into this class are in copies of their own (out of
 * the build): OkHttpDispatcher, FragmentStore, GlobalHistogramBinarizer,
 * SupportActionModeCallbackWrapper, MetadataRepo, BiometricCryptoObject, VectorizedFloatAnimationSpec.
 */
public final class FragmentManagerState implements Callback, DisabledFlag {
  public static final byte[] EMPTY_BYTES = new byte[0];
  /**
   * Download URL, carried in every state this callback publishes.
   */
  public Object dispatcherOrHost;
  /**
   * Temporary File that receives the body; deleted on each failure path handled here.
   */
  public Object activeFragments;
  /**
   * Target APK File, filled only by renaming the finished temporary file.
   */
  public Object velocityCache;
  /**
   * Context passed to UpdateManager.installApk.
   */
  public Object targetCache;

  public FragmentManagerState(String url, Object tmpFile, Object apkFile, Object context) {
    this.dispatcherOrHost = url;
    this.activeFragments = tmpFile;
    this.velocityCache = apkFile;
    this.targetCache = context;
  }

  @Override
  public void onResponse(Call call, Response response) {
    String url = (String) this.dispatcherOrHost;
    File tmpFile = (File) this.activeFragments;
    File apkFile = (File) this.velocityCache;
    Context context = (Context) this.targetCache;

    try {
      // A non-2xx status publishes a failure carrying the code, e.g. "HTTP 404", without reading
      // the body.
      if (!response.isSuccessful()) {
        UpdateManager.state.setValue(new DownloadFailed(url, "HTTP " + response.code()));
        tmpFile.delete();
      } else {
        ResponseBody body = response.body();
        if (body == null) {
          UpdateManager.state.setValue(new DownloadFailed(url, "空响应"));
        } else {
          long length = body.contentLength();
          try {
            InputStream input = body.byteStream();
            try {
              FileOutputStream output = new FileOutputStream(tmpFile);
              try {
                byte[] buffer = new byte[65536];
                long downloaded = 0L;
                int lastPct = -1;
                while (true) {
                  int read = input.read(buffer);
                  if (read < 0) {
                    break;
                  }

                  output.write(buffer, 0, read);
                  downloaded += (long) read;
                  // progress is tracked in half-percent steps
                  int pct;
                  // Example: with length 1,000,000 and 65,536 bytes written, pct =
                  // 200*65536/1000000 = 13, and the published fraction is about 0.0655. When the
                  // length is unknown (contentLength is -1), pct stays -1 and never exceeds the
                  // initial lastPct, so no progress is published.
                  if (length > 0L) {
                    pct = (int) (200L * downloaded / length);
                  } else {
                    pct = -1;
                  }

                  // Publishes at most once per step, so there are at most 201 progress states
                  // however small the reads are. The first chunk always publishes because lastPct
                  // starts at -1.
                  if (pct > lastPct) {
                    UpdateManager.state.setValue(new DownloadProgress(url, length > 0L ? (float) downloaded / length : 0.0F));
                    lastPct = pct;
                  }
                }
              } catch (Throwable t) {
                ComposeHelpersKt.closeQuietly(output, t);
                throw t;
              }

              output.close();
            } catch (Throwable t) {
              ComposeHelpersKt.closeQuietly(input, t);
              throw t;
            }

            input.close();
            // The rename runs only after both streams are closed, so the APK path receives the
            // file once it is fully written. A failed rename reports a save failure and removes
            // the temporary file.
            if (tmpFile.renameTo(apkFile)) {
              UpdateManager.state.setValue(new DownloadComplete(apkFile, url));
              UpdateManager.installApk(context, apkFile);
            } else {
              UpdateManager.state.setValue(new DownloadFailed(url, "保存文件失败"));
              tmpFile.delete();
            }
          } catch (IOException e) {
            // An I/O error while reading or writing is reported as a cancellation if the call was
            // canceled, and otherwise as a failure with the exception message or a fixed fallback
            // text.
            if (call.isCanceled()) {
              UpdateManager.state.setValue(new DownloadCanceled(url, UpdateManager.lastVersion));
            } else {
              String message = e.getMessage();
              UpdateManager.state.setValue(new DownloadFailed(url, message == null ? "下载中断" : message));
            }

            tmpFile.delete();
          }
        }
      }
    } catch (Throwable t) {
      // The response is closed on every path: here together with the pending error before
      // rethrowing, and otherwise after the try.
      ComposeHelpersKt.closeQuietly(response, t);
      throw t;
    }

    response.close();
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // Uses the same cancel-versus-failure split as onResponse, with its own fallback text for a
    // message-less exception.
    if (call.isCanceled()) {
      UpdateManager.state.setValue(new DownloadCanceled((String) this.dispatcherOrHost, UpdateManager.lastVersion));
    } else {
      String message = e.getMessage();
      UpdateManager.state.setValue(new DownloadFailed((String) this.dispatcherOrHost, message == null ? "网络错误" : message));
    }

    ((File) this.activeFragments).delete();
  }

  /**
   * Leaves all four fields null, while both callbacks cast and use them.
   */
  public FragmentManagerState() {}
}
