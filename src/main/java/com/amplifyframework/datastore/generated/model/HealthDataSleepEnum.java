package com.amplifyframework.datastore.generated.model;

/** All possible sleep stages */
@SuppressWarnings("all")
public enum HealthDataSleepEnum {
  /**
   * UNSPECIFIED and OUT_OF_BED are separate values from the sleep stages.
   */
  AWAKE,
  CORE,
  DEEP,
  REM,
  UNSPECIFIED,
  OUT_OF_BED
}
