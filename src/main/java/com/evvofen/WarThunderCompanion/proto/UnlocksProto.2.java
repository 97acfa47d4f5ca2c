package com.evvofen.WarThunderCompanion.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class UnlocksProto {

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_com_evvofen_WarThunderCompanion_proto_UnlocksV5_fieldAccessorTable;

  public static final class UnlocksV5 extends GeneratedMessage
      implements UnlocksV5OrBuilder {

    private static final com.google.protobuf.Parser<UnlocksV5>
        PARSER = new com.google.protobuf.AbstractParser<UnlocksV5>() {
      @Override
      public UnlocksV5 parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new UnlocksV5(input, extensionRegistry);
      }
    };

    private int bitField0_;
    private java.util.List<UnlocksProto.UnlockV5> unlocks_;
    private int unlockConfLastModified_;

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

  public interface UnlocksV5OrBuilder extends MessageOrBuilder {

    int getUnlockConfLastModified();

    UnlocksProto.UnlockV5 getUnlocks(int index);

    int getUnlocksCount();

    java.util.List<UnlocksProto.UnlockV5> 
        getUnlocksList();

    UnlocksProto.UnlockV5OrBuilder getUnlocksOrBuilder(
        int index);

    java.util.List<? extends UnlocksProto.UnlockV5OrBuilder> 
        getUnlocksOrBuilderList();
  }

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
  }
}
