package com.evvofen.WarThunderCompanion.utils

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Signs a request body with the user's private key: the Authorization header carries the user's
 * token, the Request-sign header the SHA256withRSA signature of the body.
 */
class RSAKeyCrypto(privateKey: String, private val token: String, private val body: String) {
    private val key = KeyFactory.getInstance(ALGORITHM)
        .generatePrivate(PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)))

    fun makeAuthorization(): String = "Bearer $token"

    fun makeSign(): String {
        val signature = Signature.getInstance(SIGNATURE)
        signature.initSign(key)
        signature.update(body.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    companion object {
        private const val ALGORITHM = "RSA"
        private const val SIGNATURE = "SHA256withRSA"

        fun generateKeySync(): KeyPair =
            KeyPairGenerator.getInstance(ALGORITHM).apply { initialize(2048) }.genKeyPair()

        /** The public key in PEM form, with line breaks. */
        fun getPub(pair: KeyPair): String =
            "-----BEGIN PUBLIC KEY-----\n" + Base64.encodeToString(pair.public.encoded, Base64.DEFAULT) +
                "-----END PUBLIC KEY-----\n"

        /** The bare Base64 of the public key, on one line. */
        fun getPubPureString(pair: KeyPair): String = Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP)

        fun getPriv(pair: KeyPair): String = Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP)
    }
}
