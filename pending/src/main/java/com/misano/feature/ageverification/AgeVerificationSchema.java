/*
 * Builds SCHEMA once at class load: a SettingsBuilder created with false is passed to the invoke
 * of a configurer built from 28. It is published only after that call returns.
 */
package com.misano.feature.ageverification;

import config.SettingsBuilder;

public abstract class AgeVerificationSchema {
  public static final SettingsBuilder SCHEMA;

  static {
    aws.smithy.kotlin.runtime.serde.json.b_2 configurer = new aws.smithy.kotlin.runtime.serde.json.b_2(28);
    SettingsBuilder schemaBuilder = new SettingsBuilder(false);
    configurer.invoke(schemaBuilder);
    SCHEMA = schemaBuilder;
  }
}
