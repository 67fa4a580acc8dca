/*
 * Holds one immutable medication-event record with a staged builder for creating it and a copy
 * builder for changing it. The staged interfaces make callers supply loggedAt, eventAt,
 * scheduledTimeId, medicationId and userResponse in that order before the optional fields and
 * build become available. Each required step rejects null, and build generates a random UUID when
 * no id was given. copyOfBuilder preloads every current value so callers change only what they
 * set. Equality, hashing and the text form cover the twelve scalar fields but not the medication
 * association.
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

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the MedicationEvent type in your schema. */
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "MedicationEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }, groupsField = "groups")
})
public final class MedicationEvent implements Model {
  // Each constant pairs the model name with one field name for building query predicates, so the
  // strings must stay identical to the field names declared below or the predicates will target
  // nothing.
  public static final QueryField ID = field("MedicationEvent", "id");
  public static final QueryField CREATED_AT = field("MedicationEvent", "createdAt");
  public static final QueryField UPDATED_AT = field("MedicationEvent", "updatedAt");
  public static final QueryField LOGGED_AT = field("MedicationEvent", "loggedAt");
  public static final QueryField USER_ID = field("MedicationEvent", "userId");
  public static final QueryField EVENT_AT = field("MedicationEvent", "eventAt");
  public static final QueryField SOURCE = field("MedicationEvent", "source");
  public static final QueryField SCHEDULED_AT = field("MedicationEvent", "scheduledAt");
  public static final QueryField SCHEDULED_TIME_ID = field("MedicationEvent", "scheduledTimeId");
  public static final QueryField MEDICATION_ID = field("MedicationEvent", "medicationId");
  public static final QueryField USER_RESPONSE = field("MedicationEvent", "userResponse");
  public static final QueryField OWNER_ID = field("MedicationEvent", "ownerId");
  // Neither constructor assigns this field, so it stays null unless the framework fills it by
  // other means. It is also left out of equals, hashCode and toString, so two events compare equal
  // whatever medication each one holds.
  private final @ModelField(targetType="Medication") @HasOne(associatedWith = "id", type = Medication.class) Medication medication = null;
  // Required by the schema annotation, but the builder fills it with a random UUID when none is
  // given, so callers rarely set it.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  // The isRequired fields (loggedAt, eventAt, scheduledTimeId, medicationId, userResponse) are
  // exactly the five mandatory builder stages. The private constructor itself does not enforce
  // them.
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  // Named as the ownerField in the owner auth rule, and it is the first key of the byUser index,
  // with eventAt as the second.
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="EventSourceEnum") EventSourceEnum source;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime scheduledAt;
  private final @ModelField(targetType="String", isRequired = true) String scheduledTimeId;
  private final @ModelField(targetType="ID", isRequired = true) String medicationId;
  private final @ModelField(targetType="MedicationEventUserResponseEnum", isRequired = true) MedicationEventUserResponseEnum userResponse;
  private final @ModelField(targetType="String") String ownerId;
  @Override
  @Deprecated
  public  String resolveIdentifier() {
    // Returns the same value as getId. It is kept only to satisfy the deprecated Model contract.
    return id;
  }
  
  public String getId() {
      return id;
  }
  
  public Medication getMedication() {
      return medication;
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
  
  public Temporal.DateTime getScheduledAt() {
      return scheduledAt;
  }
  
  public String getScheduledTimeId() {
      return scheduledTimeId;
  }
  
  public String getMedicationId() {
      return medicationId;
  }
  
  public MedicationEventUserResponseEnum getUserResponse() {
      return userResponse;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Performs no validation. Null checks happen only in the builder stages and the CopyOfBuilder
  // constructor, so instances from justId can carry nulls in required fields.
  private MedicationEvent(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, Temporal.DateTime scheduledAt, String scheduledTimeId, String medicationId, MedicationEventUserResponseEnum userResponse, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
    this.source = source;
    this.scheduledAt = scheduledAt;
    this.scheduledTimeId = scheduledTimeId;
    this.medicationId = medicationId;
    this.userResponse = userResponse;
    this.ownerId = ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      // The identity shortcut avoids comparing twelve fields against itself. The exact-class check
      // rejects other types before the cast below.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      MedicationEvent medicationEvent = (MedicationEvent) obj;
      // Objects.equals is null-safe, so two events with null optional fields (for example
      // scheduledAt) still compare equal.
      return Objects.equals(getId(), medicationEvent.getId()) &&
              Objects.equals(getCreatedAt(), medicationEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), medicationEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), medicationEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), medicationEvent.getUserId()) &&
              Objects.equals(getEventAt(), medicationEvent.getEventAt()) &&
              Objects.equals(getSource(), medicationEvent.getSource()) &&
              Objects.equals(getScheduledAt(), medicationEvent.getScheduledAt()) &&
              Objects.equals(getScheduledTimeId(), medicationEvent.getScheduledTimeId()) &&
              Objects.equals(getMedicationId(), medicationEvent.getMedicationId()) &&
              Objects.equals(getUserResponse(), medicationEvent.getUserResponse()) &&
              Objects.equals(getOwnerId(), medicationEvent.getOwnerId());
      }
  }
  
  @Override
   public int hashCode() {
    // Appends each field in a fixed order and hashes the resulting string, with null fields
    // appended as "null". Equal events give equal hashes, but the reverse does not hold. For
    // example, scheduledTimeId "ab" with medicationId "c" and scheduledTimeId "a" with
    // medicationId "bc" produce the same text when all other fields match.
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getLoggedAt())
      .append(getUserId())
      .append(getEventAt())
      .append(getSource())
      .append(getScheduledAt())
      .append(getScheduledTimeId())
      .append(getMedicationId())
      .append(getUserResponse())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf prints missing values as "null", so a justId instance shows its id followed
    // by eleven null entries. The medication association is not printed.
    return new StringBuilder()
      .append("MedicationEvent {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
      .append("source=" + String.valueOf(getSource()) + ", ")
      .append("scheduledAt=" + String.valueOf(getScheduledAt()) + ", ")
      .append("scheduledTimeId=" + String.valueOf(getScheduledTimeId()) + ", ")
      .append("medicationId=" + String.valueOf(getMedicationId()) + ", ")
      .append("userResponse=" + String.valueOf(getUserResponse()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  // The declared return type exposes only the first stage. Callers must chain loggedAt, eventAt,
  // scheduledTimeId, medicationId and userResponse before reaching BuildStep.
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static MedicationEvent justId(String id) {
    // Every required field is null here as well. Calling copyOfBuilder on the result throws
    // NullPointerException, because the CopyOfBuilder constructor checks loggedAt and the other
    // required values.
    return new MedicationEvent(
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
  
  // Passes the existing id along, so build reuses it instead of generating a new UUID. The edited
  // copy therefore keeps the same identity as this event.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      source,
      scheduledAt,
      scheduledTimeId,
      medicationId,
      userResponse,
      ownerId);
  }
  // Each stage interface returns the next one, so the compiler rejects skipping or reordering the
  // required fields.
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  public interface EventAtStep {
    ScheduledTimeIdStep eventAt(Temporal.DateTime eventAt);
  }
  

  public interface ScheduledTimeIdStep {
    MedicationIdStep scheduledTimeId(String scheduledTimeId);
  }
  

  public interface MedicationIdStep {
    UserResponseStep medicationId(String medicationId);
  }
  

  public interface UserResponseStep {
    BuildStep userResponse(MedicationEventUserResponseEnum userResponse);
  }
  

  // The final stage holds every optional field plus build. These setters return BuildStep, so they
  // can be called any number of times and in any order.
  public interface BuildStep {
    MedicationEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep source(EventSourceEnum source);
    BuildStep scheduledAt(Temporal.DateTime scheduledAt);
    BuildStep ownerId(String ownerId);
  }
  

  // One object implements every stage and each setter returns this, so the same instance carries
  // all values through the chain. It is not designed for sharing across threads.
  public static class Builder implements LoggedAtStep, EventAtStep, ScheduledTimeIdStep, MedicationIdStep, UserResponseStep, BuildStep {
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime loggedAt;
    private String userId;
    private Temporal.DateTime eventAt;
    private EventSourceEnum source;
    private Temporal.DateTime scheduledAt;
    private String scheduledTimeId;
    private String medicationId;
    private MedicationEventUserResponseEnum userResponse;
    private String ownerId;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to preload all twelve values. Nothing is validated here; the
     * subclass performs the checks.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, Temporal.DateTime scheduledAt, String scheduledTimeId, String medicationId, MedicationEventUserResponseEnum userResponse, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.eventAt = eventAt;
      this.source = source;
      this.scheduledAt = scheduledAt;
      this.scheduledTimeId = scheduledTimeId;
      this.medicationId = medicationId;
      this.userResponse = userResponse;
      this.ownerId = ownerId;
    }
    
    @Override
     public MedicationEvent build() {
        // The id is resolved at build time, not when it is set. Calling build twice on a builder
        // without an id yields two events with different ids, while a builder given id "x" yields
        // "x" both times.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new MedicationEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          source,
          scheduledAt,
          scheduledTimeId,
          medicationId,
          userResponse,
          ownerId);
    }
    
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        // Throws NullPointerException immediately, so a required field can never be null in an
        // event produced through the staged chain.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public ScheduledTimeIdStep eventAt(Temporal.DateTime eventAt) {
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
        return this;
    }
    
    @Override
     public MedicationIdStep scheduledTimeId(String scheduledTimeId) {
        Objects.requireNonNull(scheduledTimeId);
        this.scheduledTimeId = scheduledTimeId;
        return this;
    }
    
    @Override
     public UserResponseStep medicationId(String medicationId) {
        Objects.requireNonNull(medicationId);
        this.medicationId = medicationId;
        return this;
    }
    
    @Override
     public BuildStep userResponse(MedicationEventUserResponseEnum userResponse) {
        Objects.requireNonNull(userResponse);
        this.userResponse = userResponse;
        return this;
    }
    
    /**
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    @Override
    public BuildStep id(String id) {
        // Accepts null, which simply makes build fall back to a freshly generated UUID.
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep createdAt(Temporal.DateTime createdAt) {
        // The optional setters accept null, which clears a value preloaded by copyOfBuilder.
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
     public BuildStep scheduledAt(Temporal.DateTime scheduledAt) {
        this.scheduledAt = scheduledAt;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // Declared as an inner class, so it can only be created through an existing event's
  // copyOfBuilder. Because it extends Builder, every setter is reachable in any order, not just
  // through the staged chain.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, Temporal.DateTime scheduledAt, String scheduledTimeId, String medicationId, MedicationEventUserResponseEnum userResponse, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, eventAt, source, scheduledAt, scheduledTimeId, medicationId, userResponse, ownerId);
      // These checks run after super() has already stored the values. They fail the whole copy
      // when the source event lacks a required field, as any justId instance does.
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(eventAt);
      Objects.requireNonNull(scheduledTimeId);
      Objects.requireNonNull(medicationId);
      Objects.requireNonNull(userResponse);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      // The cast cannot fail, because the inherited setter returns this, and this is always a
      // CopyOfBuilder. Narrowing the return type keeps later chained calls on the copy type.
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder updatedAt(Temporal.DateTime updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
    }
    
    @Override
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
      // Delegating to the parent keeps the parent's null check, so a copy cannot clear a required
      // field either.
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
     public CopyOfBuilder scheduledAt(Temporal.DateTime scheduledAt) {
      return (CopyOfBuilder) super.scheduledAt(scheduledAt);
    }
    
    @Override
     public CopyOfBuilder scheduledTimeId(String scheduledTimeId) {
      return (CopyOfBuilder) super.scheduledTimeId(scheduledTimeId);
    }
    
    @Override
     public CopyOfBuilder medicationId(String medicationId) {
      return (CopyOfBuilder) super.medicationId(medicationId);
    }
    
    @Override
     public CopyOfBuilder userResponse(MedicationEventUserResponseEnum userResponse) {
      return (CopyOfBuilder) super.userResponse(userResponse);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps a plain id string as the framework's typed key for this model.
  public static class MedicationEventIdentifier extends ModelIdentifier<MedicationEvent> {
    /**
     * A fixed serialVersionUID keeps the serialized form compatible across recompiles, as Java
     * serialization requires.
     */
    private static final long serialVersionUID = 1L;
    public MedicationEventIdentifier(String id) {
      super(id);
    }
  }
}
