/*
 * Holds one immutable questionnaire response: the answers a user gave, optionally tied to an
 * appointment, with timestamps and an owner id. New instances come from a staged builder, where
 * builder() demands userId and then answers before build() is reachable. build() assigns a random
 * UUID when no id was set. copyOfBuilder() seeds a builder with an existing instance's values so a
 * changed copy can be built. equals, hashCode and toString all cover the same eight fields.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.Indexes;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

/** This is an auto generated class representing the AppointmentQuestionnaireResponse type in your schema. */
@Indexes({@Index(name = "byUser", fields = {"userId","id"}), @Index(name = "byAppointment", fields = {"appointmentId","id"})})
@ModelConfig(pluralName = "AppointmentQuestionnaireResponses", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }, groupsField = "groups")
})
public final class AppointmentQuestionnaireResponse implements Model {
  // Each constant pairs the model name with one field name for query predicates, so the field
  // strings must match the declared field names below.
  public static final QueryField ID = QueryField.field("AppointmentQuestionnaireResponse", "id");
  public static final QueryField CREATED_AT = QueryField.field("AppointmentQuestionnaireResponse", "createdAt");
  public static final QueryField UPDATED_AT = QueryField.field("AppointmentQuestionnaireResponse", "updatedAt");
  public static final QueryField COMPLETED_AT = QueryField.field("AppointmentQuestionnaireResponse", "completedAt");
  public static final QueryField USER_ID = QueryField.field("AppointmentQuestionnaireResponse", "userId");
  public static final QueryField APPOINTMENT_ID = QueryField.field("AppointmentQuestionnaireResponse", "appointmentId");
  public static final QueryField ANSWERS = QueryField.field("AppointmentQuestionnaireResponse", "answers");
  public static final QueryField OWNER_ID = QueryField.field("AppointmentQuestionnaireResponse", "ownerId");
  // Only id, userId and answers are marked required, yet justId still produces an instance whose
  // other seven fields, including userId and answers, are null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime completedAt;
  private final @ModelField(targetType="ID", isRequired = true) String userId;
  private final @ModelField(targetType="ID") String appointmentId;
  private final @ModelField(targetType="QuestionAnswer", isRequired = true) List<QuestionAnswer> answers;
  private final @ModelField(targetType="String") String ownerId;

  @Override
  @Deprecated
   public String resolveIdentifier() {
    // Returns the raw id string, the same value as getId().
    return id;
  }
  
   // The UserIdStep return type makes the compiler enforce order: userId, then answers, and only
   // then the optional setters and build().
   public static UserIdStep builder() {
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
  public static AppointmentQuestionnaireResponse justId(String id) {
	  // Arguments follow the constructor's order, so only the first position, id, is filled.
	  return new AppointmentQuestionnaireResponse(
		  id,
		  null,
		  null,
		  null,
		  null,
		  null,
		  null,
		  null
	  );
  }
  
  // Stores every argument as given without checks; the answers list is kept by reference, so later
  // changes a caller makes to that list show through getAnswers.
  private AppointmentQuestionnaireResponse(String id, Temporal.DateTime createdAt,
      Temporal.DateTime updatedAt, Temporal.DateTime completedAt, String userId, String appointmentId,
      List<QuestionAnswer> answers, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.completedAt = completedAt;
    this.userId = userId;
    this.appointmentId = appointmentId;
    this.answers = answers;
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
  
  public Temporal.DateTime getCompletedAt() {
      return completedAt;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public String getAppointmentId() {
      return appointmentId;
  }
  
  // Returns the stored list itself, not a copy.
  public List<QuestionAnswer> getAnswers() {
      return answers;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      AppointmentQuestionnaireResponse appointmentQuestionnaireResponse = (AppointmentQuestionnaireResponse) obj;
      // Objects.equals treats two nulls as equal, so two justId instances with the same id compare
      // equal, while an instance differing in any single field does not.
      return Objects.equals(getId(), appointmentQuestionnaireResponse.getId()) &&
              Objects.equals(getCreatedAt(), appointmentQuestionnaireResponse.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), appointmentQuestionnaireResponse.getUpdatedAt()) &&
              Objects.equals(getCompletedAt(), appointmentQuestionnaireResponse.getCompletedAt()) &&
              Objects.equals(getUserId(), appointmentQuestionnaireResponse.getUserId()) &&
              Objects.equals(getAppointmentId(), appointmentQuestionnaireResponse.getAppointmentId()) &&
              Objects.equals(getAnswers(), appointmentQuestionnaireResponse.getAnswers()) &&
              Objects.equals(getOwnerId(), appointmentQuestionnaireResponse.getOwnerId());
      }
   }
  
  @Override
   public int hashCode() {
    // Concatenates the string forms of all eight fields, with null appended as "null", and hashes
    // the text; with id "a", userId "b" and the rest null the text is
    // "anullnullnullbnullnullnull".
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getCompletedAt())
      .append(getUserId())
      .append(getAppointmentId())
      .append(getAnswers())
      .append(getOwnerId())
      .toString()
      .hashCode();
   }
  
  @Override
   public String toString() {
    // String.valueOf renders absent fields as "null" rather than throwing.
    return new StringBuilder()
      .append("AppointmentQuestionnaireResponse {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("completedAt=" + String.valueOf(getCompletedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("appointmentId=" + String.valueOf(getAppointmentId()) + ", ")
      .append("answers=" + String.valueOf(getAnswers()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  // Passes the current values straight through; because the CopyOfBuilder constructor checks
  // userId and answers, calling this on a justId instance throws NullPointerException.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      completedAt,
      userId,
      appointmentId,
      answers,
      ownerId);
  }
  // First builder stage; its only method leads to AnswersStep.
  public interface UserIdStep {
    AnswersStep userId(String userId);
  }
  

  // Second stage; supplying answers unlocks BuildStep.
  public interface AnswersStep {
    BuildStep answers(List<QuestionAnswer> answers);
  }
  

  // Final stage: optional setters may be called in any order or repeatedly, the last value
  // winning, and each returns BuildStep so build() stays reachable.
  public interface BuildStep {
    AppointmentQuestionnaireResponse build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep completedAt(Temporal.DateTime completedAt);
    BuildStep appointmentId(String appointmentId);
    BuildStep ownerId(String ownerId);
  }
  

  // One mutable object serves all three stages; every setter returns this, typed as the next
  // stage.
  public static class Builder implements UserIdStep, AnswersStep, BuildStep {
    private String id;
    private String userId;
    private List<QuestionAnswer> answers;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime completedAt;
    private String appointmentId;
    private String ownerId;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder to start from an existing instance's values.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt,
        Temporal.DateTime completedAt, String userId, String appointmentId, List<QuestionAnswer> answers,
        String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.completedAt = completedAt;
      this.userId = userId;
      this.appointmentId = appointmentId;
      this.answers = answers;
      this.ownerId = ownerId;
    }
    
    @Override
     public AppointmentQuestionnaireResponse build() {
        // The generated id is not written back to this.id, so calling build() twice on a builder
        // without an id yields two instances with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new AppointmentQuestionnaireResponse(
          id,
          createdAt,
          updatedAt,
          completedAt,
          userId,
          appointmentId,
          answers,
          ownerId);
    }
    
    @Override
     public AnswersStep userId(String userId) {
        // The null check runs before assignment, so a null argument throws and leaves the builder
        // unchanged.
        Objects.requireNonNull(userId);
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep answers(List<QuestionAnswer> answers) {
        // Rejects a null list but accepts an empty one; the list is stored by reference.
        Objects.requireNonNull(answers);
        this.answers = answers;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        // Null is accepted here and makes build() generate a UUID.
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
     public BuildStep completedAt(Temporal.DateTime completedAt) {
        this.completedAt = completedAt;
        return this;
    }
    
    @Override
     public BuildStep appointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // An inner class, created only through copyOfBuilder on an instance; its overrides return
  // CopyOfBuilder so setters chain freely and build() stays reachable whatever is changed.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt,
        Temporal.DateTime completedAt, String userId, String appointmentId, List<QuestionAnswer> answers,
        String ownerId) {
      // The superclass constructor stores the values first; the checks that follow then throw if
      // userId or answers is null.
      super(id, createdAt, updatedAt, completedAt, userId, appointmentId, answers, ownerId);
      Objects.requireNonNull(userId);
      Objects.requireNonNull(answers);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      // The cast holds because the superclass method returns this, which is this CopyOfBuilder.
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder answers(List<QuestionAnswer> answers) {
      return (CopyOfBuilder) super.answers(answers);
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
     public CopyOfBuilder completedAt(Temporal.DateTime completedAt) {
      return (CopyOfBuilder) super.completedAt(completedAt);
    }
    
    @Override
     public CopyOfBuilder appointmentId(String appointmentId) {
      return (CopyOfBuilder) super.appointmentId(appointmentId);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps a plain id string as the model's typed identifier.
  public static class AppointmentQuestionnaireResponseIdentifier extends ModelIdentifier<AppointmentQuestionnaireResponse> {
    /**
     * Fixes the serialized form's version so stored identifiers stay readable while the class
     * shape is unchanged.
     */
    private static final long serialVersionUID = 1L;
    public AppointmentQuestionnaireResponseIdentifier(String id) {
      super(id);
    }
  }
  
}
