/*
 * Maps each StopMedicationChoice ordinal to a fixed case number: None 1, Stop 2, Delete 3. A
 * switch using these numbers is unaffected by enum reordering. A constant absent at run time is
 * skipped, leaving its slot 0.
 */
package com.misano.feature.medication.medicationdetail.view;

public abstract class StopMedicationChoiceMapping {
    public static final int[] $SwitchMap$com$misano$feature$medication$medicationdetail$view$StopMedicationChoice;

    static {
        int[] mapping = new int[StopMedicationChoice.values().length];
        try {
            mapping[StopMedicationChoice.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StopMedicationChoice.Stop.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StopMedicationChoice.Delete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$misano$feature$medication$medicationdetail$view$StopMedicationChoice = mapping;
    }
}
