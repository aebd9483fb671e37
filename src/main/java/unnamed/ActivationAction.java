package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The copy button of the activation sheet (kind 2, the one the sheet builds): puts the machine
 * code on the clipboard, to be sent to the author, and says so.
 */
public final class ActivationAction implements Function0 {
    public final byte kind;
    public final ClipboardManager clipboard;
    public final String machineCode;
    public final Context context;

    public ActivationAction(ClipboardManager clipboard, String machineCode, Context context, byte kind) {
        this.kind = kind;
        this.clipboard = clipboard;
        this.machineCode = machineCode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        this.clipboard.setText(new AnnotatedString(this.machineCode, Collections.emptyList(), Collections.emptyList()));
        Toast.makeText(this.context, "已复制机器码", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
