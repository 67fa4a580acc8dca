package com.amplifyframework.datastore.generated.model;
/** Auto generated enum from GraphQL schema. */
@SuppressWarnings("all")
public enum YesNoEnum {
  YES,
  NO,
  NOT_SURE,
  UNKNOWN
}
