/*
 * Single Function1 whose $arity selects one of many small mappers and predicates. Variants 0 to 2
 * move download Tasks between states and 3 resets a ChapterItem's index. Variants 4 to 11 cover
 * file, hex, regex, SQLite, digest-auth and map-entry conversions. Variants 12 to 16 filter
 * network interfaces down to private IPv4 host strings, 17 keeps non-empty strings, and 18 to 20
 * pick image entries from archives and build ZipEntry objects. Each call casts its argument to the
 * type its variant expects, and every Throwable raised is rethrown unwrapped.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import androidx.sqlite.SQLiteStatement;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import kotlin.jvm.functions.Function1;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.collections.builders.SetBuilder;

public final class ValueMapper implements Function1 {
    public final byte $arity;

    public ValueMapper(byte arity) {
        this.$arity = arity;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            switch (this.$arity) {
                case 0:
                    Task task = (Task) p0;
                    task.getClass();
                    DownloadState2 status = task.status;
                    // Only QUEUED or RUNNING tasks become PAUSED. A task in any other state is
                    // returned as the same instance.
                    if (status == DownloadState2.QUEUED || status == DownloadState2.RUNNING) {
                        return Task.copy(task, DownloadState2.PAUSED, null, null, null, 495);
                    }
                    return task;
                case 1:
                    Task queuedTask = (Task) p0;
                    queuedTask.getClass();
                    DownloadState2 status2 = queuedTask.status;
                    // PAUSED or FAILED tasks are re-queued. Others come back unchanged, so calling
                    // this on a running task does nothing.
                    if (status2 == DownloadState2.PAUSED || status2 == DownloadState2.FAILED) {
                        return Task.copy(queuedTask, DownloadState2.QUEUED, null, null, null, 431);
                    }
                    return queuedTask;
                case 2:
                    Task runningTask = (Task) p0;
                    runningTask.getClass();
                    // Unlike the two variants above, this one sets RUNNING whatever the current
                    // state is.
                    return Task.copy(runningTask, DownloadState2.RUNNING, null, null, null, 431);
                case 3:
                    return ChapterItem.withIndex((ChapterItem) p0, 0);
                case 4:
                    return Boolean.valueOf(((File) p0).isFile());
                case 5:
                    byte value = (Byte) p0;
                    // A Byte formats as two lowercase hex digits, with negatives taken as
                    // unsigned: 10 gives 0a and -1 gives ff.
                    return String.format("%02x", value);
                case 6:
                    MatchResult match = (MatchResult) p0;
                    match.getClass();
                    // Group 1 of the match is normalized, so the pattern must have at least one
                    // capture group or get(1) throws.
                    return StringUtils.normalize(match.getGroupValues().get(1)).toString();
                case 7:
                    SQLiteStatement reader = (SQLiteStatement) p0;
                    reader.getClass();
                    // True when stepping the statement yields a row.
                    return Boolean.valueOf(reader.step());
                case 8:
                    SQLiteStatement reader2 = (SQLiteStatement) p0;
                    reader2.getClass();
                    SetBuilder set = new SetBuilder();
                    // Reads column 0 of every row and narrows each long to int. Duplicate values
                    // collapse in the set.
                    while (reader2.step()) {
                        set.add(Integer.valueOf((int) reader2.getLong(0)));
                    }
                    return AppUtils2.ifPositiveOrDefault(set);
                case 9:
                    String header = (String) p0;
                    header.getClass();
                    return Boolean.valueOf(RegexUtils.startsWith(StringUtils.trimmed(header).toString(), "Digest", true));
                case 10:
                    Map params = (Map) p0;
                    params.getClass();
                    boolean isDigest = false;
                    if (DigestAuth.supportsAuthQop(params)) {
                        String str = (String) params.get("algorithm");
                        // A missing algorithm parameter counts as MD5. The result is true only
                        // with a supported qop, a recognized algorithm and a nonce.
                        if (DigestAuth.parseAlgorithm(str == null ? "MD5" : str) != null && params.get("nonce") != null) {
                            isDigest = true;
                        }
                    }
                    return Boolean.valueOf(isDigest);
                case 11:
                    Map.Entry entry = (Map.Entry) p0;
                    entry.getClass();
                    String str2 = (String) entry.getKey();
                    boolean booleanValue = ((Boolean) entry.getValue()).booleanValue();
                    // Produces the key, a tab, then 1 or 0; for example, key wifi with true gives
                    // wifi, a tab, then 1. A null value throws on unboxing.
                    return StringConcat.concat(str2, "\t", booleanValue ? "1" : "0");
                case 12:
                    NetworkInterface iface = (NetworkInterface) p0;
                    // isUp can throw SocketException, which leaves unchanged through the catch
                    // below.
                    return Boolean.valueOf(iface.isUp() && !iface.isLoopback());
                case 13:
                    // true when the interface name starts with none of the listed prefixes
                    NetworkInterface iface2 = (NetworkInterface) p0;
                    String[] strArr = NetworkAddresses.INTERFACE_PREFIXES;
                    int i = 0;
                    while (true) {
                        // Scans INTERFACE_PREFIXES entries 0 to 13 in order and stops at the first
                        // prefix the name starts with.
                        if (i >= 14) {
                            return true;
                        }
                        String str3 = strArr[i];
                        String name = iface2.getName();
                        name.getClass();
                        if (!RegexUtils.startsWith(name, str3, false)) {
                            i++;
                        } else {
                            return false;
                        }
                    }
                case 14:
                    NetworkInterface iface3 = (NetworkInterface) p0;
                    List<InterfaceAddress> interfaceAddresses = iface3.getInterfaceAddresses();
                    interfaceAddresses.getClass();
                    // Returns the interface's addresses as a Kotlin sequence.
                    return CollectionsKt.asSequence(interfaceAddresses);
                case 15:
                    // private (10.x, 172.16-31.x, 192.168.x) non-loopback IPv4 address with a subnet prefix
                    InterfaceAddress intfAddr = (InterfaceAddress) p0;
                    InetAddress address = intfAddr.getAddress();
                    if (!(address instanceof Inet4Address)) {
                        return false;
                    }
                    Inet4Address inetAddress = (Inet4Address) address;
                    if (inetAddress.isLoopbackAddress()) {
                        return false;
                    }
                    short prefixLength = intfAddr.getNetworkPrefixLength();
                    // Only prefix lengths 1 to 31 pass; 0 or 32, a single-host address, is
                    // rejected.
                    if (1 > prefixLength || prefixLength >= 32) {
                        return false;
                    } else {
                        String host = inetAddress.getHostAddress();
                        if (host == null) {
                            host = "";
                        }
                        if (!RegexUtils.startsWith(host, "10.", false) && !RegexUtils.startsWith(host, "192.168.", false)) {
                            IntProgression range = new IntRange(16, 31);
                            // IntRange is not a Collection, so this check goes straight to the
                            // loop over 16 to 31.
                            if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
                                IntIterator iterator = range.iterator();
                                while (iterator.hasNext()) {
                                    if (RegexUtils.startsWith(host, "172." + iterator.nextInt() + ".", false)) {
                                        return true;
                                    }
                                }
                                return false;
                            } else {
                                return false;
                            }
                        }
                        return true;
                    }
                case 16:
                    InetAddress address2 = ((InterfaceAddress) p0).getAddress();
                    address2.getClass();
                    // Casts to Inet4Address, so this expects addresses that already passed variant
                    // 15. A null host becomes an empty string.
                    String hostAddress = ((Inet4Address) address2).getHostAddress();
                    return hostAddress == null ? "" : hostAddress;
                case 17:
                    String str4 = (String) p0;
                    str4.getClass();
                    return Boolean.valueOf(str4.length() > 0);
                case 18:
                    ArchiveEntry entry2 = (ArchiveEntry) p0;
                    entry2.getClass();
                    // Names ending in / are directory entries and are skipped. The rest must be
                    // image file names.
                    return Boolean.valueOf(!RegexUtils.endsWith(entry2.name, "/", false) && ImageScaler.INSTANCE.isImageFileName(entry2.name));
                case 19:
                    ArchiveEntry entry3 = (ArchiveEntry) p0;
                    entry3.getClass();
                    ZipEntry zipEntry = new ZipEntry(entry3.name);
                    // Copies size and compressed size onto the new ZipEntry. ZipEntry.setSize
                    // throws IllegalArgumentException for a negative size.
                    zipEntry.setSize(entry3.size);
                    zipEntry.setCompressedSize(entry3.compressedSize);
                    return zipEntry;
                case 20:
                    ZipEntry zipEntry2 = (ZipEntry) p0;
                    // Same image test as variant 18, using ZipEntry.isDirectory instead of the
                    // trailing slash.
                    return Boolean.valueOf(!zipEntry2.isDirectory() && ImageScaler.INSTANCE.isImageFileName(zipEntry2.getName()));
                default:
                    ((String) p0).getClass();
                    return new Object();
            }
        } catch (Throwable thrown) {
            // The same Throwable instance is rethrown, so callers see its original type and stack.
            // This throw is never reached because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from NetworkInterface) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
