/*
 * Holds an invitation's id and link as an immutable value, built through Builder or, from an
 * existing instance, through CopyOfBuilder. Unlike the DataStore models it carries no model
 * annotations and does not implement Model. equals, hashCode and toString use both fields.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.temporal.Temporal;
import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the Invitation type in your schema. */
public final class Invitation {
  private final String id;
  private final String link;
  public String getId() {
      return id;
  }
  
  public String getLink() {
      return link;
  }
  
  /**
   * Private; stores both values unchecked, so either may be null.
   */
  private Invitation(String id, String link) {
    this.id = id;
    this.link = link;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      Invitation invitation = (Invitation) obj;
      return Objects.equals(getId(), invitation.getId()) &&
              Objects.equals(getLink(), invitation.getLink());
      }
   }
   
   /**
    * Concatenates the string forms of both fields with no separator, so id "a" with link "bc"
    * hashes the same as id "ab" with link "c".
    */
   @Override
   public int hashCode() {
      return new StringBuilder()
        .append(getId())
        .append(getLink())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      return new StringBuilder()
        .append("Invitation {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("link=" + String.valueOf(getLink()))
        .append("}")
        .toString();
   }
   
  public static BuildStep builder() {
      return new Builder();
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      link);
  }
  public interface BuildStep {
    Invitation build();
    BuildStep id(String id);
    BuildStep link(String link);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private String link;
    public Builder() {
      
    }
    
    private Builder(String id, String link) {
      this.id = id;
      this.link = link;
    }
    
    /**
     * No id is generated here: an id or link that was never set stays null in the result.
     */
    @Override
     public Invitation build() {
        return new Invitation(
          id,
          link);
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep link(String link) {
        this.link = link;
        return this;
    }
    
  }
  

  /**
   * Both setters are overridden so that chained calls stay typed as CopyOfBuilder; the casts hold
   * because each super call returns this.
   */
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String link) {
      super(id, link);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder link(String link) {
      return (CopyOfBuilder) super.link(link);
    }
    
  }
  
}
