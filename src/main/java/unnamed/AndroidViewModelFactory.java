/*
 * Creates ViewModel instances by reflection, handing an Application to subclasses of
 * AndroidViewModel. The application comes from the constructor, or when that is null from the
 * CreationExtras map under applicationKey. Classes that are not AndroidViewModel subclasses are
 * built by PageTurnUtils.newInstanceOf without an application.
 */
package unnamed;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

public final class AndroidViewModelFactory extends ViewModelFactory {
    public static AndroidViewModelFactory instance2;
    /**
     * A single key object made once in the static block; callers must store the application under
     * this same object for create2 to find it.
     */
    public static final ArchiveLevels applicationKey;
    public final Application application;

    static {
        ArchiveLevels key = new ArchiveLevels();
        applicationKey = key;
    }

    public AndroidViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        Application app = this.application;
        if (app != null) {
            return createViewModel(modelClass, app);
        }
        ThrowHelper.throwUnsupported("AndroidViewModelFactory constructed with empty constructor works only with create(modelClass: Class<T>, extras: CreationExtras).");
        return null;
    }

    @Override
    public final ViewModel create2(Class modelClass, CreationExtras creationExtras) {
        Application app = this.application;
        if (app != null) {
            return create(modelClass);
        }

        // extrasMap must be a LinkedHashMap; a missing key gives null and moves on to the next
        // fallback.
        Object application = ((LinkedHashMap) creationExtras.extrasMap).get(applicationKey);
        Application resolvedApp = (Application) application;

        if (resolvedApp != null) {
            return createViewModel(modelClass, resolvedApp);
        }

        if (!AndroidViewModel.class.isAssignableFrom(modelClass)) {
            return PageTurnUtils.newInstanceOf(modelClass);
        }

        Preconditions.requireFailed("CreationExtras must have an application by `APPLICATION_KEY`");
        return null;
    }

    public final ViewModel createViewModel(Class modelClass, Application application) {
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            try {
                // Requires a constructor taking exactly one Application; each of the four
                // reflective failures is passed to throwCreationFailure along with the class.
                return (ViewModel) modelClass.getConstructor(new Class[]{Application.class}).newInstance(new Object[]{application});
            } catch (NoSuchMethodException e) {
                Assertions.throwCreationFailure("Cannot create an instance of ", modelClass, e);
                return null;
            } catch (IllegalAccessException e2) {
                Assertions.throwCreationFailure("Cannot create an instance of ", modelClass, e2);
                return null;
            } catch (InstantiationException e3) {
                Assertions.throwCreationFailure("Cannot create an instance of ", modelClass, e3);
                return null;
            } catch (InvocationTargetException e4) {
                Assertions.throwCreationFailure("Cannot create an instance of ", modelClass, e4);
                return null;
            }
        }
        return PageTurnUtils.newInstanceOf(modelClass);
    }
}
