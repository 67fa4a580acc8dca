package com.misano.feature.settings.settings.ui;

/**
 * Holds one wrapper for each shared SettingsIconContent instance, built once at class load with
 * fixed keys.
 */
public abstract class ComposableSingletons {
   public static final androidx.compose.runtime.internal.a_2 iconLambda;
   public static final androidx.compose.runtime.internal.a_2 painterLambda;

   static {
      SettingsIconContent icon = SettingsIconContent.iconInstance;
      iconLambda = new androidx.compose.runtime.internal.a_2(1018360745, icon, false);
      SettingsIconContent painter = SettingsIconContent.painterInstance;
      painterLambda = new androidx.compose.runtime.internal.a_2(-1482421206, painter, false);
   }
}
