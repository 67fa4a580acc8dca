/*
 * Holds an immutable questionnaire of a label, a title and a list of QuestionnaireQuestion, all
 * three required. builder() starts at LabelStep, and the steps run label, title, questions, each
 * rejecting null; only then does BuildStep expose build(), which has no optional setters beside
 * it. copyOfBuilder() seeds a CopyOfBuilder with the current values, and its constructor checks
 * all three for null again. equals compares the fields, while hashCode mixes the two strings with
 * the list's hash code.
 */
package com.amplifyframework.datastore.generated.model;

import java.util.List;
import java.util.Objects;

/** This is an auto generated class representing the Questionnaire type in your schema. */
public final class Questionnaire {
  private final String label;
  private final String title;
  private final List<QuestionnaireQuestion> questions;
  private Questionnaire(String label, String title, List<QuestionnaireQuestion> questions) {
    this.label = label;
    this.title = title;
    // The list is kept by reference, so changes made to it after build() show through
    // getQuestions() and alter equals and hashCode results.
    this.questions = questions;
  }
  public static LabelStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: This method should not be used to build a new {@link Questionnaire}. This method is available for creating a copy of this object. 
   * Do not use it for creating a new object.
   * @return
   *      An instance of Questionnaire.CopyOfBuilder to create a copy.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(label,
      title,
      questions);
  }
  public interface LabelStep {
    TitleStep label(String label);
  }
  

  public interface TitleStep {
    QuestionsStep title(String title);
  }
  

  public interface QuestionsStep {
    BuildStep questions(List<QuestionnaireQuestion> questions);
  }
  

  /**
   * Offers only build(), since every field has been set by an earlier step.
   */
  public interface BuildStep {
    Questionnaire build();
  }
  

  public static class Builder implements LabelStep, TitleStep, QuestionsStep, BuildStep {
    private String label;
    private String title;
    private List<QuestionnaireQuestion> questions;
    public Builder() {
    }
    
    private Builder(String label, String title, List<QuestionnaireQuestion> questions) {
      this.label = label;
      this.title = title;
      this.questions = questions;
    }
    
    @Override
    public Questionnaire build() {
        
        return new Questionnaire(
          label,
          title,
          questions);
    }
    
    @Override
     public TitleStep label(String label) {
        Objects.requireNonNull(label);
        this.label = label;
        return this;
    }
    
    @Override
     public QuestionsStep title(String title) {
        Objects.requireNonNull(title);
        this.title = title;
        return this;
    }
    
    @Override
     public BuildStep questions(List<QuestionnaireQuestion> questions) {
        // questions is the last required step: null fails here with NullPointerException, while an
        // empty list is accepted.
        Objects.requireNonNull(questions);
        this.questions = questions;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String label, String title, List<QuestionnaireQuestion> questions) {
      super(label, title, questions);
      Objects.requireNonNull(label);
      Objects.requireNonNull(title);
      // Runs after super has assigned the fields, so copying an instance that was built by a
      // directly created Builder with a missing value fails as soon as copyOfBuilder() is called.
      Objects.requireNonNull(questions);
    }
    
    @Override
     public CopyOfBuilder label(String label) {
      return (CopyOfBuilder) super.label(label);
    }
    
    @Override
     public CopyOfBuilder title(String title) {
      return (CopyOfBuilder) super.title(title);
    }
    
    @Override
     public CopyOfBuilder questions(List<QuestionnaireQuestion> questions) {
      // The cast holds because Builder.questions returns this.
      return (CopyOfBuilder) super.questions(questions);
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
      Questionnaire questionnaire = (Questionnaire) obj;
      return Objects.equals(getLabel(), questionnaire.getLabel()) &&
              Objects.equals(getTitle(), questionnaire.getTitle()) &&
              Objects.equals(getQuestions(), questionnaire.getQuestions());
      }
  }
  
  @Override
   public int hashCode() {
    // The list goes in as its integer hash, not its string form: label "L", title "T" and null
    // questions give "LT0".hashCode(), since Objects.hashCode(null) is 0.
    return new StringBuilder()
      .append(getLabel())
      .append(getTitle())
      .append(Objects.hashCode(getQuestions()))
      .toString()
      .hashCode();
  }
  
  public String getLabel() {
      return label;
  }
  
  public String getTitle() {
      return title;
  }
  
  public List<QuestionnaireQuestion> getQuestions() {
      return questions;
  }
  
}
