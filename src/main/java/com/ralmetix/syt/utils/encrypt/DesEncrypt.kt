/*
 * Symmetric string encryption helpers: the extension functions forward to DesEncrypt with a fixed
 * default key. Encode and decode reverse each other only when both sides use the same key.
 */
package com.ralmetix.syt.utils.encrypt

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

fun String.toDesEncrypt(key: String = "SYT_BY_CSE"): String {
    return DesEncrypt.encode(key, this)
}

fun String.toDesDecrypt(key: String = "SYT_BY_CSE"): String {
    return DesEncrypt.decode(key, this)
}

/**
 * DES (ECB, PKCS5 padding) with the first 8 bytes of the key's UTF-8 form; the cipher text travels
 * as Base64.
 */
object DesEncrypt {
    fun encode(key: String, data: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * A wrong key or altered cipher text makes doFinal throw rather than return garbage, usually
     * as a padding error.
     */
    fun decode(key: String, data: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)

    /**
     * A new Cipher is built on every call, so the object keeps no state. DESKeySpec throws if the
     * key's UTF-8 form is shorter than 8 bytes.
     */
    private fun cipher(mode: Int, key: String): Cipher = Cipher.getInstance("DES/ECB/PKCS5Padding").apply {
        init(mode, SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key.toByteArray(Charsets.UTF_8))))
    }
}
