/*
 * Value holder pairing a User with a display name and an ImageText, compared by all three fields.
 * equals returns false for null or other types, and throws if this object's user or name is null.
 */
package com.misano.feature.profile.connections;


import com.amplifyframework.datastore.generated.model.User;
import com.misano.epsy.core.ui.components.ImageText;

public final class UserData {
    public final ImageText imageData;
    public final String name;
    public final User user;

    public UserData(User user, String str, ImageText imageText) {
        this.user = user;
        this.name = str;
        this.imageData = imageText;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserData)) {
            return false;
        }
        UserData userData = (UserData) obj;
        return this.user.equals(userData.user) && this.name.equals(userData.name) && this.imageData.equals(userData.imageData);
    }

    @Override
    public final int hashCode() {
        // Hashes imageData.getImageText() rather than imageData itself. For example, user hash 1,
        // name hash 2 and text hash 3 give ((1*31)+2)*31+3 = 1026.
        return this.imageData.getImageText().hashCode() + ((this.user.hashCode() * 31) + this.name.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "UserData(user=" + this.user + ", name=" + this.name + ", imageData=" + this.imageData + ")";
    }
}
