/*
 * Encrypts a UTF-8 string with AES-CBC and PKCS5 padding, returning single-line Base64 ciphertext.
 */
package com.elnorio.module.http

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtil {

    @Throws(java.lang.Exception::class)
    fun encrypt(data: String, key: String): String {
        // The key text is used as raw UTF-8 bytes, so it must be 16, 24 or 32 bytes long or init
        // throws.
        val skey = SecretKeySpec(key.toByteArray(charset("UTF-8")), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // all-zero IV of one block
        val ivByte = ByteArray(cipher.blockSize)
        val iv = IvParameterSpec(ivByte)
        cipher.init(Cipher.ENCRYPT_MODE, skey, iv)
        val encrypted = cipher.doFinal(data.toByteArray(charset("UTF-8")))
        return Base64.encodeToString(encrypted, Base64.NO_WRAP)
    }

}
