/*
 * Defines an immutable seizure event record for the Amplify model layer: field annotations give
 * each value its schema type, and the class annotations declare a byUser index on userId and
 * eventAt plus two user-pool auth rules, one treating userId as the owner and one keyed on a group
 * claim, each granting create, read, update and delete. New instances come only from a staged
 * builder, which forces loggedAt, eventAt, rescueMedsUsed and timePickerUsed to be supplied in
 * that order before build is reachable, and which generates a random UUID id when none is set.
 * copyOfBuilder seeds a builder with every value of an existing instance so a changed copy can be
 * built. equals, hashCode and toString all cover the same 23 fields, and the QueryField constants
 * let callers name those fields in query predicates.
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

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the SeizureEvent type in your schema. */
@Index(name = "byUser", fields = {"userId","eventAt"})
@ModelConfig(pluralName = "SeizureEvents", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class SeizureEvent implements Model {
  // Each constant pairs the model name "SeizureEvent" with a field name string for use in query
  // predicates, such as USER_ID paired with a value to select one user's events. The strings must
  // match the private field names below, so renaming a field means updating its constant too.
  public static final QueryField ID = field("SeizureEvent", "id");
  public static final QueryField CREATED_AT = field("SeizureEvent", "createdAt");
  public static final QueryField UPDATED_AT = field("SeizureEvent", "updatedAt");
  public static final QueryField LOGGED_AT = field("SeizureEvent", "loggedAt");
  public static final QueryField USER_ID = field("SeizureEvent", "userId");
  public static final QueryField EVENT_AT = field("SeizureEvent", "eventAt");
  public static final QueryField SOURCE = field("SeizureEvent", "source");
  public static final QueryField EVENT_LENGTH = field("SeizureEvent", "eventLength");
  public static final QueryField INTENSITY = field("SeizureEvent", "intensity");
  public static final QueryField INTENSITY_NOTES = field("SeizureEvent", "intensityNotes");
  public static final QueryField RECOVERY_TIME = field("SeizureEvent", "recoveryTime");
  public static final QueryField DURATION = field("SeizureEvent", "duration");
  public static final QueryField CONVULSIVE = field("SeizureEvent", "convulsive");
  public static final QueryField SEIZURE_TYPE = field("SeizureEvent", "seizureType");
  public static final QueryField SEIZURE_TYPE_ALIAS_ID = field("SeizureEvent", "seizureTypeAliasId");
  public static final QueryField AWARE = field("SeizureEvent", "aware");
  public static final QueryField USER_NOTES = field("SeizureEvent", "userNotes");
  public static final QueryField RESCUE_MEDS_USED = field("SeizureEvent", "rescueMedsUsed");
  public static final QueryField RESCUE_MEDS_NAME = field("SeizureEvent", "rescueMedsName");
  public static final QueryField RESCUE_MEDS_DOSAGE = field("SeizureEvent", "rescueMedsDosage");
  public static final QueryField TRIGGERS = field("SeizureEvent", "triggers");
  public static final QueryField TIME_PICKER_USED = field("SeizureEvent", "timePickerUsed");
  public static final QueryField OWNER_ID = field("SeizureEvent", "ownerId");
  // Five fields are marked isRequired: id, loggedAt, eventAt, rescueMedsUsed and timePickerUsed.
  // The last four are exactly the staged builder steps, while id is covered by the UUID fallback
  // in build. Everything else may be null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime loggedAt;
  // userId is the owner field named in the first auth rule and the leading key of the byUser
  // index, yet it is not required and the builder never forces it.
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime eventAt;
  private final @ModelField(targetType="EventSourceEnum") EventSourceEnum source;
  private final @ModelField(targetType="Int") Integer eventLength;
  private final @ModelField(targetType="SeizureEventIntensityEnum") SeizureEventIntensityEnum intensity;
  private final @ModelField(targetType="String") String intensityNotes;
  private final @ModelField(targetType="Int") Integer recoveryTime;
  private final @ModelField(targetType="Int") Integer duration;
  private final @ModelField(targetType="YesNoEnum") YesNoEnum convulsive;
  private final @ModelField(targetType="String") String seizureType;
  private final @ModelField(targetType="ID") String seizureTypeAliasId;
  private final @ModelField(targetType="YesNoEnum") YesNoEnum aware;
  private final @ModelField(targetType="String") String userNotes;
  private final @ModelField(targetType="Boolean", isRequired = true) Boolean rescueMedsUsed;
  private final @ModelField(targetType="String") String rescueMedsName;
  private final @ModelField(targetType="String") String rescueMedsDosage;
  // The list is held by reference, as passed in. Neither the constructor nor the builder copies
  // it, so later changes to the caller's list show through getTriggers and affect equals and
  // hashCode.
  private final @ModelField(targetType="SeizureEventTriggerEnum") List<SeizureEventTriggerEnum> triggers;
  private final @ModelField(targetType="Boolean", isRequired = true) Boolean timePickerUsed;
  private final @ModelField(targetType="String") String ownerId;
  // Returns the bare id string. SeizureEventIdentifier at the end of the class wraps the same
  // value in a typed identifier.
  @Override
  @Deprecated
   public String resolveIdentifier() {
    return id;
  }
  
  // Every getter returns its field directly without copying. For getTriggers this means the caller
  // receives the same list object the instance holds.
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
  
  public Integer getEventLength() {
      return eventLength;
  }
  
  public SeizureEventIntensityEnum getIntensity() {
      return intensity;
  }
  
  public String getIntensityNotes() {
      return intensityNotes;
  }
  
  public Integer getRecoveryTime() {
      return recoveryTime;
  }
  
  public Integer getDuration() {
      return duration;
  }
  
  public YesNoEnum getConvulsive() {
      return convulsive;
  }
  
  public String getSeizureType() {
      return seizureType;
  }
  
  public String getSeizureTypeAliasId() {
      return seizureTypeAliasId;
  }
  
  public YesNoEnum getAware() {
      return aware;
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
  
  public List<SeizureEventTriggerEnum> getTriggers() {
      return triggers;
  }
  
  public Boolean getTimePickerUsed() {
      return timePickerUsed;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Assigns all 23 values exactly as given with no checks. The non-null rules for required fields
  // are enforced only by the builder's staged setters, so justId can reach this constructor with
  // those fields null.
  private SeizureEvent(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, Integer eventLength, SeizureEventIntensityEnum intensity, String intensityNotes, Integer recoveryTime, Integer duration, YesNoEnum convulsive, String seizureType, String seizureTypeAliasId, YesNoEnum aware, String userNotes, Boolean rescueMedsUsed, String rescueMedsName, String rescueMedsDosage, List<SeizureEventTriggerEnum> triggers, Boolean timePickerUsed, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.eventAt = eventAt;
    this.source = source;
    this.eventLength = eventLength;
    this.intensity = intensity;
    this.intensityNotes = intensityNotes;
    this.recoveryTime = recoveryTime;
    this.duration = duration;
    this.convulsive = convulsive;
    this.seizureType = seizureType;
    this.seizureTypeAliasId = seizureTypeAliasId;
    this.aware = aware;
    this.userNotes = userNotes;
    this.rescueMedsUsed = rescueMedsUsed;
    this.rescueMedsName = rescueMedsName;
    this.rescueMedsDosage = rescueMedsDosage;
    this.triggers = triggers;
    this.timePickerUsed = timePickerUsed;
    this.ownerId = ownerId;
  }
  
  // The return type is the first stage, so the compiler only allows chains shaped like
  // builder().loggedAt(a).eventAt(b).rescueMedsUsed(true).timePickerUsed(false).build(). Optional
  // setters become visible only after timePickerUsed, and all of them are optional.
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static SeizureEvent justId(String id) {
    // Every field except id is null, including loggedAt, eventAt, rescueMedsUsed and
    // timePickerUsed, because this path skips the builder. Since equals compares all fields, a
    // justId("x") instance is not equal to a fully populated event whose id is also "x".
    return new SeizureEvent(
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
  
  // Hands every current value to CopyOfBuilder, which replays them through the staged setters. If
  // any of the four required values is null, as on an instance made by justId, that replay throws
  // NullPointerException before a builder is returned.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      loggedAt,
      userId,
      eventAt,
      source,
      eventLength,
      intensity,
      intensityNotes,
      recoveryTime,
      duration,
      convulsive,
      seizureType,
      seizureTypeAliasId,
      aware,
      userNotes,
      rescueMedsUsed,
      rescueMedsName,
      rescueMedsDosage,
      triggers,
      timePickerUsed,
      ownerId);
  }
  // First stage. Its only method returns the next stage, so callers cannot skip ahead.
  public interface LoggedAtStep {
    EventAtStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  // Second stage, reached only after loggedAt has been set.
  public interface EventAtStep {
    RescueMedsUsedStep eventAt(Temporal.DateTime eventAt);
  }
  

  // Third stage. Its one setter takes a boxed Boolean, and null is rejected in the implementation.
  public interface RescueMedsUsedStep {
    TimePickerUsedStep rescueMedsUsed(Boolean rescueMedsUsed);
  }
  

  // Last required stage. Its setter returns BuildStep, which opens the optional setters and build.
  public interface TimePickerUsedStep {
    BuildStep timePickerUsed(Boolean timePickerUsed);
  }
  

  // Final stage. Every optional setter returns BuildStep, so they can be called in any order and
  // repeated, with the last call winning. The four required setters are absent here, so through
  // this interface they cannot be changed once passed.
  public interface BuildStep {
    SeizureEvent build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep source(EventSourceEnum source);
    BuildStep eventLength(Integer eventLength);
    BuildStep intensity(SeizureEventIntensityEnum intensity);
    BuildStep intensityNotes(String intensityNotes);
    BuildStep recoveryTime(Integer recoveryTime);
    BuildStep duration(Integer duration);
    BuildStep convulsive(YesNoEnum convulsive);
    BuildStep seizureType(String seizureType);
    BuildStep seizureTypeAliasId(String seizureTypeAliasId);
    BuildStep aware(YesNoEnum aware);
    BuildStep userNotes(String userNotes);
    BuildStep rescueMedsName(String rescueMedsName);
    BuildStep rescueMedsDosage(String rescueMedsDosage);
    BuildStep triggers(List<SeizureEventTriggerEnum> triggers);
    BuildStep ownerId(String ownerId);
  }
  

  // A single mutable object implements all five stage interfaces and each setter returns this. The
  // interfaces only narrow which methods a caller sees at each point. The builder can be built
  // more than once: each build yields a new instance sharing the same triggers list, and if no id
  // was set each gets a different random id.
  public static class Builder implements LoggedAtStep, EventAtStep, RescueMedsUsedStep, TimePickerUsedStep, BuildStep {
    private String id;
    private Temporal.DateTime loggedAt;
    private Temporal.DateTime eventAt;
    private Boolean rescueMedsUsed;
    private Boolean timePickerUsed;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String userId;
    private EventSourceEnum source;
    private Integer eventLength;
    private SeizureEventIntensityEnum intensity;
    private String intensityNotes;
    private Integer recoveryTime;
    private Integer duration;
    private YesNoEnum convulsive;
    private String seizureType;
    private String seizureTypeAliasId;
    private YesNoEnum aware;
    private String userNotes;
    private String rescueMedsName;
    private String rescueMedsDosage;
    private List<SeizureEventTriggerEnum> triggers;
    private String ownerId;
    @Override
     public SeizureEvent build() {
        // A non-null id is kept as given, while null makes build draw a fresh random UUID string.
        // So id("abc") builds with "abc", and leaving it unset gives a new 36-character UUID on
        // every call.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new SeizureEvent(
          id,
          createdAt,
          updatedAt,
          loggedAt,
          userId,
          eventAt,
          source,
          eventLength,
          intensity,
          intensityNotes,
          recoveryTime,
          duration,
          convulsive,
          seizureType,
          seizureTypeAliasId,
          aware,
          userNotes,
          rescueMedsUsed,
          rescueMedsName,
          rescueMedsDosage,
          triggers,
          timePickerUsed,
          ownerId);
    }
    
    /**
     * requireNonNull throws NullPointerException before the assignment, so a rejected call leaves
     * any earlier value in place.
     */
    @Override
     public EventAtStep loggedAt(Temporal.DateTime loggedAt) {
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    /**
     * Same null rule as loggedAt. Passing this check is what unlocks the rescueMedsUsed stage.
     */
    @Override
     public RescueMedsUsedStep eventAt(Temporal.DateTime eventAt) {
        Objects.requireNonNull(eventAt);
        this.eventAt = eventAt;
        return this;
    }
    
    /**
     * A null Boolean is rejected here, so a built instance always holds true or false for this
     * field. The only exception is the justId path, which does not use the builder.
     */
    @Override
     public TimePickerUsedStep rescueMedsUsed(Boolean rescueMedsUsed) {
        Objects.requireNonNull(rescueMedsUsed);
        this.rescueMedsUsed = rescueMedsUsed;
        return this;
    }
    
    /**
     * Same null rule. This is the step whose return type opens BuildStep.
     */
    @Override
     public BuildStep timePickerUsed(Boolean timePickerUsed) {
        Objects.requireNonNull(timePickerUsed);
        this.timePickerUsed = timePickerUsed;
        return this;
    }
    
    /**
     * If no ID is set, a random UUID is generated on build.
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    @Override
    public BuildStep id(String id) {
        // Accepts null, which clears an earlier id and makes build generate a random one instead.
        this.id = id;
        return this;
    }
    
    /**
     * The optional setters from here on accept null and just overwrite the pending value. Passing
     * null therefore clears anything set earlier on the same builder.
     */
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
    
    /**
     * userId is the owner field in the auth rule, but here it is treated like any other optional
     * value and may be left null.
     */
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
     public BuildStep eventLength(Integer eventLength) {
        this.eventLength = eventLength;
        return this;
    }
    
    @Override
     public BuildStep intensity(SeizureEventIntensityEnum intensity) {
        this.intensity = intensity;
        return this;
    }
    
    @Override
     public BuildStep intensityNotes(String intensityNotes) {
        this.intensityNotes = intensityNotes;
        return this;
    }
    
    @Override
     public BuildStep recoveryTime(Integer recoveryTime) {
        this.recoveryTime = recoveryTime;
        return this;
    }
    
    @Override
     public BuildStep duration(Integer duration) {
        this.duration = duration;
        return this;
    }
    
    @Override
     public BuildStep convulsive(YesNoEnum convulsive) {
        this.convulsive = convulsive;
        return this;
    }
    
    @Override
     public BuildStep seizureType(String seizureType) {
        this.seizureType = seizureType;
        return this;
    }
    
    @Override
     public BuildStep seizureTypeAliasId(String seizureTypeAliasId) {
        this.seizureTypeAliasId = seizureTypeAliasId;
        return this;
    }
    
    @Override
     public BuildStep aware(YesNoEnum aware) {
        this.aware = aware;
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
    
    /**
     * Stores the caller's list reference without copying, so the built instance shares it.
     */
    @Override
     public BuildStep triggers(List<SeizureEventTriggerEnum> triggers) {
        this.triggers = triggers;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // Declared as an inner class rather than a static one, so every instance is tied to the
  // SeizureEvent whose copyOfBuilder created it; its constructor is private, so copyOfBuilder is
  // the only way in. Its overrides narrow each setter's return type to CopyOfBuilder. That exposes
  // all setters, including the four required ones, in any order.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime loggedAt, String userId, Temporal.DateTime eventAt, EventSourceEnum source, Integer eventLength, SeizureEventIntensityEnum intensity, String intensityNotes, Integer recoveryTime, Integer duration, YesNoEnum convulsive, String seizureType, String seizureTypeAliasId, YesNoEnum aware, String userNotes, Boolean rescueMedsUsed, String rescueMedsName, String rescueMedsDosage, List<SeizureEventTriggerEnum> triggers, Boolean timePickerUsed, String ownerId) {
      // id is set first so that build keeps the original id rather than falling back to a new
      // UUID, which lets the copy stand for the same record.
      super.id(id);
      // The required values are replayed in the same order the stage interfaces impose, because
      // each super call returns only the next stage. Each replay passes through requireNonNull,
      // and the optional values follow on the returned BuildStep.
      super.loggedAt(loggedAt)
        .eventAt(eventAt)
        .rescueMedsUsed(rescueMedsUsed)
        .timePickerUsed(timePickerUsed)
        .createdAt(createdAt)
        .updatedAt(updatedAt)
        .userId(userId)
        .source(source)
        .eventLength(eventLength)
        .intensity(intensity)
        .intensityNotes(intensityNotes)
        .recoveryTime(recoveryTime)
        .duration(duration)
        .convulsive(convulsive)
        .seizureType(seizureType)
        .seizureTypeAliasId(seizureTypeAliasId)
        .aware(aware)
        .userNotes(userNotes)
        .rescueMedsName(rescueMedsName)
        .rescueMedsDosage(rescueMedsDosage)
        .triggers(triggers)
        .ownerId(ownerId);
    }
    
    /**
     * The cast holds because the Builder setter returns this, and this object is a CopyOfBuilder.
     * Overriding keeps chained calls typed as CopyOfBuilder instead of a narrower stage.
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
     public CopyOfBuilder rescueMedsUsed(Boolean rescueMedsUsed) {
      return (CopyOfBuilder) super.rescueMedsUsed(rescueMedsUsed);
    }
    
    @Override
     public CopyOfBuilder timePickerUsed(Boolean timePickerUsed) {
      return (CopyOfBuilder) super.timePickerUsed(timePickerUsed);
    }
    
    /**
     * From here on, the optional setters follow the same pattern. They delegate storage to Builder
     * and only narrow the return type.
     */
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
     public CopyOfBuilder eventLength(Integer eventLength) {
      return (CopyOfBuilder) super.eventLength(eventLength);
    }
    
    @Override
     public CopyOfBuilder intensity(SeizureEventIntensityEnum intensity) {
      return (CopyOfBuilder) super.intensity(intensity);
    }
    
    @Override
     public CopyOfBuilder intensityNotes(String intensityNotes) {
      return (CopyOfBuilder) super.intensityNotes(intensityNotes);
    }
    
    @Override
     public CopyOfBuilder recoveryTime(Integer recoveryTime) {
      return (CopyOfBuilder) super.recoveryTime(recoveryTime);
    }
    
    @Override
     public CopyOfBuilder duration(Integer duration) {
      return (CopyOfBuilder) super.duration(duration);
    }
    
    @Override
     public CopyOfBuilder convulsive(YesNoEnum convulsive) {
      return (CopyOfBuilder) super.convulsive(convulsive);
    }
    
    @Override
     public CopyOfBuilder seizureType(String seizureType) {
      return (CopyOfBuilder) super.seizureType(seizureType);
    }
    
    @Override
     public CopyOfBuilder seizureTypeAliasId(String seizureTypeAliasId) {
      return (CopyOfBuilder) super.seizureTypeAliasId(seizureTypeAliasId);
    }
    
    @Override
     public CopyOfBuilder aware(YesNoEnum aware) {
      return (CopyOfBuilder) super.aware(aware);
    }
    
    @Override
     public CopyOfBuilder userNotes(String userNotes) {
      return (CopyOfBuilder) super.userNotes(userNotes);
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
     public CopyOfBuilder triggers(List<SeizureEventTriggerEnum> triggers) {
      return (CopyOfBuilder) super.triggers(triggers);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  
  // Two events are equal only when all 23 fields match, not just id. The getClass check rejects
  // any object of a different runtime class.
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if(obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      SeizureEvent seizureEvent = (SeizureEvent) obj;
      // Objects.equals treats two nulls as equal and otherwise calls equals on the left value.
      // triggers therefore uses List.equals, so the same triggers in a different order make two
      // events unequal.
      return Objects.equals(getId(), seizureEvent.getId()) &&
              Objects.equals(getCreatedAt(), seizureEvent.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), seizureEvent.getUpdatedAt()) &&
              Objects.equals(getLoggedAt(), seizureEvent.getLoggedAt()) &&
              Objects.equals(getUserId(), seizureEvent.getUserId()) &&
              Objects.equals(getEventAt(), seizureEvent.getEventAt()) &&
              Objects.equals(getSource(), seizureEvent.getSource()) &&
              Objects.equals(getEventLength(), seizureEvent.getEventLength()) &&
              Objects.equals(getIntensity(), seizureEvent.getIntensity()) &&
              Objects.equals(getIntensityNotes(), seizureEvent.getIntensityNotes()) &&
              Objects.equals(getRecoveryTime(), seizureEvent.getRecoveryTime()) &&
              Objects.equals(getDuration(), seizureEvent.getDuration()) &&
              Objects.equals(getConvulsive(), seizureEvent.getConvulsive()) &&
              Objects.equals(getSeizureType(), seizureEvent.getSeizureType()) &&
              Objects.equals(getSeizureTypeAliasId(), seizureEvent.getSeizureTypeAliasId()) &&
              Objects.equals(getAware(), seizureEvent.getAware()) &&
              Objects.equals(getUserNotes(), seizureEvent.getUserNotes()) &&
              Objects.equals(getRescueMedsUsed(), seizureEvent.getRescueMedsUsed()) &&
              Objects.equals(getRescueMedsName(), seizureEvent.getRescueMedsName()) &&
              Objects.equals(getRescueMedsDosage(), seizureEvent.getRescueMedsDosage()) &&
              Objects.equals(getTriggers(), seizureEvent.getTriggers()) &&
              Objects.equals(getTimePickerUsed(), seizureEvent.getTimePickerUsed()) &&
              Objects.equals(getOwnerId(), seizureEvent.getOwnerId());
      }
  }
  
  @Override
  public int hashCode() {
    // Appends the string form of every field in declaration order, with null appearing as "null",
    // then hashes the joined string. Equal events produce identical strings and so equal hashes.
    // Different events can still collide, for example userNotes "ab" with rescueMedsName "c"
    // against "a" with "bc".
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getLoggedAt())
      .append(getUserId())
      .append(getEventAt())
      .append(getSource())
      .append(getEventLength())
      .append(getIntensity())
      .append(getIntensityNotes())
      .append(getRecoveryTime())
      .append(getDuration())
      .append(getConvulsive())
      .append(getSeizureType())
      .append(getSeizureTypeAliasId())
      .append(getAware())
      .append(getUserNotes())
      .append(getRescueMedsUsed())
      .append(getRescueMedsName())
      .append(getRescueMedsDosage())
      .append(getTriggers())
      .append(getTimePickerUsed())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }
  
  @Override
  public String toString() {
    // Lists every field as name=value, separated by ", ", in declaration order. String.valueOf
    // renders null fields as "null", so an instance from justId("x") prints id=x followed by
    // twenty-two null values.
    return new StringBuilder()
      .append("SeizureEvent {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("eventAt=" + String.valueOf(getEventAt()) + ", ")
      .append("source=" + String.valueOf(getSource()) + ", ")
      .append("eventLength=" + String.valueOf(getEventLength()) + ", ")
      .append("intensity=" + String.valueOf(getIntensity()) + ", ")
      .append("intensityNotes=" + String.valueOf(getIntensityNotes()) + ", ")
      .append("recoveryTime=" + String.valueOf(getRecoveryTime()) + ", ")
      .append("duration=" + String.valueOf(getDuration()) + ", ")
      .append("convulsive=" + String.valueOf(getConvulsive()) + ", ")
      .append("seizureType=" + String.valueOf(getSeizureType()) + ", ")
      .append("seizureTypeAliasId=" + String.valueOf(getSeizureTypeAliasId()) + ", ")
      .append("aware=" + String.valueOf(getAware()) + ", ")
      .append("userNotes=" + String.valueOf(getUserNotes()) + ", ")
      .append("rescueMedsUsed=" + String.valueOf(getRescueMedsUsed()) + ", ")
      .append("rescueMedsName=" + String.valueOf(getRescueMedsName()) + ", ")
      .append("rescueMedsDosage=" + String.valueOf(getRescueMedsDosage()) + ", ")
      .append("triggers=" + String.valueOf(getTriggers()) + ", ")
      .append("timePickerUsed=" + String.valueOf(getTimePickerUsed()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  // Typed identifier wrapping the id string for this model. The fixed serialVersionUID keeps
  // serialized forms compatible while the class shape stays the same.
  public static class SeizureEventIdentifier extends ModelIdentifier<SeizureEvent> {
    private static final long serialVersionUID = 1L;
    public SeizureEventIdentifier(String id) {
      super(id);
    }
  }
  
}
