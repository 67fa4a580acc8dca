/*
 * An immutable DataStore model for an invitation record, with typed query-field constants,
 * annotations that declare two secondary indexes and owner and group authorization rules, and a
 * staged builder. Callers start with builder(), which requires the five required values in a fixed
 * order: createdAt, updatedAt, expiresAt, userId, then relationshipType. Only after that does
 * build() become reachable, and optional values or an explicit id may be set in any order.
 * copyOfBuilder() seeds a builder from an existing instance, so a changed copy can be built while
 * the original stays as it is. equals, hashCode and toString all read the same nine fields through
 * the getters.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.Indexes;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the CaregiverInvitation type in your schema. */
@Indexes({@Index(name = "byUser", fields = {"userId","expiresAt"}), @Index(name = "byToken", fields = {"secretToken"})})
@ModelConfig(pluralName = "CaregiverInvitations", type = Model.Type.USER, version = 1, authRules = {@AuthRule(allow = AuthStrategy.OWNER, provider = "userPools", operations = {ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.READ}, ownerField = "userId", identityClaim = "cognito:username"), @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", operations = {ModelOperation.READ}, provider = "userPools")})
public final class CaregiverInvitation implements Model {
  // Each constant pairs the model name with one field name so query predicates can target that
  // field of this type, for example EXPIRES_AT when filtering invitations by expiry time.
  public static final QueryField ID = field("CaregiverInvitation", "id");
  public static final QueryField CREATED_AT = field("CaregiverInvitation", "createdAt");
  public static final QueryField UPDATED_AT = field("CaregiverInvitation", "updatedAt");
  public static final QueryField EXPIRES_AT = field("CaregiverInvitation", "expiresAt");
  public static final QueryField USER_ID = field("CaregiverInvitation", "userId");
  public static final QueryField SECRET_TOKEN = field("CaregiverInvitation", "secretToken");
  public static final QueryField RELATIONSHIP_TYPE = field("CaregiverInvitation", "relationshipType");
  public static final QueryField REDEMPTION_LIMIT = field("CaregiverInvitation", "redemptionLimit");
  public static final QueryField LINK = field("CaregiverInvitation", "link");
  // The isRequired flags line up with the builder: the five required non-id fields are exactly the
  // ones the staged interfaces demand and null-check, while id is required but build() generates
  // one when none was given.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime expiresAt;
  private final @ModelField(targetType="String", isRequired = true) String userId;
  private final @ModelField(targetType="String") String secretToken;
  private final @ModelField(targetType="String", isRequired = true) String relationshipType;
  private final @ModelField(targetType="Int") Integer redemptionLimit;
  private final @ModelField(targetType="String") String link;
  @Override
  @Deprecated
  public String resolveIdentifier() {
    // Returns the raw id string; the deprecated annotation is kept on this override.
    return id;
  }
  
  // The Builder is returned typed as its first stage, so the compiler only offers createdAt() here
  // and rejects an early call to build().
  public static CreatedAtStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static CaregiverInvitation justId(String id) {
    // The id is passed straight to the private constructor, so no UUID is generated (a null id
    // stays null) and every required field is null, because the builder's null checks are
    // bypassed.
    return new CaregiverInvitation(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  // All current values are handed over, including the id, so the copy keeps the same identity
  // unless id() is called; the final fields of this instance are never touched.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      expiresAt,
      userId,
      secretToken,
      relationshipType,
      redemptionLimit,
      link);
  }
  // Each stage interface exposes one setter whose return type is the next stage, so a chain
  // compiles only in the order createdAt, updatedAt, expiresAt, userId, relationshipType.
  public interface CreatedAtStep {
    UpdatedAtStep createdAt(Temporal.DateTime createdAt);
  }
  

  public interface UpdatedAtStep {
    ExpiresAtStep updatedAt(Temporal.DateTime updatedAt);
  }
  

  public interface ExpiresAtStep {
    UserIdStep expiresAt(Temporal.DateTime expiresAt);
  }
  

  public interface UserIdStep {
    RelationshipTypeStep userId(String userId);
  }
  

  public interface RelationshipTypeStep {
    BuildStep relationshipType(String relationshipType);
  }
  

  // The only stage where build() and the optional setters are visible; each optional setter
  // returns BuildStep, so they chain freely and may repeat, with the last call winning.
  public interface BuildStep {
    CaregiverInvitation build();
    BuildStep id(String id);
    BuildStep secretToken(String secretToken);
    BuildStep redemptionLimit(Integer redemptionLimit);
    BuildStep link(String link);
  }
  

  // One object implements every stage; each setter returns this, and only the declared return type
  // narrows which methods the caller sees next.
  public static class Builder implements CreatedAtStep, UpdatedAtStep, ExpiresAtStep, UserIdStep, RelationshipTypeStep, BuildStep {
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime expiresAt;
    private String userId;
    private String secretToken;
    private String relationshipType;
    private Integer redemptionLimit;
    private String link;
    public Builder() {
      
    }
    
    @Override
     public CaregiverInvitation build() {
        // When id() was never called, a fresh random UUID string is used, so two build() calls on
        // the same builder without an id give two different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new CaregiverInvitation(
          id,
          createdAt,
          updatedAt,
          expiresAt,
          userId,
          secretToken,
          relationshipType,
          redemptionLimit,
          link);
    }
    
    @Override
     public UpdatedAtStep createdAt(Temporal.DateTime createdAt) {
        // The null check throws NullPointerException at this step instead of deferring the failure
        // to build().
        Objects.requireNonNull(createdAt);
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public ExpiresAtStep updatedAt(Temporal.DateTime updatedAt) {
        Objects.requireNonNull(updatedAt);
        this.updatedAt = updatedAt;
        return this;
    }
    
    @Override
     public UserIdStep expiresAt(Temporal.DateTime expiresAt) {
        Objects.requireNonNull(expiresAt);
        this.expiresAt = expiresAt;
        return this;
    }
    
    @Override
     public RelationshipTypeStep userId(String userId) {
        Objects.requireNonNull(userId);
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep relationshipType(String relationshipType) {
        Objects.requireNonNull(relationshipType);
        this.relationshipType = relationshipType;
        return this;
    }
    
    @Override
     public BuildStep secretToken(String secretToken) {
        // Optional setters accept null, which clears any value set earlier or copied from an
        // existing instance.
        this.secretToken = secretToken;
        return this;
    }
    
    @Override
     public BuildStep redemptionLimit(Integer redemptionLimit) {
        this.redemptionLimit = redemptionLimit;
        return this;
    }
    
    @Override
     public BuildStep link(String link) {
        this.link = link;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }
    
    /** 
     * @param id id
     * @param createdAt createdAt
     * @param updatedAt updatedAt
     * @param expiresAt expiresAt
     * @param userId userId
     * @param secretToken secretToken
     * @param relationshipType relationshipType
     * @param redemptionLimit redemptionLimit
     * @param link link
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime expiresAt, String userId, String secretToken, String relationshipType, Integer redemptionLimit, String link) {
      // Used only by CopyOfBuilder through super(), and it copies the values without checking
      // them.
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.expiresAt = expiresAt;
      this.userId = userId;
      this.secretToken = secretToken;
      this.relationshipType = relationshipType;
      this.redemptionLimit = redemptionLimit;
      this.link = link;
    }
  }
  

  // A non-static inner class, so it can only be created with an enclosing instance, as
  // copyOfBuilder() does. Its overrides narrow each return type to CopyOfBuilder, so every setter
  // can be called in any order, unlike the staged chain. The casts hold because each super setter
  // returns this.
  public final class CopyOfBuilder extends Builder {
    @Override
    public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
    public CopyOfBuilder updatedAt(Temporal.DateTime updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
    }
    
    @Override
    public CopyOfBuilder expiresAt(Temporal.DateTime expiresAt) {
      return (CopyOfBuilder) super.expiresAt(expiresAt);
    }
    
    @Override
    public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
    public CopyOfBuilder relationshipType(String relationshipType) {
      return (CopyOfBuilder) super.relationshipType(relationshipType);
    }
    
    @Override
    public CopyOfBuilder secretToken(String secretToken) {
      return (CopyOfBuilder) super.secretToken(secretToken);
    }
    
    @Override
    public CopyOfBuilder redemptionLimit(Integer redemptionLimit) {
      return (CopyOfBuilder) super.redemptionLimit(redemptionLimit);
    }
    
    @Override
    public CopyOfBuilder link(String link) {
      return (CopyOfBuilder) super.link(link);
    }
    
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime expiresAt, String userId, String secretToken, String relationshipType, Integer redemptionLimit, String link) {
      super(id, createdAt, updatedAt, expiresAt, userId, secretToken, relationshipType, redemptionLimit, link);
      // These checks run after super() has copied the values, so copying an instance made by
      // justId() throws NullPointerException here.
      Objects.requireNonNull(createdAt);
      Objects.requireNonNull(updatedAt);
      Objects.requireNonNull(expiresAt);
      Objects.requireNonNull(userId);
      Objects.requireNonNull(relationshipType);
    }
  }
  

  public static class CaregiverInvitationIdentifier extends ModelIdentifier<CaregiverInvitation> {
    /**
     * ModelIdentifier is serializable, hence the fixed serial version.
     */
    private static final long serialVersionUID = 1L;
    public CaregiverInvitationIdentifier(String id) {
      // Wraps only the id string, which is the whole primary key of this model.
      super(id);
    }
  }
  

  private CaregiverInvitation(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime expiresAt, String userId, String secretToken, String relationshipType, Integer redemptionLimit, String link) {
    // Stores the values exactly as given; all null enforcement lives in the builder stages and in
    // CopyOfBuilder.
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.expiresAt = expiresAt;
    this.userId = userId;
    this.secretToken = secretToken;
    this.relationshipType = relationshipType;
    this.redemptionLimit = redemptionLimit;
    this.link = link;
  }
  
  @Override
   public boolean equals(Object obj) {
      // Same reference is equal at once; then the exact runtime class must match, so null or any
      // other type is unequal.
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      CaregiverInvitation caregiverInvitation = (CaregiverInvitation) obj;
      // Objects.equals treats two nulls as equal, so two justId() instances with the same id
      // compare equal.
      return Objects.equals(getId(), caregiverInvitation.getId()) &&
              Objects.equals(getCreatedAt(), caregiverInvitation.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), caregiverInvitation.getUpdatedAt()) &&
              Objects.equals(getExpiresAt(), caregiverInvitation.getExpiresAt()) &&
              Objects.equals(getUserId(), caregiverInvitation.getUserId()) &&
              Objects.equals(getSecretToken(), caregiverInvitation.getSecretToken()) &&
              Objects.equals(getRelationshipType(), caregiverInvitation.getRelationshipType()) &&
              Objects.equals(getRedemptionLimit(), caregiverInvitation.getRedemptionLimit()) &&
              Objects.equals(getLink(), caregiverInvitation.getLink());
      }
   }
  
  @Override
   public int hashCode() {
      // Appends the string form of every field in a fixed order and hashes the combined text; a
      // null field appends the text null, so nulls never throw here.
      return new StringBuilder()
        .append(getId())
        .append(getCreatedAt())
        .append(getUpdatedAt())
        .append(getExpiresAt())
        .append(getUserId())
        .append(getSecretToken())
        .append(getRelationshipType())
        .append(getRedemptionLimit())
        .append(getLink())
        .toString()
        .hashCode();
   }
  
  @Override
   public String toString() {
    // Each value goes through String.valueOf, so nulls print as null, and the last field carries
    // no trailing separator before the closing brace.
    return new StringBuilder()
      .append("CaregiverInvitation {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("expiresAt=" + String.valueOf(getExpiresAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("secretToken=" + String.valueOf(getSecretToken()) + ", ")
      .append("relationshipType=" + String.valueOf(getRelationshipType()) + ", ")
      .append("redemptionLimit=" + String.valueOf(getRedemptionLimit()) + ", ")
      .append("link=" + String.valueOf(getLink()))
      .append("}")
      .toString();
  }
  
  public String getId() {
      // Getters return the stored references directly; for an instance made by justId(), every
      // getter except this one returns null.
      return id;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  public Temporal.DateTime getExpiresAt() {
      return expiresAt;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public String getSecretToken() {
      return secretToken;
  }
  
  public String getRelationshipType() {
      return relationshipType;
  }
  
  public Integer getRedemptionLimit() {
      // Boxed Integer, so an absent limit comes back as null rather than 0, and callers must check
      // for null before unboxing.
      return redemptionLimit;
  }
  
  public String getLink() {
      return link;
  }
}
