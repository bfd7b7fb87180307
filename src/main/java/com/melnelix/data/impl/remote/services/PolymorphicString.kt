/*
 * Lets a DTO field accept a JSON value of any shape and keep it as one string. The companion
 * object is the serializer. When decoding, it reads the raw JsonElement and keeps a primitive as
 * its content, writes an object or array back out as compact JSON text, and turns null into an
 * empty string. When encoding, it writes a one-field structure that holds the string.
 */
package com.melnelix.data.impl.remote.services

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

@Serializable(with = PolymorphicString.Companion::class)
class PolymorphicString(val value: String) {

    companion object : KSerializer<PolymorphicString> {

        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("PolymorthicString") {
                element<String>("value")
            }

        override fun serialize(encoder: Encoder, value: PolymorphicString) {
            encoder.beginStructure(descriptor).run {
                encodeStringElement(descriptor, 0, value.value)
                endStructure(descriptor)
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): PolymorphicString {
            // Decoding works only through a Json decoder, and any other format fails here with
            // IllegalArgumentException.
            require(decoder is JsonDecoder) // Can be cast

            // For example, 42 gives "42", "abc" gives abc without quotes, and {"a":1} gives the
            // text {"a":1}.
            return when (val jsonObject = decoder.decodeJsonElement()) {
                is JsonNull -> PolymorphicString("")
                is JsonObject, is JsonArray -> {
                    // Prints the element with the default Json configuration, not the
                    // configuration of the decoder.
                    val jsonMap2String = Json.encodeToString(
                        Json.serializersModule.serializer(typeOf<JsonElement>()),
                        jsonObject
                    )
                    PolymorphicString(jsonMap2String)
                }

                else -> PolymorphicString(jsonObject.jsonPrimitive.content)
            }
        }

    }

}
