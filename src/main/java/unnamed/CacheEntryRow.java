/*
 * Holds the arguments of one PageTurnUtils.SettingLabel call so the call can be replayed later.
 * Each invoke casts the first argument to a Composer and passes the stored title, selection flag,
 * key, summary, enabled flag, weight and icon to SettingLabel. The changed flags come from a fixed
 * constant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CacheEntryRow implements Function2 {
    public final ComposeContent $icon;
    public final String $key;
    public final boolean $selected;
    public final String $summary;
    public final String $title;
    public final boolean enabled;
    public final Float weight;

    public CacheEntryRow(String title, boolean selected, String key, String summary, boolean enabled, Float weight, ComposeContent icon, int i) {
        this.$title = title;
        this.$selected = selected;
        this.$key = key;
        this.$summary = summary;
        this.enabled = enabled;
        this.weight = weight;
        this.$icon = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast and never read. The flags handed to SettingLabel come
        // from updateChangedFlags on the constant, so they are the same on every call.
        int i = RecomposeScopeImplKt.updateChangedFlags(1572865);
        PageTurnUtils.SettingLabel(this.$title, this.$selected, this.$key, this.$summary, this.enabled, this.weight, this.$icon, composer, i);
        return Unit.INSTANCE;
    }
}
