package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the MoodEnum type in your schema. */
public enum MoodEnum {
  /**
   * Declaration order fixes ordinal values; reordering changes ordinal and compareTo results.
   */
  STRESSED,
  DEPRESSED,
  NERVOUS,
  SAD,
  ANGRY,
  SICK,
  ANXIOUS,
  TIRED,
  PAIN,
  HAPPY,
  CONFUSED,
  SCARED,
  MEH,
  EXCITED,
  OTHER
}
