/*
 * Creates threads whose name is chosen by a byte kind. Kinds 0, 1 and 4 to 9, and the default
 * branch, each build a daemon Thread with a fixed name, so those threads do not keep the JVM
 * alive. Kinds 2 and 3 hand thread creation to OnlineDocument and OnlineDownloadManager.
 */
package unnamed;

import com.brabenia.reader.app.online.OnlineDocument;
import com.brabenia.reader.app.online.OnlineDownloadManager;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    // Selects the thread name; every thread made here is a daemon.
    public final byte kind;

    public NamedDaemonThreadFactory(byte b) {
        this.kind = b;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = new Thread(runnable, "bubble-session");
                thread.setDaemon(true);
                return thread;
            case 1:
                Thread thread2 = new Thread(runnable, "bubble-overlay");
                thread2.setDaemon(true);
                return thread2;
            case 2:
                // Name and daemon flag for kinds 2 and 3 come from the delegated newThread
                // methods, not from this class.
                return OnlineDocument.newThread(runnable);
            case 3:
                return OnlineDownloadManager.newThread(runnable);
            case 4:
                Thread thread3 = new Thread(runnable, "page-placeholder");
                thread3.setDaemon(true);
                return thread3;
            case 5:
                Thread thread4 = new Thread(runnable, "panel-session");
                thread4.setDaemon(true);
                return thread4;
            case 6:
                Thread thread5 = new Thread(runnable, "paper-texture");
                thread5.setDaemon(true);
                return thread5;
            case 7:
                Thread thread6 = new Thread(runnable, "projection-texture");
                thread6.setDaemon(true);
                return thread6;
            case 8:
                Thread thread7 = new Thread(runnable, "smb-pipe-read");
                thread7.setDaemon(true);
                return thread7;
            case 9:
                Thread thread8 = new Thread(runnable, "sr-render");
                thread8.setDaemon(true);
                return thread8;
            default:
                // Every kind outside 0 to 9, such as 10 or -1, gets this name.
                Thread thread9 = new Thread(runnable, "WifiImportConn");
                thread9.setDaemon(true);
                return thread9;
        }
    }
}
