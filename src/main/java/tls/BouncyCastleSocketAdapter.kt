package tls

import settings.crashlytics.CrashlyticsUtils
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import platform.BouncyCastlePlatform

/** Provides access to [BCSSLSocket]. */
internal class BouncyCastleSocketAdapter : SocketAdapter {
  override fun isSupported(socket: SSLSocket): Boolean {
    return socket is BCSSLSocket
  }

  override fun isAvailable(): Boolean = BouncyCastlePlatform.isSupported

  override fun setProtocols(
    socket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>,
  ) {
    // Sockets that are not BCSSLSocket are left unchanged.
    if (isSupported(socket)) {
      with(socket as BCSSLSocket) {
        val parameters = parameters
        parameters.applicationProtocols = CrashlyticsUtils.filterProtocolNames(protocols).toTypedArray()
        // The parameters are a working copy and must be set back to apply.
        setParameters(parameters)
      }
    }
  }

  override fun getSelectedProtocol(socket: SSLSocket): String? {
    // Callers must check isSupported first, because a non-BouncyCastle socket throws
    // ClassCastException here.
    val applicationProtocol = (socket as BCSSLSocket).applicationProtocol
    // An empty protocol means none was negotiated.
    return if (applicationProtocol == null || applicationProtocol == "") null else applicationProtocol
  }

  companion object
}
