/*
 * Starts emoji metadata loading on a short-lived background thread, and turns font resource keys
 * into Typefaces. When a key's style carries variation settings, they are applied through a Paint
 * kept per thread. The context stored at construction is used both to resolve fonts and to read
 * the screen density.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiTypefaceProvider implements MetadataLoader {
    public final Context context;

    public EmojiTypefaceProvider(Context context, byte kind) {
        // Kinds 1, 2 and every unlisted value keep the application context; only kind 3 stores the
        // given context as it is.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                return;
            case 2:
                this.context = context.getApplicationContext();
                return;
            case 3:
                this.context = context;
                return;
            default:
                this.context = context.getApplicationContext();
                return;
        }
    }

    @Override
    public void initialize(ContentHost contentHost) {
        // This pool has no core threads and at most one worker. An idle worker ends after 15
        // seconds, and the unbounded deque queues any further tasks.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), new NamedThreadFactory("EmojiCompatInitializer"));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The task receives the executor itself along with the content host.
        threadPoolExecutor.execute(new DispatchTask4(this, contentHost, threadPoolExecutor, (byte) 6));
    }

    public Typeface loadTypeface(ResourceFontKey resourceFontKey) {
        // The parameter already has this type, so only null fails the check, and null input
        // returns null.
        if (!(resourceFontKey instanceof ResourceFontKey)) {
            return null;
        }
        Context context = this.context;
        Typeface typeface = ComparisonUtil.resolveTypeface(resourceFontKey, context);
        ArrayList settings = resourceFontKey.style.variationSettings;
        if (typeface == null) {
            return null;
        }
        // With no variation settings, the resolved typeface is returned unchanged.
        if (settings.isEmpty()) {
            return typeface;
        }
        // Each thread creates and then reuses its own Paint, so concurrent calls never share one
        // instance.
        ThreadLocal threadLocal = ThreadLocalHolder.current;
        Paint paint = (Paint) threadLocal.get();
        if (paint == null) {
            paint = new Paint();
            threadLocal.set(paint);
        }
        paint.setTypeface(typeface);
        DensityInfo density = FlagFactory.density(context);
        // Each setting is mapped through a converter built from the context's density and joined
        // into one string. The Paint then derives a new typeface from those settings.
        paint.setFontVariationSettings(ReaderComposeUtils.joinToString(settings, null, new TreeChildren(density, (byte) 25), 31));
        return paint.getTypeface();
    }
}
