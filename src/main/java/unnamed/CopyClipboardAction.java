/*
 * Copies text to the clipboard and confirms with a short toast, the content chosen by kind. Kind 0
 * builds a report: a fixed header line, then the Android release, API level, manufacturer and
 * model, then every entry held by ExceptionReporter under its own numbered heading. Any other kind
 * copies a fixed group number. Both wrap the text in an AnnotatedString with empty span lists.
 */
package unnamed;
import java.util.Collections;
import androidx.compose.ui.platform.ClipboardManager;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.text.AnnotatedString;

public final class CopyClipboardAction implements Function0 {

    // 0: copies the collected error report, otherwise the group number
    public final byte kind;

    public final ClipboardManager clipboard;

    public final Context context;

    public CopyClipboardAction(ClipboardManager clipboard, Context context, byte kind) {
        this.kind = kind;
        this.clipboard = clipboard;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ExceptionReporter exceptionReporter = ExceptionReporter.INSTANCE;
                StringBuilder sb = new StringBuilder();
                sb.append("悠长漫影 trial v1.29.0(39)\n");
                sb.append("Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ") · " + Build.MANUFACTURER + ' ' + Build.MODEL);
                sb.append('\n');
                int i = 0;
                // Entries are numbered from 1, so two entries produce headings 1 and 2, each
                // preceded by a blank line.
                for (Object obj : (Iterable) ExceptionReporter.entries.getValue()) {
                    int number = i + 1;
                    // The counter goes negative only if it wraps past Integer.MAX_VALUE, and that
                    // case is treated as an index overflow.
                    if (i < 0) {
                        ArchiveDetector.throwIndexOverflow();
                        throw null;
                    }
                    ErrorEntry errorEntry = (ErrorEntry) obj;
                    sb.append('\n');
                    sb.append("── 错误 " + number + " ──");
                    sb.append('\n');
                    ExceptionReporter exceptionReporter2 = ExceptionReporter.INSTANCE;
                    sb.append(ExceptionReporter.formatEntry(errorEntry));
                    i = number;
                }
                String report = sb.toString();
                this.clipboard.setText(new AnnotatedString(report, Collections.emptyList(), Collections.emptyList()));
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, "错误信息已复制", 0).show();
                return Unit.INSTANCE;
            default:
                this.clipboard.setText(new AnnotatedString("123456789", Collections.emptyList(), Collections.emptyList()));
                Toast.makeText(this.context, "已复制群号", 0).show();
                return Unit.INSTANCE;
        }
    }
}
