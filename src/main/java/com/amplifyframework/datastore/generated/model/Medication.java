/*
 * Holds one immutable medication record and builds it through a staged builder. The builder makes
 * callers give loggedAt and then remindersActive before the optional setters and build() become
 * reachable. build() fills in a random UUID when no id was given, and copyOfBuilder() starts a new
 * builder from an existing record's values so changed copies can be made. The QueryField constants
 * name the stored fields for use in query predicates. The class annotations declare a "byUser"
 * index over userId and loggedAt, plus owner and group authorization rules for every create,
 * update, delete and read.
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

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** This is an auto generated class representing the Medication type in your schema. */
@Index(name = "byUser", fields = {"userId","loggedAt"})
@ModelConfig(pluralName = "Medications", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class Medication implements Model {
  // Each constant pairs the model name "Medication" with one field name. The strings must match
  // the field names below exactly, or predicates built from these constants will refer to fields
  // the model does not have.
  public static final QueryField ID = QueryField.field("Medication", "id");
  public static final QueryField CREATED_AT = QueryField.field("Medication", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("Medication", "updatedAt");
  public static final QueryField LOGGED_AT = QueryField.field("Medication", "loggedAt");
  public static final QueryField USER_ID = QueryField.field("Medication", "userId");
  public static final QueryField ARCHIVED_AT = QueryField.field("Medication", "archivedAt");
  public static final QueryField PARENT_ID = QueryField.field("Medication", "parentId");
  public static final QueryField COMPOUND = QueryField.field("Medication", "compound");
  public static final QueryField DOSAGE = QueryField.field("Medication", "dosage");
  public static final QueryField FREQUENCY = QueryField.field("Medication", "frequency");
  public static final QueryField SCHEDULED_AT = QueryField.field("Medication", "scheduledAt");
  public static final QueryField REMINDERS_ACTIVE = QueryField.field("Medication", "remindersActive");
  public static final QueryField OWNER_ID = QueryField.field("Medication", "ownerId");
  // Only id, loggedAt and remindersActive are marked required. Of these, the builder enforces
  // loggedAt and remindersActive, and build() generates id when it is missing; every other field
  // may stay null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  // userId is the ownerField of the OWNER auth rule, which compares it with the caller's
  // "cognito:username" claim.
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime archivedAt;
  private final @ModelField(targetType="ID") String parentId;
  private final @ModelField(targetType="String") String compound;
  private final @ModelField(targetType="String") String dosage;
  private final @ModelField(targetType="Int") Integer frequency;
  // The constructor stores the list reference it is given, and getScheduledAt() returns that same
  // reference. Changing the list afterwards therefore changes what equals, hashCode and toString
  // see on this object.
  private final @ModelField(targetType="ScheduledTime") List<ScheduledTime> scheduledAt;
  private final @ModelField(targetType="Boolean", isRequired = true) Boolean remindersActive;
  private final @ModelField(targetType="String") String ownerId;

  // Returns the plain id string, the same value getId() gives; MedicationIdentifier wraps that id
  // as a typed key.
  @Override
  @Deprecated
  public String resolveIdentifier() {
      return id;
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

  public String getUserId() {
      return userId;
  }

  public Temporal.DateTime getArchivedAt() {
      return archivedAt;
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

  public Integer getFrequency() {
      return frequency;
  }

  public List<ScheduledTime> getScheduledAt() {
      return scheduledAt;
  }

  public Boolean getRemindersActive() {
      return remindersActive;
  }

  public String getOwnerId() {
      return ownerId;
  }

  // Performs no checks, so the required-field rules depend on the caller. builder(),
  // copyOfBuilder() and justId() are the only ways in, and justId() deliberately leaves the
  // required fields null.
  private Medication(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime archivedAt, String parentId, String compound, String dosage, Integer frequency, List<ScheduledTime> scheduledAt, Boolean remindersActive, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.archivedAt = archivedAt;
    this.parentId = parentId;
    this.compound = compound;
    this.dosage = dosage;
    this.frequency = frequency;
    this.scheduledAt = scheduledAt;
    this.remindersActive = remindersActive;
    this.ownerId = ownerId;
  }

  // Compares all thirteen fields with Objects.equals, so null fields count as equal when both
  // sides are null. Two records with the same id but different createdAt or updatedAt values are
  // therefore not equal. The getClass() check rejects any other type.
  @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      Medication medication = (Medication) o;
      return Objects.equals(getId(), medication.getId()) &&
              Objects.equals(getCreatedAt(), medication.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), medication.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), medication.getLoggedAt()) &&
              Objects.equals(getUserId(), medication.getUserId()) &&
              Objects.equals(getArchivedAt(), medication.getArchivedAt()) &&
              Objects.equals(getParentId(), medication.getParentId()) &&
              Objects.equals(getCompound(), medication.getCompound()) &&
              Objects.equals(getDosage(), medication.getDosage()) &&
              Objects.equals(getFrequency(), medication.getFrequency()) &&
              Objects.equals(getScheduledAt(), medication.getScheduledAt()) &&
              Objects.equals(getRemindersActive(), medication.getRemindersActive()) &&
              Objects.equals(getOwnerId(), medication.getOwnerId());
  }

  @Override
   public int hashCode() {
    // Hashes the concatenation of every field's string form (the scheduled times' hashCode, as
    // ScheduledTime has no toString()), with null appended as "null". Objects
    // that are equal under equals give the same string, so the hash agrees with equals. There are
    // no separators, so compound "ab" with dosage "c" hashes the same as compound "a" with dosage
    // "bc". Such collisions do no harm because equals still compares each field.
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getLoggedAt())
      .append(getUserId())
      .append(getArchivedAt())
      .append(getParentId())
      .append(getCompound())
      .append(getDosage())
      .append(getFrequency())
      .append(Objects.hashCode(getScheduledAt()))
      .append(getRemindersActive())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }

  // String.valueOf writes the text "null" for unset fields, so a record made by justId("a") prints
  // every field except id as null.
  @Override
   public String toString() {
    return new StringBuilder()
      .append("Medication {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("archivedAt=" + String.valueOf(getArchivedAt()) + ", ")
      .append("parentId=" + String.valueOf(getParentId()) + ", ")
      .append("compound=" + String.valueOf(getCompound()) + ", ")
      .append("dosage=" + String.valueOf(getDosage()) + ", ")
      .append("frequency=" + String.valueOf(getFrequency()) + ", ")
      .append("scheduledAt=" + String.valueOf(getScheduledAt()) + ", ")
      .append("remindersActive=" + String.valueOf(getRemindersActive()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }

  // Starts the staged chain. The LoggedAtStep return type exposes only loggedAt(), whose result
  // exposes only remindersActive(), whose result is a BuildStep. For example,
  // builder().loggedAt(t).remindersActive(true).dosage("5 mg").build() compiles, but
  // builder().build() does not.
  public static LoggedAtStep builder() {
      return new Builder();
  }

  /**
   * Creates an instance holding only the given id, for referring to an already existing object.
   * @param id id
   * @return a Medication with only its id set
   */
  public static Medication justId(String id) {
    // Skips the builder, so loggedAt and remindersActive end up null even though the schema marks
    // them required. Calling copyOfBuilder() on such an instance throws a NullPointerException
    // from the CopyOfBuilder constructor.
    return new Medication(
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
      null,
      null,
      null
    );
  }

  // Passes every current value, including id, to the copy builder. A build() on the result
  // therefore keeps the same id and yields a changed copy of this record instead of a new one.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      archivedAt,
      parentId,
      compound,
      dosage,
      frequency,
      scheduledAt,
      remindersActive,
      ownerId);
  }

  // Lists the optional setters plus build(). loggedAt and remindersActive are absent here, so code
  // holding only a BuildStep cannot change them.
  public interface BuildStep {
    Medication build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep archivedAt(Temporal.DateTime archivedAt);
    BuildStep parentId(String parentId);
    BuildStep compound(String compound);
    BuildStep dosage(String dosage);
    BuildStep frequency(Integer frequency);
    BuildStep scheduledAt(List<ScheduledTime> scheduledAt);
    BuildStep ownerId(String ownerId);
  }

  // First stage of the chain; its only method demands loggedAt.
  public interface LoggedAtStep {
    RemindersActiveStep loggedAt(Temporal.DateTime loggedAt);
  }

  // Second stage; its only method demands remindersActive and opens the optional setters.
  public interface RemindersActiveStep {
    BuildStep remindersActive(Boolean remindersActive);
  }


  // Implements all three step interfaces and returns this from every setter. The interfaces only
  // limit which methods the caller can see at each stage. Every field starts as null.
  public static class Builder implements LoggedAtStep, RemindersActiveStep, BuildStep {
    private String id;
    private Temporal.DateTime loggedAt;
    private Boolean remindersActive;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String userId;
    private Temporal.DateTime archivedAt;
    private String parentId;
    private String compound;
    private String dosage;
    private Integer frequency;
    private List<ScheduledTime> scheduledAt;
    private String ownerId;
    /**
     * Leaves every field null; the staged interfaces returned by builder() are what make loggedAt
     * and remindersActive get set before build().
     */
    public Builder() {
      
    }

    /**
     * Used only by CopyOfBuilder to load an existing record's values.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime archivedAt, String parentId, String compound, String dosage, Integer frequency, List<ScheduledTime> scheduledAt, Boolean remindersActive, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.archivedAt = archivedAt;
      this.parentId = parentId;
      this.compound = compound;
      this.dosage = dosage;
      this.frequency = frequency;
      this.scheduledAt = scheduledAt;
      this.remindersActive = remindersActive;
      this.ownerId = ownerId;
    }

    @Override
     public Medication build() {
        // A new UUID is drawn only when id is null. Calling build() twice on a builder with no id
        // therefore produces two records with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new Medication(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          archivedAt,
          parentId,
          compound,
          dosage,
          frequency,
          scheduledAt,
          remindersActive,
          ownerId);
    }

    @Override
     public RemindersActiveStep loggedAt(Temporal.DateTime loggedAt) {
        // Rejects null at the moment the value is set, with a NullPointerException, instead of
        // letting build() create a record without its required timestamp.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }

    @Override
     public BuildStep remindersActive(Boolean remindersActive) {
        // Same as for loggedAt: a null Boolean is refused here, so records from this builder
        // always have a value.
        Objects.requireNonNull(remindersActive);
        this.remindersActive = remindersActive;
        return this;
    }

    @Override
     public BuildStep id(String id) {
        this.id = id;
        return this;
    }

    /**
     * @param createdAt created at time
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep createdAt(Temporal.DateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }
    
    /**
     * @param updatedAt updated at time
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep updatedAt(Temporal.DateTime updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
    
    /**
     * @param userId user id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    /**
     * @param archivedAt archived at time
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep archivedAt(Temporal.DateTime archivedAt) {
        this.archivedAt = archivedAt;
        return this;
    }
    
    /**
     * @param parentId parent id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep parentId(String parentId) {
        this.parentId = parentId;
        return this;
    }
    
    /**
     * @param compound compound
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep compound(String compound) {
        this.compound = compound;
        return this;
    }
    
    /**
     * @param dosage dosage
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep dosage(String dosage) {
        this.dosage = dosage;
        return this;
    }
    
    /**
     * @param frequency frequency
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep frequency(Integer frequency) {
        this.frequency = frequency;
        return this;
    }
    
    /**
     * @param scheduledAt scheduled at
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep scheduledAt(List<ScheduledTime> scheduledAt) {
        this.scheduledAt = scheduledAt;
        return this;
    }
    
    /**
     * @param ownerId owner id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }


  // A non-static inner class, so it can only be created through an existing Medication, which is
  // what copyOfBuilder() does. Each override only narrows the return type to CopyOfBuilder so a
  // chain keeps access to every setter. The casts always succeed because each inherited setter
  // returns this.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime archivedAt, String parentId, String compound, String dosage, Integer frequency, List<ScheduledTime> scheduledAt, Boolean remindersActive, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, archivedAt, parentId, compound, dosage, frequency, scheduledAt, remindersActive, ownerId);
      // These checks run after super() has copied the values and reject a source record whose
      // required fields are null, such as one made by justId().
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(remindersActive);
    }

    @Override
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
      return (CopyOfBuilder) super.loggedAt(loggedAt);
    }

    @Override
     public CopyOfBuilder remindersActive(Boolean remindersActive) {
      return (CopyOfBuilder) super.remindersActive(remindersActive);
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
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }

    @Override
     public CopyOfBuilder archivedAt(Temporal.DateTime archivedAt) {
      return (CopyOfBuilder) super.archivedAt(archivedAt);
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
     public CopyOfBuilder frequency(Integer frequency) {
      return (CopyOfBuilder) super.frequency(frequency);
    }

    @Override
     public CopyOfBuilder scheduledAt(List<ScheduledTime> scheduledAt) {
      return (CopyOfBuilder) super.scheduledAt(scheduledAt);
    }

    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }


  /** Model identifier class for Medication. */
  public static class MedicationIdentifier extends ModelIdentifier<Medication> {
    /**
     * Fixed serialization version for identifier instances.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Passes the id straight to ModelIdentifier, so the identifier holds the same string getId()
     * returns.
     */
    public MedicationIdentifier(String id) {
      super(id);
    }
  }
  
}
