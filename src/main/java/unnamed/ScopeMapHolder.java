/*
 * Provides a ScopeMap holding one entry, keyed by the given item index, that pairs the key
 * function with the renderer. getItemsProvider returns that same map.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopeMapHolder extends ComposeUtils {
    public final ScopeMap scopeMap;

    public ScopeMapHolder(FourArgFunction renderer, Function1 key, int itemIndex) {
        ScopeMap scopeMap = new ScopeMap((byte) 4);
        scopeMap.put(itemIndex, new KeyedEntry(key, renderer));
        this.scopeMap = scopeMap;
    }

    @Override
    public ScopeMap getItemsProvider() {
        return scopeMap;
    }
}
