/*
 * Extends DescriptorProvider with per-name function and variable lookups and three name sets.
 * Companion re-exports DescriptorKindFilter.Companion, so its kind masks can be reached through
 * this interface.
 */
package app.resolution.scope;

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;

import java.util.Collection;
import java.util.Set;

public interface MemberScope extends DescriptorProvider {
   DescriptorKindFilter.Companion Companion = DescriptorKindFilter.Companion;

   Collection getContributedFunctions(Name name, LookupLocation location);

   Collection getContributedVariables(Name name, LookupLocation location);

   Set getFunctionNames();

   Set getVariableNames();

   Set getClassifierNames();
}
