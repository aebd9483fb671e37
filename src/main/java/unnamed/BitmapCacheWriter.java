/*
 * Runs one cache save of a page bitmap as a coroutine body. create copies the captured context,
 * key, url, tag, size and bitmap into each new instance, and invokeSuspend hands them to
 * CacheStore.savePage in a single step with no suspension points.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BitmapCacheWriter extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object scope;
  public final String key;
  public final String url;
  public final String tag;
  public final int width;
  public final int height;
  public final Bitmap bitmap;
  public final Context context;

  public BitmapCacheWriter(Context context, String key, String url, String tag, int width, int height, Bitmap bitmap, Continuation completion) {
    super(2, completion);
    this.context = context;
    this.key = key;
    this.url = url;
    this.tag = tag;
    this.width = width;
    this.height = height;
    this.bitmap = bitmap;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // Each start gets a fresh copy carrying the same captured values, with the coroutine scope
    // stored in scope.
    BitmapCacheWriter writer = new BitmapCacheWriter(this.context, this.key, this.url, this.tag, this.width, this.height, this.bitmap, completion);
    writer.scope = value;
    return writer;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    BitmapCacheWriter writer = (BitmapCacheWriter) create((CoroutineScope) value, (Continuation) completion);
    Unit unit = Unit.INSTANCE;
    // Runs the body at once with Unit as the resumed value and returns Unit whatever the body
    // returns.
    writer.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineScope coroutineScope = (CoroutineScope) this.scope;
    // A failure result passed in is rethrown before any save is attempted.
    ResultChecks.throwOnFailure(result);
    try {
      CacheStore.savePage(this.context, this.key, this.url, this.tag, this.width, this.height, this.bitmap);
    } catch (Throwable th) {
      // Saving is best effort; failures are ignored
    }
    return Unit.INSTANCE;
  }
}
