/*
 * Collects nine load operations that each return a list built from a container or proto argument.
 * Three declare ArrayList rather than List: loadFunctions, loadTypeAliases and loadEnumEntryNames.
 * Implementations must return that concrete type for these three. Several operations share the
 * ProtoContainer, a7.b_2 and int parameter pattern.
 */
package app.metadata;

import U6.G_2;
import U6.Q_2;
import U6.W_2;
import U6.Z_2;

import java.util.ArrayList;
import java.util.List;

public interface MemberLoader {
    List loadNestedClassNames(ClassContainer classContainer, U6.t_2 typeTable);

    ArrayList loadFunctions(Q_2 protoCallableContainer, W6.f nameResolver);

    List loadConstructors(ProtoContainer protoContainer, a7.b_2 kind, int i);

    List loadProperties(ProtoContainer protoContainer, G_2 protoCallable);

    ArrayList loadTypeAliases(W_2 protoTypeAlias, W6.f nameResolver);

    ArrayList loadEnumEntryNames(ClassContainer classContainer);

    /**
     * Takes two int arguments and a Z_2 on top of the container and kind used by loadConstructors
     * and loadTypeParameters.
     */
    List loadValueParameters(ProtoContainer protoContainer, a7.b_2 kind, int i, int i2, Z_2 protoValueParameterOwner);

    List loadPropertyAnnotations(ProtoContainer protoContainer, G_2 protoCallable);

    List loadTypeParameters(ProtoContainer protoContainer, a7.b_2 kind, int i);
}
