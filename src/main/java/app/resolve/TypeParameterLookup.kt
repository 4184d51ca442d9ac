package app.resolve

import A6.U_2

class TypeParameterLookup(candidates: ArrayList<TypeKey>) : TypeLookup() {

    val candidates: List<TypeKey> = candidates

    // Only keys among the candidates resolve to a binding of their type parameter
    override fun findTypeParameter(key: TypeKey): TypeParameterBinding? {
        // Throws ClassCastException if a candidate's descriptor is not a U_2.
        return if (candidates.contains(key)) TypeParameterBindings.create(key.descriptor() as U_2) else null
    }

}
