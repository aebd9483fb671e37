/*
 * Two regexes capture a dotted numeric version, one after a quoted data-tag v and one after
 * release-v.
 */
package unnamed;

import kotlin.text.Regex;

public abstract class VersionPatterns {
    public static final Regex DATA_TAG_VERSION = new Regex("data-tag=[\"']v(\\d+(?:\\.\\d+)*)[\"']");
    public static final Regex RELEASE_VERSION = new Regex("release-v(\\d+(?:\\.\\d+)*)");
}
