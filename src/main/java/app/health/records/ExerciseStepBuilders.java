/*
 * Static helper that hands a raw list of performance goals to a platform
 * PlannedExerciseStep.Builder without checking element types.
 */
package app.health.records;

import android.health.connect.datatypes.PlannedExerciseStep;

import java.util.ArrayList;

public abstract class ExerciseStepBuilders {
    public static void setPerformanceGoals(PlannedExerciseStep.Builder builder, ArrayList goals) {
        builder.setPerformanceGoals(goals);
    }
}
