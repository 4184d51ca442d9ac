/*
 * Lookup contract for member scopes: find one classifier by name and location, or list the
 * descriptors that pass a kind filter and a name predicate. Implementations here may return null
 * from getClassifier.
 */
package app.resolution.scope;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

import java.util.Collection;

public interface DescriptorProvider {
   ClassifierDescriptor getClassifier(Name name, LookupLocation location);

   Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Function1 nameFilter);
}
