/*
 * Holds one journal entry as an immutable value of eleven fields, with DataStore annotations
 * declaring its byUser index and its access rules. builder() returns a staged chain: loggedAt
 * comes first, then eventAt, each rejecting null, and only then the optional setters and build().
 * build() defaults a missing id to a random UUID. copyOfBuilder() seeds a CopyOfBuilder with every
 * current value and checks again that the two required times are present. justId() skips all of
 * this and leaves every field but id null, and equals, hashCode and toString cover all eleven
 * fields.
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

/** This is an auto generated class representing the JournalEvent type in your schema. */
// mood holds a JournalMoodEnum name and reason a list of JournalEventReasonEnum names, both as plain strings.
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "JournalEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class JournalEvent implements Model {
  // Each constant pairs the model name with one field name, for building query predicates; USER_ID
  // and EVENT_AT name the two fields that the byUser index lists.
  public static final QueryField ID = field("JournalEvent", "id");
  public static final QueryField CREATED_AT = field("JournalEvent", "createdAt");
  public static final QueryField UPDATED_AT = field("JournalEvent", "updatedAt");
  public static final QueryField LOGGED_AT = field("JournalEvent", "loggedAt");
  public static final QueryField USER_ID = field("JournalEvent", "userId");
  public static final QueryField EVENT_AT = field("JournalEvent", "eventAt");
  public static final QueryField SOURCE = field("JournalEvent", "source");
  public static final QueryField MOOD = field("JournalEvent", "mood");
  public static final QueryField REASON = field("JournalEvent", "reason");
  public static final QueryField USER_NOTES = field("JournalEvent", "userNotes");
  public static final QueryField OWNER_ID = field("JournalEvent", "ownerId");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  // Marked required, as is eventAt. Of the ways to create an instance, only the staged builder()
  // chain and copyOfBuilder() check that these two are non-null.
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="String") String source;
  private final @ModelField(targetType="String") String mood;
  // Holds the caller's list reference, which getReason() returns as it is; equals compares lists
  // element by element, in order.
  private final @ModelField(targetType="[String]") List<String> reason;
  private final @ModelField(targetType="String") String userNotes;
  private final @ModelField(targetType="String") String ownerId;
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
  
  public String getSource() {
      return source;
  }
  
  public String getMood() {
      return mood;
  }
  
  public List<String> getReason() {
      return reason;
  }
  
  public String getUserNotes() {
      return userNotes;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Private and unchecked; it keeps the reason list reference it is given rather than a copy.
  private JournalEvent(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String source, String mood, List<String> reason, String userNotes, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
    this.source = source;
    this.mood = mood;
    this.reason = reason;
    this.userNotes = userNotes;
    this.ownerId = ownerId;
  }
  
  // Compares all eleven fields, createdAt, updatedAt and loggedAt among them, so two instances
  // that differ only in a timestamp are unequal. Reason lists match only when they hold the same
  // elements in the same order.
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      JournalEvent journalEvent = (JournalEvent) obj;
      return Objects.equals(getId(), journalEvent.getId()) &&
              Objects.equals(getCreatedAt(), journalEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), journalEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), journalEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), journalEvent.getUserId()) &&
              Objects.equals(getEventAt(), journalEvent.getEventAt()) &&
              Objects.equals(getSource(), journalEvent.getSource()) &&
              Objects.equals(getMood(), journalEvent.getMood()) &&
              Objects.equals(getReason(), journalEvent.getReason()) &&
              Objects.equals(getUserNotes(), journalEvent.getUserNotes()) &&
              Objects.equals(getOwnerId(), journalEvent.getOwnerId());
      }
   }
   
   // Joins the string forms of all fields, with null written as "null" and the reason list written
   // in its toString form, such as "[a, b]". Equal instances produce equal strings and so equal
   // hashes.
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
        .append(getReason())
        .append(getUserNotes())
        .append(getOwnerId())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      return new StringBuilder()
        .append("JournalEvent {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
        .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
        .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
        .append("userId=" + String.valueOf(getUserId()) + ", ")
        .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
        .append("source=" + String.valueOf(getSource()) + ", ")
        .append("mood=" + String.valueOf(getMood()) + ", ")
        .append("reason=" + String.valueOf(getReason()) + ", ")
        .append("userNotes=" + String.valueOf(getUserNotes()) + ", ")
        .append("ownerId=" + String.valueOf(getOwnerId()))
        .append("}")
        .toString();
   }
   
  // The declared return type exposes only loggedAt(), so code that calls builder() cannot reach
  // build() before setting loggedAt and then eventAt.
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static JournalEvent justId(String id) {
    // The two required times are left null here too, so calling copyOfBuilder() on the result
    // throws NullPointerException from the CopyOfBuilder constructor.
    return new JournalEvent(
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
  
  // Passes on all current values, the id included, so build() with no changes gives an instance
  // equal to this one.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      source,
      mood,
      reason,
      userNotes,
      ownerId);
  }
  // The step interfaces fix the call order at compile time: LoggedAtStep leads to EventAtStep,
  // which leads to BuildStep with its optional setters and build().
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  public interface EventAtStep {
    BuildStep eventAt(Temporal.DateTime eventAt);
  }
  

  // This type has no setter for loggedAt or eventAt, so once a chain reaches this step the two
  // times can no longer be changed through it.
  public interface BuildStep {
    JournalEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep source(String source);
    BuildStep mood(String mood);
    BuildStep reason(List<String> reason);
    BuildStep userNotes(String userNotes);
    BuildStep ownerId(String ownerId);
  }
  

  // One object implements all three steps, and each setter returns this under the next step's
  // type. The public no-argument constructor means that a Builder created with new, rather than
  // through builder(), is not held to the step order.
  public static class Builder implements LoggedAtStep, EventAtStep, BuildStep {
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime loggedAt;
    private String userId;
    private Temporal.DateTime eventAt;
    private String source;
    private String mood;
    private List<String> reason;
    private String userNotes;
    private String ownerId;
    public Builder() {
      
    }
    
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String source, String mood, List<String> reason, String userNotes, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.eventAt = eventAt;
      this.source = source;
      this.mood = mood;
      this.reason = reason;
      this.userNotes = userNotes;
      this.ownerId = ownerId;
    }
    
    @Override
     public JournalEvent build() {
        // A null id gets a fresh random UUID on each call; the other fields, the two times among
        // them, are passed on unchecked.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new JournalEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          source,
          mood,
          reason,
          userNotes,
          ownerId);
    }
    
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        // Throws NullPointerException on a null time before storing it, so a failed call leaves
        // the earlier value in place.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public BuildStep eventAt(Temporal.DateTime eventAt) {
        // Makes the same null check as loggedAt; returning BuildStep is what opens up the optional
        // setters and build().
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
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
     public BuildStep source(String source) {
        this.source = source;
        return this;
    }
    
    @Override
     public BuildStep mood(String mood) {
        this.mood = mood;
        return this;
    }
    
    /**
     * Keeps the given list itself, so later changes to that list show up in every instance built
     * from it.
     */
    @Override
     public BuildStep reason(List<String> reason) {
        this.reason = reason;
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
  

  // An inner class tied to the instance it copies. Its overrides narrow the return type to
  // CopyOfBuilder, including for loggedAt and eventAt, which keep their null checks through the
  // super calls. id() is not overridden and still returns BuildStep.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, String source, String mood, List<String> reason, String userNotes, String ownerId) {
      super(id, createdAt, updatedAt, loggedAt, userId, eventAt, source, mood, reason, userNotes, ownerId);
      // The checks come after super() because a constructor must call super first. They fail for
      // copies of instances whose times are null, such as those from justId().
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(eventAt);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder updatedAt(Temporal.DateTime updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
    }
    
    /**
     * Allowed as an override because CopyOfBuilder is also an EventAtStep, which lets a copy
     * change a required time without repeating the staged order.
     */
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
     public CopyOfBuilder source(String source) {
      return (CopyOfBuilder) super.source(source);
    }
    
    @Override
     public CopyOfBuilder mood(String mood) {
      return (CopyOfBuilder) super.mood(mood);
    }
    
    @Override
     public CopyOfBuilder reason(List<String> reason) {
      return (CopyOfBuilder) super.reason(reason);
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
