/*
 * Derives an OkHttp media type for a file from the extension in its path using Android's MIME map,
 * returning null when any lookup step yields nothing or the MIME string cannot be parsed.
 */
package com.peldenia.rschip_network.extension

import android.webkit.MimeTypeMap

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

import java.io.File

fun File.getMediaType(): MediaType? {
  val extension = MimeTypeMap.getFileExtensionFromUrl(path)
  return extension?.let {
    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    mimeType?.let {
      try {
        it.toMediaType()
      } catch (illegalArgumentException: IllegalArgumentException) {
        null
      }
    }
  }
}
