package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the MedicalDeviceTypeEnum enum type in your schema. */
@SuppressWarnings("all")
public enum MedicalDeviceTypeEnum {
  /**
   * Constant names mirror the schema enum's values and must stay identical.
   */
  VNS,
  RNS,
  DBS,
  OTHER
}
