/*
 * Builds a Bundle from one of three source kinds, chosen by the type byte. 0 flattens a
 * MultiMapHolder's key-to-list map into parcelable array lists, 1 asks a BundleSupplier, and any
 * other value goes through BundleHelper.saveState. The source is cast by type, so a mismatched
 * pair fails when createBundle runs.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BundleProvider implements BundleSource {
    public final byte type;
    public final Object source;

    public BundleProvider(Object obj, byte b) {
        this.type = b;
        this.source = obj;
    }

    @Override
    public final Bundle createBundle() {
        switch (this.type) {
            case 0:
                Bundle bundle = new Bundle();
                Map<String, List<Object>> map = ((MultiMapHolder) this.source).toMap();
                for (Map.Entry<String, List<Object>> entry : map.entrySet()) {
                    String key = entry.getKey();
                    List<Object> list = entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so other List types are copied
                    // first.
                    if (!(list instanceof ArrayList)) {
                        list = new ArrayList<>(list);
                    }
                    bundle.putParcelableArrayList(key, (ArrayList) list);
                }
                return bundle;
            case 1:
                return ((BundleSupplier) this.source).toBundle();
            default:
                return BundleHelper.saveState((BundleHelper) this.source);
        }
    }
}
