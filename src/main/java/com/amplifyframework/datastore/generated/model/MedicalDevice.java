/*
 * Holds one medical-device record as an immutable value, with one QueryField constant per schema
 * field for building predicates over those fields. There are three ways to create an instance. The
 * staged builder requires loggedAt and then type before the optional setters and build().
 * copyOfBuilder preloads every field of an existing record so it can be edited. justId fills only
 * the id. All three end in the single private constructor, which stores values without checks.
 * equals, hashCode and toString all walk the same getter list, including the read-only createdAt
 * and updatedAt timestamps.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelIdentifier;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;

import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the MedicalDevice type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "MedicalDevices", type=Model.Type.USER, version=1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "byUser", fields = {"userId","loggedAt"})
public final class MedicalDevice implements Model {
  // Each constant pairs the model name with a field's string key; the keys match the private field
  // names below, so renaming a field without its key would leave predicates pointing at a name
  // this class no longer has.
  public static final QueryField ID = field("MedicalDevice", "id");
  public static final QueryField LOGGED_AT = field("MedicalDevice", "loggedAt");
  public static final QueryField USER_ID = field("MedicalDevice", "userId");
  public static final QueryField ARCHIVED_AT = field("MedicalDevice", "archivedAt");
  public static final QueryField ORIGINAL_MEDICAL_DEVICE_ID = field("MedicalDevice", "originalMedicalDeviceId");
  public static final QueryField TYPE = field("MedicalDevice", "type");
  public static final QueryField OTHER_TYPE_NAME = field("MedicalDevice", "otherTypeName");
  public static final QueryField IMPLANTED_AT = field("MedicalDevice", "implantedAt");
  public static final QueryField RE_IMPLANTED = field("MedicalDevice", "reImplanted");
  public static final QueryField RE_IMPLANTED_AT = field("MedicalDevice", "reImplantedAt");
  public static final QueryField SERIAL_NUMBER = field("MedicalDevice", "serialNumber");
  public static final QueryField LEAD = field("MedicalDevice", "lead");
  public static final QueryField HEALTHCARE_CONTACT_NAME = field("MedicalDevice", "healthcareContactName");
  public static final QueryField HEALTHCARE_CONTACT_PHONE_NUMBER = field("MedicalDevice", "healthcareContactPhoneNumber");
  public static final QueryField CARD_PICTURE_BACK = field("MedicalDevice", "cardPictureBack");
  public static final QueryField CARD_PICTURE_FRONT = field("MedicalDevice", "cardPictureFront");
  public static final QueryField DEVICE_MODEL = field("MedicalDevice", "deviceModel");
  public static final QueryField MODEL_NAME = field("MedicalDevice", "modelName");
  public static final QueryField OWNER_ID = field("MedicalDevice", "ownerId");
  // Marked required; build() fills it with a random UUID when unset, while justId passes through
  // whatever it receives, null included.
  @ModelField(targetType="ID", isRequired = true) private final String id;
  // loggedAt and type are marked required, and both the staged builder and CopyOfBuilder reject
  // null for them; justId leaves both null.
  @ModelField(targetType="AWSDateTime", isRequired = true) private final Temporal.DateTime loggedAt;
  // Named as the owner field in the class's auth rules and as the first key of the byUser index,
  // with loggedAt as the second key.
  @ModelField(targetType="String") private final String userId;
  @ModelField(targetType="AWSDateTime") private final Temporal.DateTime archivedAt;
  @ModelField(targetType="ID") private final String originalMedicalDeviceId;
  // OTHER is one of the enum values, but nothing in this class ties it to otherTypeName; either
  // can be set without the other.
  @ModelField(targetType="MedicalDeviceTypeEnum", isRequired = true) private final MedicalDeviceTypeEnum type;
  @ModelField(targetType="String") private final String otherTypeName;
  @ModelField(targetType="AWSDateTime") private final Temporal.DateTime implantedAt;
  // Boxed Boolean, so it can be null as a third state besides true and false; toString prints that
  // state as "null".
  @ModelField(targetType="Boolean") private final Boolean reImplanted;
  @ModelField(targetType="AWSDateTime") private final Temporal.DateTime reImplantedAt;
  @ModelField(targetType="String") private final String serialNumber;
  @ModelField(targetType="String") private final String lead;
  @ModelField(targetType="String") private final String healthcareContactName;
  @ModelField(targetType="String") private final String healthcareContactPhoneNumber;
  @ModelField(targetType="String") private final String cardPictureBack;
  @ModelField(targetType="String") private final String cardPictureFront;
  @ModelField(targetType="String") private final String deviceModel;
  @ModelField(targetType="String") private final String modelName;
  @ModelField(targetType="String") private final String ownerId;
  // Not final and not assigned by the constructor, so instances made by the builders or justId
  // hold null here; both timestamps are annotated read-only.
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime createdAt;
  @ModelField(targetType="AWSDateTime", isReadOnly = true) private Temporal.DateTime updatedAt;
  // Returns the raw id; for a record built without an explicit id this is the UUID drawn in
  // build().
  @Override
  @Deprecated
  public String resolveIdentifier() {
    return id;
  }
  
  // Starts the staged chain: the returned type exposes only loggedAt, which returns a TypeStep
  // exposing only type, which returns the BuildStep; build() is thus unreachable through this
  // chain without both required values. Example:
  // builder().loggedAt(t).type(MedicalDeviceTypeEnum.VNS).build().
  public static LoggedAtStep builder() {
      return new Builder();
  }
  
  /**
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static MedicalDevice justId(String id) {
    // Calls the private constructor directly, so none of the builder's non-null checks run:
    // loggedAt and type come back null, and a null id stays null because no UUID is drawn.
    return new MedicalDevice(
      id,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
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
  // Passes every stored field, id included, so build() on the result keeps the same id and differs
  // only where setters were called; createdAt and updatedAt are not passed, so the copy holds null
  // for them.
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      loggedAt,
      userId,
      archivedAt,
      originalMedicalDeviceId,
      type,
      otherTypeName,
      implantedAt,
      reImplanted,
      reImplantedAt,
      serialNumber,
      lead,
      healthcareContactName,
      healthcareContactPhoneNumber,
      cardPictureBack,
      cardPictureFront,
      deviceModel,
      modelName,
      ownerId);
  }
  public interface LoggedAtStep {
    /**
     * The only move from the first stage; the argument must be non-null or the builder throws.
     */
    TypeStep loggedAt(Temporal.DateTime loggedAt);
  }
  

  public interface TypeStep {
    /**
     * Second stage; type must be non-null, and only after it do the optional setters and build()
     * become visible.
     */
    BuildStep type(MedicalDeviceTypeEnum type);
  }
  

  // Final stage: optional values may be set in any order and more than once, the last call
  // winning, before build().
  public interface BuildStep {
    MedicalDevice build();
    BuildStep id(String id);
    BuildStep userId(String userId);
    BuildStep archivedAt(Temporal.DateTime archivedAt);
    BuildStep originalMedicalDeviceId(String originalMedicalDeviceId);
    BuildStep otherTypeName(String otherTypeName);
    BuildStep implantedAt(Temporal.DateTime implantedAt);
    BuildStep reImplanted(Boolean reImplanted);
    BuildStep reImplantedAt(Temporal.DateTime reImplantedAt);
    BuildStep serialNumber(String serialNumber);
    BuildStep lead(String lead);
    BuildStep healthcareContactName(String healthcareContactName);
    BuildStep healthcareContactPhoneNumber(String healthcareContactPhoneNumber);
    BuildStep cardPictureBack(String cardPictureBack);
    BuildStep cardPictureFront(String cardPictureFront);
    BuildStep deviceModel(String deviceModel);
    BuildStep modelName(String modelName);
    BuildStep ownerId(String ownerId);
  }
  

  // One mutable object plays all three stage roles and each setter returns this, so the stages are
  // views of the same instance; reusing a builder after build() carries over every value already
  // set.
  public static class Builder implements LoggedAtStep, TypeStep, BuildStep {
    private String id;
    private Temporal.DateTime loggedAt;
    private String userId;
    private Temporal.DateTime archivedAt;
    private String originalMedicalDeviceId;
    private MedicalDeviceTypeEnum type;
    private String otherTypeName;
    private Temporal.DateTime implantedAt;
    private Boolean reImplanted;
    private Temporal.DateTime reImplantedAt;
    private String serialNumber;
    private String lead;
    private String healthcareContactName;
    private String healthcareContactPhoneNumber;
    private String cardPictureBack;
    private String cardPictureFront;
    private String deviceModel;
    private String modelName;
    private String ownerId;
    /**
     * All fields start null. The non-null guarantee for loggedAt and type holds only when callers
     * go through the stage interfaces from builder(), because a Builder made here can call build()
     * at once.
     */
    public Builder() {
      
    }
    
    /**
     * Private, and reached only through CopyOfBuilder, which uses it to seed every field from an
     * existing record; it does no checks itself.
     */
    private Builder(String id, Temporal.DateTime loggedAt, String userId, Temporal.DateTime archivedAt, String originalMedicalDeviceId, MedicalDeviceTypeEnum type, String otherTypeName, Temporal.DateTime implantedAt, Boolean reImplanted, Temporal.DateTime reImplantedAt, String serialNumber, String lead, String healthcareContactName, String healthcareContactPhoneNumber, String cardPictureBack, String cardPictureFront, String deviceModel, String modelName, String ownerId) {
      this.id = id;
      this.loggedAt = loggedAt;
      this.userId = userId;
      this.archivedAt = archivedAt;
      this.originalMedicalDeviceId = originalMedicalDeviceId;
      this.type = type;
      this.otherTypeName = otherTypeName;
      this.implantedAt = implantedAt;
      this.reImplanted = reImplanted;
      this.reImplantedAt = reImplantedAt;
      this.serialNumber = serialNumber;
      this.lead = lead;
      this.healthcareContactName = healthcareContactName;
      this.healthcareContactPhoneNumber = healthcareContactPhoneNumber;
      this.cardPictureBack = cardPictureBack;
      this.cardPictureFront = cardPictureFront;
      this.deviceModel = deviceModel;
      this.modelName = modelName;
      this.ownerId = ownerId;
    }
    
    @Override
     public MedicalDevice build() {
        // The generated id is not written back to this.id, so two build() calls on a builder with
        // no id give two different ids, while a set id is reused as is.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        // Argument order must match the private constructor's parameter list exactly, since many
        // neighbouring parameters share a type and a swap would still compile.
        return new MedicalDevice(
          id,
          loggedAt,
          userId,
          archivedAt,
          originalMedicalDeviceId,
          type,
          otherTypeName,
          implantedAt,
          reImplanted,
          reImplantedAt,
          serialNumber,
          lead,
          healthcareContactName,
          healthcareContactPhoneNumber,
          cardPictureBack,
          cardPictureFront,
          deviceModel,
          modelName,
          ownerId);
    }
    
    @Override
     public TypeStep loggedAt(Temporal.DateTime loggedAt) {
        // Fails fast with NullPointerException, so a builder that reaches TypeStep always holds a
        // loggedAt.
        Objects.requireNonNull(loggedAt);
        this.loggedAt = loggedAt;
        return this;
    }
    
    @Override
     public BuildStep type(MedicalDeviceTypeEnum type) {
        // Same fail-fast rule for the second required value, checked before any optional setter
        // can run.
        Objects.requireNonNull(type);
        this.type = type;
        return this;
    }
    
    @Override
     public BuildStep id(String id) {
        // Null is accepted and means build() will draw a fresh UUID; on a copy builder it drops
        // the copied id the same way.
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep userId(String userId) {
        // Optional setters store the value unchecked, so passing null clears a value that
        // copyOfBuilder seeded from an existing record.
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep archivedAt(Temporal.DateTime archivedAt) {
        this.archivedAt = archivedAt;
        return this;
    }
    
    @Override
     public BuildStep originalMedicalDeviceId(String originalMedicalDeviceId) {
        this.originalMedicalDeviceId = originalMedicalDeviceId;
        return this;
    }
    
    @Override
     public BuildStep otherTypeName(String otherTypeName) {
        this.otherTypeName = otherTypeName;
        return this;
    }
    
    @Override
     public BuildStep implantedAt(Temporal.DateTime implantedAt) {
        this.implantedAt = implantedAt;
        return this;
    }
    
    @Override
     public BuildStep reImplanted(Boolean reImplanted) {
        this.reImplanted = reImplanted;
        return this;
    }
    
    @Override
     public BuildStep reImplantedAt(Temporal.DateTime reImplantedAt) {
        this.reImplantedAt = reImplantedAt;
        return this;
    }
    
    @Override
     public BuildStep serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }
    
    @Override
     public BuildStep lead(String lead) {
        this.lead = lead;
        return this;
    }
    
    @Override
     public BuildStep healthcareContactName(String healthcareContactName) {
        this.healthcareContactName = healthcareContactName;
        return this;
    }
    
    @Override
     public BuildStep healthcareContactPhoneNumber(String healthcareContactPhoneNumber) {
        this.healthcareContactPhoneNumber = healthcareContactPhoneNumber;
        return this;
    }
    
    @Override
     public BuildStep cardPictureBack(String cardPictureBack) {
        this.cardPictureBack = cardPictureBack;
        return this;
    }
    
    @Override
     public BuildStep cardPictureFront(String cardPictureFront) {
        this.cardPictureFront = cardPictureFront;
        return this;
    }
    
    @Override
     public BuildStep deviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }
    
    @Override
     public BuildStep modelName(String modelName) {
        this.modelName = modelName;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // Inner, non-static class, so it can only be created from an existing record's copyOfBuilder().
  // Each override narrows the return type to CopyOfBuilder, keeping loggedAt and type reachable in
  // a chain after optional setters, which BuildStep alone would hide. id() has no override here,
  // so a chain that calls it continues as a plain BuildStep.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime loggedAt, String userId, Temporal.DateTime archivedAt, String originalMedicalDeviceId, MedicalDeviceTypeEnum type, String otherTypeName, Temporal.DateTime implantedAt, Boolean reImplanted, Temporal.DateTime reImplantedAt, String serialNumber, String lead, String healthcareContactName, String healthcareContactPhoneNumber, String cardPictureBack, String cardPictureFront, String deviceModel, String modelName, String ownerId) {
      // Seeds every field through the private Builder constructor before the checks below run.
      super(id, loggedAt, userId, archivedAt, originalMedicalDeviceId, type, otherTypeName, implantedAt, reImplanted, reImplantedAt, serialNumber, lead, healthcareContactName, healthcareContactPhoneNumber, cardPictureBack, cardPictureFront, deviceModel, modelName, ownerId);
      // Rechecks the required values after seeding; copying an instance made by justId throws
      // here, because its loggedAt and type are null.
      Objects.requireNonNull(loggedAt);
      Objects.requireNonNull(type);
    }
    
    @Override
     public CopyOfBuilder loggedAt(Temporal.DateTime loggedAt) {
      // The cast always succeeds because the inherited setter returns this, which is the
      // CopyOfBuilder itself; the inherited null check still applies.
      return (CopyOfBuilder) super.loggedAt(loggedAt);
    }
    
    @Override
     public CopyOfBuilder type(MedicalDeviceTypeEnum type) {
      return (CopyOfBuilder) super.type(type);
    }
    
    @Override
     public CopyOfBuilder userId(String userId) {
      return (CopyOfBuilder) super.userId(userId);
    }
    
    @Override
     public CopyOfBuilder archivedAt(Temporal.DateTime archivedAt) {
      return (CopyOfBuilder) super.archivedAt(archivedAt);
    }
    
    @Override
     public CopyOfBuilder originalMedicalDeviceId(String originalMedicalDeviceId) {
      return (CopyOfBuilder) super.originalMedicalDeviceId(originalMedicalDeviceId);
    }
    
    @Override
     public CopyOfBuilder otherTypeName(String otherTypeName) {
      return (CopyOfBuilder) super.otherTypeName(otherTypeName);
    }
    
    @Override
     public CopyOfBuilder implantedAt(Temporal.DateTime implantedAt) {
      return (CopyOfBuilder) super.implantedAt(implantedAt);
    }
    
    @Override
     public CopyOfBuilder reImplanted(Boolean reImplanted) {
      return (CopyOfBuilder) super.reImplanted(reImplanted);
    }
    
    @Override
     public CopyOfBuilder reImplantedAt(Temporal.DateTime reImplantedAt) {
      return (CopyOfBuilder) super.reImplantedAt(reImplantedAt);
    }
    
    @Override
     public CopyOfBuilder serialNumber(String serialNumber) {
      return (CopyOfBuilder) super.serialNumber(serialNumber);
    }
    
    @Override
     public CopyOfBuilder lead(String lead) {
      return (CopyOfBuilder) super.lead(lead);
    }
    
    @Override
     public CopyOfBuilder healthcareContactName(String healthcareContactName) {
      return (CopyOfBuilder) super.healthcareContactName(healthcareContactName);
    }
    
    @Override
     public CopyOfBuilder healthcareContactPhoneNumber(String healthcareContactPhoneNumber) {
      return (CopyOfBuilder) super.healthcareContactPhoneNumber(healthcareContactPhoneNumber);
    }
    
    @Override
     public CopyOfBuilder cardPictureBack(String cardPictureBack) {
      return (CopyOfBuilder) super.cardPictureBack(cardPictureBack);
    }
    
    @Override
     public CopyOfBuilder cardPictureFront(String cardPictureFront) {
      return (CopyOfBuilder) super.cardPictureFront(cardPictureFront);
    }
    
    @Override
     public CopyOfBuilder deviceModel(String deviceModel) {
      return (CopyOfBuilder) super.deviceModel(deviceModel);
    }
    
    @Override
     public CopyOfBuilder modelName(String modelName) {
      return (CopyOfBuilder) super.modelName(modelName);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  

  // Wraps the id string as the framework's typed identifier for this model.
  @SuppressWarnings("all")
  public static class MedicalDeviceIdentifier extends ModelIdentifier<MedicalDevice> {
    /**
     * Fixed serialization version for the identifier.
     */
    private static final long serialVersionUID = 1L;
    public MedicalDeviceIdentifier(String id) {
      super(id);
    }
  }
    // Assigns every value exactly as given, with no validation or defaulting; the non-null checks
    // and the UUID default live only in the builders.
    private MedicalDevice(String id, Temporal.DateTime loggedAt, String userId, Temporal.DateTime archivedAt, String originalMedicalDeviceId, MedicalDeviceTypeEnum type, String otherTypeName, Temporal.DateTime implantedAt, Boolean reImplanted, Temporal.DateTime reImplantedAt, String serialNumber, String lead, String healthcareContactName, String healthcareContactPhoneNumber, String cardPictureBack, String cardPictureFront, String deviceModel, String modelName, String ownerId) {
    this.id = id;
    this.loggedAt = loggedAt;
    this.userId = userId;
    this.archivedAt = archivedAt;
    this.originalMedicalDeviceId = originalMedicalDeviceId;
    this.type = type;
    this.otherTypeName = otherTypeName;
    this.implantedAt = implantedAt;
    this.reImplanted = reImplanted;
    this.reImplantedAt = reImplantedAt;
    this.serialNumber = serialNumber;
    this.lead = lead;
    this.healthcareContactName = healthcareContactName;
    this.healthcareContactPhoneNumber = healthcareContactPhoneNumber;
    this.cardPictureBack = cardPictureBack;
    this.cardPictureFront = cardPictureFront;
    this.deviceModel = deviceModel;
    this.modelName = modelName;
    this.ownerId = ownerId;
  }
  
  public String getId() {
      return id;
  }
  
  public Temporal.DateTime getLoggedAt() {
      return loggedAt;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public Temporal.DateTime getArchivedAt() {
      return archivedAt;
  }
  
  public String getOriginalMedicalDeviceId() {
      return originalMedicalDeviceId;
  }
  
  public MedicalDeviceTypeEnum getType() {
      return type;
  }
  
  public String getOtherTypeName() {
      return otherTypeName;
  }
  
  public Temporal.DateTime getImplantedAt() {
      return implantedAt;
  }
  
  public Boolean getReImplanted() {
      return reImplanted;
  }
  
  public Temporal.DateTime getReImplantedAt() {
      return reImplantedAt;
  }
  
  public String getSerialNumber() {
      return serialNumber;
  }
  
  public String getLead() {
      return lead;
  }
  
  public String getHealthcareContactName() {
      return healthcareContactName;
  }
  
  public String getHealthcareContactPhoneNumber() {
      return healthcareContactPhoneNumber;
  }
  
  public String getCardPictureBack() {
      return cardPictureBack;
  }
  
  public String getCardPictureFront() {
      return cardPictureFront;
  }
  
  public String getDeviceModel() {
      return deviceModel;
  }
  
  // Satisfies the Model method with the stored modelName field, so the result is null unless a
  // builder set it.
  @Override
  public String getModelName() {
      return modelName;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  // Compares every field with Objects.equals, so two nulls match and timestamps count too; two
  // copies of one record that differ only in updatedAt are not equal.
  @Override
   public boolean equals(Object obj) {
      // Identity shortcut before the field-by-field comparison.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
      // Safe cast, because the exact classes matched on the branch above.
      MedicalDevice medicalDevice = (MedicalDevice) obj;
      return Objects.equals(getId(), medicalDevice.getId()) &&
              Objects.equals(getLoggedAt(), medicalDevice.getLoggedAt()) &&
              Objects.equals(getUserId(), medicalDevice.getUserId()) &&
              Objects.equals(getArchivedAt(), medicalDevice.getArchivedAt()) &&
              Objects.equals(getOriginalMedicalDeviceId(), medicalDevice.getOriginalMedicalDeviceId()) &&
              Objects.equals(getType(), medicalDevice.getType()) &&
              Objects.equals(getOtherTypeName(), medicalDevice.getOtherTypeName()) &&
              Objects.equals(getImplantedAt(), medicalDevice.getImplantedAt()) &&
              Objects.equals(getReImplanted(), medicalDevice.getReImplanted()) &&
              Objects.equals(getReImplantedAt(), medicalDevice.getReImplantedAt()) &&
              Objects.equals(getSerialNumber(), medicalDevice.getSerialNumber()) &&
              Objects.equals(getLead(), medicalDevice.getLead()) &&
              Objects.equals(getHealthcareContactName(), medicalDevice.getHealthcareContactName()) &&
              Objects.equals(getHealthcareContactPhoneNumber(), medicalDevice.getHealthcareContactPhoneNumber()) &&
              Objects.equals(getCardPictureBack(), medicalDevice.getCardPictureBack()) &&
              Objects.equals(getCardPictureFront(), medicalDevice.getCardPictureFront()) &&
              Objects.equals(getDeviceModel(), medicalDevice.getDeviceModel()) &&
              Objects.equals(getModelName(), medicalDevice.getModelName()) &&
              Objects.equals(getOwnerId(), medicalDevice.getOwnerId()) &&
              Objects.equals(getCreatedAt(), medicalDevice.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), medicalDevice.getUpdatedAt());
      }
   }
   
   // Joins every value's string form, with null as "null", and hashes the joined string. For
   // example, a justId("a") instance yields "a" followed by twenty "null" texts, so every
   // justId("a") hashes alike. Records equal under equals print the same values and therefore get
   // the same hash.
   @Override
    public int hashCode() {
      return new StringBuilder()
        .append(getId())
        .append(getLoggedAt())
        .append(getUserId())
        .append(getArchivedAt())
        .append(getOriginalMedicalDeviceId())
        .append(getType())
        .append(getOtherTypeName())
        .append(getImplantedAt())
        .append(getReImplanted())
        .append(getReImplantedAt())
        .append(getSerialNumber())
        .append(getLead())
        .append(getHealthcareContactName())
        .append(getHealthcareContactPhoneNumber())
        .append(getCardPictureBack())
        .append(getCardPictureFront())
        .append(getDeviceModel())
        .append(getModelName())
        .append(getOwnerId())
        .append(getCreatedAt())
        .append(getUpdatedAt())
        .toString()
        .hashCode();
   }
   
   // Lists all twenty-one fields as name=value pairs inside "MedicalDevice {...}", nulls shown as
   // "null" and no comma after updatedAt. The output includes the contact name, phone number and
   // serial number.
   @Override
    public String toString() {
      return new StringBuilder()
        .append("MedicalDevice {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("loggedAt=" + String.valueOf(getLoggedAt()) + ", ")
        .append("userId=" + String.valueOf(getUserId()) + ", ")
        .append("archivedAt=" + String.valueOf(getArchivedAt()) + ", ")
        .append("originalMedicalDeviceId=" + String.valueOf(getOriginalMedicalDeviceId()) + ", ")
        .append("type=" + String.valueOf(getType()) + ", ")
        .append("otherTypeName=" + String.valueOf(getOtherTypeName()) + ", ")
        .append("implantedAt=" + String.valueOf(getImplantedAt()) + ", ")
        .append("reImplanted=" + String.valueOf(getReImplanted()) + ", ")
        .append("reImplantedAt=" + String.valueOf(getReImplantedAt()) + ", ")
        .append("serialNumber=" + String.valueOf(getSerialNumber()) + ", ")
        .append("lead=" + String.valueOf(getLead()) + ", ")
        .append("healthcareContactName=" + String.valueOf(getHealthcareContactName()) + ", ")
        .append("healthcareContactPhoneNumber=" + String.valueOf(getHealthcareContactPhoneNumber()) + ", ")
        .append("cardPictureBack=" + String.valueOf(getCardPictureBack()) + ", ")
        .append("cardPictureFront=" + String.valueOf(getCardPictureFront()) + ", ")
        .append("deviceModel=" + String.valueOf(getDeviceModel()) + ", ")
        .append("modelName=" + String.valueOf(getModelName()) + ", ")
        .append("ownerId=" + String.valueOf(getOwnerId()) + ", ")
        .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
        .append("updatedAt=" + String.valueOf(getUpdatedAt()))
        .append("}")
        .toString();
    }
}
