/*
 * Lookup table from a Proxy.Type ordinal to a switch case number: DIRECT maps to 1, HTTP maps to
 * 2, and any other type stays 0.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        // Each assignment catches NoSuchFieldError so that a missing constant leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$java$net$Proxy$Type = mapping;
    }
}
