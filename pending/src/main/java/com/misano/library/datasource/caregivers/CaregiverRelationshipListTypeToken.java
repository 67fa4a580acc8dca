package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.CaregiverRelationship;

import java.util.List;

import typeinfo.CapturedType;

/**
 * Keeps List<? extends CaregiverRelationship>, wildcard included, in the superclass signature,
 * where erasure leaves it readable.
 */
public final class CaregiverRelationshipListTypeToken extends CapturedType<List<? extends CaregiverRelationship>> {}
