/*
 * Wraps one cryptographic primitive for a biometric check. Each of the three constructors stores
 * exactly one of a Signature, a Mac or a Cipher and leaves the other fields null, so a reader
 * tells which kind it holds by testing which field is non-null. Every field is final, so that
 * choice is fixed at construction.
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
 * Copy of androidx-biometric internals: androidx.biometric.BiometricPrompt.CryptoObject's
 * constructors (signature, mac, cipher), moved out of FragmentManagerState under this class's name;
 * no app code calls them. The real library is used; this file stays out of the build.
 */
public final class BiometricCryptoObject {
  /**
   * Holds the Signature from the first constructor; it is null when the object is built from a Mac
   * or a Cipher.
   */
  public final Signature dispatcherOrHost;
  /**
   * Holds the Cipher, which only the Cipher constructor sets.
   */
  public final Cipher activeFragments;
  /**
   * Holds the Mac, which only the Mac constructor sets.
   */
  public final Mac velocityCache;
  /**
   * Every constructor sets this to null, and it is final, so it is always null.
   */
  public final Object targetCache;

  public BiometricCryptoObject(Signature signature) {
    this.dispatcherOrHost = signature;
    this.activeFragments = null;
    this.velocityCache = null;
    this.targetCache = null;
  }

  public BiometricCryptoObject(Mac mac) {
    this.dispatcherOrHost = null;
    this.activeFragments = null;
    this.velocityCache = mac;
    this.targetCache = null;
  }

  public BiometricCryptoObject(Cipher encCipher) {
    this.dispatcherOrHost = null;
    this.activeFragments = encCipher;
    this.velocityCache = null;
    this.targetCache = null;
  }
}
