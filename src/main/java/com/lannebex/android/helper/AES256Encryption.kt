/*
 * Encrypts byte arrays to AES ciphertext and decrypts ciphertext back to a String, both in ECB
 * mode with PKCS5 padding, so each side must use the same key. Cipher.init throws
 * InvalidKeyException unless the key is 16, 24 or 32 bytes.
 */
package com.lannebex.android.helper

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AES256Encryption {
    fun decryptTheData(key: ByteArray, fileData: ByteArray): String {

        val secretKey = SecretKeySpec(key, "AES")
        val cipher =
            Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey)
        val decrypted = cipher.doFinal(fileData)
        // The decrypted bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        return String(decrypted)
    }

    fun encryptTheData(key: ByteArray, fileData: ByteArray): ByteArray {

        val secretKey = SecretKeySpec(key, "AES")
        val cipher =
            Cipher.getInstance("AES/ECB/PKCS5Padding")

        cipher.init(Cipher.ENCRYPT_MODE, secretKey)

        return cipher.doFinal(fileData)

    }

}
