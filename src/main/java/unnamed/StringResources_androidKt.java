package unnamed;

import android.content.Context;
import android.content.res.Resources;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Copy of compose-ui internals (StringResources_androidKt.stringResource),
 * moved unchanged out of the merged CursorColumns; the real library is used.
 */
public class StringResources_androidKt {

  public static final String localizedString(int resId, Composer composer) {
      composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
      Resources resources = ((Context)composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
      return resources.getString(resId);
  }
}
