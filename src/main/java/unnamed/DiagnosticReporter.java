/*
 * Builds plain-text diagnostics for remote operations and masks credentials in them. buildReport
 * writes a header: time, app, package, system, device, ABIs, the given protocol, operation and
 * target, and the thread. It then adds the cause chain and stack trace and passes the whole text
 * through redact. shortMessage yields a one-line description of a throwable, also redacted.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public abstract class DiagnosticReporter {

    public static final FormatChecker AUTH_HEADER_PATTERN = new FormatChecker("(?i)\\b(authorization|proxy-authorization):\\s*[^\\r\\n]+");

    public static final FormatChecker SECRET_PATTERN = new FormatChecker("(?i)\\b(password|passwd|pwd|token|secret)\\s*[=:]\\s*[^\\s,;]+");

    public static final FormatChecker QUERY_PATTERN = new FormatChecker("(?i)([a-z][a-z0-9+.-]*://[^\\s?#]+)\\?[^#\\s]*(#[^\\s]*)?");

    public static final FormatChecker USER_INFO_PATTERN = new FormatChecker("(?i)([a-z][a-z0-9+.-]*://)[^/@\\s]+@");

    public static String buildReport(String protocol, String operation, String target, Throwable throwable, EnvironmentInfo environmentInfo, long timeMillis) {
        // The timestamp uses US formatting and the device's default time zone, and the Z pattern
        // appends the numeric offset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        String format = simpleDateFormat.format(new Date(timeMillis));
        // Only a ReaderException carries an error kind. Its class name adds a readerError line,
        // and without one the line is left out.
        ReaderException decodeException = throwable instanceof ReaderException ? (ReaderException) throwable : null;
        RemoteErrorKind error = decodeException == null ? null : decodeException.getError();
        String simpleName = error == null ? null : error.getClass().getSimpleName();
        // at most 12 entries of the cause chain
        Sequence<Throwable> causes = SequencesKt.take(SequencesKt.generateSequence(throwable, Throwable::getCause), 12);
        Function1<Throwable, String> comparisonFunction = Throwable::toString;
        // With a limit of -1 the join never truncates, and entries are separated by newlines with
        // no prefix or postfix.
        String joinToString = SequencesKt.joinToString(SequencesKt.map(causes, comparisonFunction), "\n", "", "", -1, "...", null);
        StringBuilder sb = new StringBuilder();
        sb.append("Long Vacation remote diagnostic\n");
        sb.append(TextUtil.concat("time: ", format, " (", environmentInfo.timeZone, ")"));
        sb.append("\n");
        sb.append("app: 1.29.0 (39)\n");
        sb.append("package: ".concat(environmentInfo.packageName));
        sb.append('\n');
        sb.append("system: ".concat(environmentInfo.system));
        sb.append('\n');
        sb.append("device: ".concat(environmentInfo.device));
        sb.append('\n');
        sb.append("abis: ".concat(environmentInfo.abis));
        sb.append('\n');
        sb.append("protocol: ".concat(protocol));
        sb.append('\n');
        sb.append("operation: ".concat(operation));
        sb.append('\n');
        sb.append("target: ".concat(target));
        sb.append('\n');
        sb.append("thread: ".concat(environmentInfo.thread));
        sb.append('\n');
        if (simpleName != null) {
            sb.append("readerError: ".concat(simpleName));
            sb.append('\n');
        }
        sb.append("\n");
        sb.append("cause chain:\n");
        sb.append(joinToString);
        sb.append("\n\n");
        sb.append("stack trace:\n");
        sb.append(FlowCollectorRunner.stackTraceOf(throwable));
        return redact(sb.toString());
    }

    public static String redact(String text) {
        String replaceAll = USER_INFO_PATTERN.replaceAll(text, "$1***@");
        String replaceAll2 = QUERY_PATTERN.replaceAll(replaceAll, "$1?<redacted>$2");
        // The separator is normalised to '=', e.g. "pwd = abc;" becomes "pwd=<redacted>;", since
        // the value stops at whitespace, a comma or a semicolon.
        String replaceAll3 = SECRET_PATTERN.replaceAll(replaceAll2, "$1=<redacted>");
        // Header values are masked to the end of the line, e.g. "Authorization: Bearer x" becomes
        // "Authorization: <redacted>".
        String replaceAll4 = AUTH_HEADER_PATTERN.replaceAll(replaceAll3, "$1: <redacted>");
        // Text over 48000 characters is cut to its first 48000 and then gets a truncation marker,
        // so the result can slightly exceed the limit.
        if (replaceAll4.length() > 48000) {
            return StringUtils.take(48000, replaceAll4) + "\n…(truncated)";
        }
        return replaceAll4;
    }

    public static String shortMessage(Throwable throwable) {
        String message = throwable.getMessage();
        // A null or blank message falls back to the throwable's simple class name, and the result
        // is then redacted and capped at 500 characters.
        if (message != null) {
            if (StringUtils.isBlank(message)) {
                message = null;
            }
            if (message == null) {
                message = throwable.getClass().getSimpleName();
            }
        } else {
            message = throwable.getClass().getSimpleName();
        }
        return StringUtils.take(500, redact(message));
    }
}
