/*
 * Empty companion type held in Gender.Companion; it defines no members.
 */
package com.misano.feature.profile.personal;

public final class GenderCompanion {}
