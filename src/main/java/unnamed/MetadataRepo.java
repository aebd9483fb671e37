/*
 * Builds lookup state from a table reader. It keeps the typeface and the reader, creates a
 * KeyTrie, and reads the length of the vector at field 6 to size a char array with two slots per
 * item. For each item it then creates a CmapSubtable and writes that item's field 4 codepoint as
 * UTF-16 at slot index*2. It requires a positive field 16 vector length and puts the subtable into
 * the trie over the range 0 to length-1.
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
 * Copy of androidx-emoji2 internals: androidx.emoji2.text.MetadataRepo's constructor (the
 * flatbuffer metadata list read into the emoji trie), moved out of FragmentManagerState under this
 * class's name, with the fields it sets, declared as there; only other copies (CmapSubtable,
 * SubscriberBridge) use it. The real library is used; this file stays out of the build.
 */
public final class MetadataRepo {
  /**
   * dispatcherOrHost keeps the table reader, activeFragments the codepoint chars, velocityCache
   * the KeyTrie and targetCache the typeface, each set once by the constructor.
   */
  public Object dispatcherOrHost;
  public Object activeFragments;
  public Object velocityCache;
  public Object targetCache;

  public MetadataRepo(Typeface typeface, FontTableReader tableReader) {
    this.targetCache = typeface;
    this.dispatcherOrHost = tableReader;
    this.velocityCache = new KeyTrie(1024);
    // An offset of 0 is taken as no field and gives a count of 0. Otherwise the vector is found
    // through a relative int: with offset 8 and position 100, the int at 108 is added to 108, and
    // the length is read at that sum.
    int listOffset = tableReader.offsetOf(6);
    int count;
    if (listOffset != 0) {
      int vectorStart = listOffset + tableReader.position;
      int lengthPosition = ((ByteBuffer) tableReader.buffer).getInt(vectorStart) + vectorStart;
      count = ((ByteBuffer) tableReader.buffer).getInt(lengthPosition);
    } else {
      count = 0;
    }

    // Two chars per item leave room for a codepoint above U+FFFF, which Character.toChars writes
    // as a surrogate pair; a smaller codepoint fills only the first slot.
    this.activeFragments = new char[count * 2];
    int itemsOffset = tableReader.offsetOf(6);
    int itemCount;
    if (itemsOffset != 0) {
      int vectorStart = itemsOffset + tableReader.position;
      int lengthPosition = ((ByteBuffer) tableReader.buffer).getInt(vectorStart) + vectorStart;
      itemCount = ((ByteBuffer) tableReader.buffer).getInt(lengthPosition);
    } else {
      itemCount = 0;
    }

    for (int index = 0; index < itemCount; index++) {
      CmapSubtable subtable = new CmapSubtable(this, index);
      TableCursor codepointsAccessor = subtable.acquireAccessor();
      int codepointOffset = codepointsAccessor.offsetOf(4);
      // When field 4 is absent, codepoint 0 is written.
      Character.toChars(codepointOffset != 0 ? ((ByteBuffer) codepointsAccessor.buffer).getInt(codepointOffset + codepointsAccessor.position) : 0, (char[]) this.activeFragments, index * 2);
      TableCursor glyphIdsAccessor = subtable.acquireAccessor();
      int glyphIdsOffset = glyphIdsAccessor.offsetOf(16);
      int codepointsLength;
      if (glyphIdsOffset != 0) {
        int vectorStart = glyphIdsOffset + glyphIdsAccessor.position;
        int lengthPosition = ((ByteBuffer) glyphIdsAccessor.buffer).getInt(vectorStart) + vectorStart;
        codepointsLength = ((ByteBuffer) glyphIdsAccessor.buffer).getInt(lengthPosition);
      } else {
        codepointsLength = 0;
      }

      // Each item needs a field 16 vector with at least one entry; the same length is read again
      // below for the trie.
      CollectionsKt.checkArgument("invalid metadata codepoint length", codepointsLength > 0);
      KeyTrie trie = (KeyTrie) this.velocityCache;
      TableCursor lengthAccessor = subtable.acquireAccessor();
      int lengthOffset = lengthAccessor.offsetOf(16);
      int pathLength;
      if (lengthOffset != 0) {
        int vectorStart = lengthOffset + lengthAccessor.position;
        int lengthPosition = ((ByteBuffer) lengthAccessor.buffer).getInt(vectorStart) + vectorStart;
        pathLength = ((ByteBuffer) lengthAccessor.buffer).getInt(lengthPosition);
      } else {
        pathLength = 0;
      }

      // The subtable goes into the trie over positions 0 to length-1, so a length of 3 gives the
      // range 0 to 2.
      trie.put(subtable, 0, pathLength - 1);
    }
  }
}
