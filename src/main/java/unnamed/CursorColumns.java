/*
 * Static helpers for several separate jobs: short SHA-1 name fragments, a '|'-joined cache key,
 * sorting a failure into a RecoveryAction, an input-option check, fitting a bitmap into a square,
 * tolerant percent-decoding and a Room column lookup. computeLetterbox and drawScaled work as a
 * pair: the first derives the scale and centering offsets, and the second draws with them, so dst
 * needs to be at least targetSize on each side for the whole image to show. Apart from the two
 * public static ImageVector fields, every method works only on its arguments.
 */
package unnamed;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.hierynomus.mserref.NtStatus;
import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.protocol.transport.TransportException;

import java.io.EOFException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.channels.UnresolvedAddressException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.text.TextStyle;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

public class CursorColumns {

    /**
     * Static fields, so one value is held per class loader; nothing in this class assigns or reads
     * them.
     */
    public static ImageVector thirdIconCache;
    public static ImageVector fourthIconCache;

  /**
   * Each input is UTF-8-independent only as far as Charsets.UTF_8 defines its charset. Each one is hashed
   * with SHA-1, rendered as 40 lowercase hex digits and passed through StringsKt.take(..., 8). The two
   * results are then joined with "_".
   */
  public static String combineDigests(String first, String second) {
   // The try block lets the checked exception from MessageDigest.getInstance escape through
   // sneakyThrow without a throws clause.
   try {
	// getClass throws NullPointerException on a null argument before any hashing starts.
	first.getClass();
	second.getClass();
	MessageDigest messageDigest1 = MessageDigest.getInstance("SHA-1");
	byte[] bytes1 = first.getBytes(Charsets.UTF_8);
	bytes1.getClass();
	byte[] b1 = messageDigest1.digest(bytes1);
	b1.getClass();
	StringBuilder stringBuilder1 = new StringBuilder();
	((Appendable)stringBuilder1).append((CharSequence)"");
	int i2 = 0;
	int i3 = b1.length;
	int i4 = 0;
	// %02x gives each byte two digits, a byte of -1 included, which prints as ff, so 20 digest
	// bytes become 40 characters. The separator appended inside the loop is an empty string, so
	// the digits run together.
	for (i2 = 0, i4 = i3; i2 < i4; i2++) {
	   byte b5 = b1[i2];
	   i3 = 0;
	   if (++i3 > 1) {
	   	((Appendable)stringBuilder1).append((CharSequence)"");
	   }
	   	((Appendable)stringBuilder1).append((CharSequence)String.format("%02x", Arrays.copyOf(new Object[] { Byte.valueOf(b5) }, 1)));
	}
	((Appendable)stringBuilder1).append((CharSequence)"");
	// Keeping 8 hex characters keeps only the first 4 digest bytes, so the result is always 17
	// characters long.
	String string1 = StringsKt.take(stringBuilder1.toString(), 8);
	MessageDigest messageDigest2 = MessageDigest.getInstance("SHA-1");
	byte[] bytes2 = second.getBytes(Charsets.UTF_8);
	bytes2.getClass();
	byte[] b2 = messageDigest2.digest(bytes2);
	b2.getClass();
	StringBuilder stringBuilder2 = new StringBuilder();
	((Appendable)stringBuilder2).append((CharSequence)"");
	int i5 = 0;
	int i6 = b2.length;
	int i7 = 0;
	for (i5 = 0, i7 = i6; i5 < i7; i5++) {
	   byte b5 = b2[i5];
	   i6 = 0;
	   if (++i6 > 1) {
	   ((Appendable)stringBuilder2).append((CharSequence)"");
	   }
	   ((Appendable)stringBuilder2).append((CharSequence)String.format("%02x", Arrays.copyOf(new Object[] { Byte.valueOf(b5) }, 1)));
	}
	((Appendable)stringBuilder2).append((CharSequence)"");
	String string2 = StringsKt.take(stringBuilder2.toString(), 8);
	return tp0.j(string1, "_", string2);
   } catch (Throwable t) {
	// sneakyThrow never returns; the throw here only tells the compiler that the method ends.
	throw sneakyThrow(t);
   }
  }
  
  public static String buildCacheKey(String doc, boolean delete, String cards, String ngroups, String yGroups, String filter, String sort) {
	vr.v(doc, cards, ngroups, yGroups, filter);
	sort.getClass();
	// The boolean becomes one of two literal tokens: htp for true, ncnn for false.
	StringBuilder stringBuilder = vr.r(doc, "|", delete ? "htp" : "ncnn", "|", cards);
	ou4.k(stringBuilder, "|", ngroups, "|", yGroups);
	// filter and sort come last, each after a '|'.
	return stringBuilder.append("|").append(filter).append("|").append(sort).toString();
  }
  
  public static RecoveryAction classifyRecovery(Throwable e) {
		// Every later check scans this whole list, and the order of the checks sets priority. The
		// message test for "file has already been closed" must run before the broader "has already
		// been closed" test, or closed-file failures would be sent to reconnect.
		List<Throwable> chain = SettingsMerger.p(e);
		ArrayList<SMBApiException> list = new ArrayList<>();
		for (Object o : chain) {
			if (o instanceof SMBApiException) list.add((SMBApiException) o);
		}
		if (!list.isEmpty()) {
			for (SMBApiException se : list) {
				NtStatus s = se.getStatus();
				// If any SMB exception carries one of these seven statuses, the result is
				// reconnect, even when another exception in the list reports a closed file.
				if (mk.v0(new NtStatus[] {NtStatus.STATUS_NETWORK_NAME_DELETED, NtStatus.STATUS_USER_SESSION_DELETED, NtStatus.STATUS_NETWORK_SESSION_EXPIRED, NtStatus.STATUS_CONNECTION_DISCONNECTED, NtStatus.STATUS_CONNECTION_RESET, NtStatus.STATUS_IO_TIMEOUT, NtStatus.STATUS_TIMEOUT}).contains(s)) {
					return RecoveryAction.RECONNECT_GENERATION;
				}
			}
		}
		if (!list.isEmpty()) {
			for (SMBApiException se : list) {
				if (se.getStatus() == NtStatus.STATUS_FILE_CLOSED) {
					return RecoveryAction.REOPEN_FILE;
				}
				Long code;
				// If getStatusCode fails, the result is treated as no code, so this branch can't
				// throw.
				try {
					code = se.getStatusCode();
				} catch (Throwable t) {
					code = null;
				}
				// The mask reads the code as unsigned 32 bits; 3221225768 is 0xC0000128, the same
				// value the message check below searches for.
				if (code != null && (code & 0xFFFFFFFFL) == 3221225768L) {
					return RecoveryAction.REOPEN_FILE;
				}
			}
		}
		ArrayList<String> msgs = new ArrayList<>(jf0.p(chain, 10));
		// A null message becomes "", so the contains checks need no null handling.
		for (Throwable t : chain) {
			String msg = t.getMessage();
			msgs.add(msg == null ? "" : msg);
		}
		if (!msgs.isEmpty()) {
			for (String s : msgs) {
				// The true argument makes each match case-insensitive.
				if (StringsKt.contains(s, "file has already been closed", true) || StringsKt.contains(s, "STATUS_FILE_CLOSED", true) || StringsKt.contains(s, "0xc0000128", true)) {
					return RecoveryAction.REOPEN_FILE;
				}
			}
		}
		if (!chain.isEmpty()) {
			for (Throwable t : chain) {
				// instanceof also matches subclasses of each listed type.
				if (t instanceof TransportException || t instanceof SocketTimeoutException || t instanceof SocketException || t instanceof TimeoutException || t instanceof EOFException || t instanceof UnknownHostException || t instanceof NoRouteToHostException || t instanceof UnresolvedAddressException) {
					return RecoveryAction.RECONNECT_GENERATION;
				}
			}
		}
		if (!msgs.isEmpty()) {
			for (String s : msgs) {
				if (StringsKt.contains(s, "has already been closed", true) || StringsKt.contains(s, "transport is disconnected", true) || StringsKt.contains(s, "transport is closed", true) || StringsKt.contains(s, "connection reset", true) || StringsKt.contains(s, "broken pipe", true)) {
					return RecoveryAction.RECONNECT_GENERATION;
				}
			}
		}
		// This is also the result when the list is empty.
		return RecoveryAction.NONE;
	}

  public static boolean isAppearanceSet(int imeOptionsInt) {
    // True only for exactly 3 or 4; any other value, including one with extra bits set, gives
    // false.
    return (imeOptionsInt == 3 || imeOptionsInt == 4);
  }
  
  // Scales the source into the square target and pads the rest with gray.
  public static void drawScaled(Bitmap source, LetterboxTransform letterbox, Bitmap dst) {
    source.getClass();
    // The size comes from the transform's stored width and height, not from the source itself, so
    // source should have the dimensions the transform was computed from.
    float normalizedScale = letterbox.scale;
    
    // The same clamp to 1..targetSize as in computeLetterbox keeps the drawn size equal to the one
    // the offsets assume.
    int nw = RangesKt.coerceIn((int)(letterbox.width * normalizedScale), 1, letterbox.targetSize);
    int nh = RangesKt.coerceIn((int)(letterbox.height * normalizedScale), 1, letterbox.targetSize);
          Bitmap scaled = Bitmap.createScaledBitmap(source, nw, nh, true);
    scaled.getClass();
    Canvas canvas = new Canvas(dst);
    // Filling first leaves the margins around the image gray.
    canvas.drawColor(Color.rgb(114, 114, 114));
    // Flag 2 is Paint.FILTER_BITMAP_FLAG, which turns on bitmap filtering when drawing.
    canvas.drawBitmap(scaled, letterbox.offsetX, letterbox.offsetY, new Paint(2));
  }

  public static LetterboxTransform computeLetterbox(int width, int height, int targetSize) {
    if (width > 0 && height > 0 && targetSize > 0) {
      float target = targetSize;
      float w = width;
      float h = height;
      // One factor for both axes keeps the aspect ratio. For 1280x720 into 640, scale is min(0.5,
      // 0.889) = 0.5, giving 640x360, offsetX 0 and offsetY (640-360)/2 = 140.
      float scale = Math.min(target / w, target / h);
      int scaledWidth = RangesKt.coerceIn((int) (w * scale), 1, targetSize);
      int scaledHeight = RangesKt.coerceIn((int) (h * scale), 1, targetSize);
      return new LetterboxTransform(scale, (targetSize - scaledWidth) / 2.0F, (targetSize - scaledHeight) / 2.0F, width, height, targetSize);
    }
    // Null means a zero or negative width, height or target size.
    return null;
  }
  
  public static String decodePercent(String value) {
	if (value == null)
	  value = ""; 
	// Without a '%' the value comes back unchanged, so "a+b" keeps its '+', while "a+b%20" is
	// decoded and becomes "a b ".
	if (!StringsKt.contains(value, '%', false))
	  return value; 
	try {
	  return URLDecoder.decode(value, "UTF-8");
	} catch (Throwable e) {
	  // A malformed escape such as a trailing "100%" makes URLDecoder throw, and the input is
	  // returned as it was.
	  return value;
	} 
  }
  
  /** room-runtime SQLiteStatementUtil.getColumnIndexOrThrow: the column's index, or IllegalArgumentException. */
  public static final int columnIndex(SQLiteStatement statement, String name) {
    return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
  }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and erasure drops the cast, so the
        // original throwable is thrown unwrapped.
        throw (T) thrown;
    }
}
