/*
 * Implements ConsentProvidedEvent over a whole keyset held in x. Encryption always uses the entry
 * in keyset.e: it passes a copy of that entry's output prefix and its primitive's ciphertext to
 * d3_2.a. Decryption first treats the leading five bytes as a prefix and tries every entry that
 * keyset.t returns for it on the remaining bytes. It then falls back to the entries under
 * AsNeededState.emptyPrefix on the full input, and throws only after all have failed. The two
 * monitors are fixed at construction and shared by every call.
 */
package crypto.aead;

import androidx.work.impl.model.x;

import primitives.AsNeededState;
import primitives.ConsentProvidedEvent;
import primitives.InsightsSelectionItem;

import com.google.android.gms.internal.mlkit_vision_common.d3_2;
import com.google.crypto.tink.internal.j_2;
import com.google.crypto.tink.internal.k_2;
import com.google.crypto.tink.internal.t_2;

import io.sentry.hints.h;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import monitoring.KeysetAnnotations;

public final class KeysetAead implements ConsentProvidedEvent {
    public final x keyset;
    public final h encryptMonitor;
    public final h decryptMonitor;

    public KeysetAead(x keyset) {
        this.keyset = keyset;
        // The cast throws ClassCastException unless keyset.f holds a KeysetAnnotations.
        boolean empty = ((KeysetAnnotations) keyset.f).entries.isEmpty();
        h defaultMonitor = t_2.a;
        // The monitoring client is resolved, but both directions use the default monitor either way.
        if (!empty) {
            j_2 registeredClient = (j_2) k_2.b.a.get();
            j_2 client = registeredClient == null ? k_2.c : registeredClient;
            t_2.a(keyset);
            client.getClass();
            encryptMonitor = defaultMonitor;
            this.decryptMonitor = defaultMonitor;
        } else {
            encryptMonitor = defaultMonitor;
            this.decryptMonitor = defaultMonitor;
        }
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        try {
            // Copying the prefix means d3_2.a never receives the keyset's own array; a null prefix
            // is passed on as null.
            byte[] arrayOfBytes = ((InsightsSelectionItem) keyset.e).outputPrefix;

            byte[] ciphertext = d3_2.a(
                    arrayOfBytes == null ? null : Arrays.copyOf(arrayOfBytes, arrayOfBytes.length),
                    ((ConsentProvidedEvent) ((InsightsSelectionItem) keyset.e).primitive).encrypt(plaintext, associatedData)
            );
            int keyId = ((InsightsSelectionItem) keyset.e).keyId;
            encryptMonitor.getClass();
            return ciphertext;
        } catch (GeneralSecurityException e) {
            encryptMonitor.getClass();
            throw e;
        }
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        // The test is strictly greater than 5, so a ciphertext of five bytes or fewer skips the
        // prefix stage and goes straight to the empty-prefix keys. For a 30-byte input, bytes 0–4
        // select the keys and bytes 5–29 are decrypted.
        if (ciphertext.length > 5) {
            byte[] prefix = Arrays.copyOf(ciphertext, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);

            for (InsightsSelectionItem entry : (List<InsightsSelectionItem>) keyset.t(prefix)) {
                try {
                    byte[] plaintext = ((ConsentProvidedEvent) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                    decryptMonitor.getClass();
                    return plaintext;
                } catch (GeneralSecurityException e) {
                    // A failure here is logged, and the next matching entry is tried, then the
                    // empty-prefix pass.
                    AeadKeyManager.LOGGER.info("ciphertext prefix matches a key, but cannot decrypt: " + e);
                }
            }
        }
        for (InsightsSelectionItem entry : (List<InsightsSelectionItem>) keyset.t(AsNeededState.emptyPrefix)) {
            try {
                byte[] plaintext = ((ConsentProvidedEvent) entry.primitive).decrypt(ciphertext, associatedData);
                decryptMonitor.getClass();
                return plaintext;
            } catch (GeneralSecurityException ignored) {
            }
        }
        decryptMonitor.getClass();
        throw new GeneralSecurityException("decryption failed");
    }
}
