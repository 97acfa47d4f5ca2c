package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;

public final class UnlocksProto {
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    public interface UnlockOrBuilder extends
            MessageOrBuilder {

        String getUnlockId();

        ByteString
        getUnlockIdBytes();

        String getName();

        ByteString
        getNameBytes();

        /**
         * This returns the raw wire number, which is available even when it matches no UnlockType
         * constant.
         */
        int getTypeValue();

        UnlockType getType();

        int getExperience();

        int getLions();

        int getEagles();

        String getGroupName();

        ByteString
        getGroupNameBytes();

        int getMaxLevel();

        String getShortDesc();

        ByteString
        getShortDescBytes();

        String getMultiplier();

        ByteString
        getMultiplierBytes();

        int getTargetProgress();

        boolean getHideUntilUnlocked();

        ProtocolStringList
        getDescriptionsListList();

        int getDescriptionsListCount();

        String getDescriptionsList(int index);

        ByteString
        getDescriptionsListBytes(int index);

        ProtocolStringList
        getConditionListList();

        int getConditionListCount();

        String getConditionList(int index);

        ByteString
        getConditionListBytes(int index);
    }

    /**
     * Wire numbers 0 to 3 map to the four kinds. UNRECOGNIZED stands for any number outside that
     * range.
     */
    public enum UnlockType implements ProtocolMessageEnum {
        medal(0),
        title(1),
        challenge(2),
        achievement(3),
        UNRECOGNIZED(-1),
        ;

        public static final int medal_VALUE = 0;
        public static final int title_VALUE = 1;
        public static final int challenge_VALUE = 2;
        public static final int achievement_VALUE = 3;

        public final int getNumber() {
            // UNRECOGNIZED holds -1 only as a placeholder, so asking for its wire number throws
            // rather than returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static UnlockType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value, or null if none.
         */
        public static UnlockType forNumber(int value) {
            switch (value) {
                case 0:
                    return medal;
                case 1:
                    return title;
                case 2:
                    return challenge;
                case 3:
                    return achievement;
                default:
                    // Unknown numbers give null, not UNRECOGNIZED, so callers must handle null.
                    return null;
            }
        }

        public static Internal.EnumLiteMap<UnlockType>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<
                UnlockType> internalValueMap =
                new Internal.EnumLiteMap<UnlockType>() {
                    public UnlockType findValueByNumber(int number) {
                        return UnlockType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Descriptor values are indexed by ordinal, so the constant order here must match the
            // value order in the descriptor. Reordering the constants would return the wrong
            // descriptor.
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // UnlockType is the first enum type declared in the file descriptor.
            return UnlocksProto.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Cached because values() returns a new array copy on every call.
         */
        private static final UnlockType[] VALUES = values();

        public static UnlockType valueOf(
                Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 marks a value with no matching entry. It maps to UNRECOGNIZED instead
            // of indexing the array.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            // The descriptor index is used directly as an index into VALUES, which depends on the
            // same ordering as getValueDescriptor.
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private UnlockType(int value) {
            this.value = value;
        }
    }

}
