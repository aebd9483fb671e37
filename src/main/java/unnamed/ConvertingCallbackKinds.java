/*
 * Dispatches a ConvertingCallback by its index. Each case casts obj to the type that index
 * expects, then hands cb.callback a field of the value, a wrapper built with a fixed byte code, or
 * the value itself. Only cb.index and cb.callback are read.
 */
package unnamed;

import kotlin.Unit;

/**
 * The kinds of ConvertingCallback whose names are other areas' (OcrMode, DownloadStatusInfo,
 * ConstructorFactory.handleError, Dispatcher.dispatch, SubmitState, ActionDispatcher,
 * RouteAnimations, StyleTransform, FloatHolder, ReaderDbQuery, OrientationLock), moved unchanged
 * out of ConvertingCallback.invoke while those names are missing (out of the build: see its row in
 * out-of-build.tsv; only "this" reads as cb). When they compile, they go back into the switch.
 */
final class ConvertingCallbackKinds {
    /**
     * No instances: the class only carries the static invoke.
     */
    private ConvertingCallbackKinds() {
    }

    /**
     * Returns Unit for every case except 4 and 6, which return whatever
     * ConstructorFactory.handleError or Dispatcher.dispatch gives back. An obj of the wrong type
     * fails its cast with ClassCastException before the callback runs.
     */
    static Object invoke(ConvertingCallback cb, Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (cb.index) {
            case 1:
                ((OcrMode) obj).getClass();
                // The getClass() call before this line throws NullPointerException on a null obj,
                // so a null never reaches the callback; each case opened by such a call checks the
                // same way.
                cb.callback.invoke(((OcrMode) obj).value);
                return unit;
            case 3:
                ((DownloadStatusInfo) obj).getClass();
                cb.callback.invoke((DownloadStatusInfo) obj);
                return unit;
            case 4:
                return ConstructorFactory.handleError(cb.callback, (Throwable) obj);
            case 6:
                return Dispatcher.dispatch(cb.callback, obj);
            case 10:
                ((SubmitState) obj).getClass();
                cb.callback.invoke(((SubmitState) obj).value);
                return unit;
            // Same body as case 10: the SubmitState's value goes to the callback.
            case 11:
                ((SubmitState) obj).getClass();
                cb.callback.invoke(((SubmitState) obj).value);
                return unit;
            case 18:
                ((OcrMode) obj).getClass();
                cb.callback.invoke(new ActionDispatcher((OcrMode) obj, (byte) 24));
                return unit;
            case 19:
                ((RouteAnimations) obj).getClass();
                cb.callback.invoke(new ActionDispatcher((RouteAnimations) obj, (byte) 22));
                return unit;
            case 24:
                // Unboxing throws NullPointerException when obj is null; the flag is wrapped with
                // byte code 7 here and 14 in case 28.
                boolean enabled = ((Boolean) obj).booleanValue();
                cb.callback.invoke(new StyleTransform((byte) 7, enabled));
                return unit;
            case 25:
                float value = ((Float) obj).floatValue();
                cb.callback.invoke(new FloatHolder(value, (byte) 2));
                return unit;
            case 26:
                ((String) obj).getClass();
                cb.callback.invoke(new ReaderDbQuery((String) obj, (byte) 29));
                return unit;
            case 27:
                ((OrientationLock) obj).getClass();
                cb.callback.invoke(new ActionDispatcher((OrientationLock) obj, (byte) 23));
                return unit;
            case 28:
                boolean enabled2 = ((Boolean) obj).booleanValue();
                cb.callback.invoke(new StyleTransform((byte) 14, enabled2));
                return unit;
            // Any index without a case here ends in IllegalStateException, so a caller must send
            // only the kinds listed above.
            default:
                throw new IllegalStateException();
        }
    }
}
