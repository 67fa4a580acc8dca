package com.misano.library.datasource.caregivers;

import com.amplifyframework.datastore.generated.model.User;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/** Captures the generic type {@code List<User>}. */
public final class CaregiverUserListTypeToken extends TypeToken<List<? extends User>> {}
