/*
 * Value object that names an interface type plus two integer codes and serves as a key: equality
 * and hashing cover all three fields, and toString renders the codes as words.
 */
package app.injection;


/**
 * Describes a dependency on an interface: whether it is required, optional or a set,
 * and whether it is injected directly, as a provider or deferred.
 **/
public final class Dependency {
    public final Class interfaceType;
    public final int requirementType;
    public final int injectionType;

    /**
     * Arguments come in a different order from the fields: requirement code, then injection code,
     * then the interface class.
     */
    public Dependency(int requirementType, int injectionType, Class type) {
        this.interfaceType = type;
        this.requirementType = requirementType;
        this.injectionType = injectionType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Dependency) {
            Dependency that = (Dependency) o;
            // Classes are compared by identity, which matches the identity hash that Class
            // inherits, so equal objects always hash alike.
            return this.interfaceType == that.interfaceType
                    && this.requirementType == that.requirementType
                    && this.injectionType == that.injectionType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-then-xor over the three fields, with int overflow wrapping silently; after the
        // first step h is 1000003, and each field is mixed in at a different stage.
        int h = 1;
        h *= 1000003;
        h ^= interfaceType.hashCode();
        h *= 1000003;
        h ^= requirementType;
        h *= 1000003;
        h ^= injectionType;
        return h;
    }

    @Override
    public final String toString() {
        String requirementDescription;
        // Any requirement code other than 1 or 0 prints as set, whereas an unknown injection code
        // below throws AssertionError; for example, codes 1 and 2 give type=required,
        // injection=deferred.
        switch (requirementType) {
            case 1:
                requirementDescription = "required";
                break;
            case 0:
                requirementDescription = "optional";
                break;
            default:
                requirementDescription = "set";
        }

        String injectionDescription;
        switch (injectionType) {
            case 0:
                injectionDescription = "direct";
                break;
            case 1:
                injectionDescription = "provider";
                break;
            case 2:
                injectionDescription = "deferred";
                break;
            default:
                throw new AssertionError("Unsupported injection: " + injectionType);
        }

        return new StringBuilder().append("Dependency{anInterface=")
                .append(interfaceType)
                .append(", type=")
                .append(requirementDescription)
                .append(", injection=")
                .append(injectionDescription)
                .append("}").toString();

    }
}
