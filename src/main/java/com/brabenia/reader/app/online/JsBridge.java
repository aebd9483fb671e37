/*
 * Runs script snippets in Rhino inside a restricted environment and converts values between Java
 * and JavaScript. Each eval call enters a Context, interprets the script instead of compiling it,
 * turns off primitive wrapping, and installs a class shutter that admits only the four classes in
 * SHUTTER_ALLOW. It builds a fresh scope on the safe standard objects. Bindings go in through
 * toJs, which turns maps into JS objects and lists into JS arrays recursively. The result comes
 * back through unwrap as Java strings, numbers, booleans, lists and LinkedHashMaps, and asString
 * can then render it as text.
 */
package com.brabenia.reader.app.online;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeArray;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.WrapFactory;
import org.mozilla.javascript.Wrapper;

import unnamed.ArrayOps;
import unnamed.CollectionUtils;
import kotlin.collections.IntIterator;
import unnamed.MathUtils;

public final class JsBridge {
    /**
     * Single shared instance; the recursive steps in toJs and unwrap call back through it.
     */
    public static final JsBridge INSTANCE = new JsBridge();
    /** Java classes scripts may access; everything else is blocked. */
    private static final Set<String> SHUTTER_ALLOW = ArrayOps.setOf(
            new String[]{JsJavaBridge.class.getName(), JsResponse.class.getName(), JsBody.class.getName(), JsCookieStub.class.getName()}
    );

    private  JsBridge() {
    }

    /**
     * Applies the same test as the class shutter that eval installs.
     */
    public static boolean isClassAllowed(String className) {
        return SHUTTER_ALLOW.contains(className);
    }

    /**
     * Null stays null, and strings, booleans and the numeric boxes pass through unchanged. Maps
     * and lists are rebuilt as JS values, and any other object is wrapped by Context.javaToJS, so
     * the shutter still governs script access to it.
     */
    private Object toJs(Context cx, Scriptable scope, Object value) {
        if (value == null) {
            return null;
        }
        if (!(value instanceof String)
                && !(value instanceof Boolean)
                && !(value instanceof Integer)
                && !(value instanceof Long)
                && !(value instanceof Double)) {
            if (value instanceof Float) {
                return value;
            }
            if (value instanceof Map) {
                Scriptable scriptableObject = cx.newObject(scope);
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    Object key = entry.getKey();
                    Object v = entry.getValue();
                    if (key != null) {
                        // Entries with a null key are dropped and other keys become strings, so
                        // {1:"a", null:"b"} yields an object with the single property "1".
                        scriptableObject.put(key.toString(), scriptableObject, toJs(cx, scope, v));
                    }
                }
                return scriptableObject;
            }
            if (value instanceof List) {
                Iterable<?> items = (Iterable<?>) value;
                Collection<Object> converted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                for (Object item : items) {
                    converted.add(INSTANCE.toJs(cx, scope, item));
                }
                return cx.newArray(scope, converted.toArray(new Object[0]));
            }
            return Context.javaToJS(value, scope);
        }
        return value;
    }

    public final Object eval(String script, Map<String, ? extends Object> bindings) {
        Context cx = Context.enter();
        try {
            // Level -1 makes Rhino interpret the script instead of generating JVM classes for it.
            cx.setOptimizationLevel(-1);
            WrapFactory wf = new WrapFactory();
            // With this off, strings and numbers returned from Java methods reach scripts as JS
            // primitives instead of wrapped Java objects.
            wf.setJavaPrimitiveWrap(false);
            cx.setWrapFactory(wf);
            cx.setClassShutter(className -> SHUTTER_ALLOW.contains(className));
            // The safe variant leaves out Rhino's Java package objects, so scripts reach Java only
            // through bound values and the shutter.
            ScriptableObject top = cx.initSafeStandardObjects();
            Scriptable scope = cx.newObject(top);
            scope.setPrototype(top);
            scope.setParentScope(top);

            for (Map.Entry<String, ? extends Object> entry : bindings.entrySet()) {
                ScriptableObject.putProperty(scope, entry.getKey(), toJs(cx, scope, entry.getValue()));
            }
            return unwrap(cx.evaluateString(scope, script, "booksource-rule", 1, null));
        } finally {
            Context.exit();
        }
    }

    /**
     * Undefined becomes null, and strings, booleans and numeric boxes are returned as they are.
     * Other CharSequences, such as Rhino's concatenated strings, become String. Wrapped Java
     * objects are unwrapped and converted again. Arrays become ArrayLists read by index from 0 to
     * length-1, and plain objects become LinkedHashMaps in getAllIds order. Anything else is
     * returned unchanged.
     */
    public final Object unwrap(Object value) {
        if (value == null) {
            return null;
        } else {
            Object result;
            if (!(value instanceof Undefined)) {
                if (!(value instanceof String) && !(value instanceof Boolean)) {
                    if (value instanceof Double) {
                        result = value;
                    } else if (!(value instanceof Integer) && !(value instanceof Long)) {
                        if (value instanceof Float) {
                            result = value;
                        } else if (value instanceof CharSequence) {
                            result = value.toString();
                        } else if (value instanceof Wrapper) {
                            result = this.unwrap(((Wrapper)value).unwrap());
                        } else if (value instanceof NativeJavaObject) {
                            result = this.unwrap(((NativeJavaObject)value).unwrap());
                        } else if (value instanceof NativeArray) {
                            NativeArray arr = (NativeArray)value;
                            Iterable indices = MathUtils.until(0, (int) arr.getLength());
                            Collection destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(indices, 10));
                            Iterator iterator = indices.iterator();
                            while(iterator.hasNext()) {
                                int i = ((IntIterator)iterator).nextInt();
                                destination.add(INSTANCE.unwrap(arr.get(i, (Scriptable)value)));
                            }
                            result = destination;
                        } else {
                            if (!(value instanceof NativeObject)) {
                                return value;
                            }
                            Map map = new LinkedHashMap();
                            NativeObject object = (NativeObject)value;
                            Object[] ids = object.getAllIds();
                            int index = 0;
                            for(int count = ids.length; index < count; ++index) {
                                Object id = ids[index];
                                String key = id.toString();
                                // Integer ids are read through the index getter and others by
                                // name, because Rhino keeps numeric keys apart; {0:"a", x:1}
                                // becomes {"0":"a","x":1}.
                                map.put(key, unwrap(id instanceof Integer ? object.get(((Number)id).intValue(), (Scriptable)value) : object.get(key, (Scriptable)value)));
                            }
                            result = map;
                        }
                    } else {
                        result = value;
                    }
                } else {
                    result = value;
                }
            } else {
                result = null;
            }
            return result;
        }
    }

    /**
     * Null gives null, and non-Double values use toString. For a Double, 3.0 gives "3" and 3.5
     * gives "3.5". For 1e20, longValue saturates at Long.MAX_VALUE, the comparison fails, and the
     * output is "1.0E20"; NaN likewise prints as "NaN".
     */
    public final String asString(Object value) {
        String result;
        if (value == null) {
            result = null;
        } else if (value instanceof String) {
            result = (String)value;
        } else if (value instanceof Double) {
            // Whole numbers are printed without a trailing ".0".
            result = ((Double)value).doubleValue() == (double) ((Double)value).longValue() ? String.valueOf((long)((Number)value).doubleValue()) : String.valueOf(((Double)value).doubleValue());
        } else {
            result = value.toString();
        }
        return result;
    }
}
