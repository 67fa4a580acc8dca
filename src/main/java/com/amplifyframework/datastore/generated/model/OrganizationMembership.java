/*
 * Holds an immutable pairing of a required Organization with an optional Invitation, built through
 * a staged builder. builder() hands out an OrganizationStep, so the organization must be given
 * first; only then is the BuildStep reachable, with build() and the optional invitation setter.
 * copyOfBuilder() seeds a CopyOfBuilder with this object's two fields so a changed copy can be
 * built. equals and hashCode both read the fields through the getters.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.Objects;

/** This is an auto generated class representing the OrganizationMembership type in your schema. */
public final class OrganizationMembership {
  private final Invitation invitation;
  private final Organization organization;
  private OrganizationMembership(Invitation invitation, Organization organization) {
    this.invitation = invitation;
    this.organization = organization;
  }
  /**
   * The return type exposes only organization(...), so through this entry point build() cannot be
   * reached before a non-null organization is supplied.
   */
  public static OrganizationStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: This method should not be used to build a new {@link OrganizationMembership}. This method is available for creating a copy of this object. 
   * Do not use it for creating a new object.
   * @return
   *      An instance of OrganizationMembership.CopyOfBuilder to create a copy.
   */
  public CopyOfBuilder copyOfBuilder() {
    // The copy builder receives the same Invitation and Organization references that this object
    // holds.
    return new CopyOfBuilder(invitation,
      organization);
  }
  public interface OrganizationStep {
    BuildStep organization(Organization organization);
  }
  

  public interface BuildStep {
    OrganizationMembership build();
    BuildStep invitation(Invitation invitation);
  }
  

  public static class Builder implements OrganizationStep, BuildStep {
    private Invitation invitation;
    private Organization organization;
    public Builder() {
    }
    
    private Builder(Invitation invitation, Organization organization) {
      this.invitation = invitation;
      this.organization = organization;
    }
    
    @Override
    public OrganizationMembership build() {
        
        return new OrganizationMembership(
          invitation,
          organization);
    }
    
    @Override
     public BuildStep organization(Organization organization) {
        // Throws NullPointerException on null; on the path started by builder() this is the only
        // null check, as build() itself checks nothing.
        Objects.requireNonNull(organization);
        this.organization = organization;
        return this;
    }
    
    @Override
     public BuildStep invitation(Invitation invitation) {
        this.invitation = invitation;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Invitation invitation, Organization organization) {
      super(invitation, organization);
      // Runs after super(...) has stored the fields, so a source object with a null organization
      // fails here, before any setter could replace it.
      Objects.requireNonNull(organization);
    }
    
    @Override
     public CopyOfBuilder organization(Organization organization) {
      // The cast holds because Builder's setters return this, which here is the CopyOfBuilder
      // itself.
      return (CopyOfBuilder) super.organization(organization);
    }
    
    @Override
     public CopyOfBuilder invitation(Invitation invitation) {
      return (CopyOfBuilder) super.invitation(invitation);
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
      OrganizationMembership organizationMembership = (OrganizationMembership) obj;
      return Objects.equals(getInvitation(), organizationMembership.getInvitation()) &&
              Objects.equals(getOrganization(), organizationMembership.getOrganization());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenated string forms of both fields; a null field appends "null", so an
    // instance with both fields null hashes the string "nullnull".
    return new StringBuilder()
      .append(getInvitation())
      .append(getOrganization())
      .toString()
      .hashCode();
  }
  
  public Invitation getInvitation() {
      return invitation;
  }
  
  public Organization getOrganization() {
      return organization;
  }
  
}
