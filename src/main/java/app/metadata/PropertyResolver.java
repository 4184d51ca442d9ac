package app.metadata;

import U6.Q_2;

public interface PropertyResolver {
  /**
   * Looks up a property in the container using s and the two kinds.
   */
  q7.v_2 findProperty(
          Q_2 protoContainer,
          String s,
          q7.z_2 propertyKind,
          q7.z_2 accessorKind
  );
}
