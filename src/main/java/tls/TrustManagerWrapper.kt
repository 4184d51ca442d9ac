/*
 * Acts as OkHttp's certificate chain cleaner on Android. It hands the server chain to
 * X509TrustManagerExtensions, which validates it for the hostname and returns the chain it
 * trusted.
 */
package tls

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager
import okhttp3.internal.tls.CertificateChainCleaner

internal class TrustManagerWrapper(
  private val trustManager: X509TrustManager,
  private val extensions: X509TrustManagerExtensions,
) : CertificateChainCleaner() {

  override fun clean(
    chain: List<java.security.cert.Certificate>,
    hostname: String,
  ): List<java.security.cert.Certificate> {
    @Suppress("UNCHECKED_CAST")
    val certificates = (chain as List<X509Certificate>).toTypedArray()
    try {
      return extensions.checkServerTrusted(certificates, "RSA", hostname)
    } catch (ce: CertificateException) {
      // The original exception is kept as the cause, so its details survive the conversion.
      throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
    }
  }

  /**
   * equals and hashCode both use the identity of the wrapped trust manager, so wrappers around the
   * same instance are equal.
   */
  override fun equals(obj: Any?): Boolean = obj is TrustManagerWrapper && obj.trustManager === trustManager

  override fun hashCode(): Int = System.identityHashCode(trustManager)
}
