package aws.sdk.kotlin.services.s3.serde

// R8 merged these two key encoders into SeizureScreen's file; they wait here apart from the screen
// (CryptoKey, KeyAttributes and the encoders E_2/F_2 are found nowhere).
import com.google.android.gms.internal.mlkit_vision_common.E_2
import com.google.android.gms.internal.mlkit_vision_common.F_2
import crypto.CryptoKey
import encoding.KeyAttributes

/**
 * A public key throws IllegalArgumentException. Any exception raised while encoding a private key
 * is swallowed and returns null, so callers must handle both outcomes.
 */
fun encodePrivateKey(key: CryptoKey, parameters: KeyAttributes): ByteArray? {
    if (!key.isPrivate) {
        throw IllegalArgumentException("public key found")
    }
    return try {
        E_2.a(key, parameters).encoded
    } catch (e: Exception) {
        null
    }
}

/**
 * Mirror of encodePrivateKey: a private key throws, and an encoding failure returns null.
 */
fun encodePublicKey(key: CryptoKey): ByteArray? {
    if (key.isPrivate) {
        throw IllegalArgumentException("private key found")
    }
    return try {
        F_2.a(key).encoded
    } catch (e: Exception) {
        null
    }
}
