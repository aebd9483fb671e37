/*
 * Implements SocketAdapter for ALPN through Android's SSLSockets and SSLParameters. It reports
 * itself available only when BasicAuth.isAndroid() holds and the SDK level is at least 29.
 */
package unnamed;

import android.net.ssl.SSLSockets;
import android.os.Build;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidAlpnSocketAdapter implements SocketAdapter {
   @Override
   public final boolean isAvailable() {
      PasswordVerifier platform = PasswordVerifier.INSTANCE;
      boolean available;
      // The SSLSockets class used below requires API level 29.
      if (BasicAuth.isAndroid() && Build.VERSION.SDK_INT >= 29) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public final boolean isSupportedSocket(SSLSocket socket) {
      return SSLSockets.isSupportedSocket(socket);
   }

   @Override
   public final String getSelectedProtocol(SSLSocket socket) {
      String protocol = socket.getApplicationProtocol();
      // A null or empty negotiated protocol is reported as null, meaning none was selected.
      return (protocol == null ? true : protocol.equals("")) ? null : protocol;
   }

   @Override
   public final void configureTlsParameters(SSLSocket socket, String hostName, List protocols) throws IOException {
      try {
         TlsSocketSupport.prepare(socket);
         SSLParameters parameters = socket.getSSLParameters();
         PasswordVerifier platform = PasswordVerifier.INSTANCE;
         // BasicAuth converts the protocols to ALPN names. The parameters are a copy, so they take
         // effect only once written back on the next line.
         parameters.setApplicationProtocols((String[])BasicAuth.alpnProtocolNames(protocols).toArray(new String[0]));
         socket.setSSLParameters(parameters);
      } catch (IllegalArgumentException e) {
         throw new IOException("Android internal error", e);
      }
   }
}
