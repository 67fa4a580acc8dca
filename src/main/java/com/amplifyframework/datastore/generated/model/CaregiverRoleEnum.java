/*
 * Closed set of caregiver role constants; ordinals follow declaration order.
 */
package com.amplifyframework.datastore.generated.model;

/** All possible caregiver roles */
@SuppressWarnings("all")
public enum CaregiverRoleEnum {
  EPILEPTOLOGIST,
  SPECIALIST_OTHER,
  PRIMARY_PHYSICIAN,
  NEUROLOGIST,
  OTHER
}
