/*
 * Holds one completed questionnaire, with the time it was completed, the user it belongs to, two
 * answer lists and a label, as an immutable Amplify model. Instances are made through builder(),
 * whose chain of step interfaces requires completedAt, userId, answers, responses and
 * questionnaireLabel in that order before build() can be reached. The optional id, createdAt,
 * updatedAt and ownerId are set at the final step, and a missing id becomes a random UUID.
 * copyOfBuilder() seeds a builder from an existing instance so that any field can be changed
 * afterwards in any order. The class annotations tell Amplify the index, the field types and which
 * fields are required, and give owner access through userId and group access through a groups
 * claim.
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

/** This is an auto generated class representing the QuestionnaireResponse type in your schema. */
@Index(name = "byUser", fields = {"userId","id"})
@ModelConfig(pluralName = "QuestionnaireResponses", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }, groupsField = "groups")
})
public final class QuestionnaireResponse implements Model {
  // Each constant pairs the model name with one field name for building query predicates, so the
  // strings must match the private field names below exactly.
  public static final QueryField ID = field("QuestionnaireResponse", "id");
  public static final QueryField CREATED_AT = field("QuestionnaireResponse", "createdAt");
  public static final QueryField UPDATED_AT = field("QuestionnaireResponse", "updatedAt");
  public static final QueryField COMPLETED_AT = field("QuestionnaireResponse", "completedAt");
  public static final QueryField USER_ID = field("QuestionnaireResponse", "userId");
  public static final QueryField ANSWERS = field("QuestionnaireResponse", "answers");
  public static final QueryField RESPONSES = field("QuestionnaireResponse", "responses");
  public static final QueryField OWNER_ID = field("QuestionnaireResponse", "ownerId");
  public static final QueryField QUESTIONNAIRE_LABEL = field("QuestionnaireResponse", "questionnaireLabel");
  // The fields marked isRequired are the ones the step setters reject as null, plus id, which
  // build() fills when it is absent; createdAt, updatedAt and ownerId may stay null.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="AWSDateTime", isRequired = true) Temporal.DateTime completedAt;
  private final @ModelField(targetType="ID", isRequired = true) String userId;
  private final @ModelField(targetType="QuestionAnswer", isRequired = true) List<QuestionAnswer> answers;
  private final @ModelField(targetType="QuestionnaireAnswer", isRequired = true) List<QuestionnaireAnswer> responses;
  private final @ModelField(targetType="String") String ownerId;
  private final @ModelField(targetType="String", isRequired = true) String questionnaireLabel;
  // Returns the plain id string, the same value getId() gives.
  @Deprecated
  @Override
  public String resolveIdentifier() {
    return id;
  }
  
  // The returned Builder is typed as the first step, so the only call allowed next is completedAt.
  // Each setter then returns the next interface, which fixes the order completedAt, userId,
  // answers, responses, questionnaireLabel, and only then build().
  public static CompletedAtStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of the object with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static QuestionnaireResponse justId(String id) {
    // All fields except id are null here because the builder's null checks are bypassed. Such an
    // instance is not equal to a full one with the same id, since equals compares every field.
    return new QuestionnaireResponse(
      id,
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
  
  public CopyOfBuilder copyOfBuilder() {
    // The current values are handed over as they are, so the new builder holds the same list
    // objects as this instance rather than copies of them.
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      completedAt,
      userId,
      answers,
      responses,
      ownerId,
      questionnaireLabel);
  }
  public interface CompletedAtStep {
    UserIdStep completedAt(Temporal.DateTime completedAt);
  }
  

  public interface UserIdStep {
    AnswersStep userId(String userId);
  }
  

  public interface AnswersStep {
    ResponsesStep answers(List<QuestionAnswer> answers);
  }
  

  public interface ResponsesStep {
    QuestionnaireLabelStep responses(List<QuestionnaireAnswer> responses);
  }
  

  public interface QuestionnaireLabelStep {
    BuildStep questionnaireLabel(String questionnaireLabel);
  }
  

  // These optional setters return BuildStep, so they can be called in any order and more than once
  // before build(); the last value set wins.
  public interface BuildStep {
    QuestionnaireResponse build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep ownerId(String ownerId);
  }
  

  // A single object implements every step, and each setter returns this, so one Builder walks the
  // whole chain. The required fields are only sure to be non-null when it is reached through
  // builder(). Creating it with the public constructor exposes build() while those fields are
  // still null.
  public static class Builder implements CompletedAtStep, UserIdStep, AnswersStep, ResponsesStep, QuestionnaireLabelStep, BuildStep {
    private String id;
    private Temporal.DateTime completedAt;
    private String userId;
    private List<QuestionAnswer> answers;
    private List<QuestionnaireAnswer> responses;
    private String questionnaireLabel;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String ownerId;
    public Builder() {
      
    }
    
    /**
     * Used only by CopyOfBuilder, to preload every field from an existing instance.
     */
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime completedAt, String userId, List<QuestionAnswer> answers, List<QuestionnaireAnswer> responses, String ownerId, String questionnaireLabel) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.completedAt = completedAt;
      this.userId = userId;
      this.answers = answers;
      this.responses = responses;
      this.ownerId = ownerId;
      this.questionnaireLabel = questionnaireLabel;
    }
    
    @Override
     public QuestionnaireResponse build() {
        // If no id was set, a new random UUID is drawn at each call. Calling build() twice on the
        // same builder without id() therefore gives two objects with different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new QuestionnaireResponse(
          id,
          createdAt,
          updatedAt,
          completedAt,
          userId,
          answers,
          responses,
          ownerId,
          questionnaireLabel);
    }
    
    @Override
     public UserIdStep completedAt(Temporal.DateTime completedAt) {
        // requireNonNull throws NullPointerException before the assignment, so a null argument
        // leaves the earlier value in place and stops the chain.
        Objects.requireNonNull(completedAt);
        this.completedAt = completedAt;
        return this;
    }
    
    @Override
     public AnswersStep userId(String userId) {
        Objects.requireNonNull(userId);
        this.userId = userId;
        return this;
    }
    
    @Override
     public ResponsesStep answers(List<QuestionAnswer> answers) {
        Objects.requireNonNull(answers);
        this.answers = answers;
        return this;
    }
    
    @Override
     public QuestionnaireLabelStep responses(List<QuestionnaireAnswer> responses) {
        Objects.requireNonNull(responses);
        this.responses = responses;
        return this;
    }
    
    @Override
     public BuildStep questionnaireLabel(String questionnaireLabel) {
        Objects.requireNonNull(questionnaireLabel);
        this.questionnaireLabel = questionnaireLabel;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        // There is no null check here, so id(null) simply makes build() fall back to a generated
        // UUID.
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
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // An inner, non-static class, so each CopyOfBuilder is created through an existing
  // QuestionnaireResponse. Its overrides narrow the return type to CopyOfBuilder, so all setters
  // stay callable in any order.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, Temporal.DateTime completedAt, String userId, List<QuestionAnswer> answers, List<QuestionnaireAnswer> responses, String ownerId, String questionnaireLabel) {
      super(id, createdAt, updatedAt, completedAt, userId, answers, responses, ownerId, questionnaireLabel);
      // These checks run after super has already stored the values. Calling copyOfBuilder() on a
      // justId instance fails here with NullPointerException, because its completedAt is null.
      Objects.requireNonNull(completedAt);
      Objects.requireNonNull(userId);
      Objects.requireNonNull(answers);
      Objects.requireNonNull(responses);
      Objects.requireNonNull(questionnaireLabel);
    }
    
    @Override
     public CopyOfBuilder completedAt(Temporal.DateTime completedAt) {
      // The cast always succeeds, because the super method returns this, and this is this
      // CopyOfBuilder.
      return (CopyOfBuilder) super.completedAt(completedAt);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder answers(List<QuestionAnswer> answers) {
      return (CopyOfBuilder) super.answers(answers);
    }
    
    @Override
     public CopyOfBuilder responses(List<QuestionnaireAnswer> responses) {
      return (CopyOfBuilder) super.responses(responses);
    }
    
    @Override
     public CopyOfBuilder questionnaireLabel(String questionnaireLabel) {
      return (CopyOfBuilder) super.questionnaireLabel(questionnaireLabel);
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
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps the id string as this model's identifier type; serialVersionUID fixes the serialized
  // form's version.
  public static class QuestionnaireResponseIdentifier extends ModelIdentifier<QuestionnaireResponse> {
    private static final long serialVersionUID = 1L;
    public QuestionnaireResponseIdentifier(String id) {
      super(id);
    }
  }
  
  // Only justId and the builders call this constructor. It stores the arguments without checks or
  // copies, so the null rules depend entirely on the path the caller took.
  private QuestionnaireResponse(String id,
                                Temporal.DateTime createdAt,
                                Temporal.DateTime updatedAt,
                                Temporal.DateTime completedAt,
                                String userId,
                                List<QuestionAnswer> answers,
                                List<QuestionnaireAnswer> responses,
                                String ownerId,
                                String questionnaireLabel) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.completedAt = completedAt;
    this.userId = userId;
    this.answers = answers;
    this.responses = responses;
    this.ownerId = ownerId;
    this.questionnaireLabel = questionnaireLabel;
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
  
  public List<QuestionAnswer> getAnswers() {
      return answers;
  }
  
  public List<QuestionnaireAnswer> getResponses() {
      return responses;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  public String getQuestionnaireLabel() {
      return questionnaireLabel;
  }
  
  @Override
   public boolean equals(Object obj) {
      // getClass() is compared exactly. The lists are compared with List.equals, so two responses
      // with the same answers in a different order are not equal.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QuestionnaireResponse questionnaireResponse = (QuestionnaireResponse) obj;
      return Objects.equals(getId(), questionnaireResponse.getId()) &&
              Objects.equals(getCreatedAt(), questionnaireResponse.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), questionnaireResponse.getUpdatedAt()) &&
              Objects.equals(getCompletedAt(), questionnaireResponse.getCompletedAt()) &&
              Objects.equals(getUserId(), questionnaireResponse.getUserId()) &&
              Objects.equals(getAnswers(), questionnaireResponse.getAnswers()) &&
              Objects.equals(getResponses(), questionnaireResponse.getResponses()) &&
              Objects.equals(getOwnerId(), questionnaireResponse.getOwnerId()) &&
              Objects.equals(getQuestionnaireLabel(), questionnaireResponse.getQuestionnaireLabel());
      }
  }
  
  @Override
   public int hashCode() {
    // Built from the same fields equals compares, so equal objects always hash alike. A null field
    // appends "null" and a list appends its hashCode(), as its items have no toString(). Unequal
    // objects may still collide.
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getCompletedAt())
      .append(getUserId())
      .append(Objects.hashCode(getAnswers()))
      .append(Objects.hashCode(getResponses()))
      .append(getOwnerId())
      .append(getQuestionnaireLabel())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf prints a null field as "null", which means a justId instance shows "null" for
    // every field except id.
    return new StringBuilder()
      .append("QuestionnaireResponse {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("completedAt=" + String.valueOf(getCompletedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("answers=" + String.valueOf(getAnswers()) + ", ")
      .append("responses=" + String.valueOf(getResponses()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()) + ", ")
      .append("questionnaireLabel=" + String.valueOf(getQuestionnaireLabel()))
      .append("}")
      .toString();
  }
}
