/*
 * Immutable record of one mood event stored through Amplify DataStore, with generated query-field
 * handles, value equality and a staged builder. builder() hands out a Builder typed as
 * LoggedAtStep, so callers must supply loggedAt and then eventAt before the optional setters and
 * build() become reachable. build() fills in a random UUID when no id was set. copyOfBuilder()
 * seeds a CopyOfBuilder with every current field, so an edited copy can be built without touching
 * this instance, and justId() makes a shell that carries only the id.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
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

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the MoodEvent type in your schema. */
// A life event: what happened (type) and how the user felt (mood).
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "MoodEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class MoodEvent implements Model {
  // Each QueryField pairs the model name "MoodEvent" with one field name for building DataStore
  // query predicates and sort orders. The strings must match the field names below and the schema,
  // or queries target a field that does not exist.
  public static final QueryField ID = field("MoodEvent", "id");
  public static final QueryField CREATED_AT = field("MoodEvent", "createdAt");
  public static final QueryField UPDATED_AT = field("MoodEvent", "updatedAt");
  public static final QueryField LOGGED_AT = field("MoodEvent", "loggedAt");
  public static final QueryField USER_ID = field("MoodEvent", "userId");
  public static final QueryField EVENT_AT = field("MoodEvent", "eventAt");
  public static final QueryField SOURCE = field("MoodEvent", "source");
  public static final QueryField MOOD = field("MoodEvent", "mood");
  public static final QueryField TYPE = field("MoodEvent", "type");
  public static final QueryField USER_NOTES = field("MoodEvent", "userNotes");
  public static final QueryField OWNER_ID = field("MoodEvent", "ownerId");
  // All fields are final and set only by the private constructor, so an instance never changes
  // after it is created. isRequired marks id, loggedAt and eventAt as non-null in the schema; the
  // builder keeps the two timestamps non-null and falls back to a UUID for id, though justId()
  // leaves both timestamps null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="EventSourceEnum") EventSourceEnum source;
  private final @ModelField(targetType="MoodEnum") MoodEnum mood;
  private final @ModelField(targetType="MoodEventTypeEnum") MoodEventTypeEnum type;
  private final @ModelField(targetType="String") String userNotes;
  private final @ModelField(targetType="String") String ownerId;
  // The id alone identifies the record for DataStore.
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
  
  public MoodEnum getMood() {
      return mood;
  }
  
  public MoodEventTypeEnum getType() {
      return type;
  }
  
  public String getUserNotes() {
      return userNotes;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Private, so instances come only from build() and justId(). It stores the arguments as given
  // and checks none of them.
  private MoodEvent(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, MoodEnum mood, MoodEventTypeEnum type, String userNotes, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
    this.source = source;
    this.mood = mood;
    this.type = type;
    this.userNotes = userNotes;
    this.ownerId = ownerId;
  }
  
  // Value equality over all eleven fields, each compared null-safely through Objects.equals. Two
  // instances with the same id but a different mood or different notes are not equal, and a
  // justId() shell equals only another instance with the same id and all other fields null.
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      MoodEvent moodEvent = (MoodEvent) obj;
      return Objects.equals(getId(), moodEvent.getId()) &&
              Objects.equals(getCreatedAt(), moodEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), moodEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), moodEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), moodEvent.getUserId()) &&
              Objects.equals(getEventAt(), moodEvent.getEventAt()) &&
              Objects.equals(getSource(), moodEvent.getSource()) &&
              Objects.equals(getMood(), moodEvent.getMood()) &&
              Objects.equals(getType(), moodEvent.getType()) &&
              Objects.equals(getUserNotes(), moodEvent.getUserNotes()) &&
              Objects.equals(getOwnerId(), moodEvent.getOwnerId());
      }
   }
   
   // Hashes the concatenated string form of every field, with a null field appended as "null".
   // Neighbouring fields can collide: userNotes "ab" with ownerId "c" and userNotes "a" with
   // ownerId "bc" both append "abc", so when all else matches the hashes are the same while equals
   // still tells the two apart.
   @Override
   public int hashCode() {
      return new StringBuilder()
        .append(getId())
        .append(getCreatedAt())
        .append(getUpdatedAt())
        .append(getLoggedAt())
        .append(getUserId())
        .append(getEventAt())
        .append(getSource())
        .append(getMood())
        .append(getType())
        .append(getUserNotes())
        .append(getOwnerId())
        .toString()
        .hashCode();
   }
   
   // Prints every field as name=value, with String.valueOf turning nulls into "null"; user notes
   // appear in full.
   @Override
   public String toString() {
      return new StringBuilder()
        .append("MoodEvent {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
        .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
        .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
        .append("userId=" + String.valueOf(getUserId()) + ", ")
        .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
        .append("source=" + String.valueOf(getSource()) + ", ")
        .append("mood=" + String.valueOf(getMood()) + ", ")
        .append("type=" + String.valueOf(getType()) + ", ")
        .append("userNotes=" + String.valueOf(getUserNotes()) + ", ")
        .append("ownerId=" + String.valueOf(getOwnerId()))
        .append("}")
        .toString();
   }
   
  // The return type is LoggedAtStep, not Builder, so the compiler allows only loggedAt(...) first.
  // For example, builder().loggedAt(a).eventAt(b).mood(m).build() compiles, while
  // builder().mood(m) does not.
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static MoodEvent justId(String id) {
    // Every field but id is null, including the two required timestamps, so calling
    // copyOfBuilder() on this result throws NullPointerException.
    return new MoodEvent(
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
  
  // Passes the current values into a new CopyOfBuilder. Because that is an inner class, it is
  // created against this instance, and its constructor rejects a null loggedAt or eventAt.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      source,
      mood,
      type,
      userNotes,
      ownerId);
  }
  // First stage: only loggedAt is offered, and it leads to EventAtStep.
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  // Second stage: eventAt leads to BuildStep, where the optional setters and build() live.
  public interface EventAtStep {
    BuildStep eventAt(Temporal.DateTime eventAt);
  }
  

  // Final stage: setters may be called in any order and any number of times, and the last value
  // wins. Each build() call returns a new instance.
  public interface BuildStep {
    MoodEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep source(EventSourceEnum source);
    BuildStep mood(MoodEnum mood);
    BuildStep type(MoodEventTypeEnum type);
    BuildStep userNotes(String userNotes);
    BuildStep ownerId(String ownerId);
  }
  

  // One mutable object implements all three stages and returns itself from every setter. The
  // staged interfaces therefore only limit what the caller's static type allows.
  public static class Builder implements LoggedAtStep, EventAtStep, BuildStep {
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime loggedAt;
    private String userId;
    private Temporal.DateTime eventAt;
    private EventSourceEnum source;
    private MoodEnum mood;
    private MoodEventTypeEnum type;
    private String userNotes;
    private String ownerId;
    /**
     * The public no-arg constructor leaves every field null and is typed as Builder, so a caller
     * who uses it directly is not held to the staged order.
     */
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder, to start from an existing instance's values.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, MoodEnum mood, MoodEventTypeEnum type, String userNotes, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.eventAt = eventAt;
      this.source = source;
      this.mood = mood;
      this.type = type;
      this.userNotes = userNotes;
      this.ownerId = ownerId;
    }
    
    @Override
     public MoodEvent build() {
        // An explicitly set id is kept as is. Otherwise each call draws a fresh random UUID, so
        // two build() calls on the same builder without id(...) produce records with different
        // ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new MoodEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          source,
          mood,
          type,
          userNotes,
          ownerId);
    }
    
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        // A null argument throws NullPointerException before the assignment, so this path never
        // stores a null loggedAt.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public BuildStep eventAt(Temporal.DateTime eventAt) {
        // Same null check as loggedAt, keeping the second required timestamp non-null.
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        // There is no check here: passing null makes build() generate a UUID instead.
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
     public BuildStep mood(MoodEnum mood) {
        this.mood = mood;
        return this;
    }
    
    @Override
     public BuildStep type(MoodEventTypeEnum type) {
        this.type = type;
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
  

  // A non-static inner class, so it can only be made through copyOfBuilder() on an existing
  // MoodEvent. It narrows each setter's return type to CopyOfBuilder so edits chain without casts.
  // id(...) is not overridden and returns BuildStep, so the copied id is kept unless it is
  // replaced explicitly.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, MoodEnum mood, MoodEventTypeEnum type, String userNotes, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, eventAt, source, mood, type, userNotes, ownerId);
      // These checks run after super(...) has stored the values, so copying a record that lacks
      // either timestamp fails when the copy builder is created, not at build().
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(eventAt);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      // Each override delegates to Builder, which returns this, so the cast to CopyOfBuilder
      // always succeeds.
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
     public CopyOfBuilder eventAt(Temporal.DateTime eventAt) {
      return (CopyOfBuilder) super.eventAt(eventAt);
    }
    
    @Override
     public CopyOfBuilder source(EventSourceEnum source) {
      return (CopyOfBuilder) super.source(source);
    }
    
    @Override
     public CopyOfBuilder mood(MoodEnum mood) {
      return (CopyOfBuilder) super.mood(mood);
    }
    
    @Override
     public CopyOfBuilder type(MoodEventTypeEnum type) {
      return (CopyOfBuilder) super.type(type);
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
  
}
