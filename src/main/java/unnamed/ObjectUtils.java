/*
 * Static helpers whose only shared state is one composable lambda. They cover hash steps that add
 * a member's hash and then multiply, StringBuilder appenders, null-safe equality, sRGB color
 * packing into a long, closing a resource by its type, and small helpers that create and register
 * state holders, matchers, title entries and XMSSMT parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;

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
import kotlinx.coroutines.CoroutineScope;

public abstract class ObjectUtils {
   public static int combineStringHash(int hash, int multiplier, String value) {
      // One step of a data-class style hash, computed as (hash + value.hashCode()) * multiplier.
      // For example, hash 0, multiplier 31 and "a" (hash 97) give 3007. A null value throws
      // NullPointerException.
      return (value.hashCode() + hash) * multiplier;
   }

   public static int combineBooleanHash(int hash, int multiplier, boolean value) {
      // Boolean.hashCode is 1231 for true and 1237 for false, so (0, 31, true) gives 38161.
      return (Boolean.hashCode(value) + hash) * multiplier;
   }

   public static int combineListHash(int hash, List<?> list, int multiplier) {
      return (list.hashCode() + hash) * multiplier;
   }

   public static StateHolder3 createAndRegister(CoroutineScope scope, Composer composer) {
      // The new holder is stored as the composer's remembered value before it is returned.
      StateHolder3 holder = new StateHolder3(scope);
      composer.updateRememberedValue(holder);
      return holder;
   }

   /**
    * The given matcher goes into the list, and a fresh, separate PermutationMatcher is returned
    * rather than the one added.
    */
   public static PermutationMatcher addAndCreate(ArrayList<PermutationMatcher> list, PermutationMatcher matcher) {
      list.add(matcher);
      return new PermutationMatcher();
   }

   public static String concatIntString(int i, String str) {
      // The text comes first and the int second, so ("p", 7) gives "p7".
      return new StringBuilder(str).append(i).toString();
   }

   public static void putParameters(int height, int layers, ASN1ObjectIdentifier treeDigest, HashMap cache, Integer key) {
      // Builds XMSSMTParameters from height, layers and the digest, then stores them under key,
      // replacing any earlier entry for that key.
      cache.put(key, new XMSSMTParameters(height, layers, treeDigest));
   }

   public static void addEntry(int i, TitleSource source, long startTime, PermutationMatcher matches) {
      matches.addCandidate(new TitleEntry(i, source, startTime));
   }

   public static void closeResource(AutoCloseable resource) throws Exception {
      // Any non-null argument is closed through close(); a null argument matches no branch and
      // reaches Assertions.failUnsupported.
      if (resource instanceof AutoCloseable) {
         resource.close();
      } else if (resource instanceof ExecutorService) {
         ExecutorService service = (ExecutorService)resource;
         // The common pool is left alone and is not shut down.
         if (service != ForkJoinPool.commonPool()) {
            boolean terminated = service.isTerminated();
            if (!terminated) {
               service.shutdown();
               boolean interrupted = false;

               // Waits in one-day steps until the service terminates. The first interrupt triggers
               // shutdownNow and later ones are swallowed; the thread's interrupt flag is restored
               // after the loop.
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

   public static void requireNull(Object object) {
      // Returns quietly only for null; any other value goes to Assertions.failUnexpected.
      if (object == null) {
         return;
      }
      Assertions.failUnexpected();
   }

   public static void appendAll(StringBuilder builder,
                                String a, String b,
                                String c, String d) {
        // Appends the four strings in order; a null String appends "null", as StringBuilder does.
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

   // Members below hand on to kotlin-stdlib (Intrinsics.areEqual, outlined data-class hashCode and
   // toString steps) and compose (Color packing, Modifier materialize); see stubs/NAMES.md.

   /** Appends in argument order a, b, c, d; the values print as StringBuilder.append does. */
   public static void appendAll(StringBuilder builder, Object a, String b, Object c, String d) {
      builder.append(a).append(b).append(c).append(d);
   }

   /**
    * Performs the same four appends in the same order as the Object-taking appendAll; the next two
    * methods do likewise.
    */
   public static void appendPair(StringBuilder builder, Object a, String b, Object c, String d) {
      builder.append(a).append(b).append(c).append(d);
   }

   public static void appendStringPair(StringBuilder builder, Object a, String b, Object c, String d) {
      builder.append(a).append(b).append(c).append(d);
   }

   public static void appendStrPair(StringBuilder builder, Object a, String b, Object c, String d) {
      builder.append(a).append(b).append(c).append(d);
   }

   /** A new builder holding a, b, c, d, e in that order. */
   public static StringBuilder startBuilder(String a, Object b, String c, Object d, String e) {
      return new StringBuilder(a).append(b).append(c).append(d).append(e);
   }

   /** The text followed by the count: ("明细 ", 3) gives "明细 3". */
   public static String concatCount(int count, String str) {
      return str + count;
   }

   /** Intrinsics.areEqual: null-safe equals. */
   public static boolean areEqual(Object a, Object b) {
      return a == null ? b == null : a.equals(b);
   }

   /**
    * This method and objectsEqualNullSafe both just delegate to areEqual.
    */
   public static boolean isEqual(Object a, Object b) {
      return areEqual(a, b);
   }

   public static boolean objectsEqualNullSafe(Object a, Object b) {
      return areEqual(a, b);
   }

   /** Same step as combineStringHash for any value; a null value counts 0. */
   public static int combineHash(int hash, int multiplier, Object value) {
      return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
   }

   public static int hashString(int hash, int multiplier, String value) {
      // Delegates with the same argument order, (hash, multiplier, value), as does hashBoolean
      // below.
      return combineStringHash(hash, multiplier, value);
   }

   public static int hashBoolean(int hash, int multiplier, boolean value) {
      return combineBooleanHash(hash, multiplier, value);
   }

   /** Same step as combineStringHash, using Float.hashCode of the value. */
   public static int mixFloat(int hash, int multiplier, float value) {
      // Float.hashCode is the float's raw bit pattern, so 1.0f adds 0x3f800000.
      return (Float.hashCode(value) + hash) * multiplier;
   }

   /** Color(0xAARRGGBB) packed as compose-ui packs an sRGB color: the argb in the high 32 bits. */
   public static long moveToHighBits(long argb) {
      // Masking first drops sign extension: an int 0xFF000000 widened to long becomes
      // 0xFF00000000000000, with the low 32 bits zero.
      return (argb & 0xffffffffL) << 32;
   }

   public static long colorOf(long argb) {
      return moveToHighBits(argb);
   }

   /**
    * Color(red, green, blue) in sRGB, each 0..1, packed; the alpha argument and the color space
    * are defaulted (mask 24: alpha 1, sRGB).
    */
   public static long packColorSrgb(float red, float green, float blue, float alpha, int mask) {
      // Only bit 8 of mask is read; when it is set, the alpha argument is replaced by 1.
      float a = (mask & 8) != 0 ? 1.0f : alpha;
      // Each channel is scaled to 0..255 and rounded by adding 0.5 before truncation, so 0.5 gives
      // 128 and 1.0 gives 255. Alpha goes in bits 24-31, followed by red, green and blue.
      int argb = ((int) (a * 255.0f + 0.5f) << 24) | ((int) (red * 255.0f + 0.5f) << 16)
            | ((int) (green * 255.0f + 0.5f) << 8) | (int) (blue * 255.0f + 0.5f);
      // The int argb is sign-extended when widened to long, and moveToHighBits masks that off.
      return moveToHighBits(argb);
   }

   /** ComposedModifierKt.materialize. */
   public static androidx.compose.ui.Modifier materialize(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
      return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
   }

   /** The contact card's QR-code content (ContactCardComposable kind 2): ComposeSlotRenderer's image kind, one shared composable lambda as the compiler keeps it. */
   public static final androidx.compose.runtime.internal.ComposableLambda composableLambda28 =
         androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1370318460, false, new ComposeSlotRenderer((byte) 29));
}
