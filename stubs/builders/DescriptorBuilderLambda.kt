// Stands in for kotlinx.serialization's descriptor builder lambdas; variant 15 gives an enum
// serializer's constants as elements, each an object descriptor named "<serial name>.<constant>".
@file:OptIn(InternalSerializationApi::class)

package builders

import Bc.w_2
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class DescriptorBuilderLambda(@Suppress("unused") private val variant: Int, private val serializer: w_2) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        for (value in serializer.c) {
            builder.element(value.name, buildSerialDescriptor("${builder.serialName}.${value.name}", StructureKind.OBJECT))
        }
    }
}
