/*
 * Subclassing TypeToken keeps the List of CaregiverRelationship type at runtime, so Gson can
 * rebuild such lists.
 */
package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.CaregiverRelationship;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CaregiverRelationshipListTypeToken extends TypeToken<List<? extends CaregiverRelationship>> {}
