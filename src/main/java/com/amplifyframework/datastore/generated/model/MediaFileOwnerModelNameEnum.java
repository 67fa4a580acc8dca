package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the MediaFileOwnerModelName enum type in your schema. */
@SuppressWarnings("all")
public enum MediaFileOwnerModelNameEnum {
  /**
   * The schema enum defines only this one value.
   */
  SEIZURE_EVENT;
}
