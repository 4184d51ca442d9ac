/*
 * Lets OkHttp negotiate ALPN on BouncyCastle JSSE sockets. It recognises them by type, writes the
 * protocol names into the socket's parameters and reports the negotiated protocol. Support is
 * decided by BouncyCastlePlatform.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.internal.platform.BouncyCastlePlatform

/** Provides access to [BCSSLSocket]. */
internal class BouncyCastleSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // Sockets of other types are left unconfigured rather than failing the cast below.
    if (matchesSocket(socket)) {
      with(socket as BCSSLSocket) {
        val parameters = parameters
        parameters.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()
        setParameters(parameters)
      }
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // This cast is unchecked, so the socket must be one matchesSocket accepted. Empty and null
    // both mean no protocol.
    val applicationProtocol = (socket as BCSSLSocket).applicationProtocol
    return if (applicationProtocol == null || applicationProtocol == "") null else applicationProtocol
  }

  companion object
}
