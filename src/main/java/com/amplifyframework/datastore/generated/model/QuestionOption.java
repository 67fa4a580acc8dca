/*
 * Immutable id-and-label pair with null-safe value equality, a string-concatenation hash and a
 * builder with no required steps. build() copies the two builder values straight into a new
 * instance, so an unset id or label stays null and no id is generated. copyOfBuilder() passes this
 * instance's values to an inner CopyOfBuilder, whose setters return CopyOfBuilder so a relabelled
 * copy can be chained and built.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.temporal.Temporal;
import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the QuestionOption type in your schema. */
// One answer choice of a questionnaire question; its id is what a saved answer lists.
public final class QuestionOption {
  private final String id;
  private final String label;
  public String getId() {
      return id;
  }
  
  public String getLabel() {
      return label;
  }
  
  private QuestionOption(String id, String label) {
    this.id = id;
    this.label = label;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      QuestionOption questionOption = (QuestionOption) obj;
      // Both id and label must match, so two options that share an id but have different labels
      // are unequal.
      return Objects.equals(getId(), questionOption.getId()) &&
              Objects.equals(getLabel(), questionOption.getLabel());
      }
   }
   
   @Override
   public int hashCode() {
      // Hashes id and then label as one string. Null parts append as "null", so id null with label
      // "x" hashes the string "nullx".
      return new StringBuilder()
        .append(getId())
        .append(getLabel())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      return new StringBuilder()
        .append("QuestionOption {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("label=" + String.valueOf(getLabel()))
        .append("}")
        .toString();
   }
   
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      label);
  }
  public interface BuildStep {
    QuestionOption build();
    BuildStep id(String id);
    BuildStep label(String label);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private String label;
    public Builder() {
      
    }
    
    private Builder(String id, String label) {
      this.id = id;
      this.label = label;
    }
    
    @Override
     public QuestionOption build() {
        // No defaults or checks are applied; builder().build() yields an option with both fields
        // null.
        return new QuestionOption(
          id,
          label);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep label(String label) {
        this.label = label;
        return this;
    }
    
  }
  

  /**
   * Can be created only through copyOfBuilder(), because it is an inner class with a private
   * constructor.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String label) {
      super(id, label);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder label(String label) {
      return (CopyOfBuilder) super.label(label);
    }
    
  }
  
}
