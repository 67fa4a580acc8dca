package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the MedicationEventUserResponseEnum type in your schema. */
public enum MedicationEventUserResponseEnum {
  /**
   * Every MedicationEvent carries one of these; the builder rejects null.
   */
  MEDICATION_TAKEN,
  MEDICATION_NOT_TAKEN
}
