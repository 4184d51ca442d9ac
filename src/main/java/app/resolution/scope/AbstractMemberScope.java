package app.resolution.scope;

import app.functional.UnaryFunction;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base scope that contributes nothing; its function and variable names come from
 * getContributedDescriptors, so overriding that method also fills them.
 */
public abstract class AbstractMemberScope implements MemberScope {
   @Override
   public Collection getContributedFunctions(Z6.f name, I6.b_2 location) {
      k6.h_2.f("name", name);
      return Y5.r_2.l;
   }

   @Override
   public Collection getContributedVariables(Z6.f name, I6.b_2 location) {
      k6.h_2.f("name", name);
      return Y5.r_2.l;
   }

   @Override
   public A6.h_2 getClassifier(Z6.f name, I6.b_2 location) {
      k6.h_2.f("name", name);
      return null;
   }

   @Override
   public Collection getContributedDescriptors(DescriptorKindFilter kindFilter, UnaryFunction nameFilter) {
      k6.h_2.f("kindFilter", kindFilter);
      k6.h_2.f("nameFilter", nameFilter);
      return Y5.r_2.l;
   }

   @Override
   public Set getFunctionNames() {
      // Only D6.P_2 descriptors add a name; repeated names are stored once, in first-seen order.
      Collection descriptors = this.getContributedDescriptors(DescriptorKindFilter.FUNCTIONS, z7.b_2.m);
      LinkedHashSet names = new LinkedHashSet();
      Iterator iterator = descriptors.iterator();

      while(iterator.hasNext()) {
         Object descriptor = iterator.next();
         if (descriptor instanceof D6.P_2) {
            Z6.f name = ((D6.P_2)descriptor).getName();
            k6.h_2.e("it.name", name);
            names.add(name);
         }
      }

      return names;
   }

   @Override
   public Set getVariableNames() {
      Collection descriptors = this.getContributedDescriptors(DescriptorKindFilter.VARIABLES, z7.b_2.m);
      LinkedHashSet names = new LinkedHashSet();
      Iterator iterator = descriptors.iterator();

      while(iterator.hasNext()) {
         Object descriptor = iterator.next();
         if (descriptor instanceof D6.P_2) {
            Z6.f name = ((D6.P_2)descriptor).getName();
            k6.h_2.e("it.name", name);
            names.add(name);
         }
      }

      return names;
   }

   @Override
   public Set getClassifierNames() {
      // Returns null rather than a set, so callers must handle null.
      return null;
   }
}
