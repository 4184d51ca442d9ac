package app.resolution.scope;

import java.util.Collection;
import java.util.Set;

/**
 * Scope looked up by name, with name sets for each kind; Companion exposes the kind filters.
 */
public interface MemberScope extends DescriptorProvider {
   DescriptorKindFilterCompanion Companion = DescriptorKindFilterCompanion.INSTANCE;

   Collection getContributedFunctions(Z6.f name, I6.b_2 location);

   Collection getContributedVariables(Z6.f name, I6.b_2 location);

   Set getFunctionNames();

   Set getVariableNames();

   Set getClassifierNames();
}
