/*
 * Holds an immutable list of OrganizationMembership items together with a nextToken string.
 * builder() returns BuildStep directly, so both fields are optional and build() may be called at
 * once, giving an object whose two fields are null. copyOfBuilder() seeds a CopyOfBuilder with the
 * current values for building a changed copy. equals and hashCode read both fields through the
 * getters.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the OrganizationMembershipList type in your schema. */
public final class OrganizationMembershipList {
  private final List<OrganizationMembership> items;
  private final String nextToken;
  private OrganizationMembershipList(List<OrganizationMembership> items, String nextToken) {
    // The list reference is stored as given, so later changes to that list show through
    // getItems().
    this.items = items;
    this.nextToken = nextToken;
  }
  public static BuildStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: This method should not be used to build a new {@link OrganizationMembershipList}. This method is available for creating a copy of this object. 
   * Do not use it for creating a new object.
   * @return
   *      An instance of OrganizationMembershipList.CopyOfBuilder to create a copy.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(items,
      nextToken);
  }
  public interface BuildStep {
    OrganizationMembershipList build();
    BuildStep items(List<OrganizationMembership> items);
    BuildStep nextToken(String nextToken);
  }
  

  public static class Builder implements BuildStep {
    private List<OrganizationMembership> items;
    private String nextToken;
    public Builder() {
    }
    
    private Builder(List<OrganizationMembership> items, String nextToken) {
      this.items = items;
      this.nextToken = nextToken;
    }
    
    @Override
    public OrganizationMembershipList build() {
        
        return new OrganizationMembershipList(
          items,
          nextToken);
    }
    
    @Override
     public BuildStep items(List<OrganizationMembership> items) {
        // No null check: null is accepted and stored, and equals then treats two null lists as
        // equal.
        this.items = items;
        return this;
    }
    
    @Override
     public BuildStep nextToken(String nextToken) {
        this.nextToken = nextToken;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(List<OrganizationMembership> items, String nextToken) {
      // No field is checked for null here, since neither field is required.
      super(items, nextToken);
    }
    
    @Override
     public CopyOfBuilder items(List<OrganizationMembership> items) {
      // The cast holds because Builder.items returns this, which is the CopyOfBuilder itself.
      return (CopyOfBuilder) super.items(items);
    }
    
    @Override
     public CopyOfBuilder nextToken(String nextToken) {
      return (CopyOfBuilder) super.nextToken(nextToken);
    }
  }
  

  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      OrganizationMembershipList organizationMembershipList = (OrganizationMembershipList) obj;
      // Objects.equals defers to List.equals, so element order and each item's own equals decide
      // the result.
      return Objects.equals(getItems(), organizationMembershipList.getItems()) &&
              Objects.equals(getNextToken(), organizationMembershipList.getNextToken());
      }
  }
  
  @Override
   public int hashCode() {
    // Objects.hash puts both values in an array and hashes it, counting a null element as 0, so
    // null fields hash without error.
    return Objects.hash(getItems(), getNextToken());
  }
  
  public List<OrganizationMembership> getItems() {
      return items;
  }
  
  public String getNextToken() {
      return nextToken;
  }
  
}
