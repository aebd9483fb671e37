/*
 * Picks a threshold from a histogram of bucket counts. It finds the tallest bucket, then a second
 * peak weighted by squared distance from the first. It returns the best-scoring valley between the
 * two peaks, multiplied by 8. Peaks that sit too close together throw ScanNotFoundException.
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
 * Copy of ZXing internals: com.google.zxing.common.GlobalHistogramBinarizer.estimateBlackPoint,
 * moved unchanged out of FragmentManagerState; no app code calls it. The real library is used; this
 * file stays out of the build.
 */
public final class GlobalHistogramBinarizer {
  public static int estimateBlackPoint(int[] buckets) throws ScanNotFoundException {
    int numBuckets = buckets.length;
    int x = 0;
    int firstPeakSize = 0;
    int maxBucketCount = 0;
    int firstPeak = 0;
    // The strict > keeps the earliest bucket when counts tie, and maxBucketCount ends equal to
    // firstPeakSize.
    for (int i = 0; i < numBuckets; i++) {
      int count = buckets[i];
      if (count > firstPeakSize) {
        firstPeak = i;
        firstPeakSize = count;
      }
      if (count > maxBucketCount) {
        maxBucketCount = count;
      }
    }

    int secondPeak = 0;
    int secondPeakScore = 0;
    for (; x < numBuckets; x++) {
      int distance = x - firstPeak;
      // Squared distance favours tall buckets far from the first peak. With the first peak at 10,
      // a count of 5 at bucket 30 scores 5*400=2000 and beats a count of 20 at bucket 15, which
      // scores 20*25=500.
      int score = buckets[x] * distance * distance;
      if (score > secondPeakScore) {
        secondPeak = x;
        secondPeakScore = score;
      }
    }

    // After the swap, firstPeak holds the larger index, so the valley loop counts down between the
    // peaks.
    if (firstPeak <= secondPeak) {
      int temp = firstPeak;
      firstPeak = secondPeak;
      secondPeak = temp;
    }

    // With 32 buckets the peaks must be more than 2 apart, so peaks at 12 and 10 throw. An
    // all-zero histogram leaves both peaks at 0 and also throws.
    if (firstPeak - secondPeak <= numBuckets / 16) {
      throw ScanNotFoundException.create();
    }

    // search between the two peaks for the deepest valley
    int candidate = firstPeak - 1;
    int bestValleyScore = -1;
    int bestValley = candidate;
    for (; candidate > secondPeak; candidate--) {
      int fromSecond = candidate - secondPeak;
      // A candidate scores higher the emptier its bucket is. The score also grows with its
      // distance from the higher-index peak, and with the square of its distance from the
      // lower-index peak.
      int score = (maxBucketCount - buckets[candidate]) * ((firstPeak - candidate) * (fromSecond * fromSecond));
      if (score > bestValleyScore) {
        bestValley = candidate;
        bestValleyScore = score;
      }
    }

    // The valley's bucket index is multiplied by 8, so bucket 13 gives 104.
    return bestValley << 3;
  }
}
