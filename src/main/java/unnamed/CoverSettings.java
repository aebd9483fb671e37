package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * The 3D cover switches of the bookshelf, held as Compose state so that the settings screen and
 * the shelf recompose when a switch changes. MainActivity fills them from the "cover_3d_*" keys
 * at start; SettingsToggleAction writes them back through settings.
 */
public final class CoverSettings {
    // Store the switches are written to; null until MainActivity sets it
    public static AppSettings settings;
    // "cover_3d_hero": the 3D title cover
    public static final MutableState heroFlow = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
    // "cover_3d_mockup_hero": the book mockup title cover
    public static final MutableState mockupHeroFlow = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    // "cover_3d_grid": 3D covers in the grid
    public static final MutableState gridFlow = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    // "cover_3d_mockup": mockup covers in the grid
    public static final MutableState mockupFlow = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    // "cover_3d_mockup_style": 0, 1 (hardcover) or 2
    public static final MutableState mockupStyleFlow = SnapshotStateKt.mutableStateOf(Integer.valueOf(0), SnapshotStateKt.structuralEqualityPolicy());
    // The same style state under the name the settings screen reads
    public static final MutableState mockupStyle = mockupStyleFlow;

    private CoverSettings() {
    }

    public static boolean isHeroOn() {
        return ((Boolean) heroFlow.getValue()).booleanValue();
    }

    public static boolean isMockupHeroOn() {
        return ((Boolean) mockupHeroFlow.getValue()).booleanValue();
    }

    public static boolean isGridOn() {
        return ((Boolean) gridFlow.getValue()).booleanValue();
    }

    public static boolean isMockupOn() {
        return ((Boolean) mockupFlow.getValue()).booleanValue();
    }

    // The settings screen's names for the same four switches
    public static boolean isTitleCover3d() {
        return isHeroOn();
    }

    public static boolean isMockupTitleCover() {
        return isMockupHeroOn();
    }

    public static boolean isGridCover3d() {
        return isGridOn();
    }

    public static boolean isMockupCover() {
        return isMockupOn();
    }
}
