/*
 * Holds a book's reader setting overrides as 62 public final nullable fields. Null means the
 * setting is not overridden. An instance comes from the all-argument constructor or from the
 * no-argument one, which leaves every field null. A changed variant is made with copy, which
 * builds a new instance by choosing, field by field under two bit masks, between an existing
 * instance and new arguments. isEmpty tells whether nothing is set, and toJson writes only the
 * non-null fields, plus a version tag and one derived key, as a JSON string. equals, hashCode and
 * toString work on the field values, and a JSONException leaves toJson through rethrow without
 * being wrapped.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reader setting overrides. Every field is nullable; null means "not set".
 */
public final class BookReaderSettings {

    /**
     * Stores each argument in the field of the same name, with no checks, defaults or
     * normalisation, so any value, including null, is kept as given. Parameters follow field
     * declaration order, which is also the order copy's mask bits, toString and hashCode use. Many
     * neighbouring parameters share a type (runs of Boolean, String or Float), so two swapped
     * arguments still compile and go unnoticed. Callers that want only a few values are better
     * served by the no-argument constructor followed by copy.
     */
    public BookReaderSettings(String direction, String zoomMode, String background, Float webtoonZoom, String focusMode, Boolean autoCrop, Boolean splitSpreads, Boolean doublePage, Boolean landscapeAutoDual, Boolean dualSeamCrop, Boolean dualSeamDecor, Boolean independentCover, Integer dualPairStart, Float webtoonSidePadding, Boolean superResolution, Boolean aiColorize, Boolean aiColorizePost, Float aiColorizeSat, String aiColorizeStyle, String srModel, Boolean webtoonMinFitWidth, String webtoonSmoothTurn, String screenOrientation, Boolean customBrightness, Float brightnessValue, String pageTurnMode, String flipEngine, String tapZoneMode, Float tapZoneLrStart, Float tapZoneLrEnd, Float tapZoneTbStart, Float tapZoneTbEnd, Boolean textCrisp, Boolean panelRead, Boolean bubbleRead, String comicMode, String panelMode, String panelCine, String panelSpeed, String downscaleMode, String paperTexture, Float paperStrength, String yellowedMode, String pageTurnSounds, String weather, String weatherScale, String projection, String birdCount, String ambient, Boolean srStatusShow, Boolean srPrefetch, Boolean srPreferOffline, Boolean keepScreenOn, Boolean gifPlayback, Boolean alwaysShowPageNumber, Boolean scrubPreview, Boolean volumeKeyTurn, Boolean holdZoomEnabled, Float holdZoomFactor, Boolean doubleTapZoom, Boolean fullScreenPage, Boolean chaptersGrouped) {
        // Plain assignments in declaration order; nothing here reads another field, so the order
        // of these lines does not matter. A new field needs a line here, a slot in both
        // constructors, a mask bit in copy, and entries in isEmpty, toJson, toString, equals and
        // hashCode.
        this.direction = direction;
        this.zoomMode = zoomMode;
        this.background = background;
        this.webtoonZoom = webtoonZoom;
        this.focusMode = focusMode;
        this.autoCrop = autoCrop;
        this.splitSpreads = splitSpreads;
        this.doublePage = doublePage;
        this.landscapeAutoDual = landscapeAutoDual;
        this.dualSeamCrop = dualSeamCrop;
        this.dualSeamDecor = dualSeamDecor;
        this.independentCover = independentCover;
        this.dualPairStart = dualPairStart;
        this.webtoonSidePadding = webtoonSidePadding;
        this.superResolution = superResolution;
        this.aiColorize = aiColorize;
        this.aiColorizePost = aiColorizePost;
        this.aiColorizeSat = aiColorizeSat;
        this.aiColorizeStyle = aiColorizeStyle;
        this.srModel = srModel;
        this.webtoonMinFitWidth = webtoonMinFitWidth;
        this.webtoonSmoothTurn = webtoonSmoothTurn;
        this.screenOrientation = screenOrientation;
        this.customBrightness = customBrightness;
        this.brightnessValue = brightnessValue;
        this.pageTurnMode = pageTurnMode;
        this.flipEngine = flipEngine;
        this.tapZoneMode = tapZoneMode;
        this.tapZoneLrStart = tapZoneLrStart;
        this.tapZoneLrEnd = tapZoneLrEnd;
        this.tapZoneTbStart = tapZoneTbStart;
        this.tapZoneTbEnd = tapZoneTbEnd;
        this.textCrisp = textCrisp;
        this.panelRead = panelRead;
        this.bubbleRead = bubbleRead;
        this.comicMode = comicMode;
        this.panelMode = panelMode;
        this.panelCine = panelCine;
        this.panelSpeed = panelSpeed;
        this.downscaleMode = downscaleMode;
        this.paperTexture = paperTexture;
        this.paperStrength = paperStrength;
        this.yellowedMode = yellowedMode;
        this.pageTurnSounds = pageTurnSounds;
        this.weather = weather;
        this.weatherScale = weatherScale;
        this.projection = projection;
        this.birdCount = birdCount;
        this.ambient = ambient;
        this.srStatusShow = srStatusShow;
        this.srPrefetch = srPrefetch;
        this.srPreferOffline = srPreferOffline;
        this.keepScreenOn = keepScreenOn;
        this.gifPlayback = gifPlayback;
        this.alwaysShowPageNumber = alwaysShowPageNumber;
        this.scrubPreview = scrubPreview;
        this.volumeKeyTurn = volumeKeyTurn;
        this.holdZoomEnabled = holdZoomEnabled;
        this.holdZoomFactor = holdZoomFactor;
        this.doubleTapZoom = doubleTapZoom;
        this.fullScreenPage = fullScreenPage;
        this.chaptersGrouped = chaptersGrouped;
    }

    /**
     * Field declaration order fixes copy's bit positions: the first 32 fields, direction through
     * tapZoneTbEnd, map to bits 0 to 31 of mask0, and the rest map to mask1 from bit 0. Inserting
     * a field in the middle moves the bit of every later field and changes hash values, so append
     * new fields at the end.
     */
    public final String direction;
    public final String zoomMode;
    public final String background;
    public final Float webtoonZoom;
    public final String focusMode;
    public final Boolean autoCrop;
    public final Boolean splitSpreads;
    public final Boolean doublePage;
    public final Boolean landscapeAutoDual;
    public final Boolean dualSeamCrop;
    public final Boolean dualSeamDecor;
    public final Boolean independentCover;
    /**
     * The only Integer field; toJson unboxes it with intValue, so it is written as a JSON integer.
     */
    public final Integer dualPairStart;
    public final Float webtoonSidePadding;
    public final Boolean superResolution;
    public final Boolean aiColorize;
    public final Boolean aiColorizePost;
    public final Float aiColorizeSat;
    public final String aiColorizeStyle;
    public final String srModel;
    public final Boolean webtoonMinFitWidth;
    public final String webtoonSmoothTurn;
    public final String screenOrientation;
    public final Boolean customBrightness;
    public final Float brightnessValue;
    public final String pageTurnMode;
    public final String flipEngine;
    public final String tapZoneMode;
    public final Float tapZoneLrStart;
    public final Float tapZoneLrEnd;
    public final Float tapZoneTbStart;
    /**
     * Last field under mask0, at bit 31, the sign bit of an int.
     */
    public final Float tapZoneTbEnd;
    /**
     * First field under mask1, at bit 0; counting restarts here.
     */
    public final Boolean textCrisp;
    public final Boolean panelRead;
    public final Boolean bubbleRead;
    public final String comicMode;
    public final String panelMode;
    public final String panelCine;
    public final String panelSpeed;
    public final String downscaleMode;
    public final String paperTexture;
    public final Float paperStrength;
    public final String yellowedMode;
    public final String pageTurnSounds;
    public final String weather;
    public final String weatherScale;
    public final String projection;
    /**
     * Stored as a String despite its name, so toJson writes it as a JSON string, not a number, and
     * no numeric range is enforced.
     */
    public final String birdCount;
    public final String ambient;
    public final Boolean srStatusShow;
    public final Boolean srPrefetch;
    public final Boolean srPreferOffline;
    public final Boolean keepScreenOn;
    public final Boolean gifPlayback;
    public final Boolean alwaysShowPageNumber;
    public final Boolean scrubPreview;
    public final Boolean volumeKeyTurn;
    public final Boolean holdZoomEnabled;
    public final Float holdZoomFactor;
    public final Boolean doubleTapZoom;
    public final Boolean fullScreenPage;
    /**
     * Last field, at mask1 bit 29 (536870912); bits 30 and 31 of mask1 are never read by copy.
     * Because it is hashed last, it is the one field that enters hashCode without being multiplied
     * by 31.
     */
    public final Boolean chaptersGrouped;

    /**
     * Returns a copy of {@code settings}. A field whose bit is set in {@code mask0} (first 32 fields)
     * or {@code mask1} (the rest) keeps the value of {@code settings}; every other field takes the given argument.
     */
    public static BookReaderSettings copy(BookReaderSettings settings, String direction, String zoomMode, String background, Float webtoonZoom, String focusMode, Boolean autoCrop, Boolean splitSpreads, Boolean doublePage, Boolean landscapeAutoDual, Boolean dualSeamCrop, Boolean dualSeamDecor, Boolean independentCover, Integer dualPairStart, Float webtoonSidePadding, Boolean superResolution, Boolean aiColorize, Boolean aiColorizePost, Float aiColorizeSat, String aiColorizeStyle, String srModel, Boolean webtoonMinFitWidth, String webtoonSmoothTurn, String screenOrientation, Boolean customBrightness, Float brightnessValue, String pageTurnMode, String flipEngine, String tapZoneMode, Float tapZoneLrStart, Float tapZoneLrEnd, Float tapZoneTbStart, Float tapZoneTbEnd, Boolean textCrisp, Boolean panelRead, Boolean bubbleRead, String comicMode, String panelMode, String panelCine, String panelSpeed, String downscaleMode, String paperTexture, Float paperStrength, String yellowedMode, String pageTurnSounds, String weather, String weatherScale, String projection, String birdCount, String ambient, Boolean srStatusShow, Boolean srPrefetch, Boolean srPreferOffline, Boolean keepScreenOn, Boolean gifPlayback, Boolean alwaysShowPageNumber, Boolean scrubPreview, Boolean volumeKeyTurn, Boolean holdZoomEnabled, Float holdZoomFactor, Boolean doubleTapZoom, Boolean fullScreenPage, Boolean chaptersGrouped, int mask0, int mask1) {
        // Declared ahead of the chain because the if/else further down assigns it in two branches
        // instead of one conditional expression.
        Float newTapZoneTbEnd;
        String newDirection;
        // The field at position k (counting from 0 in declaration order) is controlled by bit 1 <<
        // k of mask0 for k below 32, and of mask1 at bit k - 32 otherwise. settings is
        // dereferenced only in the branches for set bits, so with both masks zero it is never read
        // and may even be null. With a bit cleared, the argument is used even when it is null,
        // which is how a caller removes an override. Example: mask0 = ~1 (every bit but bit 0) and
        // mask1 = -1 with direction "rtl" gives a copy of settings whose only change is direction
        // = "rtl".
        if ((mask0 & 1) != 0) {
            newDirection = settings.direction;
        } else {
            newDirection = direction;
        }
        String newZoomMode;
        if ((mask0 & 2) != 0) {
            newZoomMode = settings.zoomMode;
        } else {
            newZoomMode = zoomMode;
        }
        String newBackground;
        if ((mask0 & 4) != 0) {
            newBackground = settings.background;
        } else {
            newBackground = background;
        }
        // Single bits, written in decimal: webtoonZoom is the fourth field (k = 3), so its bit is
        // 1 << 3 = 8; focusMode is k = 4, so its bit is 16.
        Float newWebtoonZoom = ((mask0 & 8) != 0) ? settings.webtoonZoom : webtoonZoom;
        String newFocusMode = ((mask0 & 16) != 0) ? settings.focusMode : focusMode;
        Boolean newAutoCrop = ((mask0 & 32) != 0) ? settings.autoCrop : autoCrop;
        Boolean newSplitSpreads = ((mask0 & 64) != 0) ? settings.splitSpreads : splitSpreads;
        Boolean newDoublePage = ((mask0 & 128) != 0) ? settings.doublePage : doublePage;
        Boolean newLandscapeAutoDual = ((mask0 & 256) != 0) ? settings.landscapeAutoDual : landscapeAutoDual;
        Boolean newDualSeamCrop = ((mask0 & 512) != 0) ? settings.dualSeamCrop : dualSeamCrop;
        Boolean newDualSeamDecor = ((mask0 & 1024) != 0) ? settings.dualSeamDecor : dualSeamDecor;
        Boolean newIndependentCover = ((mask0 & 2048) != 0) ? settings.independentCover : independentCover;
        // Bit 12 (4096). Integer is immutable, so sharing the boxed value with settings is
        // harmless.
        Integer newDualPairStart = ((mask0 & 4096) != 0) ? settings.dualPairStart : dualPairStart;
        Float newWebtoonSidePadding = ((mask0 & 8192) != 0) ? settings.webtoonSidePadding : webtoonSidePadding;
        Boolean newSuperResolution = ((mask0 & 16384) != 0) ? settings.superResolution : superResolution;
        Boolean newAiColorize = ((mask0 & 32768) != 0) ? settings.aiColorize : aiColorize;
        Boolean newAiColorizePost = ((mask0 & 65536) != 0) ? settings.aiColorizePost : aiColorizePost;
        Float newAiColorizeSat = ((mask0 & 131072) != 0) ? settings.aiColorizeSat : aiColorizeSat;
        String newAiColorizeStyle = ((mask0 & 262144) != 0) ? settings.aiColorizeStyle : aiColorizeStyle;
        String newSrModel = ((mask0 & 524288) != 0) ? settings.srModel : srModel;
        Boolean newWebtoonMinFitWidth = ((mask0 & 1048576) != 0) ? settings.webtoonMinFitWidth : webtoonMinFitWidth;
        String newWebtoonSmoothTurn = ((mask0 & 2097152) != 0) ? settings.webtoonSmoothTurn : webtoonSmoothTurn;
        String newScreenOrientation = ((mask0 & 4194304) != 0) ? settings.screenOrientation : screenOrientation;
        Boolean newCustomBrightness = ((mask0 & 8388608) != 0) ? settings.customBrightness : customBrightness;
        // Bit 24 (16777216). Values are passed through as they are: nothing here clamps or
        // validates a Float, such as a brightness outside any range.
        Float newBrightnessValue = ((mask0 & 16777216) != 0) ? settings.brightnessValue : brightnessValue;
        String newPageTurnMode = ((mask0 & 33554432) != 0) ? settings.pageTurnMode : pageTurnMode;
        String newFlipEngine = ((mask0 & 67108864) != 0) ? settings.flipEngine : flipEngine;
        String newTapZoneMode = ((mask0 & 134217728) != 0) ? settings.tapZoneMode : tapZoneMode;
        // Bits 28 to 31 cover the four tap-zone bounds. No check ties a start to its end, so a
        // copy can mix a start kept from settings with an end taken from the arguments.
        Float newTapZoneLrStart = ((mask0 & 268435456) != 0) ? settings.tapZoneLrStart : tapZoneLrStart;
        Float newTapZoneLrEnd = ((mask0 & 536870912) != 0) ? settings.tapZoneLrEnd : tapZoneLrEnd;
        Float newTapZoneTbStart = ((mask0 & 1073741824) != 0) ? settings.tapZoneTbStart : tapZoneTbStart;
        // 0x80000000 is bit 31, equal to Integer.MIN_VALUE. The test is written as == 0 with the
        // branches swapped, but the rule is the same as for the other fields: with the bit set,
        // settings.tapZoneTbEnd is kept. For example, mask0 = -1 has bit 31 set, so the value from
        // settings is kept.
        if ((mask0 & 0x80000000) == 0) {
            newTapZoneTbEnd = tapZoneTbEnd;
        } else {
            newTapZoneTbEnd = settings.tapZoneTbEnd;
        }
        // mask1 starts again at bit 0 for textCrisp, the 33rd field. A caller that builds mask1
        // from a field's overall position must subtract 32 first, or the wrong field is chosen.
        Boolean newTextCrisp = ((mask1 & 1) != 0) ? settings.textCrisp : textCrisp;
        Boolean newPanelRead = ((mask1 & 2) != 0) ? settings.panelRead : panelRead;
        Boolean newBubbleRead = ((mask1 & 4) != 0) ? settings.bubbleRead : bubbleRead;
        String newComicMode = ((mask1 & 8) != 0) ? settings.comicMode : comicMode;
        String newPanelMode = ((mask1 & 16) != 0) ? settings.panelMode : panelMode;
        String newPanelCine = ((mask1 & 32) != 0) ? settings.panelCine : panelCine;
        String newPanelSpeed = ((mask1 & 64) != 0) ? settings.panelSpeed : panelSpeed;
        String newDownscaleMode = ((mask1 & 128) != 0) ? settings.downscaleMode : downscaleMode;
        String newPaperTexture = ((mask1 & 256) != 0) ? settings.paperTexture : paperTexture;
        Float newPaperStrength = ((mask1 & 512) != 0) ? settings.paperStrength : paperStrength;
        String newYellowedMode = ((mask1 & 1024) != 0) ? settings.yellowedMode : yellowedMode;
        String newPageTurnSounds = ((mask1 & 2048) != 0) ? settings.pageTurnSounds : pageTurnSounds;
        String newWeather = ((mask1 & 4096) != 0) ? settings.weather : weather;
        String newWeatherScale = ((mask1 & 8192) != 0) ? settings.weatherScale : weatherScale;
        String newProjection = ((mask1 & 16384) != 0) ? settings.projection : projection;
        // Bit 15 (32768) of mask1, which is the 48th field overall (32 + 15 + 1).
        String newBirdCount = ((mask1 & 32768) != 0) ? settings.birdCount : birdCount;
        String newAmbient = ((mask1 & 65536) != 0) ? settings.ambient : ambient;
        Boolean newSrStatusShow = ((mask1 & 131072) != 0) ? settings.srStatusShow : srStatusShow;
        Boolean newSrPrefetch = ((mask1 & 262144) != 0) ? settings.srPrefetch : srPrefetch;
        Boolean newSrPreferOffline = ((mask1 & 524288) != 0) ? settings.srPreferOffline : srPreferOffline;
        Boolean newKeepScreenOn = ((mask1 & 1048576) != 0) ? settings.keepScreenOn : keepScreenOn;
        Boolean newGifPlayback = ((mask1 & 2097152) != 0) ? settings.gifPlayback : gifPlayback;
        Boolean newAlwaysShowPageNumber = ((mask1 & 4194304) != 0) ? settings.alwaysShowPageNumber : alwaysShowPageNumber;
        Boolean newScrubPreview = ((mask1 & 8388608) != 0) ? settings.scrubPreview : scrubPreview;
        Boolean newVolumeKeyTurn = ((mask1 & 16777216) != 0) ? settings.volumeKeyTurn : volumeKeyTurn;
        Boolean newHoldZoomEnabled = ((mask1 & 33554432) != 0) ? settings.holdZoomEnabled : holdZoomEnabled;
        Float newHoldZoomFactor = ((mask1 & 67108864) != 0) ? settings.holdZoomFactor : holdZoomFactor;
        Boolean newDoubleTapZoom = ((mask1 & 134217728) != 0) ? settings.doubleTapZoom : doubleTapZoom;
        Boolean newFullScreenPage = ((mask1 & 268435456) != 0) ? settings.fullScreenPage : fullScreenPage;
        // chaptersGrouped is chosen inline with mask1 bit 29. The constructor takes the values
        // positionally, so the argument order here has to match the field order exactly: swapping
        // two same-typed values would compile and quietly move a setting into the wrong field.
        // Passing mask0 = -1 and mask1 = 0x3FFFFFFF keeps every field and returns a new instance
        // equal to settings.
        return new BookReaderSettings(newDirection, newZoomMode, newBackground, newWebtoonZoom, newFocusMode, newAutoCrop, newSplitSpreads, newDoublePage, newLandscapeAutoDual, newDualSeamCrop, newDualSeamDecor, newIndependentCover, newDualPairStart, newWebtoonSidePadding, newSuperResolution, newAiColorize, newAiColorizePost, newAiColorizeSat, newAiColorizeStyle, newSrModel, newWebtoonMinFitWidth, newWebtoonSmoothTurn, newScreenOrientation, newCustomBrightness, newBrightnessValue, newPageTurnMode, newFlipEngine, newTapZoneMode, newTapZoneLrStart, newTapZoneLrEnd, newTapZoneTbStart, newTapZoneTbEnd, newTextCrisp, newPanelRead, newBubbleRead, newComicMode, newPanelMode, newPanelCine, newPanelSpeed, newDownscaleMode, newPaperTexture, newPaperStrength, newYellowedMode, newPageTurnSounds, newWeather, newWeatherScale, newProjection, newBirdCount, newAmbient, newSrStatusShow, newSrPrefetch, newSrPreferOffline, newKeepScreenOn, newGifPlayback, newAlwaysShowPageNumber, newScrubPreview, newVolumeKeyTurn, newHoldZoomEnabled, newHoldZoomFactor, newDoubleTapZoom, newFullScreenPage, ((mask1 & 536870912) != 0) ? settings.chaptersGrouped : chaptersGrouped);
    }

    /** Whether no field is set. */
    public final boolean isEmpty() {
        // True only when every one of the 62 fields is null. Only null is tested, so a Boolean set
        // to false or a Float set to 0 still counts as set. The checks are listed in a different
        // order from the declarations, but && stops at the first non-null field and the result
        // does not depend on that order. An instance from the no-argument constructor always
        // returns true.
        return direction == null && zoomMode == null && background == null && webtoonZoom == null && focusMode == null
                && autoCrop == null && splitSpreads == null && doublePage == null && landscapeAutoDual == null
                && dualSeamCrop == null && dualSeamDecor == null && independentCover == null && dualPairStart == null
                && webtoonSidePadding == null && webtoonMinFitWidth == null && webtoonSmoothTurn == null
                && screenOrientation == null && customBrightness == null && brightnessValue == null
                && superResolution == null && aiColorize == null && aiColorizePost == null && aiColorizeSat == null
                && aiColorizeStyle == null && srModel == null && pageTurnMode == null && flipEngine == null
                && textCrisp == null && panelRead == null && bubbleRead == null && comicMode == null
                && tapZoneMode == null && tapZoneLrStart == null && tapZoneLrEnd == null && tapZoneTbStart == null
                && tapZoneTbEnd == null && panelMode == null && panelCine == null && panelSpeed == null
                && downscaleMode == null && paperTexture == null && paperStrength == null && yellowedMode == null
                && pageTurnSounds == null && weather == null && weatherScale == null && projection == null
                && birdCount == null && ambient == null && srStatusShow == null && srPrefetch == null
                && srPreferOffline == null && keepScreenOn == null && gifPlayback == null
                && alwaysShowPageNumber == null && scrubPreview == null && volumeKeyTurn == null
                && holdZoomEnabled == null && holdZoomFactor == null && doubleTapZoom == null
                && fullScreenPage == null && chaptersGrouped == null;
    }

    /** Serializes the set fields to a JSON object tagged with format version 2. */
    public final String toJson() {
        // All puts sit inside one try, so the first failing put ends the whole call and no partial
        // JSON is returned.
        try {
            JSONObject object = new JSONObject();
            // The version key is written unconditionally, so even an instance where isEmpty is
            // true yields {"v":2} rather than an empty object. A reader can use "v" to tell this
            // layout from others.
            object.put("v", 2);
            // Each set field is written under a key identical to its field name. Unset fields are
            // left out rather than written as JSON null, so a missing key is what marks a setting
            // as not overridden.
            if (direction != null) {
                object.put("direction", direction);
            }
            if (zoomMode != null) {
                object.put("zoomMode", zoomMode);
            }
            if (background != null) {
                object.put("background", background);
            }
            if (webtoonZoom != null) {
                // Float fields go in as boxed Numbers. A JSONException from put, for example for a
                // number JSON cannot represent, is caught below and rethrown.
                object.put("webtoonZoom", webtoonZoom);
            }
            if (focusMode != null) {
                object.put("focusMode", focusMode);
            }
            if (autoCrop != null) {
                // Boolean fields are unboxed before being put, which is safe here because the null
                // check comes first; the same pattern holds for every Boolean below.
                object.put("autoCrop", autoCrop.booleanValue());
            }
            if (splitSpreads != null) {
                object.put("splitSpreads", splitSpreads.booleanValue());
            }
            if (doublePage != null) {
                object.put("doublePage", doublePage.booleanValue());
            }
            if (landscapeAutoDual != null) {
                object.put("landscapeAutoDual", landscapeAutoDual.booleanValue());
            }
            if (dualSeamCrop != null) {
                object.put("dualSeamCrop", dualSeamCrop.booleanValue());
            }
            if (dualSeamDecor != null) {
                object.put("dualSeamDecor", dualSeamDecor.booleanValue());
            }
            if (independentCover != null) {
                object.put("independentCover", independentCover.booleanValue());
            }
            if (dualPairStart != null) {
                object.put("dualPairStart", dualPairStart.intValue());
            }
            if (webtoonSidePadding != null) {
                object.put("webtoonSidePadding", webtoonSidePadding);
            }
            // From here the put order no longer follows the declarations: webtoonSmoothTurn comes
            // before superResolution, and webtoonMinFitWidth comes later. JSON object members are
            // unordered under the JSON standard, so readers should look values up by key and not
            // by position.
            if (webtoonSmoothTurn != null) {
                object.put("webtoonSmoothTurn", webtoonSmoothTurn);
            }
            if (superResolution != null) {
                object.put("superResolution", superResolution.booleanValue());
            }
            if (aiColorize != null) {
                object.put("aiColorize", aiColorize.booleanValue());
            }
            if (aiColorizePost != null) {
                object.put("aiColorizePost", aiColorizePost.booleanValue());
            }
            if (aiColorizeSat != null) {
                object.put("aiColorizeSat", aiColorizeSat);
            }
            if (aiColorizeStyle != null) {
                object.put("aiColorizeStyle", aiColorizeStyle);
            }
            if (srModel != null) {
                object.put("srModel", srModel);
            }
            if (webtoonMinFitWidth != null) {
                object.put("webtoonMinFitWidth", webtoonMinFitWidth.booleanValue());
            }
            if (screenOrientation != null) {
                object.put("screenOrientation", screenOrientation);
            }
            if (customBrightness != null) {
                object.put("customBrightness", customBrightness.booleanValue());
            }
            if (brightnessValue != null) {
                object.put("brightnessValue", brightnessValue);
            }
            if (pageTurnMode != null) {
                object.put("pageTurnMode", pageTurnMode);
            }
            if (flipEngine != null) {
                // followHandTurn is derived and not stored in any field. It appears only when
                // flipEngine is set, and equals is case-sensitive: "v1" gives false, while "V1" or
                // "v2" gives true. Without flipEngine the key is absent.
                object.put("flipEngine", flipEngine);
                // Every engine other than "v1" follows the hand while turning.
                object.put("followHandTurn", !flipEngine.equals("v1"));
            }
            if (textCrisp != null) {
                object.put("textCrisp", textCrisp.booleanValue());
            }
            if (panelRead != null) {
                object.put("panelRead", panelRead.booleanValue());
            }
            if (bubbleRead != null) {
                object.put("bubbleRead", bubbleRead.booleanValue());
            }
            if (comicMode != null) {
                object.put("comicMode", comicMode);
            }
            if (tapZoneMode != null) {
                object.put("tapZoneMode", tapZoneMode);
            }
            if (tapZoneLrStart != null) {
                object.put("tapZoneLrStart", tapZoneLrStart);
            }
            if (tapZoneLrEnd != null) {
                object.put("tapZoneLrEnd", tapZoneLrEnd);
            }
            if (tapZoneTbStart != null) {
                object.put("tapZoneTbStart", tapZoneTbStart);
            }
            if (tapZoneTbEnd != null) {
                object.put("tapZoneTbEnd", tapZoneTbEnd);
            }
            if (panelMode != null) {
                object.put("panelMode", panelMode);
            }
            if (panelCine != null) {
                object.put("panelCine", panelCine);
            }
            if (panelSpeed != null) {
                object.put("panelSpeed", panelSpeed);
            }
            if (downscaleMode != null) {
                object.put("downscaleMode", downscaleMode);
            }
            if (paperTexture != null) {
                object.put("paperTexture", paperTexture);
            }
            if (paperStrength != null) {
                object.put("paperStrength", paperStrength);
            }
            if (yellowedMode != null) {
                object.put("yellowedMode", yellowedMode);
            }
            if (pageTurnSounds != null) {
                object.put("pageTurnSounds", pageTurnSounds);
            }
            if (weather != null) {
                object.put("weather", weather);
            }
            if (weatherScale != null) {
                object.put("weatherScale", weatherScale);
            }
            if (projection != null) {
                object.put("projection", projection);
            }
            if (birdCount != null) {
                object.put("birdCount", birdCount);
            }
            if (ambient != null) {
                object.put("ambient", ambient);
            }
            if (srStatusShow != null) {
                object.put("srStatusShow", srStatusShow.booleanValue());
            }
            if (srPrefetch != null) {
                object.put("srPrefetch", srPrefetch.booleanValue());
            }
            if (srPreferOffline != null) {
                object.put("srPreferOffline", srPreferOffline.booleanValue());
            }
            if (keepScreenOn != null) {
                object.put("keepScreenOn", keepScreenOn.booleanValue());
            }
            if (gifPlayback != null) {
                object.put("gifPlayback", gifPlayback.booleanValue());
            }
            if (alwaysShowPageNumber != null) {
                object.put("alwaysShowPageNumber", alwaysShowPageNumber.booleanValue());
            }
            if (scrubPreview != null) {
                object.put("scrubPreview", scrubPreview.booleanValue());
            }
            if (volumeKeyTurn != null) {
                object.put("volumeKeyTurn", volumeKeyTurn.booleanValue());
            }
            if (holdZoomEnabled != null) {
                object.put("holdZoomEnabled", holdZoomEnabled.booleanValue());
            }
            if (holdZoomFactor != null) {
                object.put("holdZoomFactor", holdZoomFactor);
            }
            if (doubleTapZoom != null) {
                object.put("doubleTapZoom", doubleTapZoom.booleanValue());
            }
            if (fullScreenPage != null) {
                object.put("fullScreenPage", fullScreenPage.booleanValue());
            }
            if (chaptersGrouped != null) {
                object.put("chaptersGrouped", chaptersGrouped.booleanValue());
            }
            // The compact toString form has no indentation, giving one single-line string.
            return object.toString();
        } catch (JSONException e) {
            // throw on the result lets the compiler see that this path ends, so no return is
            // needed after it. The exception that actually propagates is the original
            // JSONException, unwrapped.
            throw rethrow(e);
        }
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, null ones included, because string concatenation
        // renders null as "null". The text therefore cannot tell an unset String field from one
        // holding the literal text "null", and it is not the JSON layout produced by toJson.
        return "BookReaderSettings(direction=" + this.direction + ", zoomMode=" + this.zoomMode + ", background=" + this.background + ", webtoonZoom=" + this.webtoonZoom + ", focusMode=" + this.focusMode + ", autoCrop=" + this.autoCrop + ", splitSpreads=" + this.splitSpreads + ", doublePage=" + this.doublePage + ", landscapeAutoDual=" + this.landscapeAutoDual + ", dualSeamCrop=" + this.dualSeamCrop + ", dualSeamDecor=" + this.dualSeamDecor + ", independentCover=" + this.independentCover + ", dualPairStart=" + this.dualPairStart + ", webtoonSidePadding=" + this.webtoonSidePadding + ", superResolution=" + this.superResolution + ", aiColorize=" + this.aiColorize + ", aiColorizePost=" + this.aiColorizePost + ", aiColorizeSat=" + this.aiColorizeSat + ", aiColorizeStyle=" + this.aiColorizeStyle + ", srModel=" + this.srModel + ", webtoonMinFitWidth=" + this.webtoonMinFitWidth + ", webtoonSmoothTurn=" + this.webtoonSmoothTurn + ", screenOrientation=" + this.screenOrientation + ", customBrightness=" + this.customBrightness + ", brightnessValue=" + this.brightnessValue + ", pageTurnMode=" + this.pageTurnMode + ", flipEngine=" + this.flipEngine + ", tapZoneMode=" + this.tapZoneMode + ", tapZoneLrStart=" + this.tapZoneLrStart + ", tapZoneLrEnd=" + this.tapZoneLrEnd + ", tapZoneTbStart=" + this.tapZoneTbStart + ", tapZoneTbEnd=" + this.tapZoneTbEnd + ", textCrisp=" + this.textCrisp + ", panelRead=" + this.panelRead + ", bubbleRead=" + this.bubbleRead + ", comicMode=" + this.comicMode + ", panelMode=" + this.panelMode + ", panelCine=" + this.panelCine + ", panelSpeed=" + this.panelSpeed + ", downscaleMode=" + this.downscaleMode + ", paperTexture=" + this.paperTexture + ", paperStrength=" + this.paperStrength + ", yellowedMode=" + this.yellowedMode + ", pageTurnSounds=" + this.pageTurnSounds + ", weather=" + this.weather + ", weatherScale=" + this.weatherScale + ", projection=" + this.projection + ", birdCount=" + this.birdCount + ", ambient=" + this.ambient + ", srStatusShow=" + this.srStatusShow + ", srPrefetch=" + this.srPrefetch + ", srPreferOffline=" + this.srPreferOffline + ", keepScreenOn=" + this.keepScreenOn + ", gifPlayback=" + this.gifPlayback + ", alwaysShowPageNumber=" + this.alwaysShowPageNumber + ", scrubPreview=" + this.scrubPreview + ", volumeKeyTurn=" + this.volumeKeyTurn + ", holdZoomEnabled=" + this.holdZoomEnabled + ", holdZoomFactor=" + this.holdZoomFactor + ", doubleTapZoom=" + this.doubleTapZoom + ", fullScreenPage=" + this.fullScreenPage + ", chaptersGrouped=" + this.chaptersGrouped + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Shortcut for comparing an instance with itself.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass can break symmetry.
        if (!(obj instanceof BookReaderSettings)) {
            return false;
        }
        // The cast is safe after the instanceof check above.
        BookReaderSettings bookReaderSettings = (BookReaderSettings) obj;
        // Compares field by field with Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals. The (Object) casts on Float fields make them compare through
        // Float.equals, the same relation Float.hashCode follows. Under it NaN equals NaN while
        // 0.0f and -0.0f differ, which keeps equals consistent with hashCode. The || chain stops
        // at the first differing field.
        if (!Intrinsics.areEqual(this.direction, bookReaderSettings.direction) || !Intrinsics.areEqual(this.zoomMode, bookReaderSettings.zoomMode) || !Intrinsics.areEqual(this.background, bookReaderSettings.background) || !Intrinsics.areEqual((Object) this.webtoonZoom, bookReaderSettings.webtoonZoom) || !Intrinsics.areEqual(this.focusMode, bookReaderSettings.focusMode) || !Intrinsics.areEqual(this.autoCrop, bookReaderSettings.autoCrop) || !Intrinsics.areEqual(this.splitSpreads, bookReaderSettings.splitSpreads) || !Intrinsics.areEqual(this.doublePage, bookReaderSettings.doublePage) || !Intrinsics.areEqual(this.landscapeAutoDual, bookReaderSettings.landscapeAutoDual) || !Intrinsics.areEqual(this.dualSeamCrop, bookReaderSettings.dualSeamCrop) || !Intrinsics.areEqual(this.dualSeamDecor, bookReaderSettings.dualSeamDecor) || !Intrinsics.areEqual(this.independentCover, bookReaderSettings.independentCover) || !Intrinsics.areEqual(this.dualPairStart, bookReaderSettings.dualPairStart) || !Intrinsics.areEqual((Object) this.webtoonSidePadding, bookReaderSettings.webtoonSidePadding) || !Intrinsics.areEqual(this.superResolution, bookReaderSettings.superResolution) || !Intrinsics.areEqual(this.aiColorize, bookReaderSettings.aiColorize) || !Intrinsics.areEqual(this.aiColorizePost, bookReaderSettings.aiColorizePost) || !Intrinsics.areEqual((Object) this.aiColorizeSat, bookReaderSettings.aiColorizeSat) || !Intrinsics.areEqual(this.aiColorizeStyle, bookReaderSettings.aiColorizeStyle) || !Intrinsics.areEqual(this.srModel, bookReaderSettings.srModel) || !Intrinsics.areEqual(this.webtoonMinFitWidth, bookReaderSettings.webtoonMinFitWidth) || !Intrinsics.areEqual(this.webtoonSmoothTurn, bookReaderSettings.webtoonSmoothTurn) || !Intrinsics.areEqual(this.screenOrientation, bookReaderSettings.screenOrientation) || !Intrinsics.areEqual(this.customBrightness, bookReaderSettings.customBrightness) || !Intrinsics.areEqual((Object) this.brightnessValue, bookReaderSettings.brightnessValue) || !Intrinsics.areEqual(this.pageTurnMode, bookReaderSettings.pageTurnMode) || !Intrinsics.areEqual(this.flipEngine, bookReaderSettings.flipEngine) || !Intrinsics.areEqual(this.tapZoneMode, bookReaderSettings.tapZoneMode) || !Intrinsics.areEqual((Object) this.tapZoneLrStart, bookReaderSettings.tapZoneLrStart) || !Intrinsics.areEqual((Object) this.tapZoneLrEnd, bookReaderSettings.tapZoneLrEnd) || !Intrinsics.areEqual((Object) this.tapZoneTbStart, bookReaderSettings.tapZoneTbStart) || !Intrinsics.areEqual((Object) this.tapZoneTbEnd, bookReaderSettings.tapZoneTbEnd) || !Intrinsics.areEqual(this.textCrisp, bookReaderSettings.textCrisp) || !Intrinsics.areEqual(this.panelRead, bookReaderSettings.panelRead) || !Intrinsics.areEqual(this.bubbleRead, bookReaderSettings.bubbleRead) || !Intrinsics.areEqual(this.comicMode, bookReaderSettings.comicMode) || !Intrinsics.areEqual(this.panelMode, bookReaderSettings.panelMode) || !Intrinsics.areEqual(this.panelCine, bookReaderSettings.panelCine) || !Intrinsics.areEqual(this.panelSpeed, bookReaderSettings.panelSpeed) || !Intrinsics.areEqual(this.downscaleMode, bookReaderSettings.downscaleMode) || !Intrinsics.areEqual(this.paperTexture, bookReaderSettings.paperTexture) || !Intrinsics.areEqual((Object) this.paperStrength, bookReaderSettings.paperStrength) || !Intrinsics.areEqual(this.yellowedMode, bookReaderSettings.yellowedMode) || !Intrinsics.areEqual(this.pageTurnSounds, bookReaderSettings.pageTurnSounds) || !Intrinsics.areEqual(this.weather, bookReaderSettings.weather) || !Intrinsics.areEqual(this.weatherScale, bookReaderSettings.weatherScale) || !Intrinsics.areEqual(this.projection, bookReaderSettings.projection) || !Intrinsics.areEqual(this.birdCount, bookReaderSettings.birdCount) || !Intrinsics.areEqual(this.ambient, bookReaderSettings.ambient) || !Intrinsics.areEqual(this.srStatusShow, bookReaderSettings.srStatusShow) || !Intrinsics.areEqual(this.srPrefetch, bookReaderSettings.srPrefetch) || !Intrinsics.areEqual(this.srPreferOffline, bookReaderSettings.srPreferOffline) || !Intrinsics.areEqual(this.keepScreenOn, bookReaderSettings.keepScreenOn) || !Intrinsics.areEqual(this.gifPlayback, bookReaderSettings.gifPlayback) || !Intrinsics.areEqual(this.alwaysShowPageNumber, bookReaderSettings.alwaysShowPageNumber) || !Intrinsics.areEqual(this.scrubPreview, bookReaderSettings.scrubPreview) || !Intrinsics.areEqual(this.volumeKeyTurn, bookReaderSettings.volumeKeyTurn) || !Intrinsics.areEqual(this.holdZoomEnabled, bookReaderSettings.holdZoomEnabled) || !Intrinsics.areEqual((Object) this.holdZoomFactor, bookReaderSettings.holdZoomFactor) || !Intrinsics.areEqual(this.doubleTapZoom, bookReaderSettings.doubleTapZoom) || !Intrinsics.areEqual(this.fullScreenPage, bookReaderSettings.fullScreenPage) || !Intrinsics.areEqual(this.chaptersGrouped, bookReaderSettings.chaptersGrouped)) {
            return false;
        }
        // Reached only when no compared field differs.
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts the standard 31-multiplier hash. A null field contributes 0, and the first
        // field's hash is multiplied by 31 once for each of the 61 later fields, with int overflow
        // simply wrapping. Example: the no-argument instance hashes to 0, since every step
        // computes 0 * 31 + 0.
        int result = direction == null ? 0 : direction.hashCode();
        // Each step shifts the running value by 31 before adding the next field, so the same value
        // in two different fields gives different hashes.
        result = result * 31 + (zoomMode == null ? 0 : zoomMode.hashCode());
        result = result * 31 + (background == null ? 0 : background.hashCode());
        result = result * 31 + (webtoonZoom == null ? 0 : webtoonZoom.hashCode());
        result = result * 31 + (focusMode == null ? 0 : focusMode.hashCode());
        result = result * 31 + (autoCrop == null ? 0 : autoCrop.hashCode());
        result = result * 31 + (splitSpreads == null ? 0 : splitSpreads.hashCode());
        result = result * 31 + (doublePage == null ? 0 : doublePage.hashCode());
        result = result * 31 + (landscapeAutoDual == null ? 0 : landscapeAutoDual.hashCode());
        result = result * 31 + (dualSeamCrop == null ? 0 : dualSeamCrop.hashCode());
        result = result * 31 + (dualSeamDecor == null ? 0 : dualSeamDecor.hashCode());
        result = result * 31 + (independentCover == null ? 0 : independentCover.hashCode());
        result = result * 31 + (dualPairStart == null ? 0 : dualPairStart.hashCode());
        result = result * 31 + (webtoonSidePadding == null ? 0 : webtoonSidePadding.hashCode());
        result = result * 31 + (superResolution == null ? 0 : superResolution.hashCode());
        result = result * 31 + (aiColorize == null ? 0 : aiColorize.hashCode());
        result = result * 31 + (aiColorizePost == null ? 0 : aiColorizePost.hashCode());
        result = result * 31 + (aiColorizeSat == null ? 0 : aiColorizeSat.hashCode());
        result = result * 31 + (aiColorizeStyle == null ? 0 : aiColorizeStyle.hashCode());
        result = result * 31 + (srModel == null ? 0 : srModel.hashCode());
        result = result * 31 + (webtoonMinFitWidth == null ? 0 : webtoonMinFitWidth.hashCode());
        result = result * 31 + (webtoonSmoothTurn == null ? 0 : webtoonSmoothTurn.hashCode());
        result = result * 31 + (screenOrientation == null ? 0 : screenOrientation.hashCode());
        result = result * 31 + (customBrightness == null ? 0 : customBrightness.hashCode());
        result = result * 31 + (brightnessValue == null ? 0 : brightnessValue.hashCode());
        result = result * 31 + (pageTurnMode == null ? 0 : pageTurnMode.hashCode());
        result = result * 31 + (flipEngine == null ? 0 : flipEngine.hashCode());
        result = result * 31 + (tapZoneMode == null ? 0 : tapZoneMode.hashCode());
        result = result * 31 + (tapZoneLrStart == null ? 0 : tapZoneLrStart.hashCode());
        result = result * 31 + (tapZoneLrEnd == null ? 0 : tapZoneLrEnd.hashCode());
        result = result * 31 + (tapZoneTbStart == null ? 0 : tapZoneTbStart.hashCode());
        result = result * 31 + (tapZoneTbEnd == null ? 0 : tapZoneTbEnd.hashCode());
        result = result * 31 + (textCrisp == null ? 0 : textCrisp.hashCode());
        result = result * 31 + (panelRead == null ? 0 : panelRead.hashCode());
        result = result * 31 + (bubbleRead == null ? 0 : bubbleRead.hashCode());
        result = result * 31 + (comicMode == null ? 0 : comicMode.hashCode());
        result = result * 31 + (panelMode == null ? 0 : panelMode.hashCode());
        result = result * 31 + (panelCine == null ? 0 : panelCine.hashCode());
        result = result * 31 + (panelSpeed == null ? 0 : panelSpeed.hashCode());
        result = result * 31 + (downscaleMode == null ? 0 : downscaleMode.hashCode());
        result = result * 31 + (paperTexture == null ? 0 : paperTexture.hashCode());
        result = result * 31 + (paperStrength == null ? 0 : paperStrength.hashCode());
        result = result * 31 + (yellowedMode == null ? 0 : yellowedMode.hashCode());
        result = result * 31 + (pageTurnSounds == null ? 0 : pageTurnSounds.hashCode());
        result = result * 31 + (weather == null ? 0 : weather.hashCode());
        result = result * 31 + (weatherScale == null ? 0 : weatherScale.hashCode());
        result = result * 31 + (projection == null ? 0 : projection.hashCode());
        result = result * 31 + (birdCount == null ? 0 : birdCount.hashCode());
        result = result * 31 + (ambient == null ? 0 : ambient.hashCode());
        result = result * 31 + (srStatusShow == null ? 0 : srStatusShow.hashCode());
        result = result * 31 + (srPrefetch == null ? 0 : srPrefetch.hashCode());
        result = result * 31 + (srPreferOffline == null ? 0 : srPreferOffline.hashCode());
        result = result * 31 + (keepScreenOn == null ? 0 : keepScreenOn.hashCode());
        result = result * 31 + (gifPlayback == null ? 0 : gifPlayback.hashCode());
        result = result * 31 + (alwaysShowPageNumber == null ? 0 : alwaysShowPageNumber.hashCode());
        result = result * 31 + (scrubPreview == null ? 0 : scrubPreview.hashCode());
        result = result * 31 + (volumeKeyTurn == null ? 0 : volumeKeyTurn.hashCode());
        result = result * 31 + (holdZoomEnabled == null ? 0 : holdZoomEnabled.hashCode());
        result = result * 31 + (holdZoomFactor == null ? 0 : holdZoomFactor.hashCode());
        result = result * 31 + (doubleTapZoom == null ? 0 : doubleTapZoom.hashCode());
        result = result * 31 + (fullScreenPage == null ? 0 : fullScreenPage.hashCode());
        // chaptersGrouped is added last with no further multiply. An instance whose only set field
        // is chaptersGrouped = true therefore hashes to Boolean.TRUE.hashCode(), 1231, and with
        // false to 1237.
        result = result * 31 + (chaptersGrouped == null ? 0 : chaptersGrouped.hashCode());
        // Equal instances always give equal results here, because equals and this method read the
        // same fields with the same equals and hashCode relations.
        return result;
    }

    /**
     * Builds the empty instance. isEmpty returns true for it, toJson gives {"v":2} and hashCode
     * gives 0, which makes it a convenient start for copy.
     */
    public BookReaderSettings() {
        // Sixty-two nulls, six rows of ten plus two, one per constructor parameter. A new field
        // needs one more null here, or this call will not compile.
        this(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null);
    }

    /** Rethrows a checked exception without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred from the caller's context. In toJson, which declares no checked
        // exceptions, it becomes RuntimeException, so the compiler demands no throws clause. The
        // cast is unchecked and erased at runtime, so the original Throwable is thrown as it is,
        // without a wrapper. The declared RuntimeException return value is never produced; it
        // exists so that callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
