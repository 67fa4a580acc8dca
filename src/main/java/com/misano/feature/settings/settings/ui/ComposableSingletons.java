/*
 * Wraps the two SettingsIconContent instances in ComposableLambdaImpl holders once, at class load,
 * so both icon lambdas are shared rather than rebuilt. Each holder gets its own fixed key.
 */
package com.misano.feature.settings.settings.ui;

public abstract class ComposableSingletons {
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl iconLambda;
   public static final androidx.compose.runtime.internal.ComposableLambdaImpl painterLambda;

   static {
      SettingsIconContent icon = SettingsIconContent.iconInstance;
      iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1018360745, false, icon);
      SettingsIconContent painter = SettingsIconContent.painterInstance;
      painterLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1482421206, false, painter);
   }
}
