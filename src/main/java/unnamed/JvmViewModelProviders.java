package unnamed;

/**
 * Copy of lifecycle-viewmodel internals: androidx.lifecycle.viewmodel.internal.JvmViewModelProviders
 * .createViewModel (ViewModelProvider.NewInstanceFactory: no-argument constructor, "Cannot create an
 * instance of" errors), with its sneakyThrow helper, moved unchanged out of PageTurnUtils, where no
 * app code called them. The real library is used; this file stays out of the build.
 */
public final class JvmViewModelProviders {
    /**
     * Creates modelClass through its no-argument constructor. A missing constructor, an abstract
     * class or an inaccessible constructor is reported through ErrorHelper.throwCreationError with
     * the class. Anything thrown, including a checked exception from the constructor, leaves
     * unchanged via sneakyThrow. A class that isn't a ViewModelBase fails the cast with
     * ClassCastException.
     */
    public static ViewModelBase createInstance(Class modelClass) {
        try {
            try {
                Object instance = modelClass.getDeclaredConstructor(null).newInstance(null);
                return (ViewModelBase) instance;
            } catch (NoSuchMethodException e) {
                ErrorHelper.throwCreationError("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (InstantiationException e) {
                ErrorHelper.throwCreationError("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e) {
                ErrorHelper.throwCreationError("Cannot create an instance of ", modelClass, e);
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, is thrown without
     * being declared. The method never returns; its RuntimeException return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
