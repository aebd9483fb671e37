/*
 * Turns failures into Report values published on a shared state flow, which observers read through
 * errorFlow. Each call drops cancellations and the ignored error kinds. It then derives a key from
 * the source, operation, redacted URL and root cause. Under one lock it either raises the repeat
 * count of the current report or builds a new one with device details. The lock guards lastKey and
 * lastReportMillis together, so the throttle check and update stay consistent across threads, and
 * a short fallback report is still published if building the diagnostic fails.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class ErrorReporter {

    // 递增的报告序号，每条新报告取一个
    public static final AtomicLong reportSequence = new AtomicLong(0L);

    // 当前错误状态，null 表示无错误
    public static final MutableStateFlow<Report> errorState =
            StateFlowKt.MutableStateFlow(null);

    /**
     * Read-only view of errorState, so observers cannot replace the current report.
     */
    public static final StateFlow<Report> errorFlow = FlowKt.asStateFlow(errorState);

    // 节流状态：5 秒内的相同事件只累加计数
    public static final Object lock = new Object();
    public static String lastKey = "";
    /**
     * Time of the last matching event, refreshed on every duplicate, so a burst with gaps under 5
     * seconds keeps merging into one report.
     */
    public static long lastReportMillis;

    // 应用级 Context，用于获取包名
    public static volatile Context appContext;

    /** The reader's own failures (PageRenderer's viewer switch and open): no remote source, no URL. */
    public static void report(String op, Throwable th) {
        // Uses an empty URL and the source "reader", which becomes the key READER.
        report("reader", op, "", th);
    }

    public static void report(String prefix, String op, String url, Throwable th) {
        var upperPrefix = prefix.toUpperCase(Locale.ROOT);
        // The key is the upper-cased source cut to 16 characters, so "komga" gives "KOMGA"; it is
        // also stored as the report's protocol field.
        var key = StringsKt.take(upperPrefix, 16);
        // Cancellations return before any state changes, so cancelled work never raises a report.
        if (th instanceof CancellationException) return;

        var error = th instanceof ReaderException re ? re.getError() : null;

        // 忽略 IgnoredErrorKind 类错误
        if (Objects.equals(error, IgnoredErrorKind.INSTANCE))
            return;

        // KOMGA 的 HtmlResponseError 不报告
        if (key.equals("KOMGA") && Objects.equals(error, HtmlResponseError.INSTANCE)) {
            return;
        }

        try {
            // 对 URL 脱敏
            var safeUrl = DiagnosticReporter.redact(url);
            // 沿 cause 链找到最内层异常，用集合防止环
            var causeSet = new HashSet<Throwable>();
            var unwrapped = th;
            // Stops at the first throwable with no cause, or when a throwable comes round again;
            // for a cycle A→B→A it ends on A.
            while (unwrapped.getCause() != null && causeSet.add(unwrapped))
                unwrapped = unwrapped.getCause();
            // 以来源、操作、URL 与根因组成去重键
            var decoratedKey = if0.G0(
                ArraysKt.asList(new String[]{
                    key, op, safeUrl, unwrapped.getClass().getName(),
                    Objects.requireNonNullElse(unwrapped.getMessage(), "")}),
                "|", null, null, null, 62);
            var now = System.currentTimeMillis();
            synchronized (lock) {
                var current = errorState.getValue();
                // 5 秒内的重复事件不生成新报告，只累加计数
                if (decoratedKey.equals(lastKey) && (now - lastReportMillis) < 5_000) {
                    // Moving the timestamp forward extends the window: events at 0, 4 and 8
                    // seconds all count against one report, since each gap is under 5 seconds.
                    lastReportMillis = now;
                    // If no report is currently held, the duplicate is only absorbed by the
                    // throttle and nothing is published.
                    if (current != null) {
                        // The copy keeps the same id, so observers see the count change on the
                        // existing report rather than a new one.
                        errorState.setValue(new Report(current.repeated + 1, current.id,
                            current.protocol, current.operation,
                            current.summary,
                            current.detail));
                    }
                    return;
                }
                // Only a new report resets the throttle key; the fallback path below leaves it
                // unchanged.
                lastKey = decoratedKey;
                lastReportMillis = now;
                var ctx = appContext;
                // 厂商与型号，跳过空白项
                var deviceParts = new ArrayList<String>();
                for (Object part : (Iterable<?>) ArraysKt.asList(new String[]{Build.MANUFACTURER, Build.MODEL})) {
                    var text = (String) part;
                    if (!StringsKt.isBlank(text)) {
                        deviceParts.add(text);
                    }
                }
                var abiBuilder = new StringBuilder();
                abiBuilder.append("");
                int abiCount = 0;
                for (String abi : Build.SUPPORTED_ABIS) {
                    abiCount++;
                    // A comma goes before every entry after the first.
                    if (abiCount > 1) {
                        abiBuilder.append(",");
                    }
                    j92.h(abiBuilder, abi, null);
                }
                abiBuilder.append("");
                // appContext may be unset, in which case the package field is an empty string.
                var packageName = ctx != null ? ctx.getPackageName() : null;
                var env = new EnvironmentInfo(
                    "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")",
                    if0.G0(deviceParts, " ", null, null, null, 62),
                    abiBuilder.toString(),
                    packageName == null ? "" : packageName,
                    TimeZone.getDefault().getID(),
                    Thread.currentThread().getName()
                );
                // Each new report takes the next sequence number and starts with a repeat count of
                // 1.
                var r = new Report(1, reportSequence.incrementAndGet(), key, op,
                    DiagnosticReporter.shortMessage(th),
                    DiagnosticReporter.buildReport(key, op, safeUrl, th, env, now));
                errorState.setValue(r);
            }
        } catch (Throwable e) {
            // 生成诊断报告失败时仍写入后备报告，确保 UI 有提示
            var fallbackSeq = reportSequence.incrementAndGet();
            // The fallback takes its own sequence number, so it is distinct from any earlier
            // report.
            String safeDesc;
            try {
                safeDesc = DiagnosticReporter.shortMessage(th);
            } catch (Throwable e2) {
                // If even the short message fails, the exception's simple class name is shown
                // instead.
                safeDesc = th.getClass().getSimpleName();
            }
            errorState.setValue(new Report(
                1, fallbackSeq,
                key, op, safeDesc,
                "远程操作失败；诊断生成也失败：" + e.getClass().getName()));
        }
    }
}
