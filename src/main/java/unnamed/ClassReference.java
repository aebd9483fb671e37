/*
 * Wraps a Java Class to answer Kotlin-style reflection questions without the full reflection
 * library: qualified and simple names, instance checks, equality and a fixed toString. Names come
 * first from FlagFactory's mappings of the raw Java name and fall back to Java's canonical or
 * simple name. Instance checks for the function interfaces listed in primitiveIndexes go through
 * ComposableLambdas by arity rather than through Class.isInstance.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

public final class ClassReference implements CombinedHandler, ReflectableClass {
    // Maps each function interface class to its arity.
    public static final Map primitiveIndexes;
    public final Class jClass;

    static {
        // The stored value is each class's position in this list. A class listed more than once
        // keeps the index of its last occurrence, because toMap lets later pairs overwrite earlier
        // ones, so ComposableLambdaWrapper maps to 21.
        Iterable functionClasses = CollectionUtils.listOf(new Class[]{NoArgAction.class, Function1.class, Function2.class, Function3.class, FourArgFunction.class, PanelSettledListener.class, ValueUpdater.class, ValueAction.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ValueCallback.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ComposableLambdaWrapper.class, ResultCallback.class});
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(functionClasses, 10));
        int i = 0;
        for (Object obj : functionClasses) {
            int next = i + 1;
            // i only becomes negative after an int overflow, so the loop fails with an
            // index-overflow error instead of storing wrapped indices.
            if (i < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            Class functionClass = (Class) obj;
            arrayList.add(new Pair(functionClass, Integer.valueOf(i)));
            i = next;
        }
        primitiveIndexes = MapsKt.toMap(arrayList);
    }

    public ClassReference(Class cls) {
        // Calling getClass on the argument acts as a null check: a null class throws
        // NullPointerException here.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    public final String qualifiedName() {
        Class clsObj = this.jClass;
        String strName = null;
        // Anonymous and local classes have no qualified name and give null.
        if (clsObj.isAnonymousClass() || clsObj.isLocalClass()) {
            return null;
        }
        // An array of primitives uses the mapped component name plus Array. Any other array, or a
        // primitive component that FlagFactory does not map, gives kotlin.Array.
        if (clsObj.isArray()) {
            Class componentType = clsObj.getComponentType();
            if (componentType.isPrimitive()) {
                String componentName = FlagFactory.qualifiedNameOf(componentType.getName());
                if (componentName != null) {
                    strName = componentName.concat("Array");
                }
            }
            if (strName == null) {
                return "kotlin.Array";
            }
            return strName;
        }
        // A non-array class uses FlagFactory's mapped name when there is one, and getCanonicalName
        // otherwise.
        String mappedName = FlagFactory.qualifiedNameOf(clsObj.getName());
        if (mappedName == null) {
            return clsObj.getCanonicalName();
        }
        return mappedName;
    }

    public final String simpleName() {
        Class clsObj = this.jClass;
        String strName = null;
        if (clsObj.isAnonymousClass()) {
            return null;
        }
        if (!clsObj.isLocalClass()) {
            if (clsObj.isArray()) {
                Class componentType = clsObj.getComponentType();
                if (componentType.isPrimitive()) {
                    String componentName = FlagFactory.simpleNameOf(componentType.getName());
                    if (componentName != null) {
                        strName = componentName.concat("Array");
                    }
                }
                if (strName == null) {
                    return "Array";
                }
                return strName;
            }
            String mappedName = FlagFactory.simpleNameOf(clsObj.getName());
            if (mappedName == null) {
                return clsObj.getSimpleName();
            }
            return mappedName;
        }
        // A local class has the enclosing method or constructor name plus '$' stripped from its
        // simple name, or else everything up to the last '$'. Each substring call returns the
        // whole name when the delimiter is missing; for example, run$Helper inside method run
        // gives Helper.
        String simpleName = clsObj.getSimpleName();
        Method enclosingMethod = clsObj.getEnclosingMethod();
        if (enclosingMethod != null) {
            return StringUtils.substringAfter(simpleName, enclosingMethod.getName() + '$', simpleName);
        }
        Constructor enclosingConstructor = clsObj.getEnclosingConstructor();
        if (enclosingConstructor != null) {
            return StringUtils.substringAfter(simpleName, enclosingConstructor.getName() + '$', simpleName);
        }
        return StringUtils.substringAfterLast(simpleName, '$', simpleName);
    }

    public final boolean isInstance(Object obj) {
        Class jClassArgV = this.jClass;
        Map map = primitiveIndexes;
        // A function interface is matched by arity: its map value goes to isFunctionOfArity
        // instead of a plain type test.
        Integer num = (Integer) map.get(jClassArgV);
        if (num != null) {
            return ComposableLambdas.isFunctionOfArity(num.intValue(), obj);
        }
        // A primitive Class never matches an object in Class.isInstance, so it is first replaced
        // by the result of getJavaObjectType.
        if (jClassArgV.isPrimitive()) {
            jClassArgV = Constants.getJavaObjectType(ClassUtil.getOrCreateKotlinClass(jClassArgV));
        }
        return jClassArgV.isInstance(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Both equals and hashCode compare getJavaObjectType results, which keeps equal references
        // on equal hash codes.
        return (obj instanceof ClassReference) &&
                Constants.getJavaObjectType(this).equals(Constants.getJavaObjectType((CombinedHandler) obj));
    }

    @Override
    public final int hashCode() {
        return Constants.getJavaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }

}
