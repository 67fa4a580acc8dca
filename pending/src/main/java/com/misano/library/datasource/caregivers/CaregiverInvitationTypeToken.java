package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.CaregiverInvitation;

import typeinfo.CapturedType;

/** Captures the type {@code CaregiverInvitation}. */
public final class CaregiverInvitationTypeToken extends CapturedType<CaregiverInvitation> {}
