/*
 * Serves one accepted connection until it ends. It reads a header block, parses it into a request
 * and hands that request to the importer's handleRequest, repeating for later requests on the same
 * socket. A null header block, a false result from the handler, or a Connection: close header ends
 * the loop; a header that cannot be parsed gets a 400 JSON reply and also ends it. The socket is
 * closed on every exit, including when a Throwable escapes.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Locale;

/**
 * The Wi-Fi upload server's connection job: target is the WifiImportServerThread, payload the
 * accepted Socket. The shrunk build's other two jobs of this class (kinds 0 and 1, CameraX
 * internals) are in TextureViewImplementationRunnable.java.
 */
public final class SocketRequestTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public SocketRequestTask(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
                    WifiImportServerThread wifiImportServerThread = (WifiImportServerThread) this.target;
                    Socket socket = (Socket) this.payload;
                    WifiImportServer2 wifiImportServer2 = wifiImportServerThread.importer;
                    boolean badRequest = false;
                    try {
                        try {
                            // Small writes go out without Nagle delay. Each blocking read gives up
                            // after 75000 ms (75 s) with SocketTimeoutException, which the catch
                            // below treats as a normal end.
                            socket.setTcpNoDelay(true);
                            socket.setSoTimeout(75000);
                            // The input buffer is 32 KiB and the output buffer is 16 KiB; the same
                            // buffered streams are reused for every request on this connection.
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(socket.getInputStream(), 32768);
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(socket.getOutputStream(), 16384);
                            while (true) {
                                byte[] readHeaderBlock = WifiImportServer2.readHeaderBlock(bufferedInputStream);
                                if (readHeaderBlock == null) {
                                    break;
                                }
                                HttpRequest parseHttpRequest = SrModelUtils.parseHttpRequest(readHeaderBlock);
                                if (parseHttpRequest == null) {
                                    WifiImportServer2.writeJsonResponse(bufferedOutputStream, 400, WifiImportServer2.errorJson("bad request"), false);
                                    badRequest = true;
                                    break;
                                }
                                String str = (String) ((HashMap) parseHttpRequest.headers).get("connection");
                                // Lowercasing with Locale.ROOT makes Close or CLOSE match
                                // regardless of device locale; a missing header counts as
                                // keep-alive.
                                String connection = str != null ? str.toLowerCase(Locale.ROOT) : null;
                                boolean closeRequested = SharedUtils.areEqual(connection, "close");
                                // The fourth argument tells the handler whether the connection
                                // stays open; the loop continues only if the handler returns true
                                // and close was not requested.
                                if (!wifiImportServer2.handleRequest(parseHttpRequest, bufferedInputStream, bufferedOutputStream, !closeRequested) || closeRequested) {
                                    break;
                                }
                            }
                        } catch (SocketTimeoutException | SocketException unused) {
                            // the peer went quiet or dropped the connection
                        } catch (Exception e) {
                            Log.w("WifiImport", "connection error: " + e);
                        }
                    } catch (Throwable th) {
                        try {
                            socket.close();
                        } catch (Throwable unused) {
                        }
                        throw th;
                    }
                    // Both remaining paths close the socket; on the normal path, a failure while
                    // closing is ignored.
                    if (badRequest) {
                        socket.close();
                        return;
                    }
                    try {
                        socket.close();
                    } catch (Throwable unused) {
                    }
                    return;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
