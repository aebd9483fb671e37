/*
 * Coroutine context element giving a float fraction, always found under
 * SettingsMerger.fractionKey.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

public interface FractionSource extends CoroutineContext.Element {
    float getFraction();

    @Override
    default CoroutineContext.Key getKey() {
        return SettingsMerger.fractionKey;
    }
}
