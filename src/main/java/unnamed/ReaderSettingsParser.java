/*
 * Turns a stored JSON string into a BookReaderSettings object with a single constructor call. Each
 * argument is either read straight from the object or worked out by a private helper. The helpers
 * keep a value only when it is in a fixed list of accepted strings, pass numbers through MathUtils
 * clamps, or map older keys onto newer ones, such as fitWidth to zoomMode and followHandTurn to
 * flipEngine. Most neighbouring arguments share a type, so a swap in order would still compile.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/* 从 JSON 解析单本书的阅读设置覆盖项：缺失或非法的键为 null，
   解析过程中出错时整体返回 null。 */
public abstract class ReaderSettingsParser {

    /**
     * Returns null for null or blank input, and for anything thrown while parsing. Otherwise most
     * arguments are null when their key is absent, and only a few are derived from other keys.
     */
    public static BookReaderSettings parse(String raw) {
        if (raw == null || StringUtils.isBlank(raw)) return null;
        try {
            JSONObject o = new JSONObject(raw);
            // panelRead is read once here because two later arguments depend on it together with
            // panelMode.
            Boolean lpb = o.has("panelRead") ? o.getBoolean("panelRead") : null;
            /* panelMode 为 bubble 时不直接采用 panelRead，而是由它推出 bubbleRead。 */
            boolean runnerMode = SharedUtils.objectsEqualNullSafe(o.optString("panelMode", null), "bubble");
            // Arguments are positional, so their order must follow the BookReaderSettings
            // constructor. getBoolean, getInt and getDouble throw when a value cannot be read as
            // that type, and the whole result is then discarded. Example: panelMode bubble with
            // panelRead true and no bubbleRead gives panelRead null and bubbleRead true.
            return new BookReaderSettings(
                    o.has("direction") ? o.getString("direction") : null,
                    readZoomModeRaw(o),
                    o.has("background") ? o.getString("background") : null,
                    o.has("webtoonZoom") ? (float) o.getDouble("webtoonZoom") : null,
                    o.optString("focusMode", null),
                    o.has("autoCrop") ? o.getBoolean("autoCrop") : null,
                    o.has("splitSpreads") ? o.getBoolean("splitSpreads") : null,
                    o.has("doublePage") ? o.getBoolean("doublePage") : null,
                    o.has("landscapeAutoDual") ? o.getBoolean("landscapeAutoDual") : null,
                    o.has("dualSeamCrop") ? o.getBoolean("dualSeamCrop") : null,
                    o.has("dualSeamDecor") ? o.getBoolean("dualSeamDecor") : null,
                    o.has("independentCover") ? o.getBoolean("independentCover") : null,
                    o.has("dualPairStart") ? MathUtils.clampInt(o.getInt("dualPairStart"), 0, 9999) : null,
                    o.has("webtoonSidePadding") ? MathUtils.clampFloat((float) o.getDouble("webtoonSidePadding"), 0f, 0.25f) : null,
                    o.has("superResolution") ? o.getBoolean("superResolution") : null,
                    o.has("aiColorize") ? o.getBoolean("aiColorize") : null,
                    o.has("aiColorizePost") ? o.getBoolean("aiColorizePost") : null,
                    o.has("aiColorizeSat") ? (float) o.getDouble("aiColorizeSat") : null,
                    o.has("aiColorizeStyle") ? o.optString("aiColorizeStyle", null) : null,
                    o.has("srModel") ? o.optString("srModel", null) : null,
                    o.has("webtoonMinFitWidth") ? o.getBoolean("webtoonMinFitWidth") : null,
                    parseWebtoonSmoothTurn(o),
                    o.optString("screenOrientation", null),
                    o.has("customBrightness") ? o.getBoolean("customBrightness") : null,
                    o.has("brightnessValue") ? MathUtils.clampFloat((float) o.getDouble("brightnessValue"), 0.05f, 1f) : null,
                    o.optString("pageTurnMode", null),
                    parseFlipEngine(o),
                    parseTapZoneMode(o),
                    parseTapZoneEdge(o, "tapZoneLrStart", "tapZoneLrEnd", true),
                    parseTapZoneEdge(o, "tapZoneLrStart", "tapZoneLrEnd", false),
                    parseTapZoneEdge(o, "tapZoneTbStart", "tapZoneTbEnd", true),
                    parseTapZoneEdge(o, "tapZoneTbStart", "tapZoneTbEnd", false),
                    o.has("textCrisp") ? o.getBoolean("textCrisp") : null,
                    !runnerMode && lpb != null ? lpb : null,
                    o.has("bubbleRead") ? Boolean.valueOf(o.getBoolean("bubbleRead"))
                            : (runnerMode && SharedUtils.objectsEqualNullSafe(lpb, true)) ? Boolean.TRUE : null,
                    readPanelOrderRaw(o),
                    readPanelModeRaw(o),
                    readPanelCineRaw(o),
                    readPanelSpeedRaw(o),
                    readDownscaleModeRaw(o),
                    readPaperTextureRaw(o),
                    readPaperStrengthRaw(o),
                    readYellowedModeRaw(o),
                    o.optString("pageTurnSounds", null),
                    readWeatherRaw(o),
                    readWeatherScaleRaw(o),
                    readProjectionRaw(o),
                    readBirdCountRaw(o),
                    o.optString("ambient", null),
                    o.has("srStatusShow") ? o.getBoolean("srStatusShow") : null,
                    o.has("srPrefetch") ? o.getBoolean("srPrefetch") : null,
                    o.has("srPreferOffline") ? o.getBoolean("srPreferOffline") : null,
                    o.has("keepScreenOn") ? o.getBoolean("keepScreenOn") : null,
                    o.has("gifPlayback") ? o.getBoolean("gifPlayback") : null,
                    o.has("alwaysShowPageNumber") ? o.getBoolean("alwaysShowPageNumber") : null,
                    o.has("scrubPreview") ? o.getBoolean("scrubPreview") : null,
                    o.has("volumeKeyTurn") ? o.getBoolean("volumeKeyTurn") : null,
                    o.has("holdZoomEnabled") ? o.getBoolean("holdZoomEnabled") : null,
                    o.has("holdZoomFactor") ? MathUtils.clampFloat((float) o.getDouble("holdZoomFactor"), 1.5f, 4f) : null,
                    o.has("doubleTapZoom") ? o.getBoolean("doubleTapZoom") : null,
                    o.has("fullScreenPage") ? o.getBoolean("fullScreenPage") : null,
                    o.has("chaptersGrouped") ? o.getBoolean("chaptersGrouped") : null
            );
        } catch (Throwable e) {
            // Catching Throwable means failures from helpers such as FlipEngine.fromKey or
            // sanitizeEdges also give null, not only JSONException.
            return null;
        }
    }

    /* zoomMode 缺失时由 fitWidth 推出；smart_fit 读作 fit_screen。 */
    private static String readZoomModeRaw(JSONObject o) throws JSONException {
        String zm = o.optString("zoomMode", null);
        // A present zoomMode wins over fitWidth and is not checked against any list of accepted
        // modes.
        if (zm != null) {
            if (SharedUtils.objectsEqualNullSafe(zm, "smart_fit")) zm = "fit_screen";
            return zm;
        }
        // fitWidth false or absent gives null, not a default mode.
        if (o.has("fitWidth") && o.getBoolean("fitWidth")) return "fit_width";
        return null;
    }

    private static String parseWebtoonSmoothTurn(JSONObject o) {
        // opt keeps the raw type, so both the boolean form and the string form can be told apart.
        Object v = o.opt("webtoonSmoothTurn");
        if (v == null) return null;
        // true maps to slide and false maps to none.
        if (v instanceof Boolean) return ((Boolean) v) ? "slide" : "none";
        if (v instanceof String) {
            String s = (String) v;
            if (SharedUtils.objectsEqualNullSafe(s, "none") || SharedUtils.objectsEqualNullSafe(s, "slide")
                    || SharedUtils.objectsEqualNullSafe(s, "slow")) return s;
        }
        // Strings other than none, slide or slow, and values of any other type such as numbers,
        // give null.
        return null;
    }

    private static String parseFlipEngine(JSONObject o) throws JSONException {
        String stored = o.optString("flipEngine", null);
        // The matched entry's key field is returned, not the raw stored string.
        FlipEngine matched = FlipEngine.fromKey(stored);
        if (matched != null) return matched.key;
        // followHandTurn applies only when flipEngine matched nothing. true gives v2 and false
        // gives v1.
        if (o.has("followHandTurn")) return o.getBoolean("followHandTurn") ? "v2" : "v1";
        return null;
    }

    private static String parseTapZoneMode(JSONObject o) {
        String zm = o.optString("tapZoneMode", null);
        // Only lr and tb pass, and any other string gives null.
        return (zm != null && (SharedUtils.objectsEqualNullSafe(zm, "lr") || SharedUtils.objectsEqualNullSafe(zm, "tb"))) ? zm : null;
    }

    /* 两个键都缺时为 null；否则缺的一端取默认值，两端经 sanitizeEdges 整理后取其一。 */
    private static Float parseTapZoneEdge(JSONObject o, String startKey, String endKey, boolean start) {
        if (!o.has(startKey) && !o.has(endKey)) return null;
        // The defaults are one third and two thirds as floats. For example, JSON with only
        // tapZoneLrStart 0.2 yields the pair 0.2 and about 0.667 before sanitizeEdges.
        float s = (float) o.optDouble(startKey, 0.3333333432674408);
        float e = (float) o.optDouble(endKey, 0.6666666865348816);
        // Each call sanitises the full pair again and returns one side, so parse calls this twice
        // per axis.
        kotlin.Pair se = TapZones.Companion.sanitizeEdges(s, e);
        return (Float) (start ? se.getFirst() : se.getSecond());
    }

    private static String readPanelOrderRaw(JSONObject o) {
        String raw = o.optString("comicMode", null);
        // panelOrder is used only when comicMode is absent, so an invalid comicMode gives null
        // even if panelOrder is valid.
        if (raw == null) raw = o.optString("panelOrder", null);
        if (raw != null && ArchiveDetector.asList("manga", "western").contains(raw)) return raw;
        return null;
    }

    private static String readPanelModeRaw(JSONObject o) {
        String pm = o.optString("panelMode", null);
        // bubble, which parse checks separately, is not among the accepted values and comes back
        // as null here.
        if (pm != null && (SharedUtils.objectsEqualNullSafe(pm, "guide") || SharedUtils.objectsEqualNullSafe(pm, "immersive") || SharedUtils.objectsEqualNullSafe(pm, "cinematic") || SharedUtils.objectsEqualNullSafe(pm, "follow"))) return pm;  /* follow 为合法 override 值 */
        return null;
    }

    private static String readPanelSpeedRaw(JSONObject o) {
        String ps = o.optString("panelSpeed", null);
        if (ps != null && (SharedUtils.objectsEqualNullSafe(ps, "slow") || SharedUtils.objectsEqualNullSafe(ps, "medium") || SharedUtils.objectsEqualNullSafe(ps, "fast"))) return ps;
        return null;
    }

    private static String readPanelCineRaw(JSONObject o) {
        String pt = o.optString("panelCine", null);
        if (pt != null && (SharedUtils.objectsEqualNullSafe(pt, "wipe") || SharedUtils.objectsEqualNullSafe(pt, "fade") || SharedUtils.objectsEqualNullSafe(pt, "zoom") || SharedUtils.objectsEqualNullSafe(pt, "mix"))) return pt;  /* mix 为合法 override 值 */
        return null;
    }

    private static String readDownscaleModeRaw(JSONObject o) {
        String dm = o.optString("downscaleMode", null);
        if (dm != null && (SharedUtils.objectsEqualNullSafe(dm, "auto") || SharedUtils.objectsEqualNullSafe(dm, "off") || SharedUtils.objectsEqualNullSafe(dm, "bilinear")
                || SharedUtils.objectsEqualNullSafe(dm, "box") || SharedUtils.objectsEqualNullSafe(dm, "lanczos"))) return dm;
        return null;
    }

    /* 先归一化纸张纹理名，再校验是否为已知纹理。 */
    private static String readPaperTextureRaw(JSONObject o) {
        String pt = o.optString("paperTexture", null);
        // The normalised name, not the raw stored one, is what gets returned.
        if (pt != null && TextureStyles.isKnownTexture(pt = TextureStyles.normalizeTexture(pt))) return pt;
        return null;
    }

    private static Float readPaperStrengthRaw(JSONObject o) throws JSONException {
        // Absent gives null. A present value goes through clampFloat with bounds 0 and 1.
        return o.has("paperStrength") ? MathUtils.clampFloat((float) o.getDouble("paperStrength"), 0f, 1f) : null;
    }

    /* 泛黄等级（off/light/deep/heavy）：兼容 Boolean（true→deep）与 Float 权重
       （按 ≤0.225 / <0.65 / <1.425 分档）。 */
    private static String readYellowedModeRaw(JSONObject o) throws JSONException {
        String ym = null;
        Object ymObj = o.opt("yellowedMode");
        // A false boolean maps to off.
        if (ymObj instanceof Boolean) ym = (boolean) (Boolean) ymObj ? "deep" : "off";
        else if (ymObj instanceof String) {
            String s = (String) ymObj;
            if (s.equals("off") || s.equals("light") || s.equals("deep") || s.equals("heavy")) ym = s;
        }
        // The weight is used only when yellowedMode gave nothing usable, so an unknown
        // yellowedMode string falls back to it.
        if (ym == null && o.has("yellowedWeight")) {
            float w = (float) o.getDouble("yellowedWeight");
            // For example, a weight of 0.5 gives light, 1.0 gives deep, exactly 1.425 gives heavy,
            // and NaN gives off.
            ym = (Float.isNaN(w) || w <= 0.225f) ? "off" : w < 0.65f ? "light" : w < 1.425f ? "deep" : "heavy";
        }
        return ym;
    }

    private static String readWeatherRaw(JSONObject o) {
        String wt = o.optString("weather", null);
        if (wt != null && ArchiveDetector.asList("none", "rain", "snow", "petal", "blackrain").contains(wt)) return wt;
        return null;
    }

    private static String readWeatherScaleRaw(JSONObject o) {
        String ws = o.optString("weatherScale", null);
        if (ws != null && ArchiveDetector.asList("small", "medium", "large").contains(ws)) return ws;
        return null;
    }

    private static String readProjectionRaw(JSONObject o) {
        String pj = o.optString("projection", null);
        // Besides none, birds and pole, any label in ReaderPrefs.blindsLabels is accepted.
        if (pj != null && (SharedUtils.objectsEqualNullSafe(pj, "none") || SharedUtils.objectsEqualNullSafe(pj, "birds")||SharedUtils.objectsEqualNullSafe(pj, "pole")|| ReaderPrefs.blindsLabels.contains(pj))) return pj;
        return null;
    }

    private static String readBirdCountRaw(JSONObject o) {
        String bc = o.optString("birdCount", null);
        if (bc != null && ArchiveDetector.asList("few", "medium", "many", "swarm").contains(bc)) return bc;
        return null;
    }
}
