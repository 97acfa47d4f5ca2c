/*
 * Maps contact kinds to integer codes and converts the protobuf contact type into them.
 * Unrecognized protobuf values become None, code -1.
 */
package com.evvofen.WarThunderCompanion.native_bd_support.models

import com.evvofen.WarThunderCompanion.proto.ProfileProto

enum class ContactType(val value: Int) {
    Friend(0),
    Block(1),
    None(-1);

    companion object {
        /**
         * Returns null, not None, when no constant has the code.
         */
        fun fromValue(value: Int): ContactType? = values().find { it.value == value }
        fun fromProto(otherType: ProfileProto.Contact.ContactType)  = when (otherType) {
            ProfileProto.Contact.ContactType.BLOCK -> Block
            ProfileProto.Contact.ContactType.FRIEND -> Friend
            ProfileProto.Contact.ContactType.UNRECOGNIZED -> None
        }
    }
}
