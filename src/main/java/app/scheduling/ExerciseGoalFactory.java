/*
 * Exposes each Health Connect exercise goal constructor as a static factory, plus setters for a
 * session's planned session id and a job's trace tag. Completion goals wrap one value, an energy,
 * length, duration or count, and the distance-with-rest goal also takes a rest duration.
 * Performance goals take lower and upper bounds, except the exertion and weight goals, which take
 * one value. The prepare methods between the groups have empty bodies and do nothing.
 */
package app.scheduling;

import android.app.job.JobInfo;
import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.ExercisePerformanceGoal;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Power;
import android.health.connect.datatypes.units.Velocity;

import java.time.Duration;

// Static factories for Health Connect exercise goals and related builder setters.
public abstract class ExerciseGoalFactory {
    public static void prepareGoalsFirst() {
    }

    public static ExerciseCompletionGoal.ActiveCaloriesBurnedGoal createActiveCaloriesBurnedGoal(
            Energy energy) {
        return new ExerciseCompletionGoal.ActiveCaloriesBurnedGoal(energy);
    }

    public static void prepareGoalsSecond() {
    }

    public static ExerciseCompletionGoal.DistanceGoal createDistanceGoal(Length length) {
        return new ExerciseCompletionGoal.DistanceGoal(length);
    }

    /**
     * The distance comes first and the rest duration second; both reach the platform constructor
     * as given.
     */
    public static ExerciseCompletionGoal.DistanceWithVariableRestGoal createDistanceWithVariableRestGoal(
            Length length, Duration restDuration) {
        return new ExerciseCompletionGoal.DistanceWithVariableRestGoal(length, restDuration);
    }

    public static void prepareGoalsThird() {
    }

    public static ExerciseCompletionGoal.DurationGoal createDurationGoal(Duration duration) {
        return new ExerciseCompletionGoal.DurationGoal(duration);
    }

    /**
     * The count goes straight to the platform constructor; this wrapper applies no range check of
     * its own.
     */
    public static ExerciseCompletionGoal.RepetitionsGoal createRepetitionsGoal(int count) {
        return new ExerciseCompletionGoal.RepetitionsGoal(count);
    }

    public static ExerciseCompletionGoal.StepsGoal createStepsGoal(int count) {
        return new ExerciseCompletionGoal.StepsGoal(count);
    }

    public static ExerciseCompletionGoal.TotalCaloriesBurnedGoal createTotalCaloriesBurnedGoal(
            Energy energy) {
        return new ExerciseCompletionGoal.TotalCaloriesBurnedGoal(energy);
    }

    public static void prepareGoalsFourth() {
    }

    /**
     * Cadence bounds are doubles, while the heart rate bounds below are ints; both take lower then
     * upper.
     */
    public static ExercisePerformanceGoal.CadenceGoal createCadenceGoal(
            double lower, double upper) {
        return new ExercisePerformanceGoal.CadenceGoal(lower, upper);
    }

    public static ExercisePerformanceGoal.HeartRateGoal createHeartRateGoal(
            int lower, int upper) {
        return new ExercisePerformanceGoal.HeartRateGoal(lower, upper);
    }

    public static ExercisePerformanceGoal.PowerGoal createPowerGoal(Power lower, Power upper) {
        return new ExercisePerformanceGoal.PowerGoal(lower, upper);
    }

    /**
     * Takes a single rating rather than a range.
     */
    public static ExercisePerformanceGoal.RateOfPerceivedExertionGoal createRateOfPerceivedExertionGoal(
            int rpe) {
        return new ExercisePerformanceGoal.RateOfPerceivedExertionGoal(rpe);
    }

    public static ExercisePerformanceGoal.SpeedGoal createSpeedGoal(Velocity lower, Velocity upper) {
        return new ExercisePerformanceGoal.SpeedGoal(lower, upper);
    }

    public static ExercisePerformanceGoal.WeightGoal createWeightGoal(Mass weight) {
        return new ExercisePerformanceGoal.WeightGoal(weight);
    }

    public static void prepareRecordsFirst() {
    }

    public static void setPlannedExerciseSessionId(
            ExerciseSessionRecord.Builder builder, String sessionId) {
        // Changes the builder in place; the builder returned by the platform call is discarded.
        builder.setPlannedExerciseSessionId(sessionId);
    }

    /**
     * Passes masked to the job builder unchanged, with no length or content check here.
     */
    public static void setTraceTag(JobInfo.Builder builder, String masked) {
        builder.setTraceTag(masked);
    }

    public static void prepareRecordsSecond() {
    }

    public static void prepareRecordsThird() {
    }

    public static void prepareRecordsFourth() {
    }

    public static void prepareRecordsFifth() {
    }

    public static void prepareRecordsSixth() {
    }
}
