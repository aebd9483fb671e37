/*
 * Composable content lambda that draws the loading indicator from four captured values: the
 * loading and retry flags, a Modifier and the options. Each invocation passes the current Composer
 * through.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ContentLambda6 extends Lambda implements Function2 {
  public final boolean isLoading;
  public final Modifier state;
  public final boolean isRetry;
  public final OptionsType options;

  public ContentLambda6(boolean isLoading, Modifier state, boolean isRetry, OptionsType options, int changed) {
    super(2);
    this.isLoading = isLoading;
    this.state = state;
    this.isRetry = isRetry;
    this.options = options;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    Composer $composer = (Composer) arg0;
    ((Number) arg1).intValue();
    // The change mask comes from a fixed constant, so every call passes the same mask.
    int $changed = BitFlags.interleaveBits(49);
    LoadingIndicator.drawLoadingIndicator(this.isLoading, this.state, this.isRetry, this.options, $composer, $changed);
    return Unit.INSTANCE;
  }
}
