/*
 * Default MemberScope with no members: per-name lookups give empty lists or null, and
 * getContributedDescriptors gives an empty list. The function and variable name sets are not
 * stored. They are rebuilt on each call from getContributedDescriptors, so a subclass that
 * overrides only that method gets name sets that match it. Classifier names are null, not empty.
 */
package app.resolution.scope;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.VariableDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.utils.FunctionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class AbstractMemberScope implements MemberScope {
   @Override
   public Collection getContributedFunctions(Name name, LookupLocation location) {
      // Throws for a null name. The location is not read, and the result is an empty list for
      // every name.
      Intrinsics.checkNotNullParameter(name, "name");
      return CollectionsKt.emptyList();
   }

   @Override
   public Collection getContributedVariables(Name name, LookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      return CollectionsKt.emptyList();
   }

   @Override
   public ClassifierDescriptor getClassifier(Name name, LookupLocation location) {
      // Null means no classifier by this name, and CompositeMemberScope then goes on to its other
      // scopes.
      Intrinsics.checkNotNullParameter(name, "name");
      return null;
   }

   @Override
   public Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter) {
      Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
      Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
      return CollectionsKt.emptyList();
   }

   /**
    * With the default getContributedDescriptors the loop sees nothing and an empty set comes back.
    * A fresh set is built on every call.
    */
   @Override
   public Set getFunctionNames() {
      // Only SimpleFunctionDescriptor descriptors add a name; repeated names are stored once, in
      // first-seen order.
      Collection descriptors = this.getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, FunctionsKt.alwaysTrue());
      LinkedHashSet names = new LinkedHashSet();
      Iterator iterator = descriptors.iterator();

      while(iterator.hasNext()) {
         Object descriptor = iterator.next();
         if (descriptor instanceof SimpleFunctionDescriptor) {
            Name name = ((SimpleFunctionDescriptor)descriptor).getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            names.add(name);
         }
      }

      return names;
   }

   @Override
   public Set getVariableNames() {
      // Same scheme with the VARIABLES filter: only VariableDescriptor instances add a name, each
      // name once, in first-seen order.
      Collection descriptors = this.getContributedDescriptors(DescriptorKindFilter.VARIABLES, FunctionsKt.alwaysTrue());
      LinkedHashSet names = new LinkedHashSet();
      Iterator iterator = descriptors.iterator();

      while(iterator.hasNext()) {
         Object descriptor = iterator.next();
         if (descriptor instanceof VariableDescriptor) {
            Name name = ((VariableDescriptor)descriptor).getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            names.add(name);
         }
      }

      return names;
   }

   @Override
   public Set getClassifierNames() {
      // Null, not an empty set: CompositeMemberScope.getClassifierNames returns null for the whole
      // composite as soon as any part yields null.
      return null;
   }
}
