/*
 * Builds placeholder error types and error scopes from a kind plus format parameters, and isError
 * tells whether a declaration belongs to the error model. The static block fills shared constants
 * in order: the instance, the error module, an unknown-class descriptor, two error types and a
 * one-element set of error class names. createErrorType chains createErrorTypeConstructor and
 * createErrorTypeWithArguments with an empty argument list. Every error type built this way gets a
 * scope named after its constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorEntity;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorTypes {
    @NotNull
    public static final ErrorModuleDescriptor ERROR_MODULE;
    @NotNull
    public static final ErrorClassDescriptor UNKNOWN_CLASS_TYPE;
    @NotNull
    public static final ErrorTypes INSTANCE;
    @NotNull
    public static final ErrorType CYCLIC_SUPERTYPES_TYPE;
    @NotNull
    public static final ErrorType ERROR_PROPERTY_TYPE_TYPE;
    @NotNull
    public static final Set<NameMarker> ERROR_CLASS_NAMES;

    /**
     * The throwing flag picks ThrowingErrorScope over a plain ErrorScope; in both cases the scope
     * receives a copy of the parameters, so later writes to the caller's array do not reach it.
     */
    @NotNull
    public static final ErrorScope createErrorScope(@NotNull ErrorScopeKind kind, boolean throwing, @NotNull String... formatParams) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(formatParams, "formatParams");
        ErrorScope scope;
        if (throwing) {
            String[] params = Arrays.copyOf(formatParams, formatParams.length);
            scope = new ThrowingErrorScope(kind, Arrays.copyOf(params, params.length));
        } else {
            String[] params = Arrays.copyOf(formatParams, formatParams.length);
            scope = new ErrorScope(kind, params);
        }

        return scope;
    }

    /**
     * Shorthand for a scope that does not throw.
     */
    @NotNull
    public static final ErrorScope createErrorScope(@NotNull ErrorScopeKind kind, @NotNull String... formatParams) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        return createErrorScope(kind, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    /**
     * The same kind and parameters feed both the constructor and the type, each through its own
     * fresh copy of the array.
     */
    @NotNull
    public static final ErrorType createErrorType(@NotNull ErrorTypeKind kind, @NotNull String... formatParams) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        EmptyList arguments = EmptyList.INSTANCE;
        String[] params = Arrays.copyOf(formatParams, formatParams.length);
        ErrorTypeConstructor constructor = createErrorTypeConstructor(kind, Arrays.copyOf(params, params.length));
        return createErrorTypeWithArguments(kind, arguments, constructor, Arrays.copyOf(params, params.length));
    }

    @NotNull
    public static ErrorTypeConstructor createErrorTypeConstructor(@NotNull ErrorTypeKind kind, @NotNull String... formatParams) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(formatParams, "formatParams");
        return new ErrorTypeConstructor(kind, Arrays.copyOf(formatParams, formatParams.length));
    }

    /**
     * The type's scope is a non-throwing ERROR_TYPE_SCOPE whose only parameter is the
     * constructor's toString text.
     */
    @NotNull
    public static ErrorType createErrorTypeWithArguments(@NotNull ErrorTypeKind kind, @NotNull List arguments, @NotNull TypeDescriptor constructor, @NotNull String... formatParams) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        Intrinsics.checkNotNullParameter(formatParams, "formatParams");
        return new ErrorType(constructor, createErrorScope(ErrorScopeKind.ERROR_TYPE_SCOPE, constructor.toString()), kind,
                arguments, false, Arrays.copyOf(formatParams, formatParams.length));
    }

    /**
     * True for an error class itself, for a declaration whose direct parent is an error class, and
     * for the error module; null gives false. Only the direct parent is checked.
     */
    public static final boolean isError(@Nullable NamedDeclaration declaration) {
        return declaration != null
                && (declaration instanceof ErrorClassDescriptor
                || declaration.getParentDeclaration() instanceof ErrorClassDescriptor
                || declaration == ERROR_MODULE);
    }

    static {
        INSTANCE = new ErrorTypes();
        ERROR_MODULE = ErrorModuleDescriptor.a_5;
        // Fills the error-class debug format with the text unknown class to name the descriptor.
        String unknownClassName = String.format(ErrorEntity.ERROR_CLASS.getDebugText(), Arrays.copyOf(new Object[]{"unknown class"}, 1));
        UNKNOWN_CLASS_TYPE = new ErrorClassDescriptor(Identifier.ofName(unknownClassName));
        // Both shared error types take no format parameters.
        CYCLIC_SUPERTYPES_TYPE = createErrorType(ErrorTypeKind.CYCLIC_SUPERTYPES, new String[0]);
        ERROR_PROPERTY_TYPE_TYPE = createErrorType(ErrorTypeKind.ERROR_PROPERTY_TYPE, new String[0]);
        ERROR_CLASS_NAMES = SolarLogger.singletonSet(new ErrorNameMarker());
    }
}
