package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.CaregiverRelationship;

import com.google.gson.reflect.TypeToken;

/** Captures the type {@code CaregiverRelationship}. */
public final class CaregiverRelationshipRecordTypeToken extends TypeToken<CaregiverRelationship> {}
