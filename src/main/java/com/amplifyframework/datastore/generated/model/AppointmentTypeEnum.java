package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the AppointmentTypeEnum enum type in your schema. */
public enum AppointmentTypeEnum {
  /**
   * Constant names are the stored schema values. Renaming one changes what is read and written.
   */
  EPILLEPSY,
  HEALTHCARE,
  OTHER
}
