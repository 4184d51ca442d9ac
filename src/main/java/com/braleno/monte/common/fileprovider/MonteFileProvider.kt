/*
 * Extends the AndroidX FileProvider unchanged, adding no members or behavior of its own.
 */
package com.braleno.monte.common.fileprovider

import androidx.core.content.FileProvider

class MonteFileProvider : FileProvider()
