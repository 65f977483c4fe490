/*
 * Wraps a string in two layers of Base64 and reverses it; DEFAULT flags insert line breaks.
 */
package com.ralmetix.syt.utils.encrypt

import android.util.Base64

// The text is Base64-encoded twice
fun String.toBase64Encrypt() : String {
    return Base64.encodeToString(Base64.encodeToString(toByteArray(), Base64.DEFAULT).toByteArray(), Base64.DEFAULT)
}

/**
 * Decodes the outer layer, then the inner one.
 */
fun String.toBase64Decrypt() : String {
    return String(Base64.decode(Base64.decode(this, Base64.DEFAULT), Base64.DEFAULT))
}
