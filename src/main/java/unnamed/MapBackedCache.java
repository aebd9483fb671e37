/*
 * A cache that looks entries up in its own HashMap, and on remove drops the key from both the base
 * cache and that map.
 */
package unnamed;

import java.util.HashMap;

public final class MapBackedCache extends BaseCache
{
	public final HashMap entries = new HashMap();

	@Override
	public final CacheEntry get(Object key)
	{
		return (CacheEntry) entries.get(key);
	}
	
	@Override
	public final Object remove(Object key)
	{
		Object o = super.remove(key);
		entries.remove(key);
		return o;
	}
}
