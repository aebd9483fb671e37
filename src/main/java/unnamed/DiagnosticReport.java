/*
 * Builds a plain-text super-resolution diagnostic report inside a Kotlin suspend lambda. The
 * constructor captures the effective, global and per-book settings, compatibility tuning, the
 * current page position, cache and manifest info and a Context. invokeSuspend turns them into text
 * in one pass. Sections follow in order: effective configuration with book overrides, global
 * defaults and tuning; the current page with its tile skip check, memory-cache hit and
 * offline-page lookup; the live engine session; the QNN/NPU diagnosis; and device details. The
 * finished String is the coroutine's result.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * 自检输出：生效配置（含按书覆盖）/当前页SR状态/引擎会话/QNN/设备诊断。
 */
public final class DiagnosticReport extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Needed for the offline page lookup, the HtpAccelerator diagnosis and the screen size.
     */
    public final Context context;

    public final EffectiveReaderSettings renderSettings;
    public final ReaderPrefs globalSettings;
    public final BookReaderSettings bookOverrides;
    public final SrTuning compatParams;
    public final int pageIndex;
    /**
     * sectionIndex, not chapterIndex, is what the offline lookup matches to Chapter.index and
     * passes to hasPage.
     */
    public final int chapterIndex, sectionIndex;
    public final String noteState;
    public final String timingNote;
    public final String pendingTiles;
    /**
     * Page indices held in the in-memory SR cache; the report checks it for pageIndex and prints
     * it sorted.
     */
    public final List<Integer> cachedPages;
    /**
     * The offline-manifest part of the report appears only when both manifestKey and
     * manifestDigest are non-null.
     */
    public final String manifestKey;
    public final String manifestDigest;
    public final SrManifest offlineManifest;

    public DiagnosticReport(EffectiveReaderSettings settings, BookReaderSettings bookReaderSettings,
                     ReaderPrefs prefs, SrTuning tuning, int i, int i2, int i3, String str,
                     String str2, String str3, List<Integer> list, String str4, String str5,
                     SrManifest srManifest, Context context, Continuation continuation) {
        // Arity 2 matches the Function2 shape (scope, continuation) used by invoke.
        super(2, continuation);
        renderSettings = settings;
        bookOverrides = bookReaderSettings;
        globalSettings = prefs;
        compatParams = tuning;
        pageIndex = i;
        chapterIndex = i2;
        sectionIndex = i3;
        noteState = str;
        timingNote = str2;
        pendingTiles = str3;
        cachedPages = list;
        manifestKey = str4;
        manifestDigest = str5;
        offlineManifest = srManifest;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Makes a fresh copy with the same captured values bound to the new continuation; the
        // scope argument is not kept.
        return new DiagnosticReport(renderSettings, bookOverrides, globalSettings, compatParams, pageIndex, chapterIndex, sectionIndex, noteState, timingNote, pendingTiles, cachedPages, manifestKey, manifestDigest, offlineManifest, context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a new instance and runs it at once with Unit as the resume value.
        return ((DiagnosticReport) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; after that the body runs to the end without
        // suspending and returns the finished text.
        ResultKt.throwOnFailure(obj);
        // Month-day time in the default locale, used only in the title line.
        DateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        EffectiveReaderSettings renderSettings = this.renderSettings;
        BookReaderSettings bookOverrides = this.bookOverrides;
        ReaderPrefs globalSettings = this.globalSettings;
        SrTuning compatParams = this.compatParams;
        int pageIndex = this.pageIndex;
        int chapterIndex = this.chapterIndex;
        int sectionIndex = this.sectionIndex;
        String noteState = this.noteState;
        String timingNote = this.timingNote;
        String pendingTiles = this.pendingTiles;
        List<Integer> cachedPages = this.cachedPages;
        String manifestKey = this.manifestKey;
        String manifestDigest = this.manifestDigest;
        SrManifest offlineManifest = this.offlineManifest;
        Context context = this.context;
        StringBuilder sb = new StringBuilder(FloatHelper.concat("=== 超分诊断 ", dateFormat.format(new Date()), " ==="));
        sb.append("\n\n[生效配置（按书覆盖 > 全局默认）]\n");
        String superResolution = renderSettings.superResolution ? "开" : "关";
        String srModel = renderSettings.srModel;
        String modelLabel = ConfigUtils.findModelInfo(srModel).label;
        String prefetch = renderSettings.srPrefetch ? "开" : "关";
        String preferOffline = renderSettings.srPreferOffline ? "开" : "关";
        String statusShow = renderSettings.srStatusShow ? "开" : "关";
        // modelLabel comes from ConfigUtils.findModelInfo for the effective srModel, so it shows
        // the label of the tier actually in use.
        StringBuilder r = Strings.builderOf("超分=", superResolution, " 档位=", srModel, "(");
        ObjectUtils.appendAll(r, modelLabel, ") 预计算=", prefetch, " 优先离线=");
        sb.append(r.append(preferOffline).append(" 状态显示=").append(statusShow).toString());
        sb.append('\n');
        List<String> list;
        // A non-null field on bookOverrides means the book sets that value itself; null labels are
        // filtered out, so the list names only the overridden settings, and with no book settings
        // it is empty and prints as following global.
        if (bookOverrides != null) {
            String[] strArr = new String[5];
            strArr[0] = bookOverrides.superResolution != null ? "超分开关" : null;
            strArr[1] = bookOverrides.srModel != null ? "档位" : null;
            strArr[2] = bookOverrides.srPrefetch != null ? "预计算" : null;
            strArr[3] = bookOverrides.srStatusShow != null ? "状态显示" : null;
            strArr[4] = bookOverrides.srPreferOffline != null ? "优先离线" : null;
            list = (List) ArrayOps.filterNotNull(strArr);
        } else {
            list = EmptyList.INSTANCE;
        }
        sb.append("本书覆盖=".concat(list.isEmpty() ? "无（全部跟随全局）" : ListUtils.joinToString(list, null, null, null, null, 63)));
        sb.append('\n');
        // The global defaults line prints only superResolution, srModel and srPrefetch.
        String globalSuperResolution = globalSettings.superResolution ? "开" : "关";
        String globalModel = globalSettings.srModel;
        String globalPrefetch = globalSettings.srPrefetch ? "开" : "关";
        sb.append(Strings.builderOf("全局默认：超分=", globalSuperResolution, " 档位=", globalModel, " 预计算=").append(globalPrefetch).toString());
        sb.append('\n');
        String precision = compatParams.precision;
        String packing = compatParams.packing;
        String fp16Packed = compatParams.fp16Packed;
        String int8 = compatParams.int8Storage;
        int tile = compatParams.tile;
        // A tile of zero or less prints as auto.
        Object tileText = tile > 0 ? Integer.valueOf(tile) : "auto";
        StringBuilder r2 = Strings.builderOf("兼容参数：precision=", precision, " packing=", packing, " fp16Packed=");
        ObjectUtils.appendAll(r2, fp16Packed, " int8=", int8, " tile=");
        sb.append(r2.append(tileText).toString());
        sb.append('\n');
        int skipShortEdge = compatParams.skipLongEdge;
        // A threshold of zero or less prints as off.
        String skipText = skipShortEdge <= 0 ? "关" : Strings.wrapInt("短边≥", skipShortEdge, "px");
        String throttle = compatParams.throttle;
        // Maps the throttle name to the per-tile delay shown: high gives 0 ms, battery 15 ms, and
        // anything else, null included, 5 ms.
        int throttleMs = Intrinsics.areEqual(throttle, "high") ? 0 : Intrinsics.areEqual(throttle, "battery") ? 15 : 5;
        sb.append(Strings.builderOf("大图跳过=", skipText, " 节流=", throttle, "(").append(throttleMs).append("ms/tile)").toString());
        sb.append("\n\n");
        sb.append(Strings.builderOfInts("[当前页 ", "/", pageIndex, "（章 ", chapterIndex).append(sectionIndex).append("）]").toString());
        sb.append('\n');
        // A null noteState prints as hidden and a null timingNote as a dash.
        sb.append("胶囊状态=" + (noteState == null ? "隐藏" : noteState) + " 耗时标注=" + (timingNote == null ? "-" : timingNote));
        sb.append('\n');
        // A null pendingTiles prints as not ready and also skips the skip check below.
        sb.append("待处理位图=".concat(pendingTiles == null ? "未就绪" : pendingTiles));
        sb.append('\n');
        // pendingTiles is read as width×height; the skip line is added only when both sides of the
        // × parse as integers after trimming.
        if (pendingTiles != null) {
            Integer width = RegexUtils.toIntOrNull(StringUtils.trim(StringUtils.substringBefore(pendingTiles, "×")).toString());
            Integer height = RegexUtils.toIntOrNull(StringUtils.trim(StringUtils.substringAfter(pendingTiles, "×", pendingTiles)).toString());
            if (width != null && height != null) {
                // Example: 1080×1920 with threshold 1000 gives short edge 1080, which is at least
                // 1000, so skip; a threshold of 0 or less never skips.
                int min = Math.min(width.intValue(), height.intValue());
                int threshold = compatParams.skipLongEdge;
                sb.append(Strings.joinInts("跳过判定：短边 ", " vs 阈值 ", min,
                        threshold > 0 && min >= threshold ? " → 跳过" : " → 不跳过", threshold));
                sb.append('\n');
            }
        }
        // Hit when cachedPages contains the current page index.
        sb.append("SR 内存缓存=" + (cachedPages.contains(Integer.valueOf(pageIndex)) ? Strings.wrapInt("命中(页 ", pageIndex, ")") : "未命中") + " 缓存页=" + ListUtils.sorted(cachedPages));
        sb.append('\n');
        if (manifestKey != null && manifestDigest != null) {
            if (offlineManifest != null) {
                // The digest match compares the manifest's own digest with the captured
                // manifestDigest.
                sb.append("离线 manifest：paramKey=" + offlineManifest.paramKey + " digest匹配=" + Intrinsics.areEqual(offlineManifest.digest, manifestDigest));
                sb.append('\n');
                CoroutineScope ioScope = CacheStore.INSTANCE.getIoScope();
                String paramKey = offlineManifest.paramKey;
                Iterator it = offlineManifest.chapters.iterator();
                Object found;
                // Linear search for the manifest chapter whose index equals sectionIndex; found
                // stays null when none matches.
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    Object next = it.next();
                    if (((Chapter) next).index == sectionIndex) {
                        found = next;
                        break;
                    }
                }
                Chapter chapter = (Chapter) found;
                String digest;
                // Uses that chapter's digest, falling back to the manifest-wide digest when no
                // chapter matched or its digest is null.
                if (chapter == null || (digest = chapter.digest) == null) {
                    digest = offlineManifest.digest;
                }
                sb.append("当前页离线页=".concat(CacheStore.INSTANCE.hasPage(context, manifestKey, digest, paramKey, sectionIndex, pageIndex) ? "有" : "无"));
                sb.append('\n');
            } else {
                // Keys present but no manifest loaded prints a none line instead of the page
                // lookup.
                sb.append("离线 manifest=无\n");
            }
        }
        // From here the report reads SuperResolutionManager's static fields at call time, so it
        // shows the engine's last state rather than the captured settings.
        StringBuilder engineSection = sb.append("\n[引擎会话]\n");
        ModelInfo model = SuperResolutionManager.model;
        StringBuilder session = new StringBuilder();
        ModelInfo currentModel = SuperResolutionManager.model;
        String modelId;
        // Prints none when there is no model or its id is null; the handle counts as valid when
        // nativeHandle is non-zero.
        if (currentModel == null || (modelId = currentModel.id) == null) {
            modelId = "无";
        }
        StringBuilder modelLine = session.append("model=" + modelId + " handle=" + (SuperResolutionManager.nativeHandle != 0L ? "有效" : "无"))
                .append('\n');
        String gpuName = SuperResolutionManager.gpuName;
        StringBuilder gpuLine = modelLine.append("gpu=" + (gpuName == null ? "-" : gpuName) + " tile="
                + (SuperResolutionManager.tileSize > 0 ? String.valueOf(SuperResolutionManager.tileSize) : "auto")).append('\n');
        String precisionNow = SuperResolutionManager.tuning.precision;
        String packingNow = SuperResolutionManager.tuning.packing;
        String fp16PackedNow = SuperResolutionManager.tuning.fp16Packed;
        String int8Now = SuperResolutionManager.tuning.int8Storage;
        int tileNow = SuperResolutionManager.tuning.tile;
        int skipNow = SuperResolutionManager.tuning.skipLongEdge;
        String throttleNow = SuperResolutionManager.tuning.throttle;
        StringBuilder tuningLine = Strings.builderOf("tuningNow=", precisionNow, "|", packingNow, "|");
        ObjectUtils.appendAll(tuningLine, fp16PackedNow, "|", int8Now, "|tile=");
        BuilderUtils.appendIntPair(tuningLine, tileNow, "|skip=", skipNow, "|throttle=");
        // Read from SuperResolutionManager.tuning, unlike the compatibility line above, which uses
        // compatParams; fields are pipe-separated.
        StringBuilder tuningSection = gpuLine.append(tuningLine.append(throttleNow).toString()).append('\n');
        String lastBackend = SuperResolutionManager.backendName;
        String backendText = lastBackend == null ? "-" : lastBackend;
        String lastDims = SuperResolutionManager.sizeInfo;
        String dimsText = lastDims != null ? lastDims : "-";
        long loadMs = SuperResolutionManager.initMs;
        long computeMs = SuperResolutionManager.processMs;
        // The session block is built in its own builder, trimmed of trailing whitespace, then
        // appended followed by the QNN section header.
        StringBuilder qnnSection = engineSection.append(StringUtils.trimEnd(tuningSection.append(Strings.builderOf("最近推理 backend=",
                backendText, " dims=", dimsText, " 加载=").append(loadMs).append("ms 计算=").append(computeMs).append("ms")
                .toString()).append('\n').toString()).toString()).append("\n\n[QNN/NPU]\n");
        HtpAccelerator qnnManager = HtpAccelerator.INSTANCE;
        // The diagnosis text is likewise trimmed before the device header is appended.
        StringBuilder deviceSection = qnnSection.append(StringUtils.trimEnd(HtpAccelerator.diagnose(context, null)).toString()).append("\n\n[设备]\n");
        String socModel = Build.SOC_MODEL;
        // Falls back to Build.HARDWARE when SOC_MODEL is blank.
        String soc = StringUtils.isBlank(socModel) ? Build.HARDWARE : socModel;
        int sdkInt = Build.VERSION.SDK_INT;
        // Pixel sizes come from the Context's current display metrics.
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        return deviceSection.append("SOC=" + soc + " Android=" + sdkInt + " 屏=" + widthPixels + "×" + heightPixels)
                .append('\n').toString();
    }
}
