package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.User;

import java.util.List;

import typeinfo.CapturedType;

/** Captures the generic type {@code List<User>}. */
public final class CaregiverUserListTypeToken extends CapturedType<List<? extends User>> {}
