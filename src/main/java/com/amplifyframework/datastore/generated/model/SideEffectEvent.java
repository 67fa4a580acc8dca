/*
 * Holds one immutable side-effect event record for Amplify DataStore, with required loggedAt and
 * eventAt times and optional user id, source, notes, cause, list of side effects and owner id.
 * Every instance comes from the private constructor, reached through builder(), justId() or
 * copyOfBuilder(). builder() hands out a staged builder whose interfaces demand loggedAt and then
 * eventAt before build() can be reached, and build() supplies a random UUID when no id was set.
 * copyOfBuilder() seeds a builder with the current values, so a changed copy can be built while
 * the original stays as it is. The static QueryField constants name each stored field for query
 * predicates, and equals, hashCode and toString each read all eleven fields.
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

/** This is an auto generated class representing the SideEffectEvent type in your schema. */
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "SideEffectEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class SideEffectEvent implements Model {
  // Each constant pairs the model name with one field name for building query predicates, so its
  // string must stay in step with the matching private field and its @ModelField below.
  public static final QueryField ID = QueryField.field("SideEffectEvent", "id");
  public static final QueryField CREATED_AT = QueryField.field("SideEffectEvent", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("SideEffectEvent", "updatedAt");
  public static final QueryField LOGGED_AT = QueryField.field("SideEffectEvent", "loggedAt");
  public static final QueryField USER_ID = QueryField.field("SideEffectEvent", "userId");
  public static final QueryField EVENT_AT = QueryField.field("SideEffectEvent", "eventAt");
  public static final QueryField SOURCE = QueryField.field("SideEffectEvent", "source");
  public static final QueryField USER_NOTES = QueryField.field("SideEffectEvent", "userNotes");
  public static final QueryField CAUSE = QueryField.field("SideEffectEvent", "cause");
  public static final QueryField SIDE_EFFECTS = QueryField.field("SideEffectEvent", "sideEffects");
  public static final QueryField OWNER_ID = QueryField.field("SideEffectEvent", "ownerId");
  // Of these fields only id, loggedAt and eventAt are marked required; the builder null-checks the
  // two times, while id is filled in at build time when left unset.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  // The byUser index on the class uses userId first and eventAt second, and the owner auth rule
  // reads userId as its owner field, so this value ties the record to a user.
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="EventSourceEnum") EventSourceEnum source;
  private final @ModelField(targetType="String") String userNotes;
  private final @ModelField(targetType="String") String cause;
  // The list is stored exactly as passed, here and in the builder, with no copy made, so later
  // changes to the caller's list show through getSideEffects.
  private final @ModelField(targetType="SideEffectsEnum") List<SideEffectsEnum> sideEffects;
  private final @ModelField(targetType="String") String ownerId;
  
  // Assigns every field as given without any checks; the only null checks sit in the builder
  // setters, which is why justId can pass null for the required times.
  private SideEffectEvent(String id,
          Temporal.DateTime createdAt,
          Temporal.DateTime updatedAt,
          Temporal.DateTime loggedAt,
          String userId,
          Temporal.DateTime eventAt,
          EventSourceEnum source,
          String userNotes,
          String cause,
          List<SideEffectsEnum> sideEffects,
          String ownerId) {
    
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
    this.source = source;
    this.userNotes = userNotes;
    this.cause = cause;
    this.sideEffects = sideEffects;
    this.ownerId = ownerId;
  }
  
  @Deprecated
  @Override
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

  public String getCause() {
      return cause;
  }

  public List<SideEffectsEnum> getSideEffects() {
      return sideEffects;
  }

  public String getOwnerId() {
      return ownerId;
  }
  
  // The declared return type exposes only the first stage, so a caller must chain loggedAt then
  // eventAt before any optional setter or build(); for example
  // builder().loggedAt(t1).eventAt(t2).build() gives an event with a fresh UUID id and every other
  // field null.
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: This method should not be used to build an instance of this object for a CREATE mutation.
   * This is a convenience method to return an instance of the object with only its ID populated
   * to be used in the context of a parameter in a delete mutation or referencing a foreign key
   * in a relationship.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static SideEffectEvent justId(String id) {
    // All ten other arguments are null, including the required loggedAt and eventAt, because this
    // path does not go through the builder's checks.
    return new SideEffectEvent(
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

  // Passes every current value, id included, so the resulting build() keeps the same id and
  // differs only in fields changed on the builder; the sideEffects list is shared with this
  // instance rather than copied.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      source,
      userNotes,
      cause,
      sideEffects,
      ownerId);
  }
  // First stage: its single method returns the second stage, so loggedAt cannot be skipped when
  // starting from builder().
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  // Second stage: it returns BuildStep, after which the optional setters and build() may be called
  // in any order.
  public interface EventAtStep {
    BuildStep eventAt(Temporal.DateTime eventAt);
  }
  

  // Final stage: each optional setter may be called any number of times with the last value kept,
  // and none of them rejects null.
  public interface BuildStep {
    SideEffectEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep source(EventSourceEnum source);
    BuildStep userNotes(String userNotes);
    BuildStep cause(String cause);
    BuildStep sideEffects(List<SideEffectsEnum> sideEffects);
    BuildStep ownerId(String ownerId);
  }
  

  // One mutable object implements all three stages, each setter returning this typed as the next
  // stage. build() may be called more than once; each call makes a new event from the current
  // fields, and with no id set each call draws a different UUID.
  public static class Builder implements LoggedAtStep, EventAtStep, BuildStep {
    private String id;
    private Temporal.DateTime loggedAt;
    private Temporal.DateTime eventAt;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String userId;
    private EventSourceEnum source;
    private String userNotes;
    private String cause;
    private List<SideEffectsEnum> sideEffects;
    private String ownerId;
    /**
     * Leaves every field null; builder() returns this object typed as LoggedAtStep.
     */
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to preload every field from an existing event.
     */
    private Builder(String id,
            Temporal.DateTime createdAt,
            Temporal.DateTime updatedAt,
            Temporal.DateTime loggedAt,
            String userId,
            Temporal.DateTime eventAt,
            EventSourceEnum source,
            String userNotes,
            String cause,
            List<SideEffectsEnum> sideEffects,
            String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.eventAt = eventAt;
      this.source = source;
      this.userNotes = userNotes;
      this.cause = cause;
      this.sideEffects = sideEffects;
      this.ownerId = ownerId;
    }
    
    @Override
     public SideEffectEvent build() {
        // The generated id is not written back to this.id, so repeated builds without id() get
        // different ids, while a builder seeded from an existing event keeps that event's id.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new SideEffectEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          source,
          userNotes,
          cause,
          sideEffects,
          ownerId);
    }
    
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        // Throws NullPointerException on null before storing, which is how the builder() path
        // guarantees a non-null loggedAt.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public BuildStep eventAt(Temporal.DateTime eventAt) {
        // Same null rejection as loggedAt, guaranteeing a non-null eventAt once BuildStep is
        // reached.
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        // Null is accepted and simply means build() will generate a UUID.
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
     public BuildStep cause(String cause) {
        this.cause = cause;
        return this;
    }
    
    @Override
     public BuildStep sideEffects(List<SideEffectsEnum> sideEffects) {
        this.sideEffects = sideEffects;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // Each override only narrows the return type so chains keep every setter in reach; id() is not
  // overridden, so calling it returns a plain BuildStep. Both required setters are reachable
  // directly here without the staging.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id,
            Temporal.DateTime createdAt,
            Temporal.DateTime updatedAt,
            Temporal.DateTime loggedAt,
            String userId,
            Temporal.DateTime eventAt,
            EventSourceEnum source,
            String userNotes,
            String cause,
            List<SideEffectsEnum> sideEffects,
            String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, eventAt, source, userNotes, cause, sideEffects, ownerId);
      // Checks the copied times after super() has stored them, so calling copyOfBuilder() on an
      // instance made by justId throws NullPointerException because its loggedAt is null.
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(eventAt);
    }
    
    @Override
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
      // The cast holds because the inherited setter returns this, which is this CopyOfBuilder.
      return (CopyOfBuilder) super.loggedAt(loggedAt);
    }
    
    @Override
     public CopyOfBuilder eventAt(Temporal.DateTime eventAt) {
      return (CopyOfBuilder) super.eventAt(eventAt);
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
     public CopyOfBuilder source(EventSourceEnum source) {
      return (CopyOfBuilder) super.source(source);
    }
    
    @Override
     public CopyOfBuilder userNotes(String userNotes) {
      return (CopyOfBuilder) super.userNotes(userNotes);
    }
    
    @Override
     public CopyOfBuilder cause(String cause) {
      return (CopyOfBuilder) super.cause(cause);
    }
    
    @Override
     public CopyOfBuilder sideEffects(List<SideEffectsEnum> sideEffects) {
      return (CopyOfBuilder) super.sideEffects(sideEffects);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  @Override
   public boolean equals(Object obj) {
      // Same reference is equal at once; otherwise only another object of exactly this class can
      // match, and then all eleven fields are compared with Objects.equals, where two nulls count
      // as equal.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SideEffectEvent sideEffectEvent = (SideEffectEvent) obj;
      // sideEffects is compared by List.equals, so the same effects listed in another order make
      // two events unequal.
      return Objects.equals(getId(), sideEffectEvent.getId()) &&
              Objects.equals(getCreatedAt(), sideEffectEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), sideEffectEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), sideEffectEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), sideEffectEvent.getUserId()) &&
              Objects.equals(getEventAt(), sideEffectEvent.getEventAt()) &&
              Objects.equals(getSource(), sideEffectEvent.getSource()) &&
              Objects.equals(getUserNotes(), sideEffectEvent.getUserNotes()) &&
              Objects.equals(getCause(), sideEffectEvent.getCause()) &&
              Objects.equals(getSideEffects(), sideEffectEvent.getSideEffects()) &&
              Objects.equals(getOwnerId(), sideEffectEvent.getOwnerId());
      }
  }
  
  @Override
   public int hashCode() {
    // Appends the fields in the same order as equals, with a null field appended as the text
    // "null", and returns the hash of the resulting string.
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getLoggedAt())
      .append(getUserId())
      .append(getEventAt())
      .append(getSource())
      .append(getUserNotes())
      .append(getCause())
      .append(getSideEffects())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf prints a null field as "null"; ownerId comes last and is followed directly by
    // the closing brace with no separator.
    return new StringBuilder()
      .append("SideEffectEvent {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
      .append("source=" + String.valueOf(getSource()) + ", ")
      .append("userNotes=" + String.valueOf(getUserNotes()) + ", ")
      .append("cause=" + String.valueOf(getCause()) + ", ")
      .append("sideEffects=" + String.valueOf(getSideEffects()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  /** This is a pojo which serves as an identifier of an instance of this class. */
  public static class SideEffectEventIdentifier extends ModelIdentifier<SideEffectEvent> {
    /**
     * A fixed serialVersionUID keeps the serialized form of this identifier stable across
     * recompiles as long as its fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Hands the plain id string to ModelIdentifier, the same value getId and resolveIdentifier
     * return.
     */
    public SideEffectEventIdentifier(String id) {
      super(id);
    }
  }
  
}
