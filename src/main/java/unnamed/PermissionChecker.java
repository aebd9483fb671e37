/*
 * Checks whether this process may use a permission. It first checks the runtime permission for its
 * own pid and uid, then, when the permission maps to an app op, checks that op's mode. Returns 0
 * when both allow it, -1 when the permission is refused or no package is found, and -2 when the
 * app op is not allowed.
 */
package unnamed;
import java.util.Objects;

/**
 * Copy of androidx.core PermissionChecker.checkSelfPermission (the permission, then its app op through AppOpsManagerCompat.checkOrNoteProxyOp), moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class PermissionChecker {
    public static int checkAppOpPermission(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // Context.checkPermission gives -1 when the permission is not held, and then the app op is
        // never consulted.
        if (context.checkPermission(str, myPid, myUid) == -1) {
            return -1;
        }
        String permissionToOp = AppOpsManager.permissionToOp(str);
        // A permission with no app op is decided by the runtime check alone and falls through to
        // 0.
        if (permissionToOp != null) {
            // With no package name, the first package registered for the uid is used instead; a
            // uid with no packages counts as denied.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }
            int currentUid = android.os.Process.myUid();
            String currentPackageName = context.getPackageName();
            int mode;
            if (currentUid == myUid && Objects.equals(currentPackageName, packageName)) {
                if (Build.VERSION.SDK_INT >= 29) {
                    AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                    // On API 29 and up, the op is checked for the calling uid and, only if that
                    // gives 0 (allowed), checked again for this context's op package name, so both
                    // must allow it.
                    int callingUid = Binder.getCallingUid();
                    int fallbackMode = 1;
                    // A missing AppOpsManager gives mode 1, which is not 0, so the method returns
                    // -2.
                    if (appOpsManager == null) {
                        mode = 1;
                    } else {
                        mode = appOpsManager.checkOpNoThrow(permissionToOp, callingUid, packageName);
                    }
                    if (mode == 0) {
                        String opPackageName = ContextApi29.getOpPackageName(context);
                        mode = appOpsManager != null
                                ? appOpsManager.checkOpNoThrow(permissionToOp, myUid, opPackageName) : fallbackMode;
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp,
                            packageName);
                }
            } else {
                mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(permissionToOp, packageName);
            }
            // Any mode other than 0 becomes -2, which keeps an app-op refusal apart from the -1 of
            // a refused permission.
            if (mode != 0) {
                return -2;
            }
        }
        return 0;
    }
}
