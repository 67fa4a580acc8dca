package com.misano.library.medreminders;

/**
 * Declares no methods; MedRemindersManager only stores the instance it receives.
 */
public interface MedRemindersListener {
}
