/*
 * Converts one kind of input into another, chosen by switching_field. Kind 0 wraps a byte array, 1
 * turns a local Uri into a File, 2 extracts a URL, 3 builds a resource Uri from an id, 4 rewrites
 * a name-based resource Uri into its numeric form, and any other kind parses a String. Inputs that
 * cannot be mapped give null, while checked exceptions from lookups propagate through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;

public final class UriResolver {
    public final byte switching_field;

    public UriResolver(byte b) {
        this.switching_field = b;
    }

    public final Object map(Object obj, ResolverContext resolverContext) {
        try {
            Object result = null;
            switch (this.switching_field) {
                case 0:
                    // ByteBuffer.wrap shares the array rather than copying it, so later writes to
                    // the array show through the buffer.
                    return ByteBuffer.wrap((byte[]) obj);
                case 1:
                    {
                        Uri uri = (Uri) obj;
                        if (!UriUtils.isRemote(uri)) {
                            String scheme = uri.getScheme();
                            if (scheme == null || scheme.equals("file")) {
                                String path = uri.getPath();
                                if (path == null) {
                                    path = "";
                                }
                                if (StringUtils.startsWithChar(path, '/') && ListUtils.firstOrNull(uri.getPathSegments()) != null) {
                                    if (SharedUtils.areEqual(uri.getScheme(), "file")) {
                                        String filePath = uri.getPath();
                                        if (filePath != null) {
                                            result = new File(filePath);
                                        }
                                    } else {
                                        result = new File(uri.toString());
                                    }
                                }
                            }
                        }
                        return result;
                    }
                case 2:
                    return ((HttpUrl) obj).url;
                case 3:
                    {
                        int intValue = ((Number) obj).intValue();
                        Context context = resolverContext.context;
                        try {
                            if (context.getResources().getResourceEntryName(intValue) == null) {
                                return null;
                            }
                        } catch (Resources.NotFoundException unused) {
                            return null;
                        }
                        StringBuilder sb = new StringBuilder();
                        sb.append("android.resource://");
                        sb.append(context.getPackageName());
                        sb.append('/');
                        sb.append(intValue);
                        return Uri.parse(sb.toString());
                    }
                case 4:
                    {
                        Uri uri = (Uri) obj;
                        if (SharedUtils.areEqual(uri.getScheme(), "android.resource")) {
                            String authority = uri.getAuthority();
                            if (!(authority == null || StringUtils.isEmpty(authority)) && uri.getPathSegments().size() == 2) {
                                String packageName = "";
                                String authority2 = uri.getAuthority();
                                if (authority2 != null) {
                                    packageName = authority2;
                                }
                                // Fetching another package's resources can throw the checked
                                // NameNotFoundException, which escapes through sneakyThrow.
                                Resources resourcesForApplication = resolverContext.context.getPackageManager()
                                        .getResourcesForApplication(packageName);
                                List<String> pathSegments = uri.getPathSegments();
                                String resourceType = pathSegments.get(0);
                                int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), resourceType, packageName);
                                // getIdentifier returns 0 when no such resource exists; in that
                                // case a warning is logged and null is returned.
                                if (identifier != 0) {
                                    StringBuilder sb2 = new StringBuilder();
                                    sb2.append("android.resource://");
                                    sb2.append(packageName);
                                    sb2.append('/');
                                    sb2.append(identifier);
                                    result = Uri.parse(sb2.toString());
                                } else {
                                    Assertions.logWarning(uri, "Invalid android.resource URI: ");
                                }
                            }
                        }
                        return result;
                    }
                default:
                    return Uri.parse((String) obj);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
