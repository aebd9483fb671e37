package unnamed

import android.graphics.drawable.BitmapDrawable

/*
 * Copy of Coil 2 internals that the shrunk build merged into ImportCoroutine, moved unchanged out
 * of ImportCoroutine.kt (out of the build; nothing in the app calls them, and Coil is not a
 * dependency): RealImageLoader / EngineInterceptor bodies (m91 the image loader, x04 a ref,
 * zo4/ji0/my1/b93/gb1 the request, size, options and event listener, h91 the execute result,
 * ty3/vy3 the SystemCallbacks owner and StrongMemoryCache, rq2 MemoryCache.Key, x80 the
 * placeholder, av4 SuccessResult, jf0.m0 toImmutableMap). stateIndex 2 and 3 of ImportCoroutine.
 */

class ImportCoroutineCoilKinds(
    private val stateIndex: Byte,
    private val flag: Boolean,
    private val firstState: Any?,
    private val secondState: Any?,
    private val pending: Any?,
    private val extra: Any?,
    private val database: Any?,
    private val repoName: Any?,
    private val context: Any?
) : suspend (Any?) -> Any? {

    /**
     * The caller picks stateIndex here. Branches 2 and 3 cast firstState to m91, so only those
     * indices fit this constructor.
     */
    constructor(
        firstState: m91,
        secondState: Any?,
        pending: Any?,
        extra: Any?,
        database: Any?,
        repoName: Any?,
        context: Any?,
        stateIndex: Byte
    ) : this(stateIndex, false, firstState, secondState, pending, extra, database, repoName, context)

    override suspend fun invoke(receiver: Any?): Any? {
        when (stateIndex.toInt()) {
            2 -> {
                val loader = firstState as m91
                return loader.a(
                    (secondState as x04<*>).a as zo4,
                    (pending as x04<*>).a as ji0,
                    extra as my1,
                    database,
                    (repoName as x04<*>).a as b93,
                    context as gb1
                )
            }
            3 -> {
                val loader = firstState as m91
                val request = secondState as my1
                val result = loader.b(request, pending, extra as b93, database as gb1) as h91

                val callbacks = loader.b
                // The lock on callbacks makes the check and the registration one step. Component
                // callbacks are registered only once, on the owner's context, while callbacks.b is
                // still null. When no owner comes back, callbacks.b() runs instead.
                synchronized(callbacks) {
                    val owner = callbacks.a.get() as ty3?
                    if (owner != null) {
                        if (callbacks.b == null) {
                            val appContext = owner.a
                            callbacks.b = appContext
                            appContext.registerComponentCallbacks(callbacks)
                        }
                    } else {
                        callbacks.b()
                    }
                }

                val cacheService = loader.d
                val cacheKey = repoName as rq2?
                var cached = false
                // The memory cache is written only when request.k.b is set, a cache and a key both
                // exist, and the result holds a bitmap. Otherwise cached stays false and the
                // returned key is null.
                if (request.k.b) {
                    val cache = (cacheService.b as ty3).c.value as vy3?
                    if (cache != null && cacheKey != null) {
                        val bitmap = (result.a as? BitmapDrawable)?.bitmap
                        if (bitmap != null) {
                            val extras = LinkedHashMap<String, Any>()
                            // The sampled flag is always stored, but the disk cache key is stored
                            // only when the result carries one.
                            extras["coil#is_sampled"] = result.b
                            val diskCacheKey = result.d
                            if (diskCacheKey != null) {
                                extras["coil#disk_cache_key"] = diskCacheKey
                            }
                            cache.a.h(rq2(cacheKey.a, jf0.m0(cacheKey.b)), bitmap, jf0.m0(extras))
                            cached = true
                        }
                    }
                }

                val placeholder = context as x80?
                return av4(
                    result.a,
                    request,
                    result.c,
                    if (cached) cacheKey else null,
                    result.d,
                    result.b,
                    placeholder != null && placeholder.b
                )
            }
        }
        return null
    }
}
