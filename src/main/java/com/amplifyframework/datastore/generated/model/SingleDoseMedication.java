/*
 * Holds an immutable record of one medication entry: its id, creation, update, logged and archive
 * timestamps, the user, parent and owner ids, free-text compound and dosage, and a required
 * emergency flag. Construction goes through builder(), whose staged return types require loggedAt
 * and then emergency before build() can be reached; build() creates a random UUID when no id was
 * set. copyOfBuilder() preloads a CopyOfBuilder with every current value, so an edited copy keeps
 * the same id. justId() gives an instance with only its id set. The annotations declare a byUser
 * index over userId and loggedAt, owner access keyed on userId, and group access through a
 * caregiver group claim.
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

/** Represents a single-dose medication entry for a user. */
@Index(name = "byUser", fields = {"userId","loggedAt"})
@ModelConfig(pluralName = "SingleDoseMedications", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class SingleDoseMedication implements Model {
  // Each constant pairs the model name with one field name so query predicates can refer to that
  // field, for example to filter on emergency or archivedAt; the strings must match the declared
  // field names.
  public static final QueryField ID = QueryField.field("SingleDoseMedication", "id");
  public static final QueryField CREATED_AT = QueryField.field("SingleDoseMedication", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("SingleDoseMedication", "updatedAt");
  public static final QueryField LOGGED_AT = QueryField.field("SingleDoseMedication", "loggedAt");
  public static final QueryField ARCHIVED_AT = QueryField.field("SingleDoseMedication", "archivedAt");
  public static final QueryField USER_ID = QueryField.field("SingleDoseMedication", "userId");
  public static final QueryField PARENT_ID = QueryField.field("SingleDoseMedication", "parentId");
  public static final QueryField COMPOUND = QueryField.field("SingleDoseMedication", "compound");
  public static final QueryField DOSAGE = QueryField.field("SingleDoseMedication", "dosage");
  public static final QueryField EMERGENCY = QueryField.field("SingleDoseMedication", "emergency");
  public static final QueryField OWNER_ID = QueryField.field("SingleDoseMedication", "ownerId");
  // All eleven fields are final and set only by the private constructor; loggedAt and emergency
  // are marked required, but null is rejected only by the builder setters and the CopyOfBuilder
  // constructor.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime archivedAt;
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="ID") String parentId;
  private final @ModelField(targetType="String") String compound;
  private final @ModelField(targetType="String") String dosage;
  // A boxed Boolean, so it can be null in a justId instance; the emergency setter rejects null but
  // accepts both true and false.
  private final @ModelField(targetType="Boolean", isRequired = true) Boolean emergency;
  private final @ModelField(targetType="String") String ownerId;
  @Override
  @Deprecated
   public String resolveIdentifier() {
    return id;
  }
  
  // The LoggedAtStep return type allows only loggedAt first; that returns EmergencyStep, whose
  // emergency returns BuildStep, so both required values are set before build() is offered.
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /** 
   * Creates an instance that carries only the given id.
   * @param id the id
   * @return an instance with only its id set
   */
  public static SingleDoseMedication justId(String id) {
    // All ten other fields, including the required loggedAt and emergency, are null, so this
    // instance equals only another id-only instance with the same id, and copyOfBuilder() on it
    // throws NullPointerException.
    return new SingleDoseMedication(
      id,
      null,
      null,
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
  
  // Private, so instances come only from justId() or a builder's build(); the argument order must
  // match the calls in justId, build and copyOfBuilder.
  private SingleDoseMedication(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, Temporal.DateTime archivedAt, String userId, String parentId, String compound, String dosage, Boolean emergency, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.archivedAt = archivedAt;
    this.userId = userId;
    this.parentId = parentId;
    this.compound = compound;
    this.dosage = dosage;
    this.emergency = emergency;
    this.ownerId = ownerId;
  }
  
  public String getId() {
      return id;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  public Temporal.DateTime getLoggedAt() {
      return loggedAt;
  }
  
  public Temporal.DateTime getArchivedAt() {
      return archivedAt;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public String getParentId() {
      return parentId;
  }
  
  public String getCompound() {
      return compound;
  }
  
  public String getDosage() {
      return dosage;
  }
  
  public Boolean getEmergency() {
      return emergency;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      // The same-reference case returns early; the getClass check rejects null and other types
      // before the cast.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SingleDoseMedication singleDoseMedication = (SingleDoseMedication) obj;
      // Every field is compared with Objects.equals, which treats two nulls as equal; an entry and
      // its archived copy differ in archivedAt and so are unequal.
      return Objects.equals(getId(), singleDoseMedication.getId()) &&
              Objects.equals(getCreatedAt(), singleDoseMedication.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), singleDoseMedication.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), singleDoseMedication.getLoggedAt()) &&
              Objects.equals(getArchivedAt(), singleDoseMedication.getArchivedAt()) &&
              Objects.equals(getUserId(), singleDoseMedication.getUserId()) &&
              Objects.equals(getParentId(), singleDoseMedication.getParentId()) &&
              Objects.equals(getCompound(), singleDoseMedication.getCompound()) &&
              Objects.equals(getDosage(), singleDoseMedication.getDosage()) &&
              Objects.equals(getEmergency(), singleDoseMedication.getEmergency()) &&
              Objects.equals(getOwnerId(), singleDoseMedication.getOwnerId());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenation of each field's string form with no separators and null written as
    // "null"; for example, compound "ab" with dosage "c" and compound "a" with dosage "bc" give
    // the same text and hash while being unequal, which the hashCode contract allows.
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getLoggedAt())
      .append(getArchivedAt())
      .append(getUserId())
      .append(getParentId())
      .append(getCompound())
      .append(getDosage())
      .append(getEmergency())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf prints absent fields as null and emergency as true or false, so any instance,
    // including a justId one, formats without error.
    return new StringBuilder()
      .append("SingleDoseMedication {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
      .append("archivedAt=" + String.valueOf(getArchivedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("parentId=" + String.valueOf(getParentId()) + ", ")
      .append("compound=" + String.valueOf(getCompound()) + ", ")
      .append("dosage=" + String.valueOf(getDosage()) + ", ")
      .append("emergency=" + String.valueOf(getEmergency()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  // The copy keeps the current id, so build() on the returned builder gives a new instance with
  // the same id and any edits, such as a set archivedAt, while this instance stays unchanged.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      archivedAt,
      userId,
      parentId,
      compound,
      dosage,
      emergency,
      ownerId);
  }
  // The first required stage: loggedAt must be supplied before the emergency flag.
  public interface LoggedAtStep {
    EmergencyStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  // The second required stage; its result is the BuildStep holding the optional setters and
  // build().
  public interface EmergencyStep {
    BuildStep emergency(Boolean emergency);
  }
  

  // Optional setters plus build(); each returns the same builder, so they can be chained in any
  // order or repeated, and the last value wins.
  public interface BuildStep {
    SingleDoseMedication build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep archivedAt(Temporal.DateTime archivedAt);
    BuildStep userId(String userId);
    BuildStep parentId(String parentId);
    BuildStep compound(String compound);
    BuildStep dosage(String dosage);
    BuildStep ownerId(String ownerId);
  }
  

  // Every stage method returns this, so the staged interfaces only narrow what the compiler
  // offers; a Builder made through its public constructor exposes every method at once.
  public static class Builder implements LoggedAtStep, EmergencyStep, BuildStep {
    private String id;
    private Temporal.DateTime loggedAt;
    private Boolean emergency;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime archivedAt;
    private String userId;
    private String parentId;
    private String compound;
    private String dosage;
    private String ownerId;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to preload all eleven fields from an existing instance.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, Temporal.DateTime archivedAt, String userId, String parentId, String compound, String dosage, Boolean emergency, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.archivedAt = archivedAt;
      this.userId = userId;
      this.parentId = parentId;
      this.compound = compound;
      this.dosage = dosage;
      this.emergency = emergency;
      this.ownerId = ownerId;
    }
    
    @Override
     public SingleDoseMedication build() {
        // Keeps a caller's id, otherwise generates one on each call, so two build() calls on one
        // builder with no id give two different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new SingleDoseMedication(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          archivedAt,
          userId,
          parentId,
          compound,
          dosage,
          emergency,
          ownerId);
    }
    
    @Override
     public EmergencyStep loggedAt(Temporal.DateTime loggedAt) {
        // The null check throws NullPointerException at the setter, so a missing required
        // timestamp fails here rather than at build().
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public BuildStep emergency(Boolean emergency) {
        // Rejects only null; false is a valid value and is stored as given.
        Objects.requireNonNull(emergency);
        this.emergency = emergency;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        // Passing null restores the default, where build() generates a UUID.
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep createdAt(Temporal.DateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public BuildStep updatedAt(Temporal.DateTime updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
    
    @Override
     public BuildStep archivedAt(Temporal.DateTime archivedAt) {
        // No check here: null leaves or returns the entry to having no archive time.
        this.archivedAt = archivedAt;
        return this;
    }
    
    @Override
     public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep parentId(String parentId) {
        // Accepts any string or null; nothing here checks that it names an existing record.
        this.parentId = parentId;
        return this;
    }
    
    @Override
     public BuildStep compound(String compound) {
        this.compound = compound;
        return this;
    }
    
    @Override
     public BuildStep dosage(String dosage) {
        this.dosage = dosage;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // An inner class with a private constructor, so it can be created only through copyOfBuilder()
  // on an existing instance.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, Temporal.DateTime archivedAt, String userId, String parentId, String compound, String dosage, Boolean emergency, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, archivedAt, userId, parentId, compound, dosage, emergency, ownerId);
      // These checks run after super has stored the values and throw NullPointerException when the
      // source lacks loggedAt or emergency, as a justId instance does.
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(emergency);
    }
    
    /**
     * Each override narrows the return type so chained edits keep the CopyOfBuilder type; the cast
     * holds because the inherited method returns this. id() is not overridden, so calling it gives
     * back the BuildStep type.
     */
    @Override
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
      return (CopyOfBuilder) super.loggedAt(loggedAt);
    }
    
    @Override
     public CopyOfBuilder emergency(Boolean emergency) {
      return (CopyOfBuilder) super.emergency(emergency);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder updatedAt(Temporal.DateTime updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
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
     public CopyOfBuilder parentId(String parentId) {
      return (CopyOfBuilder) super.parentId(parentId);
    }
    
    @Override
     public CopyOfBuilder compound(String compound) {
      return (CopyOfBuilder) super.compound(compound);
    }
    
    @Override
     public CopyOfBuilder dosage(String dosage) {
      return (CopyOfBuilder) super.dosage(dosage);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps a plain id string in a ModelIdentifier typed to this model; serialVersionUID is fixed
  // for Java serialization.
  public static class SingleDoseMedicationIdentifier extends ModelIdentifier<SingleDoseMedication> {
    private static final long serialVersionUID = 1L;
    public SingleDoseMedicationIdentifier(String id) {
      super(id);
    }
  }
  
}
