package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the SeizureEventIntensityEnum type in your schema. */
public enum SeizureEventIntensityEnum {
  /**
   * Declared from mildest to most severe; ordinal() and compareTo follow this order.
   */
  MILD,
  MEDIUM,
  SEVERE
}
