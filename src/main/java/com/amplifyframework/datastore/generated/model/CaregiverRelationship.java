/*
 * Immutable record linking a caregiver user (userId) to a patient user (patientUserId). It also
 * holds timestamps, an optional archive time, an optional invitation id and optional User objects
 * for both sides. Instances come from a staged builder that forces createdAt, updatedAt, userId
 * and patientUserId in that order and rejects null for each. The optional fields and build() come
 * after that, and build() fills in a random UUID when no id was set. copyOfBuilder() seeds a
 * CopyOfBuilder with every current value so fields can be changed and a new instance built, while
 * justId() makes a bare reference holding only the id. The class annotations declare owner and
 * group access rules plus two secondary indexes.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.Indexes;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the CaregiverRelationship type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "CaregiverRelationships", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.READ })
})
@Indexes({
  // Each index pairs a user key with createdAt, so rows for one caregiver, or in the next index
  // one patient, can be looked up and ordered by creation time.
  @Index(name = "byCaregiverUser", fields = {"userId","createdAt"}),
  @Index(name = "byPatientUser", fields = {"patientUserId","createdAt"})
})
public final class CaregiverRelationship implements Model {
  // Predicate handles on the stored field names, used to build queries; each string must match the
  // field name declared below.
  public static final QueryField ID = field("CaregiverRelationship", "id");
  public static final QueryField CREATED_AT = field("CaregiverRelationship", "createdAt");
  public static final QueryField UPDATED_AT = field("CaregiverRelationship", "updatedAt");
  public static final QueryField ARCHIVED_AT = field("CaregiverRelationship", "archivedAt");
  public static final QueryField USER_ID = field("CaregiverRelationship", "userId");
  public static final QueryField PATIENT_USER_ID = field("CaregiverRelationship", "patientUserId");
  public static final QueryField INVITATION_ID = field("CaregiverRelationship", "invitationId");
  public static final QueryField CAREGIVER = field("CaregiverRelationship", "caregiver");
  public static final QueryField PATIENT = field("CaregiverRelationship", "patient");
  // isRequired marks id, both timestamps, userId and patientUserId as non-null in the schema; the
  // constructor does not check this, only the builder steps do.
  @ModelField(targetType="ID", isRequired = true) private final String id;
  @ModelField(targetType="AWSDateTime", isRequired = true) private final Temporal.DateTime createdAt;
  @ModelField(targetType="AWSDateTime", isRequired = true) private final Temporal.DateTime updatedAt;
  @ModelField(targetType="AWSDateTime") private final Temporal.DateTime archivedAt;
  @ModelField(targetType="String", isRequired = true) private final String userId;
  @ModelField(targetType="String", isRequired = true) private final String patientUserId;
  @ModelField(targetType="ID") private final String invitationId;
  // The related User objects are held next to the plain userId and patientUserId strings, and
  // nothing in this class keeps the two in agreement.
  @ModelField(targetType="User") private final User caregiver;
  @ModelField(targetType="User") private final User patient;
  @Override
  @Deprecated
  public String resolveIdentifier() {
    // Returns the same plain id string as getId().
    return id;
  }
  
  public static CreatedAtStep builder() {
      // The return type exposes only createdAt(), so callers must supply the four required values
      // in order before build() becomes reachable.
      return new Builder();
  }
  
  /**
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static CaregiverRelationship justId(String id) {
    // Every field except id is null, so this instance skips the builder's null checks; calling
    // copyOfBuilder() on it throws NullPointerException because CopyOfBuilder requires createdAt.
    return new CaregiverRelationship(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null
    );
  }
  
  // Private, so instances come only from justId() and Builder.build(); it stores each argument as
  // given with no validation.
  private CaregiverRelationship(String id,
      Temporal.DateTime createdAt,
      Temporal.DateTime updatedAt,
      Temporal.DateTime archivedAt,
      String userId,
      String patientUserId,
      String invitationId,
      User caregiver,
      User patient) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.archivedAt = archivedAt;
    this.userId = userId;
    this.patientUserId = patientUserId;
    this.invitationId = invitationId;
    this.caregiver = caregiver;
    this.patient = patient;
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Passes every current field, including id, so build() on the copy keeps the same id instead
    // of generating one; the CopyOfBuilder constructor throws if any of the four required values
    // is null.
    return new CopyOfBuilder(
      id,
      createdAt,
      updatedAt,
      archivedAt,
      userId,
      patientUserId,
      invitationId,
      caregiver,
      patient);
  }
  
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if(obj == null || getClass() != obj.getClass()) {
      return false;
    } else {
      CaregiverRelationship caregiverRelationship = (CaregiverRelationship) obj;
      // Compares all nine fields with Objects.equals, so two nulls count as equal, and the
      // caregiver and patient objects take part through their own equals.
      return Objects.equals(getId(), caregiverRelationship.getId()) &&
              Objects.equals(getCreatedAt(), caregiverRelationship.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), caregiverRelationship.getUpdatedAt()) &&
              Objects.equals(getArchivedAt(), caregiverRelationship.getArchivedAt()) &&
              Objects.equals(getUserId(), caregiverRelationship.getUserId()) &&
              Objects.equals(getPatientUserId(), caregiverRelationship.getPatientUserId()) &&
              Objects.equals(getInvitationId(), caregiverRelationship.getInvitationId()) &&
              Objects.equals(getCaregiver(), caregiverRelationship.getCaregiver()) &&
              Objects.equals(getPatient(), caregiverRelationship.getPatient());
    }
  }
  
  @Override
  public int hashCode() {
    // Hashes the text formed by appending all nine fields in equals order; StringBuilder.append
    // writes "null" for a null field.
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getArchivedAt())
      .append(getUserId())
      .append(getPatientUserId())
      .append(getInvitationId())
      .append(getCaregiver())
      .append(getPatient())
      .toString()
      .hashCode();
  }
  
  @Override
  public String toString() {
    // Produces text such as CaregiverRelationship {id=..., createdAt=..., patient=...}, with
    // String.valueOf printing null fields as "null".
    return new StringBuilder()
      .append("CaregiverRelationship {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("archivedAt=" + String.valueOf(getArchivedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("patientUserId=" + String.valueOf(getPatientUserId()) + ", ")
      .append("invitationId=" + String.valueOf(getInvitationId()) + ", ")
      .append("caregiver=" + String.valueOf(getCaregiver()) + ", ")
      .append("patient=" + String.valueOf(getPatient()))
      .append("}")
      .toString();
  }
  
  // One mutable object implements every step interface, and each setter returns the same builder
  // typed as the next step. That typing enforces the order: createdAt, then updatedAt, then
  // userId, then patientUserId, then the optional setters and build().
  public static class Builder implements CreatedAtStep, UpdatedAtStep, UserIdStep, PatientUserIdStep, BuildStep {
    /**
     * All fields start null; id stays null unless id() is called, and build() then generates one.
     */
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private Temporal.DateTime archivedAt;
    private String userId;
    private String patientUserId;
    private String invitationId;
    private User caregiver;
    private User patient;
    public Builder() {
    }
    
    /**
     * Used only by CopyOfBuilder to preload every field from an existing instance.
     */
    private Builder(String id,
        Temporal.DateTime createdAt,
        Temporal.DateTime updatedAt,
        Temporal.DateTime archivedAt,
        String userId,
        String patientUserId,
        String invitationId,
        User caregiver,
        User patient) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.archivedAt = archivedAt;
      this.userId = userId;
      this.patientUserId = patientUserId;
      this.invitationId = invitationId;
      this.caregiver = caregiver;
      this.patient = patient;
    }
    
    @Override
     public CaregiverRelationship build() {
        // A fresh UUID is drawn on each build() while this.id is still null, so two build() calls
        // on one builder without id() give two different ids; a supplied id, including one carried
        // in by CopyOfBuilder, is kept.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new CaregiverRelationship(
          id,
          createdAt,
          updatedAt,
          archivedAt,
          userId,
          patientUserId,
          invitationId,
          caregiver,
          patient);
    }
    
    @Override
     public UpdatedAtStep createdAt(Temporal.DateTime createdAt) {
        // Required step: a null argument throws NullPointerException before the field changes, so
        // values set through the four required steps are never null.
        Objects.requireNonNull(createdAt);
        this.createdAt = createdAt;
        // Builder.this is this same builder; returning it typed as the next step keeps the chain
        // on one object.
        return Builder.this;
    }
    
    @Override
     public UserIdStep updatedAt(Temporal.DateTime updatedAt) {
        Objects.requireNonNull(updatedAt);
        this.updatedAt = updatedAt;
        return Builder.this;
    }
    
    @Override
     public PatientUserIdStep userId(String userId) {
        Objects.requireNonNull(userId);
        this.userId = userId;
        return Builder.this;
    }
    
    @Override
     public BuildStep patientUserId(String patientUserId) {
        Objects.requireNonNull(patientUserId);
        this.patientUserId = patientUserId;
        return Builder.this;
    }
    
    @Override
     public BuildStep id(String id) {
        // No null check here: passing null clears any id and lets build() generate a UUID.
        this.id = id;
        return Builder.this;
    }
    
    @Override
     public BuildStep archivedAt(Temporal.DateTime archivedAt) {
        // Optional setters accept null, which clears a value that CopyOfBuilder copied in.
        this.archivedAt = archivedAt;
        return Builder.this;
    }
    
    @Override
     public BuildStep invitationId(String invitationId) {
        this.invitationId = invitationId;
        return Builder.this;
    }
    
    @Override
     public BuildStep caregiver(User caregiver) {
        this.caregiver = caregiver;
        return Builder.this;
    }
    
    @Override
     public BuildStep patient(User patient) {
        this.patient = patient;
        return Builder.this;
    }
  }
  

  // Non-static inner class, so it is created only through copyOfBuilder() on an existing instance.
  // Its overrides narrow the return type to CopyOfBuilder, so any setter, required or optional,
  // can be called in any order; the casts hold because each parent method returns this same
  // object.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id,
        Temporal.DateTime createdAt,
        Temporal.DateTime updatedAt,
        Temporal.DateTime archivedAt,
        String userId,
        String patientUserId,
        String invitationId,
        User caregiver,
        User patient) {
      super(id, createdAt, updatedAt, archivedAt, userId, patientUserId, invitationId, caregiver, patient);
      // These checks run after super() has stored the values, so a null makes copyOfBuilder()
      // itself throw rather than a later build().
      Objects.requireNonNull(createdAt);
      Objects.requireNonNull(updatedAt);
      Objects.requireNonNull(userId);
      Objects.requireNonNull(patientUserId);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
      // Null is still rejected by the parent step.
      return (CopyOfBuilder) super.createdAt(createdAt);
    }
    
    @Override
     public CopyOfBuilder updatedAt(Temporal.DateTime updatedAt) {
      return (CopyOfBuilder) super.updatedAt(updatedAt);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder patientUserId(String patientUserId) {
      return (CopyOfBuilder) super.patientUserId(patientUserId);
    }
    
    @Override
     public CopyOfBuilder archivedAt(Temporal.DateTime archivedAt) {
      return (CopyOfBuilder) super.archivedAt(archivedAt);
    }
    
    @Override
     public CopyOfBuilder invitationId(String invitationId) {
      return (CopyOfBuilder) super.invitationId(invitationId);
    }
    
    @Override
     public CopyOfBuilder caregiver(User caregiver) {
      return (CopyOfBuilder) super.caregiver(caregiver);
    }
    
    @Override
     public CopyOfBuilder patient(User patient) {
      return (CopyOfBuilder) super.patient(patient);
    }
  }
  
  // Wraps the id as this model's typed identifier for identifier-based lookups.
  public static class CaregiverRelationshipIdentifier extends ModelIdentifier<CaregiverRelationship> {
    private static final long serialVersionUID = 1L;
    public CaregiverRelationshipIdentifier(String id) {
      super(id);
    }
  }
  
  // Each step interface has one required setter whose return type is the next step, so the
  // compiler rejects chains that skip or reorder required fields.
  public interface CreatedAtStep {
    UpdatedAtStep createdAt(Temporal.DateTime createdAt);
  }
  

  public interface UpdatedAtStep {
    UserIdStep updatedAt(Temporal.DateTime updatedAt);
  }
  

  public interface UserIdStep {
    PatientUserIdStep userId(String userId);
  }
  

  public interface PatientUserIdStep {
    BuildStep patientUserId(String patientUserId);
  }
  

  // The optional setters return BuildStep, so they can be chained in any order and repeated, with
  // the last call winning.
  public interface BuildStep {
    CaregiverRelationship build();
    BuildStep id(String id);
    BuildStep archivedAt(Temporal.DateTime archivedAt);
    BuildStep invitationId(String invitationId);
    BuildStep caregiver(User caregiver);
    BuildStep patient(User patient);
  }
  

  public Temporal.DateTime getArchivedAt() {
      // Getters return the stored references; on a justId() instance every getter except getId()
      // returns null.
      return archivedAt;
  }
  
  public User getCaregiver() {
      return caregiver;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public String getId() {
      return id;
  }
  
  public String getInvitationId() {
      return invitationId;
  }
  
  public User getPatient() {
      return patient;
  }
  
  public String getPatientUserId() {
      return patientUserId;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  public String getUserId() {
      return userId;
  }
}
