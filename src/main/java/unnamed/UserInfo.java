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

    /**
     * Gives an instance with null id, null name and the map from the int constructor.
     */
    public UserInfo() {
        this(0);
    }

    /**
     * The map is stored by reference, so later changes to it affect equals, hashCode and toString.
     */
    public UserInfo(@Nullable String str, @Nullable String str2, @NotNull Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "extraInfo");
        this.id = str;
        this.name = str2;
        this.extraInfo = (Map<String, Object>) map;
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

    /**
     * Null strings hash as 0. For example, with a null id and a null name the result equals
     * extraInfo.hashCode().
     */
    public final int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return this.extraInfo.hashCode() + ((hashCode + i) * 31);
    }

    @NotNull
    public final String toString() {
        StringBuilder i = new StringBuilder("UserInfo(id=");
        i.append(this.id);
        i.append(", name=");
        i.append(this.name);
        i.append(", extraInfo=");
        return i.append(this.extraInfo).append(')').toString();
    }

    /**
     * The int argument is ignored.
     */
    public UserInfo(int i) {
        this(null, null, kotlin.collections.MapsKt.emptyMap());
    }
}
