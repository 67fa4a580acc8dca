/*
 * Holds a set of eleven SeizureTypeEnum constants, built once at class load by ArraysKt.toSet, so
 * iterating it yields them in the listed order. It is exposed as a raw Set, so callers read its
 * elements as Object.
 */
package com.misano.feature.logging.seizure.type;

import com.amplifyframework.datastore.generated.model.SeizureTypeEnum;

import java.util.Set;

public abstract class SeizureTypes {
    public static final Set allTypes = kotlin.collections.ArraysKt.toSet(new SeizureTypeEnum[]{SeizureTypeEnum.CONVULSIVE, SeizureTypeEnum.FOCAL_AWARE, SeizureTypeEnum.FOCAL_AWARE_MOTOR, SeizureTypeEnum.FOCAL_EPILEPTIC_SPASM, SeizureTypeEnum.FOCAL_MYOCLONIC, SeizureTypeEnum.GENERALIZED_ABSENCE, SeizureTypeEnum.GENERALIZED_MYOCLONIC, SeizureTypeEnum.GENERALIZED_TONIC_CLONIC, SeizureTypeEnum.NON_CONVULSIVE, SeizureTypeEnum.PARTIAL_ONSET, SeizureTypeEnum.PSYCHOGENIC_NON_EPILEPTIC});
}
