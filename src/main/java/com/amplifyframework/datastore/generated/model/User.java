/*
 * Immutable holder for a person's id, email, name, phone number, identifier, gender and dob, all
 * stored as strings. It comes with null-safe value equality, a concatenation hash, a readable
 * toString and builders. It implements no Model interface and has no query fields or auth rules.
 * builder() returns a Builder with no required steps, and build() passes the seven values through
 * unchanged, leaving any unset one null with no id generated. copyOfBuilder() seeds an inner
 * CopyOfBuilder with every current value so a changed copy can be built.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.temporal.Temporal;
import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the User type in your schema. */
// The caregiver and patient sides of a CaregiverRelationship; also kept as JSON in the local caregiver store.
public final class User {
  /**
   * All seven fields are final and set once by the private constructor. No format is checked, so
   * email, phoneNumber and dob hold whatever text the builder was given.
   */
  private final String id;
  private final String email;
  private final String name;
  private final String phoneNumber;
  private final String epsyIdentifier;
  private final String gender;
  private final String dob;
  public String getId() {
      return id;
  }
  
  public String getEmail() {
      return email;
  }
  
  public String getName() {
      return name;
  }
  
  public String getPhoneNumber() {
      return phoneNumber;
  }
  
  public String getEpsyIdentifier() {
      return epsyIdentifier;
  }
  
  public String getGender() {
      return gender;
  }
  
  public String getDob() {
      return dob;
  }
  
  private User(String id, String email, String name, String phoneNumber, String epsyIdentifier, String gender, String dob) {
    this.id = id;
    this.email = email;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.epsyIdentifier = epsyIdentifier;
    this.gender = gender;
    this.dob = dob;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      User user = (User) obj;
      // Every field must match, so the same id with a changed phone number or name compares
      // unequal.
      return Objects.equals(getId(), user.getId()) &&
              Objects.equals(getEmail(), user.getEmail()) &&
              Objects.equals(getName(), user.getName()) &&
              Objects.equals(getPhoneNumber(), user.getPhoneNumber()) &&
              Objects.equals(getEpsyIdentifier(), user.getEpsyIdentifier()) &&
              Objects.equals(getGender(), user.getGender()) &&
              Objects.equals(getDob(), user.getDob());
      }
   }
   
   @Override
   public int hashCode() {
      // Fields are appended in declaration order and the joined string is hashed. A null field
      // appends "null", so name null followed by phoneNumber "1" contributes "null1".
      return new StringBuilder()
        .append(getId())
        .append(getEmail())
        .append(getName())
        .append(getPhoneNumber())
        .append(getEpsyIdentifier())
        .append(getGender())
        .append(getDob())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      // Prints every field in full, including email, phoneNumber and dob.
      return new StringBuilder()
        .append("User {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("email=" + String.valueOf(getEmail()) + ", ")
        .append("name=" + String.valueOf(getName()) + ", ")
        .append("phoneNumber=" + String.valueOf(getPhoneNumber()) + ", ")
        .append("epsyIdentifier=" + String.valueOf(getEpsyIdentifier()) + ", ")
        .append("gender=" + String.valueOf(getGender()) + ", ")
        .append("dob=" + String.valueOf(getDob()))
        .append("}")
        .toString();
   }
   
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      email,
      name,
      phoneNumber,
      epsyIdentifier,
      gender,
      dob);
  }
  public interface BuildStep {
    User build();
    BuildStep id(String id);
    BuildStep email(String email);
    BuildStep name(String name);
    BuildStep phoneNumber(String phoneNumber);
    BuildStep epsyIdentifier(String epsyIdentifier);
    BuildStep gender(String gender);
    BuildStep dob(String dob);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private String email;
    private String name;
    private String phoneNumber;
    private String epsyIdentifier;
    private String gender;
    private String dob;
    public Builder() {
      
    }
    
    private Builder(String id, String email, String name, String phoneNumber, String epsyIdentifier, String gender, String dob) {
      this.id = id;
      this.email = email;
      this.name = name;
      this.phoneNumber = phoneNumber;
      this.epsyIdentifier = epsyIdentifier;
      this.gender = gender;
      this.dob = dob;
    }
    
    @Override
     public User build() {
        // No validation or defaults are applied: builder().build() yields a User whose seven
        // fields are all null.
        return new User(
          id,
          email,
          name,
          phoneNumber,
          epsyIdentifier,
          gender,
          dob);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep email(String email) {
        this.email = email;
        return this;
    }
    
    @Override
     public BuildStep name(String name) {
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }
    
    @Override
     public BuildStep epsyIdentifier(String epsyIdentifier) {
        this.epsyIdentifier = epsyIdentifier;
        return this;
    }
    
    @Override
     public BuildStep gender(String gender) {
        this.gender = gender;
        return this;
    }
    
    @Override
     public BuildStep dob(String dob) {
        this.dob = dob;
        return this;
    }
    
  }
  

  /**
   * An inner class created only through copyOfBuilder(). Every setter, id included, is overridden
   * to return CopyOfBuilder, and each cast holds because the inherited setter returns this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String email, String name, String phoneNumber, String epsyIdentifier, String gender, String dob) {
      super(id, email, name, phoneNumber, epsyIdentifier, gender, dob);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder email(String email) {
      return (CopyOfBuilder) super.email(email);
    }
    
    @Override
     public CopyOfBuilder name(String name) {
      return (CopyOfBuilder) super.name(name);
    }
    
    @Override
     public CopyOfBuilder phoneNumber(String phoneNumber) {
      return (CopyOfBuilder) super.phoneNumber(phoneNumber);
    }
    
    @Override
     public CopyOfBuilder epsyIdentifier(String epsyIdentifier) {
      return (CopyOfBuilder) super.epsyIdentifier(epsyIdentifier);
    }
    
    @Override
     public CopyOfBuilder gender(String gender) {
      return (CopyOfBuilder) super.gender(gender);
    }
    
    @Override
     public CopyOfBuilder dob(String dob) {
      return (CopyOfBuilder) super.dob(dob);
    }
    
  }
  
}
