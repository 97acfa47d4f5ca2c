/*
 * Defines the ContactStatus enum, the ContactList message holding a repeated list of those
 * statuses, and the file descriptor both depend on. The static block at the end builds the
 * descriptor from an embedded serialized schema; the enum and the message look up their own
 * descriptors in it, and the field accessor table maps reflective access onto the ContactsStatus
 * accessors. ContactList stores statuses as raw wire integers and turns them into enum constants
 * only when read, so numbers the enum does not define survive parsing. ContactList has no setters;
 * changes go through its Builder, which copies the list on first write and hands each built
 * message a read-only list.
 */
package com.evvofen.WarThunderCompanion.proto;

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
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class ContactProto {
  private ContactProto() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  /**
   * Protobuf enum {@code com.evvofen.WarThunderCompanion.proto.ContactStatus}
   */
  public enum ContactStatus
      implements ProtocolMessageEnum {
    /**
     * <code>OFFLINE = 0;</code>
     */
    OFFLINE(0),
    /**
     * <code>ONLINE = 1;</code>
     */
    ONLINE(1),
    /**
     * Stands for any wire number other than 0 or 1; it has no number of its own, so it can be read
     * but never written or added to a list.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>OFFLINE = 0;</code>
     */
    public static final int OFFLINE_VALUE = 0;
    /**
     * <code>ONLINE = 1;</code>
     */
    public static final int ONLINE_VALUE = 1;


    /**
     * Throws for UNRECOGNIZED, so every builder method that takes a ContactStatus rejects that
     * constant.
     */
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ContactStatus valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for numbers it does not know, e.g. forNumber(5) is null; the
     * list converter further down maps that null to UNRECOGNIZED itself.
     */
    public static ContactStatus forNumber(int value) {
      switch (value) {
        case 0: return OFFLINE;
        case 1: return ONLINE;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<ContactStatus>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Lets the protobuf runtime look constants up by number; it delegates to forNumber, so it also
     * yields null for unknown numbers.
     */
    private static final Internal.EnumLiteMap<
        ContactStatus> internalValueMap =
          new Internal.EnumLiteMap<ContactStatus>() {
            public ContactStatus findValueByNumber(int number) {
              return ContactStatus.forNumber(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // Indexes the descriptor's values by ordinal, which relies on OFFLINE and ONLINE being
      // declared in the same order as in the schema.
      return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // The first enum type in the file descriptor; this relies on the ContactProto static block
      // having built that descriptor.
      return ContactProto.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached copy of values(), so valueOf(desc) does not allocate a new array on every call.
     */
    private static final ContactStatus[] VALUES = values();

    public static ContactStatus valueOf(
        Descriptors.EnumValueDescriptor desc) {
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Index -1 maps to UNRECOGNIZED; otherwise the descriptor index is used as the ordinal, so 0
      // gives OFFLINE and 1 gives ONLINE.
      if (desc.getIndex() == -1) {
        return UNRECOGNIZED;
      }
      return VALUES[desc.getIndex()];
    }

    private final int value;

    private ContactStatus(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.evvofen.WarThunderCompanion.proto.ContactStatus)
  }

  /**
   * Read-only accessors shared by ContactList and its Builder, so callers can read statuses from
   * either one.
   */
  public interface ContactListOrBuilder extends
      // @@protoc_insertion_point(interface_extends:com.evvofen.WarThunderCompanion.proto.ContactList)
      MessageOrBuilder {

    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @return A list containing the contactsStatus.
     */
    java.util.List<ContactStatus> getContactsStatusList();
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @return The count of contactsStatus.
     */
    int getContactsStatusCount();
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @param index The index of the element to return.
     * @return The contactsStatus at the given index.
     */
    ContactStatus getContactsStatus(int index);
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @return A list containing the enum numeric values on the wire for contactsStatus.
     */
    java.util.List<Integer>
    getContactsStatusValueList();
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of contactsStatus at the given index.
     */
    int getContactsStatusValue(int index);
  }
  /**
   * Protobuf type {@code com.evvofen.WarThunderCompanion.proto.ContactList}
   */
  public static final class ContactList extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:com.evvofen.WarThunderCompanion.proto.ContactList)
      ContactListOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use ContactList.newBuilder() to construct.
    private ContactList(GeneratedMessage.Builder<?> builder) {
      super(builder);
    }
    /**
     * Starts with the shared immutable empty list; used for DEFAULT_INSTANCE and as the first step
     * of the parsing constructor.
     */
    private ContactList() {
      contactsStatus_ = java.util.Collections.emptyList();
    }

    /**
     * Always the empty set: the parser skips fields it does not know instead of keeping them, so
     * nothing unknown is written back out.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return UnknownFieldSet.getDefaultInstance();
    }
    /**
     * Reads tags until the input ends, appending each status number to contactsStatus_ in the
     * order it appears; PARSER is its only caller.
     */
    private ContactList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // Bit 0 records whether contactsStatus_ has been replaced by a private ArrayList; until then
      // it is the shared empty list, which must not be added to.
      int mutable_bitField0_ = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the loop.
            case 0:
              done = true;
              break;
            // Tag 8 is field 1 with the varint wire type ((1 << 3) | 0): a single unpacked value.
            // Any int is accepted, including numbers the enum does not define.
            case 8: {
              int rawValue = input.readEnum();
              if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                contactsStatus_ = new java.util.ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000001;
              }
              contactsStatus_.add(rawValue);
              break;
            }
            // Tag 10 is field 1 length-delimited ((1 << 3) | 2), the packed form: a byte length
            // followed by back-to-back varints. pushLimit confines reading to that length, so the
            // bytes 10, 3, 1, 0, 1 yield the values 1, 0, 1, and popLimit restores the outer
            // limit. Both forms append to the same list, so a stream mixing them keeps every value
            // in stream order.
            case 10: {
              int length = input.readRawVarint32();
              int oldLimit = input.pushLimit(length);
              while(input.getBytesUntilLimit() > 0) {
                int rawValue = input.readEnum();
                if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                  contactsStatus_ = new java.util.ArrayList<Integer>();
                  mutable_bitField0_ |= 0x00000001;
                }
                contactsStatus_.add(rawValue);
              }
              input.popLimit(oldLimit);
              break;
            }
            default: {
              // skipField returns false for an end-group tag, which ends this message; any other
              // unknown field is read past and dropped.
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so callers such as
        // Builder.mergeFrom(CodedInputStream) can keep what was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message handed out through
        // setUnfinishedMessage holds a read-only list; if no value was read, the list stays the
        // shared empty one.
        if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
          contactsStatus_ = java.util.Collections.unmodifiableList(contactsStatus_);
        }
        this.makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ContactProto.internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Initialized lazily on first use; binds the descriptor's field to the ContactList and
      // Builder methods through the name registered in the static block.
      return ContactProto.internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ContactList.class, Builder.class);
    }

    public static final int CONTACTSSTATUS_FIELD_NUMBER = 1;
    private java.util.List<Integer> contactsStatus_;
    /**
     * Maps a stored number to its constant, substituting UNRECOGNIZED for null, so a stored list
     * of 1 and 7 reads as ONLINE, UNRECOGNIZED.
     */
    private static final Internal.ListAdapter.Converter<
        Integer, ContactStatus> contactsStatus_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, ContactStatus>() {
              public ContactStatus convert(Integer from) {
                ContactStatus result = ContactStatus.forNumber(from);
                return result == null ? ContactStatus.UNRECOGNIZED : result;
              }
            };
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @return A list containing the contactsStatus.
     */
    @Override
    public java.util.List<ContactStatus> getContactsStatusList() {
      // Builds a new converting view over the stored list on every call; elements are converted as
      // they are read, not copied up front.
      return new Internal.ListAdapter<
          Integer, ContactStatus>(contactsStatus_, contactsStatus_converter_);
    }
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @return The count of contactsStatus.
     */
    @Override
    public int getContactsStatusCount() {
      return contactsStatus_.size();
    }
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @param index The index of the element to return.
     * @return The contactsStatus at the given index.
     */
    @Override
    public ContactStatus getContactsStatus(int index) {
      return contactsStatus_converter_.convert(contactsStatus_.get(index));
    }
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @return A list containing the enum numeric values on the wire for contactsStatus.
     */
    @Override
    public java.util.List<Integer>
    getContactsStatusValueList() {
      // Hands out the list the message holds, unknown numbers included; the parsing constructor
      // and Builder.buildPartial both leave that list read-only.
      return contactsStatus_;
    }
    /**
     * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of contactsStatus at the given index.
     */
    @Override
    public int getContactsStatusValue(int index) {
      return contactsStatus_.get(index);
    }
    /**
     * Byte length of the packed values alone, without the tag or length prefix; getSerializedSize
     * sets it and writeTo reads it.
     */
    private int contactsStatusMemoizedSerializedSize;

    /**
     * -1 means not yet checked and 1 means initialized; the message has no required fields, so the
     * check always ends by storing 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called for its side effect: the length prefix written below comes from
      // contactsStatusMemoizedSerializedSize, which only getSerializedSize sets.
      getSerializedSize();
      // Always writes the packed form: tag 10, payload length, then the values without tags.
      // ONLINE, OFFLINE, ONLINE become the bytes 10, 3, 1, 0, 1, and an empty list writes nothing.
      if (getContactsStatusList().size() > 0) {
        output.writeRawVarint32(10);
        output.writeRawVarint32(contactsStatusMemoizedSerializedSize);
      }
      for (int i = 0; i < contactsStatus_.size(); i++) {
        output.writeEnumNoTag(contactsStatus_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize comes from the superclass, with -1 meaning not yet computed; caching is valid
      // because the message's list does not change after construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        // Each value costs its varint length: 0 and 1 take one byte each, while a negative number
        // takes ten, since enum values are encoded like int32.
        for (int i = 0; i < contactsStatus_.size(); i++) {
          dataSize += CodedOutputStream
            .computeEnumSizeNoTag(contactsStatus_.get(i));
        }
        size += dataSize;
        // Adds the one-byte tag and the varint length only for a non-empty list, matching writeTo;
        // for 1, 0, 1 the data is 3 bytes and the total is 3 + 1 + 1 = 5.
        if (!getContactsStatusList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
              .computeRawVarint32Size(dataSize);
        }
        contactsStatusMemoizedSerializedSize = dataSize;
      }
      memoizedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload hands its input to PARSER; the byte-array and ByteString forms
     * report bad data as InvalidProtocolBufferException.
     */
    public static ContactList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ContactList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ContactList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms go through parseWithIOException, so a failing stream surfaces as a plain
     * IOException rather than a parse error.
     */
    public static ContactList parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ContactList parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static ContactList parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static ContactList parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ContactList parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static ContactList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The default instance's toBuilder returns a fresh empty Builder; the prototype overload then
     * merges the prototype's list into it.
     */
    public static Builder newBuilder()  {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ContactList prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance skips the merge, since it has nothing to copy.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Builder tied to a parent builder, which is notified through onChanged when this one is
      // modified.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code com.evvofen.WarThunderCompanion.proto.ContactList}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:com.evvofen.WarThunderCompanion.proto.ContactList)
        ContactListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ContactProto.internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ContactProto.internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ContactList.class, Builder.class);
      }

      // Construct using com.evvofen.WarThunderCompanion.proto.ContactProto.ContactList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
      maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        contactsStatus_ = java.util.Collections.emptyList();
        // Returns to the shared empty list and drops the ownership bit, so the next add copies
        // instead of writing into that shared list.
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ContactProto.internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_descriptor;
      }

      @Override
      public ContactList getDefaultInstanceForType() {
        return ContactList.getDefaultInstance();
      }

      @Override
      public ContactList build() {
        // isInitialized is always true for this message, so build returns exactly what
        // buildPartial returns.
        ContactList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ContactList buildPartial() {
        ContactList result = new ContactList(this);
        // The list is wrapped read-only as it is handed to the message, and the ownership bit is
        // cleared, so later edits on this builder copy first instead of changing the built
        // message.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          contactsStatus_ = java.util.Collections.unmodifiableList(contactsStatus_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.contactsStatus_ = contactsStatus_;
        onBuilt();
        return result;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // ContactList takes the typed merge below; any other message type falls back to the
        // superclass's descriptor-based merge.
        if (other instanceof ContactList) {
          return mergeFrom((ContactList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ContactList other) {
        // Merging the default instance changes nothing, so it returns early.
        if (other == ContactList.getDefaultInstance()) return this;
        if (!other.contactsStatus_.isEmpty()) {
          // An empty builder takes the other message's list by reference and clears the ownership
          // bit, deferring any copy until the builder is changed; otherwise the other values are
          // appended, so 1 merged with 0, 1 gives 1, 0, 1.
          if (contactsStatus_.isEmpty()) {
            contactsStatus_ = other.contactsStatus_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureContactsStatusIsMutable();
            contactsStatus_.addAll(other.contactsStatus_);
          }
          onChanged();
        }
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // No required fields, so any state of the builder can be built.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ContactList parsedMessage = null;
        try {
          // On a parse error the finally block still merges the unfinished message before the
          // exception propagates, so the builder keeps the values read before the failure;
          // unwrapIOException rethrows the underlying IOException when there is one.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ContactList) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0 set means contactsStatus_ is an ArrayList owned by this builder and may be changed
       * in place.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list; ensureContactsStatusIsMutable swaps in a
       * private copy before the first change.
       */
      private java.util.List<Integer> contactsStatus_ =
        java.util.Collections.emptyList();
      /**
       * Copies whatever list is current (the shared empty list, another message's list, or one
       * already handed to a built message) into a fresh ArrayList, once per ownership.
       */
      private void ensureContactsStatusIsMutable() {
        if (!((bitField0_ & 0x00000001) == 0x00000001)) {
          contactsStatus_ = new java.util.ArrayList<Integer>(contactsStatus_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @return A list containing the contactsStatus.
       */
      public java.util.List<ContactStatus> getContactsStatusList() {
        return new Internal.ListAdapter<
            Integer, ContactStatus>(contactsStatus_, contactsStatus_converter_);
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @return The count of contactsStatus.
       */
      public int getContactsStatusCount() {
        return contactsStatus_.size();
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param index The index of the element to return.
       * @return The contactsStatus at the given index.
       */
      public ContactStatus getContactsStatus(int index) {
        return contactsStatus_converter_.convert(contactsStatus_.get(index));
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param index The index to set the value at.
       * @param value The contactsStatus to set.
       * @return This builder for chaining.
       */
      public Builder setContactsStatus(
          int index, ContactStatus value) {
        // Rejects null here and UNRECOGNIZED through getNumber; an index outside the list makes
        // ArrayList.set throw IndexOutOfBoundsException.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactsStatusIsMutable();
        contactsStatus_.set(index, value.getNumber());
        onChanged();
        return this;
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param value The contactsStatus to add.
       * @return This builder for chaining.
       */
      public Builder addContactsStatus(ContactStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContactsStatusIsMutable();
        contactsStatus_.add(value.getNumber());
        onChanged();
        return this;
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param values The contactsStatus to add.
       * @return This builder for chaining.
       */
      public Builder addAllContactsStatus(
          Iterable<? extends ContactStatus> values) {
        // The list is made mutable before the loop, so a null or UNRECOGNIZED element throws with
        // the earlier elements already added.
        ensureContactsStatusIsMutable();
        for (ContactStatus value : values) {
          contactsStatus_.add(value.getNumber());
        }
        onChanged();
        return this;
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearContactsStatus() {
        // Drops the list instead of emptying it in place, since it may be shared with a built
        // message.
        contactsStatus_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @return A list containing the enum numeric values on the wire for contactsStatus.
       */
      public java.util.List<Integer>
      getContactsStatusValueList() {
        // Read-only wrapper around the builder's current list, so callers cannot bypass the
        // ownership bit.
        return java.util.Collections.unmodifiableList(contactsStatus_);
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of contactsStatus at the given index.
       */
      public int getContactsStatusValue(int index) {
        return contactsStatus_.get(index);
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param index The index of the value to set.
       * @param value The enum numeric value on the wire for contactsStatus to set.
       * @return This builder for chaining.
       */
      public Builder setContactsStatusValue(
          int index, int value) {
        // The raw value setters store any int without checking it against the enum, so 7 is kept
        // and later reads back as UNRECOGNIZED from the enum accessors.
        ensureContactsStatusIsMutable();
        contactsStatus_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param value The enum numeric value on the wire for contactsStatus to add.
       * @return This builder for chaining.
       */
      public Builder addContactsStatusValue(int value) {
        ensureContactsStatusIsMutable();
        contactsStatus_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated .com.evvofen.WarThunderCompanion.proto.ContactStatus contactsStatus = 1;</code>
       * @param values The enum numeric values on the wire for contactsStatus to add.
       * @return This builder for chaining.
       */
      public Builder addAllContactsStatusValue(
          Iterable<Integer> values) {
        ensureContactsStatusIsMutable();
        // Unboxing a null element throws NullPointerException after the earlier values were
        // already appended.
        for (int value : values) {
          contactsStatus_.add(value);
        }
        onChanged();
        return this;
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Unknown fields are dropped: this method and mergeUnknownFields ignore their argument and
        // return the builder unchanged.
        return this;
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return this;
      }


      // @@protoc_insertion_point(builder_scope:com.evvofen.WarThunderCompanion.proto.ContactList)
    }

    // @@protoc_insertion_point(class_scope:com.evvofen.WarThunderCompanion.proto.ContactList)
    private static final ContactList DEFAULT_INSTANCE;
    static {
      // The shared empty message returned by getDefaultInstance; mergeFrom and toBuilder compare
      // against it by identity.
      DEFAULT_INSTANCE = new ContactList();
    }

    public static ContactList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom path ends in the parsing constructor through this parser; AbstractParser
     * builds its parseFrom overloads on top of parsePartialFrom.
     */
    private static final Parser<ContactList>
        PARSER = new AbstractParser<ContactList>() {
      @Override
      public ContactList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ContactList(input, extensionRegistry);
      }
    };

    public static Parser<ContactList> parser() {
      return PARSER;
    }

    @Override
    public Parser<ContactList> getParserForType() {
      return PARSER;
    }

    @Override
    public ContactList getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * The ContactList descriptor and its accessor table, both assigned once in the static block
   * below.
   */
  private static final Descriptors.Descriptor
    internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_descriptor;
  private static final
    GeneratedMessage.FieldAccessorTable
      internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Left unset at declaration and filled in by the assigner callback while the static block runs.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema parsed by internalBuildGeneratedFileFrom; the empty array below means it
    // depends on no other schema files.
    String[] descriptorData = {
      "\n\rcontact.proto\022\'com.evvofen.WarThunder" +
      "Companion.proto\"]\n\013ContactList\022N\n\016contact" +
      "sStatus\030\001 \003(\01626.com.evvofen.WarThunder" +
      "Companion.proto.ContactStatus*(\n\rContactS" +
      "tatus\022\013\n\007OFFLINE\020\000\022\n\n\006ONLINE\020\001B\027B\014Contact" +
      "Proto\242\002\006WTAPTBb\006proto3"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            // Keeps the built file descriptor; returning null means there is no extension registry
            // to fill in.
            descriptor = root;
            return null;
          }
        };
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Must come after the build call, because getDescriptor() returns the field the assigner just
    // set; ContactList is the file's first message type.
    internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The name "ContactsStatus" is what the table uses to locate the getContactsStatus-style
    // accessors on both classes.
    internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_com_evvofen_WarThunderCompanion_proto_ContactList_descriptor,
        new String[] { "ContactsStatus", });
  }

  // @@protoc_insertion_point(outer_class_scope)
}
