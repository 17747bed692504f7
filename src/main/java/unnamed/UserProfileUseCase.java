/*
 * Combines profile service entry points with a set of unrelated static helpers. The instance
 * methods build or enqueue profile calls through AccountConfigManager's config, send profile
 * updates, and start the commerce module. fetchProfileIfNeeded relies on the shared
 * ProfileFetchState.requested flag, so no new fetch starts while that flag is true. The static
 * helpers escape byte strings, encode durations as a long with a unit bit, convert lists, load
 * classes without initializing them, and build type-system values for star projections and type
 * usage attributes.
 */
package unnamed;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import com.vallenix.android.network.data.ApiCall;
import com.vallenix.android.zebraenglish.account.data.Profile;
import com.vallenix.zebra.live.CommerceAndroid;
import com.zebra.android.service.account.AccountConfigManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(
        parameters = 1
)
public class UserProfileUseCase implements UserProfileApi, AppInitializer, BizTag, ProfileHelper {
    public static boolean initialized;
    @NotNull
    public static final UseCaseHelper HELPER = new UseCaseHelper();
    /**
     * These are three distinct instances, but the class has no instance fields, so they differ
     * only by identity.
     */
    @NotNull
    public static final UserProfileUseCase DEFAULT_INSTANCE = new UserProfileUseCase();
    @NotNull
    public static final UserProfileUseCase SHARED_INSTANCE = new UserProfileUseCase();
    @NotNull
    public static final UserProfileUseCase FALLBACK_INSTANCE = new UserProfileUseCase();
    @NotNull
    public static final String[] FIELD_NAMES = new String[]{"miniProgram", "name", "path", "type"};

    /**
     * Escapes the given bytes into a quoted, C-style text form.
     */
    public static String escapeBytes(com.xingin.xhssharesdk.a.e bytes) {
        // The capacity is the byte count, which is the least possible output length because every
        // byte yields at least one character.
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int value = bytes.a(i);
            String escaped;
            // 34, 39 and 92 are the double quote, the single quote and the backslash, and each
            // gets a backslash prefix.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                escaped = "\\a";
                                break;
                            case 8:
                                escaped = "\\b";
                                break;
                            case 9:
                                escaped = "\\t";
                                break;
                            case 10:
                                escaped = "\\n";
                                break;
                            case 11:
                                escaped = "\\v";
                                break;
                            case 12:
                                escaped = "\\f";
                                break;
                            case 13:
                                escaped = "\\r";
                                break;
                            default:
                                {
                                    // Non-printable bytes become a three-digit octal escape
                                    if (value < 32 || value > 126) {
                                        // Example: value 200 writes a backslash and then the
                                        // digits 3, 1 and 0 from bits 7-6, 5-3 and 2-0, giving
                                        // \310; the first digit keeps only two bits.
                                        builder.append('\\');
                                        builder.append((char) ((value >>> 6 & 3) + 48));
                                        builder.append((char) ((value >>> 3 & 7) + 48));
                                        value = (value & 7) + 48;
                                    }
                                    // A printable value arrives here unchanged; after an octal
                                    // escape, value holds the character code of the last digit.
                                    builder.append((char) value);
                                    // continue skips the shared append below, which handles only
                                    // the named escapes.
                                    continue;
                                }
                        }
                    } else {
                        escaped = "\\\\";
                    }
                } else {
                    escaped = "\\'";
                }
            } else {
                escaped = "\\\"";
            }
            builder.append(escaped);
        }
        return builder.toString();
    }

    /**
     * Encodes a millisecond value into the raw duration form (low bit set marks milliseconds).
     */
    public static final long durationOfMillis(long millis) {
        // Example: 5 ms becomes 11; longToDuration clamps its input before calling this, which
        // keeps the shift in range.
        return (millis << 1) + 1L;
    }

    @Deprecated
    public static boolean isNullOrEmpty(Collection collection) {
        // A null collection and an empty one both give true.
        return collection == null || collection.size() == 0;
    }

    public static boolean isNullOrEmptyArray(Object[] array) {
        return array == null || array.length == 0;
    }

    @NotNull
    public static BlockIterator iteratorOf(@NotNull Function2 block) {
        BlockIterator iterator = new BlockIterator<>();
        // The block becomes a coroutine whose receiver and completion are both the iterator, and
        // it is stored as the iterator's first step.
        iterator.nextStep = Coroutines.createUnintercepted(block, iterator, iterator);
        return iterator;
    }

    @NotNull
    public static final ByteType starProjectionType(@NotNull TypeParameterRef parameter) {
        Intrinsics.checkNotNullParameter(parameter, "<this>");
        DeclarationRef container = parameter.getContainingDeclaration();
        Intrinsics.checkNotNullExpressionValue(container, "getContainingDeclaration(...)");
        ByteType type;
        // Both branches collect the type constructors of the container's own type parameters into
        // a StarSubstitution and substitute into the parameter's upper bounds with OUT variance.
        // The branches differ only in where the parameter list comes from.
        if (container instanceof ClassifierWithTypeParameters) {
            List<TypeParameterRef> parameters = ((ClassifierWithTypeParameters) container).getTypeConstructor().getParameters();
            Intrinsics.checkNotNullExpressionValue(parameters, "getParameters(...)");
            Iterable<TypeParameterRef> iterable = (Iterable) parameters;
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
            for (TypeParameterRef typeParameter : iterable) {
                TypeConstructorRef constructor = typeParameter.getTypeConstructor();
                Intrinsics.checkNotNullExpressionValue(constructor, "getTypeConstructor(...)");
                list.add(constructor);
            }
            List<ByteType> upperBounds = parameter.getUpperBounds();
            Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
            kotlin.reflect.jvm.internal.impl.builtins.d builtIns = DescriptorUtilsKt.e(parameter);
            type = TypeSubstitutor.e(new StarSubstitution(list))
                    .j(CollectionsKt___CollectionsKt.e0(upperBounds), Variance.OUT_VARIANCE);
            // A null substitution result falls back to builtIns.m(), so a type is always returned.
            if (type == null) {
                type = builtIns.m();
            }
        } else {
            // Any container of neither kind is rejected with IllegalArgumentException.
            if (!(container instanceof kotlin.reflect.jvm.internal.impl.descriptors.e)) {
                throw new IllegalArgumentException("Unsupported descriptor type to build star projection type based on type parameters of it");
            }
            List<TypeParameterRef> typeParameters = ((kotlin.reflect.jvm.internal.impl.descriptors.e) container).getTypeParameters();
            Intrinsics.checkNotNullExpressionValue(typeParameters, "getTypeParameters(...)");
            Iterable<TypeParameterRef> iterable = (Iterable) typeParameters;
            ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
            for (TypeParameterRef typeParameter : iterable) {
                TypeConstructorRef constructor = typeParameter.getTypeConstructor();
                Intrinsics.checkNotNullExpressionValue(constructor, "getTypeConstructor(...)");
                list.add(constructor);
            }
            List<ByteType> upperBounds = parameter.getUpperBounds();
            Intrinsics.checkNotNullExpressionValue(upperBounds, "getUpperBounds(...)");
            kotlin.reflect.jvm.internal.impl.builtins.d builtIns = DescriptorUtilsKt.e(parameter);
            type = TypeSubstitutor.e(new StarSubstitution(list))
                    .j(CollectionsKt___CollectionsKt.e0(upperBounds), Variance.OUT_VARIANCE);
            if (type == null) {
                type = builtIns.m();
            }
        }
        return type;
    }

    public static TypeUsageAttributes toAttributes(TypeUsage usage, boolean first, boolean second, TypeParameterBound bound, int mask) {
        // Each mask bit replaces one argument with its default: bit 1 clears first, bit 2 clears
        // second, and bit 4 drops bound. For example, mask 5 gives first false and bound null and
        // leaves second as passed.
        boolean firstValue = (mask & 1) != 0 ? false : first;
        boolean secondValue = (mask & 2) != 0 ? false : second;
        if ((mask & 4) != 0) {
            bound = null;
        }
        Intrinsics.checkNotNullParameter(usage, "<this>");
        Set set = bound != null ? SetUtils.setOf(bound) : null;
        // second fills the second constructor slot and first fills the third; a non-null bound
        // becomes a one-element set, otherwise null is passed.
        return new TypeUsageAttributes(usage, secondValue, firstValue, set, 34);
    }

    public static final long intToDuration(int value, @NotNull DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        long raw;
        // Units up to seconds are converted straight to nanoseconds with the low bit left at 0.
        // The largest int count of seconds, about 2.1e18 ns, stays inside the bound that
        // longToDuration checks. For example, 3 seconds is 3,000,000,000 ns and is stored as
        // 6,000,000,000.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            raw = DurationUnits.convert(value, unit, DurationUnit.NANOSECONDS) << 1;
        } else {
            raw = longToDuration(value, unit);
        }
        return raw;
    }

    public static final long longToDuration(long value, @NotNull DurationUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        DurationUnit nanos = DurationUnit.NANOSECONDS;
        // maxInUnit expresses the nanosecond bound in the caller's unit, so the range check needs
        // no multiplication that could overflow.
        long maxInUnit = DurationUnits.convert(4611686018426999999L, nanos, unit);
        // Inside the range, the value is stored as nanoseconds with the low bit at 0.
        if (new LongSpan(-maxInUnit, maxInUnit).contains(value)) {
            long raw = DurationUnits.convert(value, unit, nanos) << 1;
            return raw;
        }
        // Outside the range, the value is converted to milliseconds with overflow handling,
        // clamped, and tagged with the millisecond bit; a huge count of days therefore ends up as
        // a clamped millisecond value.
        return durationOfMillis(Ranges.coerceIn(DurationUnits.convertOverflow(value, unit, DurationUnit.MILLISECONDS), -4611686018427387903L, 4611686018427387903L));
    }

    public static long[] toLongArray(List list) {
        // A null or empty list gives an empty array.
        boolean empty = isNullOrEmpty(list);
        int i = 0;
        if (empty) {
            return new long[0];
        }
        long[] result = new long[list.size()];
        for (Long value : (List<Long>) list) {
            int next = i + 1;
            // Null elements become 0; because of the cast, non-Long elements fail with
            // ClassCastException.
            result[i] = value == null ? 0L : value.longValue();
            i = next;
        }
        return result;
    }

    @Nullable
    public static final Class tryLoadClass(@NotNull ClassLoader loader, @NotNull String fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Class loaded = null;
        try {
            // Passing false loads the class without running its static initializers; only
            // ClassNotFoundException becomes null, and other errors propagate.
            loaded = Class.forName(fqName, false, loader);
        } catch (ClassNotFoundException ignored) {}
        return loaded;
    }

    @Override
    public void fetchProfileIfNeeded() {
        // Nothing happens if a fetch was already requested or if no user is logged in; in the
        // second case the flag stays false, so a later call can still fetch.
        if (!ProfileFetchState.requested) {
            if (UserManager.getInstance().isLoggedIn()) {
                // The flag is set before the request is enqueued, so repeat calls skip the fetch
                // while the flag stays true; ProfileLoadCallback handles the response.
                ProfileFetchState.requested = true;
                ProfileFetchState.logger().log("buildGetUserProfileCall, name: %s", new Object[]{UserManager.getInstance().getName()});
                (new ApiCall<>(AccountConfigManager.getConfig().getProfileApi().getUserProfile())).enqueue(null, new ProfileLoadCallback());
            }
        }
    }

    @Override
    @NotNull
    public ApiCall getProfileCall() {
        // Builds a fresh call on every invocation without sending it; the caller decides when to
        // run it.
        return new ApiCall<>(AccountConfigManager.getConfig().getProfileApi().getUserProfile());
    }

    @Override
    @NotNull
    public Flow updateProfile(@NotNull Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        // Whatever applyProfile changes is already done before the update flow is returned,
        // whether or not that flow is ever collected.
        AccountConfigManager.getConfig().getProfileApiBuilder().applyProfile(profile);
      return AccountConfigManager.getConfig().getProfileApi().putUserProfile2(profile, false);
    }

    @Override
    public void onApplicationCreate(@NotNull Application application) {
        CommerceAndroid.INSTANCE.initLifecycles(application);
    }

    @Override
    @NotNull
    public ApiCall getProfileCallByType(int rawType) {
        // The raw type is passed through to ProfileCalls.build together with true.
        return ProfileCalls.build(rawType, true);
    }

    @Override
    @NotNull
    public String getTag() {
        return "PlayAudioUseCase";
    }

    @Override
    public void init() {
        // Unlike onApplicationCreate, this needs no Application and gives the commerce module a
        // new CommerceConfig on each call.
        CommerceAndroid.init(new CommerceConfig());
    }
}
