package com.amplifyframework.datastore.generated.model;

/** This is an auto generated class representing the QuestionType enum. */
public enum QuestionType {
  Text,
  SingleChoice,
  MultipleChoice,
}
