package app.resolution.scope;

import java.util.Collection;

import app.functional.UnaryFunction;

/**
 * Finds a single classifier by name, or lists descriptors for a kind filter and a name filter.
 */
public interface DescriptorProvider {
   A6.h_2 getClassifier(Z6.f name, I6.b_2 location);

   Collection getContributedDescriptors(DescriptorKindFilter kindFilter, UnaryFunction nameFilter);
}
