/*
 * Resolves class ids to class descriptors from one package fragment's protobuf metadata. The
 * constructor indexes every class proto by the class id decoded through the name resolver.
 * findClass then looks an id up and, on a hit, builds a descriptor from that proto, the shared
 * resolver and metadata version, and the source element the provider gives for that id.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$PackageFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProtoClassFinder implements ClassResolver {

    public final NameResolver nameResolver;
    public final MetadataVersion metadataVersion;
    public final Function1<ClassId, SourceElement> classSourceProvider;
    // Class protos of the package fragment, keyed by their class id
    public final LinkedHashMap classProtos;

    public ProtoClassFinder(@NotNull ProtoBuf$PackageFragment packageProto, @NotNull NameResolver nameResolver, @NotNull MetadataVersion metadataVersion, @NotNull Function1 classSourceProvider) {
        this.nameResolver = nameResolver;
        this.metadataVersion = metadataVersion;
        this.classSourceProvider = classSourceProvider;
        List<ProtoBuf$Class> class_List = packageProto.getClass_List();
        Iterable iterable = class_List;
        int capacity = MapUtil.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // The capacity never goes below 16, however few classes there are.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : iterable) {
            ProtoBuf$Class protoBuf$Class = (ProtoBuf$Class) obj;
            // If two protos decode to the same class id, the later one replaces the earlier.
            linkedHashMap.put(ProtoNames.getClassId(this.nameResolver, protoBuf$Class.getFqName()), obj);
        }
        this.classProtos = linkedHashMap;
    }

    @Override
    @Nullable
    public final ClassDescriptor findClass(@NotNull ClassId classId) {
        ProtoBuf$Class protoBuf$Class = (ProtoBuf$Class) this.classProtos.get(classId);
        if (protoBuf$Class == null) {
            return null;
        }
        // A fresh descriptor is built on each call, and the source provider is consulted only for
        // ids that were found.
        return new ClassDescriptor(this.nameResolver, protoBuf$Class, this.metadataVersion, this.classSourceProvider.invoke(classId));
    }
}
