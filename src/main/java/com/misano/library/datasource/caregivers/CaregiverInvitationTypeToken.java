package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.CaregiverInvitation;

import com.google.gson.reflect.TypeToken;

/** Captures the type {@code CaregiverInvitation}. */
public final class CaregiverInvitationTypeToken extends TypeToken<CaregiverInvitation> {}
