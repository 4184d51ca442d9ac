package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeUtils

class TypeParameterLookup(candidates: ArrayList<TypeConstructor>) : TypeConstructorSubstitution() {

    val candidates: List<TypeConstructor> = candidates

    // Only keys among the candidates resolve to a binding of their type parameter
    override fun get(key: TypeConstructor): TypeProjection? {
        // Throws ClassCastException if a candidate's descriptor is not a TypeParameterDescriptor.
        return if (candidates.contains(key)) TypeUtils.makeStarProjection(key.declarationDescriptor as TypeParameterDescriptor) else null
    }

}
