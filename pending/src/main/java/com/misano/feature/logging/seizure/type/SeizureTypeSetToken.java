package com.misano.feature.logging.seizure.type;

import java.util.Set;

/**
 * Fixes the type argument to a Set of String and adds no members.
 */
public final class SeizureTypeSetToken extends Q8.a_2<Set<? extends String>> {
}
