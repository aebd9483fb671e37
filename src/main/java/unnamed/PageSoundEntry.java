package unnamed;

/**
 * One page-turn sound of PageSounds: its id (the name stored in the "page_turn_sounds" setting),
 * the label the settings show and its raw audio resource. ChapterNavigator and
 * SettingsSectionContent call it PageTurnSound (label, id).
 */
public final class PageSoundEntry {
    public final String id;
    public final String label;
    public final int resId;

    public PageSoundEntry(String id, String label, int resId) {
        this.id = id;
        this.label = label;
        this.resId = resId;
    }
}
