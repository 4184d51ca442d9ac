package tls

import settings.crashlytics.CrashlyticsUtils
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import platform.ConscryptPlatform

/** Provides access to Conscrypt sockets. */
internal class ConscryptSocketAdapter : SocketAdapter {
  override fun isSupported(socket: SSLSocket): Boolean {
    return Conscrypt.isConscrypt(socket)
  }

  override fun isAvailable(): Boolean = ConscryptPlatform.isSupported

  override fun setProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // Non-Conscrypt sockets are left unchanged and get neither session tickets nor ALPN.
    if (isSupported(socket)) {
      Conscrypt.setUseSessionTickets(socket, true)
      Conscrypt.setApplicationProtocols(socket, CrashlyticsUtils.filterProtocolNames(protocols).toTypedArray())
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // A non-Conscrypt socket yields null rather than an exception.
    return if (isSupported(socket)) {
      Conscrypt.getApplicationProtocol(socket)
    } else {
      null
    }
  }

  companion object
}
