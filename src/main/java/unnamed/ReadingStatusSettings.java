package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The "show_reading_status" switch (the reading status on shelf items), held as Compose state. MainActivity fills it at start;
 * SettingsToggleAction writes it back through settings.
 */
public final class ReadingStatusSettings {
    // Store the switch is written to; null until MainActivity sets it
    public static AppSettings settings;
    public static final MutableState flow = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    // The same state under the name the settings screen reads
    public static final MutableState showReadingStatus = flow;

    private ReadingStatusSettings() {
    }
}
