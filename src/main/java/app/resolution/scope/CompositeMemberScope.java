package app.resolution.scope;

import app.functional.UnaryFunction;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Merges several member scopes in array order; toString gives only debugName.
 */
public final class CompositeMemberScope implements MemberScope {
   public final String debugName;
   public final MemberScope[] scopes;

   public CompositeMemberScope(String debugName, MemberScope[] scopes) {
      this.debugName = debugName;
      this.scopes = scopes;
   }

   @Override
   public final A6.h_2 getClassifier(Z6.f name, I6.b_2 location) {
      k6.h_2.f("name", name);
      A6.h_2 fallback = null;

      // Scopes are asked in array order, so an earlier scope wins over a later one.
      for (MemberScope scope : this.scopes) {
         A6.h_2 classifier = scope.getClassifier(name, location);
         if (classifier != null) {
            // A classifier that is not an A6.i_2, or whose i0() is false, is returned at once;
            // otherwise it only becomes a fallback.
            if (!(classifier instanceof A6.i_2) || !((A6.i_2)classifier).i0()) {
               return classifier;
            }

            // keep the first matching classifier in case no better one is found
            if (fallback == null) {
               fallback = classifier;
            }
         }
      }

      // Null only when no scope returned a classifier.
      return fallback;
   }

   @Override
   public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, UnaryFunction nameFilter) {
      k6.h_2.f("kindFilter", kindFilter);
      k6.h_2.f("nameFilter", nameFilter);
      Collection result = Y5.r_2.l;
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      // No scopes return Y5.r_2.l, one scope returns its own result unchanged, and two or more are
      // folded together.
      if (length != 0) {
         if (length != 1) {
            result = null;

            for(int i = 0; i < scopes.length; ++i) {
               // result starts as null so that the first scope's collection seeds the fold.
               result = r6.A_2.g(result, scopes[i].getContributedDescriptors(kindFilter, nameFilter));
            }

            // With two or more scopes the method never returns null; a fold that ends in null
            // becomes Y5.t_2.l.
            if (result == null) {
               return Y5.t_2.l;
            }

            return result;
         }

         result = scopes[0].getContributedDescriptors(kindFilter, nameFilter);
      }

      return result;
   }

   @Override
   public final Collection getContributedFunctions(Z6.f name, I6.b_2 location) {
      k6.h_2.f("name", name);
      Collection result = Y5.r_2.l;
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      if (length != 0) {
         if (length != 1) {
            result = null;

            for(int i = 0; i < scopes.length; ++i) {
               result = r6.A_2.g(result, scopes[i].getContributedFunctions(name, location));
            }

            if (result == null) {
               return Y5.t_2.l;
            }

            return result;
         }

         result = scopes[0].getContributedFunctions(name, location);
      }

      return result;
   }

   @Override
   public final Collection getContributedVariables(Z6.f name, I6.b_2 location) {
      k6.h_2.f("name", name);
      Collection result = Y5.r_2.l;
      MemberScope[] scopes = this.scopes;
      int length = scopes.length;
      if (length != 0) {
         if (length != 1) {
            result = null;

            for(int i = 0; i < scopes.length; ++i) {
               result = r6.A_2.g(result, scopes[i].getContributedVariables(name, location));
            }

            if (result == null) {
               return Y5.t_2.l;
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
      k6.h_2.f("<this>", scopes);
      // An empty array passes Y5.r_2.l instead of wrapping the array.
      return T7.l_2.o(scopes.length == 0 ? Y5.r_2.l : new A7.s_2(1, scopes));
   }

   @Override
   public final Set getFunctionNames() {
      LinkedHashSet names = new LinkedHashSet<>();

      // The LinkedHashSet keeps first-seen order and stores a name given by several scopes only
      // once.
      for (MemberScope scope : this.scopes) {
         Y5.p_2.r0(names, scope.getFunctionNames());
      }

      return names;
   }

   @Override
   public final Set getVariableNames() {
      LinkedHashSet names = new LinkedHashSet<>();

      for (MemberScope scope : this.scopes) {
         Y5.p_2.r0(names, scope.getVariableNames());
      }

      return names;
   }

   @Override
   public final String toString() {
      return this.debugName;
   }
}
