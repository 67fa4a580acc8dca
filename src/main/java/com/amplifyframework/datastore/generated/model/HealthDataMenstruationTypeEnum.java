package com.amplifyframework.datastore.generated.model;

/** The flow intensity of menstruation */
@SuppressWarnings("all")
public enum HealthDataMenstruationTypeEnum {
  /**
   * UNSPECIFIED and NONE are separate constants and never compare equal.
   */
  UNSPECIFIED,
  LIGHT,
  MEDIUM,
  HEAVY,
  NONE
}
