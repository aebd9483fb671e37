/*
 * Builds, once at class load, a fixed catalog of ambient sound entries. Each entry pairs a string
 * key, a Chinese display label and a raw audio resource id from the app's R class. The list sits
 * in one static field, so every caller shares the same instance.
 */
package unnamed;

import com.brabenia.reader.trial.R;

import java.util.List;

public abstract class AmbientSoundCatalog {
    public static final List sounds;

    static {
        // Callers see the entries in the order written here. Each R.raw reference must name an
        // existing raw resource, or the class does not compile.
        sounds = CollectionUtils.listOf(
                new ListItem("rain1", "雨声1", R.raw.rain1),
                new ListItem("rain2", "雨声2", R.raw.rain2),
                new ListItem("rain_soft", "细雨", R.raw.rain_soft),
                new ListItem("gentle_rain", "小雨", R.raw.gentle_rain),
                new ListItem("river1", "河流1", R.raw.river1),
                new ListItem("river2", "河流2", R.raw.river2),
                new ListItem("river4", "河流4", R.raw.river4),
                new ListItem("waves1", "海浪1", R.raw.waves1),
                new ListItem("waves2", "海浪2", R.raw.waves2),
                new ListItem("cat_purr", "猫咪呼噜", R.raw.cat_purr),
                new ListItem("dog_snore", "狗狗打呼", R.raw.dog_snore),
                new ListItem("bacon", "煎培根", R.raw.bacon),
                new ListItem("snow_steps", "雪地脚步", R.raw.snow_steps),
                new ListItem("snow_falling", "落雪", R.raw.snow_falling),
                new ListItem("snow_blizzard", "暴雪", R.raw.snow_blizzard),
                new ListItem("train", "火车", R.raw.train)
        );
    }
}
