/*
 * Accepts Wi-Fi import connections on a background thread. Each accepted socket goes to a pool of
 * eight worker threads. The socket must be assigned to serverSocket before the thread starts.
 */
package unnamed;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WifiImportServerThread extends Thread {
    public ServerSocket serverSocket;
    public volatile boolean running;
    public int port;
    public final ExecutorService executor = Executors.newFixedThreadPool(8, new NamedDaemonThreadFactory((byte) 0xA));
    public final WifiImportServer2 importer;

    public WifiImportServerThread(WifiImportServer2 importer) {
        super("WifiImportServer");
        this.importer = importer;
    }

    @Override
    public final void run() {
        ServerSocket serverSocket = this.serverSocket;
        // With no socket set, the thread ends at once and accepts nothing.
        if (serverSocket == null) return;
        // Loads the upload cache from the importer's store, ignoring any failure so that accepting
        // still starts.
        try {
            UploadCache.load(importer.getStore());
        } catch(Throwable ignored) {}
        // the flag stops the accept loop once set
        while(!running) {
            try {
                Socket socket = serverSocket.accept();
                // Work for each socket runs on the pool, so a slow request does not block the next
                // accept.
                executor.execute(new SocketRequestTask(this, socket, (byte) 2));
            } catch(Exception e) {
                if (!running) {
                    StringHelper.log("accept failed: ", e.getMessage(), "WifiImport");
                }
            }
        }
    }
}
