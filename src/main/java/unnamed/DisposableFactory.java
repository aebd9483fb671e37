/*
 * ViewModel factory that ignores the requested class and creation extras and returns a new u94 on
 * every call.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class DisposableFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        return new u94();
    }
}
