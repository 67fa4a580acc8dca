/*
 * Builds a lookup table that turns a SideEffectsEnum constant's ordinal into a fixed int label, so
 * code can branch on those labels instead of on positions in the enum. A static initializer runs
 * once, when the class is first initialized. It sizes the array to the runtime enum and then fills
 * one slot per listed constant with the labels 1 through 99. Each write sits in its own try block,
 * so a constant missing from the runtime enum leaves its slot at 0 and does not stop the writes
 * after it. Readers index the array with a constant's ordinal() and treat 0 as "no label".
 */
package app.enums;

import com.amplifyframework.datastore.generated.model.SideEffectsEnum;

/**
 * Abstract with only a static field and a static initializer, so it is never instantiated; all use
 * goes through the static array. The JVM runs class initialization once and under its own lock, so
 * every thread that reads the array sees it fully filled.
 */
public abstract class SideEffectsSwitchMap {
    // Maps each SideEffectsEnum ordinal to its switch case label
    public static final int[] $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum;
    static {
        // The length comes from the enum as loaded at run time, not from the 99 labels written
        // below, so there is exactly one slot per constant that exists. Slots start at 0 by Java
        // array defaults. Any constant not named in this block keeps 0, and a lookup for it
        // returns that value. values() builds a new array on each call and is used here only for
        // its length.
        $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum = new int[SideEffectsEnum.values().length];
        // Each constant gets its own try, not one try around the whole block. If a single
        // reference failed while all writes shared one try, every later write would be skipped and
        // those constants would also read as 0.
        try {
            // The slot comes from the constant's runtime ordinal, not a fixed index, so reordering
            // or inserting constants in the enum still sends each one to the right label. For
            // example, if ABDOMINAL_PAIN had ordinal 0, slot 0 holds 1. If a constant were later
            // put ahead of it, its ordinal becomes 1 and slot 1 holds 1.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.ABDOMINAL_PAIN.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // Labels rise by one per block, and no label is written twice, so a label names
            // exactly one constant. A new entry needs a label not already used, such as 100, or
            // two constants would land in the same branch of any code that reads the table.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.ACNE.ordinal()] = 2;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // The catch body is empty on purpose. NoSuchFieldError is raised when the named
            // constant is missing from the enum loaded at run time; the slot is simply not
            // written, and the class still initializes. With AGGRESSION absent, for instance, its
            // slot would not exist and AGITATION would still get 4.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.AGGRESSION.ordinal()] = 3;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.AGITATION.ordinal()] = 4;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.ALLERGIC_REACTION.ordinal()] = 5;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.ANGER.ordinal()] = 6;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.ANXIETY.ordinal()] = 7;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.ASHAMED.ordinal()] = 8;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.BALANCE_PROBLEMS.ordinal()] = 9;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.BREATHING_PROBLEMS.ordinal()] = 10;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // A lookup has to go through a non-null constant's ordinal(). The array has no slot
            // for null, so code that reads it must handle null before calling ordinal(). Otherwise
            // the call throws NullPointerException before the table is ever touched.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.CALLED_DOCTOR.ordinal()] = 11;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.CLUMSY.ordinal()] = 12;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.CONFUSION.ordinal()] = 13;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.CONSTIPATION.ordinal()] = 14;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.COORDINATION_PROBLEMS.ordinal()] = 15;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.CRY.ordinal()] = 16;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // Labels only depend on which block a constant appears in. DEJA_VU gets 17 because it
            // is the seventeenth write here, whatever its ordinal is in the enum.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DEJA_VU.ordinal()] = 17;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DELUSIONS.ordinal()] = 18;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DEPRESSION.ordinal()] = 19;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DIARRHOEA.ordinal()] = 20;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DIFFICULTY_CONCENTRATION.ordinal()] = 21;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DIZZINESS.ordinal()] = 22;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DOUBLE_VISION.ordinal()] = 23;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DROOLING.ordinal()] = 24;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DROWSINESS.ordinal()] = 25;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.DRY_MOUTH.ordinal()] = 26;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // The labels carry no weight or severity; 27 for EMERGENCY_ROOM_VISIT is not ranked
            // above 26 for DRY_MOUTH. Code that reads the table should compare labels only for
            // equality, not for order.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.EMERGENCY_ROOM_VISIT.ordinal()] = 27;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.EUPHORIA.ordinal()] = 28;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.EXHAUSTION.ordinal()] = 29;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.FEAR.ordinal()] = 30;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.FEELING_FAINT.ordinal()] = 31;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.FOGGY.ordinal()] = 32;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.FRUSTRATION.ordinal()] = 33;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.GUM_THICKENING.ordinal()] = 34;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HAIR_GROWTH.ordinal()] = 35;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HAIR_LOSS.ordinal()] = 36;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HALLUCINATIONS.ordinal()] = 37;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HEADACHE.ordinal()] = 38;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HEARING_PROBLEMS.ordinal()] = 39;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HIGH_BLOOD_PRESSURE.ordinal()] = 40;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HIGH_HEART_RATE.ordinal()] = 41;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // HYPER_ACTIVE and HYPERSENSITIVITY share a prefix but are separate constants with
            // separate ordinals. They get labels 42 and 43, since the table keys on ordinals and
            // never looks at names.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HYPER_ACTIVE.ordinal()] = 42;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.HYPERSENSITIVITY.ordinal()] = 43;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.INCREASED_APPETITE.ordinal()] = 44;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // INJURY_CUT and INJURY_HEAD get 45 and 46 as two distinct labels. Code that wants to
            // treat both alike must check for both labels, because the table gives them no shared
            // group value.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.INJURY_CUT.ordinal()] = 45;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.INJURY_HEAD.ordinal()] = 46;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.INSOMNIA.ordinal()] = 47;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.IRREGULAR_MENSTRUAL_CYCLES.ordinal()] = 48;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.IRRITABILITY.ordinal()] = 49;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.KIDNEY_STONE.ordinal()] = 50;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.LACK_OF_APPETITE.ordinal()] = 51;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.LACK_OF_ENERGY.ordinal()] = 52;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.LETHARGIC.ordinal()] = 53;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.LOSS_BLADDER_CONTROL.ordinal()] = 54;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.LOSS_OF_BOWEL_CONTROL.ordinal()] = 55;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.LOSS_OF_CONSCIOUSNESS.ordinal()] = 56;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.LOW_BLOOD_PRESSURE.ordinal()] = 57;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.MEMORY_LOSS.ordinal()] = 58;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.MENTAL_STATE_CHANGES.ordinal()] = 59;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.MIGRAINE.ordinal()] = 60;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.MOOD_CHANGES.ordinal()] = 61;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.MOUTH_PROBLEMS.ordinal()] = 62;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.NAUSEA.ordinal()] = 63;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // NOT_SURE is filled the same way as every other constant and gets an ordinary label,
            // 64. It is not a default: constants left unmapped read 0, not 64.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.NOT_SURE.ordinal()] = 64;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.NUMBNESS.ordinal()] = 65;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // OTHER also gets a normal label, 66, not a catch-all slot. Unlisted or missing
            // constants read 0, so code that reads the table must handle 0 on its own if it wants
            // them grouped with OTHER.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.OTHER.ordinal()] = 66;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.PANIC.ordinal()] = 67;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.PARALYSIS.ordinal()] = 68;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.PARANOIA.ordinal()] = 69;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.PSYCHOSIS.ordinal()] = 70;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.RASH.ordinal()] = 71;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.RESTLESSNESS.ordinal()] = 72;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // The array reference is final, but its entries can still be written. Every constant's
            // label depends on no code outside this initializer ever storing into the array after
            // it runs.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SAD.ordinal()] = 73;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SCREAM.ordinal()] = 74;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SEXUAL_DYSFUNCTION.ordinal()] = 75;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SHAKING.ordinal()] = 76;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SHIVERS.ordinal()] = 77;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SKIN_PROBLEMS.ordinal()] = 78;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SLEEP_ISSUES.ordinal()] = 79;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SLURRED_SPEECH.ordinal()] = 80;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SORE_MUSCLES.ordinal()] = 81;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SPEECH_PROBLEMS.ordinal()] = 82;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.STANDING_PROBLEMS.ordinal()] = 83;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SWEATING.ordinal()] = 84;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.SWOLLEN_GUMS.ordinal()] = 85;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.THIRSTY.ordinal()] = 86;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.TIREDNESS.ordinal()] = 87;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.UNABLE_TO_WORK.ordinal()] = 88;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.UPSET_STOMACH.ordinal()] = 89;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.URINARY_RETENTION.ordinal()] = 90;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.VERTIGO.ordinal()] = 91;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.VISION_PROBLEMS.ordinal()] = 92;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.VOMITING.ordinal()] = 93;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.WALKING_PROBLEMS.ordinal()] = 94;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.WEAKNESS.ordinal()] = 95;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // WEAKNESS (95) and WEAKNESS_IN_PARTS_OF_BODY (96) are matched by their own ordinals.
            // The longer name never falls back to the shorter one's label.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.WEAKNESS_IN_PARTS_OF_BODY.ordinal()] = 96;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // WEIGHT_CHANGE, WEIGHT_GAIN and WEIGHT_LOSS take 97, 98 and 99 as three unrelated
            // labels. A lookup for one never returns another's value.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.WEIGHT_CHANGE.ordinal()] = 97;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.WEIGHT_GAIN.ordinal()] = 98;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
        try {
            // The last write, so 99 is the largest label in use and the next free one is 100. Once
            // this block finishes, every constant present at run time holds either its label from
            // 1 to 99 or 0. Nothing after this changes the table.
            $SwitchMap$com$amplifyframework$datastore$generated$model$SideEffectsEnum[SideEffectsEnum.WEIGHT_LOSS.ordinal()] = 99;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }
}
