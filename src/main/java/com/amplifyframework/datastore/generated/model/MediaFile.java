/*
 * Defines an immutable DataStore model for a media file record, with annotations that declare an
 * owner rule keyed on userId, a group rule, and indexes byUser (userId, createdAt) and byS3Key
 * (sourceS3Key, id). New instances come from builder(), a chain of step interfaces that forces the
 * five required fields in a fixed order before the optional setters and build() appear. build()
 * then fills a missing id with a random UUID and calls the private constructor. copyOfBuilder()
 * seeds a builder with every current value so that an edited copy can be made, and justId() makes
 * a record that carries only its identifier. equals, hashCode and toString all cover the same
 * fifteen fields.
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

/** This is an auto generated class representing the MediaFile type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "MediaFiles", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
@Index(name = "byUser", fields = {"userId","createdAt"})
@Index(name = "byS3Key", fields = {"sourceS3Key","id"})
public final class MediaFile implements Model {
  // Each constant pairs the model name with one field name as spelled in the declarations below,
  // for use in query predicates; I_OS_URL, for example, refers to "iOSUrl".
  public static final QueryField ID = field("MediaFile", "id");
  public static final QueryField CREATED_AT = field("MediaFile", "createdAt");
  public static final QueryField UPDATED_AT = field("MediaFile", "updatedAt");
  public static final QueryField USER_ID = field("MediaFile", "userId");
  public static final QueryField OWNER_MODEL_NAME = field("MediaFile", "ownerModelName");
  public static final QueryField OWNER_MODEL_ID = field("MediaFile", "ownerModelId");
  public static final QueryField FILE_STATUS = field("MediaFile", "fileStatus");
  public static final QueryField MIME_TYPE = field("MediaFile", "mimeType");
  public static final QueryField SOURCE_S3_KEY = field("MediaFile", "sourceS3Key");
  public static final QueryField I_OS_URL = field("MediaFile", "iOSUrl");
  public static final QueryField ANDROID_URL = field("MediaFile", "androidUrl");
  public static final QueryField WEB_URL = field("MediaFile", "webUrl");
  public static final QueryField THUMBNAIL_URL = field("MediaFile", "thumbnailUrl");
  public static final QueryField META_DATA = field("MediaFile", "metaData");
  public static final QueryField OWNER_ID = field("MediaFile", "ownerId");
  // Never null on builder output, because build() generates one when none was set; justId() stores
  // whatever it is given.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  // Both timestamps are optional here, and nothing in this class fills them in, so they stay null
  // unless the caller sets them.
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  // The owner auth rule reads this field (ownerField = "userId"), and the byUser index sorts on it
  // together with createdAt.
  private final @ModelField(targetType="String") String userId;
  // The fields from here through sourceS3Key are marked required, but only the builder's
  // requireNonNull checks enforce that; the constructor accepts null.
  private final @ModelField(targetType="String", isRequired = true) String ownerModelName;
  private final @ModelField(targetType="ID", isRequired = true) String ownerModelId;
  private final @ModelField(targetType="String", isRequired = true) String fileStatus;
  private final @ModelField(targetType="String", isRequired = true) String mimeType;
  private final @ModelField(targetType="String", isRequired = true) String sourceS3Key;
  // The builder setter for this field is iOsUrl and the getter is getIOsUrl, while the field and
  // query name keep the spelling iOSUrl.
  private final @ModelField(targetType="String") String iOSUrl;
  private final @ModelField(targetType="String") String androidUrl;
  private final @ModelField(targetType="String") String webUrl;
  private final @ModelField(targetType="String") String thumbnailUrl;
  private final @ModelField(targetType="String") String metaData;
  private final @ModelField(targetType="String") String ownerId;
  @Override
  @Deprecated
   public String resolveIdentifier() {
    // Returns the bare id string rather than a MediaFileIdentifier.
    return id;
  }
  
  // Returns the first step only, so the compiler requires ownerModelName, ownerModelId,
  // fileStatus, mimeType and sourceS3Key, in that order, before build() can be called.
  public static OwnerModelNameStep builder() {
      return new Builder();
  }
  
  /**
   * WARNING: Do not set ID when creating a new object. Leave this blank and one will be auto generated for you.
   * This should only be set when referring to an already existing object.
   */
  public static MediaFile justId(String id) {
    // Goes around the builder, so the required fields stay null and no UUID is generated; a null
    // id stays null.
    return new MediaFile(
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
      null
    );
  }
  
  public CopyOfBuilder copyOfBuilder() {
    // Passes every field to CopyOfBuilder, whose constructor replays them through the checked
    // setters; on an instance from justId() this throws NullPointerException at ownerModelName,
    // because that field is null.
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      userId,
      ownerModelName,
      ownerModelId,
      fileStatus,
      mimeType,
      sourceS3Key,
      iOSUrl,
      androidUrl,
      webUrl,
      thumbnailUrl,
      metaData,
      ownerId);
  }
  // Each step interface exposes exactly one required setter, and its return type is the next step,
  // which is what enforces the call order.
  public interface OwnerModelNameStep {
    OwnerModelIdStep ownerModelName(String ownerModelName);
  }
  

  public interface OwnerModelIdStep {
    FileStatusStep ownerModelId(String ownerModelId);
  }
  

  public interface FileStatusStep {
    MimeTypeStep fileStatus(String fileStatus);
  }
  

  public interface MimeTypeStep {
    SourceS3KeyStep mimeType(String mimeType);
  }
  

  public interface SourceS3KeyStep {
    BuildStep sourceS3Key(String sourceS3Key);
  }
  

  // The final step: none of its setters check for null, and each returns the same step, so they
  // can be called in any order or repeatedly, with the last call winning.
  public interface BuildStep {
    MediaFile build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep iOsUrl(String iOSUrl);
    BuildStep androidUrl(String androidUrl);
    BuildStep webUrl(String webUrl);
    BuildStep thumbnailUrl(String thumbnailUrl);
    BuildStep metaData(String metaData);
    BuildStep ownerId(String ownerId);
  }
  

  // Implements every step so that each setter can return this under the next step's type; one
  // mutable instance accumulates all the values.
  public static class Builder implements OwnerModelNameStep, OwnerModelIdStep, FileStatusStep, MimeTypeStep, SourceS3KeyStep, BuildStep {
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String userId;
    private String ownerModelName;
    private String ownerModelId;
    private String fileStatus;
    private String mimeType;
    private String sourceS3Key;
    private String iOSUrl;
    private String androidUrl;
    private String webUrl;
    private String thumbnailUrl;
    private String metaData;
    private String ownerId;
    @Override
     public MediaFile build() {
        // A null id becomes a fresh random UUID string, so two build() calls on an untouched
        // builder give two different ids; a caller-supplied id, even an empty string, is kept.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new MediaFile(
          id,
          createdAt,
          updatedAt,
          userId,
          ownerModelName,
          ownerModelId,
          fileStatus,
          mimeType,
          sourceS3Key,
          iOSUrl,
          androidUrl,
          webUrl,
          thumbnailUrl,
          metaData,
          ownerId);
    }
    
    @Override
     public OwnerModelIdStep ownerModelName(String ownerModelName) {
        // Fails with NullPointerException at the call itself rather than later at build(); empty
        // strings pass.
        Objects.requireNonNull(ownerModelName);
        this.ownerModelName = ownerModelName;
        return this;
    }
    
    @Override
     public FileStatusStep ownerModelId(String ownerModelId) {
        Objects.requireNonNull(ownerModelId);
        this.ownerModelId = ownerModelId;
        return this;
    }
    
    @Override
     public MimeTypeStep fileStatus(String fileStatus) {
        Objects.requireNonNull(fileStatus);
        this.fileStatus = fileStatus;
        return this;
    }
    
    @Override
     public SourceS3KeyStep mimeType(String mimeType) {
        Objects.requireNonNull(mimeType);
        this.mimeType = mimeType;
        return this;
    }
    
    @Override
     public BuildStep sourceS3Key(String sourceS3Key) {
        Objects.requireNonNull(sourceS3Key);
        this.sourceS3Key = sourceS3Key;
        return this;
    }
    
    /** 
     * WARNING: Do not set ID when creating a new object. Leave this blank and one will be auto generated for you.
     * This should only be set when referring to an already existing object.
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    @Override
    public BuildStep id(String id) {
        // No null check: passing null just sends build() back to generating a UUID.
        this.id = id;
        return this;
    }
    
    @Override
     public BuildStep createdAt(Temporal.DateTime createdAt) {
        this.createdAt = createdAt;
        return this;
    }
    
    @Override
     public BuildStep updatedAt(Temporal.DateTime updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }
    
    @Override
     public BuildStep userId(String userId) {
        this.userId = userId;
        return this;
    }
    
    @Override
     public BuildStep iOsUrl(String iOSUrl) {
        this.iOSUrl = iOSUrl;
        return this;
    }
    
    @Override
     public BuildStep androidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
        return this;
    }
    
    @Override
     public BuildStep webUrl(String webUrl) {
        this.webUrl = webUrl;
        return this;
    }
    
    @Override
     public BuildStep thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }
    
    @Override
     public BuildStep metaData(String metaData) {
        this.metaData = metaData;
        return this;
    }
    
    @Override
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
  }
  

  // An inner (non-static) class with a private constructor, so it is reached only through
  // copyOfBuilder() on an existing instance. Its overrides narrow the return type to
  // CopyOfBuilder, so after construction any setter can be called in any order.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String userId, String ownerModelName, String ownerModelId, String fileStatus, String mimeType, String sourceS3Key, String iOSUrl, String androidUrl, String webUrl, String thumbnailUrl, String metaData, String ownerId) {
      // The chain has to follow the step order, because each super setter's declared return type
      // only exposes the next required step; the calls still dispatch to this class's overrides,
      // which delegate back to Builder.
      super.id(id);
      super.ownerModelName(ownerModelName)
        .ownerModelId(ownerModelId)
        .fileStatus(fileStatus)
        .mimeType(mimeType)
        .sourceS3Key(sourceS3Key)
        .createdAt(createdAt)
        .updatedAt(updatedAt)
        .userId(userId)
        .iOsUrl(iOSUrl)
        .androidUrl(androidUrl)
        .webUrl(webUrl)
        .thumbnailUrl(thumbnailUrl)
        .metaData(metaData)
        .ownerId(ownerId);
    }
    
    @Override
     public CopyOfBuilder ownerModelName(String ownerModelName) {
      // The cast holds because Builder's setter returns this, and this is the CopyOfBuilder
      // itself; every override below follows the same pattern.
      return (CopyOfBuilder) super.ownerModelName(ownerModelName);
    }
    
    @Override
     public CopyOfBuilder ownerModelId(String ownerModelId) {
      return (CopyOfBuilder) super.ownerModelId(ownerModelId);
    }
    
    @Override
     public CopyOfBuilder fileStatus(String fileStatus) {
      return (CopyOfBuilder) super.fileStatus(fileStatus);
    }
    
    @Override
     public CopyOfBuilder mimeType(String mimeType) {
      return (CopyOfBuilder) super.mimeType(mimeType);
    }
    
    @Override
     public CopyOfBuilder sourceS3Key(String sourceS3Key) {
      return (CopyOfBuilder) super.sourceS3Key(sourceS3Key);
    }
    
    @Override
     public CopyOfBuilder createdAt(Temporal.DateTime createdAt) {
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
     public CopyOfBuilder iOsUrl(String iOSUrl) {
      return (CopyOfBuilder) super.iOsUrl(iOSUrl);
    }
    
    @Override
     public CopyOfBuilder androidUrl(String androidUrl) {
      return (CopyOfBuilder) super.androidUrl(androidUrl);
    }
    
    @Override
     public CopyOfBuilder webUrl(String webUrl) {
      return (CopyOfBuilder) super.webUrl(webUrl);
    }
    
    @Override
     public CopyOfBuilder thumbnailUrl(String thumbnailUrl) {
      return (CopyOfBuilder) super.thumbnailUrl(thumbnailUrl);
    }
    
    @Override
     public CopyOfBuilder metaData(String metaData) {
      return (CopyOfBuilder) super.metaData(metaData);
    }
    
    @Override
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
  }
  
  // Wraps the id as a typed ModelIdentifier for MediaFile; serialVersionUID fixes the serialized
  // form's version.
  public static class MediaFileIdentifier extends ModelIdentifier<MediaFile> {
    private static final long serialVersionUID = 1L;
    public MediaFileIdentifier(String id) {
      super(id);
    }
  }
  
  // Stores the arguments as given, with no checks; build() and justId() are the only callers
  // shown.
  private MediaFile(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String userId, String ownerModelName, String ownerModelId, String fileStatus, String mimeType, String sourceS3Key, String iOSUrl, String androidUrl, String webUrl, String thumbnailUrl, String metaData, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.userId = userId;
    this.ownerModelName = ownerModelName;
    this.ownerModelId = ownerModelId;
    this.fileStatus = fileStatus;
    this.mimeType = mimeType;
    this.sourceS3Key = sourceS3Key;
    this.iOSUrl = iOSUrl;
    this.androidUrl = androidUrl;
    this.webUrl = webUrl;
    this.thumbnailUrl = thumbnailUrl;
    this.metaData = metaData;
    this.ownerId = ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      // Requires exactly the same runtime class, not just a MediaFile type, then compares all
      // fifteen fields through their getters with the null-tolerant Objects.equals.
      if (this == obj) {
        return true;
      } else if(obj == null || getClass() != obj.getClass()) {
        return false;
      } else {
        MediaFile mediaFile = (MediaFile) obj;
        return Objects.equals(getId(), mediaFile.getId()) &&
                Objects.equals(getCreatedAt(), mediaFile.getCreatedAt()) &&
                Objects.equals(getUpdatedAt(), mediaFile.getUpdatedAt()) &&
                Objects.equals(getUserId(), mediaFile.getUserId()) &&
                Objects.equals(getOwnerModelName(), mediaFile.getOwnerModelName()) &&
                Objects.equals(getOwnerModelId(), mediaFile.getOwnerModelId()) &&
                Objects.equals(getFileStatus(), mediaFile.getFileStatus()) &&
                Objects.equals(getMimeType(), mediaFile.getMimeType()) &&
                Objects.equals(getSourceS3Key(), mediaFile.getSourceS3Key()) &&
                Objects.equals(getIOsUrl(), mediaFile.getIOsUrl()) &&
                Objects.equals(getAndroidUrl(), mediaFile.getAndroidUrl()) &&
                Objects.equals(getWebUrl(), mediaFile.getWebUrl()) &&
                Objects.equals(getThumbnailUrl(), mediaFile.getThumbnailUrl()) &&
                Objects.equals(getMetaData(), mediaFile.getMetaData()) &&
                Objects.equals(getOwnerId(), mediaFile.getOwnerId());
      }
   }
  
  @Override
   public int hashCode() {
    // Hashes the concatenated string forms of the fields, with a null appended as "null", so equal
    // objects produce equal strings and equal hashes; for example, id "a" with every other field
    // null hashes the text "anullnull…".
    return new StringBuilder()
      .append(getId())
      .append(getCreatedAt())
      .append(getUpdatedAt())
      .append(getUserId())
      .append(getOwnerModelName())
      .append(getOwnerModelId())
      .append(getFileStatus())
      .append(getMimeType())
      .append(getSourceS3Key())
      .append(getIOsUrl())
      .append(getAndroidUrl())
      .append(getWebUrl())
      .append(getThumbnailUrl())
      .append(getMetaData())
      .append(getOwnerId())
      .toString()
      .hashCode();
  }
  
  @Override
   public String toString() {
    // String.valueOf prints "null" for absent fields, and every field except the last is followed
    // by ", ".
    return new StringBuilder()
      .append("MediaFile {")
      .append("id=" + String.valueOf(getId()) + ", ")
      .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
      .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
      .append("userId=" + String.valueOf(getUserId()) + ", ")
      .append("ownerModelName=" + String.valueOf(getOwnerModelName()) + ", ")
      .append("ownerModelId=" + String.valueOf(getOwnerModelId()) + ", ")
      .append("fileStatus=" + String.valueOf(getFileStatus()) + ", ")
      .append("mimeType=" + String.valueOf(getMimeType()) + ", ")
      .append("sourceS3Key=" + String.valueOf(getSourceS3Key()) + ", ")
      .append("iOSUrl=" + String.valueOf(getIOsUrl()) + ", ")
      .append("androidUrl=" + String.valueOf(getAndroidUrl()) + ", ")
      .append("webUrl=" + String.valueOf(getWebUrl()) + ", ")
      .append("thumbnailUrl=" + String.valueOf(getThumbnailUrl()) + ", ")
      .append("metaData=" + String.valueOf(getMetaData()) + ", ")
      .append("ownerId=" + String.valueOf(getOwnerId()))
      .append("}")
      .toString();
  }
  
  // The getters return the stored references directly; all fields are final and the class has no
  // setters, so a change means building a new instance through copyOfBuilder().
  public String getId() {
      return id;
  }
  
  public Temporal.DateTime getCreatedAt() {
      return createdAt;
  }
  
  public Temporal.DateTime getUpdatedAt() {
      return updatedAt;
  }
  
  public String getUserId() {
      return userId;
  }
  
  public String getOwnerModelName() {
      return ownerModelName;
  }
  
  public String getOwnerModelId() {
      return ownerModelId;
  }
  
  public String getFileStatus() {
      return fileStatus;
  }
  
  public String getMimeType() {
      return mimeType;
  }
  
  public String getSourceS3Key() {
      return sourceS3Key;
  }
  
  public String getIOsUrl() {
      return iOSUrl;
  }
  
  public String getAndroidUrl() {
      return androidUrl;
  }
  
  public String getWebUrl() {
      return webUrl;
  }
  
  public String getThumbnailUrl() {
      return thumbnailUrl;
  }
  
  public String getMetaData() {
      return metaData;
  }
  
  public String getOwnerId() {
      return ownerId;
  }
}
