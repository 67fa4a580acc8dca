/*
 * Holds one appointment record as an immutable object whose thirteen stored fields are set once
 * through the private constructor. A staged builder makes callers supply appointmentDate, then
 * remindersActive, before any optional field or build() becomes reachable. build() also fills in a
 * random UUID id when none was given. copyOfBuilder() feeds an existing instance's values back
 * into that same chain so a changed copy can be built. equals, hashCode and toString all work over
 * the same thirteen stored fields, and the annotations declare a byUser index on userId and
 * createdAt plus owner and group access rules.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.HasOne;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Objects;
import java.util.UUID;

/** This is an auto generated class representing the Appointment type in your schema. */
@Index(name = "byUser", fields = {"userId","createdAt"})
@ModelConfig(authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = {ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ}),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = {ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ})
}, pluralName = "Appointments", type = Model.Type.USER, version = 1)
public final class Appointment implements Model {
  // Each constant pairs the model name "Appointment" with one stored field name for use in query
  // predicates, so the second string must match the Java field name exactly or queries on it will
  // not resolve.
  public static final QueryField ID = QueryField.field("Appointment", "id");
  public static final QueryField CREATED_AT = QueryField.field("Appointment", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("Appointment", "updatedAt");
  public static final QueryField LOGGED_AT = QueryField.field("Appointment", "loggedAt");
  public static final QueryField USER_ID = QueryField.field("Appointment", "userId");
  public static final QueryField CAREGIVER_ID = QueryField.field("Appointment", "caregiverId");
  public static final QueryField CAREGIVER_TEXT = QueryField.field("Appointment", "caregiverText");
  public static final QueryField APPOINTMENT_TYPE = QueryField.field("Appointment", "appointmentType");
  public static final QueryField TITLE = QueryField.field("Appointment", "title");
  public static final QueryField NOTES = QueryField.field("Appointment", "notes");
  public static final QueryField APPOINTMENT_DATE = QueryField.field("Appointment", "appointmentDate");
  public static final QueryField REMINDERS_ACTIVE = QueryField.field("Appointment", "remindersActive");
  public static final QueryField OWNER_ID = QueryField.field("Appointment", "ownerId");
  // Marked required, but only build() guarantees a value (a generated UUID); justId stores
  // whatever id it is given, including null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime loggedAt;
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="ID") String caregiverId;
  private final @ModelField(targetType="String") String caregiverText;
  private final @ModelField(targetType="String") String appointmentType;
  private final @ModelField(targetType="String") String title;
  private final @ModelField(targetType="String") String notes;
  // Both required fields are checked for null only by the builder steps appointmentDate and
  // remindersActive; justId skips those steps and leaves them null.
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime appointmentDate;
  private final @ModelField(targetType="Boolean", isRequired = true) Boolean remindersActive;
  private final @ModelField(targetType="String") String ownerId;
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
  
  // This field is final and starts as null, and nothing in this class assigns it again, so
  // getCaregiver on instances made here returns null; the stored link is caregiverId, and
  // caregiver takes no part in equals, hashCode or toString.
  @HasOne(associatedWith = "id", type = Caregiver.class)
  private final @ModelField(targetType="Caregiver") Caregiver caregiver = null;
  public Caregiver getCaregiver() {
      return caregiver;
  }
  
  public String getCaregiverId() {
      return caregiverId;
  }
  
  public String getCaregiverText() {
      return caregiverText;
  }
  
  public String getAppointmentType() {
      return appointmentType;
  }
  
  public String getTitle() {
      return title;
  }
  
  public String getNotes() {
      return notes;
  }
  
  public Temporal.DateTime getAppointmentDate() {
      return appointmentDate;
  }
  
  public Boolean getRemindersActive() {
      return remindersActive;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Stores each argument as given with no checks; builder.build(), justId and nothing else call
  // it, so any validation has to happen in the builder steps.
  private Appointment(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, String caregiverId, String caregiverText, String appointmentType, String title, String notes, Temporal.DateTime appointmentDate, Boolean remindersActive, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.caregiverId = caregiverId;
    this.caregiverText = caregiverText;
    this.appointmentType = appointmentType;
    this.title = title;
    this.notes = notes;
    this.appointmentDate = appointmentDate;
    this.remindersActive = remindersActive;
    this.ownerId = ownerId;
  }
  
  // Returns the bare id string, the same value getId gives.
  @Deprecated
  @Override
  public String resolveIdentifier() {
    return id;
  }
  
  // Requires the exact same runtime class, then compares all thirteen stored fields with
  // null-tolerant Objects.equals; two appointments with the same id but different notes are
  // therefore unequal.
  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      Appointment appointment = (Appointment) obj;
      return Objects.equals(getId(), appointment.getId()) &&
              Objects.equals(getCreatedAt(), appointment.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), appointment.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), appointment.getLoggedAt()) &&
              Objects.equals(getUserId(), appointment.getUserId()) &&
              Objects.equals(getCaregiverId(), appointment.getCaregiverId()) &&
              Objects.equals(getCaregiverText(), appointment.getCaregiverText()) &&
              Objects.equals(getAppointmentType(), appointment.getAppointmentType()) &&
              Objects.equals(getTitle(), appointment.getTitle()) &&
              Objects.equals(getNotes(), appointment.getNotes()) &&
              Objects.equals(getAppointmentDate(), appointment.getAppointmentDate()) &&
              Objects.equals(getRemindersActive(), appointment.getRemindersActive()) &&
              Objects.equals(getOwnerId(), appointment.getOwnerId());
      }
  }
  
  // Appends each field's string form in a fixed order and hashes the result, with nulls appended
  // as "null"; equal objects produce identical strings, so this stays consistent with equals,
  // though different field splits such as title "ab" plus notes "c" versus title "a" plus notes
  // "bc" can collide.
  @Override
   public int hashCode() {
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getLoggedAt())
      .append(getUserId())
      .append(getCaregiverId())
      .append(getCaregiverText())
      .append(getAppointmentType())
      .append(getTitle())
      .append(getNotes())
      .append(getAppointmentDate())
      .append(getRemindersActive())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }
  
  // Uses String.valueOf so null fields print as "null" instead of throwing.
  @Override
   public String toString() {
    return new StringBuilder()
      .append("Appointment {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("caregiverId=" + String.valueOf(getCaregiverId()) + ", ")
      .append("caregiverText=" + String.valueOf(getCaregiverText()) + ", ")
      .append("appointmentType=" + String.valueOf(getAppointmentType()) + ", ")
      .append("title=" + String.valueOf(getTitle()) + ", ")
      .append("notes=" + String.valueOf(getNotes()) + ", ")
      .append("appointmentDate=" + String.valueOf(getAppointmentDate()) + ", ")
      .append("remindersActive=" + String.valueOf(getRemindersActive()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  // Returns the first stage only, so the compiler forces the order appointmentDate(...), then
  // remindersActive(...), then any optional setters and build().
  public static AppointmentDateStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static Appointment justId(String id) {
    // Bypasses the builder, so appointmentDate and remindersActive stay null here.
    return new Appointment(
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
  
  // Passes the current values into CopyOfBuilder, whose constructor routes them through the
  // non-null checks, so calling this on an instance with a null appointmentDate or remindersActive
  // (for example one from justId) throws NullPointerException.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      caregiverId,
      caregiverText,
      appointmentType,
      title,
      notes,
      appointmentDate,
      remindersActive,
      ownerId);
  }
  
  // First stage: its only method accepts the appointment date and hands back the next stage.
  public interface AppointmentDateStep {
    RemindersActiveStep appointmentDate(Temporal.DateTime appointmentDate);
  }
  

  // Second stage: setting the reminder flag unlocks BuildStep.
  public interface RemindersActiveStep {
    BuildStep remindersActive(Boolean remindersActive);
  }
  

  // Final stage: every optional field can be set in any order and repeatedly, the last call
  // winning, before build().
  public interface BuildStep {
    Appointment build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep loggedAt(Temporal.DateTime loggedAt);
    BuildStep userId(String userId);
    BuildStep caregiverId(String caregiverId);
    BuildStep caregiverText(String caregiverText);
    BuildStep appointmentType(String appointmentType);
    BuildStep title(String title);
    BuildStep notes(String notes);
    BuildStep ownerId(String ownerId);
  }
  

  // Implements all three stage interfaces so each step can return this; the interface types
  // returned control which methods a caller can see next.
  public static class Builder implements AppointmentDateStep, RemindersActiveStep, BuildStep {
    private String id;
    private Temporal.DateTime appointmentDate;
    private Boolean remindersActive;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime loggedAt;
    private String userId;
    private String caregiverId;
    private String caregiverText;
    private String appointmentType;
    private String title;
    private String notes;
    private String ownerId;
    @Override
     public Appointment build() {
        // A builder without an id gives each build() call a fresh random UUID, so building twice
        // from one builder yields two objects with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new Appointment(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          caregiverId,
          caregiverText,
          appointmentType,
          title,
          notes,
          appointmentDate,
          remindersActive,
          ownerId);
    }
    
    /**
     * requireNonNull throws NullPointerException at once on null, before the field changes.
     */
    @Override
     public RemindersActiveStep appointmentDate(Temporal.DateTime appointmentDate) {
        Objects.requireNonNull(appointmentDate);
        this.appointmentDate = appointmentDate;
        return this;
    }
    
    /**
     * The Boolean wrapper is checked the same way, so a null flag is rejected here rather than at
     * build time.
     */
    @Override
     public BuildStep remindersActive(Boolean remindersActive) {
        Objects.requireNonNull(remindersActive);
        this.remindersActive = remindersActive;
        return this;
    }
    
    /**
     * No null check here; a null id just means build() will generate one.
     */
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
     public BuildStep loggedAt(Temporal.DateTime loggedAt) {
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep caregiverId(String caregiverId) {
        this.caregiverId = caregiverId;
        return this;
    }
    
    @Override
     public BuildStep caregiverText(String caregiverText) {
        this.caregiverText = caregiverText;
        return this;
    }
    
    @Override
     public BuildStep appointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
        return this;
    }
    
    @Override
     public BuildStep title(String title) {
        this.title = title;
        return this;
    }
    
    @Override
     public BuildStep notes(String notes) {
        this.notes = notes;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // Non-static inner class, so it can only be created from an existing Appointment via
  // copyOfBuilder; its overrides narrow return types so chained calls stay CopyOfBuilder.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, String caregiverId, String caregiverText, String appointmentType, String title, String notes, Temporal.DateTime appointmentDate, Boolean remindersActive, String ownerId) {
      // Copying the id first keeps build() from generating a new UUID, so the copy keeps the
      // original's identity unless id is null.
      super.id(id);
      // The chain must start with appointmentDate and remindersActive because the parent methods
      // return stage interfaces and only BuildStep exposes the optional setters.
      super.appointmentDate(appointmentDate)
        .remindersActive(remindersActive)
        .createdAt(createdAt)
        .updatedAt(updatedAt)
        .loggedAt(loggedAt)
        .userId(userId)
        .caregiverId(caregiverId)
        .caregiverText(caregiverText)
        .appointmentType(appointmentType)
        .title(title)
        .notes(notes)
        .ownerId(ownerId);
    }
    
    /**
     * The cast holds because the parent method returns this, which is this CopyOfBuilder.
     */
    @Override
     public CopyOfBuilder appointmentDate(Temporal.DateTime appointmentDate) {
      return (CopyOfBuilder) super.appointmentDate(appointmentDate);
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
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
      return (CopyOfBuilder) super.loggedAt(loggedAt);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder caregiverId(String caregiverId) {
      return (CopyOfBuilder) super.caregiverId(caregiverId);
    }
    
    @Override
     public CopyOfBuilder caregiverText(String caregiverText) {
      return (CopyOfBuilder) super.caregiverText(caregiverText);
    }
    
    @Override
     public CopyOfBuilder appointmentType(String appointmentType) {
      return (CopyOfBuilder) super.appointmentType(appointmentType);
    }
    
    @Override
     public CopyOfBuilder title(String title) {
      return (CopyOfBuilder) super.title(title);
    }
    
    @Override
     public CopyOfBuilder notes(String notes) {
      return (CopyOfBuilder) super.notes(notes);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps the single string id as this model's identifier type; serialVersionUID fixes the
  // serialized form's version at 1.
  public static class AppointmentIdentifier extends ModelIdentifier<Appointment> {
    private static final long serialVersionUID = 1L;
    public AppointmentIdentifier(String id) {
      super(id);
    }
  }
  
}
