// Stands in for kotlinx.serialization's EnumSerializer (internal there): c holds the constants, d a
// descriptor given up front; without one the descriptor is made on first use (DispatchingLambda 25).
package Bc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import lambda.dispatch.DispatchingLambda

class w_2(serialName: String, @JvmField val c: Array<out Enum<*>>, @JvmField var d: SerialDescriptor? = null) : KSerializer<Enum<*>> {
    override val descriptor by lazy { DispatchingLambda(25, this, serialName)() as SerialDescriptor }

    override fun serialize(encoder: Encoder, value: Enum<*>) = encoder.encodeEnum(descriptor, c.indexOf(value))

    override fun deserialize(decoder: Decoder) = c[decoder.decodeEnum(descriptor)]
}
