/*
 * Immutable value holding 24 reader presentation settings. Instances come from three places: the
 * full constructor, which stores every argument as given; the bitmask constructor, which swaps
 * chosen arguments for fixed defaults; and copy, which keeps chosen fields of an existing config.
 * equals, hashCode and toString all cover the same 24 fields in declaration order, so two configs
 * with equal settings are interchangeable as map keys or state.
 */
package unnamed;

import android.graphics.Color;

/**
 * 阅读器呈现层配置。
 */
public final class ReaderUiConfig {
    public final boolean rtl;
    public final boolean vertical;
    public final ZoomMode zoomMode;
    public final FocusMode focusMode;
    /**
     * Colour int. The bitmask constructor falls back to Color.BLACK, while copy uses -1 when bit
     * 0x10 is clear.
     */
    public final int background;
    public final float webtoonScale;
    public final float webtoonSidePadding;
    public final boolean webtoonMinFitWidth;
    public final WebtoonTurnAnim webtoonTurnAnim;
    public final PageTurnMode pageTurnMode;
    public final TapZones tapZones;
    public final FlipEngine flipEngine;
    /**
     * String setting compared with Equality.areEqual. The bitmask constructor falls back to the
     * empty string.
     */
    public final String pageTurnSounds;
    public final boolean dualPage;
    public final boolean eink;
    public final boolean volumeKeyTurn;
    public final boolean gifPlayback;
    /**
     * Both the bitmask constructor and copy fall back to "none" for this string.
     */
    public final String paperTexture;
    public final float paperStrength;
    /**
     * Both the bitmask constructor and copy fall back to "off".
     */
    public final String yellowedMode;
    public final boolean holdZoomEnabled;
    public final float holdZoomFactor;
    public final boolean doubleTapZoom;
    public final boolean fullScreenPage;

    // defaults 中置位的字段取默认值；eink 在此构造器中始终为 false
    public ReaderUiConfig(boolean rtl, boolean vertical, ZoomMode zoomMode, FocusMode focusMode, int background,
            float webtoonScale, float webtoonSidePadding, boolean webtoonMinFitWidth,
            WebtoonTurnAnim webtoonTurnAnim, PageTurnMode pageTurnMode, TapZones tapZones, FlipEngine flipEngine,
            String pageTurnSounds, boolean dualPage, boolean volumeKeyTurn, boolean gifPlayback,
            String paperTexture, float paperStrength, String yellowedMode, boolean holdZoomEnabled,
            float holdZoomFactor, boolean doubleTapZoom, boolean fullScreenPage, int defaults) {
        // Bit n of defaults stands for the n-th field in declaration order, from 0x1 for rtl to
        // 0x800000 for fullScreenPage. Bit 0x4000, the eink slot, is not read. Example: defaults =
        // 0x30 replaces background with Color.BLACK and webtoonScale with 1.0F and keeps every
        // other argument. Some defaults are true or non-zero: gifPlayback, holdZoomEnabled and
        // doubleTapZoom become true, paperStrength 0.5F and holdZoomFactor 2.0F. Bit 0x400 builds
        // a new TapZones on each call.
        this((defaults & 1) != 0 ? false : rtl, (defaults & 2) != 0 ? false : vertical,
                (defaults & 4) != 0 ? ZoomMode.FIT_SCREEN : zoomMode,
                (defaults & 8) != 0 ? FocusMode.AUTOMATIC : focusMode,
                (defaults & 0x10) != 0 ? Color.BLACK : background, (defaults & 0x20) != 0 ? 1.0F : webtoonScale,
                (defaults & 0x40) != 0 ? 0.0F : webtoonSidePadding,
                (defaults & 0x80) != 0 ? false : webtoonMinFitWidth,
                (defaults & 0x100) != 0 ? WebtoonTurnAnim.NONE : webtoonTurnAnim,
                (defaults & 0x200) != 0 ? PageTurnMode.SLIDE : pageTurnMode,
                (defaults & 0x400) != 0 ? new TapZones() : tapZones,
                (defaults & 0x800) != 0 ? FlipEngine.Slide : flipEngine,
                (defaults & 0x1000) != 0 ? "" : pageTurnSounds, (defaults & 0x2000) != 0 ? false : dualPage, false,
                (0x8000 & defaults) != 0 ? false : volumeKeyTurn, (0x10000 & defaults) != 0 ? true : gifPlayback,
                (0x20000 & defaults) != 0 ? "none" : paperTexture,
                (0x40000 & defaults) != 0 ? 0.5F : paperStrength,
                (0x80000 & defaults) != 0 ? "off" : yellowedMode,
                (0x100000 & defaults) != 0 ? true : holdZoomEnabled,
                (0x200000 & defaults) != 0 ? 2.0F : holdZoomFactor,
                (0x400000 & defaults) != 0 ? true : doubleTapZoom,
                (defaults & 0x800000) != 0 ? false : fullScreenPage);
    }

    // mask 中置位的字段沿用原配置；未置位时取给定值或固定值
    public static ReaderUiConfig copy(ReaderUiConfig config, boolean vertical, float webtoonScale,
            PageTurnMode pageTurnMode, boolean dualPage, int mask) {
        // copy reads ten bits, at the same positions the bitmask constructor uses: 0x2, 0x4, 0x10,
        // 0x20, 0x40, 0x200, 0x2000, 0x4000, 0x20000 and 0x80000. Every other field, rtl and
        // focusMode among them, is taken from config whatever the mask holds.
        boolean rtl = config.rtl;
        boolean newVertical = (mask & 2) != 0 ? config.vertical : vertical;
        // With bit 0x4 clear the zoom mode becomes FIT_WIDTH, not the FIT_SCREEN fallback of the
        // bitmask constructor.
        ZoomMode zoomMode = (mask & 4) != 0 ? config.zoomMode : ZoomMode.FIT_WIDTH;
        FocusMode focusMode = config.focusMode;
        int background = (mask & 0x10) != 0 ? config.background : -1;
        float newWebtoonScale = (mask & 0x20) != 0 ? config.webtoonScale : webtoonScale;
        // With bit 0x40 clear the padding resets to 0.0F and the given webtoonScale is used only
        // when bit 0x20 is clear.
        float webtoonSidePadding = (mask & 0x40) != 0 ? config.webtoonSidePadding : 0.0F;
        boolean webtoonMinFitWidth = config.webtoonMinFitWidth;
        WebtoonTurnAnim webtoonTurnAnim = config.webtoonTurnAnim;
        PageTurnMode newPageTurnMode = (mask & 0x200) != 0 ? config.pageTurnMode : pageTurnMode;
        TapZones tapZones = config.tapZones;
        FlipEngine flipEngine = config.flipEngine;
        String pageTurnSounds = config.pageTurnSounds;
        boolean newDualPage = (mask & 0x2000) != 0 ? config.dualPage : dualPage;
        // copy is the only path shown that can make eink true: it becomes true when bit 0x4000 is
        // clear, whereas the bitmask constructor always passes false.
        boolean eink = (mask & 0x4000) != 0 ? config.eink : true;
        boolean volumeKeyTurn = config.volumeKeyTurn;
        boolean gifPlayback = config.gifPlayback;
        String paperTexture;
        if ((mask & 0x20000) != 0) {
            paperTexture = config.paperTexture;
        } else {
            paperTexture = "none";
        }
        float paperStrength = config.paperStrength;
        String yellowedMode;
        if ((mask & 0x80000) != 0) {
            yellowedMode = config.yellowedMode;
        } else {
            yellowedMode = "off";
        }
        boolean holdZoomEnabled = config.holdZoomEnabled;
        float holdZoomFactor = config.holdZoomFactor;
        boolean doubleTapZoom = config.doubleTapZoom;
        boolean fullScreenPage = config.fullScreenPage;
        // Example: mask = 0 gives the passed vertical, webtoonScale, pageTurnMode and dualPage,
        // plus FIT_WIDTH, background -1, padding 0.0F, eink true, paperTexture "none" and
        // yellowedMode "off". mask = 0x4000 differs only by keeping config's eink. The full
        // constructor is called directly, so no defaults bitmask applies.
        return new ReaderUiConfig(rtl, newVertical, zoomMode, focusMode, background, newWebtoonScale,
                webtoonSidePadding, webtoonMinFitWidth, webtoonTurnAnim, newPageTurnMode, tapZones, flipEngine,
                pageTurnSounds, newDualPage, eink, volumeKeyTurn, gifPlayback, paperTexture, paperStrength,
                yellowedMode, holdZoomEnabled, holdZoomFactor, doubleTapZoom, fullScreenPage);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReaderUiConfig)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false. Object
        // fields are compared by reference, except tapZones and the three strings, which go
        // through Equality.areEqual. Floats use Float.compare, so NaN matches NaN while 0.0F and
        // -0.0F differ.
        ReaderUiConfig other = (ReaderUiConfig) o;
        if (rtl != other.rtl) {
            return false;
        }
        if (vertical != other.vertical) {
            return false;
        }
        if (zoomMode != other.zoomMode) {
            return false;
        }
        if (focusMode != other.focusMode) {
            return false;
        }
        if (background != other.background) {
            return false;
        }
        if (Float.compare(webtoonScale, other.webtoonScale) != 0) {
            return false;
        }
        if (Float.compare(webtoonSidePadding, other.webtoonSidePadding) != 0) {
            return false;
        }
        if (webtoonMinFitWidth != other.webtoonMinFitWidth) {
            return false;
        }
        if (webtoonTurnAnim != other.webtoonTurnAnim) {
            return false;
        }
        if (pageTurnMode != other.pageTurnMode) {
            return false;
        }
        if (!Equality.areEqual(tapZones, other.tapZones)) {
            return false;
        }
        if (flipEngine != other.flipEngine) {
            return false;
        }
        if (!Equality.areEqual(pageTurnSounds, other.pageTurnSounds)) {
            return false;
        }
        if (dualPage != other.dualPage) {
            return false;
        }
        if (eink != other.eink) {
            return false;
        }
        if (volumeKeyTurn != other.volumeKeyTurn) {
            return false;
        }
        if (gifPlayback != other.gifPlayback) {
            return false;
        }
        if (!Equality.areEqual(paperTexture, other.paperTexture)) {
            return false;
        }
        if (Float.compare(paperStrength, other.paperStrength) != 0) {
            return false;
        }
        if (!Equality.areEqual(yellowedMode, other.yellowedMode)) {
            return false;
        }
        if (holdZoomEnabled != other.holdZoomEnabled) {
            return false;
        }
        if (Float.compare(holdZoomFactor, other.holdZoomFactor) != 0) {
            return false;
        }
        if (doubleTapZoom != other.doubleTapZoom) {
            return false;
        }
        return fullScreenPage == other.fullScreenPage;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order into a 31-multiplier chain, so it uses the same
        // fields that equals compares.
        int withVertical = HashCodes.addBoolean(Boolean.hashCode(rtl) * 31, 31, vertical);
        int withZoom = (zoomMode.hashCode() + withVertical) * 31;
        int withFocus = (focusMode.hashCode() + withZoom) * 31;
        int withWebtoon = HashCodes.addBoolean(DataClassSupport.addFloat(DataClassSupport.addFloat(
                IntHashSupport.hashInt(background, withFocus, 31), 31, webtoonScale), 31, webtoonSidePadding), 31,
                webtoonMinFitWidth);
        int withTurnAnim = (webtoonTurnAnim.hashCode() + withWebtoon) * 31;
        int withTurnMode = (pageTurnMode.hashCode() + withTurnAnim) * 31;
        // zoomMode, focusMode, webtoonTurnAnim, pageTurnMode, tapZones and flipEngine have
        // hashCode called on them directly, so a null in any of them throws NullPointerException
        // here.
        int withTapZones = (tapZones.hashCode() + withTurnMode) * 31;
        int withRest = HashCodes.addBoolean(DataClassSupport.addFloat(HashCodes.addBoolean(HashCodes.addString(
                DataClassSupport.addFloat(HashCodes.addString(HashCodes.addBoolean(HashCodes.addBoolean(
                        HashCodes.addBoolean(HashCodes.addBoolean(HashCodes.addString(
                                (flipEngine.hashCode() + withTapZones) * 31, 31, pageTurnSounds), 31, dualPage), 31,
                                eink), 31, volumeKeyTurn), 31, gifPlayback), 31, paperTexture), 31, paperStrength),
                31, yellowedMode), 31, holdZoomEnabled), 31, holdZoomFactor), 31, doubleTapZoom);
        // fullScreenPage is added last without a further multiply by 31.
        return Boolean.hashCode(fullScreenPage) + withRest;
    }

    @Override
    public final String toString() {
        // Writes every field as name=value in declaration order inside "ReaderUiConfig(...)".
        StringBuilder builder = new StringBuilder("ReaderUiConfig(rtl=");
        builder.append(rtl);
        builder.append(", vertical=");
        builder.append(vertical);
        builder.append(", zoomMode=");
        builder.append(zoomMode);
        builder.append(", focusMode=");
        builder.append(focusMode);
        builder.append(", background=");
        builder.append(background);
        builder.append(", webtoonScale=");
        builder.append(webtoonScale);
        builder.append(", webtoonSidePadding=");
        builder.append(webtoonSidePadding);
        builder.append(", webtoonMinFitWidth=");
        builder.append(webtoonMinFitWidth);
        builder.append(", webtoonTurnAnim=");
        builder.append(webtoonTurnAnim);
        builder.append(", pageTurnMode=");
        builder.append(pageTurnMode);
        builder.append(", tapZones=");
        builder.append(tapZones);
        builder.append(", flipEngine=");
        builder.append(flipEngine);
        builder.append(", pageTurnSounds=");
        builder.append(pageTurnSounds);
        builder.append(", dualPage=");
        builder.append(dualPage);
        builder.append(", eink=");
        // The helper gets eink, then the volumeKeyTurn label and value, then the gifPlayback
        // label, so the chain below starts with gifPlayback's value.
        DataClassSupport.appendBooleans(builder, eink, ", volumeKeyTurn=", volumeKeyTurn, ", gifPlayback=");
        return builder.append(gifPlayback).append(", paperTexture=").append(paperTexture)
                .append(", paperStrength=").append(paperStrength).append(", yellowedMode=").append(yellowedMode)
                .append(", holdZoomEnabled=").append(holdZoomEnabled).append(", holdZoomFactor=")
                .append(holdZoomFactor).append(", doubleTapZoom=").append(doubleTapZoom)
                .append(", fullScreenPage=").append(fullScreenPage).append(")").toString();
    }

    /**
     * Stores each argument unchanged with no checks, so nulls and any float values pass straight
     * into the fields. Unlike the bitmask constructor, it takes eink as an argument.
     */
    public ReaderUiConfig(boolean rtl, boolean vertical, ZoomMode zoomMode, FocusMode focusMode, int background,
            float webtoonScale, float webtoonSidePadding, boolean webtoonMinFitWidth,
            WebtoonTurnAnim webtoonTurnAnim, PageTurnMode pageTurnMode, TapZones tapZones, FlipEngine flipEngine,
            String pageTurnSounds, boolean dualPage, boolean eink, boolean volumeKeyTurn, boolean gifPlayback,
            String paperTexture, float paperStrength, String yellowedMode, boolean holdZoomEnabled,
            float holdZoomFactor, boolean doubleTapZoom, boolean fullScreenPage) {
        this.rtl = rtl;
        this.vertical = vertical;
        this.zoomMode = zoomMode;
        this.focusMode = focusMode;
        this.background = background;
        this.webtoonScale = webtoonScale;
        this.webtoonSidePadding = webtoonSidePadding;
        this.webtoonMinFitWidth = webtoonMinFitWidth;
        this.webtoonTurnAnim = webtoonTurnAnim;
        this.pageTurnMode = pageTurnMode;
        this.tapZones = tapZones;
        this.flipEngine = flipEngine;
        this.pageTurnSounds = pageTurnSounds;
        this.dualPage = dualPage;
        this.eink = eink;
        this.volumeKeyTurn = volumeKeyTurn;
        this.gifPlayback = gifPlayback;
        this.paperTexture = paperTexture;
        this.paperStrength = paperStrength;
        this.yellowedMode = yellowedMode;
        this.holdZoomEnabled = holdZoomEnabled;
        this.holdZoomFactor = holdZoomFactor;
        this.doubleTapZoom = doubleTapZoom;
        this.fullScreenPage = fullScreenPage;
    }
}
