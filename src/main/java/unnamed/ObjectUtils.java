package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;

public abstract class ObjectUtils {
   /**
    * Single hash step. Example: hash 1, multiplier 31, value hashCode 10 gives (10 + 1) * 31 =
    * 341. A null value throws NullPointerException.
    */
   public static int combineStringHash(int hash, int multiplier, String value) {
      return (value.hashCode() + hash) * multiplier;
   }

   /**
    * Same step as combineStringHash, using Boolean.hashCode of the flag.
    */
   public static int combineBooleanHash(int hash, int multiplier, boolean value) {
      return (Boolean.hashCode(value) + hash) * multiplier;
   }

   public static int combineListHash(int hash, List<?> list, int multiplier) {
      return (list.hashCode() + hash) * multiplier;
   }

   public static StateHolder3 createAndRegister(CoroutineScope2 scope, Composer composer) {
      StateHolder3 holder = new StateHolder3(scope);
      composer.updateRememberedValue(holder);
      return holder;
   }

   /**
    * Adds the given matcher and returns a new, separate matcher, not the one passed in.
    */
   public static PermutationMatcher addAndCreate(ArrayList<PermutationMatcher> list, PermutationMatcher matcher) {
      list.add(matcher);
      return new PermutationMatcher();
   }

   public static String concatIntString(int i, String str) {
      // The number follows the text: ("page", 3) gives "page3".
      return new StringBuilder(str).append(i).toString();
   }

   public static void putParameters(int height, int layers, ASN1ObjectIdentifier treeDigest, HashMap cache, Integer key) {
      // An existing entry under the same key is replaced.
      cache.put(key, new XMSSMTParameters(height, layers, treeDigest));
   }

   public static void addEntry(int i, TitleSource source, long startTime, PermutationMatcher matches) {
      matches.addCandidate(new TitleEntry(i, source, startTime));
   }

   public static void closeResource(AutoCloseable resource) throws Exception {
      if (resource instanceof AutoCloseable) {
         resource.close();
      } else if (resource instanceof ExecutorService) {
         ExecutorService service = (ExecutorService)resource;
         if (service != ForkJoinPool.commonPool()) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
               service.shutdown();
               boolean interrupted = false;

               while (!terminated) {
                  try {
                     terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                  } catch (InterruptedException e) {
                     if (!interrupted) {
                        service.shutdownNow();
                        interrupted = true;
                     }
                  }
               }

               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
            }
         }
      } else if (resource instanceof TypedArray) {
         ((TypedArray)resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
         ((MediaMetadataRetriever)resource).release();
      } else if (resource instanceof MediaDrm) {
         ((MediaDrm)resource).release();
      } else {
         Assertions.failUnsupported();
      }
   }

   /**
    * Returns only for null; any other object goes to failUnexpected.
    */
   public static void requireNull(Object object) {
      if (object == null) {
         return;
      }
      Assertions.failUnexpected();
   }

   /**
    * Appends in argument order a, b, c, d.
    */
   public static void appendAll(StringBuilder builder,
                                String a, String b,
                                String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
