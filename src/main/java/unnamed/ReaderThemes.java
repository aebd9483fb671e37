/*
 * Holds the fixed list of six colour themes, each a ThemePreset made of an id, a Chinese display
 * name and two colours built from numeric constants.
 */
package unnamed;

import java.util.List;

public abstract class ReaderThemes {

    /**
     * The list is built once when the class loads and keeps the presets in the order written, from
     * mint through lake.
     */
    public static final List themes = CollectionUtils.listOf(new ThemePreset[]{
            new ThemePreset("mint", "薄荷", CommonUtils.color(4280261234L), CommonUtils.color(4283811994L)),
            new ThemePreset("sky", "天蓝", CommonUtils.color(4281102254L), CommonUtils.color(4284790262L)),
            new ThemePreset("taro", "香芋", CommonUtils.color(4286471382L), CommonUtils.color(4290026224L)),
            new ThemePreset("peach", "蜜桃", CommonUtils.color(4291384687L), CommonUtils.color(4294089906L)),
            new ThemePreset("milk", "奶橙", CommonUtils.color(4289948188L), CommonUtils.color(4294094947L)),
            new ThemePreset("lake", "湖青", CommonUtils.color(4280191638L), CommonUtils.color(4284468184L))});
}
