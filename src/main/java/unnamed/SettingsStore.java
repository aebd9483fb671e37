/*
 * Builds the reader's settings object from the private "reader_prefs" SharedPreferences file and
 * writes it back. On load, every value is checked against its allowed set or numeric range, and a
 * missing or invalid value falls back to a default or to an older key. One-time migrations run on
 * load, each guarded by its own "_migrated" boolean, and some of them write back immediately. The
 * save path writes every field in one editor and also keeps the older companion keys in step with
 * the new ones. It maps the super-resolution tier back to a threshold that reloads to the same
 * tier. readAutoPlaySeconds turns the three auto-play durations into seconds for the load path.
 */
package unnamed;
import kotlin.Pair;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static methods and no state; every call reads or writes the shared preferences file
 * directly.
 */
public abstract class SettingsStore {
    /**
     * Each setting is read on its own, so the steps can be reordered freely, except that a
     * migration must set its flag only after the value that depends on that flag has been read.
     * Values are passed to the ReaderPrefs constructor in one positional call at the end.
     */
    public static ReaderPrefs loadSettings(Context appContext) {
        // Mode 0 is Context.MODE_PRIVATE, and saveSettings opens the same file name, so any key
        // renamed here must be renamed there too.
        SharedPreferences settings = appContext.getSharedPreferences("reader_prefs", 0);
        boolean srHud;
        // On the first load the flag is false, so the HUD is forced on and any stored
        // sr_status_show is ignored. For example, a stored false with no flag still loads as true,
        // and only later loads honour the saved value.
        if (settings.getBoolean("sr_status_show_migrated", false)) {
            srHud = settings.getBoolean("sr_status_show", true);
        } else {
            settings.edit().putBoolean("sr_status_show_migrated", true).apply();
            srHud = true;
        }
        boolean srPage;
        // Same pattern as the HUD flag: the first load forces the page number on and ignores any
        // stored choice.
        if (settings.getBoolean("always_show_page_number_migrated", false)) {
            srPage = settings.getBoolean("always_show_page_number", true);
        } else {
            settings.edit().putBoolean("always_show_page_number_migrated", true).apply();
            srPage = true;
        }
        PageTurnMode pageTurn;
        // Once migrated, an unparseable or missing stored key still falls back to CURL rather than
        // failing.
        if (settings.getBoolean("page_turn_mode_migrated_curl", false)) {
            String pageTurnRaw = settings.getString("page_turn_mode", null);
            pageTurn = SettingsEnums.parsePageTurnMode(pageTurnRaw);
            if (pageTurn == null) {
                pageTurn = PageTurnMode.CURL;
            }
        } else {
            // The old "slide" default is moved over to curl.
            settings.edit().putBoolean("page_turn_mode_migrated_curl", true).apply();
            String legacyRaw = settings.getString("page_turn_mode", null);
            // A missing key or "slide" becomes CURL. Any other stored key is parsed, and an
            // unrecognised one also ends as CURL. The flag is written, but the chosen mode is not
            // written back here.
            if (legacyRaw == null || legacyRaw.equals("slide")) {
                pageTurn = PageTurnMode.CURL;
            } else {
                String currentRaw = settings.getString("page_turn_mode", null);
                pageTurn = SettingsEnums.parsePageTurnMode(currentRaw);
                if (pageTurn == null) {
                    pageTurn = PageTurnMode.CURL;
                }
            }
        }

        int savedSkipLong;
        // After migration, 0 is accepted and means the skip is off. Any other value outside the
        // list, such as 1800, becomes 1600.
        if (settings.getBoolean("sr_skip_migrated", false)) {
            int rawLong = settings.getInt("sr_skip_long_edge", 1600);
            savedSkipLong = ArraysKt.asList(new Integer[]{
                    0,
                    1600,
                    2000,
                    2400,
                    3000}).contains(rawLong) ? rawLong : 1600;
        } else {
            // Before migration, 0 is not in the list, so a missing key or a stored 0 becomes 1600.
            // That result is written back together with the flag, so a stored 2400 stays 2400 and
            // 500 becomes 1600.
            int rawSkip = settings.getInt("sr_skip_long_edge", 0);
            int migrated = ArraysKt.asList(new Integer[]{
                    1600,
                    2000,
                    2400,
                    3000}).contains(rawSkip) ? rawSkip : 1600;
            settings.edit().putBoolean("sr_skip_migrated", true).putInt("sr_skip_long_edge", migrated).apply();
            savedSkipLong = migrated;
        }

        // Until the 2k flag is set, 1600 is read as 2000; other values pass through. srSkip then
        // picks the output tier further down: 0 or less gives 0, 2200 or more gives 2160, and
        // anything between gives 1440. So 1600 and 2000 both give 1440, while 2400 and 3000 give
        // 2160.
        int srSkip = settings.getBoolean("sr_skip_migrated_2k", false)
                ? savedSkipLong
                : savedSkipLong == 1600
                ? 2000
                : savedSkipLong;
        // The flag is set only after srSkip has been computed, because the expression above reads
        // the same flag and would skip the 1600-to-2000 step otherwise.
        if (!settings.getBoolean("sr_skip_migrated_2k", false)) {
            settings.edit().putBoolean("sr_skip_migrated_2k", true).apply();
        }

        // With no stored direction, the older "rtl" boolean decides. If that key is also absent,
        // the direction is "ltr".
        String direction = settings.getString("direction", null);
        if (direction == null) {
            boolean rtl = settings.contains("rtl") && settings.getBoolean("rtl", false);
            direction = rtl ? "rtl" : "ltr";
        }

        TapZones.Companion companion = TapZones.Companion;
        // Defaults split each axis into thirds. sanitizeEdges returns a Pair whose first and
        // second values are unpacked into the four tap-zone floats further down.
        Pair lr = companion.sanitizeEdges(
                settings.getFloat("tap_zone_lr_start", 0.33333334f),
                settings.getFloat("tap_zone_lr_end", 0.6666667f));
        Pair tb = companion.sanitizeEdges(
                settings.getFloat("tap_zone_tb_start", 0.33333334f),
                settings.getFloat("tap_zone_tb_end", 0.6666667f));

        boolean webtoonDetect = settings.getBoolean("webtoon_detect", true);
        boolean landscapeAutoDual = settings.getBoolean("landscape_auto_dual", true);

        // FIT_SCREEN is the default. A stored key that parses is used, except SMART_FIT, which
        // becomes FIT_SCREEN. When the key is missing or unparseable, the legacy fit_width flag
        // can still select FIT_WIDTH.
        ZoomMode mode = ZoomMode.FIT_SCREEN;
        String modeKey = settings.getString("zoom_mode", null);
        if (modeKey != null) {
            ZoomMode parsed = SettingsEnums.parseZoomMode(modeKey);
            if (parsed != null) {
                mode = parsed == ZoomMode.SMART_FIT ? ZoomMode.FIT_SCREEN : parsed;
            } else if (settings.getBoolean("fit_width", false)) {
                mode = ZoomMode.FIT_WIDTH;
            }
        } else if (settings.getBoolean("fit_width", false)) {
            mode = ZoomMode.FIT_WIDTH;
        }

        boolean keepScreenOn = settings.getBoolean("keep_screen_on", false);
        boolean gifPlayback = settings.getBoolean("gif_playback", true);
        // getString is given a default, and the explicit null check still guarantees ReaderPrefs
        // never receives a null background.
        String background = settings.getString("background", "black");
        if (background == null) {
            background = "black";
        }

        float webtoonZoom = settings.getFloat("webtoon_zoom", 1.0f);
        String savedFocus = settings.getString("focus_mode", null);
        // An unrecognised or missing focus key yields AUTOMATIC.
        FocusMode focusMode = Base64Codec.parseFocusMode(savedFocus);
        if (focusMode == null) {
            focusMode = FocusMode.AUTOMATIC;
        }

        boolean autoCrop = settings.getBoolean("auto_crop", false);
        boolean splitSpreads = settings.getBoolean("split_spreads", false);
        boolean doublePage = settings.getBoolean("double_page", false);
        boolean dualSeamCrop = settings.getBoolean("dual_seam_crop", false);
        boolean dualSeamDecor = settings.getBoolean("dual_seam_decor", true);
        boolean independentCover = settings.getBoolean("independent_cover", true);
        // Clamped to 0..9999, so a negative stored start loads as 0.
        int dualPairStart = RangesKt.coerceIn(settings.getInt("dual_pair_start", 0), 0, 9999);

        float sideRaw = settings.getFloat("webtoon_side_padding", 0.0f);
        // Side padding is clamped to at most a quarter; for example, a stored 0.4 loads as 0.25.
        float sidePadding = RangesKt.coerceIn(sideRaw, 0.0f, 0.25f);
        boolean minWidth = settings.getBoolean("webtoon_min_fit_width", false);

        String rawAnim = settings.getString("webtoon_turn_anim", null);
        // Only "none", "slide" and "slow" are accepted as they are. Otherwise the older boolean is
        // used when present, and rawAnim stays null when neither key exists.
        if (rawAnim == null || !ArraysKt.asList(new String[]{"none", "slide", "slow"}).contains(rawAnim)) {
            // Fall back to the older boolean setting.
            String legacyAnim = null;
            if (settings.contains("webtoon_smooth_turn")) {
                legacyAnim = settings.getBoolean("webtoon_smooth_turn", false) ? "slide" : "none";
            }
            rawAnim = legacyAnim;
        }

        String turnAnim = rawAnim;
        // After migration, only a null falls back to "slow". On the first load, both null and
        // "none" become "slow". For example, a legacy webtoon_smooth_turn=false gives "none",
        // which this step turns into "slow".
        if (settings.getBoolean("webtoon_turn_anim_migrated_slow", false)) {
            if (turnAnim == null) {
                turnAnim = "slow";
            }
        } else {
            settings.edit().putBoolean("webtoon_turn_anim_migrated_slow", true).apply();
            if (turnAnim == null || turnAnim.equals("none")) {
                // Written back so that later loads, which skip this branch, still see "slow".
                settings.edit().putString("webtoon_turn_anim", "slow").apply();
                turnAnim = "slow";
            }
        }

        // A missing or unparseable orientation is FREE.
        ScreenOrientation screenOrientation = SettingsEnums.parseScreenOrientation(
                settings.getString("screen_orientation", null));
        if (screenOrientation == null) {
            screenOrientation = ScreenOrientation.FREE;
        }

        boolean customBrightness = settings.getBoolean("custom_brightness", false);
        // Brightness is clamped to 0.05..1, so it never reaches zero; a stored 0.0 loads as 0.05.
        float brightness = RangesKt.coerceIn(settings.getFloat("brightness_value", 0.5f), 0.05f, 1.0f);
        // Only an exact "tb" selects top/bottom zones, and everything else, including null, is
        // "lr".
        String tapZoneMode = Intrinsics.areEqual(settings.getString("tap_zone_mode", null), "tb") ? "tb" : "lr";

        // The Pair holds boxed values, so each one is cast to Number before taking its float.
        float lrStart = ((Number) lr.getFirst()).floatValue();
        float lrEnd = ((Number) lr.getSecond()).floatValue();
        float tbStart = ((Number) tb.getFirst()).floatValue();
        float tbEnd = ((Number) tb.getSecond()).floatValue();

        FlipEngine flipEngine = FlipEngine.fromKey(settings.getString("flip_engine", null));
        // A recognised flip_engine key wins. Otherwise the older follow_hand_turn boolean maps
        // true to "v2" and false to "v1".
        String flipWire = flipEngine != null ? flipEngine.key : settings.getBoolean("follow_hand_turn", false) ? "v2" : "v1";

        String pageTurnSoundRaw = settings.getString("page_turn_sounds", null);
        if (pageTurnSoundRaw == null) {
            // With no new key, the older single sound flag maps to "first" or to the empty string.
            pageTurnSoundRaw = settings.getBoolean("page_turn_sound", false) ? "first" : "";
        }

        String weather = settings.getString("reader_weather", "none");
        // Anything outside the five listed weather names, or null, becomes "none".
        String finalWeather = weather != null && ArraysKt.asList(new String[]{"none", "rain", "snow", "petal", "blackrain"}).contains(weather)
                ? weather
                : "none";

        String rawWeatherScale = settings.getString("reader_weather_scale", "small");
        String weatherScale = rawWeatherScale;
        // A null value passes this check untouched and is replaced with "small" just below.
        if (rawWeatherScale != null && !ArraysKt.asList(new String[]{"small", "medium", "large"}).contains(rawWeatherScale)) {
            weatherScale = "small";
        }
        String finalWeatherScale = weatherScale != null ? weatherScale : "small";

        String rawProjection = settings.getString("reader_projection", "none");
        String projection = rawProjection;
        // A null skips the check and becomes "none" on the next line.
        if (rawProjection != null) {
            String finalProjection = rawProjection;
            // Allowed values are "none", "birds", "pole", or any label in
            // ReaderPrefs.blindsLabels. Anything else, and a missing value, becomes "none".
            if (!rawProjection.equals("none") && !rawProjection.equals("birds") && !rawProjection.equals("pole")
                    && !ReaderPrefs.blindsLabels.contains(rawProjection)) {
                finalProjection = null;
            }
            projection = finalProjection != null ? finalProjection : "none";
        }
        String finalProjection = projection != null ? projection : "none";

        // Same pattern as projection: an unknown or null bird count becomes "medium".
        String rawBirdCount = settings.getString("projection_bird_count", "medium");
        String birdCount = rawBirdCount;
        if (rawBirdCount != null) {
            String finalBirdCount = rawBirdCount;
            if (!ArraysKt.asList(new String[]{"few", "medium", "many", "swarm"}).contains(rawBirdCount)) {
                finalBirdCount = null;
            }
            birdCount = finalBirdCount != null ? finalBirdCount : "medium";
        }
        String finalBirdCount = birdCount != null ? birdCount : "medium";

        String ambientRaw = settings.getString("reader_ambient", "");
        // Ambient is not checked against any list; only null is replaced, with the empty string.
        String ambient = ambientRaw != null ? ambientRaw : "";

        DownscaleFilter downscaleFilter = DownscaleFilter.Companion.fromString(
                settings.getString("downscale_filter", null));
        // name() is called without a null check, so fromString must return an entry even for null
        // input. Locale.ROOT keeps lowercasing independent of the device locale, for example the
        // Turkish dotless i.
        String downscaleFilterKey = downscaleFilter.name().toLowerCase(Locale.ROOT);

        String paperRaw = settings.getString("paper_texture", null);
        String paperTexture = paperRaw;
        if (paperRaw != null) {
            // The raw string is normalised before the known-texture check. An unknown texture
            // becomes "none", and so does a missing one, on the line after the block.
            String normalized = TextureStyles.normalizeTexture(paperRaw);
            if (!TextureStyles.isKnownTexture(normalized)) {
                normalized = null;
            }
            paperTexture = normalized != null ? normalized : "none";
        }
        String finalPaperTexture = paperTexture != null ? paperTexture : "none";
        float paperStrengthRaw = settings.getFloat("paper_strength", 0.5f);
        // Strength is clamped to 0..1.
        float paperStrength = RangesKt.coerceIn(paperStrengthRaw, 0.0f, 1.0f);

        String yellowedRaw = settings.getString("yellowed_mode", null);
        // A valid named level is kept. Otherwise the older float weight is mapped, or "off" is
        // used when that key is absent.
        if (yellowedRaw == null || !yellowedRaw.equals("off") && !yellowedRaw.equals("light")
                && !yellowedRaw.equals("deep") && !yellowedRaw.equals("heavy")) {
            // Map the older numeric weight onto the named levels.
            String finalYellowed;
            if (settings.contains("yellowed_weight")) {
                float legacyYellowed = settings.getFloat("yellowed_weight", 0.0f);
                // NaN or 0.225 and below gives "off", below 0.65 gives "light", below 1.425 gives
                // "deep", and anything higher gives "heavy". For example, 0.5 gives "light", 1.0
                // gives "deep" and 2.0 gives "heavy".
                finalYellowed = !Float.isNaN(legacyYellowed) && legacyYellowed > 0.225f
                        ? legacyYellowed < 0.65f ? "light" : legacyYellowed < 1.425f ? "deep" : "heavy"
                        : "off";
            } else {
                finalYellowed = "off";
            }
            yellowedRaw = finalYellowed;
        }
        String finalYellowed = yellowedRaw;

        boolean superResolution = settings.getBoolean("super_resolution", false);
        boolean aiColorizePost = settings.getBoolean("ai_colorize_post", true);
        float aiColorizeSatRaw = settings.getFloat("ai_colorize_sat", 1.0f);
        // Saturation is clamped to 0.3..1.
        float aiColorizeSat = RangesKt.coerceIn(aiColorizeSatRaw, 0.3f, 1.0f);

        String aiColorizeStyleRaw = settings.getString("ai_colorize_style", null);
        // getOrNull returns null for any index outside the list, including a negative one, so an
        // unknown style cannot throw here.
        Pair styleEntry = (Pair) CollectionsKt.getOrNull(ComicStyle.styles, ComicStyle.indexOfStyle(aiColorizeStyleRaw));
        String aiColorizeStyle;
        // When the style lookup yields no entry, or an entry whose a field is null, defaultStyle
        // is used.
        if (styleEntry == null || (aiColorizeStyle = (String) styleEntry.getFirst()) == null) {
            aiColorizeStyle = ComicStyle.defaultStyle;
        }

        String colorizePrecisionRaw = settings.getString("colorize_precision", null);
        String colorizePrecision = colorizePrecisionRaw;
        // An unknown precision becomes "auto", and so does a missing one, just below.
        if (colorizePrecisionRaw != null) {
            String finalPrecision = colorizePrecisionRaw;
            if (!ArraysKt.asList(new String[]{"auto", "fp32", "fp16"}).contains(colorizePrecisionRaw)) {
                finalPrecision = null;
            }
            colorizePrecision = finalPrecision != null ? finalPrecision : "auto";
        }
        String finalColorizePrecision = colorizePrecision != null ? colorizePrecision : "auto";

        String srModelRaw = settings.getString("sr_model", null);
        String srModel = srModelRaw;
        // srModel is cleared so that this load yields "balance" whatever was stored before.
        if (!settings.getBoolean("sr_model_migrated_balance", false)) {
            // One-time reset of the model to "balance".
            settings.edit().putBoolean("sr_model_migrated_balance", true).putString("sr_model", "balance").apply();
            srModel = null;
        } else if (srModelRaw != null && !ArraysKt.asList(new String[]{"sharp", "speed", "balance", "detail", "quality"}).contains(srModelRaw)) {
            srModel = null;
        }
        String finalSrModel = srModel != null ? srModel : "balance";

        boolean perfOverlay = settings.getBoolean("perf_overlay", false);
        // Unlike colorize_precision, this list also accepts "bf16".
        String srPrecisionRaw = settings.getString("sr_precision", null);
        String srPrecision = srPrecisionRaw;
        if (srPrecisionRaw != null) {
            String finalPrecision = srPrecisionRaw;
            if (!ArraysKt.asList(new String[]{"auto", "fp32", "fp16", "bf16"}).contains(srPrecisionRaw)) {
                finalPrecision = null;
            }
            srPrecision = finalPrecision != null ? finalPrecision : "auto";
        }
        String finalSrPrecision = srPrecision != null ? srPrecision : "auto";

        // An unknown packing mode, or a missing one, becomes "auto".
        String srPackingRaw = settings.getString("sr_packing", null);
        String srPacking = srPackingRaw;
        if (srPackingRaw != null) {
            String finalPacking = srPackingRaw;
            if (!ArraysKt.asList(new String[]{"auto", "on", "off"}).contains(srPackingRaw)) {
                finalPacking = null;
            }
            srPacking = finalPacking != null ? finalPacking : "auto";
        }
        String finalSrPacking = srPacking != null ? srPacking : "auto";

        // Same three-way auto/on/off check as sr_packing.
        String srFp16PackedRaw = settings.getString("sr_fp16_packed", null);
        String srFp16Packed = srFp16PackedRaw;
        if (srFp16PackedRaw != null) {
            String finalFp16Packed = srFp16PackedRaw;
            if (!ArraysKt.asList(new String[]{"auto", "on", "off"}).contains(srFp16PackedRaw)) {
                finalFp16Packed = null;
            }
            srFp16Packed = finalFp16Packed != null ? finalFp16Packed : "auto";
        }
        String finalFp16Packed = srFp16Packed != null ? srFp16Packed : "auto";

        String int8StorageRaw = settings.getString("sr_int8_storage", null);
        String srInt8Storage = int8StorageRaw;
        // Here null and unknown values are folded into one check, and both end as "auto".
        if (srInt8Storage == null || !ArraysKt.asList(new String[]{"auto", "on", "off"}).contains(srInt8Storage)) {
            srInt8Storage = null;
        }
        String finalInt8Storage = srInt8Storage != null ? srInt8Storage : "auto";

        int tileRaw = settings.getInt("sr_tile", 0);
        // Only the four listed tile sizes survive; any other value, such as 96, becomes 0.
        int tiles = ArraysKt.asList(new Integer[]{0, 64, 128, 256}).contains(tileRaw) ? tileRaw : 0;

        // Output tier derived from the long-edge threshold.
        int skipEdge = srSkip <= 0 ? 0 : srSkip >= 2200 ? 2160 : 1440;

        String srThrottleRaw = settings.getString("sr_throttle", null);
        String throttle = "high";
        // throttle starts as "high", so an unknown or missing value after migration stays "high".
        if (!settings.getBoolean("sr_throttle_migrated_high", false)) {
            // The old "balanced" default is moved over to "high".
            settings.edit().putBoolean("sr_throttle_migrated_high", true).apply();
            String legacy = settings.getString("sr_throttle", null);
            // On the first load, a stored "battery" or "high" is kept, while "balanced", a missing
            // key or an unknown value all end as "high". Only the flag is written here.
            String finalThrottle = legacy != null && !ArraysKt.asList(new String[]{"high", "balanced", "battery"}).contains(legacy) ? null : legacy;
            if (finalThrottle == null) {
                finalThrottle = "balanced";
            }
            throttle = finalThrottle.equals("balanced") ? "high" : finalThrottle;
        } else if (srThrottleRaw != null && ArraysKt.asList(new String[]{"high", "balanced", "battery"}).contains(srThrottleRaw)) {
            throttle = srThrottleRaw;
        }

        String landscapePageNumPosKey = settings.getString("landscape_page_num_pos", "topEnd");
        // An unknown or missing position becomes "topEnd".
        String landscapePageNumPos = landscapePageNumPosKey != null && !ArraysKt.asList(new String[]{"topEnd", "bottomCenter", "bottomEnd"}).contains(landscapePageNumPosKey)
                ? "topEnd"
                : landscapePageNumPosKey != null ? landscapePageNumPosKey : "topEnd";
        String finalLandscapePageNumPos = landscapePageNumPos;

        boolean srPrefetch = settings.getBoolean("sr_prefetch", true);
        boolean srPreferOffline = settings.getBoolean("sr_prefer_offline", true);
        boolean scrubPreview = settings.getBoolean("scrub_preview", true);

        String panelModeKey = settings.getString("panel_mode", null);
        // A panel_read flag paired with panel_mode "bubble" is moved over to bubble reading. For
        // example, panel_read=true with "bubble" gives panelRead false and bubbleRead true.
        boolean panelRead = settings.getBoolean("panel_read", false) && !Intrinsics.areEqual(panelModeKey, "bubble");
        boolean bubbleRead = settings.getBoolean("bubble_read", false)
                || Intrinsics.areEqual(panelModeKey, "bubble") && settings.getBoolean("panel_read", false);

        String comicModeRaw = settings.getString("comic_mode", null);
        // The older panel_order key is read only when comic_mode is absent, and anything but
        // "western" means "manga".
        String comicModeLegacy = comicModeRaw != null ? comicModeRaw : settings.getString("panel_order", null);
        String comicMode;
        if (Intrinsics.areEqual(comicModeLegacy, "western")) {
            comicMode = "western";
        } else {
            comicMode = "manga";
        }

        String panelModeRaw = settings.getString("panel_mode", null);
        // Values not listed, including "bubble", become "immersive", so the next save replaces
        // "bubble" in panel_mode.
        String panelMode = panelModeRaw != null
                ? switch (panelModeRaw) {
                    case "guide" -> "guide";
                    case "follow" -> "follow";
                    case "cinematic" -> "cinematic";
                    default -> "immersive";
                }
                : "immersive";

        String panelSpeedRaw = settings.getString("panel_speed", null);
        String panelSpeed;
        // Anything but "medium" or "fast" is "slow".
        if (Intrinsics.areEqual(panelSpeedRaw, "medium")) {
            panelSpeed = "medium";
        } else if (Intrinsics.areEqual(panelSpeedRaw, "fast")) {
            panelSpeed = "fast";
        } else {
            panelSpeed = "slow";
        }

        String panelCineRaw = settings.getString("panel_cine", null);
        // Values not listed, and a missing one, become "mix".
        String panelCine = panelCineRaw != null
                ? switch (panelCineRaw) {
                    case "fade" -> "fade";
                    case "zoom" -> "zoom";
                    case "wipe" -> "wipe";
                    default -> "mix";
                }
                : "mix";

        boolean holdZoomEnabled = settings.getBoolean("hold_zoom_enabled", true);
        // The hold-zoom factor is clamped to 1.5..4.
        float holdZoomFactor = RangesKt.coerceIn(settings.getFloat("hold_zoom_factor", 2.0f), 1.5f, 4.0f);
        boolean doubleTapZoom = settings.getBoolean("double_tap_zoom", true);
        boolean fullScreenPage = settings.getBoolean("full_screen_page", false);

        // Each auto-play duration prefers its float key and otherwise falls back to the older int
        // key, with the given default in seconds.
        float autoPlayIntervalSec = readAutoPlaySeconds(settings, "auto_play_interval_f", "auto_play_interval", 6.0f);
        float autoPlayPanelIntervalSec = readAutoPlaySeconds(settings, "auto_play_panel_interval_f", "auto_play_panel_interval", 3.0f);

        String autoPlayAnimRaw = settings.getString("auto_play_anim", "follow");
        String autoPlayAnim = autoPlayAnimRaw != null && ArraysKt.asList(new String[]{"follow", "custom", "cinematic"}).contains(autoPlayAnimRaw)
                ? autoPlayAnimRaw
                : "follow";

        String autoPlayCustomRaw = settings.getString("auto_play_custom_mode", null);
        // An unparseable mode falls back to the "slide" key rather than a PageTurnMode default.
        PageTurnMode autoPlayCustom = SettingsEnums.parsePageTurnMode(autoPlayCustomRaw);
        String autoPlayCustomMode = autoPlayCustom != null ? autoPlayCustom.key : "slide";

        String autoPlayWebtoonModeRaw = settings.getString("auto_play_webtoon_mode", "turn");
        // Only an exact "scroll" selects scrolling, and null or any other value is "turn".
        String autoPlayWebtoonMode = autoPlayWebtoonModeRaw != null && !Intrinsics.areEqual(autoPlayWebtoonModeRaw, "turn")
                ? !Intrinsics.areEqual(autoPlayWebtoonModeRaw, "scroll")
                ? "turn"
                : "scroll"
                : "turn";

        float autoPlayScrollSecPerScreen = readAutoPlaySeconds(
                settings,
                "auto_play_scroll_sec_per_screen_f",
                "auto_play_scroll_sec_per_screen",
                10.0f);

        // The arguments are positional and many are Strings or booleans, so swapping two of the
        // same type still compiles. The order must match the ReaderPrefs constructor.
        return new ReaderPrefs(
                direction,
                webtoonDetect,
                landscapeAutoDual,
                mode,
                keepScreenOn,
                gifPlayback,
                background,
                webtoonZoom,
                focusMode,
                autoCrop,
                splitSpreads,
                doublePage,
                dualSeamCrop,
                dualSeamDecor,
                independentCover,
                dualPairStart,
                sidePadding,
                minWidth,
                turnAnim,
                screenOrientation,
                customBrightness,
                brightness,
                pageTurn,
                tapZoneMode,
                lrStart,
                lrEnd,
                tbStart,
                tbEnd,
                flipWire,
                pageTurnSoundRaw,
                finalWeather,
                finalWeatherScale,
                finalProjection,
                finalBirdCount,
                ambient,
                downscaleFilterKey,
                finalPaperTexture,
                paperStrength,
                finalYellowed,
                superResolution,
                aiColorizePost,
                aiColorizeSat,
                aiColorizeStyle,
                finalColorizePrecision,
                finalSrModel,
                finalSrPrecision,
                finalSrPacking,
                finalFp16Packed,
                finalInt8Storage,
                tiles,
                skipEdge,
                throttle,
                perfOverlay,
                srPage,
                finalLandscapePageNumPos,
                srHud,
                srPrefetch,
                srPreferOffline,
                scrubPreview,
                panelRead,
                bubbleRead,
                comicMode,
                panelMode,
                panelCine,
                panelSpeed,
                holdZoomEnabled,
                holdZoomFactor,
                doubleTapZoom,
                fullScreenPage,
                autoPlayIntervalSec,
                autoPlayPanelIntervalSec,
                autoPlayAnim,
                autoPlayCustomMode,
                autoPlayWebtoonMode,
                autoPlayScrollSecPerScreen);
    }

    /**
     * The float key uses NaN as its missing sentinel, because getFloat returns the default when
     * the key is absent. The int key is used only when the float key is absent. In both paths the
     * seconds are divided by 0.1, passed through hv.S, multiplied by 0.1, and the result is
     * clamped to 1..10.
     */
    public static float readAutoPlaySeconds(SharedPreferences settings, String floatKey, String intKey, float fallbackSec) {
        float raw = settings.getFloat(floatKey, Float.NaN);
        Float savedSec = Float.isNaN(raw) ? null : Float.valueOf(raw);
        if (savedSec != null) {
            return RangesKt.coerceIn(hv.S(savedSec.floatValue() / 0.1f) * 0.1f, 1.0f, 10.0f);
        }
        // The fallback is cast to int for the int key's default, so 6.0f becomes 6 before the same
        // scaling and clamping.
        return RangesKt.coerceIn(hv.S(settings.getInt(intKey, (int) fallbackSec) / 0.1f) * 0.1f, 1.0f, 10.0f);
    }

    /**
     * Every key goes into one editor and a single apply(). The migration flags set by loadSettings
     * are never touched here.
     */
    public static void saveSettings(Context appContext, ReaderPrefs prefs) {
        float autoPlayScrollSecPerScreen = prefs.autoPlayScrollSecPerScreen;
        float autoPlayPanelIntervalSec = prefs.autoPlayPanelIntervalSec;
        float autoPlayIntervalSec = prefs.autoPlayIntervalSec;

        String flipEngine = prefs.flipEngine;
        String turnAnim = prefs.webtoonSmoothTurn;
        // This must be the same file and mode as loadSettings, or the saved values would not be
        // read back.
        SharedPreferences sp = appContext.getSharedPreferences("reader_prefs", 0);
        SharedPreferences.Editor e = sp.edit()
                .putString("direction", prefs.direction);
        boolean webtoonDetect = prefs.webtoonDetect;
        e.putBoolean("webtoon_detect", webtoonDetect);
        boolean landscapeAutoDual = prefs.landscapeAutoDual;
        e.putBoolean("landscape_auto_dual", landscapeAutoDual);
        ZoomMode zoomMode = prefs.zoomMode;
        // Older companion keys are written next to the new ones: fit_width from the zoom mode,
        // webtoon_smooth_turn as turnAnim not "none", follow_hand_turn as engine not "v1", and int
        // copies of the auto-play durations. srSkipLongEdge holds the tier, and it is saved as a
        // threshold that reloads to the same tier: 0 stays 0, 2160 or more saves 2400 and reloads
        // as 2160, and 1440 saves 2000 and reloads as 1440.
        e.putString("zoom_mode", zoomMode.key).putBoolean("fit_width", zoomMode == ZoomMode.FIT_WIDTH)
                .putBoolean("keep_screen_on", prefs.keepScreenOn).putBoolean("gif_playback", prefs.gifPlayback)
                .putString("background", prefs.background).putFloat("webtoon_zoom", prefs.webtoonZoom)
                .putString("focus_mode", prefs.focusMode.key).putBoolean("auto_crop", prefs.autoCrop)
                .putBoolean("split_spreads", prefs.splitSpreads).putBoolean("double_page", prefs.doublePage)
                .putBoolean("dual_seam_crop", prefs.dualSeamCrop).putBoolean("dual_seam_decor", prefs.dualSeamDecor)
                .putBoolean("independent_cover", prefs.independentCover).putInt("dual_pair_start", prefs.dualPairStart)
                .putFloat("webtoon_side_padding", prefs.webtoonSidePadding)
                .putBoolean("webtoon_min_fit_width", prefs.webtoonMinFitWidth).putString("webtoon_turn_anim", turnAnim)
                .putBoolean("webtoon_smooth_turn", !Intrinsics.areEqual(turnAnim, "none"))
                .putString("screen_orientation", prefs.screenOrientation.key)
                .putBoolean("custom_brightness", prefs.customBrightness).putFloat("brightness_value", prefs.brightnessValue)
                .putString("page_turn_mode", prefs.pageTurnMode.key).putString("tap_zone_mode", prefs.tapZoneMode)
                .putFloat("tap_zone_lr_start", prefs.tapZoneLrStart).putFloat("tap_zone_lr_end", prefs.tapZoneLrEnd)
                .putFloat("tap_zone_tb_start", prefs.tapZoneTbStart).putFloat("tap_zone_tb_end", prefs.tapZoneTbEnd)
                .putString("flip_engine", flipEngine).putBoolean("follow_hand_turn", !Intrinsics.areEqual(flipEngine, "v1"))
                .putString("page_turn_sounds", prefs.pageTurnSounds).putString("reader_weather", prefs.weather)
                .putString("reader_weather_scale", prefs.weatherScale).putString("reader_projection", prefs.projection)
                .putString("projection_bird_count", prefs.birdCount).putString("reader_ambient", prefs.ambient)
                .putString("downscale_filter", prefs.downscaleFilter).putString("paper_texture", prefs.paper)
                .putFloat("paper_strength", prefs.paperStrength).putString("yellowed_mode", prefs.yellowedMode)
                .putBoolean("super_resolution", prefs.superResolution).putBoolean("ai_colorize_post", prefs.aiColorizePost)
                .putFloat("ai_colorize_sat", prefs.aiColorizeSat).putString("ai_colorize_style", prefs.aiColorizeStyle)
                .putString("colorize_precision", prefs.colorizePrecision).putString("sr_model", prefs.srModel)
                .putString("sr_precision", prefs.srPrecision).putString("sr_packing", prefs.srPacking)
                .putString("sr_fp16_packed", prefs.srFp16Packed).putString("sr_int8_storage", prefs.srInt8Storage)
                .putInt("sr_tile", prefs.srTile).putString("sr_throttle", prefs.srThrottle)
                // The short-edge tier goes back as a long-edge threshold that loads to the same tier.
                .putInt("sr_skip_long_edge", prefs.srSkipLongEdge <= 0 ? 0 : prefs.srSkipLongEdge >= 2160 ? 2400 : 2000).putBoolean("perf_overlay", prefs.perfOverlay)
                .putBoolean("always_show_page_number", prefs.alwaysShowPageNumber)
                .putString("landscape_page_num_pos", prefs.landscapePageNumPos)
                .putBoolean("sr_status_show", prefs.srStatusShow).putBoolean("sr_prefetch", prefs.srPrefetch)
                .putBoolean("sr_prefer_offline", prefs.srPreferOffline).putBoolean("scrub_preview", prefs.scrubPreview)
                .putBoolean("panel_read", prefs.panelRead).putBoolean("bubble_read", prefs.bubbleRead)
                .putString("comic_mode", prefs.comicMode).putString("panel_mode", prefs.panelMode)
                .putString("panel_cine", prefs.panelCine).putString("panel_speed", prefs.panelSpeed)
                .putBoolean("hold_zoom_enabled", prefs.holdZoomEnabled).putFloat("hold_zoom_factor", prefs.holdZoomFactor)
                .putBoolean("double_tap_zoom", prefs.doubleTapZoom).putBoolean("full_screen_page", prefs.fullScreenPage)
                .putInt("auto_play_interval", hv.S(autoPlayIntervalSec)).putFloat("auto_play_interval_f", autoPlayIntervalSec)
                .putInt("auto_play_panel_interval", hv.S(autoPlayPanelIntervalSec))
                .putFloat("auto_play_panel_interval_f", autoPlayPanelIntervalSec)
                .putString("auto_play_anim", prefs.autoPlayAnim).putString("auto_play_custom_mode", prefs.autoPlayCustomMode)
                .putString("auto_play_webtoon_mode", prefs.autoPlayWebtoonMode)
                .putInt("auto_play_scroll_sec_per_screen", hv.S(autoPlayScrollSecPerScreen))
                .putFloat("auto_play_scroll_sec_per_screen_f", autoPlayScrollSecPerScreen).apply();
    }
}
