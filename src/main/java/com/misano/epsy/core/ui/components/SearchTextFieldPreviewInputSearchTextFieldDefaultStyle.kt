/*
 * Registers SearchTextFieldPreview as a Showkase browser entry in the "Input" group, named "Search
 * Text Field", with "Default Style" marked as the default.
 */
package com.misano.epsy.core.ui.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

val SearchTextFieldPreviewInputSearchTextFieldDefaultStyle =
  ShowkaseBrowserComponent(
      "com.misano.epsy.core.ui.components_SearchTextFieldPreview_null_Input_SearchTextField_0_DefaultStyle",
      "Input",
      "Search Text Field",
      "",
      { SearchTextFieldPreview() },
      "Default Style",
      true
   )
