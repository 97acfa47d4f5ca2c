package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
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

/**
 * Each message here drops unknown fields: the parser skips them and getUnknownFields returns the
 * shared empty set, so a parse and re-serialize round trip loses fields this schema does not list.
 */
public final class UnlocksProto {
    private static final Descriptors.Descriptor internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_UnlockV5_fieldAccessorTable;

    /**
     * Read-only view of a reward. Reward itself satisfies it, so the rewards list can be handed
     * out where this view is expected.
     */
    public interface RewardOrBuilder extends MessageOrBuilder {
        int getExp();

        int getLions();

        int getTargetProgress();
    }

    public static final class UnlockV5 extends GeneratedMessage implements UnlockV5OrBuilder {
        private static final UnlockV5 DEFAULT_INSTANCE = new UnlockV5();
        private static final Parser<UnlockV5> PARSER = new AbstractParser<UnlockV5>() {
            @Override
            public UnlockV5 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                return new UnlockV5(input, extensionRegistry);
            }
        };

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

        private int bitField0_;
        private int type_;
        private boolean hideUntilUnlocked_;
        private byte memoizedIsInitialized = -1;
        private volatile Object unlockId_;
        private volatile Object name_;
        private List<Reward> rewards_;
        private LazyStringList descriptionsList_;
        private LazyStringList conditionList_;
        private LazyStringList groupNames_;
        private volatile Object shortDesc_;
        private volatile Object multiplier_;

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
        }
    }
}
