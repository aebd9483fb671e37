/*
 * Static helpers with no shared state. They cover small hash and index arithmetic, string
 * building, Bouncy Castle provider registration and ASN.1 helpers. They also cover a preference
 * write, a counter bump and int-to-name lookups.
 */
package unnamed;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableIntState;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.crypto.digests.SHAKEDigest;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public abstract class MiscUtils {
    /**
     * Maps 1..4 to 0..3. Any other input throws NullPointerException, because throwing null does.
     */
    public static final byte indexOf(int i) {
        if (i == 1) {
            return (byte) 0;
        }
        if (i == 2) {
            return (byte) 1;
        }
        if (i == 3) {
            return (byte) 2;
        }
        if (i == 4) {
            return (byte) 3;
        }
        throw null;
    }

    public static final float computeOffset(float f, float f2, float f3, float f4) {
        // Computes (f3 - f * f2) * f4, e.g. (10 - 2 * 3) * 0.5 = 2.
        return (f3 - (f * f2)) * f4;
    }

    public static final int hashCombine(int i, int i2, int i3) {
        // Integer.hashCode(i) is i itself, so this is one step of a multiply-accumulate hash
        // chain.
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static final int linearIndex(int i, int i2, int i3, int i4) {
        // Computes (i - i2) * i3 + i4, e.g. (5 - 2) * 10 + 3 = 33.
        return ((i - i2) * i3) + i4;
    }

    public static final int flatIndex(int i, int i2, int i3, int i4, int i5) {
        // Computes (i * i2 + i3) * i4 + i5, e.g. (1 * 4 + 2) * 10 + 3 = 63.
        return (((i * i2) + i3) * i4) + i5;
    }

    public static final int hashLongCombine(int i, int i2, long j) {
        // The long is folded to an int by Long.hashCode before adding i and multiplying by i2.
        return (Long.hashCode(j) + i) * i2;
    }

    public static final String concatIntString(int i, String str) {
        return i + str;
    }

    public static final String concatLongString(long j, String str) {
        // The number goes after str here, unlike concatIntString, where it comes first.
        return new StringBuilder(str).append(j).toString();
    }

    public static final String concatLongStrings(long j, String str, String str2) {
        return new StringBuilder(str).append(j).append(str2).toString();
    }

    public static final String concatObjectString(Object obj, String str) {
        return new StringBuilder(str).append(obj).toString().toString();
    }

    public static final String concatClassName(String str, Class cls, String str2) {
        return new StringBuilder(str).append(cls).append(str2).toString();
    }

    public static final String putAlgorithmAndConcat(String str, String str2, String str3, String str4, ConfigurableProvider configurableProvider) {
        // Registers str under key str2 on the provider, then returns str3 + str4, which is
        // unrelated to the registration.
        configurableProvider.addAlgorithm(str, str2);
        return str3 + str4;
    }

    public static final String appendWithChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static final String sequenceSizeString(ASN1Sequence aSN1Sequence, StringBuilder sb) {
        sb.append(aSN1Sequence.size());
        return sb.toString();
    }

    public static final StringBuilder builderWithLong(long j, String str, String str2) {
        return new StringBuilder(str).append(j).append(str2);
    }

    public static final StringBuilder addAlgorithmConcat(String str, String str2, String str3, String str4, ConfigurableProvider configurableProvider) {
        // Registers key str3 with value str + str2, then returns a fresh builder seeded with str4.
        configurableProvider.addAlgorithm(str3, str + str2);
        return new StringBuilder(str4);
    }

    public static final StringBuilder addAlgorithmAppend(String str, String str2, String str3, StringBuilder sb, ConfigurableProvider configurableProvider) {
        // sb keeps any earlier text, so the registered value under str2 is that text followed by
        // str. A new builder holding str3 is returned.
        sb.append(str);
        configurableProvider.addAlgorithm(str2, sb.toString());
        return new StringBuilder().append(str3);
    }

    public static final ASN1ObjectIdentifier toObjectIdentifier(String str) {
        // Interning returns the canonical instance for an identifier string, so equal identifiers
        // share one object.
        return new ASN1ObjectIdentifier(str).intern();
    }

    public static final SHAKEDigest newShakeDigest(int i, byte[] bArr, int i2, int i3) {
        // The int is the SHAKE bit strength. The update feeds i3 bytes starting at offset i2, and
        // the digest is returned unfinished for further updates or output.
        SHAKEDigest sHAKEDigest = new SHAKEDigest(i);
        sHAKEDigest.update(bArr, i2, i3);
        return sHAKEDigest;
    }

    public static final void incrementCounter(int i, MutableIntState intState) {
        // Read then write; a negative i decrements.
        intState.setIntValue(intState.getIntValue() + i);
    }

    public static final void appendFormattedLong(long j, String str, StringBuilder sb) {
        sb.append((Object) Color2.asString(j));
        sb.append(str);
    }

    public static final void savePreference(SharedPreferences sharedPreferences, String str, boolean z) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(str, z).apply();
    }

    public static final void appendLongTriple(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    public static final void appendAndAddAlgorithm(StringBuilder sb, String str, ConfigurableProvider configurableProvider, String str2) {
        sb.append(str);
        configurableProvider.addAlgorithm(str2, sb.toString());
    }

    public static final byte[] extractOctets(PrivateKeyInfo privateKeyInfo) throws java.io.IOException {
        // parsePrivateKey may throw IOException, which propagates. The parsed key must be an octet
        // string for getOctets to be reached.
        ASN1OctetString aSN1OctetStringGetInstance = ASN1OctetString.getInstance(privateKeyInfo.parsePrivateKey());
        return aSN1OctetStringGetInstance.getOctets();
    }

    public static final String stateName(int i) {
        // Values 1 to 5 map to names; any other value returns the four-letter text "null", not a
        // null reference.
        if (i == 1) {
            return "Measuring";
        }
        if (i == 2) {
            return "LookaheadMeasuring";
        }
        if (i == 3) {
            return "LayingOut";
        }
        if (i == 4) {
            return "LookaheadLayingOut";
        }
        if (i != 5) {
            return "null";
        }
        return "Idle";
    }

    // Members below are called in this form elsewhere; see stubs/NAMES.md.

    /** Appends str, the number and str2 in that order. */
    public static final void appendLongField(StringBuilder sb, String str, long j, String str2) {
        sb.append(str).append(j).append(str2);
    }

    /** Same step as hashCombine: (i + i2) * i3. */
    public static final int hashIntCombine(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static final void closeCursor(android.database.Cursor cursor) {
        // Closes the cursor passed in; the caller must not use it afterwards.
        cursor.close();
    }

    /**
     * The name of a TensorFlow Lite tensor type held as ordinal + 1 (an unboxed DataType enum);
     * other values give the literal text "null", as in stateName.
     */
    public static final String dataTypeName(int i) {
        String[] names = {"FLOAT32", "INT32", "UINT8", "INT64", "STRING", "BOOL", "INT16", "INT8"};
        // For example, 1 picks names[0], "FLOAT32", and 8 picks "INT8"; the bounds check stops 0,
        // negatives and values above 8 from indexing.
        return i >= 1 && i <= names.length ? names[i - 1] : "null";
    }
}
