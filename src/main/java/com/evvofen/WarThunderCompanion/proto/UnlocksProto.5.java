package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnlocksProto {
    private static final Descriptors.Descriptor internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_Unlocks_fieldAccessorTable;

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

}
