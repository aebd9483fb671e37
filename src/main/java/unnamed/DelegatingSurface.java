/*
 * A Measurable wrapper whose mode changes only refreshAndTrim. In mode 0 it stores index in
 * owner.pending, refreshes inner, then prunes owner.cache. In any other mode it stores index in
 * owner.current, refreshes inner, then calls owner.onIndexChanged. Each getter returns base's
 * value in every mode, and inner is used only for the refresh.
 */
package unnamed;

import androidx.compose.ui.layout.Measurable;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.functions.Function1;

// 查询一律转给 base；刷新时先按 mode 把 index 写回 owner，再刷新 inner。
public final class DelegatingSurface implements Measurable {
    public final byte mode;
    public final Canvas3 owner;
    public final int index;
    public final Measurable inner;
    public final Measurable base;

    /**
     * The order matters: oldbase becomes base, which answers the queries, and newbase becomes
     * inner, which is refreshed.
     */
    public DelegatingSurface(Measurable oldbase, Canvas3 owner, int i, Measurable newbase, byte mode) {
        this.mode = mode; this.owner = owner; this.index = i; this.inner = newbase; this.base = oldbase;
    }

    @Override public Map getEntries() {
        switch (mode) {
            case 0: return base.getEntries();
            default: return base.getEntries();
        }
    }

    @Override public void refreshAndTrim() {
        switch (mode) {
            case 0: {
                // The index is written before inner refreshes, so anything reading owner.pending
                // during that refresh already sees it.
                owner.pending = index;
                inner.refreshAndTrim();
                // 刷新后移除 cache 中被判定为过期的条目。
                Iterable loaded = owner.cache.entrySet();
                Predicate2 stale = new Predicate2(owner, (byte) 19);
                // Entries are removed through the iterator, so owner.cache can shrink while it is
                // being walked; each entry for which stale returns true is dropped.
                for (Iterator iter = loaded.iterator(); iter.hasNext();) {
                    if ((Boolean) stale.invoke(iter.next())) iter.remove();
                }
                break;
            }
            default: {
                owner.current = index;
                inner.refreshAndTrim();
                // owner.current is read after the refresh, so the callback gets whatever value
                // inner's refresh left there, which is not necessarily index.
                owner.onIndexChanged(owner.current);
                break;
            }
        }
    }

    @Override public Function1 getInfo() {
        switch (mode) {
            case 0: return base.getInfo();
            default: return base.getInfo();
        }
    }

    @Override public int getHeight() {
        switch (mode) {
            case 0: return base.getHeight();
            default: return base.getHeight();
        }
    }

    @Override public int getWidth() {
        switch (mode) {
            case 0: return base.getWidth();
            default: return base.getWidth();
        }
    }
}
