package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each message here drops unknown fields: the parser skips them and getUnknownFields returns the
 * shared empty set, so a parse and re-serialize round trip loses fields this schema does not list.
 */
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

        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                UnlocksV5OrBuilder {


            private int bitField0_;

            private int unlockConfLastModified_ ;

            private RepeatedFieldBuilder<
                    UnlocksProto.UnlockV5, UnlocksProto.UnlockV5.Builder, UnlocksProto.UnlockV5OrBuilder> unlocksBuilder_;

            private java.util.List<UnlocksProto.UnlockV5> unlocks_ =
                    java.util.Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final com.google.protobuf.Descriptors.Descriptor
                    getDescriptor() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_descriptor;
            }

            @Override
            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                UnlocksProto.UnlocksV5.class, UnlocksProto.UnlocksV5.Builder.class);
            }

            /**
              * Forcing the field builder at construction makes all unlocks accesses take the builder path
              * from the start.
              */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getUnlocksFieldBuilder();
                }
            }

            /**
              * Resets both list modes. In field-builder mode the builder is emptied but kept, so unlocks_
              * stays null.
              */
            @Override
            public Builder clear() {
                super.clear();
                if (unlocksBuilder_ == null) {
                    unlocks_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    unlocksBuilder_.clear();
                }
                unlockConfLastModified_ = 0;
                return this;
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
                    getDescriptorForType() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_descriptor;
            }

            @Override
            public UnlocksProto.UnlocksV5 getDefaultInstanceForType() {
                return UnlocksProto.UnlocksV5.getDefaultInstance();
            }

            /**
              * isInitialized() is always true here, so build() never throws for UnlocksV5.
              */
            @Override
            public UnlocksProto.UnlocksV5 build() {
                UnlocksProto.UnlocksV5 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UnlocksProto.UnlocksV5 buildPartial() {
                UnlocksProto.UnlocksV5 result = new UnlocksProto.UnlocksV5(this);
                if (unlocksBuilder_ == null) {
                    // When the builder owns a mutable list, that list is frozen and handed to the message.
                    // Bit 0x1 is cleared, so any later change on this builder copies the list first and the
                    // built message never changes.
                    if (((bitField0_ & 0x00000001) == 0x00000001)) {
                        unlocks_ = java.util.Collections.unmodifiableList(unlocks_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.unlocks_ = unlocks_;
                } else {
                    result.unlocks_ = unlocksBuilder_.build();
                }
                result.unlockConfLastModified_ = unlockConfLastModified_;
                // The message keeps no presence bits for these fields, so none carry over from the
                // builder.
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
              * Copy-on-write: while bit 0x1 is clear, unlocks_ may be an empty list or a list shared with
              * a built message or with the message passed to mergeFrom. It is copied into a private
              * ArrayList before the first in-place change, so a shared list is never altered.
              */
            private void ensureUnlocksIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    unlocks_ = new java.util.ArrayList<UnlocksProto.UnlockV5>(unlocks_);
                    bitField0_ |= 0x00000001;
                }
            }

            @Override
            public java.util.List<UnlocksProto.UnlockV5> getUnlocksList() {
                if (unlocksBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(unlocks_);
                } else {
                    return unlocksBuilder_.getMessageList();
                }
            }

            @Override
            public int getUnlocksCount() {
                if (unlocksBuilder_ == null) {
                    return unlocks_.size();
                } else {
                    return unlocksBuilder_.getCount();
                }
            }

            @Override
            public UnlocksProto.UnlockV5 getUnlocks(int index) {
                if (unlocksBuilder_ == null) {
                    return unlocks_.get(index);
                } else {
                    return unlocksBuilder_.getMessage(index);
                }
            }

            /**
              * Index rules follow java.util.List: an index out of range throws IndexOutOfBoundsException.
              * A null value throws NullPointerException in list mode.
              */
            public Builder setUnlocks(
                    int index, UnlocksProto.UnlockV5 value) {
                if (unlocksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUnlocksIsMutable();
                    unlocks_.set(index, value);
                    onChanged();
                } else {
                    unlocksBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
              * No explicit null check; builderForValue.build() runs before the list is touched.
              */
            public Builder setUnlocks(
                    int index, UnlocksProto.UnlockV5.Builder builderForValue) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    unlocks_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    unlocksBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addUnlocks(UnlocksProto.UnlockV5 value) {
                if (unlocksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUnlocksIsMutable();
                    unlocks_.add(value);
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addUnlocks(
                    int index, UnlocksProto.UnlockV5 value) {
                if (unlocksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUnlocksIsMutable();
                    unlocks_.add(index, value);
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addUnlocks(
                    UnlocksProto.UnlockV5.Builder builderForValue) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    unlocks_.add(builderForValue.build());
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addUnlocks(
                    int index, UnlocksProto.UnlockV5.Builder builderForValue) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    unlocks_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllUnlocks(
                    Iterable<? extends UnlocksProto.UnlockV5> values) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    com.google.protobuf.AbstractMessageLite.Builder.addAll(
                            values, unlocks_);
                    onChanged();
                } else {
                    unlocksBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
              * Replaces the list with the shared empty list instead of clearing it, since it may be
              * shared.
              */
            public Builder clearUnlocks() {
                if (unlocksBuilder_ == null) {
                    unlocks_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    unlocksBuilder_.clear();
                }
                return this;
            }

            public Builder removeUnlocks(int index) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    unlocks_.remove(index);
                    onChanged();
                } else {
                    unlocksBuilder_.remove(index);
                }
                return this;
            }

            /**
              * Calling any of the *Builder accessors switches this builder permanently into field-builder
              * mode.
              */
            public UnlocksProto.UnlockV5.Builder getUnlocksBuilder(
                    int index) {
                return getUnlocksFieldBuilder().getBuilder(index);
            }

            @Override
            public UnlocksProto.UnlockV5OrBuilder getUnlocksOrBuilder(
                    int index) {
                if (unlocksBuilder_ == null) {
                    return unlocks_.get(index);
                } else {
                    return unlocksBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public java.util.List<? extends UnlocksProto.UnlockV5OrBuilder>
                      getUnlocksOrBuilderList() {
                if (unlocksBuilder_ != null) {
                    return unlocksBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(unlocks_);
                }
            }

            public UnlocksProto.UnlockV5.Builder addUnlocksBuilder() {
                return getUnlocksFieldBuilder().addBuilder(
                        UnlocksProto.UnlockV5.getDefaultInstance());
            }

            public UnlocksProto.UnlockV5.Builder addUnlocksBuilder(
                    int index) {
                return getUnlocksFieldBuilder().addBuilder(
                        index, UnlocksProto.UnlockV5.getDefaultInstance());
            }

            public java.util.List<UnlocksProto.UnlockV5.Builder>
                      getUnlocksBuilderList() {
                return getUnlocksFieldBuilder().getBuilderList();
            }
            private com.google.protobuf.RepeatedFieldBuilder<
                    UnlocksProto.UnlockV5, UnlocksProto.UnlockV5.Builder, UnlocksProto.UnlockV5OrBuilder>
                    getUnlocksFieldBuilder() {
                if (unlocksBuilder_ == null) {
                    // The builder takes over the current list, and bit 0x1 tells it whether this builder
                    // owns that list. From here on unlocks_ is null and every unlocks accessor must go
                    // through unlocksBuilder_, so this switch happens at most once per builder lifetime.
                    unlocksBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                            UnlocksProto.UnlockV5, UnlocksProto.UnlockV5.Builder, UnlocksProto.UnlockV5OrBuilder>(
                                    unlocks_,
                                    ((bitField0_ & 0x00000001) == 0x00000001),
                                    getParentForChildren(),
                                    isClean());
                    unlocks_ = null;
                }
                return unlocksBuilder_;
            }

            @Override
            public int getUnlockConfLastModified() {
                return unlockConfLastModified_;
            }

            /**
              * Zero is also the cleared value, so setting 0 is the same as clearing.
              */
            public Builder setUnlockConfLastModified(int value) {
                unlockConfLastModified_ = value;
                onChanged();
                return this;
            }

            public Builder clearUnlockConfLastModified() {
                unlockConfLastModified_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof UnlocksProto.UnlocksV5) {
                    return mergeFrom((UnlocksProto.UnlocksV5)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
              * Repeated entries are appended after the existing ones, never replaced. A zero
              * unlockConfLastModified in other is treated as unset, so it cannot reset a nonzero value
              * here.
              */
            public Builder mergeFrom(UnlocksProto.UnlocksV5 other) {
                // An identity check against the shared default instance; merging it changes nothing.
                if (other == UnlocksProto.UnlocksV5.getDefaultInstance()) return this;
                if (unlocksBuilder_ == null) {
                    if (!other.unlocks_.isEmpty()) {
                        // If the list is empty, the other message's list is shared instead of copied. Bit 0x1
                        // stays clear so the next change copies it.
                        if (unlocks_.isEmpty()) {
                            unlocks_ = other.unlocks_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureUnlocksIsMutable();
                            unlocks_.addAll(other.unlocks_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.unlocks_.isEmpty()) {
                        if (unlocksBuilder_.isEmpty()) {
                            // The empty field builder is dropped so other's list can be shared without copying.
                            // It is rebuilt around that list only when field builders are forced.
                            unlocksBuilder_.dispose();
                            unlocksBuilder_ = null;
                            unlocks_ = other.unlocks_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            unlocksBuilder_ = 
                                GeneratedMessage.alwaysUseFieldBuilders
                                      ? getUnlocksFieldBuilder() : null;
                        } else {
                            unlocksBuilder_.addAllMessages(other.unlocks_);
                        }
                    }
                }
                if (other.getUnlockConfLastModified() != 0) {
                    setUnlockConfLastModified(other.getUnlockConfLastModified());
                }
                onChanged();
                return this;
            }

            // Unknown fields are discarded.
            @Override
            public final Builder mergeUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final com.google.protobuf.UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A parse that fails partway still merges whatever was read before the error, and then the
                // error is rethrown. Callers may therefore see a partly updated builder after an
                // exception.
                UnlocksProto.UnlocksV5 parsedMessage = null;
                try {
                    parsedMessage = UnlocksProto.UnlocksV5.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    parsedMessage = (UnlocksProto.UnlocksV5) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the parse failure came from the stream rather
                    // than from malformed data.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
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

    /**
     * Message with an id, name, short description and multiplier as strings, three repeated string
     * fields, a repeated Reward field, an UnlockType and a hide flag.
     */
    public static final class UnlockV5 extends GeneratedMessage
            implements UnlockV5OrBuilder {


        /**
          * These are wire tag numbers (UNLOCK_ID = 1 up to HIDEUNTILUNLOCKED = 10). Changing one breaks
          * compatibility with data that is already encoded.
          */
        public static final int CONDITION_LIST_FIELD_NUMBER = 5;
        public static final int DESCRIPTIONS_LIST_FIELD_NUMBER = 4;
        public static final int GROUP_NAMES_FIELD_NUMBER = 6;
        public static final int HIDEUNTILUNLOCKED_FIELD_NUMBER = 10;
        public static final int MULTIPLIER_FIELD_NUMBER = 9;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int REWARDS_FIELD_NUMBER = 3;
        public static final int SHORTDESC_FIELD_NUMBER = 7;
        public static final int TYPE_FIELD_NUMBER = 8;
        public static final int UNLOCK_ID_FIELD_NUMBER = 1;

        private static final long serialVersionUID = 0L;
        /**
          * The single default instance. mergeFrom compares against it by reference, so it must stay one
          * instance.
          */
        private static final UnlockV5 DEFAULT_INSTANCE = new UnlockV5();
        private static final Parser<UnlockV5> PARSER = new AbstractParser<UnlockV5>() {
            @Override
            public UnlockV5 parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new UnlockV5(input, extensionRegistry);
            }
        };

        private int bitField0_;
        /**
          * -1 means not computed yet; the result is cached after the first check.
          */
        private byte memoizedIsInitialized = -1;
        /**
          * Typed as Object so the field can hold either a decoded String or the raw bytes. It is
          * volatile so a lazily decoded value is published to other threads.
          */
        private volatile Object unlockId_;
        private volatile Object name_;
        private List<Reward> rewards_;
        private LazyStringList descriptionsList_;
        private LazyStringList conditionList_;
        private LazyStringList groupNames_;
        private volatile Object shortDesc_;
        private int type_;
        private volatile Object multiplier_;
        private boolean hideUntilUnlocked_;

        private UnlockV5() {
            unlockId_ = "";
            name_ = "";
            rewards_ = Collections.emptyList();
            // All three string lists start as the same shared immutable empty list, so none of them may
            // be changed in place before it is copied.
            LazyStringList emptyList = LazyStringArrayList.EMPTY;
            descriptionsList_ = emptyList;
            conditionList_ = emptyList;
            groupNames_ = emptyList;
            shortDesc_ = "";
            type_ = 0;
            multiplier_ = "";
            hideUntilUnlocked_ = false;
        }

        public static UnlockV5 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<UnlockV5> parser() {
            return PARSER;
        }

        public static UnlockV5.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static UnlockV5.Builder newBuilder(UnlockV5 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static UnlockV5 parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static UnlockV5 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static UnlockV5 parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UnlockV5 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static UnlockV5 parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UnlockV5 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UnlockV5 parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static UnlockV5 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static UnlockV5 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static UnlockV5 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public int getRewardsCount() {
            return this.rewards_.size();
        }

        @Override
        public List<Reward> getRewardsList() {
            // After parsing, this is the unmodifiable list made in the parsing constructor, so
            // callers must copy it before changing it.
            return this.rewards_;
        }

        @Override
        public RewardOrBuilder getRewardsOrBuilder(int index) {
            return this.rewards_.get(index);
        }

        @Override
        public List<? extends RewardOrBuilder> getRewardsOrBuilderList() {
            return this.rewards_;
        }

        @Override
        public UnlockV5 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public String getGroupNames(int index) {
            return this.groupNames_.get(index);
        }

        @Override
        public ByteString getGroupNamesBytes(int index) {
            return this.groupNames_.getByteString(index);
        }

        @Override
        public int getGroupNamesCount() {
            return this.groupNames_.size();
        }

        @Override
        public ProtocolStringList getGroupNamesList() {
            return this.groupNames_;
        }

        @Override
        public boolean getHideUntilUnlocked() {
            return this.hideUntilUnlocked_;
        }

        @Override
        public String getMultiplier() {
            // The field holds either a String or a ByteString for the same UTF-8 value. The first
            // string read caches the decoded form. The field is volatile so the cached form is
            // visible to other threads. A race only decodes twice to equal strings.
            Object ref = this.multiplier_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.multiplier_ = s;
                return s;
            }
        }

        @Override
        public ByteString getMultiplierBytes() {
            Object ref = this.multiplier_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.multiplier_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public String getConditionList(int index) {
            return this.conditionList_.get(index);
        }

        @Override
        public ByteString getConditionListBytes(int index) {
            return this.conditionList_.getByteString(index);
        }

        @Override
        public int getConditionListCount() {
            return this.conditionList_.size();
        }

        @Override
        public ProtocolStringList getConditionListList() {
            return this.conditionList_;
        }

        @Override
        public String getDescriptionsList(int index) {
            return this.descriptionsList_.get(index);
        }

        @Override
        public ByteString getDescriptionsListBytes(int index) {
            return this.descriptionsList_.getByteString(index);
        }

        @Override
        public int getDescriptionsListCount() {
            return this.descriptionsList_.size();
        }

        @Override
        public ProtocolStringList getDescriptionsListList() {
            return this.descriptionsList_;
        }

        @Override
        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.name_ = s;
                return s;
            }
        }

        @Override
        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_descriptor;
        }

        @Override
        public Reward getRewards(int index) {
            return this.rewards_.get(index);
        }

        /**
         * Parses the wire form. Each tag is (fieldNumber << 3) | wireType. For example, 26 = (3 <<
         * 3) | 2 is field 3 length-delimited, and 64 = (8 << 3) | 0 is field 8 varint. A scalar
         * field seen twice keeps the last value.
         */
        private UnlockV5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();

            // Bits 4, 8, 16 and 32 mark which repeated lists this parse has allocated itself. They
            // match the bits the Builder uses in bitField0_ for the same lists.
            int messageSetExtension = 0;

            try {
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the input is exhausted.
                            case 0:
                                done = true;
                                continue;

                            case 10:
                                // Invalid UTF-8 makes this throw InvalidProtocolBufferException,
                                // so the string fields never hold malformed text.
                                this.unlockId_ = input.readStringRequireUtf8();
                                continue;

                            case 18:
                                this.name_ = input.readStringRequireUtf8();
                                continue;

                            case 26: {
                                // The list is allocated on the first element only, so a message
                                // without rewards keeps the list it already had.
                                if ((messageSetExtension & 4) != 4) {
                                    this.rewards_ = new ArrayList<Reward>();
                                    messageSetExtension |= 4;
                                }
                                // The nested message is parsed with the same extension registry. A
                                // malformed reward aborts the whole parse.
                                rewards_.add(input.readMessage(Reward.parser(), extensionRegistry));
                                continue;
                            }

                            case 34: {
                                String s = input.readStringRequireUtf8();
                                if ((messageSetExtension & 8) != 8) {
                                    this.descriptionsList_ = new LazyStringArrayList();
                                    messageSetExtension |= 8;
                                }
                                this.descriptionsList_.add(s);
                                continue;
                            }

                            case 42: {
                                String s = input.readStringRequireUtf8();
                                if ((messageSetExtension & 16) != 16) {
                                    conditionList_ = new LazyStringArrayList();
                                    messageSetExtension |= 16;
                                }
                                this.conditionList_.add(s);
                                continue;
                            }

                            case 50: {
                                String s = input.readStringRequireUtf8();
                                if ((messageSetExtension & 32) != 32) {
                                    groupNames_ = new LazyStringArrayList();
                                    messageSetExtension |= 32;
                                }
                                this.groupNames_.add(s);
                                continue;
                            }

                            case 58:
                                this.shortDesc_ = input.readStringRequireUtf8();
                                continue;

                            case 64:
                                this.type_ = input.readEnum();
                                continue;

                            case 74:
                                this.multiplier_ = input.readStringRequireUtf8();
                                continue;

                            case 80:
                                this.hideUntilUnlocked_ = input.readBool();
                                continue;

                            // skipField returns false on an end-group tag, which also ends this
                            // message.
                            default:
                                if (!input.skipField(tag)) {
                                    done = true;
                                    continue;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // This attaches what was read so far, so callers can inspect the partial
                        // message from the exception.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                }
            } catch (Throwable throwable) {
                // The lists are frozen on failure too. The unfinished message handed out with the
                // exception then holds unmodifiable lists, just like a successful parse.
                if ((messageSetExtension & 4) == 4) {
                    this.rewards_ = Collections.unmodifiableList(rewards_);
                }
                if ((messageSetExtension & 8) == 8) {
                    descriptionsList_ = descriptionsList_.getUnmodifiableView();
                }
                if ((messageSetExtension & 16) == 16) {
                    conditionList_ = conditionList_.getUnmodifiableView();
                }
                if ((messageSetExtension & 32) == 32) {
                    groupNames_ = groupNames_.getUnmodifiableView();
                }
                this.makeExtensionsImmutable();
                // rethrow itself throws, so nothing is ever returned. The throw only tells the
                // compiler this path ends.
                throw rethrow(throwable);
            }
            // Freezing happens once, after the loop. Freezing inside the loop would break the add
            // calls for later elements.
            if ((messageSetExtension & 4) == 4) {
                this.rewards_ = Collections.unmodifiableList(rewards_);
            }
            if ((messageSetExtension & 8) == 8) {
                descriptionsList_ = descriptionsList_.getUnmodifiableView();
            }
            if ((messageSetExtension & 16) == 16) {
                conditionList_ = conditionList_.getUnmodifiableView();
            }
            if ((messageSetExtension & 32) == 32) {
                groupNames_ = groupNames_.getUnmodifiableView();
            }
            this.makeExtensionsImmutable();
        }

        private UnlockV5(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        @Override
        public String getShortDesc() {
            Object ref = this.shortDesc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.shortDesc_ = s;
                return s;
            }
        }

        @Override
        public ByteString getShortDescBytes() {
            Object ref = this.shortDesc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.shortDesc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        public Parser<UnlockV5> getParserForType() {
            return PARSER;
        }

        /**
         * memoizedSize of -1 means not yet computed. The message is immutable, so the first result
         * stays valid. The checks and field order here must match writeTo exactly, or the declared
         * length will disagree with the bytes written.
         */
        @Override
        public int getSerializedSize() {
            int size = 0;
            if (this.memoizedSize != -1) {
                return this.memoizedSize;
            }

            // A field equal to its default (empty string, the medal number, false) is omitted from
            // the output, in line with proto3 rules.
            if (!getUnlockIdBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(1, this.unlockId_);
            }
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(2, this.name_);
            }
            for (int i = 0; i < this.rewards_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(3, this.rewards_.get(i));
            }
            int dataSize = 0;
            for (int i = 0; i < this.descriptionsList_.size(); ++i) {
                dataSize += computeStringSizeNoTag(this.descriptionsList_.getRaw(i));
            }
            size += dataSize;
            // Fields 4 to 6 each need one tag byte per element, because (6 << 3) | 2 = 50 is below
            // 128 and fits in a single varint byte. Renumbering them to 16 or above would make
            // these tags two bytes.
            size += 1 * getDescriptionsListList().size();
            dataSize = 0;
            for (int i = 0; i < this.conditionList_.size(); ++i) {
                dataSize += GeneratedMessage.computeStringSizeNoTag(this.conditionList_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getConditionListList().size();
            dataSize = 0;
            for (int i = 0; i < this.groupNames_.size(); ++i) {
                dataSize += GeneratedMessage.computeStringSizeNoTag(this.groupNames_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getGroupNamesList().size();
            if (!getShortDescBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(7, this.shortDesc_);
            }
            if (this.type_ != UnlockType.medal.getNumber()) {
                size += CodedOutputStream.computeEnumSize(8, this.type_);
            }
            if (!getMultiplierBytes().isEmpty()) {
                size += GeneratedMessage.computeStringSize(9, this.multiplier_);
            }
            if (this.hideUntilUnlocked_) {
                size += CodedOutputStream.computeBoolSize(10, this.hideUntilUnlocked_);
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public UnlockType getType() {
            // Numbers this build does not know map to UNRECOGNIZED. getTypeValue still returns the
            // raw number, so it survives re-serialization.
            UnlockType result = UnlockType.forNumber(this.type_);
            return result == null ? UnlockType.UNRECOGNIZED : result;
        }

        @Override
        public int getTypeValue() {
            return this.type_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public String getUnlockId() {
            Object ref = this.unlockId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bytes = (ByteString) ref;
                String s = bytes.toStringUtf8();
                this.unlockId_ = s;
                return s;
            }
        }

        @Override
        public ByteString getUnlockIdBytes() {
            Object ref = this.unlockId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                this.unlockId_ = bytes;
                return bytes;
            } else {
                return (ByteString) ref;
            }
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(UnlockV5.class, UnlockV5.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to merge, so it gets a fresh builder directly.
            return this == DEFAULT_INSTANCE
                    ? new Builder()
                    : (new Builder()).mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getUnlockIdBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, this.unlockId_);
            }
            if (!getNameBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 2, this.name_);
            }
            for (int i = 0; i < rewards_.size(); ++i) {
                output.writeMessage(3, rewards_.get(i));
            }
            for (int i = 0; i < descriptionsList_.size(); ++i) {
                GeneratedMessage.writeString(output, 4, this.descriptionsList_.getRaw(i));
            }
            for (int i = 0; i < conditionList_.size(); ++i) {
                GeneratedMessage.writeString(output, 5, this.conditionList_.getRaw(i));
            }
            for (int i = 0; i < groupNames_.size(); ++i) {
                GeneratedMessage.writeString(output, 6, this.groupNames_.getRaw(i));
            }
            if (!this.getShortDescBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 7, this.shortDesc_);
            }
            if (this.type_ != UnlockType.medal.getNumber()) {
                output.writeEnum(8, this.type_);
            }
            if (!this.getMultiplierBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 9, this.multiplier_);
            }
            if (this.hideUntilUnlocked_) {
                output.writeBool(10, this.hideUntilUnlocked_);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable tt) throws T {
            throw (T) tt;
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements UnlockV5OrBuilder {
            /**
             * Both constructors must set the same defaults. name_, unlockId_ and rewards_ get
             * theirs in their declarations.
             */
            private Builder() {
                this.descriptionsList_ = LazyStringArrayList.EMPTY;
                this.conditionList_ = LazyStringArrayList.EMPTY;
                this.groupNames_ = LazyStringArrayList.EMPTY;
                this.shortDesc_ = "";
                this.type_ = 0;
                this.multiplier_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.descriptionsList_ = LazyStringArrayList.EMPTY;
                this.conditionList_ = LazyStringArrayList.EMPTY;
                this.groupNames_ = LazyStringArrayList.EMPTY;
                this.shortDesc_ = "";
                this.type_ = 0;
                this.multiplier_ = "";
                this.maybeForceBuilderInitialization();
            }

            private RepeatedFieldBuilder<Reward, Reward.Builder, RewardOrBuilder> rewardsBuilder_;
            /**
             * Bits 4, 8, 16 and 32 mark which lists this builder owns and may modify. A list
             * without its bit may be shared, such as LazyStringArrayList.EMPTY or a list taken
             * from a message, and must be copied before any write.
             */
            private int bitField0_;
            private LazyStringList conditionList_;

            private LazyStringList descriptionsList_;

            private LazyStringList groupNames_;

            private boolean hideUntilUnlocked_;

            private Object multiplier_;
            private Object name_ = "";

            private List<Reward> rewards_ = Collections.emptyList();

            private Object shortDesc_;
            private int type_;

            /**
             * The string fields hold either a String, from the plain setters, or a ByteString, from the
             * Bytes setters. That is why they are typed Object, and readers must handle both.
             */
            private Object unlockId_ = "";

            private void ensureConditionListIsMutable() {
                // This copies on the first write only. Later writes reuse the private copy, and
                // the shared source is never modified.
                if ((this.bitField0_ & 16) != 16) {
                    this.conditionList_ = new LazyStringArrayList(this.conditionList_);
                    this.bitField0_ = this.bitField0_ | 16;
                }
            }

            private void ensureDescriptionsListIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.descriptionsList_ = new LazyStringArrayList(this.descriptionsList_);
                    this.bitField0_ = this.bitField0_ | 8;
                }
            }

            private void ensureGroupNamesIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.groupNames_ = new LazyStringArrayList(this.groupNames_);
                    this.bitField0_ = this.bitField0_ | 32;
                }
            }

            private void ensureRewardsIsMutable() {
                // The bit is set only after the copy, so a message that supplied the original list
                // never sees the builder's changes.
                if ((this.bitField0_ & 4) != 4) {
                    this.rewards_ = new ArrayList<Reward>(this.rewards_);
                    this.bitField0_ = this.bitField0_ | 4;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getRewardsFieldBuilder();
                }
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(UnlockV5.class, UnlockV5.Builder.class);
            }

            @Override
            public UnlockV5 getDefaultInstanceForType() {
                return UnlockV5.getDefaultInstance();
            }

            @Override
            public UnlockV5 build() {
                UnlockV5 result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public UnlockV5 buildPartial() {
                UnlockV5 result = new UnlockV5(this);
                result.unlockId_ = unlockId_;
                result.name_ = name_;
                if (rewardsBuilder_ == null) {
                    if ((bitField0_ & 4) == 4) {
                        rewards_ = Collections.unmodifiableList(rewards_);
                        bitField0_ = bitField0_ & ~4;
                    }
                    result.rewards_ = rewards_;
                } else {
                    result.rewards_ = rewardsBuilder_.build();
                }
                if ((bitField0_ & 8) == 8) {
                    descriptionsList_ = descriptionsList_.getUnmodifiableView();
                    bitField0_ = bitField0_ & ~8;
                }
                result.descriptionsList_ = descriptionsList_;
                if ((bitField0_ & 16) == 16) {
                    conditionList_ = conditionList_.getUnmodifiableView();
                    bitField0_ = bitField0_ & ~16;
                }
                result.conditionList_ = conditionList_;
                if ((bitField0_ & 32) == 32) {
                    groupNames_ = groupNames_.getUnmodifiableView();
                    bitField0_ = bitField0_ & ~32;
                }
                result.groupNames_ = groupNames_;
                result.shortDesc_ = shortDesc_;
                result.type_ = type_;
                result.multiplier_ = multiplier_;
                result.hideUntilUnlocked_ = hideUntilUnlocked_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(UnlockV5 other) {
                if (other == UnlockV5.getDefaultInstance()) return this;
                if (!other.getUnlockId().isEmpty()) {
                    unlockId_ = other.unlockId_;
                    onChanged();
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (rewardsBuilder_ == null) {
                    if (!other.rewards_.isEmpty()) {
                        if (rewards_.isEmpty()) {
                            rewards_ = other.rewards_;
                            bitField0_ = bitField0_ & ~4;
                        } else {
                            ensureRewardsIsMutable();
                            rewards_.addAll(other.rewards_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.rewards_.isEmpty()) {
                        if (rewardsBuilder_.isEmpty()) {
                            rewardsBuilder_.dispose();
                            rewardsBuilder_ = null;
                            rewards_ = other.rewards_;
                            bitField0_ = bitField0_ & ~4;
                            rewardsBuilder_ = GeneratedMessage.alwaysUseFieldBuilders
                                    ? getRewardsFieldBuilder() : null;
                        } else {
                            rewardsBuilder_.addAllMessages(other.rewards_);
                        }
                    }
                }
                if (!other.descriptionsList_.isEmpty()) {
                    if (descriptionsList_.isEmpty()) {
                        descriptionsList_ = other.descriptionsList_;
                        bitField0_ = bitField0_ & ~8;
                    } else {
                        ensureDescriptionsListIsMutable();
                        descriptionsList_.addAll(other.descriptionsList_);
                    }
                    onChanged();
                }
                if (!other.conditionList_.isEmpty()) {
                    if (conditionList_.isEmpty()) {
                        conditionList_ = other.conditionList_;
                        bitField0_ = bitField0_ & ~16;
                    } else {
                        ensureConditionListIsMutable();
                        conditionList_.addAll(other.conditionList_);
                    }
                    onChanged();
                }
                if (!other.groupNames_.isEmpty()) {
                    if (groupNames_.isEmpty()) {
                        groupNames_ = other.groupNames_;
                        bitField0_ = bitField0_ & ~32;
                    } else {
                        ensureGroupNamesIsMutable();
                        groupNames_.addAll(other.groupNames_);
                    }
                    onChanged();
                }
                if (!other.getShortDesc().isEmpty()) {
                    shortDesc_ = other.shortDesc_;
                    onChanged();
                }
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                if (!other.getMultiplier().isEmpty()) {
                    multiplier_ = other.multiplier_;
                    onChanged();
                }
                if (other.getHideUntilUnlocked()) {
                    setHideUntilUnlocked(true);
                }
                onChanged();
                return this;
            }

            @Override
            public String getUnlockId() {
                if (!(unlockId_ instanceof String)) {
                    unlockId_ = ((ByteString) unlockId_).toStringUtf8();
                }
                return (String) unlockId_;
            }

            @Override
            public ByteString getUnlockIdBytes() {
                if (unlockId_ instanceof String) {
                    unlockId_ = ByteString.copyFromUtf8((String) unlockId_);
                }
                return (ByteString) unlockId_;
            }

            @Override
            public String getName() {
                if (!(name_ instanceof String)) {
                    name_ = ((ByteString) name_).toStringUtf8();
                }
                return (String) name_;
            }

            @Override
            public ByteString getNameBytes() {
                if (name_ instanceof String) {
                    name_ = ByteString.copyFromUtf8((String) name_);
                }
                return (ByteString) name_;
            }

            @Override
            public String getShortDesc() {
                if (!(shortDesc_ instanceof String)) {
                    shortDesc_ = ((ByteString) shortDesc_).toStringUtf8();
                }
                return (String) shortDesc_;
            }

            @Override
            public ByteString getShortDescBytes() {
                if (shortDesc_ instanceof String) {
                    shortDesc_ = ByteString.copyFromUtf8((String) shortDesc_);
                }
                return (ByteString) shortDesc_;
            }

            @Override
            public String getMultiplier() {
                if (!(multiplier_ instanceof String)) {
                    multiplier_ = ((ByteString) multiplier_).toStringUtf8();
                }
                return (String) multiplier_;
            }

            @Override
            public ByteString getMultiplierBytes() {
                if (multiplier_ instanceof String) {
                    multiplier_ = ByteString.copyFromUtf8((String) multiplier_);
                }
                return (ByteString) multiplier_;
            }

            @Override
            public List<Reward> getRewardsList() {
                if (rewardsBuilder_ == null) {
                    return Collections.unmodifiableList(rewards_);
                } else {
                    return rewardsBuilder_.getMessageList();
                }
            }

            @Override
            public int getRewardsCount() {
                if (rewardsBuilder_ == null) {
                    return rewards_.size();
                } else {
                    return rewardsBuilder_.getCount();
                }
            }

            @Override
            public Reward getRewards(int index) {
                if (rewardsBuilder_ == null) {
                    return rewards_.get(index);
                } else {
                    return rewardsBuilder_.getMessage(index);
                }
            }

            @Override
            public RewardOrBuilder getRewardsOrBuilder(int index) {
                if (rewardsBuilder_ == null) {
                    return rewards_.get(index);
                } else {
                    return rewardsBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends RewardOrBuilder> getRewardsOrBuilderList() {
                if (rewardsBuilder_ != null) {
                    return rewardsBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(rewards_);
                }
            }

            @Override
            public ProtocolStringList getDescriptionsListList() {
                return descriptionsList_.getUnmodifiableView();
            }

            @Override
            public int getDescriptionsListCount() {
                return descriptionsList_.size();
            }

            @Override
            public String getDescriptionsList(int index) {
                return descriptionsList_.get(index);
            }

            @Override
            public ByteString getDescriptionsListBytes(int index) {
                return descriptionsList_.getByteString(index);
            }

            @Override
            public ProtocolStringList getConditionListList() {
                return conditionList_.getUnmodifiableView();
            }

            @Override
            public int getConditionListCount() {
                return conditionList_.size();
            }

            @Override
            public String getConditionList(int index) {
                return conditionList_.get(index);
            }

            @Override
            public ByteString getConditionListBytes(int index) {
                return conditionList_.getByteString(index);
            }

            @Override
            public ProtocolStringList getGroupNamesList() {
                return groupNames_.getUnmodifiableView();
            }

            @Override
            public int getGroupNamesCount() {
                return groupNames_.size();
            }

            @Override
            public String getGroupNames(int index) {
                return groupNames_.get(index);
            }

            @Override
            public ByteString getGroupNamesBytes(int index) {
                return groupNames_.getByteString(index);
            }

            @Override
            public UnlockType getType() {
                UnlockType result = UnlockType.forNumber(type_);
                return result == null ? UnlockType.UNRECOGNIZED : result;
            }

            @Override
            public int getTypeValue() {
                return type_;
            }

            @Override
            public boolean getHideUntilUnlocked() {
                return hideUntilUnlocked_;
            }

            private RepeatedFieldBuilder<Reward, Reward.Builder, RewardOrBuilder> getRewardsFieldBuilder() {
                // Once created, the field builder takes over the list. rewards_ is nulled so that
                // all later reward access must go through rewardsBuilder_. Bit 4 tells it whether
                // it may modify the list it was handed.
                if (this.rewardsBuilder_ == null) {
                    this.rewardsBuilder_ = new RepeatedFieldBuilder<Reward, Reward.Builder, RewardOrBuilder>(this.rewards_, (this.bitField0_ & 4) == 4, this.getParentForChildren(), this.isClean());
                    this.rewards_ = null;
                }
                return this.rewardsBuilder_;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                UnlockV5 parsedMessage = null;
                try {
                    // parsePartialFrom does not check initialization. It returns whatever was read.
                    parsedMessage = UnlockV5.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (UnlockV5) e.getUnfinishedMessage();
                    throw rethrow$(e.unwrapIOException());
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof UnlockV5) {
                    return mergeFrom((UnlockV5) other);
                } else {
                    // Messages of any other type go through the generic merge in the superclass.
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
              * Unknown fields passed in are ignored, and the builder is returned unchanged.
              */
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public Builder removeRewards(int index) {
                // Rewards live in one of two places: in rewards_ while rewardsBuilder_ is null, otherwise
                // inside rewardsBuilder_. Each method must touch only the active one.
                if (rewardsBuilder_ == null) {
                    ensureRewardsIsMutable();
                    rewards_.remove(index);
                    onChanged();
                } else {
                    rewardsBuilder_.remove(index);
                }
                return this;
            }

            public Builder setConditionList(
                    int index, String value) {
                // The null check comes before ensureConditionListIsMutable, so a rejected value never
                // triggers a copy of the list.
                if (value == null) { throw new NullPointerException(); }
                ensureConditionListIsMutable();
                conditionList_.set(index, value);
                onChanged();
                return this;
            }

            public Builder setDescriptionsList(
                    int index, String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureDescriptionsListIsMutable();
                descriptionsList_.set(index, value);
                onChanged();
                return this;
            }

            public Builder setGroupNames(
                    int index, String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureGroupNamesIsMutable();
                groupNames_.set(index, value);
                onChanged();
                return this;
            }

            public Builder setHideUntilUnlocked(boolean value) {
                hideUntilUnlocked_ = value;
                onChanged();
                return this;
            }

            public Builder setMultiplier(String value) {
                if (value == null) { throw new NullPointerException(); }
                multiplier_ = value;
                onChanged();
                return this;
            }

            public Builder setMultiplierBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                multiplier_ = value;
                onChanged();
                return this;
            }

            public Builder setName(String value) {
                if (value == null) { throw new NullPointerException(); }
                name_ = value;
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                name_ = value;
                onChanged();
                return this;
            }

            public Builder setRewards(
                    int index, Reward.Builder builderForValue) {
                if (rewardsBuilder_ == null) {
                    ensureRewardsIsMutable();
                    // build() copies the three values into a new Reward, so later changes to builderForValue
                    // do not reach the list.
                    rewards_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    rewardsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder setRewards(
                    int index, Reward value) {
                if (rewardsBuilder_ == null) {
                    if (value == null) { throw new NullPointerException(); }
                    ensureRewardsIsMutable();
                    rewards_.set(index, value);
                    onChanged();
                } else {
                    rewardsBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setShortDesc(String value) {
                if (value == null) { throw new NullPointerException(); }
                shortDesc_ = value;
                onChanged();
                return this;
            }

            public Builder setShortDescBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                shortDesc_ = value;
                onChanged();
                return this;
            }

            public Builder setType(UnlockType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                type_ = value.getNumber();
                onChanged();
                return this;
            }

            public Builder setTypeValue(int value) {
                // Any int is stored, including numbers that match no UnlockType constant. setType accepts
                // only a constant.
                type_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public Builder setUnlockId(String value) {
                if (value == null) { throw new NullPointerException(); }
                unlockId_ = value;
                onChanged();
                return this;
            }

            public Builder setUnlockIdBytes(ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                unlockId_ = value;
                onChanged();
                return this;
            }

            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                // Returning RuntimeException lets call sites write "throw rethrow$(...)", so the compiler
                // knows control does not continue past the call.
                throw (T) thrown;
            }
        }
    }

    /**
     * Read-only view of a reward. Reward itself satisfies it, so the rewards list can be handed
     * out where this view is expected.
     */
    public interface RewardOrBuilder extends MessageOrBuilder {
        int getExp();

        int getLions();

        int getTargetProgress();
    }

    public interface UnlockV5OrBuilder extends MessageOrBuilder {
        String getConditionList(int index);

        ByteString getConditionListBytes(int index);

        int getConditionListCount();

        ProtocolStringList getConditionListList();

        String getDescriptionsList(int index);

        ByteString getDescriptionsListBytes(int index);

        int getDescriptionsListCount();

        ProtocolStringList getDescriptionsListList();

        String getGroupNames(int index);

        ByteString getGroupNamesBytes(int index);

        int getGroupNamesCount();

        ProtocolStringList getGroupNamesList();

        boolean getHideUntilUnlocked();

        String getMultiplier();

        ByteString getMultiplierBytes();

        String getName();

        ByteString getNameBytes();

        Reward getRewards(int index);

        int getRewardsCount();

        List<Reward> getRewardsList();

        RewardOrBuilder getRewardsOrBuilder(int index);

        List<? extends RewardOrBuilder> getRewardsOrBuilderList();

        String getShortDesc();

        ByteString getShortDescBytes();

        UnlockType getType();

        int getTypeValue();

        String getUnlockId();

        ByteString getUnlockIdBytes();
    }

    /**
      * Message with three uint32 fields numbered 1 to 3. Zero is the default for each, and zero
      * values are never written.
      */
    public static final class Reward extends GeneratedMessage implements RewardOrBuilder {
        /**
          * These numbers match the tags read in the parsing constructor: field 1 is tag 8, field 2 is
          * tag 16, and field 3 is tag 24.
          */
        public static final int EXP_FIELD_NUMBER = 3;
        public static final int LIONS_FIELD_NUMBER = 2;
        public static final int TARGET_PROGRESS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private static final Reward DEFAULT_INSTANCE = new Reward();
        private static final Parser<Reward> PARSER = new AbstractParser<Reward>() {
            @Override
            public Reward parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new Reward(input, extensionRegistry);
            }
        };
        private byte memoizedIsInitialized = -1;
        private int targetProgress_ = 0;
        private int lions_ = 0;
        private int exp_ = 0;

        private Reward() {
            targetProgress_ = 0;
            lions_ = 0;
            exp_ = 0;
        }

        // Reads fields 1 to 3 as uint32 values and skips any other field.
        private Reward(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    // A tag is the field number shifted left three bits, joined with the wire type. All
                    // three fields are varints (wire type 0), so field 1 arrives as 8, field 2 as 16 and
                    // field 3 as 24. readTag returns 0 at end of input, which ends the loop.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // A uint32 is held in a Java int, so wire values of 2^31 or more read back as
                            // negative numbers.
                            targetProgress_ = input.readUInt32();
                            break;
                        case 16:
                            lions_ = input.readUInt32();
                            break;
                        case 24:
                            exp_ = input.readUInt32();
                            break;
                        default:
                            // Fields with any other number are skipped and stored nowhere. skipField returns
                            // false on an end-group tag, and that also ends the loop.
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached so that Builder.mergeFrom can still merge the
                // fields read before the error.
                throw rethrow$(e.setUnfinishedMessage(this));
            } catch (IOException e) {
                throw rethrow$(new InvalidProtocolBufferException(e).setUnfinishedMessage(this));
            } finally {
                // This runs whether parsing ends normally or by an exception.
                makeExtensionsImmutable();
            }
        }

        // Use Reward.newBuilder() to construct.
        private Reward(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        static boolean access$4600() {
            return GeneratedMessage.alwaysUseFieldBuilders;
        }

        public static Reward getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor
                getDescriptor() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Reward_descriptor;
        }

        /**
          * Starts from the all-zero default instance.
          */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Reward prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static Reward parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static Reward parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Reward parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Reward parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Reward parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static Reward parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Reward parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static Reward parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Reward parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Reward parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Parser<Reward> parser() {
            return PARSER;
        }

        @Override
        public Reward getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getExp() {
            return exp_;
        }

        @Override
        public int getLions() {
            return lions_;
        }

        @Override
        public Parser<Reward> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            // memoizedSize is -1 until the first call. The fields are set only in the constructors and
            // buildPartial, so the cached value stays valid.
            if (size != -1) return size;

            size = 0;
            // Zero fields are not written at all, so a message with all three fields at zero has size 0.
            // Each set field costs one tag byte plus its varint: targetProgress 5 gives 2 bytes, and 300
            // gives 3.
            if (targetProgress_ != 0) {
                size += CodedOutputStream
                    .computeUInt32Size(1, targetProgress_);
            }
            if (lions_ != 0) {
                size += CodedOutputStream
                    .computeUInt32Size(2, lions_);
            }
            if (exp_ != 0) {
                size += CodedOutputStream
                    .computeUInt32Size(3, exp_);
            }
            memoizedSize = size;
            return size;
        }

        @Override
        public int getTargetProgress() {
            return targetProgress_;
        }

        /**
          * Unknown fields are never kept. This always returns the empty set, the parser skips them, and
          * the builder's setUnknownFields and mergeUnknownFields ignore their argument. Serializing
          * again drops every field other than 1 to 3.
          */
        @Override
        public final UnknownFieldSet
                getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Reward_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Reward.class, Reward.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // memoizedIsInitialized is -1 until the first check. Reward has no required fields, so the
            // check always ends at true.
            byte memoizedIsInitialized = this.memoizedIsInitialized;
            if (memoizedIsInitialized == 1) return true;
            if (memoizedIsInitialized == 0) return false;
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        @Override
        public Builder toBuilder() {
            // The default instance is all zeros, so a fresh builder already equals it and needs no
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                                                throws IOException {
            // This must skip the same zero fields and use the same field numbers as getSerializedSize,
            // or the reported size will not match the bytes written.
            if (targetProgress_ != 0) {
                output.writeUInt32(1, targetProgress_);
            }
            if (lions_ != 0) {
                output.writeUInt32(2, lions_);
            }
            if (exp_ != 0) {
                output.writeUInt32(3, exp_);
            }
        }

        // Throws a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                RewardOrBuilder {
            private int exp_;
            private int lions_;
            private int targetProgress_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor
                    getDescriptor() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Reward_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                Reward.access$4600();
            }

            @Override
            public Reward build() {
                Reward result = buildPartial();
                // isInitialized always returns true for Reward, so this never throws.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Reward buildPartial() {
                Reward result = new Reward(this);
                result.targetProgress_ = targetProgress_;
                result.lions_ = lions_;
                result.exp_ = exp_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clear() {
                super.clear();
                targetProgress_ = 0;
                lions_ = 0;
                exp_ = 0;
                return this;
            }

            public Builder clearExp() {
                exp_ = 0;
                onChanged();
                return this;
            }

            public Builder clearLions() {
                lions_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTargetProgress() {
                targetProgress_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Reward getDefaultInstanceForType() {
                return Reward.getDefaultInstance();
            }

            @Override
            public Descriptors.Descriptor
                    getDescriptorForType() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Reward_descriptor;
            }

            @Override
            public int getExp() {
                return exp_;
            }

            @Override
            public int getLions() {
                return lions_;
            }

            @Override
            public int getTargetProgress() {
                return targetProgress_;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
                    internalGetFieldAccessorTable() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Reward_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Reward.class, Reward.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(Reward other) {
                // The default instance holds all zeros, so merging it would change nothing.
                if (other == Reward.getDefaultInstance()) {
                    return this;
                }
                // Only non-zero values overwrite, so a merge can never reset a field to 0. Use the clear
                // methods for that.
                if (other.getTargetProgress() != 0) {
                    setTargetProgress(other.getTargetProgress());
                }
                if (other.getLions() != 0) {
                    setLions(other.getLions());
                }
                if (other.getExp() != 0) {
                    setExp(other.getExp());
                }
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                Reward parsedMessage = null;
                try {
                    parsedMessage = Reward.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure, the fields read so far are merged in the finally block before the
                    // exception leaves, so the builder keeps a partial result.
                    parsedMessage = (Reward) e.getUnfinishedMessage();
                    // The underlying IOException is thrown again through rethrow$. Callers can receive a
                    // checked exception that this signature does not list.
                    throw rethrow$(e.unwrapIOException());
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Reward) {
                    return mergeFrom((Reward) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public Builder setExp(int value) {
                exp_ = value;
                onChanged();
                return this;
            }

            public Builder setLions(int value) {
                lions_ = value;
                onChanged();
                return this;
            }

            public Builder setTargetProgress(int value) {
                targetProgress_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            // Throws a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    /**
     * Read access shared by Unlocks and its Builder: a repeated list of Unlock entries plus one
     * uint32 stored in a Java int.
     */
    public interface UnlocksOrBuilder extends MessageOrBuilder {
        /**
         * <code>uint32 unlockConfLastModified = 2;</code>
         * @return The unlockConfLastModified.
         */
        int getUnlockConfLastModified();

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        Unlock getUnlocks(int index);

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        int getUnlocksCount();

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        List<Unlock> getUnlocksList();

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        UnlockOrBuilder getUnlocksOrBuilder(int index);

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        List<? extends UnlockOrBuilder> getUnlocksOrBuilderList();
    }

    /**
     * Each string field has a Bytes variant that returns the raw UTF-8 bytes without decoding
     * them. getTypeValue returns the raw enum number even when no UnlockType constant matches it.
     * Read access shared by Unlock and its Builder, so code that only reads can accept either one.
     */
    public interface UnlockOrBuilder extends MessageOrBuilder {
        String getConditionList(int index);

        ByteString getConditionListBytes(int index);

        int getConditionListCount();

        ProtocolStringList getConditionListList();

        String getDescriptionsList(int index);

        ByteString getDescriptionsListBytes(int index);

        int getDescriptionsListCount();

        ProtocolStringList getDescriptionsListList();

        int getEagles();

        int getExperience();

        String getGroupName();

        ByteString getGroupNameBytes();

        boolean getHideUntilUnlocked();

        int getLions();

        int getMaxLevel();

        String getMultiplier();

        ByteString getMultiplierBytes();

        String getName();

        ByteString getNameBytes();

        String getShortDesc();

        ByteString getShortDescBytes();

        int getTargetProgress();

        UnlockType getType();

        /**
         * This returns the raw wire number, which is available even when it matches no UnlockType
         * constant.
         */
        int getTypeValue();

        String getUnlockId();

        ByteString getUnlockIdBytes();
    }

    /**
     * Protobuf type {@code com.evvofen.WarThunderCompanion.proto.Unlocks}
     */
    public static final class Unlocks extends GeneratedMessage implements UnlocksOrBuilder {
        private static final long serialVersionUID = 0L;
        private static final Unlocks DEFAULT_INSTANCE = new Unlocks();
        /**
         * Every parse path goes through this parser, which uses the stream constructor below.
         */
        private static final Parser<Unlocks> PARSER = new AbstractParser<Unlocks>() {
            @Override
            public Unlocks parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Unlocks(input, extensionRegistry);
            }
        };
        /**
         * Kept so the type matches its builder. A built message always stores 0 here.
         */
        private int bitField0_;
        private List<Unlock> unlocks_;

        // Use Unlocks.newBuilder() to construct.
        private Unlocks(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private Unlocks() {
            // Shared immutable empty list, used until the parser adds the first element.
            unlocks_ = Collections.emptyList();
        }

        private Unlocks(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Local ownership flag for the unlocks list, used only during this parse.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input or the end of the enclosing
                        // length limit.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2), one
                            // length-delimited Unlock. The list is allocated only when the first
                            // element arrives, and bit 0 of mutable_bitField0_ records that, so a
                            // message with no unlocks keeps the shared empty list.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                unlocks_ = new ArrayList<Unlock>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            unlocks_.add(
                                    input.readMessage(Unlock.parser(), extensionRegistry));
                            break;
                        }
                        case 16: {
                            // Tag 16 is field 2 as a varint ((2 << 3) | 0). A uint32 is kept in a
                            // Java int, so values above 2147483647 read back negative; 4294967295
                            // arrives as -1.
                            unlockConfLastModified_ = input.readUInt32();
                            break;
                        }
                        // Unrecognized tags are skipped. skipField returns false only for an
                        // end-group tag, which ends this message.
                        default: {
                            if (!input.skipField(tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is attached to the exception so callers can recover
                // the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as InvalidProtocolBufferException, the only
                // checked exception the parser declares.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // This runs even when parsing fails, so the partial message attached to the
                // exception also exposes a read-only list. The list is wrapped only if it was
                // allocated here; otherwise it is already the immutable empty list.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    unlocks_ = Collections.unmodifiableList(unlocks_);
                }
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Unlocks.class, Builder.class);
        }

        /**
         * Unknown fields are never kept. The parser skips them and the builder's unknown-field
         * setters ignore their input, so re-serializing drops any field not declared here.
         */
        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static final int UNLOCKS_FIELD_NUMBER = 1;

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        public List<Unlock> getUnlocksList() {
            return unlocks_;
        }

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        public List<? extends UnlockOrBuilder>
        getUnlocksOrBuilderList() {
            return unlocks_;
        }

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        public int getUnlocksCount() {
            return unlocks_.size();
        }

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        public Unlock getUnlocks(int index) {
            return unlocks_.get(index);
        }

        /**
         * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
         */
        public UnlockOrBuilder getUnlocksOrBuilder(
                int index) {
            return unlocks_.get(index);
        }

        public static final int UNLOCKCONFLASTMODIFIED_FIELD_NUMBER = 2;
        private int unlockConfLastModified_ = 0;

        /**
         * <code>uint32 unlockConfLastModified = 2;</code>
         * @return The unlockConfLastModified.
         */
        @Override
        public int getUnlockConfLastModified() {
            return unlockConfLastModified_;
        }

        /**
         * Tri-state cache: -1 unknown, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            // 1 and 0 are cached answers and -1 means not yet checked. No field is required, so
            // the result is always true, and the 0 branch is never reached by the code shown.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            for (int i = 0; i < unlocks_.size(); i++) {
                output.writeMessage(1, unlocks_.get(i));
            }
            // Zero is the proto3 default and is not written, so an explicit 0 and an absent field
            // look the same on the wire. getSerializedSize must skip it under the same condition
            // or the sizes will disagree.
            if (unlockConfLastModified_ != 0) {
                output.writeUInt32(2, unlockConfLastModified_);
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until first computed. Caching is valid because a built message
            // never changes after construction.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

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

        public static Unlocks parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Unlocks parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Unlocks parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Unlocks parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * I/O errors from the stream reach the caller as IOException instead of being wrapped.
         */
        public static Unlocks parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static Unlocks parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, so several messages can follow one another on one
         * stream.
         */
        public static Unlocks parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static Unlocks parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Unlocks parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input);
        }

        public static Unlocks parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessage
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Unlocks prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            // The default instance has nothing to copy, so it gets a fresh builder and skips the
            // merge.
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Unlocks getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Unlocks> parser() {
            return PARSER;
        }

        @Override
        public Parser<Unlocks> getParserForType() {
            return PARSER;
        }

        @Override
        public Unlocks getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Protobuf type {@code com.evvofen.WarThunderCompanion.proto.Unlocks}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                UnlocksOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Unlocks.class, Builder.class);
            }

            // Construct using com.evvofen.WarThunderCompanion.proto.UnlocksProto.Unlocks.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // With alwaysUseFieldBuilders set, the builder starts in field-builder mode for
                // unlocks instead of the plain-list mode.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getUnlocksFieldBuilder();
                }
            }
            @Override
            public Builder clear() {
                super.clear();
                if (unlocksBuilder_ == null) {
                    // Same reset as clearUnlocks, except onChanged is left to super.clear().
                    unlocks_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    unlocksBuilder_.clear();
                }
                unlockConfLastModified_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_descriptor;
            }

            @Override
            public Unlocks getDefaultInstanceForType() {
                return Unlocks.getDefaultInstance();
            }

            @Override
            public Unlocks build() {
                Unlocks result = buildPartial();
                // Cannot fail here, because isInitialized always returns true for this type.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Unlocks buildPartial() {
                Unlocks result = new Unlocks(this);
                int from_bitField0_ = bitField0_;
                if (unlocksBuilder_ == null) {
                    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                        // The built message takes this exact list, wrapped read-only. Clearing bit
                        // 0 makes the next edit on this builder copy first, so the built message
                        // never sees later changes.
                        unlocks_ = Collections.unmodifiableList(unlocks_);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    }
                    result.unlocks_ = unlocks_;
                } else {
                    result.unlocks_ = unlocksBuilder_.build();
                }
                result.unlockConfLastModified_ = unlockConfLastModified_;
                // The message does not use the builder's ownership bits; the list it holds is
                // already read-only.
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Other Message types are merged field by field by the superclass, through
                // descriptors.
                if (other instanceof Unlocks) {
                    return mergeFrom((Unlocks)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Unlocks other) {
                // Merging the default instance changes nothing, so it returns before onChanged is
                // called.
                if (other == Unlocks.getDefaultInstance()) {
                    return this;
                }
                if (unlocksBuilder_ == null) {
                    if (!other.unlocks_.isEmpty()) {
                        // When this builder holds nothing, the other message's immutable list is
                        // adopted without copying. The cleared bit forces a copy before any later
                        // edit.
                        if (unlocks_.isEmpty()) {
                            unlocks_ = other.unlocks_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                        } else {
                            ensureUnlocksIsMutable();
                            unlocks_.addAll(other.unlocks_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.unlocks_.isEmpty()) {
                        // An empty field builder is dropped so the other message's list can be
                        // adopted without copying. It is recreated at once only when
                        // alwaysUseFieldBuilders is set; otherwise it comes back lazily on the
                        // next builder-style access.
                        if (unlocksBuilder_.isEmpty()) {
                            unlocksBuilder_.dispose();
                            unlocksBuilder_ = null;
                            unlocks_ = other.unlocks_;
                            bitField0_ = (bitField0_ & ~0x00000001);
                            unlocksBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getUnlocksFieldBuilder() : null;
                        } else {
                            unlocksBuilder_.addAllMessages(other.unlocks_);
                        }
                    }
                }
                // Only a nonzero value overwrites, so merging a message whose field is 0 never
                // clears a value already set here.
                if (other.getUnlockConfLastModified() != 0) {
                    setUnlockConfLastModified(other.getUnlockConfLastModified());
                }
                onChanged();
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Unlocks parsedMessage = null;
                try {
                    // parsePartialFrom is used because the parsed message is only merged, not
                    // returned directly.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly parsed message is recovered from the exception so the finally
                    // block can still merge what was read.
                    parsedMessage = (Unlocks) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    // Runs on failure too: fields read before the error are merged into this
                    // builder before the exception propagates. The builder can therefore hold
                    // partial data after an exception.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            private int bitField0_;

            private List<Unlock> unlocks_ =
                    Collections.emptyList();
            /**
             * Copy-on-write. Bit 0 of bitField0_ means this builder owns a private ArrayList.
             * Without the bit, unlocks_ may be the shared empty list, a list adopted from another
             * message, or one already handed to a built message, so it is copied before any edit.
             */
            private void ensureUnlocksIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    unlocks_ = new ArrayList<Unlock>(unlocks_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Null until builder-style access is first needed. While it is null, unlocks_ together
             * with bit 0 of bitField0_ holds the field.
             */
            private RepeatedFieldBuilder<
                    Unlock, Unlock.Builder, UnlockOrBuilder> unlocksBuilder_;

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public List<Unlock> getUnlocksList() {
                if (unlocksBuilder_ == null) {
                    // A read-only view of the current list, not a copy. A later copy-on-write
                    // replaces unlocks_, so the view may not show edits made after that point.
                    return Collections.unmodifiableList(unlocks_);
                } else {
                    return unlocksBuilder_.getMessageList();
                }
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public int getUnlocksCount() {
                if (unlocksBuilder_ == null) {
                    return unlocks_.size();
                } else {
                    return unlocksBuilder_.getCount();
                }
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Unlock getUnlocks(int index) {
                if (unlocksBuilder_ == null) {
                    return unlocks_.get(index);
                } else {
                    return unlocksBuilder_.getMessage(index);
                }
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder setUnlocks(
                    int index, Unlock value) {
                if (unlocksBuilder_ == null) {
                    // A null element is rejected before the list is touched. In builder mode the
                    // field builder applies its own check.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUnlocksIsMutable();
                    unlocks_.set(index, value);
                    onChanged();
                } else {
                    unlocksBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder setUnlocks(
                    int index, Unlock.Builder builderForValue) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    // builderForValue is built before it is stored; a null builder fails on that
                    // call. An index outside 0..size-1 throws from the list.
                    unlocks_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    unlocksBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder addUnlocks(Unlock value) {
                if (unlocksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUnlocksIsMutable();
                    unlocks_.add(value);
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder addUnlocks(
                    int index, Unlock value) {
                if (unlocksBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUnlocksIsMutable();
                    unlocks_.add(index, value);
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(index, value);
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder addUnlocks(
                    Unlock.Builder builderForValue) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    unlocks_.add(builderForValue.build());
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder addUnlocks(
                    int index, Unlock.Builder builderForValue) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    unlocks_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    unlocksBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder addAllUnlocks(
                    Iterable<? extends Unlock> values) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    // addAll walks the Iterable and adds each element. The list is made mutable
                    // first because it may still be shared.
                    AbstractMessageLite.Builder.addAll(
                            values, unlocks_);
                    onChanged();
                } else {
                    unlocksBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder clearUnlocks() {
                if (unlocksBuilder_ == null) {
                    // Goes back to the shared empty list instead of clearing in place, since the
                    // current list may belong to a built or merged message.
                    unlocks_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000001);
                    onChanged();
                } else {
                    unlocksBuilder_.clear();
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Builder removeUnlocks(int index) {
                if (unlocksBuilder_ == null) {
                    ensureUnlocksIsMutable();
                    unlocks_.remove(index);
                    onChanged();
                } else {
                    unlocksBuilder_.remove(index);
                }
                return this;
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Unlock.Builder getUnlocksBuilder(
                    int index) {
                return getUnlocksFieldBuilder().getBuilder(index);
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public UnlockOrBuilder getUnlocksOrBuilder(
                    int index) {
                if (unlocksBuilder_ == null) {
                    return unlocks_.get(index);
                } else {
                    return unlocksBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public List<? extends UnlockOrBuilder>
            getUnlocksOrBuilderList() {
                if (unlocksBuilder_ != null) {
                    return unlocksBuilder_.getMessageOrBuilderList();
                } else {
                    return Collections.unmodifiableList(unlocks_);
                }
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Unlock.Builder addUnlocksBuilder() {
                return getUnlocksFieldBuilder().addBuilder(
                        Unlock.getDefaultInstance());
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public Unlock.Builder addUnlocksBuilder(
                    int index) {
                return getUnlocksFieldBuilder().addBuilder(
                        index, Unlock.getDefaultInstance());
            }

            /**
             * <code>repeated .com.evvofen.WarThunderCompanion.proto.Unlock unlocks = 1;</code>
             */
            public List<Unlock.Builder>
            getUnlocksBuilderList() {
                return getUnlocksFieldBuilder().getBuilderList();
            }
            private RepeatedFieldBuilder<
                    Unlock, Unlock.Builder, UnlockOrBuilder>
            getUnlocksFieldBuilder() {
                // Switches the field to builder mode once. From then on unlocks_ is null and every
                // accessor goes through unlocksBuilder_; only the empty-builder path in
                // mergeFrom(Unlocks) sets it back to null. The ownership bit tells the field
                // builder whether it may edit the list in place.
                if (unlocksBuilder_ == null) {
                    unlocksBuilder_ = new RepeatedFieldBuilder<
                            Unlock, Unlock.Builder, UnlockOrBuilder>(
                            unlocks_,
                            ((bitField0_ & 0x00000001) == 0x00000001),
                            getParentForChildren(),
                            isClean());
                    // Nulled so no code can read a stale list after ownership moves to the field
                    // builder.
                    unlocks_ = null;
                }
                return unlocksBuilder_;
            }

            /**
             * Holds the uint32 in a Java int, so setting -1 writes the value 4294967295.
             */
            private int unlockConfLastModified_ ;
            /**
             * <code>uint32 unlockConfLastModified = 2;</code>
             * @return The unlockConfLastModified.
             */
            @Override
            public int getUnlockConfLastModified() {
                return unlockConfLastModified_;
            }
            /**
             * <code>uint32 unlockConfLastModified = 2;</code>
             * @param value The unlockConfLastModified to set.
             * @return This builder for chaining.
             */
            public Builder setUnlockConfLastModified(int value) {

                unlockConfLastModified_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>uint32 unlockConfLastModified = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUnlockConfLastModified() {

                unlockConfLastModified_ = 0;
                onChanged();
                return this;
            }
        }
    }

    /**
      * Immutable message; new values come from Builder or from PARSER.
      */
    public static final class Unlock extends
            GeneratedMessage implements
            UnlockOrBuilder {
        /**
          * Parses without an initialization check. mergeFrom(CodedInputStream, ExtensionRegistryLite)
          * relies on this parser and merges its output field by field.
          */
        private static final Parser<Unlock> PARSER = new AbstractParser<Unlock>() {
            @Override
            public Unlock parsePartialFrom(
                    CodedInputStream stream,
                    ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                return new Unlock(stream, lite);
            }
        };
        /**
          * String fields hold either a String or its UTF-8 ByteString, as in the builder.
          */
        private int bitField0_;
        private volatile Object unlockId_;
        private int maxLevel_;
        private volatile Object name_;
        private LazyStringList descriptionsList_;
        private LazyStringList conditionList_;
        private volatile Object groupName_;
        private volatile Object shortDesc_;
        private int type_;
        private int experience_;
        private int lions_;
        private int eagles_;
        private int targetProgress_;
        private volatile Object multiplier_;
        private boolean hideUntilUnlocked_;

        private static final Unlock DEFAULT_INSTANCE = new Unlock();

        private Unlock(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private Unlock() {
            unlockId_ = "";
            maxLevel_ = 0;
            name_ = "";
            descriptionsList_ = LazyStringArrayList.EMPTY;
            conditionList_ = LazyStringArrayList.EMPTY;
            groupName_ = "";
            shortDesc_ = "";
            type_ = 0;
            experience_ = 0;
            lions_ = 0;
            eagles_ = 0;
            targetProgress_ = 0;
            multiplier_ = "";
            hideUntilUnlocked_ = false;
        }

        public static Unlock getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Unlock> parser() {
            return PARSER;
        }

        @Override
        public Parser<Unlock> getParserForType() {
            return PARSER;
        }

        @Override
        public Unlock getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(Unlock.class, Unlock.Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE
                    ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        public String getUnlockId() {
            Object ref = unlockId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            unlockId_ = s;
            return s;
        }

        @Override
        public ByteString getUnlockIdBytes() {
            Object ref = unlockId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                unlockId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public int getMaxLevel() {
            return maxLevel_;
        }

        @Override
        public String getName() {
            Object ref = name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            name_ = s;
            return s;
        }

        @Override
        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public ProtocolStringList getDescriptionsListList() {
            return descriptionsList_;
        }

        @Override
        public int getDescriptionsListCount() {
            return descriptionsList_.size();
        }

        @Override
        public String getDescriptionsList(int index) {
            return descriptionsList_.get(index);
        }

        @Override
        public ByteString getDescriptionsListBytes(int index) {
            return descriptionsList_.getByteString(index);
        }

        @Override
        public ProtocolStringList getConditionListList() {
            return conditionList_;
        }

        @Override
        public int getConditionListCount() {
            return conditionList_.size();
        }

        @Override
        public String getConditionList(int index) {
            return conditionList_.get(index);
        }

        @Override
        public ByteString getConditionListBytes(int index) {
            return conditionList_.getByteString(index);
        }

        @Override
        public String getGroupName() {
            Object ref = groupName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            groupName_ = s;
            return s;
        }

        @Override
        public ByteString getGroupNameBytes() {
            Object ref = groupName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                groupName_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public String getShortDesc() {
            Object ref = shortDesc_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            shortDesc_ = s;
            return s;
        }

        @Override
        public ByteString getShortDescBytes() {
            Object ref = shortDesc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                shortDesc_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public int getTypeValue() {
            return type_;
        }

        @Override
        public UnlockType getType() {
            UnlockType result = UnlockType.forNumber(type_);
            return result == null ? UnlockType.UNRECOGNIZED : result;
        }

        @Override
        public int getExperience() {
            return experience_;
        }

        @Override
        public int getLions() {
            return lions_;
        }

        @Override
        public int getEagles() {
            return eagles_;
        }

        @Override
        public int getTargetProgress() {
            return targetProgress_;
        }

        @Override
        public String getMultiplier() {
            Object ref = multiplier_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            multiplier_ = s;
            return s;
        }

        @Override
        public ByteString getMultiplierBytes() {
            Object ref = multiplier_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                multiplier_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public boolean getHideUntilUnlocked() {
            return hideUntilUnlocked_;
        }

        /**
          * Mutable counterpart of Unlock. buildPartial copies the current field values into a new
          * message and shares its lists with it.
          */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                UnlockOrBuilder {

            /**
              * Builders are created through Unlock, so both constructors stay private.
              */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
              * Used when this builder sits inside a parent builder; onChanged then reports edits to that
              * parent.
              */
            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            public static final Descriptors.Descriptor
                    getDescriptor() {
                return com.evvofen.WarThunderCompanion.proto.UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_descriptor;
            }

            @Override
            protected FieldAccessorTable
                    internalGetFieldAccessorTable() {
                // Binds the reflective accessors to Unlock and its Builder on first use.
                return com.evvofen.WarThunderCompanion.proto.UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Unlock.class, com.evvofen.WarThunderCompanion.proto.UnlocksProto.Unlock.Builder.class);
            }

            // No nested field builders; only reads the flag.
            private void maybeForceBuilderInitialization() {
                if (Unlock
                                .alwaysUseFieldBuilders) {
                }
            }
            @Override
            public Builder clear() {
                // Both lists go back to the shared empty list with their ownership bits cleared, so the
                // first add afterwards allocates a fresh list.
                super.clear();
                unlockId_ = "";
                // Numeric fields reset to 0, which is also what mergeFrom treats as unset.
                maxLevel_ = 0;
                name_ = "";
                descriptionsList_ =
                        LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                conditionList_ =
                        LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                groupName_ = "";
                shortDesc_ = "";
                type_ = 0;
                experience_ = 0;
                lions_ = 0;
                eagles_ = 0;
                targetProgress_ = 0;
                multiplier_ = "";
                hideUntilUnlocked_ = false;
                return this;
            }

            @Override
            public Descriptors.Descriptor
                    getDescriptorForType() {
                return com.evvofen.WarThunderCompanion.proto.UnlocksProto.internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_descriptor;
            }

            @Override
            public Unlock getDefaultInstanceForType() {
                return Unlock.getDefaultInstance();
            }

            @Override
            public Unlock build() {
                // Throws only when the built message reports itself as uninitialized.
                Unlock result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Unlock buildPartial() {
                Unlock result = new Unlock(this);
                result.unlockId_ = unlockId_;
                result.maxLevel_ = maxLevel_;
                result.name_ = name_;
                // The builder hands its list to the message, so it first freezes the list into a read-only
                // view and clears the ownership bit. The next edit through this builder then copies the
                // list instead of changing the built message.
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    descriptionsList_ = descriptionsList_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.descriptionsList_ = descriptionsList_;
                if (((bitField0_ & 0x00000010) == 0x00000010)) {
                    conditionList_ = conditionList_.getUnmodifiableView();
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.conditionList_ = conditionList_;
                result.groupName_ = groupName_;
                result.shortDesc_ = shortDesc_;
                result.type_ = type_;
                result.experience_ = experience_;
                result.lions_ = lions_;
                result.eagles_ = eagles_;
                result.targetProgress_ = targetProgress_;
                result.multiplier_ = multiplier_;
                result.hideUntilUnlocked_ = hideUntilUnlocked_;
                // The message keeps no ownership bits, so every list it holds counts as shared.
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of any other type go through the base class's field-by-field merge.
                if (other instanceof Unlock) {
                    return mergeFrom((Unlock)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
              * Scalars and strings follow proto3 rules: a value in other overwrites only when it differs
              * from its default. A merge therefore cannot reset a field to 0, "" or false. For example,
              * maxLevel 5 merged with an other whose maxLevel is 0 stays 5.
              */
            public Builder mergeFrom(Unlock other) {
                // This is an identity check. An empty message that is not the default instance still walks
                // every field and ends in onChanged.
                if (other == Unlock.getDefaultInstance()) return this;
                if (!other.getUnlockId().isEmpty()) {
                    unlockId_ = other.unlockId_;
                    onChanged();
                }
                if (other.getMaxLevel() != 0) {
                    setMaxLevel(other.getMaxLevel());
                }
                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                // Repeated fields are appended, not replaced, so merging the same message twice duplicates
                // every entry. When this builder's list is empty, it borrows the other message's list and
                // marks it unowned, so nothing is copied until the first edit.
                if (!other.descriptionsList_.isEmpty()) {
                    if (descriptionsList_.isEmpty()) {
                        descriptionsList_ = other.descriptionsList_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureDescriptionsListIsMutable();
                        descriptionsList_.addAll(other.descriptionsList_);
                    }
                    onChanged();
                }
                if (!other.conditionList_.isEmpty()) {
                    if (conditionList_.isEmpty()) {
                        conditionList_ = other.conditionList_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureConditionListIsMutable();
                        conditionList_.addAll(other.conditionList_);
                    }
                    onChanged();
                }
                if (!other.getGroupName().isEmpty()) {
                    groupName_ = other.groupName_;
                    onChanged();
                }
                if (!other.getShortDesc().isEmpty()) {
                    shortDesc_ = other.shortDesc_;
                    onChanged();
                }
                if (other.type_ != 0) {
                    setTypeValue(other.getTypeValue());
                }
                if (other.getExperience() != 0) {
                    setExperience(other.getExperience());
                }
                if (other.getLions() != 0) {
                    setLions(other.getLions());
                }
                if (other.getEagles() != 0) {
                    setEagles(other.getEagles());
                }
                if (other.getTargetProgress() != 0) {
                    setTargetProgress(other.getTargetProgress());
                }
                if (!other.getMultiplier().isEmpty()) {
                    multiplier_ = other.multiplier_;
                    onChanged();
                }
                // A merge can only turn this flag on, never off.
                if (other.getHideUntilUnlocked() != false) {
                    setHideUntilUnlocked(other.getHideUntilUnlocked());
                }
                // Runs even when no field in other differed from its default.
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // If parsing fails partway, the finally block still merges the fields read so far before
                // the exception leaves this method. The builder can therefore be left partly updated.
                Unlock parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was read before the failure.
                    parsedMessage = (Unlock) e.getUnfinishedMessage();
                    // When the failure came from the stream itself, the underlying IOException is rethrown
                    // instead of the protobuf wrapper.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // Unknown fields are dropped.
            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet set) {
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet set) {
                return this;
            }

            // Bit 0x08 marks descriptionsList_ as owned, bit 0x10 marks conditionList_ as owned.
            private int bitField0_;

            // String fields hold either a String or its UTF-8 ByteString.
            private Object unlockId_ = "";
            /**
              * The field caches the form that was last asked for. Decoding a ByteString replaces it with
              * the String, and getUnlockIdBytes does the reverse, so repeated calls to the same getter
              * convert only once.
              */
            public String getUnlockId() {
                Object ref = unlockId_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    unlockId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
                    getUnlockIdBytes() {
                Object ref = unlockId_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    unlockId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setUnlockId(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                unlockId_ = value;
                onChanged();
                return this;
            }
            public Builder clearUnlockId() {
                
                // The default instance holds the empty string here.
                unlockId_ = getDefaultInstance().getUnlockId();
                onChanged();
                return this;
            }
            public Builder setUnlockIdBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                // Rejects bytes that are not valid UTF-8, so that a later getUnlockId decodes them without
                // loss.
                checkByteStringIsUtf8(value);
                
                unlockId_ = value;
                onChanged();
                return this;
            }

            private int maxLevel_ ;
            @Override
            public int getMaxLevel() {
                return maxLevel_;
            }
            public Builder setMaxLevel(int value) {
                
                maxLevel_ = value;
                onChanged();
                return this;
            }
            public Builder clearMaxLevel() {
                
                maxLevel_ = 0;
                onChanged();
                return this;
            }

            private Object name_ = "";
            public String getName() {
                Object ref = name_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    name_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
                    getNameBytes() {
                Object ref = name_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    name_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setName(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                name_ = value;
                onChanged();
                return this;
            }
            public Builder clearName() {
                
                name_ = getDefaultInstance().getName();
                onChanged();
                return this;
            }
            public Builder setNameBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                
                name_ = value;
                onChanged();
                return this;
            }

            private LazyStringList descriptionsList_ = LazyStringArrayList.EMPTY;
            // Copies the shared list before the first change.
            private void ensureDescriptionsListIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    descriptionsList_ = new LazyStringArrayList(descriptionsList_);
                    bitField0_ |= 0x00000008;
                  }
            }
            public ProtocolStringList
                    getDescriptionsListList() {
                // Returns a read-only view. Changes have to go through the add and set methods so that the
                // ownership bit is checked.
                return descriptionsList_.getUnmodifiableView();
            }
            public int getDescriptionsListCount() {
                return descriptionsList_.size();
            }
            public String getDescriptionsList(int index) {
                return descriptionsList_.get(index);
            }
            public ByteString
                    getDescriptionsListBytes(int index) {
                return descriptionsList_.getByteString(index);
            }
            /**
              * The index must lie within 0 to count minus 1. A still-shared list is copied before the
              * write.
              */
            public Builder setDescriptionsList(
                    int index, String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureDescriptionsListIsMutable();
                descriptionsList_.set(index, value);
                onChanged();
                return this;
            }
            public Builder addDescriptionsList(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureDescriptionsListIsMutable();
                descriptionsList_.add(value);
                onChanged();
                return this;
            }
            public Builder addAllDescriptionsList(
                    Iterable<String> values) {
                // Takes ownership even when values is empty, so an empty call still copies a shared list.
                ensureDescriptionsListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, descriptionsList_);
                onChanged();
                return this;
            }
            /**
              * Replaces the list instead of emptying it in place, because the old list may be shared with
              * a built message.
              */
            public Builder clearDescriptionsList() {
                descriptionsList_ =
                    LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
                return this;
            }
            public Builder addDescriptionsListBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                ensureDescriptionsListIsMutable();
                descriptionsList_.add(value);
                onChanged();
                return this;
            }

            private LazyStringList conditionList_ = LazyStringArrayList.EMPTY;
            // Copies the shared list before the first change.
            private void ensureConditionListIsMutable() {
                if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                    conditionList_ = new LazyStringArrayList(conditionList_);
                    bitField0_ |= 0x00000010;
                  }
            }
            public ProtocolStringList
                    getConditionListList() {
                return conditionList_.getUnmodifiableView();
            }
            public int getConditionListCount() {
                return conditionList_.size();
            }
            public String getConditionList(int index) {
                return conditionList_.get(index);
            }
            public ByteString
                    getConditionListBytes(int index) {
                return conditionList_.getByteString(index);
            }
            public Builder setConditionList(
                    int index, String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureConditionListIsMutable();
                conditionList_.set(index, value);
                onChanged();
                return this;
            }
            public Builder addConditionList(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                ensureConditionListIsMutable();
                conditionList_.add(value);
                onChanged();
                return this;
            }
            public Builder addAllConditionList(
                    Iterable<String> values) {
                ensureConditionListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, conditionList_);
                onChanged();
                return this;
            }
            /**
              * Replaces the list instead of emptying it in place, because the old list may be shared with
              * a built message.
              */
            public Builder clearConditionList() {
                conditionList_ =
                    LazyStringArrayList.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
                return this;
            }
            public Builder addConditionListBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                ensureConditionListIsMutable();
                conditionList_.add(value);
                onChanged();
                return this;
            }

            private Object groupName_ = "";
            public String getGroupName() {
                Object ref = groupName_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    groupName_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
                    getGroupNameBytes() {
                Object ref = groupName_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    groupName_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setGroupName(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                groupName_ = value;
                onChanged();
                return this;
            }
            public Builder clearGroupName() {
                
                groupName_ = getDefaultInstance().getGroupName();
                onChanged();
                return this;
            }
            public Builder setGroupNameBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                
                groupName_ = value;
                onChanged();
                return this;
            }

            private Object shortDesc_ = "";
            public String getShortDesc() {
                Object ref = shortDesc_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    shortDesc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
                    getShortDescBytes() {
                Object ref = shortDesc_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    shortDesc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setShortDesc(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                shortDesc_ = value;
                onChanged();
                return this;
            }
            public Builder clearShortDesc() {
                
                shortDesc_ = getDefaultInstance().getShortDesc();
                onChanged();
                return this;
            }
            public Builder setShortDescBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                
                shortDesc_ = value;
                onChanged();
                return this;
            }

            private int type_ = 0;
            /**
              * Raw wire number, kept even when UnlockType has no constant for it.
              */
            @Override public int getTypeValue() {
                return type_;
            }
            /**
              * Accepts any int without checking it against UnlockType.
              */
            public Builder setTypeValue(int value) {
                
                type_ = value;
                onChanged();
                return this;
            }
            @Override
            public UnlockType getType() {
                // A number with no matching constant comes back as UNRECOGNIZED; getTypeValue still
                // returns the raw number.
                UnlockType result = UnlockType.forNumber(type_);
                return result == null ? UnlockType.UNRECOGNIZED : result;
            }
            public Builder setType(UnlockType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                
                // Stores the constant's number; UNRECOGNIZED itself cannot be stored this way.
                type_ = value.getNumber();
                onChanged();
                return this;
            }
            public Builder clearType() {
                
                type_ = 0;
                onChanged();
                return this;
            }

            private int experience_ ;
            @Override
            public int getExperience() {
                return experience_;
            }
            public Builder setExperience(int value) {
                
                experience_ = value;
                onChanged();
                return this;
            }
            public Builder clearExperience() {
                
                experience_ = 0;
                onChanged();
                return this;
            }

            private int lions_ ;
            @Override
            public int getLions() {
                return lions_;
            }
            public Builder setLions(int value) {
                
                lions_ = value;
                onChanged();
                return this;
            }
            public Builder clearLions() {
                
                lions_ = 0;
                onChanged();
                return this;
            }

            private int eagles_ ;
            @Override
            public int getEagles() {
                return eagles_;
            }
            public Builder setEagles(int value) {
                
                eagles_ = value;
                onChanged();
                return this;
            }
            public Builder clearEagles() {
                
                eagles_ = 0;
                onChanged();
                return this;
            }

            private int targetProgress_ ;
            @Override
            public int getTargetProgress() {
                return targetProgress_;
            }
            public Builder setTargetProgress(int value) {
                
                targetProgress_ = value;
                onChanged();
                return this;
            }
            public Builder clearTargetProgress() {
                
                targetProgress_ = 0;
                onChanged();
                return this;
            }

            private Object multiplier_ = "";
            public String getMultiplier() {
                Object ref = multiplier_;
                if (!(ref instanceof String)) {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    multiplier_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
                    getMultiplierBytes() {
                Object ref = multiplier_;
                if (ref instanceof String) {
                    ByteString b = 
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    multiplier_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setMultiplier(
                    String value) {
                if (value == null) { throw new NullPointerException(); }
                multiplier_ = value;
                onChanged();
                return this;
            }
            public Builder clearMultiplier() {
                
                multiplier_ = getDefaultInstance().getMultiplier();
                onChanged();
                return this;
            }
            public Builder setMultiplierBytes(
                    ByteString value) {
                if (value == null) { throw new NullPointerException(); }
                checkByteStringIsUtf8(value);
                
                multiplier_ = value;
                onChanged();
                return this;
            }

            private boolean hideUntilUnlocked_ ;
            @Override
            public boolean getHideUntilUnlocked() {
                return hideUntilUnlocked_;
            }
            public Builder setHideUntilUnlocked(boolean value) {
                
                hideUntilUnlocked_ = value;
                onChanged();
                return this;
            }
            public Builder clearHideUntilUnlocked() {
                
                hideUntilUnlocked_ = false;
                onChanged();
                return this;
            }
        }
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
