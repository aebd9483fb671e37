package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

// 文件夹名提取规则的编辑界面: 规则选择、分段设置、示例名预览及相关弹层
// (the editor's other members wait in MangaInfoEditorPending.java, out of the build: its row)
public abstract class MangaInfoEditor {

    public static final void CaptionText(String text, Composer composer, int changed) {
        composer.startRestartGroup(171568580);
        // Skips only on the caller's bits; text is never compared here.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            TextStyle style = ((Typography) composer.consume(MaterialLocals.typography())).getTitleSmall();
            long color = ((ContentColor) composer.consume(LocalContentColor.key)).secondaryText;
            Texts.text(text, androidx.compose.foundation.layout.a.o(Modifier.Companion, 0.0f, 14.0f, 0.0f, 6.0f, 5), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 54, 0, 65528);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CaptionLambda((byte) 11, changed, text));
        }
    }
}
