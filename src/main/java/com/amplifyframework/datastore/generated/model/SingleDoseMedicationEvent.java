/*
 * Defines an immutable DataStore model record for one medication dose event, along with the
 * builders that create and copy it. New instances come from builder(), which returns a staged
 * builder: loggedAt, then eventAt, then emergency must be supplied before the optional setters and
 * build() become reachable, and build() fills in a random UUID when no id was set. copyOfBuilder()
 * seeds a CopyOfBuilder from an existing instance so selected fields can be changed and a new
 * instance built. equals, hashCode and toString all cover the same twelve fields. The class
 * annotations declare a byUser index over userId and eventAt, plus owner and group authorization
 * rules.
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

/** This is an auto generated class representing the SingleDoseMedicationEvent type in your schema. */
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "SingleDoseMedicationEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", provider = "userPools", groupsField = "groups", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class SingleDoseMedicationEvent implements Model {
  // Query field constants for building predicates; each second argument must match the name of the
  // corresponding private field below, or predicates would target a nonexistent field.
  public static final QueryField ID = QueryField.field("SingleDoseMedicationEvent", "id");
  public static final QueryField CREATED_AT = QueryField.field("SingleDoseMedicationEvent", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("SingleDoseMedicationEvent", "updatedAt");
  public static final QueryField LOGGED_AT = QueryField.field("SingleDoseMedicationEvent", "loggedAt");
  public static final QueryField USER_ID = QueryField.field("SingleDoseMedicationEvent", "userId");
  public static final QueryField EVENT_AT = QueryField.field("SingleDoseMedicationEvent", "eventAt");
  public static final QueryField MEDICATION_ID = QueryField.field("SingleDoseMedicationEvent", "medicationId");
  public static final QueryField COMPOUND = QueryField.field("SingleDoseMedicationEvent", "compound");
  public static final QueryField DOSAGE = QueryField.field("SingleDoseMedicationEvent", "dosage");
  public static final QueryField EMERGENCY = QueryField.field("SingleDoseMedicationEvent", "emergency");
  public static final QueryField USER_NOTES = QueryField.field("SingleDoseMedicationEvent", "userNotes");
  public static final QueryField OWNER_ID = QueryField.field("SingleDoseMedicationEvent", "ownerId");
  // Fields marked isRequired are id, loggedAt, eventAt and emergency; the builder enforces the
  // last three with null checks, while id is filled by build() when left unset.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  // userId is the ownerField named in the OWNER auth rule and the first field of the byUser index,
  // yet it is optional here and set only through the BuildStep setter.
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="ID") String medicationId;
  private final @ModelField(targetType="String") String compound;
  private final @ModelField(targetType="String") String dosage;
  // Boxed Boolean so that justId can leave it null; through the staged builder it is always
  // non-null.
  private final @ModelField(targetType="Boolean", isRequired = true) Boolean emergency;
  private final @ModelField(targetType="String") String userNotes;
  private final @ModelField(targetType="String") String ownerId;
  // Returns the same value as getId(); kept only to satisfy the deprecated Model method.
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
  
  public Temporal.DateTime getEventAt() {
      return eventAt;
  }
  
  public String getMedicationId() {
      return medicationId;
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
  
  public String getUserNotes() {
      return userNotes;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Performs no validation; required fields end up null only through justId or a Builder used
  // outside the staged order.
  private SingleDoseMedicationEvent(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String medicationId, String compound, String dosage, Boolean emergency, String userNotes, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
    this.medicationId = medicationId;
    this.compound = compound;
    this.dosage = dosage;
    this.emergency = emergency;
    this.userNotes = userNotes;
    this.ownerId = ownerId;
  }
  
  // Compares every field, including createdAt and updatedAt, so two objects with the same id but
  // different timestamps are not equal; getClass() rather than instanceof keeps the check
  // symmetric.
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SingleDoseMedicationEvent singleDoseMedicationEvent = (SingleDoseMedicationEvent) obj;
      return Objects.equals(getId(), singleDoseMedicationEvent.getId()) &&
              Objects.equals(getCreatedAt(), singleDoseMedicationEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), singleDoseMedicationEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), singleDoseMedicationEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), singleDoseMedicationEvent.getUserId()) &&
              Objects.equals(getEventAt(), singleDoseMedicationEvent.getEventAt()) &&
              Objects.equals(getMedicationId(), singleDoseMedicationEvent.getMedicationId()) &&
              Objects.equals(getCompound(), singleDoseMedicationEvent.getCompound()) &&
              Objects.equals(getDosage(), singleDoseMedicationEvent.getDosage()) &&
              Objects.equals(getEmergency(), singleDoseMedicationEvent.getEmergency()) &&
              Objects.equals(getUserNotes(), singleDoseMedicationEvent.getUserNotes()) &&
              Objects.equals(getOwnerId(), singleDoseMedicationEvent.getOwnerId());
      }
   }
   
   // Hashes the concatenated string form of all fields, with null appended as "null"; equal
   // objects yield identical strings and thus equal hashes, matching equals. Different field
   // splits can concatenate to the same text (id "ab" with userId null versus id "a" with
   // "bnull"-prefixed content), which only produces a collision.
   @Override
   public int hashCode() {
      return new StringBuilder()
        .append(getId())
        .append(getCreatedAt())
        .append(getUpdatedAt())
        .append(getLoggedAt())
        .append(getUserId())
        .append(getEventAt())
        .append(getMedicationId())
        .append(getCompound())
        .append(getDosage())
        .append(getEmergency())
        .append(getUserNotes())
        .append(getOwnerId())
        .toString()
        .hashCode();
   }
   
   // String.valueOf renders absent fields as "null", so output from a justId instance shows "null"
   // for all eleven non-id fields.
   @Override
   public String toString() {
      return new StringBuilder()
        .append("SingleDoseMedicationEvent {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
        .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
        .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
        .append("userId=" + String.valueOf(getUserId()) + ", ")
        .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
        .append("medicationId=" + String.valueOf(getMedicationId()) + ", ")
        .append("compound=" + String.valueOf(getCompound()) + ", ")
        .append("dosage=" + String.valueOf(getDosage()) + ", ")
        .append("emergency=" + String.valueOf(getEmergency()) + ", ")
        .append("userNotes=" + String.valueOf(getUserNotes()) + ", ")
        .append("ownerId=" + String.valueOf(getOwnerId()))
        .append("}")
        .toString();
   }
   
   // Typed as LoggedAtStep so the compiler forces the call order loggedAt, eventAt, emergency
   // before any BuildStep method is reachable.
   public static LoggedAtStep builder() {
       return new Builder();
   }
   
  /** 
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static SingleDoseMedicationEvent justId(String id) {
    // Every field except id is null, including the required loggedAt, eventAt and emergency, so
    // such an instance equals only another justId instance with the same id.
    return new SingleDoseMedicationEvent(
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
      null
    );
  }
  
  // Passes the current field values to the CopyOfBuilder constructor, which rejects a null
  // loggedAt, eventAt or emergency; calling this on a justId instance therefore throws
  // NullPointerException.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      medicationId,
      compound,
      dosage,
      emergency,
      userNotes,
      ownerId);
  }
  // First stage of the staged builder; each stage's method returns the next stage's interface.
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  public interface EventAtStep {
    EmergencyStep eventAt(Temporal.DateTime eventAt);
  }
  

  public interface EmergencyStep {
    BuildStep emergency(Boolean emergency);
  }
  

  // Final stage: the optional setters may be called in any order, and each accepts null without a
  // check.
  public interface BuildStep {
    SingleDoseMedicationEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep medicationId(String medicationId);
    BuildStep compound(String compound);
    BuildStep dosage(String dosage);
    BuildStep userNotes(String userNotes);
    BuildStep ownerId(String ownerId);
  }
  

  // Implements every stage interface, so each stage method can return this. Because the
  // no-argument constructor is public, code holding a Builder directly can call build() without
  // the required setters, leaving those fields null.
  public static class Builder implements LoggedAtStep, EventAtStep, EmergencyStep, BuildStep {
    private String id;
    private Temporal.DateTime loggedAt;
    private Temporal.DateTime eventAt;
    private Boolean emergency;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String userId;
    private String medicationId;
    private String compound;
    private String dosage;
    private String userNotes;
    private String ownerId;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to start from an existing instance's values.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String medicationId, String compound, String dosage, Boolean emergency, String userNotes, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.eventAt = eventAt;
      this.medicationId = medicationId;
      this.compound = compound;
      this.dosage = dosage;
      this.emergency = emergency;
      this.userNotes = userNotes;
      this.ownerId = ownerId;
    }
    
    @Override
     public SingleDoseMedicationEvent build() {
        // A fresh UUID is generated on each build() call while id is unset, so building twice from
        // one builder without calling id() gives two different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new SingleDoseMedicationEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          medicationId,
          compound,
          dosage,
          emergency,
          userNotes,
          ownerId);
    }
    
    /**
     * Rejecting null at this step makes the error surface where the value is passed instead of
     * later.
     */
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        // Throws NullPointerException, leaving the previously stored loggedAt unchanged.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public EmergencyStep eventAt(Temporal.DateTime eventAt) {
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
        return this;
    }
    
    @Override
     public BuildStep emergency(Boolean emergency) {
        Objects.requireNonNull(emergency);
        this.emergency = emergency;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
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
     public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep medicationId(String medicationId) {
        this.medicationId = medicationId;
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
     public BuildStep userNotes(String userNotes) {
        this.userNotes = userNotes;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // Declared as an inner, non-static class because copyOfBuilder() creates it from an instance.
  // Each override narrows the return type to CopyOfBuilder, so every setter stays available in any
  // order after copying, unlike the staged path. Each cast always succeeds because the super
  // methods return this.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String medicationId, String compound, String dosage, Boolean emergency, String userNotes, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, eventAt, medicationId, compound, dosage, emergency, userNotes, ownerId);
      // The checks run after super(...) because a constructor must call super first; at that point
      // the arguments are exactly the copied instance's values.
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(eventAt);
      Objects.requireNonNull(emergency);
    }
    
    @Override
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
      // Still delegates to Builder.loggedAt, so a null argument throws NullPointerException even
      // when copying.
      return (CopyOfBuilder) super.loggedAt(loggedAt);
    }
    
    @Override
     public CopyOfBuilder eventAt(Temporal.DateTime eventAt) {
      return (CopyOfBuilder) super.eventAt(eventAt);
    }
    
    @Override
     public CopyOfBuilder emergency(Boolean emergency) {
      // A null argument throws through Builder.emergency, so a copy cannot clear the emergency
      // flag.
      return (CopyOfBuilder) super.emergency(emergency);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      // Unlike the three required fields, optional fields such as createdAt may be set to null on
      // a copy.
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
     public CopyOfBuilder medicationId(String medicationId) {
      return (CopyOfBuilder) super.medicationId(medicationId);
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
     public CopyOfBuilder userNotes(String userNotes) {
      return (CopyOfBuilder) super.userNotes(userNotes);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps the single id value as this model's identifier type; the explicit serialVersionUID fixes
  // the serialized form's version for ModelIdentifier's serialization.
  public static class SingleDoseMedicationEventIdentifier extends ModelIdentifier<SingleDoseMedicationEvent> {
    private static final long serialVersionUID = 1L;
    public SingleDoseMedicationEventIdentifier(String id) {
      super(id);
    }
  }
  
}
