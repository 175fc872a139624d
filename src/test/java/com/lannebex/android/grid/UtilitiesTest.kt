/*
 * Round-trips a JSON string through encryptFile and decrypt, turning the encrypted string into
 * bytes as ISO-8859-1.
 */
package com.lannebex.android.grid

import org.junit.Assert.assertEquals
import org.junit.Test

class UtilitiesTest {

    @Test
    fun anEncryptedFileStringDecryptsBack() {
        val text = "{\"name\":\"Camp\",\"lat\":51.5,\"lng\":-0.125}"
        val encrypted = Utilities.encryptFile(text)
        assertEquals(text, Utilities().decrypt(encrypted.toByteArray(Charsets.ISO_8859_1)))
    }
}
