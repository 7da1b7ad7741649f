// Stands in for kotlinx.serialization's PolymorphicSerializer (f_2) and its descriptor's builder (e_2,
// variant 1): a "type" string and a contextual "value" named after the base class.
@file:OptIn(InternalSerializationApi::class)

package xc

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

typealias f_2 = PolymorphicSerializer<*>

class e_2(private val serializer: f_2, @Suppress("unused") private val variant: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        builder.element("type", String.serializer().descriptor)
        builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL))
    }
}
