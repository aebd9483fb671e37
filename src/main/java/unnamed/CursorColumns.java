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

public class CursorColumns {

    public static ImageVector menuBookIconCache;
    public static ImageVector searchIconCache;
    public static ImageVector thirdIconCache;
    public static ImageVector fourthIconCache;

    public final byte mode;
    public final Window window;
    public final Object controller;

    /**
     * Mode 1 stores the window's WindowInsetsController, and every other mode stores
     * imeController. Methods cast controller to WindowInsetsController for any mode but 0, which
     * matches the field only in mode 1.
     */
    public CursorColumns(Window window, hc3 imeController, byte mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.window = window;
                this.controller = imeController;
                break;
            case 1:
                WindowInsetsController insets = window.getInsetsController();
                this.controller = insets;
                this.window = window;
        }
    }

	/**
	 * Runs only when state is true. Past the end of the text, the box of the previous character is
	 * used. For empty text, the box is a 1-wide rect whose height comes from the measured text
	 * params.
	 */
	public static void updateCursorRect(d25 textFieldValue, 
				   mz0 textMeasureParams, 
				   t25 textLayoutResult, 
				   c72 cursorLayout, 
				   m25 guardedUpdater, 
				   boolean state, 
				   m03 textMapper) {
		if (state) {
			int offset = textMapper.k(f35.d(textFieldValue.b));
			pz3 rect2;
		    if (offset >= textLayoutResult.a.a.a.length()) {
		      if (offset != 0) {
		        rect2 = textLayoutResult.b(offset - 1);
		      } else {
		        long l = f15.b((TextStyle) textMeasureParams.c, (tv0) textMeasureParams.d, (wl1) textMeasureParams.e);
		        // The height is the low 32 bits of the packed value. For example,
		        // 0x0000000A00000014 gives 20.
		        int i = (int)(l & 0xFFFFFFFFL);
		        rect2 = new pz3(0.0F, 0.0F, 1.0F, i);
		      } 
		    } else {
		      rect2 = textLayoutResult.b(offset);
		    } 
		    long l2 = cursorLayout.O(z92.d(rect2.a, rect2.b));
		    long l3 = z92.d(k03.d(l2), k03.e(l2));
		    // Only the top-left corner is mapped through cursorLayout; the width and height of the
		    // original box are kept.
		    rect2 = b72.d(l3, l82.i(rect2.f(), rect2.c()));
		    Object object = guardedUpdater.a.b.get();
		    // The rect is published only when u12.k accepts the value currently held in
		    // guardedUpdater.a.b.
		    if (u12.k((m25) object, guardedUpdater)) {
		    	guardedUpdater.b.h(rect2);
          	}
      }
  }

  /**
   * The observer is created once per ut and cached in ut.g, so later calls reuse it.
   */
  public static final void observeReads(ut2 ut, final Function0 block) {
		i03 observer = ut.g;
		if (observer == null) {
			observer = new i03((h03) ut);
			ut.g = observer;
		} 
		((l7) ho2.N(ut)).getSnapshotObserver().a(observer, qb2.q, block);
	}
  
  public static boolean isMainThread() {
    return (Looper.getMainLooper().getThread() == Thread.currentThread());
  }
  
  /**
   * Each input is UTF-8-independent only as far as vb0.a defines its charset. Each one is hashed
   * with SHA-1, rendered as 40 lowercase hex digits and passed through vt4.K0(8, ...). The two
   * results are then joined with "_".
   */
  public static String combineDigests(String first, String second) {
   try {
	// getClass() throws NullPointerException for null inputs before any hashing starts.
	first.getClass();
	second.getClass();
	MessageDigest messageDigest1 = MessageDigest.getInstance("SHA-1");
	byte[] bytes1 = first.getBytes(vb0.a);
	bytes1.getClass();
	byte[] b1 = messageDigest1.digest(bytes1);
	b1.getClass();
	StringBuilder stringBuilder1 = new StringBuilder();
	((Appendable)stringBuilder1).append((CharSequence)"");
	int i2 = 0;
	int i3 = b1.length;
	int i4 = 0;
	for (i2 = 0, i4 = i3; i2 < i4; i2++) {
	   byte b5 = b1[i2];
	   i3 = 0;
	   if (++i3 > 1) {
	   	((Appendable)stringBuilder1).append((CharSequence)"");
	   }
	   	((Appendable)stringBuilder1).append((CharSequence)String.format("%02x", Arrays.copyOf(new Object[] { Byte.valueOf(b5) }, 1)));
	}
	((Appendable)stringBuilder1).append((CharSequence)"");
	String string1 = vt4.K0(8, stringBuilder1.toString());
	MessageDigest messageDigest2 = MessageDigest.getInstance("SHA-1");
	byte[] bytes2 = second.getBytes(vb0.a);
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
	String string2 = vt4.K0(8, stringBuilder2.toString());
	return tp0.j(string1, "_", string2);
   } catch (Throwable t) {
	// Any failure, including a missing SHA-1 provider, propagates unchecked without wrapping.
	throw sneakyThrow(t);
   }
  }
  
  public static String buildCacheKey(String doc, boolean delete, String cards, String ngroups, String yGroups, String filter, String sort) {
	vr.v(doc, cards, ngroups, yGroups, filter);
	sort.getClass();
	// The field order and the "htp"/"ncnn" flag are part of the key; reordering them changes every
	// key produced.
	StringBuilder stringBuilder = vr.r(doc, "|", delete ? "htp" : "ncnn", "|", cards);
	ou4.k(stringBuilder, "|", ngroups, "|", yGroups);
	return stringBuilder.append("|").append(filter).append("|").append(sort).toString();
  }
  
  // Unlinks the key from the shared ordered map and relinks its neighbours.
  public static void removeEntry(az2 key) {
    yv2 registry;
    ci3 current, updated;
    do {
      registry = jz3.v;
      current = (ci3)registry.getValue();
      th3 entries = current.c;
      dj2 entry = (dj2)entries.get(key);
      if (entry == null) {
        updated = current;
        continue; 
      }
      Object previous = entry.a;
      Object next = entry.b;
      cc5 root = entries.a;
      // A null key hashes to 0, so it can be stored and removed like any other key.
      int i = (key != null) ? key.hashCode() : 0;
      cc5 newRoot = root.v(i, 0, key);
      th3 remaining = entries;
      if (root != newRoot) {
        // When the trie root changes, the size b drops by one, and an empty trie becomes the
        // shared th3.c.
        remaining = (newRoot == null) ? th3.c : new th3(newRoot, remaining.b - 1);
      } 
      sb3 endMarker = sb3.h_3;
      if (previous != endMarker) {
        dj2 previousEntry = (dj2)remaining.get(previous);
        previousEntry.getClass();
        remaining = remaining.c(previous, new dj2(previousEntry.a, next));
      } 
      th3 relinked = remaining;
      if (next != endMarker) {
        dj2 nextEntry = (dj2)remaining.get(next);
        nextEntry.getClass();
        relinked = remaining.c(next, new dj2(previous, nextEntry.b));
      } 
      // The head moves only when the removed key had no previous entry, and the tail only when it
      // had no next entry. Removing A from A, B, C gives first B and last C; removing the sole
      // entry sets both to the end marker.
      Object first = (previous != endMarker) ? current.a : next;
      Object oldLast = current.b;
      Object last = previous;
      if (next != endMarker)
        last = oldLast; 
      updated = new ci3(first, last, relinked);
    } while (current != updated && !registry.compareAndSet(current, updated));
  }
  
  public static void runOnMainThread(Runnable runnable) {
    if (isMainThread()) {
      // On the main thread the runnable runs inline and synchronously, not queued.
      runnable.run();
    } else {
      // Handler.post returns false when the main looper is exiting; that result goes to e6.k with
      // the message.
      boolean success = new Handler(Looper.getMainLooper()).post(runnable);
      e6.k("Unable to post to main thread", success);
    } 
  }
  
  /**
   * Checks run in a fixed priority: session-level SMB statuses, then file-closed statuses or
   * codes, then file-closed message text, then network exception types, then connection message
   * text. The first match anywhere in the cause chain wins, and anything else gives NONE.
   */
  public static RecoveryAction classifyRecovery(Throwable e) {
		List<Throwable> chain = SettingsMerger.p(e);
		ArrayList<SMBApiException> list = new ArrayList<>();
		for (Object o : chain) {
			if (o instanceof SMBApiException) list.add((SMBApiException) o);
		}
		if (!list.isEmpty()) {
			for (SMBApiException se : list) {
				NtStatus s = se.getStatus();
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
				// A failure while reading the status code counts as having no code, so
				// classification moves on to the next checks.
				try {
					code = se.getStatusCode();
				} catch (Throwable t) {
					code = null;
				}
				// The status is masked to its unsigned 32-bit value before comparing. 3221225768
				// is 0xC0000128, the same code searched for as text below.
				if (code != null && (code & 0xFFFFFFFFL) == 3221225768L) {
					return RecoveryAction.REOPEN_FILE;
				}
			}
		}
		ArrayList<String> msgs = new ArrayList<>(jf0.p(chain, 10));
		for (Throwable t : chain) {
			String msg = t.getMessage();
			// Null messages become empty strings so the substring checks never see null.
			msgs.add(msg == null ? "" : msg);
		}
		if (!msgs.isEmpty()) {
			for (String s : msgs) {
				// The file-closed text checks must run before the later check for "has already
				// been closed", which also matches "file has already been closed" and would turn a
				// reopen into a reconnect.
				if (vt4.e0(s, "file has already been closed", true) || vt4.e0(s, "STATUS_FILE_CLOSED", true) || vt4.e0(s, "0xc0000128", true)) {
					return RecoveryAction.REOPEN_FILE;
				}
			}
		}
		if (!chain.isEmpty()) {
			for (Throwable t : chain) {
				if (t instanceof TransportException || t instanceof SocketTimeoutException || t instanceof SocketException || t instanceof TimeoutException || t instanceof EOFException || t instanceof UnknownHostException || t instanceof NoRouteToHostException || t instanceof UnresolvedAddressException) {
					return RecoveryAction.RECONNECT_GENERATION;
				}
			}
		}
		if (!msgs.isEmpty()) {
			for (String s : msgs) {
				if (vt4.e0(s, "has already been closed", true) || vt4.e0(s, "transport is disconnected", true) || vt4.e0(s, "transport is closed", true) || vt4.e0(s, "connection reset", true) || vt4.e0(s, "broken pipe", true)) {
					return RecoveryAction.RECONNECT_GENERATION;
				}
			}
		}
		return RecoveryAction.NONE;
	}

  public static final void pushIntArgument(z83 frame, int i, int v) {
	// Each argument index owns one bit of frame.h, so a second push of the same index is rejected.
	// Java shifts use only the low 5 bits of i, so i must stay in 0..31 or it aliases a lower
	// index.
	int k = 1 << i;
	boolean b = ((frame.h & k) != 0);
	int m = frame.h;
	if (b) {
	  i92.U("Already pushed argument ".concat(frame.c0().b(i)));
	  throw null;
	} 
	frame.h = m | k;
	int[] arr = frame.d;
	int base = frame.e;
	int n = frame.c0().a;
	// The n int arguments occupy the n slots ending just before frame.e. With e = 10, n = 3 and i
	// = 1 the value lands in d[8].
	arr[base - n + i] = v;
  }
  
  /**
   * Same scheme as pushIntArgument, using mask frame.i, array frame.f, end frame.g and count
   * c0().b.
   */
  public static final void pushObjectArgument(z83 frame, int i, Object v) {
	int k = 1 << i;
	boolean b = ((frame.i & k) != 0);
	int m = frame.i;
	if (b) {
	  i92.U("Already pushed argument ".concat(frame.c0().c(i)));
	  throw null;
	}
	frame.i = m | k;
	frame.f[frame.g - frame.c0().b + i] = v;
  }
  
  /**
   * Tags follow the JVM stack-map verification types: 0 top, 1 int, 2 float, 3 double, 4 long, 5
   * null, 6 uninitialized_this, 7 object, 8 uninitialized. Only the low 8 bits select the tag. An
   * unknown tag goes to h.A and yields null.
   */
  public static String verificationTypeName(int typeInfo, ol0 constantPool) {
	String str;
	int tag = typeInfo & 0xFF;
	switch (tag) {
	  default: 
		if (tag == 7) {
		  str = objectTypeName(typeInfo, constantPool);
		  return str;
		} 
		if (tag == 8) {
		  str = "uninitialized";
		} else {
		  h.A("bad type");
		  str = null;
		} 
		return str;
	  case 0:
		return "top";
	  case 1:
		return "int";
	  case 2:
		return "float";
	  case 3:
		return "double";
	  case 4:
		return "long";
	  case 5:
		return "null";
	  case 6:
		break;
	}
	return "uninitialized_this";
  }
  
  public static final String objectTypeName(int typeInfo, ol0 constantPool) {
	if ((typeInfo & 0xFF) == 7)
	  return (String)constantPool.i.getObject(typeInfo >>> 8); 
	h.A("expecting object type");
	return null;
  }
  
  // Packs a constant pool index with the object tag 7.
  public static final int objectType(int index) {
	// The index keeps only 16 bits. Index 5 packs to 0x507 (1287), and 0x10005 packs to the same
	// value.
	return (index & 0xFFFF) << 8 | 0x7;
  }

   public static ha buildTextLayoutSpec(String text, TextStyle style, long constraints, tv0 density, wl1 resolver, int maxLines, int extra) {
	w81 emptyList1 = w81.a, emptyList2 = emptyList1;
	return new ha(new la(text, style, emptyList1, emptyList2, resolver, density), maxLines, false, constraints);
  }
  
  public static void checkMainThread() {
    boolean ismainthread = isMainThread();
    e6.k("Not in application's main thread", ismainthread);
  }
  
  public static Modifier shadow(Modifier modifier, float elevation, rh4 shape, long color, int mask) {
    boolean clip;
    // Clip is true only when mask bit 0x4 is set and elevation is positive. Float.compare treats
    // NaN as greater than 0, so a NaN elevation still adds the shadow layer.
    if ((mask & 0x4) != 0 && Float.compare(elevation, 0.0F) > 0) {
      clip = true;
    } else {
      clip = false;
    } 
    long defaultColor = ir1.a;
    long l2 = defaultColor;
    long l1 = color;
    // Mask bit 0x10 replaces the given color with ir1.a; the other color is always ir1.a.
    if ((mask & 0x10) != 0)
      l1 = defaultColor; 
    if (Float.compare(elevation, 0.0F) > 0 || clip)
      return modifier.g(new ShadowGraphicsLayerElement(elevation, shape, clip, l2, l1)); 
    return modifier;
  }

  public static SpreadSettings buildSpreadSettings(ReaderSettings settings, boolean portrait, Float zoomLevel) {
    settings.getClass();
    String direction = settings.readingDirection;
    // Dual page requires the setting, a direction other than "vertical" and a non-portrait
    // orientation.
    boolean dualPage = settings.dualPage && !u12.k(direction, "vertical") && !portrait;
    PageTransition transition = settings.pageTransition;
    boolean flatTransition = transition == PageTransition.SLIDE || transition == PageTransition.NONE;
    boolean singlePage = dualPage || (portrait && !settings.keepZoom);
    boolean paged = settings.pagedScrolling;
    // Paged snapping is kept for multi-page spreads only with SLIDE or NONE transitions; animation
    // needs both paged scrolling and one of those transitions.
    return new SpreadSettings(paged && (!singlePage || flatTransition), paged && flatTransition, settings.keepZoom, dualPage,
        settings.showGaps, settings.scaleType, u12.k(direction, "rtl"), settings.cropBorders, settings.invertColors, zoomLevel);
  }

  /**
   * Built once and kept in a static field. There is no locking, so concurrent first calls may each
   * build an icon, and the field keeps the last one.
   */
  public static final ImageVector menuBookIcon() {
	ImageVector sy12 = menuBookIconCache;
	if (sy12 != null)
	  return sy12; 
	ry1 builder = new ry1("Filled.MenuBook", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
	int i = dg5.a;
	long l1 = pf0.b;
	vo4 solidColor = new vo4(l1);
	lt1 pathBuilder = new lt1((byte) 1);
	 pathBuilder.o(21.0F, 5.0F);
     pathBuilder.i(-1.11F, -0.35F, -2.33F, -0.5F, -3.5F, -0.5F);
     pathBuilder.i(-1.95F, 0.0F, -4.05F, 0.4F, -5.5F, 1.5F);
     pathBuilder.i(-1.45F, -1.1F, -3.55F, -1.5F, -5.5F, -1.5F);
     pathBuilder.p(2.45F, 4.9F, 1.0F, 6.0F);
     pathBuilder.w(14.65F);
     pathBuilder.i(0.0F, 0.25F, 0.25F, 0.5F, 0.5F, 0.5F);
     pathBuilder.i(0.1F, 0.0F, 0.15F, -0.05F, 0.25F, -0.05F);
     pathBuilder.h(3.1F, 20.45F, 5.05F, 20.0F, 6.5F, 20.0F);
	pathBuilder.i(1.95F, 0.0F, 4.05F, 0.4F, 5.5F, 1.5F);
	pathBuilder.i(1.35F, -0.85F, 3.8F, -1.5F, 5.5F, -1.5F);
	pathBuilder.i(1.65F, 0.0F, 3.35F, 0.3F, 4.75F, 1.05F);
	pathBuilder.i(0.1F, 0.05F, 0.15F, 0.05F, 0.25F, 0.05F);
	pathBuilder.i(0.25F, 0.0F, 0.5F, -0.25F, 0.5F, -0.5F);
	pathBuilder.v(6.0F);
	pathBuilder.h(22.4F, 5.55F, 21.75F, 5.25F, 21.0F, 5.0F);
	pathBuilder.f();
	pathBuilder.o(21.0F, 18.5F);
	pathBuilder.i(-1.1F, -0.35F, -2.3F, -0.5F, -3.5F, -0.5F);
	pathBuilder.i(-1.7F, 0.0F, -4.15F, 0.65F, -5.5F, 1.5F);
	pathBuilder.v(8.0F);
	pathBuilder.i(1.35F, -0.85F, 3.8F, -1.5F, 5.5F, -1.5F);
	pathBuilder.i(1.2F, 0.0F, 2.4F, 0.15F, 3.5F, 0.5F);
	pathBuilder.v(18.5F);
	pathBuilder.f();
	ry1.a(builder, pathBuilder.a, 0, solidColor);
	vo4 solidColor1 = new vo4(l1);
	ArrayList list = new ArrayList<>(32);
	list.add(new og3(17.5F, 10.5F));
	list.add(new tg3(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
	list.add(new bh3(9.24F));
	list.add(new lg3(19.21F, 9.09F, 18.36F, 9.0F, 17.5F, 9.0F));
	list.add(new tg3(-1.7F, 0.0F, -3.24F, 0.29F, -4.5F, 0.83F));
	list.add(new ah3(1.66F));
	list.add(new lg3(14.13F, 10.85F, 15.7F, 10.5F, 17.5F, 10.5F));
	kg3 close = kg3.c;
	list.add(close);
	ry1.a(builder, list, 0, solidColor1);
	vo4 solidColor2 = new vo4(l1);
	ArrayList list1 = new ArrayList<>(32);
	list1.add(new og3(13.0F, 12.49F));
	list1.add(new ah3(1.66F));
	list1.add(new tg3(1.13F, -0.64F, 2.7F, -0.99F, 4.5F, -0.99F));
	list1.add(new tg3(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
	list1.add(new bh3(11.9F));
	list1.add(new tg3(-0.79F, -0.15F, -1.64F, -0.24F, -2.5F, -0.24F));
	list1.add(new lg3(15.8F, 11.66F, 14.26F, 11.96F, 13.0F, 12.49F));
	list1.add(close);
	ry1.a(builder, list1, 0, solidColor2);
	vo4 solidColor3 = new vo4(l1);
	ArrayList list2 = new ArrayList<>(32);
	list2.add(new og3(17.5F, 14.33F));
	list2.add(new tg3(-1.7F, 0.0F, -3.24F, 0.29F, -4.5F, 0.83F));
	list2.add(new ah3(1.66F));
	list2.add(new tg3(1.13F, -0.64F, 2.7F, -0.99F, 4.5F, -0.99F));
	list2.add(new tg3(0.88F, 0.0F, 1.73F, 0.09F, 2.5F, 0.26F));
	list2.add(new ah3(-1.52F));
	list2.add(new lg3(19.21F, 14.41F, 18.36F, 14.33F, 17.5F, 14.33F));
	list2.add(close);
	ry1.a(builder, list2, 0, solidColor3);
	ImageVector icon = builder.b();
	menuBookIconCache = icon;
	return icon;
  }

  public static final ImageVector searchIcon() {
	ImageVector imageVector1 = searchIconCache;
	if (imageVector1 != null)
	  return imageVector1; 
	ry1 imageVectorBuilder = new ry1("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
	int i = dg5.a;
	vo4 solidColor = new vo4(pf0.b);
	lt1 pathBuilder = new lt1((byte)1);
	pathBuilder.o(15.5F, 14.0F);
	pathBuilder.l(-0.79F);
	pathBuilder.n(-0.28F, -0.27F);
	pathBuilder.h(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
	pathBuilder.h(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
	pathBuilder.p(3.0F, 5.91F, 3.0F, 9.5F);
	pathBuilder.p(5.91F, 16.0F, 9.5F, 16.0F);
	pathBuilder.i(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
	pathBuilder.n(0.27F, 0.28F);
	pathBuilder.w(0.79F);
	pathBuilder.n(5.0F, 4.99F);
	pathBuilder.m(20.49F, 19.0F);
	pathBuilder.n(-4.99F, -5.0F);
	pathBuilder.f();
	pathBuilder.o(9.5F, 14.0F);
	pathBuilder.h(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
	pathBuilder.p(7.01F, 5.0F, 9.5F, 5.0F);
	pathBuilder.p(14.0F, 7.01F, 14.0F, 9.5F);
	pathBuilder.p(11.99F, 14.0F, 9.5F, 14.0F);
	pathBuilder.f();
	ry1.a(imageVectorBuilder, pathBuilder.a, 0, solidColor);
	ImageVector imageVector2 = imageVectorBuilder.b();
	searchIconCache = imageVector2;
	return imageVector2;
  }
  
  public static boolean isAppearanceSet(int imeOptionsInt) {
    return (imeOptionsInt == 3 || imeOptionsInt == 4);
  }
  
  public static String describeSpread(SpreadSettings sp) {
    StringBuilder sb = new StringBuilder();
    int i = sp.snapPages ? 1 : 0;
    sb.append(i).append(sp.animatePages ? 1 : 0)
    .append(sp.keepZoom ? 1 : 0)
    .append(sp.dualPage ? 1 : 0)
    .append(sp.showGaps ? 1 : 0)
    .append('|')
    .append(sp.scaleType)
    .append('|')
    .append(sp.rightToLeft ? 1 : 0)
    .append('|')
    .append(sp.cropBorders ? 1 : 0)
    .append('|')
    .append(sp.invertColors ? 1 : 0)
    .append('|');
    Number number = sp.zoomLevel;
    // String.format without a Locale uses the default locale, so zoom 1.5 becomes "p1.500" in some
    // locales and "p1,500" in others. A null zoom gives "n". With all flags on, zoom 1.5 and flags
    // 0/1/0, the result is "11111|<scaleType>|0|1|0|p1.500".
    String str = (number != null) ? String.format("p%.3f", Arrays.copyOf(new Object[] { Float.valueOf(number.floatValue()) }, 1)) : "n";
    return sb.append(str).toString();
  }
  
  // Scales the source into the square target and pads the rest with gray.
  public static void drawScaled(Bitmap source, LetterboxTransform letterbox, Bitmap dst) {
    source.getClass();
    float normalizedScale = letterbox.scale;
    
    // Sizes are recomputed from the stored scale with the same bounds 1 and targetSize as
    // computeLetterbox, so they match the offsets it produced.
    int nw = e6.r((int)(letterbox.width * normalizedScale), 1, letterbox.targetSize);
    int nh = e6.r((int)(letterbox.height * normalizedScale), 1, letterbox.targetSize);
          Bitmap scaled = Bitmap.createScaledBitmap(source, nw, nh, true);
    scaled.getClass();
    Canvas canvas = new Canvas(dst);
    canvas.drawColor(Color.rgb(114, 114, 114));
    // Paint flag 2 is FILTER_BITMAP_FLAG.
    canvas.drawBitmap(scaled, letterbox.offsetX, letterbox.offsetY, new Paint(2));
  }

  public static LetterboxTransform computeLetterbox(int width, int height, int targetSize) {
    // Any non-positive size or target yields null, so callers must handle a null transform.
    if (width > 0 && height > 0 && targetSize > 0) {
      float target = targetSize;
      float w = width;
      float h = height;
      // Uniform scale so the longer side fills the target. 1280x720 into 640 gives scale min(0.5,
      // 0.889) = 0.5, a 640x360 image, and offsets 0 and (640 - 360) / 2 = 140.
      float scale = Math.min(target / w, target / h);
      int scaledWidth = e6.r((int) (w * scale), 1, targetSize);
      int scaledHeight = e6.r((int) (h * scale), 1, targetSize);
      return new LetterboxTransform(scale, (targetSize - scaledWidth) / 2.0F, (targetSize - scaledHeight) / 2.0F, width, height, targetSize);
    }
    return null;
  }
  
  /**
   * Visits paragraphs from the one containing f35.e(range) while their start is before
   * f35.d(range). Empty paragraphs, where b == c, are skipped but still advance the index.
   */
  public static final void forEachVisibleParagraph(ArrayList<df3> paragraphs, long range, Function1 function1) {
    int i = f35.e(range);
    i = findIndexByOffset(paragraphs, i);
    int j = paragraphs.size();
    while (i < j) {
      df3 df = paragraphs.get(i);
      int k = f35.d(range);
      if (df.b < k) {
        if (df.b != df.c)
          function1.invoke(df); 
        i++;
        continue;
      } 
      break;
    } 
  }
  
  /**
   * Binary search over paragraphs sorted by half-open, non-overlapping [b, c) offset ranges. It
   * returns the index of the containing paragraph, or -(insertion point + 1) if none contains the
   * offset. For [0,5) and [5,9), offset 5 gives 1 and offset 9 gives -3.
   */
  public static final int findIndexByOffset(List<df3> paragraphs, int offset) {
    int i = paragraphs.size() - 1;
    int b = 0;
    while (b <= i) {
      byte b1;
      // The unsigned shift keeps the midpoint correct even if i + b overflows int.
      int j = i + b >>> 1;
      df3 df = paragraphs.get(j);
      if (df.b > offset) {
        b1 = 1;
      } else if (df.c <= offset) {
        b1 = -1;
      } else {
        b1 = 0;
      } 
      if (b1 < 0) {
        b = j + 1;
        continue;
      } 
      if (b1 > 0) {
        i = j - 1;
        continue;
      } 
      return j;
    } 
    return -(b + 1);
  }
  
  /**
   * Same search as findIndexByOffset, over the [d, e) line ranges.
   */
  public static final int findIndexByLine(int line, ArrayList<df3> paragraphs) {
    int i = paragraphs.size() - 1;
    int b = 0;
    while (b <= i) {
      byte b1;
      int j = i + b >>> 1;
      df3 df = paragraphs.get(j);
      if (df.d > line) {
        b1 = 1;
      } else if (df.e <= line) {
        b1 = -1;
      } else {
        b1 = 0;
      } 
      if (b1 < 0) {
        b = j + 1;
        continue;
      } 
      if (b1 > 0) {
        i = j - 1;
        continue;
      } 
      return j;
    } 
    return -(b + 1);
  }
  
  public static final int descriptorSlots(String descriptor, ol0 constantPool) {
	int slots;
	if (descriptor.length() == 1) {
	  char type = descriptor.charAt(0);
	  switch (type) {
		default:
		  switch (type) {
			default:
			  switch (type) {
				default:
				  h.A("bad type");
				  slots = 0;
				  return slots;
				case 'B':
				case 'C':
				  break;
				case 'D':
				  return 3;
			  }
			  break;
			case 'J':
			  return 4;
		  }
		  break;
		case 'S':
		case 'Z':
		case 'I':
		  return 1;
		case 'F':
		  return 2;
	  } 
	  slots = 1;
	} else {
	  slots = objectType(constantPool.a(descriptor));
	} 
	return slots;
  }
  
  /**
   * Same search over [f, g) vertical ranges, clamped to the first and last index at the ends. A
   * NaN y fails both comparisons and returns the first midpoint probed.
   */
  public static final int findIndexByY(ArrayList<df3> paragraphs, float y) {
    if (y <= 0.0F)
      return 0; 
    if (y >= ((df3)if0.H0(paragraphs)).g)
      return paragraphs.size() - 1; 
    int i = paragraphs.size() - 1;
    int b = 0;
    while (b <= i) {
      byte b1;
      int j = i + b >>> 1;
      df3 df = paragraphs.get(j);
      if (df.f > y) {
        b1 = 1;
      } else if (df.g <= y) {
        b1 = -1;
      } else {
        b1 = 0;
      } 
      if (b1 < 0) {
        b = j + 1;
        continue;
      } 
      if (b1 > 0) {
        i = j - 1;
        continue;
      } 
      return j;
    } 
    return -(b + 1);
  }
  
  /**
   * With positive max and value < min, returns the largest number at or below min that is
   * congruent to value modulo max. With value 0, min 10, max 3 the result is 9, and with value 1
   * it is 10. In every other non-zero case min comes back unchanged.
   */
  public static final int wrapIndex(int value, int min, int max) {
  	int len, off, cycle;
    if(max > 0) {
      if(value < min) {
          len = min % max;
        // Java's % can be negative, so each remainder is shifted into 0..max-1 before it is used.
        len = (len < 0) ? len + max : len;
        off = value % max;
        off = (off < 0) ? off + max : off;
        cycle = (len - off) % max;
        cycle = (cycle < 0) ? cycle + max : cycle;
        return min - cycle;
      }
    } else if(max < 0) {
      // With negative max and value > min, returns the smallest number at or above min that is
      // congruent to value modulo -max. With value 10, min 0, max -3 the result is 1.
      if(value > min) {
        len = -max;
        off = value % len;
        off = (off < 0) ? off + len : off;
        cycle = min % len;
        cycle = (cycle < 0) ? cycle + len : cycle;
        cycle = (off - cycle) % len;
        cycle = (cycle < 0) ? cycle + len : cycle;
        return cycle + min;
      }
    } else {
        h.A("Step is zero.");
		   return 0;
  }
    
    
    return min;
}
  
  public static n82 createScope(ed2 mode, Function0 action) {
    sb3 defaultCoroutineContext = sb3.C;
    // Ordinals 1 and 2 both bind sb3.C as context. Any other ordinal goes to h.a() and returns
    // null.
    switch (mode.ordinal()) {
      default:
        h.a();
        return null;
      case 0:
        return new yx4(action);
      case 1:
        g94 publication = new g94();
        publication.a = action;
        publication.b = defaultCoroutineContext;
        return publication;
      case 2:
        he5 unsafe = new he5();
        unsafe.a = action;
        unsafe.b = defaultCoroutineContext;
        return unsafe;
    } 
  }
  
  public static final hl2 findRootCoordinates(hl2 coordinates) {
	s72 lookaheadDelegate = coordinates.l.l;
	while (true) {
	  // Walks up while the parent's c is non-null and stops at the topmost delegate, whose V0() is
	  // returned.
	  s72 parent = lookaheadDelegate.t();
	  if ((parent != null ? parent.c : null) == null)
		break; 
	  s72 next = null;
	  s72 parentAgain = lookaheadDelegate.t();
	  if (parentAgain != null) {
		next = parentAgain.c;
	  }
	  next.getClass();
	  s72 parentThird = lookaheadDelegate.t();
	  parentThird.getClass();
	  lookaheadDelegate = parentThird.c;
	  lookaheadDelegate.getClass();
	} 
	hl2 root = ((fz2) lookaheadDelegate.y.d).V0();
	root.getClass();
	return root;
  }
  
  public static yx4 wrapAction(Function0 action) {
    action.getClass();
    return new yx4(action);
  }
  
  public static String decodePercent(String value) {
	if (value == null)
	  value = ""; 
	if (!vt4.f0(value, '%'))
	  return value; 
	try {
	  // Only strings containing '%' are decoded, so "a+b" stays as is while "a+b%20" becomes "a b
	  // ". A decoding failure returns the input unchanged, and null becomes "".
	  return URLDecoder.decode(value, "UTF-8");
	} catch (Throwable e) {
	  return value;
	} 
  }
  
  /** room-runtime SQLiteStatementUtil.getColumnIndexOrThrow: the column's index, or IllegalArgumentException. */
  public static final int columnIndex(SQLiteStatement statement, String name) {
    return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
  }

  public static final String localizedString(int resId, Composer composer) {
      composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
      Resources resources = ((Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
      return resources.getString(resId);
  }

    public void setTransientBarsBehavior() {
        switch (mode) {
            case 0:
                window.getDecorView().setTag(356039078, Integer.valueOf(2));
                // IMMERSIVE is cleared before IMMERSIVE_STICKY is set so only the sticky variant
                // remains.
                clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                break;
            default:
                if (window != null) {
                    window.getDecorView().setTag(356039078, Integer.valueOf(2));
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                } else {
                    // Reached only when a null window was passed to the constructor.
                    yl5.s((WindowInsetsController) controller);
                }
        }
    }

    public final void showBars(int types) {
        switch (mode) {
            case 0:
                // Nine type bits are scanned, but only bits 1, 2 and 8 have an effect in mode 0;
                // bit 8 goes to the hc3 held in controller.
                for (int bitPosition = 1; bitPosition <= 256; bitPosition <<= 1) {
                    if ((types & bitPosition) != 0) {
                        switch (bitPosition) {
                            default:
                                break;
                            case 8:
                                ((hc3) ((hc3) controller).b).t();
                                break;
                            case 2:
                                clearSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                break;
                            case 1:
                                clearSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                                // Showing bit 1 also clears the window FLAG_FULLSCREEN, which
                                // hideBars does not set.
                                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        }
                    }
                }
                return;
            default:
                // Bit 8 is not passed to the platform controller.
                ((WindowInsetsController) controller).show(types & ~8);
                break;
        }

    }
    public final void hideBars(int types) {
        switch (mode) {
            case 0:
                for (int bitPosition = 1; bitPosition <= 256; bitPosition <<= 1) {
                    if ((types & bitPosition) != 0) {
                        switch (bitPosition) {
                            default:
                                break;
                            case 8:
                                ((hc3) ((hc3) controller).b).m();
                                break;
                            case 2:
                                addSystemUiFlags(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                                break;
                            case 1:
                                addSystemUiFlags(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                    }
                }
                return;
            default:
                ((WindowInsetsController) controller).hide(types & ~8);
                break;
        }
    }

    public final void setLightNavigationBar(boolean value) {
        switch (mode) {
            case 0:
                if (value) {
                    // Turning light mode on also drops translucency and enables bar background
                    // drawing; turning it off only clears the light flag.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                } else {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                }
                break;
            default:
                if (value) {
                    // The legacy flag is set alongside the controller call only when a window
                    // exists, since addSystemUiFlags needs one.
                    if (window != null) {
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                    yl5.m((WindowInsetsController) controller);
                } else {
                    if (window != null) {
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                    yl5.o((WindowInsetsController) controller);
                }
        }
    }
    public final void setLightStatusBar(boolean value) {
        switch (mode) {
            case 0:
                if (value) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                break;
            default:
                if (value) {
                    if (window != null) {
                        addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    yl5.f((WindowInsetsController) controller);
                } else {
                    if (window != null) {
                        clearSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                    yl5.j((WindowInsetsController) controller);

                }
        }
    }
    /**
     * Read-modify-write of the decor view's visibility. It needs a non-null window in every mode.
     */
    public final void addSystemUiFlags(int flags) {
        switch (mode) {
            case 0:
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(flags | decor.getSystemUiVisibility());
                break;
            default:
                View view = window.getDecorView();
                view.setSystemUiVisibility(flags | view.getSystemUiVisibility());
        }
    }
    public final void clearSystemUiFlags(int flags) {
        switch (mode) {
            case 0:
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(~flags & decor.getSystemUiVisibility());
                break;
            default:
                View view = window.getDecorView();
                view.setSystemUiVisibility(~flags & view.getSystemUiVisibility());
        }
    }

    public boolean isLightStatusBar() {
        switch (mode) {
            case 0:
                return (window.getDecorView().getSystemUiVisibility()
                        & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
            default:
                yl5.q((WindowInsetsController) controller);
                return (((WindowInsetsController) controller).getSystemBarsAppearance() &
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
        }
    }
    public boolean isLightNavigationBar() {
        switch (mode) {
            case 0:
                return (window.getDecorView().getSystemUiVisibility()
                        & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) != 0;
            default:
                yl5.q((WindowInsetsController) controller);
                return (((WindowInsetsController) controller).getSystemBarsAppearance() &
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS) != 0;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the original throwable escapes
        // unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
