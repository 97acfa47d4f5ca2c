package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class UnlocksProto {
  private static final Descriptors.Descriptor internal_static_com_evvofen_WarThunderCompanion_proto_Reward_descriptor;
  private static final GeneratedMessage.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_Reward_fieldAccessorTable;

  /**
   * Message with an id, name, short description and multiplier as strings, three repeated string
   * fields, a repeated Reward field, an UnlockType and a hide flag.
   */
  public static final class UnlockV5 extends GeneratedMessage implements UnlockV5OrBuilder {
    private static final Parser<UnlockV5> PARSER = new AbstractParser<UnlockV5>() {
      @Override
      public UnlockV5 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        return new UnlockV5(input, extensionRegistry);
      }
    };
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

    public static final class Builder extends GeneratedMessage.Builder<UnlockV5.Builder>
        implements UnlockV5OrBuilder {
      private boolean hideUntilUnlocked_;
      private RepeatedFieldBuilder<Reward, Reward.Builder, RewardOrBuilder> rewardsBuilder_;
      /**
       * The string fields hold either a String, from the plain setters, or a ByteString, from the
       * Bytes setters. That is why they are typed Object, and readers must handle both.
       */
      private Object unlockId_ = "";
      private Object name_ = "";
      private List<Reward> rewards_ = Collections.emptyList();
      private LazyStringList descriptionsList_;
      private LazyStringList conditionList_;
      private LazyStringList groupNames_;
      private Object shortDesc_;
      private int type_;
      private Object multiplier_;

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
        UnlockV5.access$7800(value);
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
        UnlockV5.access$7300(value);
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
        UnlockV5.access$7700(value);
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
        UnlockV5.access$7200(value);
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

  public interface RewardOrBuilder extends
      MessageOrBuilder {
    int getExp();

    int getLions();

    int getTargetProgress();
  }
}
