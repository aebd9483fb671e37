/*
 * Builds a fetcher for http and https URIs only and returns null for any other scheme. It passes
 * the URI string, the options and both captured providers to HttpUriFetcher.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriLoaderFactory implements ModelLoaderFactory {
    public final CacheRegistryKey callFactoryProvider;
    public final CacheRegistryKey cacheProvider;

    public HttpUriLoaderFactory(CacheRegistryKey callFactoryProvider, CacheRegistryKey cacheProvider) {
        this.callFactoryProvider = callFactoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final LoadData build(Object obj, Options options) {
        Uri uri = (Uri) obj;
        if (!SharedUtils.objectsEqualNullSafe(uri.getScheme(), "http") && !SharedUtils.objectsEqualNullSafe(uri.getScheme(), "https")) {
            return null;
        }
        return new HttpUriFetcher(uri.toString(), options, this.callFactoryProvider, this.cacheProvider);
    }
}
