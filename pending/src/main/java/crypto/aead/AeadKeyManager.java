/*
 * Adapts a keyset object into a KeysetAead and reports ConsentProvidedEvent as both its primitive
 * and input class; AeadRegistration registers the shared INSTANCE as a wrapper.
 */
package crypto.aead;

import androidx.work.impl.model.x;

import primitives.ConsentProvidedEvent;
import primitives.ListMapper;

import java.util.logging.Logger;

public final class AeadKeyManager implements ListMapper {
    /**
     * Shared with KeysetAead.decrypt, which logs prefix matches that fail to decrypt.
     */
    public static final Logger LOGGER = Logger.getLogger(AeadKeyManager.class.getName());
    public static final AeadKeyManager INSTANCE = new AeadKeyManager();

    @Override
    public final Class primitiveClass() {
        return ConsentProvidedEvent.class;
    }

    @Override
    public final Class inputClass() {
        return ConsentProvidedEvent.class;
    }

    @Override
    public final Object wrap(x keyset) {
        return new KeysetAead(keyset);
    }
}
