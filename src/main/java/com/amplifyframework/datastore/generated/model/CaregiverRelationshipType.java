package com.amplifyframework.datastore.generated.model;

/** Represents the caregiver relationship between users */
@SuppressWarnings("all")
public enum CaregiverRelationshipType {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  CAREGIVER,
  PATIENT
}
