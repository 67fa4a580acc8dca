/*
 * Registers MedicationListItemPreview in the Showkase browser as the default-style "Medication
 * List Item" entry in the "Other" group.
 */
package com.misano.epsy.core.ui.components

import com.airbnb.android.showkase.models.ShowkaseBrowserComponent

/**
 * The component lambda calls the preview directly, so the browser entry shows the same themed
 * sample row.
 */
internal val MedicationListItemPreviewOtherMedicationListItemDefaultStyle: ShowkaseBrowserComponent =
    ShowkaseBrowserComponent(
        componentKey = "com.misano.epsy.core.ui.components_MedicationListItemPreview_null_Other_MedicationListItem_0_DefaultStyle",
        group = "Other",
        componentName = "Medication List Item",
        componentKDoc = "",
        component = { MedicationListItemPreview() },
        styleName = "Default Style",
        isDefaultStyle = true,
    )
