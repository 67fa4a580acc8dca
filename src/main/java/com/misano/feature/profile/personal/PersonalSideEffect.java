/*
 * Declares PersonalSideEffect, an interface without any member declarations at all.
 */
package com.misano.feature.profile.personal;

public interface PersonalSideEffect {}
