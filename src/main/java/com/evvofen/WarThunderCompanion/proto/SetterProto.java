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
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class SetterProto {
    private static Descriptors.FileDescriptor descriptor;
    private static final Descriptors.Descriptor internal_static_com_evvofen_WarThunderCompanion_proto_Setter_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_Setter_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_fieldAccessorTable;

    private SetterProto() {
    }

    static {
        Descriptors.FileDescriptor.InternalDescriptorAssigner internalDescriptorAssigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner(){

            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        String[] descriptorData = new String[]{"\n\fsetter.proto\u0012'com.gaijinent.WarThunderCompanion.proto\u001a\rprofile.proto\u001a\nshop.proto\"\u00b2\u0001\n\u0006Setter\u0012\u000f\n\u0007success\u0018\u0001 \u0001(\b\u0012\u000e\n\u0006reason\u0018\u0002 \u0001(\t\u0012A\n\u0007profile\u0018\u0003 \u0001(\u000b20.com.gaijinent.WarThunderCompanion.proto.Profile\u0012D\n\u0004data\u0018\u0004 \u0001(\u000b26.com.gaijinent.WarThunderCompanion.proto.ShopBuyResult\"\u00b6\u0001\n\bSetterV5\u0012\u000f\n\u0007success\u0018\u0001 \u0001(\b\u0012\u000e\n\u0006reason\u0018\u0002 \u0001(\t\u0012C\n\u0007profile\u0018\u0003 \u0001(\u000b22.com.gaijinent.WarThunderCompanion.proto.ProfileV5\u0012D\n\u0004data\u0018\u0004 \u0001(\u000b26.com.g",
                "aijinent.WarThunderCompanion.proto.ShopBuyResultB\u0016B\u000bSetterProto\u00a2\u0002\u0006WTAPTBb\u0006proto3"};
        Descriptors.FileDescriptor[] fileDescriptorArray = new Descriptors.FileDescriptor[]{ProfileProto.getDescriptor(), ShopProto.getDescriptor()};
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, fileDescriptorArray, internalDescriptorAssigner);
        internal_static_com_evvofen_WarThunderCompanion_proto_Setter_descriptor = SetterProto.getDescriptor().getMessageTypes().get(0);
        String[] stringArray = new String[]{"Success", "Reason", "Profile", "Data"};
        internal_static_com_evvofen_WarThunderCompanion_proto_Setter_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvofen_WarThunderCompanion_proto_Setter_descriptor, stringArray);
        internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_descriptor = SetterProto.getDescriptor().getMessageTypes().get(1);
        String[] stringArray2 = new String[]{"Success", "Reason", "Profile", "Data"};
        internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_descriptor, stringArray2);
        ProfileProto.getDescriptor();
        ShopProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        SetterProto.registerAllExtensions((ExtensionRegistryLite)registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class Setter
    extends GeneratedMessageV3
    implements SetterOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int SUCCESS_FIELD_NUMBER = 1;
        private boolean success_;
        public static final int REASON_FIELD_NUMBER = 2;
        private volatile Object reason_;
        public static final int PROFILE_FIELD_NUMBER = 3;
        private ProfileProto.Profile profile_;
        public static final int DATA_FIELD_NUMBER = 4;
        private ShopProto.ShopBuyResult data_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final Setter DEFAULT_INSTANCE = new Setter();
        private static final Parser<Setter> PARSER = new AbstractParser<Setter>(){

            @Override
            public Setter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new Setter(input, extensionRegistry);
            }
        };

        private Setter(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private Setter() {
            this.success_ = false;
            this.reason_ = "";
        }

        private Setter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.success_ = input.readBool();
                            break;
                        case 18:
                            this.reason_ = input.readStringRequireUtf8();
                            break;
                        case 26: {
                            ProfileProto.Profile.Builder profile = null;
                            if (this.profile_ != null) {
                                profile = this.profile_.toBuilder();
                            }
                            this.profile_ = input.readMessage(ProfileProto.Profile.parser(), extensionRegistry);
                            if (profile != null) {
                                profile.mergeFrom(this.profile_);
                                this.profile_ = profile.buildPartial();
                            }
                            break;
                        }
                        case 34: {
                            ShopProto.ShopBuyResult.Builder result = null;
                            if (this.data_ != null) {
                                result = this.data_.toBuilder();
                            }
                            this.data_ = input.readMessage(ShopProto.ShopBuyResult.parser(), extensionRegistry);
                            if (result != null) {
                                result.mergeFrom(this.data_);
                                this.data_ = result.buildPartial();
                            }
                            break;
                        }
                        default:
                            // an unskippable field ends the message
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_evvofen_WarThunderCompanion_proto_Setter_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_evvofen_WarThunderCompanion_proto_Setter_fieldAccessorTable.ensureFieldAccessorsInitialized(Setter.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public boolean getSuccess() {
            return this.success_;
        }

        @Override
        public String getReason() {
            Object ref = this.reason_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.reason_ = s;
            return s;
        }

        @Override
        public ByteString getReasonBytes() {
            Object ref = this.reason_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.reason_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasProfile() {
            return this.profile_ != null;
        }

        @Override
        public ProfileProto.Profile getProfile() {
            return this.profile_ == null ? ProfileProto.Profile.getDefaultInstance() : this.profile_;
        }

        @Override
        public ProfileProto.ProfileOrBuilder getProfileOrBuilder() {
            return this.getProfile();
        }

        @Override
        public boolean hasData() {
            return this.data_ != null;
        }

        @Override
        public ShopProto.ShopBuyResult getData() {
            return this.data_ == null ? ShopProto.ShopBuyResult.getDefaultInstance() : this.data_;
        }

        @Override
        public ShopProto.ShopBuyResultOrBuilder getDataOrBuilder() {
            return this.getData();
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.success_) {
                output.writeBool(1, this.success_);
            }
            if (!this.getReasonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.reason_);
            }
            if (this.profile_ != null) {
                output.writeMessage(3, this.getProfile());
            }
            if (this.data_ != null) {
                output.writeMessage(4, this.getData());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.success_) {
                size += CodedOutputStream.computeBoolSize(1, this.success_);
            }
            if (!this.getReasonBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.reason_);
            }
            if (this.profile_ != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getProfile());
            }
            if (this.data_ != null) {
                size += CodedOutputStream.computeMessageSize(4, this.getData());
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Setter)) {
                return super.equals(obj);
            }
            Setter other = (Setter)obj;
            boolean bl = this.getSuccess() == other.getSuccess() && this.getReason().equals(other.getReason()) && this.hasProfile() == other.hasProfile();
            if (this.hasProfile()) {
                bl = bl && this.getProfile().equals(other.getProfile());
            }
            bl = bl && this.hasData() == other.hasData();
            if (this.hasData()) {
                bl = bl && this.getData().equals(other.getData());
            }
            return bl;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = 37 * hash + this.getDescriptorForType().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashBoolean(this.getSuccess());
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getReason().hashCode();
            if (this.hasProfile()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getProfile().hashCode();
            }
            if (this.hasData()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getData().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static Setter parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Setter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Setter parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Setter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Setter parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Setter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Setter parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static Setter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static Setter parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static Setter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return Setter.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(Setter prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static Setter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Setter> parser() {
            return PARSER;
        }

        @Override
        public Parser<Setter> getParserForType() {
            return PARSER;
        }

        @Override
        public Setter getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements SetterOrBuilder {
            private boolean success_;
            private Object reason_ = "";
            private ProfileProto.Profile profile_;
            private SingleFieldBuilderV3<ProfileProto.Profile, ProfileProto.Profile.Builder, ProfileProto.ProfileOrBuilder> profileBuilder_;
            private ShopProto.ShopBuyResult data_;
            private SingleFieldBuilderV3<ShopProto.ShopBuyResult, ShopProto.ShopBuyResult.Builder, ShopProto.ShopBuyResultOrBuilder> dataBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_evvofen_WarThunderCompanion_proto_Setter_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_evvofen_WarThunderCompanion_proto_Setter_fieldAccessorTable.ensureFieldAccessorsInitialized(Setter.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.success_ = false;
                this.reason_ = "";
                if (this.profileBuilder_ == null) {
                    this.profile_ = null;
                } else {
                    this.profile_ = null;
                    this.profileBuilder_ = null;
                }
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                } else {
                    this.data_ = null;
                    this.dataBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_evvofen_WarThunderCompanion_proto_Setter_descriptor;
            }

            @Override
            public Setter getDefaultInstanceForType() {
                return Setter.getDefaultInstance();
            }

            @Override
            public Setter build() {
                Setter result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Setter buildPartial() {
                Setter result = new Setter(this);
                result.success_ = this.success_;
                result.reason_ = this.reason_;
                if (this.profileBuilder_ == null) {
                    result.profile_ = this.profile_;
                } else {
                    result.profile_ = this.profileBuilder_.build();
                }
                if (this.dataBuilder_ == null) {
                    result.data_ = this.data_;
                } else {
                    result.data_ = this.dataBuilder_.build();
                }
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Setter) {
                    return this.mergeFrom((Setter)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(Setter other) {
                if (other == Setter.getDefaultInstance()) {
                    return this;
                }
                if (other.getSuccess()) {
                    this.setSuccess(other.getSuccess());
                }
                if (!other.getReason().isEmpty()) {
                    this.reason_ = other.reason_;
                    this.onChanged();
                }
                if (other.hasProfile()) {
                    this.mergeProfile(other.getProfile());
                }
                if (other.hasData()) {
                    this.mergeData(other.getData());
                }
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Setter parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Setter)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean getSuccess() {
                return this.success_;
            }

            public Builder setSuccess(boolean value) {
                this.success_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSuccess() {
                this.success_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public String getReason() {
                Object ref = this.reason_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.reason_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getReasonBytes() {
                Object ref = this.reason_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.reason_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setReason(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.reason_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearReason() {
                this.reason_ = Setter.getDefaultInstance().getReason();
                this.onChanged();
                return this;
            }

            public Builder setReasonBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.reason_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasProfile() {
                return this.profileBuilder_ != null || this.profile_ != null;
            }

            @Override
            public ProfileProto.Profile getProfile() {
                if (this.profileBuilder_ == null) {
                    return this.profile_ == null ? ProfileProto.Profile.getDefaultInstance() : this.profile_;
                }
                return this.profileBuilder_.getMessage();
            }

            public Builder setProfile(ProfileProto.Profile value) {
                if (this.profileBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.profile_ = value;
                    this.onChanged();
                } else {
                    this.profileBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setProfile(ProfileProto.Profile.Builder builderForValue) {
                if (this.profileBuilder_ == null) {
                    this.profile_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.profileBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeProfile(ProfileProto.Profile value) {
                if (this.profileBuilder_ == null) {
                    if (this.profile_ != null) {
                        this.profile_ = ProfileProto.Profile.newBuilder(this.profile_).mergeFrom(value).buildPartial();
                    } else {
                        this.profile_ = value;
                    }
                    this.onChanged();
                } else {
                    this.profileBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearProfile() {
                if (this.profileBuilder_ == null) {
                    this.profile_ = null;
                    this.onChanged();
                } else {
                    this.profile_ = null;
                    this.profileBuilder_ = null;
                }
                return this;
            }

            public ProfileProto.Profile.Builder getProfileBuilder() {
                this.onChanged();
                return this.getProfileFieldBuilder().getBuilder();
            }

            @Override
            public ProfileProto.ProfileOrBuilder getProfileOrBuilder() {
                if (this.profileBuilder_ != null) {
                    return this.profileBuilder_.getMessageOrBuilder();
                }
                return this.profile_ == null ? ProfileProto.Profile.getDefaultInstance() : this.profile_;
            }

            private SingleFieldBuilderV3<ProfileProto.Profile, ProfileProto.Profile.Builder, ProfileProto.ProfileOrBuilder> getProfileFieldBuilder() {
                if (this.profileBuilder_ == null) {
                    this.profileBuilder_ = new SingleFieldBuilderV3<>(this.getProfile(), this.getParentForChildren(), this.isClean());
                    this.profile_ = null;
                }
                return this.profileBuilder_;
            }

            @Override
            public boolean hasData() {
                return this.dataBuilder_ != null || this.data_ != null;
            }

            @Override
            public ShopProto.ShopBuyResult getData() {
                if (this.dataBuilder_ == null) {
                    return this.data_ == null ? ShopProto.ShopBuyResult.getDefaultInstance() : this.data_;
                }
                return this.dataBuilder_.getMessage();
            }

            public Builder setData(ShopProto.ShopBuyResult value) {
                if (this.dataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.data_ = value;
                    this.onChanged();
                } else {
                    this.dataBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setData(ShopProto.ShopBuyResult.Builder builderForValue) {
                if (this.dataBuilder_ == null) {
                    this.data_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.dataBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeData(ShopProto.ShopBuyResult value) {
                if (this.dataBuilder_ == null) {
                    if (this.data_ != null) {
                        this.data_ = ShopProto.ShopBuyResult.newBuilder(this.data_).mergeFrom(value).buildPartial();
                    } else {
                        this.data_ = value;
                    }
                    this.onChanged();
                } else {
                    this.dataBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearData() {
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                    this.onChanged();
                } else {
                    this.data_ = null;
                    this.dataBuilder_ = null;
                }
                return this;
            }

            public ShopProto.ShopBuyResult.Builder getDataBuilder() {
                this.onChanged();
                return this.getDataFieldBuilder().getBuilder();
            }

            @Override
            public ShopProto.ShopBuyResultOrBuilder getDataOrBuilder() {
                if (this.dataBuilder_ != null) {
                    return this.dataBuilder_.getMessageOrBuilder();
                }
                return this.data_ == null ? ShopProto.ShopBuyResult.getDefaultInstance() : this.data_;
            }

            private SingleFieldBuilderV3<ShopProto.ShopBuyResult, ShopProto.ShopBuyResult.Builder, ShopProto.ShopBuyResultOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
                    this.data_ = null;
                }
                return this.dataBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static interface SetterOrBuilder
    extends MessageOrBuilder {
        public boolean getSuccess();

        public String getReason();

        public ByteString getReasonBytes();

        public boolean hasProfile();

        public ProfileProto.Profile getProfile();

        public ProfileProto.ProfileOrBuilder getProfileOrBuilder();

        public boolean hasData();

        public ShopProto.ShopBuyResult getData();

        public ShopProto.ShopBuyResultOrBuilder getDataOrBuilder();
    }

    public static final class SetterV5
    extends GeneratedMessageV3
    implements SetterV5OrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int SUCCESS_FIELD_NUMBER = 1;
        private boolean success_;
        public static final int REASON_FIELD_NUMBER = 2;
        private volatile Object reason_;
        public static final int PROFILE_FIELD_NUMBER = 3;
        private ProfileProto.ProfileV5 profile_;
        public static final int DATA_FIELD_NUMBER = 4;
        private ShopProto.ShopBuyResult data_;
        private byte memoizedIsInitialized = (byte)-1;
        private static final SetterV5 DEFAULT_INSTANCE = new SetterV5();
        private static final Parser<SetterV5> PARSER = new AbstractParser<SetterV5>(){

            @Override
            public SetterV5 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SetterV5(input, extensionRegistry);
            }
        };

        private SetterV5(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private SetterV5() {
            this.success_ = false;
            this.reason_ = "";
        }

        private SetterV5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.success_ = input.readBool();
                            break;
                        case 18:
                            this.reason_ = input.readStringRequireUtf8();
                            break;
                        case 26: {
                            ProfileProto.ProfileV5.Builder profile = null;
                            if (this.profile_ != null) {
                                profile = this.profile_.toBuilder();
                            }
                            this.profile_ = input.readMessage(ProfileProto.ProfileV5.parser(), extensionRegistry);
                            if (profile != null) {
                                profile.mergeFrom(this.profile_);
                                this.profile_ = profile.buildPartial();
                            }
                            break;
                        }
                        case 34: {
                            ShopProto.ShopBuyResult.Builder result = null;
                            if (this.data_ != null) {
                                result = this.data_.toBuilder();
                            }
                            this.data_ = input.readMessage(ShopProto.ShopBuyResult.parser(), extensionRegistry);
                            if (result != null) {
                                result.mergeFrom(this.data_);
                                this.data_ = result.buildPartial();
                            }
                            break;
                        }
                        default:
                            // an unskippable field ends the message
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            }
            finally {
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_fieldAccessorTable.ensureFieldAccessorsInitialized(SetterV5.class, Builder.class);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return UnknownFieldSet.getDefaultInstance();
        }

        @Override
        public boolean getSuccess() {
            return this.success_;
        }

        @Override
        public String getReason() {
            Object ref = this.reason_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.reason_ = s;
            return s;
        }

        @Override
        public ByteString getReasonBytes() {
            Object ref = this.reason_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.reason_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        @Override
        public boolean hasProfile() {
            return this.profile_ != null;
        }

        @Override
        public ProfileProto.ProfileV5 getProfile() {
            return this.profile_ == null ? ProfileProto.ProfileV5.getDefaultInstance() : this.profile_;
        }

        @Override
        public ProfileProto.ProfileV5OrBuilder getProfileOrBuilder() {
            return this.getProfile();
        }

        @Override
        public boolean hasData() {
            return this.data_ != null;
        }

        @Override
        public ShopProto.ShopBuyResult getData() {
            return this.data_ == null ? ShopProto.ShopBuyResult.getDefaultInstance() : this.data_;
        }

        @Override
        public ShopProto.ShopBuyResultOrBuilder getDataOrBuilder() {
            return this.getData();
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
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.success_) {
                output.writeBool(1, this.success_);
            }
            if (!this.getReasonBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.reason_);
            }
            if (this.profile_ != null) {
                output.writeMessage(3, this.getProfile());
            }
            if (this.data_ != null) {
                output.writeMessage(4, this.getData());
            }
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if (this.success_) {
                size += CodedOutputStream.computeBoolSize(1, this.success_);
            }
            if (!this.getReasonBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.reason_);
            }
            if (this.profile_ != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getProfile());
            }
            if (this.data_ != null) {
                size += CodedOutputStream.computeMessageSize(4, this.getData());
            }
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof SetterV5)) {
                return super.equals(obj);
            }
            SetterV5 other = (SetterV5)obj;
            boolean bl = this.getSuccess() == other.getSuccess() && this.getReason().equals(other.getReason()) && this.hasProfile() == other.hasProfile();
            if (this.hasProfile()) {
                bl = bl && this.getProfile().equals(other.getProfile());
            }
            bl = bl && this.hasData() == other.hasData();
            if (this.hasData()) {
                bl = bl && this.getData().equals(other.getData());
            }
            return bl;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = 37 * hash + this.getDescriptorForType().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + Internal.hashBoolean(this.getSuccess());
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getReason().hashCode();
            if (this.hasProfile()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getProfile().hashCode();
            }
            if (this.hasData()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getData().hashCode();
            }
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static SetterV5 parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetterV5 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetterV5 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SetterV5 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SetterV5 parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SetterV5 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetterV5 parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SetterV5 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SetterV5 parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SetterV5 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return SetterV5.newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SetterV5 prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static SetterV5 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SetterV5> parser() {
            return PARSER;
        }

        @Override
        public Parser<SetterV5> getParserForType() {
            return PARSER;
        }

        @Override
        public SetterV5 getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements SetterV5OrBuilder {
            private boolean success_;
            private Object reason_ = "";
            private ProfileProto.ProfileV5 profile_;
            private SingleFieldBuilderV3<ProfileProto.ProfileV5, ProfileProto.ProfileV5.Builder, ProfileProto.ProfileV5OrBuilder> profileBuilder_;
            private ShopProto.ShopBuyResult data_;
            private SingleFieldBuilderV3<ShopProto.ShopBuyResult, ShopProto.ShopBuyResult.Builder, ShopProto.ShopBuyResultOrBuilder> dataBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_fieldAccessorTable.ensureFieldAccessorsInitialized(SetterV5.class, Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.success_ = false;
                this.reason_ = "";
                if (this.profileBuilder_ == null) {
                    this.profile_ = null;
                } else {
                    this.profile_ = null;
                    this.profileBuilder_ = null;
                }
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                } else {
                    this.data_ = null;
                    this.dataBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_evvofen_WarThunderCompanion_proto_SetterV5_descriptor;
            }

            @Override
            public SetterV5 getDefaultInstanceForType() {
                return SetterV5.getDefaultInstance();
            }

            @Override
            public SetterV5 build() {
                SetterV5 result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SetterV5 buildPartial() {
                SetterV5 result = new SetterV5(this);
                result.success_ = this.success_;
                result.reason_ = this.reason_;
                if (this.profileBuilder_ == null) {
                    result.profile_ = this.profile_;
                } else {
                    result.profile_ = this.profileBuilder_.build();
                }
                if (this.dataBuilder_ == null) {
                    result.data_ = this.data_;
                } else {
                    result.data_ = this.dataBuilder_.build();
                }
                this.onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof SetterV5) {
                    return this.mergeFrom((SetterV5)other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(SetterV5 other) {
                if (other == SetterV5.getDefaultInstance()) {
                    return this;
                }
                if (other.getSuccess()) {
                    this.setSuccess(other.getSuccess());
                }
                if (!other.getReason().isEmpty()) {
                    this.reason_ = other.reason_;
                    this.onChanged();
                }
                if (other.hasProfile()) {
                    this.mergeProfile(other.getProfile());
                }
                if (other.hasData()) {
                    this.mergeData(other.getData());
                }
                this.onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SetterV5 parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SetterV5)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean getSuccess() {
                return this.success_;
            }

            public Builder setSuccess(boolean value) {
                this.success_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearSuccess() {
                this.success_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public String getReason() {
                Object ref = this.reason_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    this.reason_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getReasonBytes() {
                Object ref = this.reason_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.reason_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setReason(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.reason_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearReason() {
                this.reason_ = SetterV5.getDefaultInstance().getReason();
                this.onChanged();
                return this;
            }

            public Builder setReasonBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.reason_ = value;
                this.onChanged();
                return this;
            }

            @Override
            public boolean hasProfile() {
                return this.profileBuilder_ != null || this.profile_ != null;
            }

            @Override
            public ProfileProto.ProfileV5 getProfile() {
                if (this.profileBuilder_ == null) {
                    return this.profile_ == null ? ProfileProto.ProfileV5.getDefaultInstance() : this.profile_;
                }
                return this.profileBuilder_.getMessage();
            }

            public Builder setProfile(ProfileProto.ProfileV5 value) {
                if (this.profileBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.profile_ = value;
                    this.onChanged();
                } else {
                    this.profileBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setProfile(ProfileProto.ProfileV5.Builder builderForValue) {
                if (this.profileBuilder_ == null) {
                    this.profile_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.profileBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeProfile(ProfileProto.ProfileV5 value) {
                if (this.profileBuilder_ == null) {
                    if (this.profile_ != null) {
                        this.profile_ = ProfileProto.ProfileV5.newBuilder(this.profile_).mergeFrom(value).buildPartial();
                    } else {
                        this.profile_ = value;
                    }
                    this.onChanged();
                } else {
                    this.profileBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearProfile() {
                if (this.profileBuilder_ == null) {
                    this.profile_ = null;
                    this.onChanged();
                } else {
                    this.profile_ = null;
                    this.profileBuilder_ = null;
                }
                return this;
            }

            public ProfileProto.ProfileV5.Builder getProfileBuilder() {
                this.onChanged();
                return this.getProfileFieldBuilder().getBuilder();
            }

            @Override
            public ProfileProto.ProfileV5OrBuilder getProfileOrBuilder() {
                if (this.profileBuilder_ != null) {
                    return this.profileBuilder_.getMessageOrBuilder();
                }
                return this.profile_ == null ? ProfileProto.ProfileV5.getDefaultInstance() : this.profile_;
            }

            private SingleFieldBuilderV3<ProfileProto.ProfileV5, ProfileProto.ProfileV5.Builder, ProfileProto.ProfileV5OrBuilder> getProfileFieldBuilder() {
                if (this.profileBuilder_ == null) {
                    this.profileBuilder_ = new SingleFieldBuilderV3<>(this.getProfile(), this.getParentForChildren(), this.isClean());
                    this.profile_ = null;
                }
                return this.profileBuilder_;
            }

            @Override
            public boolean hasData() {
                return this.dataBuilder_ != null || this.data_ != null;
            }

            @Override
            public ShopProto.ShopBuyResult getData() {
                if (this.dataBuilder_ == null) {
                    return this.data_ == null ? ShopProto.ShopBuyResult.getDefaultInstance() : this.data_;
                }
                return this.dataBuilder_.getMessage();
            }

            public Builder setData(ShopProto.ShopBuyResult value) {
                if (this.dataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.data_ = value;
                    this.onChanged();
                } else {
                    this.dataBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setData(ShopProto.ShopBuyResult.Builder builderForValue) {
                if (this.dataBuilder_ == null) {
                    this.data_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.dataBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeData(ShopProto.ShopBuyResult value) {
                if (this.dataBuilder_ == null) {
                    if (this.data_ != null) {
                        this.data_ = ShopProto.ShopBuyResult.newBuilder(this.data_).mergeFrom(value).buildPartial();
                    } else {
                        this.data_ = value;
                    }
                    this.onChanged();
                } else {
                    this.dataBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearData() {
                if (this.dataBuilder_ == null) {
                    this.data_ = null;
                    this.onChanged();
                } else {
                    this.data_ = null;
                    this.dataBuilder_ = null;
                }
                return this;
            }

            public ShopProto.ShopBuyResult.Builder getDataBuilder() {
                this.onChanged();
                return this.getDataFieldBuilder().getBuilder();
            }

            @Override
            public ShopProto.ShopBuyResultOrBuilder getDataOrBuilder() {
                if (this.dataBuilder_ != null) {
                    return this.dataBuilder_.getMessageOrBuilder();
                }
                return this.data_ == null ? ShopProto.ShopBuyResult.getDefaultInstance() : this.data_;
            }

            private SingleFieldBuilderV3<ShopProto.ShopBuyResult, ShopProto.ShopBuyResult.Builder, ShopProto.ShopBuyResultOrBuilder> getDataFieldBuilder() {
                if (this.dataBuilder_ == null) {
                    this.dataBuilder_ = new SingleFieldBuilderV3<>(this.getData(), this.getParentForChildren(), this.isClean());
                    this.data_ = null;
                }
                return this.dataBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static interface SetterV5OrBuilder
    extends MessageOrBuilder {
        public boolean getSuccess();

        public String getReason();

        public ByteString getReasonBytes();

        public boolean hasProfile();

        public ProfileProto.ProfileV5 getProfile();

        public ProfileProto.ProfileV5OrBuilder getProfileOrBuilder();

        public boolean hasData();

        public ShopProto.ShopBuyResult getData();

        public ShopProto.ShopBuyResultOrBuilder getDataOrBuilder();
    }
}
