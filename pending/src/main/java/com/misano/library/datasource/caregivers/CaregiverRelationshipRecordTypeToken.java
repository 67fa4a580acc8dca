package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.CaregiverRelationship;

import typeinfo.CapturedType;

/** Captures the type {@code CaregiverRelationship}. */
public final class CaregiverRelationshipRecordTypeToken extends CapturedType<CaregiverRelationship> {}
