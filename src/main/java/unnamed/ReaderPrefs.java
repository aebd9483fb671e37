/*
 * Holds a large, fixed set of reader settings as final fields, so each instance is one unchanging
 * snapshot. The no-argument constructor fills in defaults, and copy derives a new snapshot from an
 * existing one. Both pass their values positionally into the full constructor. For copy, callers
 * pass a full set of candidate values plus three bit masks, and each set bit swaps the candidate
 * for the source's value before that constructor runs. equals, hashCode and toString each walk the
 * fields in declaration order. A static initializer builds a set of labels from a fixed index list
 * once, when the class loads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Final, so the instanceof test in equals can only match this exact class, and no subclass can add
 * state that equals and hashCode would ignore.
 */
public final class ReaderPrefs {
    /**
     * The full constructor stores this as given, with no null check. hashCode calls hashCode on it
     * directly, so a null value makes hashCode throw NullPointerException. copy rejects a null
     * through its getClass check.
     */
    public final String direction;
    public final boolean webtoonDetect;
    public final boolean landscapeAutoDual;
    /**
     * This and the other three enum fields (focusMode, screenOrientation, pageTurnMode) are
     * compared with == in equals and hashed through their own hashCode. Like direction, each must
     * be non-null before hashCode is called.
     */
    public final ZoomMode zoomMode;
    public final boolean keepScreenOn;
    public final boolean gifPlayback;
    public final String background;
    /**
     * copy cannot replace this value: it always reads it from the source, so only the two
     * constructors set a new one. The default is 1.0f.
     */
    public final float webtoonZoom;
    /**
     * Like webtoonZoom, copy always takes this from the source; no mask bit selects it. The
     * default is FocusMode.AUTOMATIC.
     */
    public final FocusMode focusMode;
    public final boolean autoCrop;
    public final boolean splitSpreads;
    public final boolean doublePage;
    public final boolean dualSeamCrop;
    public final boolean dualSeamDecor;
    public final boolean independentCover;
    /**
     * An int, so it is compared with == and folded into the hash through MiscUtils.hashCombine.
     * The default is 0, and copy keeps the source's value when mask0 bit 0x8000 is set.
     */
    public final int dualPairStart;
    public final float webtoonSidePadding;
    public final boolean webtoonMinFitWidth;
    public final String webtoonSmoothTurn;
    public final ScreenOrientation screenOrientation;
    public final boolean customBrightness;
    /**
     * Stored without range checks; the default is 0.5f. equals compares it with Float.compare, so
     * 0.0f and -0.0f count as different values. copy keeps the source's value under mask0 bit
     * 0x200000.
     */
    public final float brightnessValue;
    public final PageTurnMode pageTurnMode;
    public final String tapZoneMode;
    /**
     * The four tap-zone bounds default to 0.33333334f and 0.6666667f, the nearest floats to one
     * third and two thirds. They occupy adjacent mask0 bits 0x1000000 through 0x8000000 in copy.
     * Their toString output is written by two paired float appends.
     */
    public final float tapZoneLrStart;
    public final float tapZoneLrEnd;
    public final float tapZoneTbStart;
    public final float tapZoneTbEnd;
    public final String flipEngine;
    public final String pageTurnSounds;
    public final String weather;
    public final String weatherScale;
    public final String projection;
    public final String birdCount;
    public final String ambient;
    public final String downscaleFilter;
    public final String paper;
    /**
     * The default is 0.5f; copy keeps the source's value when mask1 bit 0x20 is set. Like every
     * float field here, it is compared with Float.compare(...) == 0, not ==.
     */
    public final float paperStrength;
    public final String yellowedMode;
    public final boolean superResolution;
    public final boolean aiColorizePost;
    /**
     * The default is 1.0f; copy keeps the source's value under mask1 bit 0x200.
     */
    public final float aiColorizeSat;
    public final String aiColorizeStyle;
    public final String colorizePrecision;
    public final String srModel;
    public final String srPrecision;
    public final String srPacking;
    public final String srFp16Packed;
    public final String srInt8Storage;
    /**
     * srTile defaults to 0 and srSkipLongEdge to 1440. copy governs them with mask1 bits 0x20000
     * and 0x40000. Both are ints, compared with == and hashed through MiscUtils.hashCombine.
     */
    public final int srTile;
    public final int srSkipLongEdge;
    public final String srThrottle;
    public final boolean perfOverlay;
    public final boolean alwaysShowPageNumber;
    public final String landscapePageNumPos;
    public final boolean srStatusShow;
    public final boolean srPrefetch;
    public final boolean srPreferOffline;
    public final boolean scrubPreview;
    public final boolean panelRead;
    public final boolean bubbleRead;
    public final String comicMode;
    public final String panelMode;
    public final String panelCine;
    public final String panelSpeed;
    public final boolean holdZoomEnabled;
    /**
     * The default is 2.0f. copy keeps the source's value under mask2 bit 0x4, next to
     * holdZoomEnabled at 0x2, so mask2 = 0x6 keeps both hold-zoom settings from the source.
     */
    public final float holdZoomFactor;
    public final boolean doubleTapZoom;
    public final boolean fullScreenPage;
    /**
     * This interval defaults to 6.0f and autoPlayPanelIntervalSec to 3.0f. copy governs them with
     * mask2 bits 0x20 and 0x40.
     */
    public final float autoPlayIntervalSec;
    public final float autoPlayPanelIntervalSec;
    public final String autoPlayAnim;
    public final String autoPlayCustomMode;
    public final String autoPlayWebtoonMode;
    /**
     * This is the last field. It has the highest bit copy uses (mask2 0x400), is the final value
     * hashCode adds, and is the last value toString writes before the closing parenthesis.
     */
    public final float autoPlayScrollSecPerScreen;
    /**
     * Java runs static initializers in textual order, so this list is built before the static
     * block at the end of the class reads it to fill blindsLabels.
     */
    public static final List<Integer> blindsIndices = CollectionUtils.listOf(new Integer[]{1, 3, 4, 6, 7});
    /**
     * Assigned only in the static block at the end of the class. As a Set, it holds each distinct
     * label once, so equal labels collapse into one entry.
     */
    public static final Set<String> blindsLabels;

    /**
     * Passes every default positionally to the full constructor, so the argument order must track
     * that constructor's parameter list exactly. Many neighbouring parameters share a type, so a
     * swap still compiles and silently changes a setting; examples are adjacent booleans or the
     * four tap-zone floats. The two values the full constructor null-checks, webtoonSmoothTurn and
     * aiColorizeStyle, get the non-null defaults "slow" and "neutral" here.
     */
    public ReaderPrefs() {
        this("ltr", true, true, ZoomMode.FIT_SCREEN, false, true, "black", 1.0f, FocusMode.AUTOMATIC, false, false, false, false, true, true, 0, 0.0f, false, "slow", ScreenOrientation.FREE, false, 0.5f, PageTurnMode.CURL, "lr", 0.33333334f, 0.6666667f, 0.33333334f, 0.6666667f, "v1", "", "none", "small", "none", "medium", "", "off", "none", 0.5f, "off", false, true, 1.0f, "neutral", "auto", "balance", "auto", "auto", "auto", "auto", 0, 1440, "high", false, true, "topEnd", true, true, true, true, false, false, "manga", "immersive", "mix", "slow", true, 2.0f, true, false, 6.0f, 3.0f, "follow", "slide", "turn", 10.0f);
    }

    /**
     * Stores every argument unchanged, with no range or consistency checks. For example,
     * brightnessValue, paperStrength or the tap-zone bounds are kept exactly as passed, whatever
     * their values.
     */
    public ReaderPrefs(String direction, boolean webtoonDetect, boolean landscapeAutoDual, ZoomMode zoomMode, boolean keepScreenOn, boolean gifPlayback, String background, float webtoonZoom, FocusMode focusMode, boolean autoCrop, boolean splitSpreads, boolean doublePage, boolean dualSeamCrop, boolean dualSeamDecor, boolean independentCover, int dualPairStart, float webtoonSidePadding, boolean webtoonMinFitWidth, String webtoonSmoothTurn, ScreenOrientation screenOrientation, boolean customBrightness, float brightnessValue, PageTurnMode pageTurnMode, String tapZoneMode, float tapZoneLrStart, float tapZoneLrEnd, float tapZoneTbStart, float tapZoneTbEnd, String flipEngine, String pageTurnSounds, String weather, String weatherScale, String projection, String birdCount, String ambient, String downscaleFilter, String paper, float paperStrength, String yellowedMode, boolean superResolution, boolean aiColorizePost, float aiColorizeSat, String aiColorizeStyle, String colorizePrecision, String srModel, String srPrecision, String srPacking, String srFp16Packed, String srInt8Storage, int srTile, int srSkipLongEdge, String srThrottle, boolean perfOverlay, boolean alwaysShowPageNumber, String landscapePageNumPos, boolean srStatusShow, boolean srPrefetch, boolean srPreferOffline, boolean scrubPreview, boolean panelRead, boolean bubbleRead, String comicMode, String panelMode, String panelCine, String panelSpeed, boolean holdZoomEnabled, float holdZoomFactor, boolean doubleTapZoom, boolean fullScreenPage, float autoPlayIntervalSec, float autoPlayPanelIntervalSec, String autoPlayAnim, String autoPlayCustomMode, String autoPlayWebtoonMode, float autoPlayScrollSecPerScreen) {
        // Calling getClass() serves as the null check: it throws NullPointerException when
        // webtoonSmoothTurn or aiColorizeStyle is null, before any field is assigned. No other
        // reference argument is checked on this path, direction and the enums included.
        webtoonSmoothTurn.getClass();
        aiColorizeStyle.getClass();
        // Every field is final and set exactly once here, so an instance never changes after
        // construction. Changing one setting means building a new instance, for example through
        // copy.
        this.direction = direction;
        this.webtoonDetect = webtoonDetect;
        this.landscapeAutoDual = landscapeAutoDual;
        this.zoomMode = zoomMode;
        this.keepScreenOn = keepScreenOn;
        this.gifPlayback = gifPlayback;
        this.background = background;
        this.webtoonZoom = webtoonZoom;
        this.focusMode = focusMode;
        this.autoCrop = autoCrop;
        this.splitSpreads = splitSpreads;
        this.doublePage = doublePage;
        this.dualSeamCrop = dualSeamCrop;
        this.dualSeamDecor = dualSeamDecor;
        this.independentCover = independentCover;
        this.dualPairStart = dualPairStart;
        this.webtoonSidePadding = webtoonSidePadding;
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
        this.paper = paper;
        this.paperStrength = paperStrength;
        this.yellowedMode = yellowedMode;
        this.superResolution = superResolution;
        this.aiColorizePost = aiColorizePost;
        this.aiColorizeSat = aiColorizeSat;
        this.aiColorizeStyle = aiColorizeStyle;
        this.colorizePrecision = colorizePrecision;
        this.srModel = srModel;
        this.srPrecision = srPrecision;
        this.srPacking = srPacking;
        this.srFp16Packed = srFp16Packed;
        this.srInt8Storage = srInt8Storage;
        this.srTile = srTile;
        this.srSkipLongEdge = srSkipLongEdge;
        this.srThrottle = srThrottle;
        this.perfOverlay = perfOverlay;
        this.alwaysShowPageNumber = alwaysShowPageNumber;
        this.landscapePageNumPos = landscapePageNumPos;
        this.srStatusShow = srStatusShow;
        this.srPrefetch = srPrefetch;
        this.srPreferOffline = srPreferOffline;
        this.scrubPreview = scrubPreview;
        this.panelRead = panelRead;
        this.bubbleRead = bubbleRead;
        this.comicMode = comicMode;
        this.panelMode = panelMode;
        this.panelCine = panelCine;
        this.panelSpeed = panelSpeed;
        this.holdZoomEnabled = holdZoomEnabled;
        this.holdZoomFactor = holdZoomFactor;
        this.doubleTapZoom = doubleTapZoom;
        this.fullScreenPage = fullScreenPage;
        this.autoPlayIntervalSec = autoPlayIntervalSec;
        this.autoPlayPanelIntervalSec = autoPlayPanelIntervalSec;
        this.autoPlayAnim = autoPlayAnim;
        this.autoPlayCustomMode = autoPlayCustomMode;
        this.autoPlayWebtoonMode = autoPlayWebtoonMode;
        this.autoPlayScrollSecPerScreen = autoPlayScrollSecPerScreen;
    }

    // A set bit in mask0/mask1/mask2 keeps the source's value for that field; webtoonZoom and focusMode are always kept.
    public static ReaderPrefs copy(ReaderPrefs source, String direction, boolean webtoonDetect, boolean landscapeAutoDual, ZoomMode zoomMode, boolean keepScreenOn, boolean gifPlayback, String background, boolean autoCrop, boolean splitSpreads, boolean doublePage, boolean dualSeamCrop, boolean dualSeamDecor, boolean independentCover, int dualPairStart, float webtoonSidePadding, boolean webtoonMinFitWidth, String webtoonSmoothTurn, ScreenOrientation screenOrientation, boolean customBrightness, float brightnessValue, PageTurnMode pageTurnMode, String tapZoneMode, float tapZoneLrStart, float tapZoneLrEnd, float tapZoneTbStart, float tapZoneTbEnd, String flipEngine, String pageTurnSounds, String weather, String weatherScale, String projection, String birdCount, String ambient, String downscaleFilter, String paper, float paperStrength, String yellowedMode, boolean superResolution, boolean aiColorizePost, float aiColorizeSat, String aiColorizeStyle, String colorizePrecision, String srModel, String srPrecision, String srPacking, String srFp16Packed, String srInt8Storage, int srTile, int srSkipLongEdge, String srThrottle, boolean perfOverlay, boolean alwaysShowPageNumber, String landscapePageNumPos, boolean srStatusShow, boolean srPrefetch, boolean srPreferOffline, boolean scrubPreview, boolean panelRead, boolean bubbleRead, String comicMode, String panelMode, String panelCine, String panelSpeed, boolean holdZoomEnabled, float holdZoomFactor, boolean doubleTapZoom, boolean fullScreenPage, float autoPlayIntervalSec, float autoPlayPanelIntervalSec, String autoPlayAnim, String autoPlayCustomMode, String autoPlayWebtoonMode, float autoPlayScrollSecPerScreen, int mask0, int mask1, int mask2) {
        // mask0 bits follow declaration order, starting with direction at 0x1. For example, mask0
        // = 0x41 keeps direction (0x1) and background (0x40) from source and takes every other
        // mask0 field from the arguments. Bits are fixed positions, so inserting a field and
        // renumbering would change the meaning of every later bit.
        if ((mask0 & 0x1) != 0) {
            direction = source.direction;
        }
        if ((mask0 & 0x2) != 0) {
            webtoonDetect = source.webtoonDetect;
        }
        if ((mask0 & 0x4) != 0) {
            landscapeAutoDual = source.landscapeAutoDual;
        }
        if ((mask0 & 0x8) != 0) {
            zoomMode = source.zoomMode;
        }
        if ((mask0 & 0x10) != 0) {
            keepScreenOn = source.keepScreenOn;
        }
        if ((mask0 & 0x20) != 0) {
            gifPlayback = source.gifPlayback;
        }
        if ((mask0 & 0x40) != 0) {
            background = source.background;
        }
        // No mask is tested here, so mask0 bits 0x80 and 0x100 have no effect; they are the
        // positions between background and autoCrop. source is read on every call at this step. A
        // null source therefore throws NullPointerException here at the latest, even when no mask
        // bit is set, and never reaches the later source.getClass() check.
        float webtoonZoom = source.webtoonZoom;
        FocusMode focusMode = source.focusMode;
        if ((mask0 & 0x200) != 0) {
            autoCrop = source.autoCrop;
        }
        if ((mask0 & 0x400) != 0) {
            splitSpreads = source.splitSpreads;
        }
        if ((mask0 & 0x800) != 0) {
            doublePage = source.doublePage;
        }
        if ((mask0 & 0x1000) != 0) {
            dualSeamCrop = source.dualSeamCrop;
        }
        if ((mask0 & 0x2000) != 0) {
            dualSeamDecor = source.dualSeamDecor;
        }
        if ((mask0 & 0x4000) != 0) {
            independentCover = source.independentCover;
        }
        if ((mask0 & 0x8000) != 0) {
            dualPairStart = source.dualPairStart;
        }
        if ((mask0 & 0x10000) != 0) {
            webtoonSidePadding = source.webtoonSidePadding;
        }
        if ((mask0 & 0x20000) != 0) {
            webtoonMinFitWidth = source.webtoonMinFitWidth;
        }
        if ((mask0 & 0x40000) != 0) {
            webtoonSmoothTurn = source.webtoonSmoothTurn;
        }
        if ((mask0 & 0x80000) != 0) {
            screenOrientation = source.screenOrientation;
        }
        if ((mask0 & 0x100000) != 0) {
            customBrightness = source.customBrightness;
        }
        if ((mask0 & 0x200000) != 0) {
            brightnessValue = source.brightnessValue;
        }
        if ((mask0 & 0x400000) != 0) {
            pageTurnMode = source.pageTurnMode;
        }
        if ((mask0 & 0x800000) != 0) {
            tapZoneMode = source.tapZoneMode;
        }
        if ((mask0 & 0x1000000) != 0) {
            tapZoneLrStart = source.tapZoneLrStart;
        }
        if ((mask0 & 0x2000000) != 0) {
            tapZoneLrEnd = source.tapZoneLrEnd;
        }
        if ((mask0 & 0x4000000) != 0) {
            tapZoneTbStart = source.tapZoneTbStart;
        }
        if ((mask0 & 0x8000000) != 0) {
            tapZoneTbEnd = source.tapZoneTbEnd;
        }
        if ((mask0 & 0x10000000) != 0) {
            flipEngine = source.flipEngine;
        }
        if ((mask0 & 0x20000000) != 0) {
            pageTurnSounds = source.pageTurnSounds;
        }
        if ((mask0 & 0x40000000) != 0) {
            weather = source.weather;
        }
        // 0x80000000 is the int sign bit. The test still works because it only checks for a
        // non-zero result, so any negative mask0 keeps weatherScale from source.
        if ((mask0 & 0x80000000) != 0) {
            weatherScale = source.weatherScale;
        }
        // mask1 restarts at 0x1 with projection and uses all 32 bits, up to panelCine at
        // 0x80000000. For example, mask1 = 0x1000 keeps only srModel from the source.
        if ((mask1 & 0x1) != 0) {
            projection = source.projection;
        }
        if ((mask1 & 0x2) != 0) {
            birdCount = source.birdCount;
        }
        if ((mask1 & 0x4) != 0) {
            ambient = source.ambient;
        }
        if ((mask1 & 0x8) != 0) {
            downscaleFilter = source.downscaleFilter;
        }
        if ((mask1 & 0x10) != 0) {
            paper = source.paper;
        }
        if ((mask1 & 0x20) != 0) {
            paperStrength = source.paperStrength;
        }
        if ((mask1 & 0x40) != 0) {
            yellowedMode = source.yellowedMode;
        }
        if ((mask1 & 0x80) != 0) {
            superResolution = source.superResolution;
        }
        if ((mask1 & 0x100) != 0) {
            aiColorizePost = source.aiColorizePost;
        }
        if ((mask1 & 0x200) != 0) {
            aiColorizeSat = source.aiColorizeSat;
        }
        if ((mask1 & 0x400) != 0) {
            aiColorizeStyle = source.aiColorizeStyle;
        }
        if ((mask1 & 0x800) != 0) {
            colorizePrecision = source.colorizePrecision;
        }
        if ((mask1 & 0x1000) != 0) {
            srModel = source.srModel;
        }
        if ((mask1 & 0x2000) != 0) {
            srPrecision = source.srPrecision;
        }
        if ((mask1 & 0x4000) != 0) {
            srPacking = source.srPacking;
        }
        if ((mask1 & 0x8000) != 0) {
            srFp16Packed = source.srFp16Packed;
        }
        if ((mask1 & 0x10000) != 0) {
            srInt8Storage = source.srInt8Storage;
        }
        if ((mask1 & 0x20000) != 0) {
            srTile = source.srTile;
        }
        if ((mask1 & 0x40000) != 0) {
            srSkipLongEdge = source.srSkipLongEdge;
        }
        if ((mask1 & 0x80000) != 0) {
            srThrottle = source.srThrottle;
        }
        if ((mask1 & 0x100000) != 0) {
            perfOverlay = source.perfOverlay;
        }
        if ((mask1 & 0x200000) != 0) {
            alwaysShowPageNumber = source.alwaysShowPageNumber;
        }
        if ((mask1 & 0x400000) != 0) {
            landscapePageNumPos = source.landscapePageNumPos;
        }
        if ((mask1 & 0x800000) != 0) {
            srStatusShow = source.srStatusShow;
        }
        if ((mask1 & 0x1000000) != 0) {
            srPrefetch = source.srPrefetch;
        }
        if ((mask1 & 0x2000000) != 0) {
            srPreferOffline = source.srPreferOffline;
        }
        if ((mask1 & 0x4000000) != 0) {
            scrubPreview = source.scrubPreview;
        }
        if ((mask1 & 0x8000000) != 0) {
            panelRead = source.panelRead;
        }
        if ((mask1 & 0x10000000) != 0) {
            bubbleRead = source.bubbleRead;
        }
        if ((mask1 & 0x20000000) != 0) {
            comicMode = source.comicMode;
        }
        if ((mask1 & 0x40000000) != 0) {
            panelMode = source.panelMode;
        }
        if ((mask1 & 0x80000000) != 0) {
            panelCine = source.panelCine;
        }
        // mask2 uses only bits 0x1 through 0x400, from panelSpeed to autoPlayScrollSecPerScreen,
        // and ignores any higher bit. For example, mask2 = 0x400 keeps only
        // autoPlayScrollSecPerScreen from the source.
        if ((mask2 & 0x1) != 0) {
            panelSpeed = source.panelSpeed;
        }
        if ((mask2 & 0x2) != 0) {
            holdZoomEnabled = source.holdZoomEnabled;
        }
        if ((mask2 & 0x4) != 0) {
            holdZoomFactor = source.holdZoomFactor;
        }
        if ((mask2 & 0x8) != 0) {
            doubleTapZoom = source.doubleTapZoom;
        }
        if ((mask2 & 0x10) != 0) {
            fullScreenPage = source.fullScreenPage;
        }
        if ((mask2 & 0x20) != 0) {
            autoPlayIntervalSec = source.autoPlayIntervalSec;
        }
        if ((mask2 & 0x40) != 0) {
            autoPlayPanelIntervalSec = source.autoPlayPanelIntervalSec;
        }
        if ((mask2 & 0x80) != 0) {
            autoPlayAnim = source.autoPlayAnim;
        }
        if ((mask2 & 0x100) != 0) {
            autoPlayCustomMode = source.autoPlayCustomMode;
        }
        if ((mask2 & 0x200) != 0) {
            autoPlayWebtoonMode = source.autoPlayWebtoonMode;
        }
        if ((mask2 & 0x400) != 0) {
            autoPlayScrollSecPerScreen = source.autoPlayScrollSecPerScreen;
        }
        // The null checks run only after every mask is applied. A null argument therefore passes
        // exactly when its bit is set and the source's value is non-null, because it has already
        // been replaced. A null argument whose bit is clear throws NullPointerException from
        // getClass. Primitive fields need no check.
        source.getClass();
        direction.getClass();
        zoomMode.getClass();
        background.getClass();
        focusMode.getClass();
        webtoonSmoothTurn.getClass();
        screenOrientation.getClass();
        pageTurnMode.getClass();
        tapZoneMode.getClass();
        flipEngine.getClass();
        // The remaining strings go to CommonHelpers.requireAllNonNull in groups of five. Between
        // these calls and the getClass lines, every reference-typed value handed to the
        // constructor passes through one check or the other.
        CommonHelpers.requireAllNonNull(pageTurnSounds, weather, weatherScale, projection, birdCount);
        CommonHelpers.requireAllNonNull(ambient, downscaleFilter, paper, yellowedMode, aiColorizeStyle);
        CommonHelpers.requireAllNonNull(colorizePrecision, srModel, srPrecision, srPacking, srFp16Packed);
        CommonHelpers.requireAllNonNull(srInt8Storage, srThrottle, landscapePageNumPos, comicMode, panelMode);
        panelCine.getClass();
        panelSpeed.getClass();
        autoPlayAnim.getClass();
        autoPlayCustomMode.getClass();
        autoPlayWebtoonMode.getClass();
        // Goes through the full constructor, so its webtoonSmoothTurn and aiColorizeStyle checks
        // run again on values already checked above. webtoonZoom and focusMode come from the
        // locals read from source.
        return new ReaderPrefs(direction, webtoonDetect, landscapeAutoDual, zoomMode, keepScreenOn, gifPlayback, background, webtoonZoom, focusMode, autoCrop, splitSpreads, doublePage, dualSeamCrop, dualSeamDecor, independentCover, dualPairStart, webtoonSidePadding, webtoonMinFitWidth, webtoonSmoothTurn, screenOrientation, customBrightness, brightnessValue, pageTurnMode, tapZoneMode, tapZoneLrStart, tapZoneLrEnd, tapZoneTbStart, tapZoneTbEnd, flipEngine, pageTurnSounds, weather, weatherScale, projection, birdCount, ambient, downscaleFilter, paper, paperStrength, yellowedMode, superResolution, aiColorizePost, aiColorizeSat, aiColorizeStyle, colorizePrecision, srModel, srPrecision, srPacking, srFp16Packed, srInt8Storage, srTile, srSkipLongEdge, srThrottle, perfOverlay, alwaysShowPageNumber, landscapePageNumPos, srStatusShow, srPrefetch, srPreferOffline, scrubPreview, panelRead, bubbleRead, comicMode, panelMode, panelCine, panelSpeed, holdZoomEnabled, holdZoomFactor, doubleTapZoom, fullScreenPage, autoPlayIntervalSec, autoPlayPanelIntervalSec, autoPlayAnim, autoPlayCustomMode, autoPlayWebtoonMode, autoPlayScrollSecPerScreen);
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. Strings go through
     * SharedUtils.objectsEqualNullSafe, and enums, booleans and ints through ==. Floats use
     * Float.compare(...) == 0, which unlike == treats NaN as equal to NaN and 0.0f as different
     * from -0.0f.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut, which also returns true for an instance holding NaN floats compared
        // with itself, matching the Float.compare results below.
        if (this == obj) {
            return true;
        }
        // Also returns false for null, since instanceof is false for null. Because the class is
        // final, a passing object is exactly a ReaderPrefs.
        if (!(obj instanceof ReaderPrefs)) {
            return false;
        }
        ReaderPrefs other = (ReaderPrefs) obj;
        // Any field added to the class has to join this chain and the hashCode chain together.
        // Otherwise two instances that differ only in that field would compare equal, or equal
        // instances could hash differently.
        return SharedUtils.objectsEqualNullSafe(this.direction, other.direction) && this.webtoonDetect == other.webtoonDetect && this.landscapeAutoDual == other.landscapeAutoDual && this.zoomMode == other.zoomMode && this.keepScreenOn == other.keepScreenOn && this.gifPlayback == other.gifPlayback && SharedUtils.objectsEqualNullSafe(this.background, other.background) && Float.compare(this.webtoonZoom, other.webtoonZoom) == 0 && this.focusMode == other.focusMode && this.autoCrop == other.autoCrop && this.splitSpreads == other.splitSpreads && this.doublePage == other.doublePage && this.dualSeamCrop == other.dualSeamCrop && this.dualSeamDecor == other.dualSeamDecor && this.independentCover == other.independentCover && this.dualPairStart == other.dualPairStart && Float.compare(this.webtoonSidePadding, other.webtoonSidePadding) == 0 && this.webtoonMinFitWidth == other.webtoonMinFitWidth && SharedUtils.objectsEqualNullSafe(this.webtoonSmoothTurn, other.webtoonSmoothTurn) && this.screenOrientation == other.screenOrientation && this.customBrightness == other.customBrightness && Float.compare(this.brightnessValue, other.brightnessValue) == 0 && this.pageTurnMode == other.pageTurnMode && SharedUtils.objectsEqualNullSafe(this.tapZoneMode, other.tapZoneMode) && Float.compare(this.tapZoneLrStart, other.tapZoneLrStart) == 0 && Float.compare(this.tapZoneLrEnd, other.tapZoneLrEnd) == 0 && Float.compare(this.tapZoneTbStart, other.tapZoneTbStart) == 0 && Float.compare(this.tapZoneTbEnd, other.tapZoneTbEnd) == 0 && SharedUtils.objectsEqualNullSafe(this.flipEngine, other.flipEngine) && SharedUtils.objectsEqualNullSafe(this.pageTurnSounds, other.pageTurnSounds) && SharedUtils.objectsEqualNullSafe(this.weather, other.weather) && SharedUtils.objectsEqualNullSafe(this.weatherScale, other.weatherScale) && SharedUtils.objectsEqualNullSafe(this.projection, other.projection) && SharedUtils.objectsEqualNullSafe(this.birdCount, other.birdCount) && SharedUtils.objectsEqualNullSafe(this.ambient, other.ambient) && SharedUtils.objectsEqualNullSafe(this.downscaleFilter, other.downscaleFilter) && SharedUtils.objectsEqualNullSafe(this.paper, other.paper) && Float.compare(this.paperStrength, other.paperStrength) == 0 && SharedUtils.objectsEqualNullSafe(this.yellowedMode, other.yellowedMode) && this.superResolution == other.superResolution && this.aiColorizePost == other.aiColorizePost && Float.compare(this.aiColorizeSat, other.aiColorizeSat) == 0 && SharedUtils.objectsEqualNullSafe(this.aiColorizeStyle, other.aiColorizeStyle) && SharedUtils.objectsEqualNullSafe(this.colorizePrecision, other.colorizePrecision) && SharedUtils.objectsEqualNullSafe(this.srModel, other.srModel) && SharedUtils.objectsEqualNullSafe(this.srPrecision, other.srPrecision) && SharedUtils.objectsEqualNullSafe(this.srPacking, other.srPacking) && SharedUtils.objectsEqualNullSafe(this.srFp16Packed, other.srFp16Packed) && SharedUtils.objectsEqualNullSafe(this.srInt8Storage, other.srInt8Storage) && this.srTile == other.srTile && this.srSkipLongEdge == other.srSkipLongEdge && SharedUtils.objectsEqualNullSafe(this.srThrottle, other.srThrottle) && this.perfOverlay == other.perfOverlay && this.alwaysShowPageNumber == other.alwaysShowPageNumber && SharedUtils.objectsEqualNullSafe(this.landscapePageNumPos, other.landscapePageNumPos) && this.srStatusShow == other.srStatusShow && this.srPrefetch == other.srPrefetch && this.srPreferOffline == other.srPreferOffline && this.scrubPreview == other.scrubPreview && this.panelRead == other.panelRead && this.bubbleRead == other.bubbleRead && SharedUtils.objectsEqualNullSafe(this.comicMode, other.comicMode) && SharedUtils.objectsEqualNullSafe(this.panelMode, other.panelMode) && SharedUtils.objectsEqualNullSafe(this.panelCine, other.panelCine) && SharedUtils.objectsEqualNullSafe(this.panelSpeed, other.panelSpeed) && this.holdZoomEnabled == other.holdZoomEnabled && Float.compare(this.holdZoomFactor, other.holdZoomFactor) == 0 && this.doubleTapZoom == other.doubleTapZoom && this.fullScreenPage == other.fullScreenPage && Float.compare(this.autoPlayIntervalSec, other.autoPlayIntervalSec) == 0 && Float.compare(this.autoPlayPanelIntervalSec, other.autoPlayPanelIntervalSec) == 0 && SharedUtils.objectsEqualNullSafe(this.autoPlayAnim, other.autoPlayAnim) && SharedUtils.objectsEqualNullSafe(this.autoPlayCustomMode, other.autoPlayCustomMode) && SharedUtils.objectsEqualNullSafe(this.autoPlayWebtoonMode, other.autoPlayWebtoonMode) && Float.compare(this.autoPlayScrollSecPerScreen, other.autoPlayScrollSecPerScreen) == 0;
    }

    /**
     * Folds the same fields that equals compares into one int, in the same order, with 31 as the
     * multiplier. Each combine helper receives the running result, 31 and the next field.
     * direction and the four enum fields are hashed by calling hashCode on them directly. A null
     * in any of them therefore throws NullPointerException here, even though the full constructor
     * accepted it.
     */
    @Override
    public final int hashCode() {
        // Seeds the chain with direction's hash times 31, then folds in webtoonDetect and
        // landscapeAutoDual through nested helper calls.
        int result = ObjectUtils.combineBooleanHash(ObjectUtils.combineBooleanHash(this.direction.hashCode() * 31, 31, this.webtoonDetect), 31, this.landscapeAutoDual);
        result = FloatHelper.combineFloatHash(ObjectUtils.combineStringHash(ObjectUtils.combineBooleanHash(ObjectUtils.combineBooleanHash((this.zoomMode.hashCode() + result) * 31, 31, this.keepScreenOn), 31, this.gifPlayback), 31, this.background), 31, this.webtoonZoom);
        // The enum hashes for zoomMode, focusMode, screenOrientation and pageTurnMode are added to
        // the running result and multiplied by 31 inline rather than through a helper.
        result = (this.focusMode.hashCode() + result) * 31;
        result = ObjectUtils.combineBooleanHash(result, 31, this.autoCrop);
        result = ObjectUtils.combineBooleanHash(result, 31, this.splitSpreads);
        result = ObjectUtils.combineBooleanHash(result, 31, this.doublePage);
        result = ObjectUtils.combineBooleanHash(result, 31, this.dualSeamCrop);
        result = ObjectUtils.combineBooleanHash(result, 31, this.dualSeamDecor);
        result = ObjectUtils.combineBooleanHash(result, 31, this.independentCover);
        // dualPairStart enters through MiscUtils.hashCombine. That helper takes the value first
        // and the running result second, unlike the combine helpers around it.
        result = ObjectUtils.combineStringHash(ObjectUtils.combineBooleanHash(FloatHelper.combineFloatHash(MiscUtils.hashCombine(this.dualPairStart, result, 31), 31, this.webtoonSidePadding), 31, this.webtoonMinFitWidth), 31, this.webtoonSmoothTurn);
        result = FloatHelper.combineFloatHash(ObjectUtils.combineBooleanHash((this.screenOrientation.hashCode() + result) * 31, 31, this.customBrightness), 31, this.brightnessValue);
        result = ObjectUtils.combineStringHash((this.pageTurnMode.hashCode() + result) * 31, 31, this.tapZoneMode);
        result = FloatHelper.combineFloatHash(result, 31, this.tapZoneLrStart);
        result = FloatHelper.combineFloatHash(result, 31, this.tapZoneLrEnd);
        result = FloatHelper.combineFloatHash(result, 31, this.tapZoneTbStart);
        result = FloatHelper.combineFloatHash(result, 31, this.tapZoneTbEnd);
        result = ObjectUtils.combineStringHash(result, 31, this.flipEngine);
        result = ObjectUtils.combineStringHash(result, 31, this.pageTurnSounds);
        result = ObjectUtils.combineStringHash(result, 31, this.weather);
        result = ObjectUtils.combineStringHash(result, 31, this.weatherScale);
        result = ObjectUtils.combineStringHash(result, 31, this.projection);
        result = ObjectUtils.combineStringHash(result, 31, this.birdCount);
        result = ObjectUtils.combineStringHash(result, 31, this.ambient);
        result = ObjectUtils.combineStringHash(result, 31, this.downscaleFilter);
        result = ObjectUtils.combineStringHash(result, 31, this.paper);
        result = FloatHelper.combineFloatHash(result, 31, this.paperStrength);
        result = ObjectUtils.combineStringHash(result, 31, this.yellowedMode);
        result = ObjectUtils.combineBooleanHash(result, 31, this.superResolution);
        result = ObjectUtils.combineBooleanHash(result, 31, this.aiColorizePost);
        result = FloatHelper.combineFloatHash(result, 31, this.aiColorizeSat);
        result = ObjectUtils.combineStringHash(result, 31, this.aiColorizeStyle);
        result = ObjectUtils.combineStringHash(result, 31, this.colorizePrecision);
        result = ObjectUtils.combineStringHash(result, 31, this.srModel);
        result = ObjectUtils.combineStringHash(result, 31, this.srPrecision);
        result = ObjectUtils.combineStringHash(result, 31, this.srPacking);
        result = ObjectUtils.combineStringHash(result, 31, this.srFp16Packed);
        result = ObjectUtils.combineStringHash(result, 31, this.srInt8Storage);
        result = MiscUtils.hashCombine(this.srTile, result, 31);
        result = MiscUtils.hashCombine(this.srSkipLongEdge, result, 31);
        result = ObjectUtils.combineStringHash(result, 31, this.srThrottle);
        result = ObjectUtils.combineBooleanHash(result, 31, this.perfOverlay);
        result = ObjectUtils.combineBooleanHash(result, 31, this.alwaysShowPageNumber);
        result = ObjectUtils.combineStringHash(result, 31, this.landscapePageNumPos);
        result = ObjectUtils.combineBooleanHash(result, 31, this.srStatusShow);
        result = ObjectUtils.combineBooleanHash(result, 31, this.srPrefetch);
        result = ObjectUtils.combineBooleanHash(result, 31, this.srPreferOffline);
        result = ObjectUtils.combineBooleanHash(result, 31, this.scrubPreview);
        result = ObjectUtils.combineBooleanHash(result, 31, this.panelRead);
        result = ObjectUtils.combineBooleanHash(result, 31, this.bubbleRead);
        result = ObjectUtils.combineStringHash(result, 31, this.comicMode);
        result = ObjectUtils.combineStringHash(result, 31, this.panelMode);
        result = ObjectUtils.combineStringHash(result, 31, this.panelCine);
        result = ObjectUtils.combineStringHash(result, 31, this.panelSpeed);
        result = ObjectUtils.combineBooleanHash(result, 31, this.holdZoomEnabled);
        result = FloatHelper.combineFloatHash(result, 31, this.holdZoomFactor);
        result = ObjectUtils.combineBooleanHash(result, 31, this.doubleTapZoom);
        result = ObjectUtils.combineBooleanHash(result, 31, this.fullScreenPage);
        result = FloatHelper.combineFloatHash(result, 31, this.autoPlayIntervalSec);
        result = FloatHelper.combineFloatHash(result, 31, this.autoPlayPanelIntervalSec);
        result = ObjectUtils.combineStringHash(result, 31, this.autoPlayAnim);
        result = ObjectUtils.combineStringHash(result, 31, this.autoPlayCustomMode);
        result = ObjectUtils.combineStringHash(result, 31, this.autoPlayWebtoonMode);
        // The last field is added with no further multiply. Float.hashCode works on the float's
        // bit pattern, which agrees with the Float.compare equality in equals. All NaNs therefore
        // share one hash, while 0.0f and -0.0f hash apart, just as they compare.
        return Float.hashCode(this.autoPlayScrollSecPerScreen) + result;
    }

    /**
     * Produces text of the form ReaderPrefs(direction=..., webtoonDetect=..., ...) listing every
     * field in declaration order. Each paired append helper is passed a value, the next field's
     * label, a second value, and the label after that. So each call ends by writing the prefix for
     * the next line's value; moving a line without its labels would attach values to the wrong
     * names.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReaderPrefs(direction=");
        sb.append(this.direction);
        sb.append(", webtoonDetect=");
        sb.append(this.webtoonDetect);
        sb.append(", landscapeAutoDual=");
        sb.append(this.landscapeAutoDual);
        sb.append(", zoomMode=");
        sb.append(this.zoomMode);
        sb.append(", keepScreenOn=");
        // Writes keepScreenOn under the label appended just above, then gifPlayback, and ends with
        // the background label for the next append.
        FloatHelper.appendBooleanPair(sb, this.keepScreenOn, ", gifPlayback=", this.gifPlayback, ", background=");
        sb.append(this.background);
        sb.append(", webtoonZoom=");
        sb.append(this.webtoonZoom);
        sb.append(", focusMode=");
        sb.append(this.focusMode);
        sb.append(", autoCrop=");
        sb.append(this.autoCrop);
        sb.append(", splitSpreads=");
        FloatHelper.appendBooleanPair(sb, this.splitSpreads, ", doublePage=", this.doublePage, ", dualSeamCrop=");
        FloatHelper.appendBooleanPair(sb, this.dualSeamCrop, ", dualSeamDecor=", this.dualSeamDecor, ", independentCover=");
        sb.append(this.independentCover);
        sb.append(", dualPairStart=");
        sb.append(this.dualPairStart);
        sb.append(", webtoonSidePadding=");
        sb.append(this.webtoonSidePadding);
        sb.append(", webtoonMinFitWidth=");
        sb.append(this.webtoonMinFitWidth);
        sb.append(", webtoonSmoothTurn=");
        sb.append(this.webtoonSmoothTurn);
        sb.append(", screenOrientation=");
        sb.append(this.screenOrientation);
        sb.append(", customBrightness=");
        sb.append(this.customBrightness);
        sb.append(", brightnessValue=");
        sb.append(this.brightnessValue);
        sb.append(", pageTurnMode=");
        sb.append(this.pageTurnMode);
        sb.append(", tapZoneMode=");
        sb.append(this.tapZoneMode);
        sb.append(", tapZoneLrStart=");
        // The two float-pair calls write all four tap-zone bounds. The second ends with the
        // flipEngine label, which the following string-pair call fills.
        Lerp.appendFloatPair(sb, this.tapZoneLrStart, ", tapZoneLrEnd=", this.tapZoneLrEnd, ", tapZoneTbStart=");
        Lerp.appendFloatPair(sb, this.tapZoneTbStart, ", tapZoneTbEnd=", this.tapZoneTbEnd, ", flipEngine=");
        ObjectUtils.appendStringPair(sb, this.flipEngine, ", pageTurnSounds=", this.pageTurnSounds, ", weather=");
        ObjectUtils.appendStringPair(sb, this.weather, ", weatherScale=", this.weatherScale, ", projection=");
        ObjectUtils.appendStringPair(sb, this.projection, ", birdCount=", this.birdCount, ", ambient=");
        ObjectUtils.appendStringPair(sb, this.ambient, ", downscaleFilter=", this.downscaleFilter, ", paper=");
        sb.append(this.paper);
        sb.append(", paperStrength=");
        sb.append(this.paperStrength);
        sb.append(", yellowedMode=");
        sb.append(this.yellowedMode);
        sb.append(", superResolution=");
        sb.append(this.superResolution);
        sb.append(", aiColorizePost=");
        sb.append(this.aiColorizePost);
        sb.append(", aiColorizeSat=");
        sb.append(this.aiColorizeSat);
        sb.append(", aiColorizeStyle=");
        // The aiColorizeStyle label is written just above, so this call supplies its value first.
        // It then writes colorizePrecision and ends with the srModel label.
        ObjectUtils.appendStringPair(sb, this.aiColorizeStyle, ", colorizePrecision=", this.colorizePrecision, ", srModel=");
        ObjectUtils.appendStringPair(sb, this.srModel, ", srPrecision=", this.srPrecision, ", srPacking=");
        ObjectUtils.appendStringPair(sb, this.srPacking, ", srFp16Packed=", this.srFp16Packed, ", srInt8Storage=");
        // Mixes a string and an int: writes srInt8Storage, then srTile, and leaves the
        // srSkipLongEdge label for the next append.
        CommonHelpers.appendStringAndInt(sb, this.srInt8Storage, ", srTile=", this.srTile, ", srSkipLongEdge=");
        sb.append(this.srSkipLongEdge);
        sb.append(", srThrottle=");
        sb.append(this.srThrottle);
        sb.append(", perfOverlay=");
        FloatHelper.appendBooleanPair(sb, this.perfOverlay, ", alwaysShowPageNumber=", this.alwaysShowPageNumber, ", landscapePageNumPos=");
        sb.append(this.landscapePageNumPos);
        sb.append(", srStatusShow=");
        sb.append(this.srStatusShow);
        sb.append(", srPrefetch=");
        FloatHelper.appendBooleanPair(sb, this.srPrefetch, ", srPreferOffline=", this.srPreferOffline, ", scrubPreview=");
        FloatHelper.appendBooleanPair(sb, this.scrubPreview, ", panelRead=", this.panelRead, ", bubbleRead=");
        sb.append(this.bubbleRead);
        sb.append(", comicMode=");
        sb.append(this.comicMode);
        sb.append(", panelMode=");
        ObjectUtils.appendStringPair(sb, this.panelMode, ", panelCine=", this.panelCine, ", panelSpeed=");
        sb.append(this.panelSpeed);
        sb.append(", holdZoomEnabled=");
        sb.append(this.holdZoomEnabled);
        sb.append(", holdZoomFactor=");
        sb.append(this.holdZoomFactor);
        sb.append(", doubleTapZoom=");
        sb.append(this.doubleTapZoom);
        sb.append(", fullScreenPage=");
        sb.append(this.fullScreenPage);
        sb.append(", autoPlayIntervalSec=");
        sb.append(this.autoPlayIntervalSec);
        sb.append(", autoPlayPanelIntervalSec=");
        sb.append(this.autoPlayPanelIntervalSec);
        sb.append(", autoPlayAnim=");
        sb.append(this.autoPlayAnim);
        sb.append(", autoPlayCustomMode=");
        ObjectUtils.appendStringPair(sb, this.autoPlayCustomMode, ", autoPlayWebtoonMode=", this.autoPlayWebtoonMode, ", autoPlayScrollSecPerScreen=");
        // Appends the last float and the closing parenthesis. The string this helper returns is
        // what toString returns, so no separate sb.toString() call follows.
        return Lerp.appendFloatAndClose(sb, this.autoPlayScrollSecPerScreen, ")");
    }

    static {
        // Index 1 maps to plain "blinds"; every other index gets a numbered label.
        ArrayList<String> labels = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(blindsIndices, 10));
        // Walks blindsIndices in list order, so labels are produced for 1, 3, 4, 6 and 7 in that
        // sequence.
        Iterator<Integer> iterator = blindsIndices.iterator();
        while (iterator.hasNext()) {
            // Unboxes through Number, so a null element in the list would throw
            // NullPointerException here. The list is built from five non-null Integer literals.
            int index = ((Number) iterator.next()).intValue();
            String label = "blinds";
            if (index != 1) {
                // The index goes in first and the base word second; only index 1 skips this call.
                label = ObjectUtils.concatIntString(index, "blinds");
            }
            labels.add(label);
        }
        // The ArrayList stays local to this block, so blindsLabels holds the only lasting form of
        // the labels. The raw Set cast drops the element type, and readers see it through the
        // field's declared Set<String>.
        blindsLabels = (Set) ListUtils.toSet(labels);
    }
}
