/*
 * Builds a Typeface from a single font family object by calling
 * Typeface.createFromFamiliesWithDefault through reflection.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class FamilyTypefaceFactory extends FamilyTypefaceFactoryBase {

    @Override
    public final Method findFamilyFactory(Class fontFamilyClass) throws NoSuchMethodException {
        // getDeclaredMethod matches exact parameter types, so a one-element array is created only
        // to get the array class of the family type.
        Class<?> fontFamilyArrayClass = Array.newInstance(fontFamilyClass, 1).getClass();
        Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", fontFamilyArrayClass, String.class, int.class, int.class);
        m.setAccessible(true);
        return m;
    }

    @Override
    public final Typeface createTypeface(Object family) {
        try {
            // The static method takes an array of families. The single family is wrapped in a
            // one-element array of the inherited family class and invoked with a null receiver.
            Object families = Array.newInstance(familyClass, 1);
            Array.set(families, 0, family);
            return (Typeface) createFromFamilies.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            ThrowHelper.throwWrapped(e);
            return null;
        }
    }
}
