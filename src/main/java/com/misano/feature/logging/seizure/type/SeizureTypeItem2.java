/*
 * An interface with no members; HeaderItem implements it and SeizureTypeAction stores it.
 */
package com.misano.feature.logging.seizure.type;

public interface SeizureTypeItem2 {
}
