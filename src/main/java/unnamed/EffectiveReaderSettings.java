/*
 * Immutable data holder with one final field per reader option, built in one step by a constructor
 * that takes every field in declaration order. Equality, hashing and the text form each walk all
 * fields in that same order. A new field therefore has to be added to the constructor, copy,
 * equals, hashCode and toString together, or two settings that differ only in it would compare,
 * hash or print alike. copy rebuilds an instance that can differ from its source only in
 * background and panelRead, chosen by two bit masks.
 */
package unnamed;

import java.util.Objects;

/**
 * Resolved reader settings, one value per option.
 */
public final class EffectiveReaderSettings {
    /**
     * Required non-null; equals compares it through Equality.areEqual, and the hash chain starts
     * from it.
     */
    public final String direction;
    /**
     * Compared with ==, so two settings are equal only when they hold the very same zoomMode
     * object; hashCode calls its hashCode directly, which is why it must be non-null.
     */
    public final ZoomMode zoomMode;
    public final String background;
    /**
     * Stored as given with no range check, like every float field here.
     */
    public final float webtoonZoom;
    public final FocusMode focusMode;
    /**
     * These boolean flags, like all the others, are stored unchanged and compared one by one with
     * ==.
     */
    public final boolean autoCrop;
    public final boolean splitSpreads;
    public final boolean doublePage;
    public final boolean dualSeamCrop;
    public final boolean dualSeamDecor;
    public final boolean landscapeAutoDual;
    public final boolean dualForcedByLandscape;
    public final boolean independentCover;
    /**
     * The only int field; any value, negative included, is stored without a range check.
     */
    public final int dualPairStart;
    public final float webtoonSidePadding;
    public final boolean superResolution;
    public final boolean aiColorize;
    public final boolean aiColorizePost;
    public final float aiColorizeSat;
    public final String aiColorizeStyle;
    public final String srModel;
    public final boolean webtoonMinFitWidth;
    public final String webtoonSmoothTurn;
    /**
     * The only reference field with no null check in the constructor or in copy. equals compares
     * it with ==, hashCode uses Objects.hashCode, which gives 0 for null, and toString prints
     * null, so a null value is carried through every method without throwing.
     */
    public final ScreenOrientation screenOrientation;
    public final boolean customBrightness;
    /**
     * Kept as passed whether customBrightness is true or false, because the constructor does not
     * relate the two.
     */
    public final float brightnessValue;
    public final PageTurnMode pageTurnMode;
    public final String tapZoneMode;
    /**
     * The four tap-zone bounds are independent floats; nothing checks that a start lies below its
     * end, so a start of 0.7 with an end of 0.3 is stored as given.
     */
    public final float tapZoneLrStart;
    public final float tapZoneLrEnd;
    public final float tapZoneTbStart;
    public final float tapZoneTbEnd;
    public final String flipEngine;
    /**
     * This field and the next four are handed together to DataHelpers.checkNotNull in the
     * constructor and in copy, rather than to Objects.requireNonNull.
     */
    public final String pageTurnSounds;
    public final String weather;
    public final String weatherScale;
    public final String projection;
    public final String birdCount;
    /**
     * Goes to a second DataHelpers.checkNotNull call with downscaleFilter, paperTexture,
     * yellowedMode and comicMode, so yellowedMode and comicMode are checked in that group though
     * declared further down.
     */
    public final String ambient;
    public final String downscaleFilter;
    public final String paperTexture;
    public final float paperStrength;
    public final String yellowedMode;
    public final boolean textCrisp;
    public final boolean panelRead;
    public final boolean bubbleRead;
    public final String comicMode;
    public final String panelMode;
    public final String panelCine;
    public final String panelSpeed;
    public final boolean keepScreenOn;
    public final boolean alwaysShowPageNumber;
    public final boolean srStatusShow;
    public final boolean srPrefetch;
    public final boolean srPreferOffline;
    public final boolean scrubPreview;
    public final boolean volumeKeyTurn;
    public final boolean gifPlayback;
    public final boolean holdZoomEnabled;
    /**
     * Stored as passed even when holdZoomEnabled is false.
     */
    public final float holdZoomFactor;
    public final boolean doubleTapZoom;
    public final boolean fullScreenPage;

    /**
     * Parameters follow the field order exactly, and each one is written unchanged to the field of
     * the same name. copy passes its arguments by position in this order, so swapping two
     * parameters of the same type here would silently swap their values rather than fail to
     * compile.
     */
    public EffectiveReaderSettings(String direction, ZoomMode zoomMode, String background, float webtoonZoom,
            FocusMode focusMode, boolean autoCrop, boolean splitSpreads, boolean doublePage,
            boolean dualSeamCrop, boolean dualSeamDecor, boolean landscapeAutoDual, boolean dualForcedByLandscape,
            boolean independentCover, int dualPairStart, float webtoonSidePadding, boolean superResolution,
            boolean aiColorize, boolean aiColorizePost, float aiColorizeSat, String aiColorizeStyle, String srModel,
            boolean webtoonMinFitWidth, String webtoonSmoothTurn, ScreenOrientation screenOrientation,
            boolean customBrightness, float brightnessValue, PageTurnMode pageTurnMode, String tapZoneMode,
            float tapZoneLrStart, float tapZoneLrEnd, float tapZoneTbStart, float tapZoneTbEnd, String flipEngine,
            String pageTurnSounds, String weather, String weatherScale, String projection, String birdCount,
            String ambient, String downscaleFilter, String paperTexture, float paperStrength, String yellowedMode,
            boolean textCrisp, boolean panelRead, boolean bubbleRead, String comicMode, String panelMode,
            String panelCine, String panelSpeed, boolean keepScreenOn, boolean alwaysShowPageNumber,
            boolean srStatusShow, boolean srPrefetch, boolean srPreferOffline, boolean scrubPreview,
            boolean volumeKeyTurn, boolean gifPlayback, boolean holdZoomEnabled, float holdZoomFactor,
            boolean doubleTapZoom, boolean fullScreenPage) {
        // The checks run in a fixed sequence, so when several arguments are null the first one
        // reached in this sequence is the one that fails.
        Objects.requireNonNull(direction);
        Objects.requireNonNull(zoomMode);
        Objects.requireNonNull(background);
        Objects.requireNonNull(focusMode);
        Objects.requireNonNull(aiColorizeStyle);
        Objects.requireNonNull(srModel);
        Objects.requireNonNull(webtoonSmoothTurn);
        Objects.requireNonNull(pageTurnMode);
        Objects.requireNonNull(tapZoneMode);
        Objects.requireNonNull(flipEngine);
        DataHelpers.checkNotNull(pageTurnSounds, weather, weatherScale, projection, birdCount);
        DataHelpers.checkNotNull(ambient, downscaleFilter, paperTexture, yellowedMode, comicMode);
        // The last three panel strings are checked one by one with requireNonNull.
        Objects.requireNonNull(panelMode);
        Objects.requireNonNull(panelCine);
        Objects.requireNonNull(panelSpeed);
        // Assignments start only after every check above has passed, so a rejected argument stops
        // construction before any field is set.
        this.direction = direction;
        this.zoomMode = zoomMode;
        this.background = background;
        this.webtoonZoom = webtoonZoom;
        this.focusMode = focusMode;
        this.autoCrop = autoCrop;
        this.splitSpreads = splitSpreads;
        this.doublePage = doublePage;
        this.dualSeamCrop = dualSeamCrop;
        this.dualSeamDecor = dualSeamDecor;
        this.landscapeAutoDual = landscapeAutoDual;
        this.dualForcedByLandscape = dualForcedByLandscape;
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
        this.tapZoneMode = tapZoneMode;
        this.tapZoneLrStart = tapZoneLrStart;
        this.tapZoneLrEnd = tapZoneLrEnd;
        this.tapZoneTbStart = tapZoneTbStart;
        this.tapZoneTbEnd = tapZoneTbEnd;
        this.flipEngine = flipEngine;
        this.pageTurnSounds = pageTurnSounds;
        this.weather = weather;
        this.weatherScale = weatherScale;
        this.projection = projection;
        this.birdCount = birdCount;
        this.ambient = ambient;
        this.downscaleFilter = downscaleFilter;
        this.paperTexture = paperTexture;
        this.paperStrength = paperStrength;
        this.yellowedMode = yellowedMode;
        this.textCrisp = textCrisp;
        this.panelRead = panelRead;
        this.bubbleRead = bubbleRead;
        this.comicMode = comicMode;
        this.panelMode = panelMode;
        this.panelCine = panelCine;
        this.panelSpeed = panelSpeed;
        this.keepScreenOn = keepScreenOn;
        this.alwaysShowPageNumber = alwaysShowPageNumber;
        this.srStatusShow = srStatusShow;
        this.srPrefetch = srPrefetch;
        this.srPreferOffline = srPreferOffline;
        this.scrubPreview = scrubPreview;
        this.volumeKeyTurn = volumeKeyTurn;
        this.gifPlayback = gifPlayback;
        this.holdZoomEnabled = holdZoomEnabled;
        this.holdZoomFactor = holdZoomFactor;
        this.doubleTapZoom = doubleTapZoom;
        this.fullScreenPage = fullScreenPage;
    }

    /**
     * Copies the settings; a clear bit 4 in {@code mask} sets background to "white",
     * a clear bit 0x1000 in {@code mask2} sets panelRead to false.
     */
    public static EffectiveReaderSettings copy(EffectiveReaderSettings settings, int mask, int mask2) {
        // Only the value-4 bit of mask and the 0x1000 bit of mask2 are read, and every other field
        // is copied from settings unchanged. A set bit keeps the source value: mask 4 or 7 keeps
        // settings.background, while mask 0 or 3 replaces it with "white".
        String background = (mask & 4) != 0 ? settings.background : "white";
        // The same rule applies to panelRead: mask2 0x1000 keeps it, while mask2 0x0FFF forces
        // false even when settings.panelRead is true.
        boolean panelRead = (mask2 & 0x1000) != 0 ? settings.panelRead : false;
        // These checks repeat the constructor's own. background is checked after it is resolved,
        // so the "white" default always passes, and a null settings argument fails with
        // NullPointerException here at the latest.
        Objects.requireNonNull(settings.direction);
        Objects.requireNonNull(settings.zoomMode);
        Objects.requireNonNull(background);
        Objects.requireNonNull(settings.focusMode);
        Objects.requireNonNull(settings.aiColorizeStyle);
        Objects.requireNonNull(settings.srModel);
        Objects.requireNonNull(settings.webtoonSmoothTurn);
        Objects.requireNonNull(settings.pageTurnMode);
        Objects.requireNonNull(settings.tapZoneMode);
        Objects.requireNonNull(settings.flipEngine);
        DataHelpers.checkNotNull(settings.pageTurnSounds, settings.weather, settings.weatherScale,
                settings.projection, settings.birdCount);
        DataHelpers.checkNotNull(settings.ambient, settings.downscaleFilter, settings.paperTexture,
                settings.yellowedMode, settings.comicMode);
        Objects.requireNonNull(settings.panelMode);
        Objects.requireNonNull(settings.panelCine);
        Objects.requireNonNull(settings.panelSpeed);
        // Arguments are positional and mirror the constructor's parameter list: the resolved
        // background and panelRead locals fill their slots, and the rest come straight from
        // settings.
        return new EffectiveReaderSettings(settings.direction, settings.zoomMode, background, settings.webtoonZoom,
                settings.focusMode, settings.autoCrop, settings.splitSpreads, settings.doublePage,
                settings.dualSeamCrop, settings.dualSeamDecor, settings.landscapeAutoDual,
                settings.dualForcedByLandscape, settings.independentCover, settings.dualPairStart,
                settings.webtoonSidePadding, settings.superResolution, settings.aiColorize, settings.aiColorizePost,
                settings.aiColorizeSat, settings.aiColorizeStyle, settings.srModel, settings.webtoonMinFitWidth,
                settings.webtoonSmoothTurn, settings.screenOrientation, settings.customBrightness,
                settings.brightnessValue, settings.pageTurnMode, settings.tapZoneMode, settings.tapZoneLrStart,
                settings.tapZoneLrEnd, settings.tapZoneTbStart, settings.tapZoneTbEnd, settings.flipEngine,
                settings.pageTurnSounds, settings.weather, settings.weatherScale, settings.projection,
                settings.birdCount, settings.ambient, settings.downscaleFilter, settings.paperTexture,
                settings.paperStrength, settings.yellowedMode, settings.textCrisp, panelRead, settings.bubbleRead,
                settings.comicMode, settings.panelMode, settings.panelCine, settings.panelSpeed,
                settings.keepScreenOn, settings.alwaysShowPageNumber, settings.srStatusShow, settings.srPrefetch,
                settings.srPreferOffline, settings.scrubPreview, settings.volumeKeyTurn, settings.gifPlayback,
                settings.holdZoomEnabled, settings.holdZoomFactor, settings.doubleTapZoom, settings.fullScreenPage);
    }

    /**
     * Stops at the first differing field, in declaration order; any argument that is not an
     * EffectiveReaderSettings, null included, fails the instanceof test and returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EffectiveReaderSettings)) {
            return false;
        }
        EffectiveReaderSettings other = (EffectiveReaderSettings) o;
        // Strings go through Equality.areEqual, while the option objects, booleans and the int are
        // compared with ==. Every float goes through Float.compare, so NaN equals NaN, but 0.0f
        // and -0.0f make two settings unequal.
        return Equality.areEqual(direction, other.direction) && zoomMode == other.zoomMode
                && Equality.areEqual(background, other.background)
                && Float.compare(webtoonZoom, other.webtoonZoom) == 0 && focusMode == other.focusMode
                && autoCrop == other.autoCrop && splitSpreads == other.splitSpreads
                && doublePage == other.doublePage && dualSeamCrop == other.dualSeamCrop
                && dualSeamDecor == other.dualSeamDecor && landscapeAutoDual == other.landscapeAutoDual
                && dualForcedByLandscape == other.dualForcedByLandscape
                && independentCover == other.independentCover && dualPairStart == other.dualPairStart
                && Float.compare(webtoonSidePadding, other.webtoonSidePadding) == 0
                && superResolution == other.superResolution && aiColorize == other.aiColorize
                && aiColorizePost == other.aiColorizePost
                && Float.compare(aiColorizeSat, other.aiColorizeSat) == 0
                && Equality.areEqual(aiColorizeStyle, other.aiColorizeStyle)
                && Equality.areEqual(srModel, other.srModel) && webtoonMinFitWidth == other.webtoonMinFitWidth
                && Equality.areEqual(webtoonSmoothTurn, other.webtoonSmoothTurn)
                && screenOrientation == other.screenOrientation && customBrightness == other.customBrightness
                && Float.compare(brightnessValue, other.brightnessValue) == 0
                && pageTurnMode == other.pageTurnMode && Equality.areEqual(tapZoneMode, other.tapZoneMode)
                && Float.compare(tapZoneLrStart, other.tapZoneLrStart) == 0
                && Float.compare(tapZoneLrEnd, other.tapZoneLrEnd) == 0
                && Float.compare(tapZoneTbStart, other.tapZoneTbStart) == 0
                && Float.compare(tapZoneTbEnd, other.tapZoneTbEnd) == 0
                && Equality.areEqual(flipEngine, other.flipEngine)
                && Equality.areEqual(pageTurnSounds, other.pageTurnSounds)
                && Equality.areEqual(weather, other.weather) && Equality.areEqual(weatherScale, other.weatherScale)
                && Equality.areEqual(projection, other.projection) && Equality.areEqual(birdCount, other.birdCount)
                && Equality.areEqual(ambient, other.ambient)
                && Equality.areEqual(downscaleFilter, other.downscaleFilter)
                && Equality.areEqual(paperTexture, other.paperTexture)
                && Float.compare(paperStrength, other.paperStrength) == 0
                && Equality.areEqual(yellowedMode, other.yellowedMode) && textCrisp == other.textCrisp
                && panelRead == other.panelRead && bubbleRead == other.bubbleRead
                && Equality.areEqual(comicMode, other.comicMode) && Equality.areEqual(panelMode, other.panelMode)
                && Equality.areEqual(panelCine, other.panelCine) && Equality.areEqual(panelSpeed, other.panelSpeed)
                && keepScreenOn == other.keepScreenOn && alwaysShowPageNumber == other.alwaysShowPageNumber
                && srStatusShow == other.srStatusShow && srPrefetch == other.srPrefetch
                && srPreferOffline == other.srPreferOffline && scrubPreview == other.scrubPreview
                && volumeKeyTurn == other.volumeKeyTurn && gifPlayback == other.gifPlayback
                && holdZoomEnabled == other.holdZoomEnabled
                && Float.compare(holdZoomFactor, other.holdZoomFactor) == 0
                && doubleTapZoom == other.doubleTapZoom && fullScreenPage == other.fullScreenPage;
    }

    /**
     * Folds every field that equals compares into one int, in declaration order, with multiplier
     * 31; int overflow wraps silently, which only mixes the bits.
     */
    @Override
    public final int hashCode() {
        // Seeds the running value with 31 times direction's hash. Inline steps like the next line
        // then add a field hash and multiply by 31: a running 2 and a field hash of 5 give (5 + 2)
        // * 31 = 217.
        int result = direction.hashCode() * 31;
        // zoomMode, focusMode and pageTurnMode are hashed inline with their own hashCode, which
        // relies on the constructor having rejected null for them.
        result = (zoomMode.hashCode() + result) * 31;
        // The string fields go through DataClassSupport.hashObject with the running value and 31.
        result = DataClassSupport.hashObject(result, 31, background);
        // Floats are folded in through HashSupport.hashFloat; equals compares them with
        // Float.compare, and the two have to agree for equal settings to hash alike.
        result = HashSupport.hashFloat(result, 31, webtoonZoom);
        result = (focusMode.hashCode() + result) * 31;
        // Booleans use DataClassSupport.hashBoolean, one call per flag in field order.
        result = DataClassSupport.hashBoolean(result, 31, autoCrop);
        result = DataClassSupport.hashBoolean(result, 31, splitSpreads);
        result = DataClassSupport.hashBoolean(result, 31, doublePage);
        result = DataClassSupport.hashBoolean(result, 31, dualSeamCrop);
        result = DataClassSupport.hashBoolean(result, 31, dualSeamDecor);
        result = DataClassSupport.hashBoolean(result, 31, landscapeAutoDual);
        result = DataClassSupport.hashBoolean(result, 31, dualForcedByLandscape);
        result = DataClassSupport.hashBoolean(result, 31, independentCover);
        // The argument order differs here: the int value comes first, before the running result
        // and the multiplier.
        result = IntHashSupport.hashInt(dualPairStart, result, 31);
        result = HashSupport.hashFloat(result, 31, webtoonSidePadding);
        result = DataClassSupport.hashBoolean(result, 31, superResolution);
        result = DataClassSupport.hashBoolean(result, 31, aiColorize);
        result = DataClassSupport.hashBoolean(result, 31, aiColorizePost);
        result = HashSupport.hashFloat(result, 31, aiColorizeSat);
        result = DataClassSupport.hashObject(result, 31, aiColorizeStyle);
        result = DataClassSupport.hashObject(result, 31, srModel);
        result = DataClassSupport.hashBoolean(result, 31, webtoonMinFitWidth);
        result = DataClassSupport.hashObject(result, 31, webtoonSmoothTurn);
        // Objects.hashCode lets a null screenOrientation hash as 0 instead of throwing.
        result = (Objects.hashCode(screenOrientation) + result) * 31;
        result = DataClassSupport.hashBoolean(result, 31, customBrightness);
        result = HashSupport.hashFloat(result, 31, brightnessValue);
        result = (pageTurnMode.hashCode() + result) * 31;
        result = DataClassSupport.hashObject(result, 31, tapZoneMode);
        result = HashSupport.hashFloat(result, 31, tapZoneLrStart);
        result = HashSupport.hashFloat(result, 31, tapZoneLrEnd);
        result = HashSupport.hashFloat(result, 31, tapZoneTbStart);
        result = HashSupport.hashFloat(result, 31, tapZoneTbEnd);
        result = DataClassSupport.hashObject(result, 31, flipEngine);
        result = DataClassSupport.hashObject(result, 31, pageTurnSounds);
        result = DataClassSupport.hashObject(result, 31, weather);
        result = DataClassSupport.hashObject(result, 31, weatherScale);
        result = DataClassSupport.hashObject(result, 31, projection);
        result = DataClassSupport.hashObject(result, 31, birdCount);
        result = DataClassSupport.hashObject(result, 31, ambient);
        result = DataClassSupport.hashObject(result, 31, downscaleFilter);
        result = DataClassSupport.hashObject(result, 31, paperTexture);
        result = HashSupport.hashFloat(result, 31, paperStrength);
        result = DataClassSupport.hashObject(result, 31, yellowedMode);
        result = DataClassSupport.hashBoolean(result, 31, textCrisp);
        result = DataClassSupport.hashBoolean(result, 31, panelRead);
        result = DataClassSupport.hashBoolean(result, 31, bubbleRead);
        result = DataClassSupport.hashObject(result, 31, comicMode);
        result = DataClassSupport.hashObject(result, 31, panelMode);
        result = DataClassSupport.hashObject(result, 31, panelCine);
        result = DataClassSupport.hashObject(result, 31, panelSpeed);
        result = DataClassSupport.hashBoolean(result, 31, keepScreenOn);
        result = DataClassSupport.hashBoolean(result, 31, alwaysShowPageNumber);
        result = DataClassSupport.hashBoolean(result, 31, srStatusShow);
        result = DataClassSupport.hashBoolean(result, 31, srPrefetch);
        result = DataClassSupport.hashBoolean(result, 31, srPreferOffline);
        result = DataClassSupport.hashBoolean(result, 31, scrubPreview);
        result = DataClassSupport.hashBoolean(result, 31, volumeKeyTurn);
        result = DataClassSupport.hashBoolean(result, 31, gifPlayback);
        result = DataClassSupport.hashBoolean(result, 31, holdZoomEnabled);
        result = HashSupport.hashFloat(result, 31, holdZoomFactor);
        result = DataClassSupport.hashBoolean(result, 31, doubleTapZoom);
        // The last field is added without a final multiply. Boolean.hashCode gives 1231 for true
        // and 1237 for false, so flipping fullScreenPage alone changes the hash by exactly 6.
        return Boolean.hashCode(fullScreenPage) + result;
    }

    /**
     * Builds EffectiveReaderSettings(name=value, ...) with every field in declaration order; the
     * option objects print through their own string form, and a null screenOrientation prints as
     * null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EffectiveReaderSettings(direction=");
        builder.append(direction);
        builder.append(", zoomMode=");
        builder.append(zoomMode);
        builder.append(", background=");
        builder.append(background);
        builder.append(", webtoonZoom=");
        builder.append(webtoonZoom);
        builder.append(", focusMode=");
        builder.append(focusMode);
        builder.append(", autoCrop=");
        builder.append(autoCrop);
        builder.append(", splitSpreads=");
        // Each helper call is given a value, the label after it, the next value and the label
        // after that, so the label for the first value must already be appended, as on the line
        // above. Moving a field therefore means fixing the labels on both sides of it.
        HashSupport.appendBooleanPair(builder, splitSpreads, ", doublePage=", doublePage, ", dualSeamCrop=");
        HashSupport.appendBooleanPair(builder, dualSeamCrop, ", dualSeamDecor=", dualSeamDecor,
                ", landscapeAutoDual=");
        HashSupport.appendBooleanPair(builder, landscapeAutoDual, ", dualForcedByLandscape=", dualForcedByLandscape,
                ", independentCover=");
        // independentCover is written directly because the previous pair call ended with its
        // label.
        builder.append(independentCover);
        builder.append(", dualPairStart=");
        builder.append(dualPairStart);
        builder.append(", webtoonSidePadding=");
        builder.append(webtoonSidePadding);
        builder.append(", superResolution=");
        builder.append(superResolution);
        builder.append(", aiColorize=");
        HashSupport.appendBooleanPair(builder, aiColorize, ", aiColorizePost=", aiColorizePost, ", aiColorizeSat=");
        builder.append(aiColorizeSat);
        builder.append(", aiColorizeStyle=");
        builder.append(aiColorizeStyle);
        builder.append(", srModel=");
        builder.append(srModel);
        builder.append(", webtoonMinFitWidth=");
        builder.append(webtoonMinFitWidth);
        builder.append(", webtoonSmoothTurn=");
        builder.append(webtoonSmoothTurn);
        builder.append(", screenOrientation=");
        builder.append(screenOrientation);
        builder.append(", customBrightness=");
        builder.append(customBrightness);
        builder.append(", brightnessValue=");
        builder.append(brightnessValue);
        builder.append(", pageTurnMode=");
        builder.append(pageTurnMode);
        builder.append(", tapZoneMode=");
        builder.append(tapZoneMode);
        builder.append(", tapZoneLrStart=");
        // Float pairs use FloatAppendSupport with the same layout of value, label, value, label.
        FloatAppendSupport.appendFloatPair(builder, tapZoneLrStart, ", tapZoneLrEnd=", tapZoneLrEnd,
                ", tapZoneTbStart=");
        FloatAppendSupport.appendFloatPair(builder, tapZoneTbStart, ", tapZoneTbEnd=", tapZoneTbEnd,
                ", flipEngine=");
        // String pairs follow the same pattern through DataClassSupport.appendStringPair, one call
        // per two fields.
        DataClassSupport.appendStringPair(builder, flipEngine, ", pageTurnSounds=", pageTurnSounds, ", weather=");
        DataClassSupport.appendStringPair(builder, weather, ", weatherScale=", weatherScale, ", projection=");
        DataClassSupport.appendStringPair(builder, projection, ", birdCount=", birdCount, ", ambient=");
        DataClassSupport.appendStringPair(builder, ambient, ", downscaleFilter=", downscaleFilter,
                ", paperTexture=");
        // The trailing label from the previous call already wrote ", paperTexture=", so the value
        // follows directly.
        builder.append(paperTexture);
        builder.append(", paperStrength=");
        builder.append(paperStrength);
        builder.append(", yellowedMode=");
        builder.append(yellowedMode);
        builder.append(", textCrisp=");
        builder.append(textCrisp);
        builder.append(", panelRead=");
        // panelRead and bubbleRead go out as one boolean pair ending with the comicMode label, so
        // the next string pair can start with its value.
        HashSupport.appendBooleanPair(builder, panelRead, ", bubbleRead=", bubbleRead, ", comicMode=");
        DataClassSupport.appendStringPair(builder, comicMode, ", panelMode=", panelMode, ", panelCine=");
        DataClassSupport.appendStringPair(builder, panelCine, ", panelSpeed=", panelSpeed, ", keepScreenOn=");
        HashSupport.appendBooleanPair(builder, keepScreenOn, ", alwaysShowPageNumber=", alwaysShowPageNumber,
                ", srStatusShow=");
        HashSupport.appendBooleanPair(builder, srStatusShow, ", srPrefetch=", srPrefetch, ", srPreferOffline=");
        HashSupport.appendBooleanPair(builder, srPreferOffline, ", scrubPreview=", scrubPreview,
                ", volumeKeyTurn=");
        HashSupport.appendBooleanPair(builder, volumeKeyTurn, ", gifPlayback=", gifPlayback, ", holdZoomEnabled=");
        // The last five values are chained directly, and the closing parenthesis ends the string.
        return builder.append(holdZoomEnabled).append(", holdZoomFactor=").append(holdZoomFactor)
                .append(", doubleTapZoom=").append(doubleTapZoom).append(", fullScreenPage=").append(fullScreenPage)
                .append(")").toString();
    }
}
