/*
 * Checks Security.verifyPurchase with freshly generated 2048-bit RSA key pairs. Only the signing
 * key's Base64 public key, the unchanged purchase JSON and its real signature together may pass.
 */
package com.lannebex.android

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SecurityTest {
    private val purchase = """{"orderId":"GPA.1","productId":"drawing","purchaseState":0}"""

    private fun keyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()

    private fun publicKey(pair: KeyPair) = Base64.getEncoder().encodeToString(pair.public.encoded)

    private fun sign(pair: KeyPair, data: String): String {
        // This signs with SHA1withRSA, so the first assert passes only if the verification under
        // test accepts that algorithm.
        val signer = Signature.getInstance("SHA1withRSA")
        signer.initSign(pair.private)
        signer.update(data.toByteArray())
        return Base64.getEncoder().encodeToString(signer.sign())
    }

    @Test
    fun onlyAPurchaseSignedByTheGivenKeyVerifies() {
        val play = keyPair()
        val signature = sign(play, purchase)
        assertTrue(Security.verifyPurchase(publicKey(play), purchase, signature))
        assertFalse(Security.verifyPurchase(publicKey(keyPair()), purchase, signature))
        // Turning purchaseState 0 into 1 changes the signed bytes, so the old signature must no
        // longer match.
        assertFalse(Security.verifyPurchase(publicKey(play), purchase.replace("0}", "1}"), signature))
        // A key string that is not an encoded public key, and an empty signature, must both give
        // false rather than throw.
        assertFalse(Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", purchase, signature))
        assertFalse(Security.verifyPurchase(publicKey(play), purchase, ""))
    }
}
