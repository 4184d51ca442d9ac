/*
 * Presents an array of member scopes as one scope and queries them in array order on every call,
 * with nothing cached. Classifier lookup returns the first classifier that is not an expect member
 * and otherwise falls back to the first expect one. Descriptor, function and variable queries join
 * the per-scope collections with ScopeUtilsKt.concat, with shortcuts for zero or one scope.
 * Function and variable names are unions, and classifier names are null if any scope gives null.
 */
package app.resolution.scope;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.util.collectionUtils.ScopeUtilsKt;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CompositeMemberScope implements MemberScope {
   /**
    * Returned by toString and used for nothing else here.
    */
   public final String debugName;
   /**
    * Kept as passed, so later writes to the array change what this scope sees. Its order decides
    * which classifier wins and the order of joined results.
    */
   public final MemberScope[] scopes;

   public CompositeMemberScope(String debugName, MemberScope[] scopes) {
      this.debugName = debugName;
      this.scopes = scopes;
   }

   @Override
   public final ClassifierDescriptor getClassifier(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Holds the first expect classifier seen and is returned only if no scope supplies a
      // non-expect one.
      ClassifierDescriptor fallback = null;

      for (MemberScope scope : this.scopes) {
         // Example: for scopes [A, B], where A yields an expect X and B a non-expect Y, X becomes
         // the fallback and Y is returned. If B yields nothing, X is returned.
         ClassifierDescriptor classifier = scope.getClassifier(name, location);
         if (classifier != null) {
            // A classifier that is not a MemberDescriptor, or whose isExpect() is false, is returned at once;
            // otherwise it only becomes a fallback.
            if (!(classifier instanceof MemberDescriptor) || !((MemberDescriptor)classifier).isExpect()) {
               return classifier;
            }

            // keep the first matching classifier in case no better one is found
            if (fallback == null) {
               fallback = classifier;
            }
         }
      }

      // Null only when every scope returned null for this name.
      return fallback;
   }

   @Override
   public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
      Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
      Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
      Collection result = CollectionsKt.emptyList();
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      // No scopes return an empty list, one scope returns its own result unchanged, and two or more are
      // folded together.
      if (length != 0) {
         if (length != 1) {
            // Null is the fold's starting value, and each scope's collection is joined onto the
            // running result in array order.
            result = null;

            for(int i = 0; i < scopes.length; ++i) {
               result = ScopeUtilsKt.concat(result, scopes[i].getContributedDescriptors(kindFilter, nameFilter));
            }

            // With two or more scopes the method never returns null; a fold that ends in null
            // becomes an empty set.
            if (result == null) {
               return SetsKt.emptySet();
            }

            return result;
         }

         result = scopes[0].getContributedDescriptors(kindFilter, nameFilter);
      }

      return result;
   }

   @Override
   public final Collection getContributedFunctions(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      // Same three cases as getContributedDescriptors. An empty array gives an empty list and a
      // fold ending in null gives an empty set, so the empty result's type depends on the case.
      Collection result = CollectionsKt.emptyList();
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      if (length != 0) {
         if (length != 1) {
            result = null;

            for(int i = 0; i < scopes.length; ++i) {
               result = ScopeUtilsKt.concat(result, scopes[i].getContributedFunctions(name, location));
            }

            if (result == null) {
               return SetsKt.emptySet();
            }

            return result;
         }

         result = scopes[0].getContributedFunctions(name, location);
      }

      return result;
   }

   @Override
   public final Collection getContributedVariables(Name name, LookupLocation location) {
      // Mirrors getContributedFunctions, calling getContributedVariables on each scope, and
      // includes the null-to-empty-set step.
      Intrinsics.checkNotNullParameter(name, "name");
      Collection result = CollectionsKt.emptyList();
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      if (length != 0) {
         if (length != 1) {
            result = null;

            for(int i = 0; i < scopes.length; ++i) {
               result = ScopeUtilsKt.concat(result, scopes[i].getContributedVariables(name, location));
            }

            if (result == null) {
               return SetsKt.emptySet();
            }

            return result;
         }

         result = scopes[0].getContributedVariables(name, location);
      }

      return result;
   }

   @Override
   public final Set getClassifierNames() {
      MemberScope[] scopes = this.scopes;
      Intrinsics.checkNotNullParameter(scopes, "<this>");
      // An empty array passes an empty list instead of wrapping the array.
      Iterable iterable = scopes.length == 0 ? CollectionsKt.emptyList() : ArraysKt.asIterable(scopes);
      // As flatMapClassifierNamesOrNull: null as soon as one scope has no classifier names.
      HashSet names = new HashSet();
      for (Object scope : iterable) {
         // Example: scopes [EmptyMemberScope, one keeping AbstractMemberScope's default] give an
         // empty set and then null, so null is returned even though one scope answered.
         Set scopeNames = ((MemberScope) scope).getClassifierNames();
         if (scopeNames == null) {
            return null;
         }
         // Names from different scopes merge into a HashSet, so duplicates collapse and scope
         // order is not kept.
         names.addAll(scopeNames);
      }
      return names;
   }

   @Override
   public final Set getFunctionNames() {
      // Union in array order: the LinkedHashSet keeps each name once at its first position, and an
      // empty scopes array gives an empty set.
      LinkedHashSet names = new LinkedHashSet<>();

      for (MemberScope scope : this.scopes) {
         CollectionsKt.addAll(names, scope.getFunctionNames());
      }

      return names;
   }

   @Override
   public final Set getVariableNames() {
      LinkedHashSet names = new LinkedHashSet<>();

      for (MemberScope scope : this.scopes) {
         CollectionsKt.addAll(names, scope.getVariableNames());
      }

      return names;
   }

   @Override
   public final String toString() {
      return this.debugName;
   }
}
