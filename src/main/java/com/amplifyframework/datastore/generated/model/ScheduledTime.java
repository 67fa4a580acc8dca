/*
 * Holds an immutable pair of strings, a key and a time. It is built through builder(), which
 * requires key and then time before build() is available. copyOfBuilder() reloads both values so
 * either can be replaced. equals and hashCode are based on both fields.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.Objects;

/** This is an auto generated class representing the scheduledTime type in your schema. */
public final class ScheduledTime {
  private final String key;
  private final String time;
  /**
   * Returns the Builder typed as KeyStep, so key must be set first and then time.
   */
  public static KeyStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(key,
      time);
  }
  public interface KeyStep {
    TimeStep key(String key);
  }
  

  public interface TimeStep {
    BuildStep time(String time);
  }
  

  public interface BuildStep {
    ScheduledTime build();
  }
  

  public static class Builder implements KeyStep, TimeStep, BuildStep {
    private String key;
    private String time;
    public Builder() {
      
    }
    
    private Builder(String key, String time) {
      this.key = key;
      this.time = time;
    }
    
    @Override
     public ScheduledTime build() {
        
        // Unlike models with an id, nothing is generated here. Both fields are null only when the
        // Builder was created directly with its public constructor.
        return new ScheduledTime(
          key,
          time);
    }
    
    @Override
     public TimeStep key(String key) {
        Objects.requireNonNull(key);
        this.key = key;
        return this;
    }
    
    @Override
     public BuildStep time(String time) {
        Objects.requireNonNull(time);
        this.time = time;
        return this;
    }
  }
  

  /**
   * Inner class, created only through copyOfBuilder() on an existing instance. Its overrides
   * return CopyOfBuilder, so key and time can be reset in either order.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String key, String time) {
      super(key, time);
      // Runs after super has stored the values, so an instance with a null key or time cannot be
      // copied.
      Objects.requireNonNull(key);
      Objects.requireNonNull(time);
    }
    
    @Override
     public CopyOfBuilder key(String key) {
      return (CopyOfBuilder) super.key(key);
    }
    
    @Override
     public CopyOfBuilder time(String time) {
      return (CopyOfBuilder) super.time(time);
    }
  }
  
  private ScheduledTime(String key, String time) {
    this.key = key;
    this.time = time;
  }
  
  public String getKey() {
      return key;
  }
  
  public String getTime() {
      return time;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      ScheduledTime scheduledTime = (ScheduledTime) obj;
      // Two ScheduledTime objects are equal only when both key and time match, and two nulls count
      // as a match.
      return Objects.equals(getKey(), scheduledTime.getKey()) &&
              Objects.equals(getTime(), scheduledTime.getTime());
      }
  }
  
  @Override
   public int hashCode() {
    // The key and time are joined into one string before hashing, so ("ab","c") and ("a","bc") get
    // the same hash while being unequal. Equal objects always hash alike.
    return new StringBuilder()
      .append(getKey())
      .append(getTime())
      .toString()
      .hashCode();
  }
  
}
