package com.amplifyframework.datastore.generated.model;

/** All possible event sources */
@SuppressWarnings("all")
public enum EventSourceEnum {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  PHONE,
  WATCH
}
