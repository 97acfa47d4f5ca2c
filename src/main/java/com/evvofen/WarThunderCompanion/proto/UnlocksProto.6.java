package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;

public final class UnlocksProto {
  private static final Descriptors.Descriptor
    internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable internal_static_com_evvofen_WarThunderCompanion_proto_Unlock_fieldAccessorTable;

  /**
   * Read access shared by Unlock and its Builder, so code that only reads can accept either one.
   */
  public interface UnlockOrBuilder
      extends MessageOrBuilder {

    String getUnlockId();
    ByteString
        getUnlockIdBytes();

    int getMaxLevel();

    String getName();
    ByteString
        getNameBytes();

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

    String getGroupName();
    ByteString
        getGroupNameBytes();

    String getShortDesc();
    ByteString
        getShortDescBytes();

    int getTypeValue();
    UnlockType getType();

    int getExperience();

    int getLions();

    int getEagles();

    int getTargetProgress();

    String getMultiplier();
    ByteString
        getMultiplierBytes();

    boolean getHideUntilUnlocked();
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
}
