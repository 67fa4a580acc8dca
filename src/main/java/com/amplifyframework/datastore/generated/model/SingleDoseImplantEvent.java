/*
 * Holds an immutable record of one implant event: its id, creation, update, logged and event
 * timestamps, and the user and owner ids. Instances are made through builder(), whose staged
 * return types require loggedAt and then eventAt before build() can be reached; build() creates a
 * random UUID when no id was given. copyOfBuilder() preloads a CopyOfBuilder with every current
 * value, so an edited copy keeps the same id. justId() gives an instance with only its id set. The
 * class annotations declare a byUser index over userId and eventAt, owner access keyed on userId,
 * and group access through a caregiver group claim.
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

/**
 * Represents a single-dose implant event for a user.
 */
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "SingleDoseImplantEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class SingleDoseImplantEvent implements Model {
  // Each constant pairs the model name with one field name so query predicates can refer to that
  // field; the strings must match the field names declared below.
  public static final QueryField ID = QueryField.field("SingleDoseImplantEvent", "id");
  public static final QueryField CREATED_AT = QueryField.field("SingleDoseImplantEvent", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("SingleDoseImplantEvent", "updatedAt");
  public static final QueryField LOGGED_AT = QueryField.field("SingleDoseImplantEvent", "loggedAt");
  public static final QueryField USER_ID = QueryField.field("SingleDoseImplantEvent", "userId");
  public static final QueryField EVENT_AT = QueryField.field("SingleDoseImplantEvent", "eventAt");
  public static final QueryField OWNER_ID = QueryField.field("SingleDoseImplantEvent", "ownerId");
  // Fields are final and set only in the private constructor, so an instance never changes;
  // loggedAt and eventAt are marked required, but only the builder setters reject null, and justId
  // leaves both null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="String") String ownerId;
  @Override
  @Deprecated
   public String resolveIdentifier() {
    return id;
  }
  
  // The LoggedAtStep return type means a caller can first call only loggedAt, which returns
  // EventAtStep, whose eventAt returns BuildStep, so both required timestamps are set before
  // build() is offered.
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /** 
   * Creates an instance that carries only the given id.
   * @param id the id
   * @return an instance with only its id set
   */
  public static SingleDoseImplantEvent justId(String id) {
    // Every other field, including the required loggedAt and eventAt, is null, so this instance
    // equals only another id-only instance with the same id, and copyOfBuilder() on it throws
    // NullPointerException.
    return new SingleDoseImplantEvent(
      id,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  // Private, so instances come only from justId() or a builder's build().
  private SingleDoseImplantEvent(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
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
  
  public String getUserId() {
      return userId;
  }
  
  public Temporal.DateTime getEventAt() {
      return eventAt;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      // The same-reference case returns early; the getClass check rejects null and other types
      // before the cast below.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      SingleDoseImplantEvent singleDoseImplantEvent = (SingleDoseImplantEvent) obj;
      // All seven fields are compared with Objects.equals, which treats two nulls as equal; two
      // events that differ only in updatedAt are unequal.
      return Objects.equals(getId(), singleDoseImplantEvent.getId()) &&
              Objects.equals(getCreatedAt(), singleDoseImplantEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), singleDoseImplantEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), singleDoseImplantEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), singleDoseImplantEvent.getUserId()) &&
              Objects.equals(getEventAt(), singleDoseImplantEvent.getEventAt()) &&
              Objects.equals(getOwnerId(), singleDoseImplantEvent.getOwnerId());
      }
  }
  
  @Override
   public int hashCode() {
    // Hashes the concatenation of each field's string form, with no separators and null written as
    // "null"; for example, id "x" with every other field null hashes the string
    // "xnullnullnullnullnullnull".
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getLoggedAt())
      .append(getUserId())
      .append(getEventAt())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf prints an absent field as null, so a justId instance still formats without
    // error.
    return new StringBuilder()
      .append("SingleDoseImplantEvent {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  // The copy keeps the current id, so build() on the returned builder yields a new instance with
  // the same id plus any changed fields, while this instance stays unchanged.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      ownerId);
  }
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  public interface EventAtStep {
    BuildStep eventAt(Temporal.DateTime eventAt);
  }
  

  // Optional setters plus build(); each returns the same builder, so they can be chained in any
  // order or repeated, and the last value wins.
  public interface BuildStep {
    SingleDoseImplantEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep ownerId(String ownerId);
  }
  

  // Every stage method returns this, so the staged interfaces only narrow what the compiler
  // offers; a Builder made through its public constructor exposes every method at once.
  public static class Builder implements LoggedAtStep, EventAtStep, BuildStep {
    private String id;
    private Temporal.DateTime loggedAt;
    private Temporal.DateTime eventAt;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String userId;
    private String ownerId;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to preload all fields from an existing instance.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.eventAt = eventAt;
      this.ownerId = ownerId;
    }
    
    @Override
     public SingleDoseImplantEvent build() {
        // Keeps a caller's id, otherwise generates one on each call, so building twice from one
        // builder with no id gives two different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new SingleDoseImplantEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          ownerId);
    }
    
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        // The null check throws NullPointerException at the setter, so a missing required
        // timestamp fails here rather than at build().
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public BuildStep eventAt(Temporal.DateTime eventAt) {
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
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
     public BuildStep userId(String userId) {
        this.userId = userId;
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
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, eventAt, ownerId);
      // These checks run after super has stored the values and throw NullPointerException when the
      // source instance lacks either required timestamp, as a justId instance does.
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(eventAt);
    }
    
    /**
     * Each override narrows the return type so chained calls keep the CopyOfBuilder type; the cast
     * holds because the inherited method returns this. id() is not overridden, so calling it gives
     * back the BuildStep type.
     */
    @Override
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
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
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps a plain id string in a ModelIdentifier typed to this model; serialVersionUID is fixed
  // for Java serialization.
  public static class SingleDoseImplantEventIdentifier extends ModelIdentifier<SingleDoseImplantEvent> {
    private static final long serialVersionUID = 1L;
    public SingleDoseImplantEventIdentifier(String id) {
      super(id);
    }
  }
  
}
