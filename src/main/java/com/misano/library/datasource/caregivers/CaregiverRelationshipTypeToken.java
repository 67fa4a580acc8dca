/*
 * A TypeToken subclass that gives Gson the CaregiverRelationship type for parsing single records.
 */
package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.CaregiverRelationship;

import com.google.gson.reflect.TypeToken;

public final class CaregiverRelationshipTypeToken extends TypeToken<CaregiverRelationship> {}
