package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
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

public final class ClanNotificationsConfigProto {
    private static final Descriptors.Descriptor internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_descriptor;
    private static final GeneratedMessage.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {"\n\u001fclan_notifications_config.proto\u0012'com.gaijinent.WarThunderCompanion.proto\"N\n\u0014ClanNotificationsTag\u0012\u000b\n\u0003tag\u0018\u0001 \u0001(\t\u0012\u0015\n\rlocale_string\u0018\u0002 \u0001(\t\u0012\u0012\n\nneed_login\u0018\u0003 \u0001(\b\"\u0085\u0001\n\u0017ClanNotificationsConfig\u0012K\n\u0004tags\u0018\u0001 \u0003(\u000b2=.com.gaijinent.WarThunderCompanion.proto.ClanNotificationsTag\u0012\u001d\n\u0015locale_reasons_forbid\u0018\u0002 \u0003(\tB'B\u001cClanNotificationsConfigProto\u00a2\u0002\u0006WTAPTBb\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ClanNotificationsConfigProto.descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
        internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_descriptor, new String[]{"Tag", "LocaleString", "NeedLogin"});
        internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_descriptor, new String[]{"Tags", "LocaleReasonsForbid"});
    }

    private ClanNotificationsConfigProto() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface ClanNotificationsConfigOrBuilder extends MessageOrBuilder {
        List<ClanNotificationsTag> getTagsList();

        ClanNotificationsTag getTags(int i);

        int getTagsCount();

        List<? extends ClanNotificationsTagOrBuilder> getTagsOrBuilderList();

        ClanNotificationsTagOrBuilder getTagsOrBuilder(int i);

        ProtocolStringList getLocaleReasonsForbidList();

        int getLocaleReasonsForbidCount();

        String getLocaleReasonsForbid(int i);

        ByteString getLocaleReasonsForbidBytes(int i);
    }

    public interface ClanNotificationsTagOrBuilder extends MessageOrBuilder {
        String getTag();

        ByteString getTagBytes();

        String getLocaleString();

        ByteString getLocaleStringBytes();

        boolean getNeedLogin();
    }

    public static final class ClanNotificationsTag extends GeneratedMessage implements ClanNotificationsTagOrBuilder {
        private static final long serialVersionUID = 0;
        private static final ClanNotificationsTag DEFAULT_INSTANCE = new ClanNotificationsTag();
        public static final int TAG_FIELD_NUMBER = 1;
        public static final int LOCALE_STRING_FIELD_NUMBER = 2;
        public static final int NEED_LOGIN_FIELD_NUMBER = 3;
        private static final Parser<ClanNotificationsTag> PARSER = new AbstractParser<ClanNotificationsTag>() {
            public ClanNotificationsTag parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ClanNotificationsTag(input, extensionRegistry);
            }
        };
        private volatile Object tag_;
        private volatile Object localeString_;
        private boolean needLogin_;
        private byte memoizedIsInitialized = -1;

        private ClanNotificationsTag(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.tag_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.localeString_ = input.readStringRequireUtf8();
                            break;
                        case 24:
                            this.needLogin_ = input.readBool();
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.makeExtensionsImmutable();
            }

        }

        private ClanNotificationsTag(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private ClanNotificationsTag() {
            this.tag_ = "";
            this.localeString_ = "";
            this.needLogin_ = false;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_descriptor;
        }

        public static ClanNotificationsTag parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClanNotificationsTag parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClanNotificationsTag parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClanNotificationsTag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClanNotificationsTag parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ClanNotificationsTag parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClanNotificationsTag parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static ClanNotificationsTag parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClanNotificationsTag parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ClanNotificationsTag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ClanNotificationsTag prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ClanNotificationsTag getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ClanNotificationsTag> parser() {
            return PARSER;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_fieldAccessorTable.ensureFieldAccessorsInitialized(ClanNotificationsTag.class, Builder.class);
        }

        public String getTag() {
            Object ref = this.tag_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.tag_ = s;
                return s;
            }
        }

        public ByteString getTagBytes() {
            Object ref = this.tag_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.tag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public String getLocaleString() {
            Object ref = this.localeString_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.localeString_ = s;
                return s;
            }
        }

        public ByteString getLocaleStringBytes() {
            Object ref = this.localeString_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.localeString_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean getNeedLogin() {
            return this.needLogin_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!this.getTagBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 1, this.tag_);
            }

            if (!this.getLocaleStringBytes().isEmpty()) {
                GeneratedMessage.writeString(output, 2, this.localeString_);
            }

            if (this.needLogin_) {
                output.writeBool(3, this.needLogin_);
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if (!this.getTagBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(1, this.tag_);
                }

                if (!this.getLocaleStringBytes().isEmpty()) {
                    size += GeneratedMessage.computeStringSize(2, this.localeString_);
                }

                if (this.needLogin_) {
                    size += CodedOutputStream.computeBoolSize(3, this.needLogin_);
                }

                this.memoizedSize = size;
                return size;
            }
        }

        public ClanNotificationsTag getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<ClanNotificationsTag> getParserForType() {
            return PARSER;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ClanNotificationsTagOrBuilder {
            private Object tag_;
            private Object localeString_;
            private boolean needLogin_;

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.tag_ = "";
                this.localeString_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder() {
                this.tag_ = "";
                this.localeString_ = "";
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_fieldAccessorTable.ensureFieldAccessorsInitialized(ClanNotificationsTag.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ClanNotificationsTag.alwaysUseFieldBuilders) {
                    ;
                }

            }

            public Builder clear() {
                super.clear();
                this.tag_ = "";
                this.localeString_ = "";
                this.needLogin_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsTag_descriptor;
            }

            public ClanNotificationsTag getDefaultInstanceForType() {
                return ClanNotificationsTag.getDefaultInstance();
            }

            public ClanNotificationsTag build() {
                ClanNotificationsTag result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ClanNotificationsTag buildPartial() {
                ClanNotificationsTag result = new ClanNotificationsTag(this);
                result.tag_ = this.tag_;
                result.localeString_ = this.localeString_;
                result.needLogin_ = this.needLogin_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ClanNotificationsTag) {
                    return this.mergeFrom((ClanNotificationsTag) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ClanNotificationsTag other) {
                if (other == ClanNotificationsTag.getDefaultInstance()) {
                    return this;
                } else {
                    if (!other.getTag().isEmpty()) {
                        this.tag_ = other.tag_;
                        this.onChanged();
                    }

                    if (!other.getLocaleString().isEmpty()) {
                        this.localeString_ = other.localeString_;
                        this.onChanged();
                    }

                    if (other.getNeedLogin()) {
                        this.setNeedLogin(other.getNeedLogin());
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ClanNotificationsTag parsedMessage = null;

                try {
                    parsedMessage = ClanNotificationsTag.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ClanNotificationsTag) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public String getTag() {
                Object ref = this.tag_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.tag_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getTagBytes() {
                Object ref = this.tag_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.tag_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setTag(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.tag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearTag() {
                this.tag_ = ClanNotificationsTag.getDefaultInstance().getTag();
                this.onChanged();
                return this;
            }

            public Builder setTagBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.tag_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public String getLocaleString() {
                Object ref = this.localeString_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.localeString_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getLocaleStringBytes() {
                Object ref = this.localeString_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.localeString_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Builder setLocaleString(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.localeString_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public Builder clearLocaleString() {
                this.localeString_ = ClanNotificationsTag.getDefaultInstance().getLocaleString();
                this.onChanged();
                return this;
            }

            public Builder setLocaleStringBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.localeString_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean getNeedLogin() {
                return this.needLogin_;
            }

            public Builder setNeedLogin(boolean value) {
                this.needLogin_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearNeedLogin() {
                this.needLogin_ = false;
                this.onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }

    public static final class ClanNotificationsConfig extends GeneratedMessage implements ClanNotificationsConfigOrBuilder {
        private static final long serialVersionUID = 0;
        private static final ClanNotificationsConfig DEFAULT_INSTANCE = new ClanNotificationsConfig();
        public static final int TAGS_FIELD_NUMBER = 1;
        public static final int LOCALE_REASONS_FORBID_FIELD_NUMBER = 2;
        private static final Parser<ClanNotificationsConfig> PARSER = new AbstractParser<ClanNotificationsConfig>() {
            public ClanNotificationsConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ClanNotificationsConfig(input, extensionRegistry);
            }
        };
        private List<ClanNotificationsTag> tags_;
        private LazyStringList localeReasonsForbid_;
        private byte memoizedIsInitialized = -1;

        private ClanNotificationsConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        case 10:
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.tags_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }

                            this.tags_.add(input.readMessage(ClanNotificationsTag.parser(), extensionRegistry));
                            break;
                        case 18:
                            String s = input.readStringRequireUtf8();
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.localeReasonsForbid_ = new LazyStringArrayList();
                                mutable_bitField0_ |= 2;
                            }

                            this.localeReasonsForbid_.add(s);
                            break;
                        default:
                            if (!input.skipField(tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.tags_ = Collections.unmodifiableList(this.tags_);
                }

                if ((mutable_bitField0_ & 2) == 2) {
                    this.localeReasonsForbid_ = this.localeReasonsForbid_.getUnmodifiableView();
                }

                this.makeExtensionsImmutable();
            }
        }

        private ClanNotificationsConfig(GeneratedMessage.Builder<?> builder) {
            super(builder);
        }

        private ClanNotificationsConfig() {
            this.tags_ = Collections.emptyList();
            this.localeReasonsForbid_ = LazyStringArrayList.EMPTY;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_descriptor;
        }

        public static ClanNotificationsConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClanNotificationsConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClanNotificationsConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ClanNotificationsConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ClanNotificationsConfig parseFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ClanNotificationsConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClanNotificationsConfig parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
        }

        public static ClanNotificationsConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static ClanNotificationsConfig parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input);
        }

        public static ClanNotificationsConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ClanNotificationsConfig prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public static ClanNotificationsConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ClanNotificationsConfig> parser() {
            return PARSER;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(ClanNotificationsConfig.class, Builder.class);
        }

        public List<ClanNotificationsTag> getTagsList() {
            return this.tags_;
        }

        public List<? extends ClanNotificationsTagOrBuilder> getTagsOrBuilderList() {
            return this.tags_;
        }

        public int getTagsCount() {
            return this.tags_.size();
        }

        public ClanNotificationsTag getTags(int index) {
            return (ClanNotificationsTag) this.tags_.get(index);
        }

        public ClanNotificationsTagOrBuilder getTagsOrBuilder(int index) {
            return (ClanNotificationsTagOrBuilder) this.tags_.get(index);
        }

        public ProtocolStringList getLocaleReasonsForbidList() {
            return this.localeReasonsForbid_;
        }

        public int getLocaleReasonsForbidCount() {
            return this.localeReasonsForbid_.size();
        }

        public String getLocaleReasonsForbid(int index) {
            return (String) this.localeReasonsForbid_.get(index);
        }

        public ByteString getLocaleReasonsForbidBytes(int index) {
            return this.localeReasonsForbid_.getByteString(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.tags_.size(); ++i) {
                output.writeMessage(1, this.tags_.get(i));
            }

            for (int i = 0; i < this.localeReasonsForbid_.size(); ++i) {
                GeneratedMessage.writeString(output, 2, this.localeReasonsForbid_.getRaw(i));
            }

        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;

                for (int i = 0; i < this.tags_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(1, this.tags_.get(i));
                }

                int dataSize = 0;

                for (int j = 0; j < this.localeReasonsForbid_.size(); ++j) {
                    dataSize += GeneratedMessage.computeStringSizeNoTag(this.localeReasonsForbid_.getRaw(j));
                }

                size += dataSize;
                // one tag byte per string entry
                size += 1 * this.getLocaleReasonsForbidList().size();
                this.memoizedSize = size;
                return size;
            }
        }

        public ClanNotificationsConfig getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public Parser<ClanNotificationsConfig> getParserForType() {
            return PARSER;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements ClanNotificationsConfigOrBuilder {
            private int bitField0_;
            private List<ClanNotificationsTag> tags_;
            private RepeatedFieldBuilder<ClanNotificationsTag, ClanNotificationsTag.Builder, ClanNotificationsTagOrBuilder> tagsBuilder_;
            private LazyStringList localeReasonsForbid_;

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.tags_ = Collections.emptyList();
                this.localeReasonsForbid_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            private Builder() {
                this.tags_ = Collections.emptyList();
                this.localeReasonsForbid_ = LazyStringArrayList.EMPTY;
                this.maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(ClanNotificationsConfig.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (ClanNotificationsConfig.alwaysUseFieldBuilders) {
                    this.getTagsFieldBuilder();
                }

            }

            public Builder clear() {
                super.clear();
                if (this.tagsBuilder_ == null) {
                    this.tags_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    this.tagsBuilder_.clear();
                }

                this.localeReasonsForbid_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ClanNotificationsConfigProto.internal_static_com_evvofen_WarThunderCompanion_proto_ClanNotificationsConfig_descriptor;
            }

            public ClanNotificationsConfig getDefaultInstanceForType() {
                return ClanNotificationsConfig.getDefaultInstance();
            }

            public ClanNotificationsConfig build() {
                ClanNotificationsConfig result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ClanNotificationsConfig buildPartial() {
                ClanNotificationsConfig result = new ClanNotificationsConfig(this);
                List<ClanNotificationsTag> tags;
                if (this.tagsBuilder_ == null) {
                    if ((this.bitField0_ & 1) == 1) {
                        this.tags_ = Collections.unmodifiableList(this.tags_);
                        this.bitField0_ &= -2;
                    }

                    tags = this.tags_;
                } else {
                    tags = this.tagsBuilder_.build();
                }

                result.tags_ = tags;
                if ((this.bitField0_ & 2) == 2) {
                    this.localeReasonsForbid_ = this.localeReasonsForbid_.getUnmodifiableView();
                    this.bitField0_ &= -3;
                }

                result.localeReasonsForbid_ = this.localeReasonsForbid_;
                this.onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof ClanNotificationsConfig) {
                    return this.mergeFrom((ClanNotificationsConfig) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ClanNotificationsConfig other) {
                if (other == ClanNotificationsConfig.getDefaultInstance()) {
                    return this;
                } else {
                    if (this.tagsBuilder_ == null) {
                        if (!other.tags_.isEmpty()) {
                            if (this.tags_.isEmpty()) {
                                this.tags_ = other.tags_;
                                this.bitField0_ &= -2;
                            } else {
                                this.ensureTagsIsMutable();
                                this.tags_.addAll(other.tags_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.tags_.isEmpty()) {
                        if (this.tagsBuilder_.isEmpty()) {
                            this.tagsBuilder_.dispose();
                            this.tagsBuilder_ = null;
                            this.tags_ = other.tags_;
                            this.bitField0_ &= -2;
                            this.tagsBuilder_ = ClanNotificationsConfig.alwaysUseFieldBuilders ? this.getTagsFieldBuilder() : null;
                        } else {
                            this.tagsBuilder_.addAllMessages(other.tags_);
                        }
                    }

                    if (!other.localeReasonsForbid_.isEmpty()) {
                        if (this.localeReasonsForbid_.isEmpty()) {
                            this.localeReasonsForbid_ = other.localeReasonsForbid_;
                            this.bitField0_ &= -3;
                        } else {
                            this.ensureLocaleReasonsForbidIsMutable();
                            this.localeReasonsForbid_.addAll(other.localeReasonsForbid_);
                        }

                        this.onChanged();
                    }

                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ClanNotificationsConfig parsedMessage = null;

                try {
                    parsedMessage = ClanNotificationsConfig.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ClanNotificationsConfig) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            private void ensureTagsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.tags_ = new ArrayList<>(this.tags_);
                    this.bitField0_ |= 1;
                }

            }

            public List<ClanNotificationsTag> getTagsList() {
                return this.tagsBuilder_ == null ? Collections.unmodifiableList(this.tags_) : this.tagsBuilder_.getMessageList();
            }

            public int getTagsCount() {
                return this.tagsBuilder_ == null ? this.tags_.size() : this.tagsBuilder_.getCount();
            }

            public ClanNotificationsTag getTags(int index) {
                return this.tagsBuilder_ == null ? (ClanNotificationsTag) this.tags_.get(index) : (ClanNotificationsTag) this.tagsBuilder_.getMessage(index);
            }

            public Builder setTags(int index, ClanNotificationsTag value) {
                if (this.tagsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTagsIsMutable();
                    this.tags_.set(index, value);
                    this.onChanged();
                } else {
                    this.tagsBuilder_.setMessage(index, value);
                }

                return this;
            }

            public Builder setTags(int index, ClanNotificationsTag.Builder builderForValue) {
                if (this.tagsBuilder_ == null) {
                    this.ensureTagsIsMutable();
                    this.tags_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.tagsBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addTags(ClanNotificationsTag value) {
                if (this.tagsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTagsIsMutable();
                    this.tags_.add(value);
                    this.onChanged();
                } else {
                    this.tagsBuilder_.addMessage(value);
                }

                return this;
            }

            public Builder addTags(int index, ClanNotificationsTag value) {
                if (this.tagsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureTagsIsMutable();
                    this.tags_.add(index, value);
                    this.onChanged();
                } else {
                    this.tagsBuilder_.addMessage(index, value);
                }

                return this;
            }

            public Builder addTags(ClanNotificationsTag.Builder builderForValue) {
                if (this.tagsBuilder_ == null) {
                    this.ensureTagsIsMutable();
                    this.tags_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.tagsBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public Builder addTags(int index, ClanNotificationsTag.Builder builderForValue) {
                if (this.tagsBuilder_ == null) {
                    this.ensureTagsIsMutable();
                    this.tags_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.tagsBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public Builder addAllTags(Iterable<? extends ClanNotificationsTag> values) {
                if (this.tagsBuilder_ == null) {
                    this.ensureTagsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.tags_);
                    this.onChanged();
                } else {
                    this.tagsBuilder_.addAllMessages(values);
                }

                return this;
            }

            public Builder clearTags() {
                if (this.tagsBuilder_ == null) {
                    this.tags_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    this.onChanged();
                } else {
                    this.tagsBuilder_.clear();
                }

                return this;
            }

            public Builder removeTags(int index) {
                if (this.tagsBuilder_ == null) {
                    this.ensureTagsIsMutable();
                    this.tags_.remove(index);
                    this.onChanged();
                } else {
                    this.tagsBuilder_.remove(index);
                }

                return this;
            }

            public ClanNotificationsTag.Builder getTagsBuilder(int index) {
                return (ClanNotificationsTag.Builder) this.getTagsFieldBuilder().getBuilder(index);
            }

            public ClanNotificationsTagOrBuilder getTagsOrBuilder(int index) {
                return (ClanNotificationsTagOrBuilder) (this.tagsBuilder_ == null ? (ClanNotificationsTagOrBuilder) this.tags_.get(index) : (ClanNotificationsTagOrBuilder) this.tagsBuilder_.getMessageOrBuilder(index));
            }

            public List<? extends ClanNotificationsTagOrBuilder> getTagsOrBuilderList() {
                return this.tagsBuilder_ != null ? this.tagsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.tags_);
            }

            public ClanNotificationsTag.Builder addTagsBuilder() {
                return (ClanNotificationsTag.Builder) this.getTagsFieldBuilder().addBuilder(ClanNotificationsTag.getDefaultInstance());
            }

            public ClanNotificationsTag.Builder addTagsBuilder(int index) {
                return (ClanNotificationsTag.Builder) this.getTagsFieldBuilder().addBuilder(index, ClanNotificationsTag.getDefaultInstance());
            }

            public List<ClanNotificationsTag.Builder> getTagsBuilderList() {
                return this.getTagsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ClanNotificationsTag, ClanNotificationsTag.Builder, ClanNotificationsTagOrBuilder> getTagsFieldBuilder() {
                if (this.tagsBuilder_ == null) {
                    this.tagsBuilder_ = new RepeatedFieldBuilder<>(this.tags_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
                    this.tags_ = null;
                }

                return this.tagsBuilder_;
            }

            private void ensureLocaleReasonsForbidIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.localeReasonsForbid_ = new LazyStringArrayList(this.localeReasonsForbid_);
                    this.bitField0_ |= 2;
                }

            }

            public ProtocolStringList getLocaleReasonsForbidList() {
                return this.localeReasonsForbid_.getUnmodifiableView();
            }

            public int getLocaleReasonsForbidCount() {
                return this.localeReasonsForbid_.size();
            }

            public String getLocaleReasonsForbid(int index) {
                return (String) this.localeReasonsForbid_.get(index);
            }

            public ByteString getLocaleReasonsForbidBytes(int index) {
                return this.localeReasonsForbid_.getByteString(index);
            }

            public Builder setLocaleReasonsForbid(int index, String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureLocaleReasonsForbidIsMutable();
                    this.localeReasonsForbid_.set(index, value);
                    this.onChanged();
                    return this;
                }
            }

            public Builder addLocaleReasonsForbid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.ensureLocaleReasonsForbidIsMutable();
                    this.localeReasonsForbid_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            public Builder addAllLocaleReasonsForbid(Iterable<String> values) {
                this.ensureLocaleReasonsForbidIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.localeReasonsForbid_);
                this.onChanged();
                return this;
            }

            public Builder clearLocaleReasonsForbid() {
                this.localeReasonsForbid_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -3;
                this.onChanged();
                return this;
            }

            public Builder addLocaleReasonsForbidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    AbstractMessageLite.checkByteStringIsUtf8(value);
                    this.ensureLocaleReasonsForbidIsMutable();
                    this.localeReasonsForbid_.add(value);
                    this.onChanged();
                    return this;
                }
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return this;
            }
        }
    }
}
