/*
 * Builds the default configuration bundle for one use-case kind and capture mode. It adds default
 * session settings and default capture settings, each built from empty lists, an empty option set,
 * a copied tag map and a request template chosen from the kind's ordinal and the capture mode. It
 * then adds the matching unpackers, a preview resolution for PREVIEW only, the display's current
 * rotation, and a streaming flag for video capture and stream sharing. The accumulated options are
 * returned as a snapshot.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraConfigProvider implements ConfigFactory {

    /**
     * Read on every call, for the preview size and for the display rotation.
     */
    public final DisplayInfo deviceInfo;

    public CameraConfigProvider(Context context) {
        this.deviceInfo = DisplayInfo.of(context);
    }

    @Override
    public final ConfigBundle getConfig(UseCaseKind kind, int captureMode) {
        MutableOptions options = MutableOptions.create();
        LinkedHashSet set = new LinkedHashSet<>();
        HashSet set1 = new HashSet<>();
        MutableOptions sessionCaptureOptions = MutableOptions.create();
        ArrayList list = new ArrayList<>();
        ArrayMap tags = TagHolder.create().tags;
        ArrayList list1 = new ArrayList<>();
        ArrayList list2 = new ArrayList<>();
        ArrayList list3 = new ArrayList<>();
        int ordinal = kind.ordinal();
        int template;
        // Session template: ordinal 0 gives 5 when captureMode is 2 and 1 otherwise, ordinal 3
        // gives 3, and every other ordinal gives 1.
        if (ordinal != 0) {
            if (ordinal == 3) {
                template = 3;
            } else {
                template = 1;
            }
        } else if (captureMode == 2) {
            template = 5;
        } else {
            template = 1;
        }
        OptionKey sessionKey = UseCaseOptions.defaultSession;
        Object sessionDefaults = SessionSettings.DEFAULTS;
        // These copies are made from collections that nothing has filled, so the session settings
        // start with empty lists.
        ArrayList list4 = new ArrayList<>(set);
        ArrayList list5 = new ArrayList<>(list1);
        ArrayList list6 = new ArrayList<>(list2);
        ArrayList list7 = new ArrayList<>(list3);
        Object captureDefaults = CaptureSettings.DEFAULTS;
        ArrayList list8 = new ArrayList<>(set1);
        OptionsSnapshot sessionSnapshot = OptionsSnapshot.from(sessionCaptureOptions);
        ArrayList list9 = new ArrayList<>(list);
        TagBundle defaultTags = TagBundle.DEFAULT;
        ArrayMap map = new ArrayMap<>();
        // The tag entries are copied one by one into a new map, so the bundle does not hold
        // TagHolder's own map.
        for (String s : (Set<String>) tags.keySet()) {
            map.put(s, tags.get(s));
        }
        TagBundle sessionTags = new TagBundle(map);
        CaptureSettings sessionCapture = new CaptureSettings(list8, sessionSnapshot, template, list9, false, sessionTags, null);
        options.put(sessionKey, new SessionSettings(list4, list5, list6, list7, sessionCapture, null, null, null));
        options.put(UseCaseOptions.sessionUnpacker, SessionUnpacker.INSTANCE);
        HashSet set2 = new HashSet<>();
        MutableOptions captureOptions = MutableOptions.create();
        ArrayList list10 = new ArrayList<>();
        ArrayMap tags1 = TagHolder.create().tags;
        int ordinal1 = kind.ordinal();
        // Capture template differs from the session template only at ordinal 0 with captureMode
        // other than 2. For example, ordinal 0 with captureMode 1 gives session 1 but capture 2.
        int template1 = ordinal1 != 0 ? ordinal1 != 3 ? 1 : 3 : captureMode == 2 ? 5 : 2;
        OptionKey captureKey = UseCaseOptions.defaultCapture;
        ArrayList list11 = new ArrayList<>(set2);
        OptionsSnapshot captureSnapshot = OptionsSnapshot.from(captureOptions);
        ArrayList list12 = new ArrayList<>(list10);
        TagBundle defaultTags1 = TagBundle.DEFAULT;
        ArrayMap map1 = new ArrayMap<>();
        for (String s : (Set<String>) tags1.keySet()) {
            map1.put(s, tags1.get(s));
        }
        TagBundle captureTags = new TagBundle(map1);
        options.put(captureKey, new CaptureSettings(list11, captureSnapshot, template1, list12, false, captureTags, null));
        // Only IMAGE_CAPTURE gets its own capture unpacker, and every other kind shares the
        // generic one.
        options.put(UseCaseOptions.captureUnpacker, kind == UseCaseKind.IMAGE_CAPTURE ? ImageCaptureUnpacker.INSTANCE : CaptureUnpacker.INSTANCE);
        UseCaseKind preview = UseCaseKind.PREVIEW;
        DisplayInfo deviceInfo = this.deviceInfo;
        // A fixed resolution is set only for PREVIEW, taken from the device's preview size.
        if (kind == preview) {
            Size size = deviceInfo.previewSize();
            options.put(ImageOutputConfig.resolution, size);
        }
        // Rotation is read when the bundle is built, so a bundle built later reflects the display
        // rotation at that time.
        int rotation = deviceInfo.display(true).getRotation();
        options.put(ImageOutputConfig.rotation, rotation);
        // Only these two kinds get the streaming flag, and other kinds leave it unset.
        if (kind == UseCaseKind.VIDEO_CAPTURE || kind == UseCaseKind.STREAM_SHARING) {
            options.put(UseCaseOptions.streamingFlag, Boolean.TRUE);
        }
        return OptionsSnapshot.from(options);
    }
}
