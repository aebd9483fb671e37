/*
 * Runs one of four no-argument actions, chosen by kind, against a stored context. It can open the
 * all-files-access settings screen, pause every online download, resume them, or build mutable
 * state that holds the saved settings' srModel. The first three return Unit; the last returns the
 * state object, which compares values structurally.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.SnapshotStateKt;

public final class ManageStorageAction implements NoArgAction {

    public final byte kind;
    public final Context context;

    public ManageStorageAction(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override // unnamed.NoArgAction
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (b) {
            case 0:
                context.getClass();
                // The all-files-access settings screen exists only from API 30, so on older
                // versions this case does nothing.
                if (Build.VERSION.SDK_INT >= 30) {
                    Uri packageUri = Uri.parse("package:" + context.getPackageName());
                    try {
                        context.startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", packageUri));
                    } catch (ActivityNotFoundException e) {
                        // If no activity handles that screen, this falls back to the app's details
                        // page. Any failure there is swallowed, so the action still returns Unit.
                        try {
                            context.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", packageUri));
                        } catch (Throwable ignored) {
                        }
                    }
                }
                break;
            case 1:
                OnlineDownloadManager.INSTANCE.pauseAll(context);
                break;
            case 2:
                OnlineDownloadManager.INSTANCE.resumeAll(context);
                break;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                List list = ReaderPrefs.blindsIndices;
                return AppUtils2.createMutableState(SettingsStore.loadSettings(context).srModel, SnapshotStateKt.structuralEqualityPolicy());
        }
        return unit;
    }
}
