/*
 * Registers AEAD support once, in a static initializer. It builds a single-entry factory map keyed
 * by primitive class, then registers AeadKeyManager.INSTANCE as the wrapper, and may also register
 * a key manager for AeadKey. Any GeneralSecurityException raised during registration aborts class
 * initialization.
 */
package crypto.aead;

import androidx.navigation.Q_2;

import primitives.ConsentProvidedEvent;
import primitives.MedicationLoggingState;

import keytypes.AuraState;
import keytypes.CreateAccountDefaults;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

import keyproto.AeadKey;
import keyproto.InsightsUiEvent;

public abstract class AeadRegistration {
    // Assigned in the static block so that reading it triggers the registration below.
    public static final int VERSION;

    static {
        VERSION = 0;
        AuraState[] auraStateArr = {new AuraState(9, ConsentProvidedEvent.class)};
        HashMap hashMap = new HashMap();
        AuraState auraState = auraStateArr[0];
        Class cls = auraState.primitiveClass;
        // With one factory this check cannot fire; it rejects a second AuraState for the same
        // primitive class if more are added to the array.
        if (hashMap.containsKey(cls)) {
            throw new IllegalArgumentException(Q_2.o(cls, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
        }
        hashMap.put(cls, auraState);
        Class firstPrimitiveClass = auraStateArr[0].primitiveClass;
        Collections.unmodifiableMap(hashMap);
        int configNameField = InsightsUiEvent.CONFIG_NAME_FIELD_NUMBER;
        try {
            MedicationLoggingState.registerWrapper(AeadKeyManager.INSTANCE);
            // The wrapper is always registered, but the key manager only while the boolean in
            // b_2.b reads false.
            if (!com.google.crypto.tink.config.internal.b_2.b.get()) {
                MedicationLoggingState.registerKeyManager(new CreateAccountDefaults(AeadKey.class, new AuraState[]{new AuraState(9, ConsentProvidedEvent.class)}, 8), true);
            }
        } catch (GeneralSecurityException e) {
            // Rethrown as an initializer error, so the class fails to load and later references to
            // it throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
