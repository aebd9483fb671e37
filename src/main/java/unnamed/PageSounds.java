package unnamed;

import com.brabenia.reader.trial.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The page-turn sounds and the parsing of the "page_turn_sounds" setting. ChapterNavigator calls
 * this PageTurnSounds (all, matching) and SettingsSectionContent PageTurnSoundCatalog (sounds,
 * soundsFor). Guess: the tree names no page-turn sound, so the list holds one placeholder sound
 * (res/raw/page_turn.wav) under the id "page_turn".
 */
public abstract class PageSounds {
    public static final List sounds = Collections.singletonList(new PageSoundEntry("page_turn", "\u7ffb\u4e66", R.raw.page_turn));
    public static final Map byName;

    static {
        byName = new LinkedHashMap();
        for (Object sound : sounds) {
            byName.put(((PageSoundEntry) sound).id, sound);
        }
    }

    /**
     * The known sound ids of a comma-separated selection, each once, in order. "first" is what
     * SettingsStore makes of the old on/off setting: the first sound of the list.
     */
    public static List parseSelection(String selection) {
        ArrayList result = new ArrayList();
        for (String part : selection.split(",")) {
            String name = part.trim();
            if (name.equals("first")) {
                name = ((PageSoundEntry) sounds.get(0)).id;
            }
            if (byName.containsKey(name) && !result.contains(name)) {
                result.add(name);
            }
        }
        return result;
    }
}
