package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnlocksProto {
    private UnlocksProto() {}

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }

    private static Descriptors.FileDescriptor
            descriptor;
    private static final Descriptors.Descriptor
            internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_evvofen_WarThunderCompanion_proto_Reward_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evvofen_WarThunderCompanion_proto_Reward_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_fieldAccessorTable;
    private static final Descriptors.Descriptor
            internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_descriptor;
    private static final
    GeneratedMessage.FieldAccessorTable
            internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_fieldAccessorTable;

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code com.evvofen.WarThunderCompanion.proto.UnlocksV5}
     */
    public static final class UnlocksV5 extends
            GeneratedMessage implements
            UnlocksV5OrBuilder {
        // Use UnlocksV5.newBuilder() to construct.
        private UnlocksV5(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }
        private UnlocksV5() {
            unlocks_ = Collections.emptyList();
            unlockConfLastModified_ = 0;
        }

        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }
        private UnlocksV5(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                unlocks_ = new ArrayList<UnlockV5>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            unlocks_.add(input.readMessage(UnlockV5.parser(), extensionRegistry));
                            break;
                        }
                        case 16: {

                            unlockConfLastModified_ = input.readUInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    unlocks_ = Collections.unmodifiableList(unlocks_);
                }
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.evvofen.WarThunderCompanion.proto.UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.evvofen.WarThunderCompanion.proto.UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UnlocksV5.class, UnlocksV5.Builder.class);
        }

        private int bitField0_;
        public static final int UNLOCKS_FIELD_NUMBER = 1;
        private List<UnlockV5> unlocks_;
        public List<UnlockV5> getUnlocksList() {
            return unlocks_;
        }
        public List<? extends UnlockV5OrBuilder> 
               getUnlocksOrBuilderList() {
            return unlocks_;
        }
        public int getUnlocksCount() {
            return unlocks_.size();
        }
        public UnlockV5 getUnlocks(int index) {
            return unlocks_.get(index);
        }
        public UnlockV5OrBuilder getUnlocksOrBuilder(
                int index) {
            return unlocks_.get(index);
        }

        public static final int UNLOCKCONFLASTMODIFIED_FIELD_NUMBER = 2;
        private int unlockConfLastModified_;
        /**
         * <code>uint32 unlockConfLastModified = 2;</code>
         */
        public int getUnlockConfLastModified() {
            return unlockConfLastModified_;
        }

        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            for (int i = 0; i < unlocks_.size(); i++) {
                output.writeMessage(1, unlocks_.get(i));
            }
            if (unlockConfLastModified_ != 0) {
                output.writeUInt32(2, unlockConfLastModified_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < unlocks_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(1, unlocks_.get(i));
            }
            if (unlockConfLastModified_ != 0) {
                size += CodedOutputStream
                        .computeUInt32Size(2, unlockConfLastModified_);
            }
            memoizedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        public static UnlocksV5 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnlocksV5 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnlocksV5 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static UnlocksV5 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static UnlocksV5 parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static UnlocksV5 parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        public static UnlocksV5 parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static UnlocksV5 parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static UnlocksV5 parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }
        public static UnlocksV5 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public UnlocksV5.Builder newBuilderForType() { return newBuilder(); }
        public static UnlocksV5.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static UnlocksV5.Builder newBuilder(UnlocksV5 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        public UnlocksV5.Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new UnlocksV5.Builder() : new UnlocksV5.Builder().mergeFrom(this);
        }

        @Override
        protected UnlocksV5.Builder newBuilderForType(
                BuilderParent parent) {
            UnlocksV5.Builder builder = new UnlocksV5.Builder(parent);
            return builder;
        }

        private static final UnlocksV5 DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new UnlocksV5();
        }

        public static UnlocksV5 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<UnlocksV5>
                PARSER = new AbstractParser<UnlocksV5>() {
            public UnlocksV5 parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UnlocksV5(input, extensionRegistry);
            }
        };

        public static Parser<UnlocksV5> parser() {
            return PARSER;
        }

        @Override
        public Parser<UnlocksV5> getParserForType() {
            return PARSER;
        }

        public UnlocksV5 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    public interface UnlocksV5OrBuilder extends
            MessageOrBuilder {

        /**
         * <code>repeated .com.lordaren.wtassistant_2.proto.UnlockV5 unlocks = 1;</code>
         */
        List<UnlockV5> getUnlocksList();
        /**
         * <code>repeated .com.lordaren.wtassistant_2.proto.UnlockV5 unlocks = 1;</code>
         */
        UnlockV5 getUnlocks(int index);
        /**
         * <code>repeated .com.lordaren.wtassistant_2.proto.UnlockV5 unlocks = 1;</code>
         */
        int getUnlocksCount();
        /**
         * <code>repeated .com.lordaren.wtassistant_2.proto.UnlockV5 unlocks = 1;</code>
         */
        List<? extends UnlockV5OrBuilder> 
                getUnlocksOrBuilderList();
        /**
         * <code>repeated .com.lordaren.wtassistant_2.proto.UnlockV5 unlocks = 1;</code>
         */
        UnlockV5OrBuilder getUnlocksOrBuilder(
                int index);

        /**
         * <code>uint32 unlockConfLastModified = 2;</code>
         */
        int getUnlockConfLastModified();
    }

    static {
        String[] descriptorData = {"\n\runlocks.proto\u0012'com.gaijinent.WarThunderCompanion.proto\"\u00d4\u0002\n\u0006Unlock\u0012\u0011\n\tunlock_id\u0018\u0001 \u0001(\t\u0012\u0011\n\tmax_level\u0018\u0002 \u0001(\r\u0012\f\n\u0004name\u0018\u0003 \u0001(\t\u0012\u0019\n\u0011descriptions_list\u0018\u0004 \u0003(\t\u0012\u0016\n\u000econdition_list\u0018\u0005 \u0003(\t\u0012\u0012\n\ngroup_name\u0018\u0006 \u0001(\t\u0012\u0011\n\tshortDesc\u0018\u0007 \u0001(\t\u0012A\n\u0004type\u0018\b \u0001(\u000e23.com.gaijinent.WarThunderCompanion.proto.UnlockType\u0012\u0012\n\nexperience\u0018\t \u0001(\r\u0012\r\n\u0005lions\u0018\n \u0001(\r\u0012\u000e\n\u0006eagles\u0018\u000b \u0001(\r\u0012\u0017\n\u000ftarget_progress\u0018\f \u0001(\r\u0012\u0012\n\nmultiplier\u0018\r \u0001(\t\u0012\u0019\n\u0011hideUntilUnlocked\u0018\u000e \u0001(\b\"",
                "k\n\u0007Unlocks\u0012@\n\u0007unlocks\u0018\u0001 \u0003(\u000b2/.com.gaijinent.WarThunderCompanion.proto.Unlock\u0012\u001e\n\u0016unlockConfLastModified\u0018\u0002 \u0001(\r\"=\n\u0006Reward\u0012\u0017\n\u000ftarget_progress\u0018\u0001 \u0001(\r\u0012\r\n\u0005lions\u0018\u0002 \u0001(\r\u0012\u000b\n\u0003exp\u0018\u0003 \u0001(\r\"\u00ba\u0002\n\bUnlockV5\u0012\u0011\n\tunlock_id\u0018\u0001 \u0001(\t\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012@\n\u0007rewards\u0018\u0003 \u0003(\u000b2/.com.gaijinent.WarThunderCompanion.proto.Reward\u0012\u0019\n\u0011descriptions_list\u0018\u0004 \u0003(\t\u0012\u0016\n\u000econdition_list\u0018\u0005 \u0003(\t\u0012\u0013\n\u000bgroup_names\u0018\u0006 \u0003(\t\u0012\u0011\n\tshortDesc\u0018\u0007 \u0001(\t\u0012A\n\u0004type\u0018\b \u0001(\u000e23.com.gaiji",
                "nent.WarThunderCompanion.proto.UnlockType\u0012\u0012\n\nmultiplier\u0018\t \u0001(\t\u0012\u0019\n\u0011hideUntilUnlocked\u0018\n \u0001(\b\"o\n\tUnlocksV5\u0012B\n\u0007unlocks\u0018\u0001 \u0003(\u000b21.com.gaijinnet.wtassistant_2.proto.UnlockV5\u0012\u001e\n\u0016unlockConfLastModified\u0018\u0002 \u0001(\r*B\n\nUnlockType\u0012\t\n\u0005medal\u0010\0\u0012\t\n\u0005title\u0010\u0001\u0012\r\n\tchallenge\u0010\u0002\u0012\u000f\n\u000bachievement\u0010\u0003B\u0017B\fUnlocksProto\u00a2\u0002\u0006WTAPTBb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        }, assigner);
        internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_descriptor,
                new String[] { "UnlockId", "MaxLevel", "Name", "DescriptionsList", "ConditionList", "GroupName", "ShortDesc", "Type", "Experience", "Lions", "Eagles", "TargetProgress", "Multiplier", "HideUntilUnlocked", });
        internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_descriptor,
                new String[] { "Unlocks", "UnlockConfLastModified", });
        internal_static_com_evvofen_WarThunderCompanion_proto_Reward_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_com_evvofen_WarThunderCompanion_proto_Reward_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evvofen_WarThunderCompanion_proto_Reward_descriptor,
                new String[] { "TargetProgress", "Lions", "Exp", });
        internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_descriptor =
                getDescriptor().getMessageTypes().get(3);
        internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_descriptor,
                new String[] { "UnlockId", "Name", "Rewards", "DescriptionsList", "ConditionList", "GroupNames", "ShortDesc", "Type", "Multiplier", "HideUntilUnlocked", });
        internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_descriptor,
                new String[] { "Unlocks", "UnlockConfLastModified", });
    }
}
