package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the SideEffectCauseEnum type in your schema. */
public enum SideEffectCauseEnum {
  /**
   * NOT_SURE is its own value, separate from SEIZURE and MEDICATION.
   */
  SEIZURE,
  MEDICATION,
  NOT_SURE
}
