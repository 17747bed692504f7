/*
 * Messages are encoded by hand in the protobuf wire format. Each writeTo writes its fields with
 * numbered tags through CodedOutputStream. A nested message is first serialized on its own by
 * toByteArray, then written as a length-delimited field. PostData.toByteArray is the entry point:
 * the Header goes under field 1 and each Entry under field 2, and their KeyValues go under field
 * 14 or 6. Header and Entry keep a reference to their builder rather than a copy, while PostData
 * copies its entry list.
 */
package com.vallenix.frog.v2.protobuf;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The old Frog client's upload messages, written in the protobuf wire format: a PostData holds one
 * Header and its Entries; headers and entries carry extra KeyValues.
 */
public final class Frog {
    private Frog() {
    }

    /** A message that writes its own fields. */
    abstract static class Message {
        /**
         * Writes this message's fields. Nested messages must go through writeMessage so that they
         * arrive length-prefixed.
         */
        abstract void writeTo(CodedOutputStream out) throws IOException;

        /**
         * Serializes into a fresh in-memory buffer. flush is needed because CodedOutputStream
         * buffers internally; without it the last bytes would never reach the
         * ByteArrayOutputStream.
         */
        public final byte[] toByteArray() {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            try {
                writeTo(out);
                out.flush();
            } catch (IOException e) {
                // The stream only writes to memory, so an IOException here is rethrown unchecked
                // instead of being declared.
                throw new IllegalStateException(e);
            }
            return bytes.toByteArray();
        }

        /**
         * The message is serialized completely first, then written with wire type 2: a varint
         * length followed by the bytes. Nested bytes are therefore copied once per nesting level,
         * so a KeyValue inside a Header inside a PostData is copied twice on the way up.
         */
        static void writeMessage(CodedOutputStream out, int field, Message message) throws IOException {
            out.writeByteArray(field, message.toByteArray());
        }
    }

    public static final class KeyValue extends Message {
        public final String key;
        public final String value;

        KeyValue(Builder builder) {
            this.key = builder.key;
            this.value = builder.value;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // CodedOutputStream writes whatever it is given, so both fields are always present.
            // For example, key "a" and value "bc" give 7 bytes: a tag, length 1 and 'a', then a
            // tag, length 2, 'b' and 'c'.
            out.writeString(1, key);
            out.writeString(2, value);
        }

        public static final class Builder {
            String key = "";
            String value = "";

            public Builder setKey(String key) {
                this.key = key;
                return this;
            }

            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            public KeyValue build() {
                return new KeyValue(this);
            }
        }
    }

    public static final class Header extends Message {
        /**
         * This is the builder itself, so setter calls made on it after build change what this
         * Header writes.
         */
        public final Builder fields;

        Header(Builder builder) {
            this.fields = builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // Fields 1 to 13 are written in order whatever their value, zeros included. A negative
            // int32, such as a userId of -1, takes ten bytes because it is encoded as a
            // sign-extended varint.
            out.writeInt32(1, fields.userId);
            out.writeInt32(2, fields.productId);
            out.writeString(3, fields.deviceId);
            out.writeString(4, fields.appVersion);
            out.writeString(5, fields.osVersion);
            out.writeString(6, fields.deviceModel);
            out.writeString(7, fields.channel);
            out.writeString(8, fields.network);
            out.writeString(9, fields.carrier);
            out.writeInt32(10, fields.screenWidth);
            out.writeInt32(11, fields.screenHeight);
            out.writeInt32(12, fields.dpi);
            out.writeString(13, fields.sessionId);
            // Repeated field 14 holds one length-delimited record per KeyValue, in the order they
            // were added.
            for (KeyValue keyValue : fields.keyValues) {
                writeMessage(out, 14, keyValue);
            }
        }

        public static final class Builder {
            int userId;
            int productId;
            String deviceId = "";
            String appVersion = "";
            String osVersion = "";
            String deviceModel = "";
            String channel = "";
            String network = "";
            String carrier = "";
            int screenWidth;
            int screenHeight;
            int dpi;
            String sessionId = "";
            final List<KeyValue> keyValues = new ArrayList<>();

            public Builder setUserId(int userId) { this.userId = userId; return this; }
            public Builder setProductId(int productId) { this.productId = productId; return this; }
            public Builder setDeviceId(String deviceId) { this.deviceId = deviceId; return this; }
            public Builder setAppVersion(String appVersion) { this.appVersion = appVersion; return this; }
            public Builder setOsVersion(String osVersion) { this.osVersion = osVersion; return this; }
            public Builder setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; return this; }
            public Builder setChannel(String channel) { this.channel = channel; return this; }
            public Builder setNetwork(String network) { this.network = network; return this; }
            public Builder setCarrier(String carrier) { this.carrier = carrier; return this; }
            public Builder setScreenWidth(int screenWidth) { this.screenWidth = screenWidth; return this; }
            public Builder setScreenHeight(int screenHeight) { this.screenHeight = screenHeight; return this; }
            public Builder setDpi(int dpi) { this.dpi = dpi; return this; }
            public Builder setSessionId(String sessionId) { this.sessionId = sessionId; return this; }
            public Builder addKeyValues(KeyValue keyValue) { this.keyValues.add(keyValue); return this; }

            public Header build() {
                return new Header(this);
            }
        }
    }

    public static final class Entry extends Message {
        /**
         * Shares its builder by reference, the same way Header does.
         */
        public final Builder fields;

        Entry(Builder builder) {
            this.fields = builder;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            out.writeInt32(1, fields.id);
            // Fields 2 and 5 are int64 and carry the full long range; the other numbers are int32.
            out.writeInt64(2, fields.timestamp);
            out.writeInt32(3, fields.type);
            out.writeString(4, fields.url);
            out.writeInt64(5, fields.sequence);
            for (KeyValue keyValue : fields.keyValues) {
                writeMessage(out, 6, keyValue);
            }
        }

        public static final class Builder {
            int id;
            long timestamp;
            int type;
            String url = "";
            long sequence;
            final List<KeyValue> keyValues = new ArrayList<>();

            public Builder setId(int id) { this.id = id; return this; }
            public Builder setTimestamp(long timestamp) { this.timestamp = timestamp; return this; }
            public Builder setType(int type) { this.type = type; return this; }
            public Builder setUrl(String url) { this.url = url; return this; }
            public Builder setSequence(long sequence) { this.sequence = sequence; return this; }
            public Builder addKeyValues(KeyValue keyValue) { this.keyValues.add(keyValue); return this; }

            public Entry build() {
                return new Entry(this);
            }
        }
    }

    public static final class PostData extends Message {
        public final Header header;
        public final List<Entry> entries;

        PostData(Builder builder) {
            this.header = builder.header;
            // The entry list is copied, so entries added to the builder after build are not sent.
            // The header is still shared by reference.
            this.entries = new ArrayList<>(builder.entries);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        void writeTo(CodedOutputStream out) throws IOException {
            // The header comes first as field 1, followed by each entry as field 2 in the order
            // added.
            writeMessage(out, 1, header);
            for (Entry entry : entries) {
                writeMessage(out, 2, entry);
            }
        }

        public static final class Builder {
            Header header;
            final List<Entry> entries = new ArrayList<>();

            public Builder setHeader(Header header) { this.header = header; return this; }
            public Builder addEntries(Entry entry) { this.entries.add(entry); return this; }

            public PostData build() {
                // Only the header is required. A PostData with no entries is allowed and encodes
                // field 1 alone.
                if (header == null) {
                    throw new IllegalStateException("PostData needs its header");
                }
                return new PostData(this);
            }
        }
    }
}
