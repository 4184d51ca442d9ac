/*
 * Lets OkHttp drive Conscrypt sockets through the Conscrypt API. Matching sockets get session
 * tickets and ALPN names, and their negotiated protocol is read back. Any other socket is left
 * unconfigured and reports no protocol. Support follows ConscryptPlatform.
 */
package tls

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import okhttp3.internal.platform.ConscryptPlatform

/** Provides access to Conscrypt sockets. */
internal class ConscryptSocketAdapter : SocketAdapter {
  override fun matchesSocket(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun isSupported(): Boolean = ConscryptPlatform.isSupported

  override fun configureTlsExtensions(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    if (matchesSocket(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, Platform.alpnProtocolNames(protocols).toTypedArray())
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    return if (matchesSocket(socket)) {
      // Passed on as Conscrypt reports it, without the empty-string check the other adapters
      // apply.
      Conscrypt.getApplicationProtocol(socket)
    } else {
      null
    }
  }

  companion object
}
