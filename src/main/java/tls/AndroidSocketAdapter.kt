/*
 * Adapts OkHttp's TLS hooks to Android's platform SSLSockets API from API level 29. It claims
 * sockets that API supports and turns on session tickets and ALPN before the handshake. After the
 * handshake it reads back the negotiated protocol.
 */
package tls

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import java.io.IOException
import javax.net.ssl.SSLSocket

internal class AndroidSocketAdapter : SocketAdapter {

  override fun matchesSocket(socket: SSLSocket): Boolean {
    return SSLSockets.isSupportedSocket(socket)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val applicationProtocol: String? = sslSocket.applicationProtocol

    // An empty string means nothing was negotiated, so both it and null become null.
    return if (applicationProtocol == null || applicationProtocol == "") {
      null
    } else {
      applicationProtocol
    }
  }

  override fun isSupported(): Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

  override fun configureTlsExtensions(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    try {
      SSLSockets.setUseSessionTickets(sslSocket, true)

      // Enable ALPN.
      val sslParameters = sslSocket.sslParameters
      sslParameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
      // The changed parameters take effect only once written back to the socket.
      sslSocket.sslParameters = sslParameters
    } catch (e: IllegalArgumentException) {
      // Argument errors from the platform calls are rethrown as IOException, so callers handle
      // them like other connection failures.
      throw IOException("Android internal error", e)
    }
  }
}
