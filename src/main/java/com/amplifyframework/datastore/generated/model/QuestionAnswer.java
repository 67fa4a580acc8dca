package com.amplifyframework.datastore.generated.model;

import java.util.Objects;

/** This is an auto generated class representing the QuestionAnswer type in your schema. */
public final class QuestionAnswer {
  private final Question question;
  private final String answer;
  private QuestionAnswer(Question question, String answer) {
    this.question = question;
    this.answer = answer;
  }
  public static QuestionStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: This method should not be used to build a new {@link QuestionAnswer}. This method is available for creating a copy of this object. 
   * Do not use it for creating a new object.
   * @return
   *      An instance of QuestionAnswer.CopyOfBuilder to create a copy.
   */
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(question,
      answer);
  }
  public interface QuestionStep {
    BuildStep question(Question question);
  }
  

  public interface BuildStep {
    QuestionAnswer build();
    BuildStep answer(String answer);
  }
  

  public static class Builder implements QuestionStep, BuildStep {
    private Question question;
    private String answer;
    public Builder() {
    }
    
    private Builder(Question question, String answer) {
      this.question = question;
      this.answer = answer;
    }
    
    @Override
    public QuestionAnswer build() {
        
        return new QuestionAnswer(
          question,
          answer);
    }
    
    @Override
     public BuildStep question(Question question) {
        Objects.requireNonNull(question);
        this.question = question;
        return this;
    }
    
    @Override
     public BuildStep answer(String answer) {
        this.answer = answer;
        return this;
    }
  }
  

  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(Question question, String answer) {
      super(question, answer);
      Objects.requireNonNull(question);
    }
    
    @Override
     public CopyOfBuilder question(Question question) {
      return (CopyOfBuilder) super.question(question);
    }
    
    @Override
     public CopyOfBuilder answer(String answer) {
      return (CopyOfBuilder) super.answer(answer);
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
      QuestionAnswer questionAnswer = (QuestionAnswer) obj;
      return Objects.equals(getQuestion(), questionAnswer.getQuestion()) &&
              Objects.equals(getAnswer(), questionAnswer.getAnswer());
      }
  }
  
  @Override
   public int hashCode() {
    return Objects.hash(getQuestion(), getAnswer());
  }
  
  public Question getQuestion() {
      return question;
  }
  
  public String getAnswer() {
      return answer;
  }
  
}
