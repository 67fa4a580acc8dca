/*
 * Immutable id-and-name pair with value equality and a builder that has no required fields. Unlike
 * the DataStore models in this package, it implements no Model interface and carries no query
 * fields. build() does not generate an id, so an unset id stays null. copyOfBuilder() starts a
 * CopyOfBuilder from the current values for building a changed copy.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.temporal.Temporal;
import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the Organization type in your schema. */
public final class Organization {
  private final String id;
  private final String name;
  public String getId() {
      return id;
  }
  
  public String getName() {
      return name;
  }
  
  private Organization(String id, String name) {
    this.id = id;
    this.name = name;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      Organization organization = (Organization) obj;
      return Objects.equals(getId(), organization.getId()) &&
              Objects.equals(getName(), organization.getName());
      }
   }
   
   @Override
   public int hashCode() {
      // Concatenates id and name before hashing. So id "ab" with name "c" and id "a" with name
      // "bc" both hash the string "abc", while equals still tells them apart.
      return new StringBuilder()
        .append(getId())
        .append(getName())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      return new StringBuilder()
        .append("Organization {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("name=" + String.valueOf(getName()))
        .append("}")
        .toString();
   }
   
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      name);
  }
  public interface BuildStep {
    Organization build();
    BuildStep id(String id);
    BuildStep name(String name);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private String name;
    public Builder() {
      
    }
    
    private Builder(String id, String name) {
      this.id = id;
      this.name = name;
    }
    
    @Override
     public Organization build() {
        // Builds with whatever was set; both fields may be null.
        return new Organization(
          id,
          name);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
  }
  

  /**
   * An inner class tied to the instance that created it. Unlike the model copy builders, it also
   * overrides id(...), so chained edits can replace the id and still keep the CopyOfBuilder type.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String name) {
      super(id, name);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
  }
  
}
