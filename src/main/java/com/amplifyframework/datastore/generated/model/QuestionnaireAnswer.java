/*
 * Holds an immutable answer record: a required questionId string and a required list of answer
 * strings. builder() returns QuestionIdStep, whose questionId(...) leads to AnswersStep and then
 * to a BuildStep that offers only build(). Both setters reject null, and copyOfBuilder() hands the
 * current pair to a CopyOfBuilder that checks both again. equals and hashCode use the same two
 * fields through the getters.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the QuestionnaireAnswer type in your schema. */
public final class QuestionnaireAnswer {
  private final String questionId;
  private final List<String> answers;
  private QuestionnaireAnswer(String questionId, List<String> answers) {
    this.questionId = questionId;
    // The answers list is stored by reference, so later edits to that list are visible through
    // getAnswers().
    this.answers = answers;
  }
  public static QuestionIdStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: This method should not be used to build a new {@link QuestionnaireAnswer}. This method is available for creating a copy of this object. 
   * Do not use it for creating a new object.
   * @return
   *      An instance of QuestionnaireAnswer.CopyOfBuilder to create a copy.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(questionId,
      answers);
  }
  public interface QuestionIdStep {
    AnswersStep questionId(String questionId);
  }
  

  public interface AnswersStep {
    BuildStep answers(List<String> answers);
  }
  

  public interface BuildStep {
    QuestionnaireAnswer build();
  }
  

  public static class Builder implements QuestionIdStep, AnswersStep, BuildStep {
    private String questionId;
    private List<String> answers;
    public Builder() {
    }
    
    private Builder(String questionId, List<String> answers) {
      this.questionId = questionId;
      this.answers = answers;
    }
    
    @Override
    public QuestionnaireAnswer build() {
        
        return new QuestionnaireAnswer(
          questionId,
          answers);
    }
    
    @Override
     public AnswersStep questionId(String questionId) {
        Objects.requireNonNull(questionId);
        this.questionId = questionId;
        return this;
    }
    
    @Override
     public BuildStep answers(List<String> answers) {
        // Null fails here; an empty list passes and builds an answer with no entries.
        Objects.requireNonNull(answers);
        this.answers = answers;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String questionId, List<String> answers) {
      super(questionId, answers);
      Objects.requireNonNull(questionId);
      // These checks run after super stores the values, so copying an object with a null field
      // fails when copyOfBuilder() is called.
      Objects.requireNonNull(answers);
    }
    
    @Override
     public CopyOfBuilder questionId(String questionId) {
      return (CopyOfBuilder) super.questionId(questionId);
    }
    
    @Override
     public CopyOfBuilder answers(List<String> answers) {
      // The cast holds because Builder.answers returns this.
      return (CopyOfBuilder) super.answers(answers);
    }
  }
  

  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      QuestionnaireAnswer questionnaireAnswer = (QuestionnaireAnswer) obj;
      return Objects.equals(getQuestionId(), questionnaireAnswer.getQuestionId()) &&
              Objects.equals(getAnswers(), questionnaireAnswer.getAnswers());
      }
  }
  
  @Override
   public int hashCode() {
    // Joins questionId with the list's string form; questionId "q1" with a list whose toString is
    // "[a]" hashes the string "q1[a]".
    return new StringBuilder()
      .append(getQuestionId())
      .append(getAnswers())
      .toString()
      .hashCode();
  }
  
  public String getQuestionId() {
      return questionId;
  }
  
  public List<String> getAnswers() {
      return answers;
  }
  
}
