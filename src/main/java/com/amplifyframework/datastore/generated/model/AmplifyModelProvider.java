package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelProvider;
import com.amplifyframework.util.Immutable;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains the set of model classes that implement {@link Model}
 * interface.
 */
public final class AmplifyModelProvider implements ModelProvider {
  private static final String AMPLIFY_MODEL_VERSION = "f75a3b36dc559f5d8ca4eaeae6b5857f";
  private static AmplifyModelProvider amplifyGeneratedModelInstance;
  
  private AmplifyModelProvider() {
        
  }
  
  /**
   * Lazily creates the one shared instance. The method is synchronized so that concurrent first
   * calls cannot create two instances.
   */
  public static synchronized AmplifyModelProvider getInstance() {
      if (amplifyGeneratedModelInstance == null) {
          amplifyGeneratedModelInstance = new AmplifyModelProvider();
      }
      return amplifyGeneratedModelInstance;
  }
  
  /**
   * Get a set of the models that implement {@link Model} interface.
   * @return a set of supported model classes.
   */
  @Override
  public Set<Class<? extends Model>> models() {
    // A new set is built on every call, so callers never share one collection. The classes listed
    // here are the model types this provider reports.
    final Set<Class<? extends Model>> modifiableSet = new HashSet<>(
      Arrays.<Class<? extends Model>>asList(SeizureTypeAlias.class, SeizureEvent.class, Medication.class, SingleDoseMedication.class, MedicationEvent.class, SingleDoseMedicationEvent.class, SingleDoseImplantEvent.class, AuraEvent.class, SideEffectEvent.class, MoodEvent.class, JournalEvent.class, Caregiver.class, Appointment.class, MedicalDevice.class, Task.class, MediaFile.class, CaregiverInvitation.class, CaregiverRelationship.class, QuestionnaireResponse.class, AppointmentQuestionnaireResponse.class)
    );
    // Callers get a read-only set. To add or remove a model, change the list above.
    return Immutable.of(modifiableSet);
  }
  
  /**
   * @return the version of the models
   */
  @Override
  public String version() {
    return AMPLIFY_MODEL_VERSION;
  }
}
