/*
 * Zero-argument callback whose behaviour depends on which constructor built it. The first form
 * picks the next view mode string and passes it to onModeSelected. The second writes either null
 * or a download item's key into a MutableState.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// 无参回调: 模式 0 按当前视图模式在 list / grid3 / grid4 间切换, 模式 1 按开关清空或写入状态值
public final class ViewModeToggle implements Function0 {
    /**
     * 0 from the mode constructor and 1 from the state constructor; callback and target hold
     * differently typed objects in each form.
     */
    public final byte state;

    public final Object callback;

    public final boolean enabled;

    public final Object target;

    public ViewModeToggle(Function1 onModeSelected, boolean isGridMode, String currentMode) {
        this.state = (byte) 0;
        this.callback = onModeSelected;
        this.enabled = isGridMode;
        this.target = currentMode;
    }

    public ViewModeToggle(boolean clear, DownloadItem downloadState, MutableState selectedFlag) {
        this.state = (byte) 1;
        this.enabled = clear;
        this.callback = downloadState;
        this.target = selectedFlag;
    }

    @Override
    public final Object invoke() {
        byte state = this.state;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        Object callback = this.callback;
        boolean enabled = this.enabled;
        switch (state) {
            case 0:
                Function1 onModeSelected = (Function1) callback;
                String currentMode = (String) target;
                // With enabled set, "list" becomes "grid4" and anything else becomes "list".
                // Without it, "list" becomes "grid3", "grid3" becomes "grid4", and any other
                // value, null included, becomes "list".
                String mode = "grid4";
                if (enabled) {
                    if (!SharedUtils.objectsEqualNullSafe(currentMode, "list")) {
                        mode = "list";
                    }
                } else if (SharedUtils.objectsEqualNullSafe(currentMode, "list")) {
                    mode = "grid3";
                } else if (!SharedUtils.objectsEqualNullSafe(currentMode, "grid3")) {
                    mode = "list";
                }
                onModeSelected.invoke(mode);
                return unit;
            default:
                DownloadItem downloadState = (DownloadItem) callback;
                ((MutableState) target).setValue(enabled ? null : downloadState.key);
                return unit;
        }
    }
}
