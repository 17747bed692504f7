/*
 * A value holder for a user's nullable id and name plus a non-null map of extra data, with final
 * fields and with equality, hashing and toString over all three fields. The no-arg and int
 * constructors both give null id and name and an empty map.
 */
package unnamed;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class UserInfo {

    @Nullable
    public final String id;

    @Nullable
    public final String name;

    @NotNull
    public final Map<String, Object> extraInfo;

    public UserInfo() {
        this(0);
    }

    public UserInfo(@Nullable String id, @Nullable String name, @NotNull Map<String, ? extends Object> extraInfo) {
        Intrinsics.checkNotNullParameter(extraInfo, "extraInfo");
        this.id = id;
        this.name = name;
        // The given map is stored by reference, so later changes the caller makes to it show
        // through here.
        this.extraInfo = (Map<String, Object>) extraInfo;
    }

    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        return Intrinsics.areEqual(this.id, userInfo.id) && Intrinsics.areEqual(this.name, userInfo.name) && Intrinsics.areEqual(this.extraInfo, userInfo.extraInfo);
    }

    public final int hashCode() {
        String id = this.id;
        int nameHash = 0;
        // The result is (idHash * 31 + nameHash) * 31 + mapHash, with null strings counting 0; for
        // example, id "a" (97), a null name and an empty map give 97 * 31 = 3007, then 3007 * 31 =
        // 93217.
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        String name = this.name;
        if (name != null) {
            nameHash = name.hashCode();
        }
        return this.extraInfo.hashCode() + ((hashCode + nameHash) * 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfo(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", extraInfo=");
        return sb.append(this.extraInfo).append(')').toString();
    }

    /**
     * The int argument is ignored.
     */
    public UserInfo(int i) {
        this(null, null, kotlin.collections.MapsKt.emptyMap());
    }
}
