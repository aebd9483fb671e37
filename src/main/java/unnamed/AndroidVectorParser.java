/*
 * Wraps an XML pull parser for vector resources together with a float buffer that starts with 64
 * slots and a bitmask of configuration changes. Each named-float read ORs the typed array's
 * changing configurations into that mask. Equality and hashing use only the parser and the mask,
 * never the buffer.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parser for Android Vector XML.
 */
public final class AndroidVectorParser {
    /** A fast list for storing Float values. */
    public final FloatStorage valueStore;
    public final XmlPullParser xmlParser;
    public int config;

    public AndroidVectorParser(XmlResourceParser xmlResourceParser) {
        this.xmlParser = xmlResourceParser;
        this.config = 0;
        FloatStorage floatStorage = new FloatStorage();
        floatStorage.data = new float[64];
        this.valueStore = floatStorage;
    }

    /**
     * Keeps the caller's default f unless the parser's current element has the named android
     * attribute; the config mask is merged even when the attribute is absent.
     */
    public final float getNamedFloat(TypedArray typedArray, String str, int n, float f) {
        if (ComposeUtils3.hasAndroidAttribute(this.xmlParser, str)) {
            f = typedArray.getFloat(n, f);
        }
        this.addConfigChanges(typedArray.getChangingConfigurations());
        return f;
    }

    /**
     * Accumulates the configuration changes that affect the parsed values.
     */
    public final void addConfigChanges(int n) {
        // OR makes repeated merges harmless: merging 0x2 twice leaves 0x2, while 0x2 then 0x4
        // gives 0x6.
        this.config = n | this.config;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof AndroidVectorParser)) return false;
        AndroidVectorParser other = (AndroidVectorParser) object;
        if (!SharedUtils.objectsEqualNullSafe(this.xmlParser, other.xmlParser)) return false;
        return this.config == other.config;
    }

    public final int hashCode() {
        return Integer.hashCode(this.config) + this.xmlParser.hashCode() * 31;
    }

    public final String toString() {
        return Lerp.appendInt(new StringBuilder("AndroidVectorParser(xmlParser=").append(this.xmlParser).append(", config="), this.config, ')');
    }
}
