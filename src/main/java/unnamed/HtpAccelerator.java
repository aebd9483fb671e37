/*
 * Runs image upscaling on the device NPU through the QNN native bridge, and manages the context
 * files, runtime skel libraries and preferences that this needs. A call to upscale or checkModel
 * first probes the HTP architecture, then resolves a context file for that architecture, then
 * opens or reuses a native session, and finally processes a bitmap into a larger one. Context and
 * skel files come from app assets, from the APK's native library entries, or from an imported zip
 * extension that is staged, test-opened and then copied into private storage. Shared static state
 * holds the single open session handle and a memo of the last validated context, and the "sr_qnn"
 * preferences hold the NPU switch, the detected and overridden architecture, and the import
 * record. The synchronized instance methods serialize on INSTANCE; the static helpers take no
 * lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.brabenia.reader.enhance.realcugan.QnnNative;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import kotlin.collections.builders.MapBuilder;

public final class HtpAccelerator {
    /**
     * Feeds both the context cache key and the qnn_runtime directory name. Changing it invalidates
     * cached contexts and moves where extracted skels are looked up. importExtensionStream writes
     * its runtime path with this value spelled out literally, so the two must change together.
     */
    private static final String QAIRT_VERSION = "2.45.0";

    /**
     * Native session handle shared by upscale and upscaleTest; 0 means no session is open. Both of
     * them call closeSession before storing a new handle, so only one session handle is ever held
     * here.
     */
    public static long sessionHandle;
    /**
     * Absolute path of the context file behind sessionHandle. It is compared with the resolved
     * context path to decide whether the open session can be reused.
     */
    public static String sessionContextPath;
    /**
     * Memo for validateContext, together with loadedContextSize and loadedContextModified. It
     * records the path of the last context that opened successfully, so a repeat check of an
     * unchanged file skips the native open.
     */
    public static String loadedContextPath;
    /**
     * Milliseconds the last session open took in upscale. It is set to 0 when an existing session
     * was reused or the open failed, and diagnose reports it.
     */
    public static long lastLoadMillis;
    public static final HtpAccelerator INSTANCE = new HtpAccelerator();
    /**
     * Keyed by ModelInfo in spec insertion order. That order is the order diagnose lists contexts,
     * the order importExtensionStream searches for an import prefix, and the order setNpuEnabled
     * tries models.
     */
    public static final LinkedHashMap<ModelInfo, QnnModelSpec> MODELS;
    /**
     * Maps a ModelInfo to a copy of its spec. checkModel uses membership to choose between
     * NeedsDownload and NotAvailable, and contextFile needs an entry before it can derive a
     * compiled-context cache path.
     */
    public static final Map dlcByModel;
    /**
     * Together with loadedContextModified, -1 marks that no context has been validated yet, so the
     * first validateContext call always opens the file.
     */
    public static long loadedContextSize;
    public static long loadedContextModified;
    /**
     * Denoise levels that the Pro test entries are generated for; a subset of the five SE levels.
     */
    public static final List<String> PRO_DENOISE_LEVELS;
    /**
     * Test catalogue used by upscaleTest. Each entry id must have a matching asset under
     * qnn-test-contexts, or installTestContext returns null.
     */
    public static final List ALL_TEST_MODELS;

    static {
        // Three specs, one for each ModelInfo the NPU path supports. Each spec's model field
        // becomes the map key, so a duplicate model here would replace the earlier spec.
        List<QnnModelSpec> specs = CollectionUtils.listOfAll(new QnnModelSpec[]{
                new QnnModelSpec(ModelInfo.REALESRGAN, "", "", 16, "realesrgan-animevideov3-x2-tile256-pad16-verified", "realesrgan/animevideov3-x2", "realesrgan-animevideov3-x2"),
                new QnnModelSpec(ModelInfo.REALCUGAN, "", "", 18, "realcugan-se-x2-conservative-tile256-pad18-verified", "realcugan/se-x2-conservative", "realcugan-se-x2-conservative"),
                new QnnModelSpec(ModelInfo.SUDO, "", "", 10, "sudo-ultracompact-x2-tile256-pad10-verified", "sudo/ultracompact-x2", "sudo-ultracompact-x2")});
        // The map capacity is derived from the spec count but is never below 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(specs, 10));
        LinkedHashMap<ModelInfo, QnnModelSpec> models = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (QnnModelSpec spec : specs) {
            models.put(spec.model, spec);
        }
        MODELS = models;

        // DLC specs are only registered when an asset is configured; the asset names are empty here.
        MapBuilder dlcMap = new MapBuilder();
        // Each of the three checks adds a copy of that model's spec only when the tested asset
        // string is non-blank. The same test guards REALCUGAN and SUDO below.
        QnnModelSpec realesrganSpec = MODELS.get(ModelInfo.REALESRGAN);
        if (realesrganSpec != null && !StringUtils.isBlank("")) {
            dlcMap.put(realesrganSpec.model, realesrganSpec.copy());
        }
        QnnModelSpec realcuganSpec = MODELS.get(ModelInfo.REALCUGAN);
        if (realcuganSpec != null && !StringUtils.isBlank("")) {
            dlcMap.put(realcuganSpec.model, realcuganSpec.copy());
        }
        QnnModelSpec sudoSpec = MODELS.get(ModelInfo.SUDO);
        if (sudoSpec != null && !StringUtils.isBlank("")) {
            dlcMap.put(sudoSpec.model, sudoSpec.copy());
        }
        dlcByModel = dlcMap.build();
        loadedContextSize = -1L;
        loadedContextModified = -1L;

        // SE entries cover all five levels, and each level yields a plain and an int8 entry,
        // giving 10 SE entries.
        List<String> levels = CollectionUtils.listOfAll(new String[]{"no-denoise", "denoise1x", "denoise2x", "denoise3x", "conservative"});
        PRO_DENOISE_LEVELS = CollectionUtils.listOfAll(new String[]{"no-denoise", "denoise3x", "conservative"});
        List mutableList = CollectionUtils.newListBuilder();
        for (String str : levels) {
            String str2 = "realcugan-se-x2-" + str;
            // The display name replaces the literal "no-denoise" with a short label; other levels
            // such as denoise1x keep their text, as in "SE 2x denoise1x".
            mutableList.add(new ModelEntry(str2, "SE 2x " + NumberParsing.replace(str, "no-denoise", "无", false), 2, "CUGAN SE", 18));
            String str3 = "realcugan-se-x2-" + str + "-int8";
            mutableList.add(new ModelEntry(str3, "SE 2x " + NumberParsing.replace(str, "no-denoise", "无", false) + " int8", 2, "CUGAN SE", 18));
        }
        // Pro variants are pairs of scale and the last ModelEntry argument: x2 with 18 and x3 with
        // 14. Two pairs times three Pro levels times two precisions gives 12 entries, for example
        // "realcugan-pro-x3-denoise3x-int8" with scale 3.
        List<ValuePair> proVariants = CollectionUtils.listOfAll(new ValuePair[]{new ValuePair(2, 18), new ValuePair(3, 14)});
        for (ValuePair pair : proVariants) {
            int iIntValue = ((Number) pair.first).intValue();
            int iIntValue2 = ((Number) pair.second).intValue();
            for (String str4 : PRO_DENOISE_LEVELS) {
                String str5 = "realcugan-pro-x" + iIntValue + "-" + str4;
                mutableList.add(new ModelEntry(str5, "Pro " + iIntValue + "x " + NumberParsing.replace(str4, "no-denoise", "无", false), iIntValue, "CUGAN Pro", iIntValue2));
                String str6 = "realcugan-pro-x" + iIntValue + "-" + str4 + "-int8";
                mutableList.add(new ModelEntry(str6, "Pro " + iIntValue + "x " + NumberParsing.replace(str4, "no-denoise", "无", false) + " int8", iIntValue, "CUGAN Pro", iIntValue2));
            }
        }
        // Eight fixed entries for other model families, each with an int8 twin. This brings the
        // catalogue to 30 entries: 10 SE, 12 Pro and 8 others.
        mutableList.add(new ModelEntry("realesrgan-animevideov3-x2", "ESRGAN 动漫 2x", 2, "ESRGAN", 16));
        mutableList.add(new ModelEntry("realesrgan-animevideov3-x2-int8", "ESRGAN 动漫 2x int8", 2, "ESRGAN", 16));
        mutableList.add(new ModelEntry("realesrgan-general-x4v3-x2", "ESRGAN 通用 2x", 2, "ESRGAN", 16));
        mutableList.add(new ModelEntry("realesrgan-general-x4v3-x2-int8", "ESRGAN 通用 2x int8", 2, "ESRGAN", 16));
        mutableList.add(new ModelEntry("span-nomosuni-x2", "SPAN NomosUni 2x", 2, "SPAN/W2xEX", 24));
        mutableList.add(new ModelEntry("span-nomosuni-x2-int8", "SPAN NomosUni 2x int8", 2, "SPAN/W2xEX", 24));
        mutableList.add(new ModelEntry("w2xex-photo-small-x2", "W2xEX 照片 2x", 2, "SPAN/W2xEX", 10));
        mutableList.add(new ModelEntry("w2xex-photo-small-x2-int8", "W2xEX 照片 2x int8", 2, "SPAN/W2xEX", 10));
        ALL_TEST_MODELS = CollectionUtils.toUnmodifiable(mutableList);
    }

    /**
     * Clears the shared fields before calling into native code. Even if nativeClose throws (the
     * throwable is swallowed), the stale handle is not kept for reuse or a second close. With no
     * open session it only resets the path.
     */
    public static void closeSession() {
        long j = sessionHandle;
        sessionHandle = 0L;
        sessionContextPath = null;
        if (j != 0L) {
            try {
                QnnNative.INSTANCE.nativeClose(j);
            } catch (Throwable th) {
            }
        }
    }

    /**
     * Resolves the context file for a model. A non-empty imported extension context for the
     * effective architecture wins. Otherwise, for a model in dlcByModel, it returns a cache path
     * under qnn_cache named from a SHA-256 key. Returns null when neither applies. The cache path
     * is only computed here, not created or checked.
     */
    public static File contextFile(Context context, QnnModelSpec qnnModelSpec, HtpProbeResult htpProbeResult) {
        try {
            int htpArch = htpProbeResult.htpArch;
            File fileExtContextFile = extContextFile(context, qnnModelSpec, htpArch);
            if (fileExtContextFile.isFile() && fileExtContextFile.length() > 0L) {
                return fileExtContextFile;
            }
            // Without a DLC spec there is nothing to build on the device, so the model has no
            // context.
            QnnModelSpec qnnModelSpec2 = (QnnModelSpec) dlcByModel.get(qnnModelSpec.model);
            if (qnnModelSpec2 == null) {
                return null;
            }
            // The key joins the DLC digest, runtime version, probed backend, SoC model,
            // architecture, I/O format tag and spec config with NUL separators. A change in any of
            // these yields a different file name, so an older cached context is no longer picked
            // up.
            String cacheKey = ListUtils.joinToString(CollectionUtils.asList(new String[]{qnnModelSpec2.sha256, QAIRT_VERSION, htpProbeResult.backend, socModel(), String.valueOf(htpArch), "fp16-io", qnnModelSpec2.config}), "\0", null, null, null, 62);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(cacheKey.getBytes(TextCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, negative bytes included (byte -1
            // formats as "ff"). The 32-byte digest therefore gives a 64-character name.
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return new File(context.getFilesDir(), "qnn_cache/" + qnnModelSpec.cacheDir + "/" + hex + ".context.bin");
        } catch (Throwable th) {
            // Failures here, such as a missing SHA-256 provider, are rethrown unchanged rather
            // than wrapped.
            throw sneakyThrow(th);
        }
    }

    /**
     * Build.SOC_MODEL exists from API 31; below that, or when it is blank, the hardware name is
     * used. The result feeds htpArchForSoc and the cache key, so changing which field is chosen
     * changes cache paths.
     */
    public static String socModel() {
        return Build.VERSION.SDK_INT >= 31 ? StringUtils.isBlank(Build.SOC_MODEL) ? Build.HARDWARE : Build.SOC_MODEL : Build.HARDWARE;
    }

    /**
     * Builds a multi-line diagnostic report covering device fields, the probe result, the SoC
     * fallback mapping, the imported extension with per-model context sizes, the given last error,
     * build flags and session state. It calls probeHtp, which rewrites the htp_architecture
     * preference, so running diagnostics is not read-only.
     */
    public static String diagnose(Context context, String lastError) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sr_qnn", 0);
        // 0 means no extension has been imported; importExtensionStream stores the architecture it
        // installed for.
        int importedArch = sharedPreferences.getInt("ext_imported_arch", 0);
        String strSocModel = socModel();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
        StringBuilder sb = new StringBuilder();
        sb.append("=== NPU/QNN 诊断 ===\n");
        StringBuilder sb2 = new StringBuilder();
        if (Build.VERSION.SDK_INT >= 31) {
            sb2.append("SOC=" + Build.SOC_MODEL + " 厂商=" + Build.SOC_MANUFACTURER + ' ');
        }
        sb2.append("硬件=" + Build.HARDWARE + " 主板=" + Build.BOARD + " 设备=" + Build.DEVICE + ' ');
        sb2.append("Android=" + Build.VERSION.SDK_INT);
        sb.append("[设备] " + sb2.toString() + '\n');
        sb.append("[检测]\n");
        HtpProbeResult htpProbeResult;
        try {
            // Any probe failure becomes null so the report can still complete.
            htpProbeResult = probeHtp(context);
        } catch (Throwable th) {
            htpProbeResult = null;
        }
        if (htpProbeResult != null) {
            Integer reportedHtp = htpProbeResult.reportedHtp;
            sb.append("QNN 上报 HTP=" + (reportedHtp != null ? "v" + reportedHtp.intValue() : "未上报") + " → 生效 v" + htpProbeResult.htpArch + (htpProbeResult.override ? "（手动覆盖）" : "（自动）"));
            sb.append('\n');
            sb.append("backend=" + htpProbeResult.backend);
            sb.append('\n');
            sb.append("skel=" + htpProbeResult.skelDir);
            sb.append('\n');
        } else {
            sb.append("探测=失败（无 QNN 底座或非骁龙设备）\n");
        }
        Integer numHtpArchForSoc = htpArchForSoc(strSocModel);
        sb.append("SoC 兜底=" + strSocModel + " → " + (numHtpArchForSoc != null ? "v" + numHtpArchForSoc.intValue() : "无映射（未知 SoC）"));
        sb.append("\n[扩展包]\n");
        // Contexts are looked up at the imported architecture, not the probed one. The listing
        // therefore shows what the import installed even if detection later changes.
        if (importedArch > 0) {
            sb.append("已导入 v" + importedArch + " · " + simpleDateFormat.format(new Date(sharedPreferences.getLong("ext_imported_at", 0L))) + " · 架构覆盖=" + (sharedPreferences.getInt("htp_arch_override", 0) > 0 ? "开" : "关"));
            sb.append('\n');
            for (QnnModelSpec qnnModelSpec : MODELS.values()) {
                File fileExtContextFile = extContextFile(context, qnnModelSpec, importedArch);
                sb.append("  context[" + qnnModelSpec.model.label + "]=" + (fileExtContextFile.isFile() ? fileExtContextFile.length() + "B" : "缺失"));
                sb.append('\n');
            }
        } else {
            sb.append("未导入（需 qnn-ext-v<架构>.zip）\n");
        }
        if (lastError != null) {
            sb.append("[最近错误]\n");
            sb.append(lastError);
            sb.append('\n');
        }
        Map dlcMap = dlcByModel;
        // An empty DLC map marks a build without on-device compilation; the source label is chosen
        // by the same test.
        sb.append("[构建] QNN_ENABLED=true QAIRT=2.45.0 DLC=" + (dlcMap.isEmpty() ? "无（基础包/导入源）" : ListUtils.joinToString(dlcMap.keySet(), null, null, null, new ModelLabelFormatter((byte) 17), 31)) + " 离线context=false NPU开关=" + isNpuEnabled(context) + " 来源=" + (dlcMap.isEmpty() ? "离线/导入" : "DLC 设备端编译"));
        sb.append('\n');
        String sessionPath = sessionContextPath;
        // Only the file name after the last '/' of the session context path is shown.
        sb.append("会话 handle=" + (sessionHandle != 0L ? "打开(" + (sessionPath != null ? StringUtils.substringAfterLast(sessionPath, '/', sessionPath) : null) + ")" : "无") + " 上次加载=" + lastLoadMillis + "ms");
        sb.append('\n');
        return sb.toString();
    }

    /**
     * Copies a model's DLC asset to qnn_models/<sha256>/<asset> and returns that file. An existing
     * non-empty file is returned as is, without a content check. The copy goes to a ".partial"
     * sibling and is renamed into place, so the final name appears only after a complete copy.
     */
    public static File installDlc(Context context, QnnModelSpec qnnModelSpec) throws IOException {
        try {
            String asset = qnnModelSpec.asset;
            if (StringUtils.isBlank(asset)) {
                Assertions.fail("QNN DLC asset is not configured");
                return null;
            }
            File file = new File(context.getFilesDir(), "qnn_models/" + qnnModelSpec.sha256 + "/" + asset);
            if (file.isFile() && file.length() > 0L) {
                return file;
            }
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            File file2 = new File(file.getParentFile(), file.getName() + ".partial");
            InputStream inputStreamOpen = context.getAssets().open(asset);
            // Each stream is closed on both paths. On error the helper closes it with the failure
            // before rethrowing; on success it is closed explicitly. The same pattern repeats in
            // every copy below.
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 262144);
                try {
                    StreamCopier.copy(inputStreamOpen, bufferedOutputStream);
                } catch (Throwable th) {
                    ComposeHelpersKt.closeQuietly(bufferedOutputStream, th);
                    throw th;
                }
                bufferedOutputStream.close();
            } catch (Throwable th) {
                ComposeHelpersKt.closeQuietly(inputStreamOpen, th);
                throw th;
            }
            inputStreamOpen.close();
            // The target is deleted first because the behaviour of File.renameTo onto an existing
            // file is platform-dependent.
            file.delete();
            if (file2.renameTo(file)) {
                return file;
            }
            Assertions.fail("无法安装 QNN DLC");
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Ensures the HTP skel for architecture i is extracted from the APK's arm64 library entries
     * into qnn_runtime/<version>/v<i>/ and returns that directory, which the native probe and open
     * take. If the APK has no such entry, the directory is returned only when a skel was already
     * placed there, for example by an extension import; otherwise the result is null.
     */
    public static File extractSkel(Context context, int i) throws IOException {
        try {
            // Any character outside letters, digits, dot, underscore and hyphen becomes '_', so
            // the version can serve as one path segment.
            String strReplaceAll = Pattern.compile("[^A-Za-z0-9._-]").matcher(QAIRT_VERSION).replaceAll("_");
            File file = new File(context.getFilesDir(), "qnn_runtime/" + strReplaceAll + "/v" + i);
            String skelName = "libQnnHtpV" + i + "Skel.so";
            File file2 = new File(file, skelName);
            String str = "lib/arm64-v8a/" + skelName;
            // The installed APK is read directly as a zip from its sourceDir.
            ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            File result;
            try {
                ZipEntry entry = zipFile.getEntry(str);
                if (entry == null) {
                    result = file2.isFile() ? file : null;
                } else {
                    // Re-extracts when the file is missing, when its length differs from the
                    // entry's recorded size, or when the entry size is not positive. Otherwise the
                    // existing copy is kept.
                    if (!file2.isFile() || file2.length() != entry.getSize() || entry.getSize() <= 0L) {
                        file.mkdirs();
                        File file3 = new File(file, skelName + ".partial");
                        InputStream inputStream = zipFile.getInputStream(entry);
                        try {
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file3), 262144);
                            try {
                                StreamCopier.copy(inputStream, bufferedOutputStream);
                            } catch (Throwable th) {
                                ComposeHelpersKt.closeQuietly(bufferedOutputStream, th);
                                throw th;
                            }
                            bufferedOutputStream.close();
                        } catch (Throwable th) {
                            ComposeHelpersKt.closeQuietly(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                        // A short copy is rejected before it can replace an existing file.
                        if (file3.length() != entry.getSize()) {
                            throw new IllegalStateException(skelName + " 解压不完整");
                        }
                        file2.delete();
                        if (!file3.renameTo(file2)) {
                            throw new IllegalStateException(skelName + " 无法写入私有目录");
                        }
                        // The extracted skel is made readable by its owner only.
                        file2.setReadable(true, true);
                    }
                    result = file;
                }
            } catch (Throwable th) {
                ComposeHelpersKt.closeQuietly(zipFile, th);
                throw th;
            }
            zipFile.close();
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Copies the bundled test context for an entry from assets to qnn_test/<id>.v73.bin. It
     * reinstalls when the file is missing or its length differs from the asset stream's
     * available() count. Every failure, including a missing asset, returns null instead of
     * throwing, and upscaleTest logs that.
     */
    public static File installTestContext(Context context, ModelEntry modelEntry) {
        try {
            Context applicationContext = context.getApplicationContext();
            String id = modelEntry.id;
            File file = new File(applicationContext.getFilesDir(), "qnn_test/" + id + ".v73.bin");
            String assetPath = "qnn-test-contexts/" + id + ".v73.bin";
            // The asset is opened once only to read its size, then opened again for the copy.
            InputStream inputStreamOpen = applicationContext.getAssets().open(assetPath);
            int available;
            try {
                available = inputStreamOpen.available();
            } catch (Throwable th) {
                ComposeHelpersKt.closeQuietly(inputStreamOpen, th);
                throw th;
            }
            inputStreamOpen.close();
            if (!file.exists() || file.length() != available) {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                File file2 = new File(file.getParentFile(), file.getName() + ".tmp");
                InputStream inputStreamOpen2 = applicationContext.getAssets().open(assetPath);
                try {
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file2), 262144);
                    try {
                        StreamCopier.copy(inputStreamOpen2, bufferedOutputStream);
                    } catch (Throwable th) {
                        ComposeHelpersKt.closeQuietly(bufferedOutputStream, th);
                        throw th;
                    }
                    bufferedOutputStream.close();
                } catch (Throwable th) {
                    ComposeHelpersKt.closeQuietly(inputStreamOpen2, th);
                    throw th;
                }
                inputStreamOpen2.close();
                // The old file is removed only if present, then the ".tmp" copy is renamed into
                // place.
                if (file.exists()) {
                    file.delete();
                }
                if (!file2.renameTo(file)) {
                    throw new IllegalStateException("context 安装失败：" + id);
                }
            }
            return file;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Maps an SoC model string to an HTP architecture through substring tests in a fixed order.
     * The first match wins, so order matters when adding entries. An unknown SoC yields null,
     * which probeHtp treats as no usable HTP when the native probe reports no architecture.
     */
    public static Integer htpArchForSoc(String socModel) {
        if (StringUtils.contains(socModel, "SM8750", true)) {
            return 79;
        }
        if (StringUtils.contains(socModel, "SM8650", true)) {
            return 75;
        }
        if (StringUtils.contains(socModel, "SM8635", true) || StringUtils.contains(socModel, "SM8550", true)) {
            return 73;
        }
        if (StringUtils.contains(socModel, "SM8475", true) || StringUtils.contains(socModel, "SM8450", true)) {
            return 69;
        }
        if (StringUtils.contains(socModel, "SM7550", true) || StringUtils.contains(socModel, "SM7475", true)) {
            return 73;
        }
        return null;
    }

    /**
     * Fixed layout qnn_ext/<cacheDir>/v<arch>.context.bin, shared by contextFile, diagnose and
     * importExtensionStream. A context imported for one architecture is not found while another
     * architecture is in effect.
     */
    public static File extContextFile(Context context, QnnModelSpec qnnModelSpec, int i) {
        return new File(context.getFilesDir(), "qnn_ext/" + qnnModelSpec.cacheDir + "/v" + i + ".context.bin");
    }

    /**
     * Copies the bundled context asset for architecture i straight into the given file, with no
     * temporary name. An empty result is passed to Failures.report.
     */
    public static void copyContextAsset(Context context, int i, File file) throws IOException {
        try {
            String str = "qnn-contexts/realesrgan-animevideov3-x2.v" + i + ".bin";
            InputStream inputStreamOpen = context.getAssets().open(str);
            try {
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file), 262144);
                try {
                    StreamCopier.copy(inputStreamOpen, bufferedOutputStream);
                } catch (Throwable th) {
                    ComposeHelpersKt.closeQuietly(bufferedOutputStream, th);
                    throw th;
                }
                bufferedOutputStream.close();
            } catch (Throwable th) {
                ComposeHelpersKt.closeQuietly(inputStreamOpen, th);
                throw th;
            }
            inputStreamOpen.close();
            if (file.length() > 0L) {
                return;
            }
            Failures.report("QNN context asset 为空：" + str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Defaults to false, so the NPU path stays off until setNpuEnabled stores true.
     */
    public static boolean isNpuEnabled(Context context) {
        return context.getSharedPreferences("sr_qnn", 0).getBoolean("npu_enabled", false);
    }

    /**
     * Finds the effective HTP architecture with two native probes. The first probe runs against
     * the skel directory of the saved architecture, or the app's native library dir. The manual
     * override, else that probe's reported architecture, else the SoC table picks which skel to
     * extract. The second probe runs against that skel directory and, if it answers, replaces the
     * first. Returns null when the first probe fails or no architecture can be found.
     */
    public static HtpProbeResult probeHtp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("sr_qnn", 0);
        // A positive override wins over anything the probe reports.
        int i = sharedPreferences.getInt("htp_arch_override", 0);
        // Architecture saved by the last successful probe or import; 0 on the first run.
        int i2 = sharedPreferences.getInt("htp_architecture", 0);
        String absolutePath;
        if (i2 > 0) {
            try {
                File savedSkel = extractSkel(context, i2);
                absolutePath = savedSkel != null ? savedSkel.getAbsolutePath() : null;
            } catch (Throwable th) {
                absolutePath = null;
            }
            if (absolutePath == null) {
                absolutePath = context.getApplicationInfo().nativeLibraryDir;
            }
        } else {
            absolutePath = context.getApplicationInfo().nativeLibraryDir;
        }
        String probe;
        try {
            probe = QnnNative.INSTANCE.nativeProbe(absolutePath);
        } catch (Throwable th) {
            probe = null;
        }
        // No answer from the first probe means no result at all, not even from the SoC table.
        if (probe == null) {
            return null;
        }
        // The probe reports "<arch>|<backend>".
        Integer numA0 = NumberParsing.parseIntOrNull(10, StringUtils.substringBefore(probe, '|', probe));
        int iIntValue = numA0 != null ? numA0.intValue() : 0;
        if (i > 0) {
            iIntValue = i;
        } else if (iIntValue <= 0) {
            Integer numHtpArchForSoc = htpArchForSoc(socModel());
            if (numHtpArchForSoc == null) {
                return null;
            }
            iIntValue = numHtpArchForSoc.intValue();
        }
        File fileExtractSkel;
        try {
            fileExtractSkel = extractSkel(context, iIntValue);
        } catch (Throwable th) {
            fileExtractSkel = null;
        }
        // If no skel could be extracted, probing falls back to the app's native library directory,
        // which the result then reports as skelDir.
        if (fileExtractSkel == null) {
            fileExtractSkel = new File(context.getApplicationInfo().nativeLibraryDir);
        }
        String probe2;
        try {
            probe2 = QnnNative.INSTANCE.nativeProbe(fileExtractSkel.getAbsolutePath());
        } catch (Throwable th) {
            probe2 = null;
        }
        // If the second probe fails, the first answer is kept, and backend and reported
        // architecture come from it.
        if (probe2 != null) {
            probe = probe2;
        }
        Integer numA02 = NumberParsing.parseIntOrNull(10, StringUtils.substringBefore(probe, '|', probe));
        int iIntValue2 = numA02 != null ? numA02.intValue() : 0;
        // The final architecture is the override, else the second-stage reported value if
        // positive, else the value chosen before extraction. Continuing the example, an answer
        // "75|htp" gives 75 with reportedHtp 75; an answer "0|htp" keeps 75 but reportedHtp is
        // null.
        if (i > 0) {
            iIntValue = i;
        } else if (iIntValue2 > 0) {
            iIntValue = iIntValue2;
        }
        // Every successful probe writes this preference, so the next probe starts from this
        // architecture's skel directory.
        sharedPreferences.edit().putInt("htp_architecture", iIntValue).apply();
        // Backend is the text after the first '|', or "unknown" when there is none. The override
        // flag records whether the manual value was used.
        return new HtpProbeResult(iIntValue, iIntValue2 > 0 ? Integer.valueOf(iIntValue2) : null, i > 0, StringUtils.substringAfter(probe, '|', "unknown"), fileExtractSkel.getAbsolutePath());
    }

    /**
     * Checks that a context opens with the given skel directory, returning null on success or an
     * error message. Unless z forces a check, a file whose path, size and modification time match
     * the last success is accepted without a native open. The test session is closed at once. Only
     * success updates the memo, so a failing file is opened again on every call.
     */
    public static String validateContext(ModelInfo modelInfo, File file, String str, boolean z) {
        if (!z && ObjectUtils.areEqual(loadedContextPath, file.getAbsolutePath()) && loadedContextSize == file.length() && loadedContextModified == file.lastModified()) {
            return null;
        }
        QnnNative qnnNative = QnnNative.INSTANCE;
        String absolutePath = file.getAbsolutePath();
        QnnModelSpec qnnModelSpec = MODELS.get(modelInfo);
        // Models missing from MODELS fall back to padding 16.
        long jNativeOpen = qnnNative.nativeOpen(absolutePath, str, qnnModelSpec != null ? qnnModelSpec.padding : 16);
        if (jNativeOpen == 0L) {
            String strNativeLastError = qnnNative.nativeLastError();
            // A blank native error is replaced by a fixed message, so failure always returns
            // non-blank text.
            return StringUtils.isBlank(strNativeLastError) ? "QnnContext_createFromBinary 未返回可用 graph" : strNativeLastError;
        }
        qnnNative.nativeClose(jNativeOpen);
        loadedContextPath = file.getAbsolutePath();
        loadedContextSize = file.length();
        loadedContextModified = file.lastModified();
        return null;
    }

    /**
     * Opens the file with a 256 KiB buffer, delegates to importExtensionStream and closes the
     * stream on both success and failure. z lets a package whose architecture differs from the
     * detected one be imported anyway.
     */
    public final synchronized String importExtension(Context context, File file, boolean z) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 262144);
        String strImportExtensionStream;
        try {
            strImportExtensionStream = INSTANCE.importExtensionStream(context, bufferedInputStream, z);
        } catch (Throwable th) {
            ComposeHelpersKt.closeQuietly(bufferedInputStream, th);
            throw th;
        }
        bufferedInputStream.close();
        return strImportExtensionStream;
    }

    /**
     * Imports an extension zip. It stages the skel and context entries, checks the architecture,
     * installs the skel into the runtime directory, test-opens each recognised context before
     * copying it to its extension path, and records the import in preferences. Returns null on
     * success or a user-facing message. On a context validation failure or an exception, files
     * installed so far are deleted, and the staging directory is always removed.
     */
    public final synchronized String importExtensionStream(Context context, BufferedInputStream bufferedInputStream, boolean z) {
        try {
            HtpProbeResult htpProbeResultProbeHtp = probeHtp(context);
            if (htpProbeResultProbeHtp == null) {
                return "未检测到可用的 Snapdragon HTP";
            }
            ArrayList<ValuePair> arrayList = new ArrayList<>();
            // Staging is wiped first so leftovers from an earlier import cannot be mistaken for
            // entries of this package.
            File file = new File(context.getFilesDir(), "qnn_ext_staging");
            FileUtils.deleteRecursively(file);
            file.mkdirs();
            try {
                try {
                    HashMap<String, File> map = new HashMap<>();
                    ZipInputStream zipInputStream = new ZipInputStream(bufferedInputStream);
                    int iG = 0;
                    try {
                        for (ZipEntry nextEntry = zipInputStream.getNextEntry(); nextEntry != null; nextEntry = zipInputStream.getNextEntry()) {
                            String name = nextEntry.getName();
                            Matcher matcher = Pattern.compile("^skel/libQnnHtpV(\\d+)Skel\\.so$").matcher(name);
                            RegexMatch skelMatch = matcher.find(0) ? new RegexMatch(matcher, name) : null;
                            if (skelMatch != null) {
                                // An architecture number too large for an int becomes 0, which
                                // then reads as no skel in the package.
                                Integer numB0 = NumberParsing.toIntOrNull(skelMatch.groupValues().get(1));
                                iG = numB0 != null ? numB0.intValue() : 0;
                                File file2 = new File(file, "skel/" + new File(name).getName());
                                File parentFile = file2.getParentFile();
                                if (parentFile != null) {
                                    parentFile.mkdirs();
                                }
                                FileOutputStream skelOut = new FileOutputStream(file2);
                                try {
                                    StreamCopier.copy(zipInputStream, skelOut);
                                } catch (Throwable th) {
                                    ComposeHelpersKt.closeQuietly(skelOut, th);
                                    throw th;
                                }
                                skelOut.close();
                            } else if (NumberParsing.startsWith(name, "contexts/", false) && NumberParsing.endsWith(name, ".context.bin", false)) {
                                String baseName = new File(name).getName();
                                String strX0 = StringUtils.removeSuffix(baseName, ".context.bin");
                                File file3 = new File(file, "contexts/" + new File(name).getName());
                                File parentFile2 = file3.getParentFile();
                                if (parentFile2 != null) {
                                    parentFile2.mkdirs();
                                }
                                FileOutputStream contextOut = new FileOutputStream(file3);
                                try {
                                    StreamCopier.copy(zipInputStream, contextOut);
                                } catch (Throwable th) {
                                    ComposeHelpersKt.closeQuietly(contextOut, th);
                                    throw th;
                                }
                                contextOut.close();
                                // The key is the base name without ".context.bin" and is matched
                                // later against each spec's importPrefix.
                                map.put(strX0, file3);
                            }
                        }
                    } catch (Throwable th) {
                        ComposeHelpersKt.closeQuietly(zipInputStream, th);
                        throw th;
                    }
                    zipInputStream.close();
                    if (iG <= 0 && map.isEmpty()) {
                        return "包内未找到 skel/ 或 contexts/ 内容";
                    }
                    int i = htpProbeResultProbeHtp.htpArch;
                    // A package built for another architecture is refused unless forced. When the
                    // package has no skel, the detected architecture is used.
                    if (iG > 0 && iG != i && !z) {
                        return "扩展包架构 v" + iG + " 与检测到的 HTP v" + i + " 不匹配——若确认检测有误，可在「架构」下拉中强制按 v" + iG + " 重新导入";
                    }
                    // Example: detected 73 with a forced package skel v75 gives 75; a package with
                    // no skel gives 73.
                    int i2 = iG > 0 ? iG : i;
                    File file4 = new File(file, "skel/libQnnHtpV" + i2 + "Skel.so");
                    if (file4.isFile()) {
                        // This is the directory extractSkel uses for this architecture, with the
                        // version written literally; it must equal QAIRT_VERSION after sanitising.
                        File file5 = new File(context.getFilesDir(), "qnn_runtime/2.45.0/v" + i2);
                        File file6 = new File(file5, "libQnnHtpV" + i2 + "Skel.so");
                        File parentFile3 = file6.getParentFile();
                        if (parentFile3 != null) {
                            parentFile3.mkdirs();
                        }
                        FileUtils.copy(file4, file6);
                        file6.setReadable(true, true);
                        // Each pair holds the staged source and the installed destination;
                        // rollback deletes only the destination.
                        arrayList.add(new ValuePair(file4, file6));
                    }
                    // Resolves the runtime directory for the target architecture; if that yields
                    // nothing, the probed skel directory is used.
                    File fileExtractSkel = extractSkel(context, i2);
                    String absolutePath;
                    if (fileExtractSkel == null || (absolutePath = fileExtractSkel.getAbsolutePath()) == null) {
                        absolutePath = htpProbeResultProbeHtp.skelDir;
                    }
                    int i3 = 0;
                    for (Map.Entry<String, File> entry : map.entrySet()) {
                        String str = entry.getKey();
                        File file7 = entry.getValue();
                        QnnModelSpec qnnModelSpec = null;
                        // Linear search in MODELS order. A context whose name matches no
                        // importPrefix is ignored rather than rejected.
                        for (QnnModelSpec candidate : MODELS.values()) {
                            if (candidate.importPrefix.equals(str)) {
                                qnnModelSpec = candidate;
                                break;
                            }
                        }
                        if (qnnModelSpec == null) {
                            continue;
                        }
                        QnnNative qnnNative = QnnNative.INSTANCE;
                        String absolutePath2 = file7.getAbsolutePath();
                        // Test-opens the context with the chosen skel directory and the model's
                        // padding. A failure aborts the whole import and deletes everything
                        // installed so far, including the skel.
                        long jNativeOpen = qnnNative.nativeOpen(absolutePath2, absolutePath, qnnModelSpec.padding);
                        if (jNativeOpen == 0L) {
                            for (ValuePair installed : arrayList) {
                                ((File) installed.second).delete();
                            }
                            return "context 校验失败（" + qnnModelSpec.model.label + "）：" + qnnNative.nativeLastError();
                        }
                        qnnNative.nativeClose(jNativeOpen);
                        File fileExtContextFile = extContextFile(context, qnnModelSpec, i2);
                        File parentFile4 = fileExtContextFile.getParentFile();
                        if (parentFile4 != null) {
                            parentFile4.mkdirs();
                        }
                        FileUtils.copy(file7, fileExtContextFile);
                        arrayList.add(new ValuePair(file7, fileExtContextFile));
                        i3++;
                    }
                    // i3 counts installed contexts. A package with none, such as a skel-only one,
                    // is answered with the list of supported model labels.
                    if (i3 == 0) {
                        return "包内没有可识别的模型 context（支持：" + ListUtils.joinToString(MODELS.values(), null, null, null, new ModelLabelFormatter((byte) 16), 31) + "）";
                    }
                    // The open session may use a context that was just replaced, so it is closed
                    // before the preferences point at the new architecture.
                    closeSession();
                    // The override is stored only when the package's skel architecture differs
                    // from the detected one. Otherwise it is reset to 0 so automatic detection
                    // resumes.
                    context.getSharedPreferences("sr_qnn", 0).edit().putInt("ext_imported_arch", i2).putLong("ext_imported_at", System.currentTimeMillis()).putInt("htp_arch_override", (iG <= 0 || iG == i) ? 0 : iG).putInt("htp_architecture", i2).apply();
                    Log.i("ReaderPerf", "SR QNN extension imported arch=v" + i2 + " models=" + i3 + " override=" + (iG != i));
                    return null;
                } catch (Exception e) {
                    // Roll back files already installed from this package.
                    for (ValuePair installed : arrayList) {
                        ((File) installed.second).delete();
                    }
                    String message = e.getMessage();
                    return "导入失败：" + (message == null ? e.getClass().getSimpleName() : message);
                }
            } finally {
                // Runs on every exit, including the early returns with messages.
                FileUtils.deleteRecursively(file);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Upscales a bitmap by the model's scale on the NPU. Returns null when the model is unknown,
     * the NPU switch is off, no HTP is found, no context resolves, the session fails to open, or
     * processing fails. Each call probes the HTP again, which runs the native probes and writes
     * preferences. The session stays open between calls while the context path is unchanged.
     */
    public final synchronized Bitmap upscale(Context context, ModelInfo modelInfo, Bitmap bitmap) {
        QnnModelSpec qnnModelSpec = MODELS.get(modelInfo);
        if (qnnModelSpec == null) {
            return null;
        }
        if (!isNpuEnabled(context)) {
            return null;
        }
        HtpProbeResult htpProbeResultProbeHtp = probeHtp(context);
        if (htpProbeResultProbeHtp == null) {
            return null;
        }
        File fileContextFile = contextFile(context, qnnModelSpec, htpProbeResultProbeHtp);
        if (fileContextFile == null) {
            return null;
        }
        // Reuse needs both the same path and a live handle; lastLoadMillis 0 marks that nothing
        // was loaded on this call.
        if (ObjectUtils.areEqual(sessionContextPath, fileContextFile.getAbsolutePath()) && sessionHandle != 0L) {
            lastLoadMillis = 0L;
        } else {
            closeSession();
            // Only a successful open is timed; a failure leaves 0.
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            QnnNative qnnNative = QnnNative.INSTANCE;
            String absolutePath = fileContextFile.getAbsolutePath();
            long jNativeOpen = qnnNative.nativeOpen(absolutePath, htpProbeResultProbeHtp.skelDir, qnnModelSpec.padding);
            sessionHandle = jNativeOpen;
            lastLoadMillis = jNativeOpen == 0L ? 0L : SystemClock.elapsedRealtime() - jElapsedRealtime;
            if (jNativeOpen == 0L) {
                Log.w("ReaderPerf", "SR QNN open failed (htp=v" + htpProbeResultProbeHtp.htpArch + " backend=" + htpProbeResultProbeHtp.backend + " dir=" + htpProbeResultProbeHtp.skelDir + "): " + qnnNative.nativeLastError());
                return null;
            }
            sessionContextPath = fileContextFile.getAbsolutePath();
        }
        // Output is allocated at the input size times scale in ARGB_8888; for example 256×200 at
        // scale 2 gives 512×400. nativeProcess returns 0 on success.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth() * modelInfo.scale, bitmap.getHeight() * modelInfo.scale, Bitmap.Config.ARGB_8888);
        QnnNative qnnNative2 = QnnNative.INSTANCE;
        if (qnnNative2.nativeProcess(sessionHandle, bitmap, bitmapCreateBitmap) == 0) {
            return bitmapCreateBitmap;
        }
        Log.w("ReaderPerf", "SR QNN process failed: " + qnnNative2.nativeLastError());
        // On failure the unused output is recycled and the session closed, so the next call
        // reopens from scratch.
        bitmapCreateBitmap.recycle();
        closeSession();
        return null;
    }

    /**
     * Test variant of upscale for a catalogue entry. It skips the NPU switch and model context
     * resolution, installs the entry's bundled test context, and uses the entry's padding and
     * scale. It shares sessionHandle with upscale, so alternating between the two reopens
     * sessions. It does not update lastLoadMillis.
     */
    public final synchronized Bitmap upscaleTest(Context context, ModelEntry modelEntry, Bitmap bitmap) {
        HtpProbeResult htpProbeResultProbeHtp = probeHtp(context);
        if (htpProbeResultProbeHtp == null) {
            return null;
        }
        File fileInstallTestContext = installTestContext(context, modelEntry);
        if (fileInstallTestContext == null) {
            Log.w("ReaderPerf", "QNN test context install failed: " + modelEntry.id);
            return null;
        }
        if (!ObjectUtils.areEqual(sessionContextPath, fileInstallTestContext.getAbsolutePath()) || sessionHandle == 0L) {
            closeSession();
            QnnNative qnnNative = QnnNative.INSTANCE;
            String absolutePath = fileInstallTestContext.getAbsolutePath();
            long jNativeOpen = qnnNative.nativeOpen(absolutePath, htpProbeResultProbeHtp.skelDir, modelEntry.padding);
            sessionHandle = jNativeOpen;
            if (jNativeOpen == 0L) {
                Log.w("ReaderPerf", "QNN test open failed (" + modelEntry.id + "): " + qnnNative.nativeLastError());
                return null;
            }
            sessionContextPath = fileInstallTestContext.getAbsolutePath();
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth() * modelEntry.scale, bitmap.getHeight() * modelEntry.scale, Bitmap.Config.ARGB_8888);
        QnnNative qnnNative2 = QnnNative.INSTANCE;
        if (qnnNative2.nativeProcess(sessionHandle, bitmap, bitmapCreateBitmap) == 0) {
            return bitmapCreateBitmap;
        }
        Log.w("ReaderPerf", "QNN test process failed (" + modelEntry.id + "): " + qnnNative2.nativeLastError());
        bitmapCreateBitmap.recycle();
        closeSession();
        return null;
    }

    /**
     * Disabling is always stored. Enabling is stored only if some model in MODELS reports
     * Supported; otherwise the call returns silently and the stored switch is unchanged. The check
     * goes through checkModel, so probes and context validations run here.
     */
    public final synchronized void setNpuEnabled(Context context, boolean enabled) {
        if (enabled) {
            // Enabling needs at least one model whose context validates.
            boolean anySupported = false;
            for (ModelInfo modelInfo : MODELS.keySet()) {
                if (INSTANCE.checkModel(context, modelInfo) instanceof ModelStatus.Supported) {
                    anySupported = true;
                    break;
                }
            }
            if (!anySupported) {
                return;
            }
        }
        context.getSharedPreferences("sr_qnn", 0).edit().putBoolean("npu_enabled", enabled).apply();
    }

    /**
     * Classifies a model: Unsupported without a spec, and NoHtp if probing fails. If no context
     * file resolves, it is NeedsDownload when a DLC exists and NotAvailable otherwise. Else it is
     * Supported or Invalid depending on a memoized validateContext.
     */
    public final synchronized ModelStatus checkModel(Context context, ModelInfo modelInfo) {
        QnnModelSpec qnnModelSpec = MODELS.get(modelInfo);
        if (qnnModelSpec == null) {
            return ModelStatus.Unsupported.INSTANCE;
        }
        HtpProbeResult htpProbeResultProbeHtp = probeHtp(context);
        if (htpProbeResultProbeHtp == null) {
            return ModelStatus.NoHtp.INSTANCE;
        }
        File fileContextFile = contextFile(context, qnnModelSpec, htpProbeResultProbeHtp);
        if (fileContextFile == null) {
            return dlcByModel.containsKey(modelInfo) ? new ModelStatus.NeedsDownload(htpProbeResultProbeHtp.htpArch) : new ModelStatus.NotAvailable(htpProbeResultProbeHtp.htpArch);
        }
        String strValidateContext = validateContext(modelInfo, fileContextFile, htpProbeResultProbeHtp.skelDir, false);
        // Supported carries the architecture, the switch state, the context's size and
        // modification time, and whether the build has no DLC. The file checked is the one upscale
        // would open.
        return strValidateContext == null ? new ModelStatus.Supported(htpProbeResultProbeHtp.htpArch, isNpuEnabled(context), fileContextFile.length(), fileContextFile.lastModified(), dlcByModel.isEmpty()) : new ModelStatus.Invalid("context 校验失败：" + strValidateContext);
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, because the cast to T is unchecked
     * and erased. The declared return type lets callers write "throw sneakyThrow(th)", so the
     * compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
