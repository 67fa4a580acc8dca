/*
 * Holds an immutable question made of a title, a question type string and an optional list of
 * QuestionOption. builder() returns TitleStep, and each step interface returns the next, so the
 * order is title, then questionType, then the BuildStep where options may be set and build()
 * called. The two required setters reject null; options and build() do no checks. copyOfBuilder()
 * passes the three current values to a CopyOfBuilder, whose setters can then be called in any
 * order.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the Question type in your schema. */
@SuppressWarnings("all")
public final class Question {
  private final String title;
  private final String questionType;
  private final List<QuestionOption> options;
  private Question(String title, String questionType, List<QuestionOption> options) {
    this.title = title;
    this.questionType = questionType;
    this.options = options;
  }
  /**
   * Typed as TitleStep so the compiler enforces the step order; a Builder created directly with
   * new is not held to that order.
   */
  public static TitleStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: Do not use this method to build a new Question.
   * This is a convenience method to create a copy of this object for further mutation.
   * Do not use it as a true builder for creating new objects.
   * @return
   *      CopyOfBuilder instance initialized.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(title,
      questionType,
      options);
  }
  public interface TitleStep {
    QuestionTypeStep title(String title);
  }
  

  public interface QuestionTypeStep {
    BuildStep questionType(String questionType);
  }
  

  public interface BuildStep {
    Question build();
    BuildStep options(List<QuestionOption> options);
  }
  

  public static class Builder implements TitleStep, QuestionTypeStep, BuildStep {
    private String title;
    private String questionType;
    private List<QuestionOption> options;
    public Builder() {
    }
    
    private Builder(String title, String questionType, List<QuestionOption> options) {
      this.title = title;
      this.questionType = questionType;
      this.options = options;
    }
    
    @Override
    public Question build() {
        
        return new Question(
          title,
          questionType,
          options);
    }
    
    @Override
     public QuestionTypeStep title(String title) {
        Objects.requireNonNull(title);
        this.title = title;
        return this;
    }
    
    @Override
     public BuildStep questionType(String questionType) {
        // Returns BuildStep, so after this call only options and build remain open.
        Objects.requireNonNull(questionType);
        this.questionType = questionType;
        return this;
    }
    
    @Override
     public BuildStep options(List<QuestionOption> options) {
        this.options = options;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String title, String questionType, List<QuestionOption> options) {
      super(title, questionType, options);
      // These checks run after super has stored the values, so copying a Question whose title or
      // questionType is null fails here.
      Objects.requireNonNull(title);
      Objects.requireNonNull(questionType);
    }
    
    @Override
     public CopyOfBuilder title(String title) {
      return (CopyOfBuilder) super.title(title);
    }
    
    @Override
     public CopyOfBuilder questionType(String questionType) {
      // super.questionType returns this, so casting keeps the chain typed as CopyOfBuilder.
      return (CopyOfBuilder) super.questionType(questionType);
    }
    
    @Override
     public CopyOfBuilder options(List<QuestionOption> options) {
      return (CopyOfBuilder) super.options(options);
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
      Question question = (Question) obj;
      // Each field is compared with Objects.equals, so two null options lists count as equal.
      return Objects.equals(getTitle(), question.getTitle()) &&
              Objects.equals(getQuestionType(), question.getQuestionType()) &&
              Objects.equals(getOptions(), question.getOptions());
      }
  }
  
  @Override
   public int hashCode() {
    // Concatenation lets different splits give one string: title "ab" with type "c" and title "a"
    // with type "bc" both start "abc", so with equal options they hash alike while equals says no.
    return new StringBuilder()
      .append(getTitle())
      .append(getQuestionType())
      .append(getOptions())
      .toString()
      .hashCode();
  }
  
  public String getTitle() {
      return title;
  }
  
  public String getQuestionType() {
      return questionType;
  }
  
  public List<QuestionOption> getOptions() {
      return options;
  }
  
}
