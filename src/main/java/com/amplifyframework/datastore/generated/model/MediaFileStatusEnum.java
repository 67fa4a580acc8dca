package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the MediaFileStatus enum type in your schema. */
@SuppressWarnings("all")
public enum MediaFileStatusEnum {
  /**
   * Ordinals follow declaration order, so reordering constants changes ordinal() results.
   */
  NEW,
  UPLOADING,
  PROCESSING,
  ERROR_PROCESSING_TIMED_OUT,
  READY;
}
