/*
 * Immutable DataStore model for a task that holds only identity, two timestamps, userId and
 * ownerId, with generated query fields, value equality, a builder and copy support. Every builder
 * field is optional: builder() returns BuildStep directly, and build() substitutes a random UUID
 * when no id was set. The auth rules give create, read, update and delete to the owner, whose
 * cognito:username is matched against userId, and to callers whose custom:caregiver_patients claim
 * matches the record's groups field. justId() yields a shell with only the id, and copyOfBuilder()
 * turns any instance, that shell included, into a CopyOfBuilder.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.AuthStrategy;
import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.ModelOperation;
import com.amplifyframework.core.model.annotations.AuthRule;
import com.amplifyframework.core.model.annotations.Index;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;
import com.amplifyframework.core.model.temporal.Temporal;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the Task type in your schema. */
@Index(name = "byUser", fields = {"userId","createdAt"})
@ModelConfig(pluralName = "Tasks", type = Model.Type.USER, version = 1, authRules = {
  @AuthRule(allow = AuthStrategy.OWNER, ownerField = "userId", identityClaim = "cognito:username", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ }),
  @AuthRule(allow = AuthStrategy.GROUPS, groupClaim = "custom:caregiver_patients", groupsField = "groups", provider = "userPools", operations = { ModelOperation.CREATE, ModelOperation.UPDATE, ModelOperation.DELETE, ModelOperation.READ })
})
public final class Task implements Model {
  // Query handles for the five stored fields. The declared byUser index pairs userId with
  // createdAt, so USER_ID and CREATED_AT match its key order.
  public static final QueryField ID = field("Task", "id");
  public static final QueryField CREATED_AT = field("Task", "createdAt");
  public static final QueryField UPDATED_AT = field("Task", "updatedAt");
  public static final QueryField USER_ID = field("Task", "userId");
  public static final QueryField OWNER_ID = field("Task", "ownerId");
  // Only id is required; both timestamps and both user fields may be null, including in built
  // instances.
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime createdAt;
  private final @ModelField(targetType="AWSDateTime") Temporal.DateTime updatedAt;
  private final @ModelField(targetType="String") String userId;
  private final @ModelField(targetType="String") String ownerId;
  @Override
  @Deprecated
  public String resolveIdentifier() {
      return id;
  }
  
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
  
  public String getOwnerId() {
      return ownerId;
  }
  
  // Private, and it stores the arguments unchecked, so build() and justId() are the only ways to
  // create an instance.
  private Task(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String userId, String ownerId) {
    this.id = id;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
    this.userId = userId;
    this.ownerId = ownerId;
  }
  
  @Override
   public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if((obj == null) || (getClass() != obj.getClass())) {
        return false;
      } else {
      Task task = (Task) obj;
      // All five fields must match, each compared null-safely. A justId() shell therefore equals a
      // loaded task only if that task's other four fields are null.
      return Objects.equals(getId(), task.getId()) &&
              Objects.equals(getCreatedAt(), task.getCreatedAt()) &&
              Objects.equals(getUpdatedAt(), task.getUpdatedAt()) &&
              Objects.equals(getUserId(), task.getUserId()) &&
              Objects.equals(getOwnerId(), task.getOwnerId());
      }
   }
   
   @Override
   public int hashCode() {
      // Hashes the concatenated field strings. userId "ab" with ownerId "c" and userId "a" with
      // ownerId "bc" give the same hash when the id and timestamps match.
      return new StringBuilder()
        .append(getId())
        .append(getCreatedAt())
        .append(getUpdatedAt())
        .append(getUserId())
        .append(getOwnerId())
        .toString()
        .hashCode();
   }
   
   @Override
   public String toString() {
      return new StringBuilder()
        .append("Task {")
        .append("id=" + String.valueOf(getId()) + ", ")
        .append("createdAt=" + String.valueOf(getCreatedAt()) + ", ")
        .append("updatedAt=" + String.valueOf(getUpdatedAt()) + ", ")
        .append("userId=" + String.valueOf(getUserId()) + ", ")
        .append("ownerId=" + String.valueOf(getOwnerId()))
        .append("}")
        .toString();
   }
   
  // There is no mandatory stage here, so builder().build() alone is valid and yields a task with a
  // fresh UUID and every other field null.
  public static BuildStep builder() {
      return new Builder();
  }
  
  /** 
   * Returns an instance of this model with only its ID populated.
   * @param id the id of the existing item this instance will represent
   * @return an instance of this model with only ID populated
   */
  public static Task justId(String id) {
    // The four non-id fields are null. Because Task has no required timestamps, copyOfBuilder()
    // works on this shell, unlike on a MoodEvent shell.
    return new Task(
      id,
      null,
      null,
      null,
      null
    );
  }
  
  public CopyOfBuilder copyOfBuilder() {
    return new CopyOfBuilder(id,
      createdAt,
      updatedAt,
      userId,
      ownerId);
  }
  public interface BuildStep {
    Task build();
    BuildStep id(String id);
    BuildStep createdAt(Temporal.DateTime createdAt);
    BuildStep updatedAt(Temporal.DateTime updatedAt);
    BuildStep userId(String userId);
    BuildStep ownerId(String ownerId);
  }
  

  public static class Builder implements BuildStep {
    private String id;
    private Temporal.DateTime createdAt;
    private Temporal.DateTime updatedAt;
    private String userId;
    private String ownerId;
    public Builder() {
      
    }
    
    private Builder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String userId, String ownerId) {
      this.id = id;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.userId = userId;
      this.ownerId = ownerId;
    }
    
    @Override
     public Task build() {
        // An explicit id is kept. Otherwise each call draws a new random UUID, so building twice
        // from one builder without id(...) gives two different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();
        
        return new Task(
          id,
          createdAt,
          updatedAt,
          userId,
          ownerId);
    }
    
    @Override
     public BuildStep id(String id) {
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
     public BuildStep ownerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }
    
  }
  

  // An inner class reached only through copyOfBuilder(); its overrides narrow the return types to
  // CopyOfBuilder. It does not override id(...), so calling that returns the BuildStep view, and
  // the copied id is otherwise kept.
  public final class CopyOfBuilder extends Builder {
    private CopyOfBuilder(String id, Temporal.DateTime createdAt, Temporal.DateTime updatedAt, String userId, String ownerId) {
      // No null checks follow super(...), since no Task timestamp or user field is required.
      super(id, createdAt, updatedAt, userId, ownerId);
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
     public CopyOfBuilder ownerId(String ownerId) {
      return (CopyOfBuilder) super.ownerId(ownerId);
    }
    
  }
  
}
