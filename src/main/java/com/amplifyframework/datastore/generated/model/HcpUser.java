/*
 * Immutable value holding an id, email, name, phone number and npiNumber. It is built through a
 * staged builder that requires id and then email, each checked for null, before the optional
 * fields and build() become reachable. build() uses the id exactly as given and does no checks of
 * its own. copyOfBuilder() seeds a CopyOfBuilder with the current values so fields can be replaced
 * and a new instance built. Equality and hashing cover all five fields.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.Objects;

/** This is an auto generated class representing the HcpUser type in your schema. */
@SuppressWarnings("all")
public final class HcpUser {
  /**
   * id and email are non-null when set through the id() and email() steps; name, phoneNumber and
   * npiNumber may be null.
   */
  private final String id;
  private final String email;
  private final String name;
  private final String phoneNumber;
  private final String npiNumber;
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
  
  public String getNpiNumber() {
      return npiNumber;
  }
  
  /**
   * Private and unchecked; it stores each argument as given.
   */
  private HcpUser(String id, String email, String name, String phoneNumber, String npiNumber) {
    this.id = id;
    this.email = email;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.npiNumber = npiNumber;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      HcpUser hcpUser = (HcpUser) obj;
      // Compares all five fields with Objects.equals, so two nulls count as equal.
      return Objects.equals(getId(), hcpUser.getId()) &&
              Objects.equals(getEmail(), hcpUser.getEmail()) &&
              Objects.equals(getName(), hcpUser.getName()) &&
              Objects.equals(getPhoneNumber(), hcpUser.getPhoneNumber()) &&
              Objects.equals(getNpiNumber(), hcpUser.getNpiNumber());
      }
  }
  
  @Override
   public int hashCode() {
      // Hashes the appended text of the five fields in equals order, with a null field written as
      // "null".
      return new StringBuilder()
        .append(getId())
        .append(getEmail())
        .append(getName())
        .append(getPhoneNumber())
        .append(getNpiNumber())
        .toString()
        .hashCode();
  }
  
  public static IdStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
      // Passes all five current values; the CopyOfBuilder constructor throws NullPointerException
      // if id or email is null.
      return new CopyOfBuilder(id,
        email, name, phoneNumber, npiNumber);
  }
  /**
   * The required steps run id then email, and only email() returns BuildStep.
   */
  public interface IdStep {
    EmailStep id(String id);
  }
  

  public interface EmailStep {
    BuildStep email(String email);
  }
  

  public interface BuildStep {
    HcpUser build();
    BuildStep name(String name);
    BuildStep phoneNumber(String phoneNumber);
    BuildStep npiNumber(String npiNumber);
  }
  

  /**
   * One mutable object implements all three steps, and each setter returns this typed as the next
   * step.
   */
  public static class Builder implements IdStep, EmailStep, BuildStep {
    private String id;
    private String email;
    private String name;
    private String phoneNumber;
    private String npiNumber;
    public Builder() {
    }
    
    private Builder(String id, String email, String name, String phoneNumber, String npiNumber) {
      this.id = id;
      this.email = email;
      this.name = name;
      this.phoneNumber = phoneNumber;
      this.npiNumber = npiNumber;
    }
    
    @Override
     public HcpUser build() {
        
        // No default id and no null checks here; the required values are checked only inside id()
        // and email().
        return new HcpUser(
          id,
          email,
          name,
          phoneNumber,
          npiNumber);
    }
    
    @Override
     public EmailStep id(String id) {
        // A null id throws before assignment, leaving the builder unchanged.
        Objects.requireNonNull(id);
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep email(String email) {
        Objects.requireNonNull(email);
        this.email = email;
        return this;
    }
    
    @Override
     public BuildStep name(String name) {
        // Optional: null is stored as given and clears any copied value.
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        return this;
    }
    
    @Override
     public BuildStep npiNumber(String npiNumber) {
        this.npiNumber = npiNumber;
        return this;
    }
  }
  

  /**
   * Inner class reached only through copyOfBuilder(). Its overrides narrow the return type so any
   * setter can follow any other; the casts hold because each parent setter returns this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String email, String name, String phoneNumber, String npiNumber) {
      super(id, email, name, phoneNumber, npiNumber);
      // Checked after super() stores the values, so a null makes copyOfBuilder() throw
      // immediately.
      Objects.requireNonNull(id);
      Objects.requireNonNull(email);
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
     public CopyOfBuilder npiNumber(String npiNumber) {
        return (CopyOfBuilder) super.npiNumber(npiNumber);
    }
  }
  
}
