/*
 * Holds one immutable seizure type alias record for Amplify DataStore, with annotations that tie
 * its fields to the schema, an index and owner or group access rules. New records come from the
 * staged builder, which requires seizureType, name and aware in that order and then allows
 * optional fields before build. copyOfBuilder seeds a CopyOfBuilder with an existing record's
 * values so a modified copy can be built in any order. justId makes an identity-only instance.
 * equals, hashCode and toString all cover the same ten fields, including the two timestamps that
 * no constructor here assigns.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the SeizureTypeAlias type in your schema. */
@Index(name = "byUser", fields = {"userId","seizureType"})
@ModelConfig(pluralName = "SeizureTypeAliases", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupsField = "groups", groupClaim = "custom:caregiver_patients", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class SeizureTypeAlias implements Model {
  // Each constant pairs the model name with one field name for building query predicates, so its
  // string must match the field declared below.
  public static final QueryField ID = field("SeizureTypeAlias", "id");
  public static final QueryField SEIZURE_TYPE = field("SeizureTypeAlias", "seizureType");
  public static final QueryField PARENT_ID = field("SeizureTypeAlias", "parentId");
  public static final QueryField ARCHIVED_AT = field("SeizureTypeAlias", "archivedAt");
  public static final QueryField NAME = field("SeizureTypeAlias", "name");
  public static final QueryField USER_ID = field("SeizureTypeAlias", "userId");
  public static final QueryField AWARE = field("SeizureTypeAlias", "aware");
  public static final QueryField OWNER_ID = field("SeizureTypeAlias", "ownerId");
  // isRequired is schema metadata only; the private constructor checks nothing, so justId can
  // produce an instance whose required fields are null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String seizureType;
  private final @ModelField(targetType="ID") String parentId;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime archivedAt;
  private final @ModelField(targetType="String", isRequired = true) String name;
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="String", isRequired = true) String aware;
  private final @ModelField(targetType="String") String ownerId;
  // Not final and never assigned by any constructor or builder in this class, so instances created
  // here carry null timestamps.
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime createdAt;
  private @ModelField(targetType="AWSDateTime", isReadOnly = true) Temporal.DateTime updatedAt;
  @Override
  @Deprecated
  public String resolveIdentifier() {
    return id;
  }
  // The return type exposes only seizureType at first, so a chain like
  // builder().seizureType("a").name("b").aware("c").build() is the only way to reach build.
  public static SeizureTypeStep builder() {
    return new Builder();
  }

  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static SeizureTypeAlias justId(String id) {
    // Only id is set, so this instance will not equal the full stored record, because equals
    // compares every field.
    return new SeizureTypeAlias(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }

  // createdAt and updatedAt are not passed on, so a built copy has null timestamps. Calling this
  // on a justId instance throws NullPointerException, because the CopyOfBuilder constructor
  // rejects a null seizureType.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      seizureType,
      parentId,
      archivedAt,
      name,
      userId,
      aware,
      ownerId);
  }

  // The three step interfaces each return the next one, which makes the compiler enforce the order
  // of the required fields.
  public interface SeizureTypeStep {
    NameStep seizureType(String seizureType);
  }


  public interface NameStep {
    AwareStep name(String name);
  }


  public interface AwareStep {
    BuildStep aware(String aware);
  }


  // One object plays every step, and each setter returns this, so all values collect on the same
  // instance until build.
  public static class Builder implements SeizureTypeStep, NameStep, AwareStep, BuildStep {
    private String id;
    private String seizureType;
    private String name;
    private String aware;
    private String parentId;
    private Temporal.DateTime archivedAt;
    private String userId;
    private String ownerId;
    @Override
     public SeizureTypeAlias build() {
        // A missing id becomes a random UUID string. Two build calls on a builder without an id
        // therefore give two records with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new SeizureTypeAlias(
          id,
          seizureType,
          parentId,
          archivedAt,
          name,
          userId,
          aware,
          ownerId);
    }
    
    @Override
     public AwareStep name(String name) {
        // A null is rejected here, at the step, rather than later at build.
        Objects.requireNonNull(name);
        this.name = name;
        return this;
    }
    
    @Override
     public BuildStep aware(String aware) {
        Objects.requireNonNull(aware);
        this.aware = aware;
        return this;
    }
    
    @Override
     public NameStep seizureType(String seizureType) {
        Objects.requireNonNull(seizureType);
        this.seizureType = seizureType;
        return this;
    }
    
    /** 
     * WARNING: Do not set ID when creating a new object. Leave this blank and one will be auto generated for you.
     * This should only be set when referring to an already existing object.
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    @Override
    public BuildStep id(String id) {
        // No null check: passing null makes build generate a fresh UUID.
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep parentId(String parentId) {
        // Optional setters accept null and simply store it.
        this.parentId = parentId;
        return this;
    }
    
    @Override
     public BuildStep archivedAt(Temporal.DateTime archivedAt) {
        this.archivedAt = archivedAt;
        return this;
    }
    
    @Override
     public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
    /**
     * @param id id
     * @param seizureType seizureType
     * @param parentId parentId
     * @param archivedAt archivedAt
     * @param name name
     * @param userId userId
     * @param aware aware
     * @param ownerId ownerId
     */
    private Builder(String id, String seizureType, String parentId, Temporal.DateTime archivedAt, String name, String userId, String aware, String ownerId) {
      // Used only by CopyOfBuilder to preload every field from an existing record.
      this.id = id;
      this.seizureType = seizureType;
      this.parentId = parentId;
      this.archivedAt = archivedAt;
      this.name = name;
      this.userId = userId;
      this.aware = aware;
      this.ownerId = ownerId;
    }
    
    /**
     * Used by builder(); it leaves all fields null, so the required steps must fill them.
     */
    public Builder() {
      
    }
    
  }
  
  
  public interface BuildStep {
    SeizureTypeAlias build();
    BuildStep parentId(String parentId);
    BuildStep archivedAt(Temporal.DateTime archivedAt);
    BuildStep userId(String userId);
    BuildStep ownerId(String ownerId);
    BuildStep id(String id);
  }
  

  // The overrides narrow each return type to CopyOfBuilder, so any setter can be called in any
  // order and then build. The casts hold because each super method returns this. As an inner class
  // it needs an enclosing instance, which copyOfBuilder supplies.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, String seizureType, String parentId, Temporal.DateTime archivedAt, String name, String userId, String aware, String ownerId) {
      super(id, seizureType, parentId, archivedAt, name, userId, aware, ownerId);
      // These checks run after super stores the values, so a record lacking a required field fails
      // here instead of yielding a copy.
      Objects.requireNonNull(seizureType);
      Objects.requireNonNull(name);
      Objects.requireNonNull(aware);
    }
    
    @Override
     public CopyOfBuilder seizureType(String seizureType) {
        return (CopyOfBuilder) super.seizureType(seizureType);
    }
    @Override
     public CopyOfBuilder name(String name) {
        return (CopyOfBuilder) super.name(name);
    }
    @Override
     public CopyOfBuilder aware(String aware) {
        return (CopyOfBuilder) super.aware(aware);
    }
    @Override
     public CopyOfBuilder parentId(String parentId) {
        return (CopyOfBuilder) super.parentId(parentId);
    }
    @Override
     public CopyOfBuilder archivedAt(Temporal.DateTime archivedAt) {
        return (CopyOfBuilder) super.archivedAt(archivedAt);
    }
    @Override
     public CopyOfBuilder userId(String userId) {
        return (CopyOfBuilder) super.userId(userId);
    }
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
        return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps the plain id string as this model's typed identifier.
  public static class SeizureTypeAliasIdentifier extends ModelIdentifier<SeizureTypeAlias> {
    private static final long serialVersionUID = 1L;
    public SeizureTypeAliasIdentifier(String id) {
      super(id);
    }
  }
  
  // Copies the arguments without validation; the builder steps and CopyOfBuilder do the null
  // checks.
  private SeizureTypeAlias(String id, String seizureType, String parentId, Temporal.DateTime archivedAt, String name, String userId, String aware, String ownerId) {
    this.id = id;
    this.seizureType = seizureType;
    this.parentId = parentId;
    this.archivedAt = archivedAt;
    this.name = name;
    this.userId = userId;
    this.aware = aware;
    this.ownerId = ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SeizureTypeAlias seizureTypeAlias = (SeizureTypeAlias) obj;
      // All ten fields must match, timestamps included. For example, two records with the same id
      // but different names are unequal.
      return Objects.equals(getId(), seizureTypeAlias.getId()) &&
              Objects.equals(getSeizureType(), seizureTypeAlias.getSeizureType()) &&
              Objects.equals(getParentId(), seizureTypeAlias.getParentId()) &&
              Objects.equals(getArchivedAt(), seizureTypeAlias.getArchivedAt()) &&
              Objects.equals(getName(), seizureTypeAlias.getName()) &&
              Objects.equals(getUserId(), seizureTypeAlias.getUserId()) &&
              Objects.equals(getAware(), seizureTypeAlias.getAware()) &&
              Objects.equals(getOwnerId(), seizureTypeAlias.getOwnerId()) &&
              Objects.equals(getCreatedAt(), seizureTypeAlias.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), seizureTypeAlias.getUpdatedAt());
      }
  }
  
  @Override
   public int hashCode() {
    // Joins String.valueOf of each field, with null as "null", and hashes the result. Equal
    // records give equal strings and therefore equal hashes. Different records can still collide,
    // for example seizureType "ab" with name "c" against "a" with "bc" when the fields between
    // them are equal.
    return new StringBuilder()
      .append(getId())
      .append(getSeizureType())
      .append(getParentId())
      .append(getArchivedAt())
      .append(getName())
      .append(getUserId())
      .append(getAware())
      .append(getOwnerId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // Lists every field with null printed as "null", in the same order that equals and hashCode
    // use.
    return new StringBuilder()
      .append("SeizureTypeAlias {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("seizureType=" + String.valueOf(getSeizureType()) + ", ")
      .append("parentId=" + String.valueOf(getParentId()) + ", ")
      .append("archivedAt=" + String.valueOf(getArchivedAt()) + ", ")
      .append("name=" + String.valueOf(getName()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("aware=" + String.valueOf(getAware()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()))
      .append("}")
      .toString();
  }
  
  // Getters return the stored references as they are; equals, hashCode and toString read fields
  // through them.
  public String getId() {
      return id;
  }
  
  public String getSeizureType() {
      return seizureType;
  }
  
  public String getParentId() {
      return parentId;
  }
  
  public Temporal.DateTime getArchivedAt() {
      return archivedAt;
  }
  
  public String getName() {
      return name;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public String getAware() {
      return aware;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Null on every instance this class creates itself, since no constructor or builder assigns
  // createdAt.
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
}
