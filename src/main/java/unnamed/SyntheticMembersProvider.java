/*
 * A contract for supplying extra members while a class is resolved: constructors, fields,
 * functions, static methods, nested class names and methods. Each member kind is either appended
 * to a list the caller passes in or returned. The Companion exposes EMPTY, a
 * CompositeMembersProvider built over an empty list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

import org.jetbrains.annotations.NotNull;

public interface SyntheticMembersProvider {
   @NotNull
   SyntheticMembersProvider.Companion COMPANION = SyntheticMembersProvider.Companion.INSTANCE;

   /**
    * The void methods report their results only by appending to the result list passed in, so one
    * list can collect the output of several calls.
    */
   void generateConstructors(@NotNull ResolverContext context, @NotNull ContainingClass owner, @NotNull ArrayList result);

   void addFieldsFromSupertypes(@NotNull ResolverContext context, @NotNull LazyJavaClassDescriptor owner, @NotNull Identifier name, @NotNull ArrayList result);

   void addFunctionsFromSupertypes(@NotNull ResolverContext context, @NotNull ContainingClass owner, @NotNull Identifier name, @NotNull ArrayList result);

   /**
    * Unlike the other add methods, this one appends to a Kotlin ListBuilder rather than an
    * ArrayList.
    */
   void addMissingFunctions(@NotNull ResolverContext context, @NotNull ContainingClass owner, @NotNull Identifier name, @NotNull ListBuilder result);

   @NotNull
   ArrayList getStaticMethods(@NotNull ResolverContext context, @NotNull ContainingClass owner);

   @NotNull
   MethodGroup filterMethods(@NotNull ResolverContext context, @NotNull ContainingClass owner, @NotNull MethodGroup methods);

   @NotNull
   ArrayList getNestedClassNames(@NotNull ResolverContext context, @NotNull LazyJavaClassDescriptor owner);

   @NotNull
   ArrayList getMethods(@NotNull ResolverContext context, @NotNull ContainingClass owner);

   public static final class Companion {
      public static final SyntheticMembersProvider.Companion INSTANCE = new SyntheticMembersProvider.Companion();
      /**
       * Built over Kotlin's shared EmptyList.INSTANCE, so it starts with no entries to delegate
       * to.
       */
      @NotNull
      public static final CompositeMembersProvider EMPTY = new CompositeMembersProvider(EmptyList.INSTANCE);
   }
}
