/*
 * Holds an immutable questionnaire question with a required id, title and question type string,
 * plus an optional list of QuestionOption. builder() returns IdStep, and the step interfaces force
 * the order id, title, questionType, each rejecting null, before BuildStep offers build() and the
 * optional options setter. copyOfBuilder() passes all four current values to a CopyOfBuilder,
 * which checks the three required ones again and lets any setter be called in any order. equals
 * and hashCode both cover all four fields through the getters.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the QuestionnaireQuestion type in your schema. */
@SuppressWarnings("all")
public final class QuestionnaireQuestion {
  private final String id;
  private final String title;
  private final String questionType;
  /**
   * Optional: options(...) and build() accept null, and a given list is kept by reference.
   */
  private final List<QuestionOption> options;
  private QuestionnaireQuestion(String id, String title, String questionType, List<QuestionOption> options) {
    this.id = id;
    this.title = title;
    this.questionType = questionType;
    this.options = options;
  }
  /**
   * A Builder created with new is not bound by the staged types, so its build() can return an
   * object whose required fields are null.
   */
  public static IdStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: Do not use this method to build a new QuestionnaireQuestion.
   * This is a convenience method to create a copy of this object for further mutation.
   * Do not use it as a true builder for creating new objects.
   * @return
   *      CopyOfBuilder instance initialized.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      title,
      questionType,
      options);
  }
  public interface IdStep {
    TitleStep id(String id);
  }
  

  public interface TitleStep {
    QuestionTypeStep title(String title);
  }
  

  public interface QuestionTypeStep {
    BuildStep questionType(String questionType);
  }
  

  public interface BuildStep {
    QuestionnaireQuestion build();
    /**
     * options sits on BuildStep, so it can be set any number of times or not at all before
     * build(); the last value wins.
     */
    BuildStep options(List<QuestionOption> options);
  }
  

  public static class Builder implements IdStep, TitleStep, QuestionTypeStep, BuildStep {
    private String id;
    private String title;
    private String questionType;
    private List<QuestionOption> options;
    public Builder() {
    }
    
    private Builder(String id, String title, String questionType, List<QuestionOption> options) {
      this.id = id;
      this.title = title;
      this.questionType = questionType;
      this.options = options;
    }
    
    @Override
    public QuestionnaireQuestion build() {
        
        return new QuestionnaireQuestion(
          id,
          title,
          questionType,
          options);
    }
    
    @Override
     public TitleStep id(String id) {
        Objects.requireNonNull(id);
        this.id = id;
        return this;
    }
    
    @Override
     public QuestionTypeStep title(String title) {
        Objects.requireNonNull(title);
        this.title = title;
        return this;
    }
    
    @Override
     public BuildStep questionType(String questionType) {
        // questionType is taken as any non-null string; no set of allowed values is checked here.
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
    private CopyOfBuilder(String id, String title, String questionType, List<QuestionOption> options) {
      super(id, title, questionType, options);
      Objects.requireNonNull(id);
      Objects.requireNonNull(title);
      // options is left unchecked because it is optional; the three required fields fail here if
      // the source object held null.
      Objects.requireNonNull(questionType);
    }
    
    @Override
     public CopyOfBuilder id(String id) {
      // super.id returns this, so the cast back to CopyOfBuilder holds and chaining keeps the
      // subclass type.
      return (CopyOfBuilder) super.id(id);
    }
    
    @Override
     public CopyOfBuilder title(String title) {
      return (CopyOfBuilder) super.title(title);
    }
    
    @Override
     public CopyOfBuilder questionType(String questionType) {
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
      QuestionnaireQuestion questionnaireQuestion = (QuestionnaireQuestion) obj;
      // Objects.equals on each field means null matches only null, so two questions with null
      // options and equal other fields are equal.
      return Objects.equals(getId(), questionnaireQuestion.getId()) &&
              Objects.equals(getTitle(), questionnaireQuestion.getTitle()) &&
              Objects.equals(getQuestionType(), questionnaireQuestion.getQuestionType()) &&
              Objects.equals(getOptions(), questionnaireQuestion.getOptions());
      }
  }
  
  @Override
   public int hashCode() {
    // Fields are joined with no separator, so id "1" with title "2x" and id "12" with title "x"
    // both give the prefix "12x" and, with equal remaining fields, the same hash though equals
    // says no.
    return new StringBuilder()
      .append(getId())
      .append(getTitle())
      .append(getQuestionType())
      .append(getOptions())
      .toString()
      .hashCode();
  }
  
  public String getId() {
      return id;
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
