/*
 * AuraEvent is an immutable record of one aura event: when it happened and was logged, where it
 * came from, notes, rescue medication use, duration, and user and owner ids. New instances come
 * from a staged builder that requires loggedAt, then eventAt, then rescueMedsUsed before any
 * optional field or build. Other instances come from justId, which fills only the id, or from
 * copyOfBuilder, which preloads every field of an existing instance for editing. The QueryField
 * constants name the same fields for query predicates. The class annotations declare a byUser
 * index on userId and eventAt, plus owner and group authorization rules that Amplify applies to
 * all four operations.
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

/** This is an auto generated class representing the AuraEvent type in your schema. */
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "AuraEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class AuraEvent implements Model {
  // Each constant pairs the model name with one field name for use in query predicates. The
  // strings must match the field names declared below, or predicates would refer to a field the
  // model does not have.
  public static final QueryField ID = field("AuraEvent", "id");
  public static final QueryField CREATED_AT = field("AuraEvent", "createdAt");
  public static final QueryField UPDATED_AT = field("AuraEvent", "updatedAt");
  public static final QueryField LOGGED_AT = field("AuraEvent", "loggedAt");
  public static final QueryField USER_ID = field("AuraEvent", "userId");
  public static final QueryField EVENT_AT = field("AuraEvent", "eventAt");
  public static final QueryField SOURCE = field("AuraEvent", "source");
  public static final QueryField USER_NOTES = field("AuraEvent", "userNotes");
  public static final QueryField RESCUE_MEDS_USED = field("AuraEvent", "rescueMedsUsed");
  public static final QueryField RESCUE_MEDS_NAME = field("AuraEvent", "rescueMedsName");
  public static final QueryField RESCUE_MEDS_DOSAGE = field("AuraEvent", "rescueMedsDosage");
  public static final QueryField DURATION = field("AuraEvent", "duration");
  public static final QueryField OWNER_ID = field("AuraEvent", "ownerId");
  // Required identifier. The builder supplies a random UUID string when none is given.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  // Optional timestamps. No code in this class fills them, so they stay null unless a caller sets
  // them on the builder.
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  // Required. The builder step and CopyOfBuilder reject null here, but justId leaves it null.
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  // The owner rule uses this field as its ownerField, and it is also the first key of the byUser
  // index.
  private final @ModelField(targetType="String") String userId;
  // Required, and the second key of the byUser index. It is null-checked the same way as loggedAt.
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="EventSourceEnum") EventSourceEnum source;
  private final @ModelField(targetType="String") String userNotes;
  // A boxed Boolean marked required. It can be null only on an instance made by justId.
  private final @ModelField(targetType="Boolean", isRequired = true) Boolean rescueMedsUsed;
  private final @ModelField(targetType="String") String rescueMedsName;
  private final @ModelField(targetType="String") String rescueMedsDosage;
  private final @ModelField(targetType="Int") Integer duration;
  private final @ModelField(targetType="String") String ownerId;
  // Kept for the Model interface, and returns the same value as getId.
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
  
  public EventSourceEnum getSource() {
      return source;
  }
  
  public String getUserNotes() {
      return userNotes;
  }
  
  public Boolean getRescueMedsUsed() {
      return rescueMedsUsed;
  }
  
  public String getRescueMedsName() {
      return rescueMedsName;
  }
  
  public String getRescueMedsDosage() {
      return rescueMedsDosage;
  }
  
  public Integer getDuration() {
      return duration;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Stores every argument as given, with no checks. Non-null rules exist only in the builder's
  // stage setters and in the CopyOfBuilder constructor.
  private AuraEvent(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, String userNotes, Boolean rescueMedsUsed, String rescueMedsName, String rescueMedsDosage, Integer duration, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
    this.source = source;
    this.userNotes = userNotes;
    this.rescueMedsUsed = rescueMedsUsed;
    this.rescueMedsName = rescueMedsName;
    this.rescueMedsDosage = rescueMedsDosage;
    this.duration = duration;
    this.ownerId = ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      // Identity short-circuit. After it, the exact class must match, so a subclass instance never
      // equals an AuraEvent.
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      AuraEvent auraEvent = (AuraEvent) obj;
      // Compares all thirteen fields with null-tolerant Objects.equals. Two events with the same
      // id but a different updatedAt are therefore unequal.
      return Objects.equals(getId(), auraEvent.getId()) &&
              Objects.equals(getCreatedAt(), auraEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), auraEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), auraEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), auraEvent.getUserId()) &&
              Objects.equals(getEventAt(), auraEvent.getEventAt()) &&
              Objects.equals(getSource(), auraEvent.getSource()) &&
              Objects.equals(getUserNotes(), auraEvent.getUserNotes()) &&
              Objects.equals(getRescueMedsUsed(), auraEvent.getRescueMedsUsed()) &&
              Objects.equals(getRescueMedsName(), auraEvent.getRescueMedsName()) &&
              Objects.equals(getRescueMedsDosage(), auraEvent.getRescueMedsDosage()) &&
              Objects.equals(getDuration(), auraEvent.getDuration()) &&
              Objects.equals(getOwnerId(), auraEvent.getOwnerId());
      }
   }
   
   @Override
   public int hashCode() {
      // Hashes the concatenated string forms of all fields, with null appended as "null".
      // Different field values can share a string, for example name "ab" with dosage "c" and name
      // "a" with dosage "bc". That only causes hash collisions, which equals still separates.
      return new StringBuilder()
        .append(getId())
        .append(getCreatedAt())
        .append(getUpdatedAt())
        .append(getLoggedAt())
        .append(getUserId())
        .append(getEventAt())
        .append(getSource())
        .append(getUserNotes())
        .append(getRescueMedsUsed())
        .append(getRescueMedsName())
        .append(getRescueMedsDosage())
        .append(getDuration())
        .append(getOwnerId())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      // Lists the fields in declaration order, separated by ", ". String.valueOf prints a null
      // field as "null" instead of throwing.
      return new StringBuilder()
        .append("AuraEvent {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
        .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
        .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
        .append("userId=" + String.valueOf(getUserId()) + ", ")
        .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
        .append("source=" + String.valueOf(getSource()) + ", ")
        .append("userNotes=" + String.valueOf(getUserNotes()) + ", ")
        .append("rescueMedsUsed=" + String.valueOf(getRescueMedsUsed()) + ", ")
        .append("rescueMedsName=" + String.valueOf(getRescueMedsName()) + ", ")
        .append("rescueMedsDosage=" + String.valueOf(getRescueMedsDosage()) + ", ")
        .append("duration=" + String.valueOf(getDuration()) + ", ")
        .append("ownerId=" + String.valueOf(getOwnerId()))
        .append("}")
        .toString();
   }
   
   // The return type fixes the call order at compile time: loggedAt, then eventAt, then
   // rescueMedsUsed, after which BuildStep allows the optional setters and build.
   public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static AuraEvent justId(String id) {
    // Every field but id is null here, including loggedAt, eventAt and rescueMedsUsed, because the
    // private constructor skips the builder's null checks.
    return new AuraEvent(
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
  
  // Hands the current values to CopyOfBuilder. As an inner class, CopyOfBuilder is created bound
  // to this instance.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      source,
      userNotes,
      rescueMedsUsed,
      rescueMedsName,
      rescueMedsDosage,
      duration,
      ownerId);
  }
  // First stage. Only loggedAt is reachable here, and it returns the next stage.
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  public interface EventAtStep {
    RescueMedsUsedStep eventAt(Temporal.DateTime eventAt);
  }
  

  public interface RescueMedsUsedStep {
    BuildStep rescueMedsUsed(Boolean rescueMedsUsed);
  }
  

  // Final stage. It has no setters for the three required fields, so a fresh builder cannot change
  // them once past their stages.
  public interface BuildStep {
    AuraEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep source(EventSourceEnum source);
    BuildStep userNotes(String userNotes);
    BuildStep rescueMedsName(String rescueMedsName);
    BuildStep rescueMedsDosage(String rescueMedsDosage);
    BuildStep duration(Integer duration);
    BuildStep ownerId(String ownerId);
  }
  

  // One object implements every stage and each setter returns this, so the stage interfaces only
  // narrow the static type. build itself checks nothing beyond defaulting the id, so required
  // fields are non-null only when their stage setters ran.
  public static class Builder implements LoggedAtStep, EventAtStep, RescueMedsUsedStep, BuildStep {
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime loggedAt;
    private String userId;
    private Temporal.DateTime eventAt;
    private EventSourceEnum source;
    private String userNotes;
    private Boolean rescueMedsUsed;
    private String rescueMedsName;
    private String rescueMedsDosage;
    private Integer duration;
    private String ownerId;
    public Builder() {
      
    }
    
    @Override
     public AuraEvent build() {
        // Each build call without an explicit id draws a new UUID. Building twice from the same
        // builder therefore gives two events with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AuraEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          source,
          userNotes,
          rescueMedsUsed,
          rescueMedsName,
          rescueMedsDosage,
          duration,
          ownerId);
    }
    
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        // Throws NullPointerException before the assignment, so a rejected value leaves the
        // builder unchanged.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public RescueMedsUsedStep eventAt(Temporal.DateTime eventAt) {
        // Same guard as loggedAt: a null eventAt throws before the builder changes.
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
        return this;
    }
    
    @Override
     public BuildStep rescueMedsUsed(Boolean rescueMedsUsed) {
        // The guard catches a null Boolean object; both true and false are accepted.
        Objects.requireNonNull(rescueMedsUsed);
        this.rescueMedsUsed = rescueMedsUsed;
        return this;
    }
    
    /**
     * Accepts null, which makes build fall back to a generated UUID.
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
     public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep source(EventSourceEnum source) {
        this.source = source;
        return this;
    }
    
    @Override
     public BuildStep userNotes(String userNotes) {
        this.userNotes = userNotes;
        return this;
    }
    
    @Override
     public BuildStep rescueMedsName(String rescueMedsName) {
        this.rescueMedsName = rescueMedsName;
        return this;
    }
    
    @Override
     public BuildStep rescueMedsDosage(String rescueMedsDosage) {
        this.rescueMedsDosage = rescueMedsDosage;
        return this;
    }
    
    @Override
     public BuildStep duration(Integer duration) {
        this.duration = duration;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
    
    /**
     * Preloads every field in one call. Only CopyOfBuilder uses it, through super, when copying an
     * instance.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, String userNotes, Boolean rescueMedsUsed, String rescueMedsName, String rescueMedsDosage, Integer duration, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.eventAt = eventAt;
      this.source = source;
      this.userNotes = userNotes;
      this.rescueMedsUsed = rescueMedsUsed;
      this.rescueMedsName = rescueMedsName;
      this.rescueMedsDosage = rescueMedsDosage;
      this.duration = duration;
      this.ownerId = ownerId;
    }
  }
  

  // Covariant overrides return CopyOfBuilder so a chain keeps access to every setter, including
  // the three required ones that BuildStep hides. The casts hold because each super setter returns
  // this. No id override exists, so id() still returns BuildStep.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, String userNotes, Boolean rescueMedsUsed, String rescueMedsName, String rescueMedsDosage, Integer duration, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, eventAt, source, userNotes, rescueMedsUsed, rescueMedsName, rescueMedsDosage, duration, ownerId);
      // Runs after super has stored the values. Copying an instance made by justId, for example
      // justId("x").copyOfBuilder(), throws NullPointerException here because loggedAt is null.
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(eventAt);
      Objects.requireNonNull(rescueMedsUsed);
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
      // Passes through Builder.loggedAt, so a null loggedAt still throws while editing a copy.
      return (CopyOfBuilder) super.loggedAt(loggedAt);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder eventAt(Temporal.DateTime eventAt) {
      return (CopyOfBuilder) super.eventAt(eventAt);
    }
    
    @Override
     public CopyOfBuilder source(EventSourceEnum source) {
      return (CopyOfBuilder) super.source(source);
    }
    
    @Override
     public CopyOfBuilder userNotes(String userNotes) {
      return (CopyOfBuilder) super.userNotes(userNotes);
    }
    
    @Override
     public CopyOfBuilder rescueMedsUsed(Boolean rescueMedsUsed) {
      // Goes through the same null check as the stage setter, so the required flag cannot be
      // cleared on a copy.
      return (CopyOfBuilder) super.rescueMedsUsed(rescueMedsUsed);
    }
    
    @Override
     public CopyOfBuilder rescueMedsName(String rescueMedsName) {
      return (CopyOfBuilder) super.rescueMedsName(rescueMedsName);
    }
    
    @Override
     public CopyOfBuilder rescueMedsDosage(String rescueMedsDosage) {
      return (CopyOfBuilder) super.rescueMedsDosage(rescueMedsDosage);
    }
    
    @Override
     public CopyOfBuilder duration(Integer duration) {
      return (CopyOfBuilder) super.duration(duration);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps the string id in a ModelIdentifier typed to AuraEvent. The fixed serialVersionUID keeps
  // the serialized form stable across builds.
  public static class AuraEventIdentifier extends ModelIdentifier<AuraEvent> {
    private static final long serialVersionUID = 1L;
    public AuraEventIdentifier(String id) {
      super(id);
    }
  }
  
}
