package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.vallenix.frog.v2.protobuf.Frog;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Groups queued log records by equal header and sends each group as one gzip-compressed protobuf
 * PostData to url.
 */
public final class FrogUploader {
    public final String url;

    public FrogUploader(String str) {
        this.url = str;
    }

    /**
     * Each pair holds a String key and the record's JSON text. Returns the keys of records in
     * groups whose upload completed without IOException.
     */
    public final HashSet groupAndBuild(AbstractList abstractList) {
        HashMap hashMap = new HashMap();
        Iterator iterator = abstractList.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            FrogRecord frogRecord = null;
            try {
                // On a parse failure frogRecord stays null and its key never reaches the returned
                // set.
                frogRecord = new FrogRecord(new JSONObject((String) pair.second));
            } catch (JSONException e) {
                // malformed records are skipped
            }
            if (frogRecord == null) {
                continue;
            }
            PreDownloadItem item = frogRecord.entry;
            // Linear scan using FrogHeaderKey.equals. The first equal key gets the record; if none
            // matches, a new group starts.
            Iterator keyIterator = hashMap.keySet().iterator();
            while (true) {
                FrogHeaderKey frogHeaderKey = frogRecord.header;
                if (keyIterator.hasNext()) {
                    FrogHeaderKey existingKey = (FrogHeaderKey) keyIterator.next();
                    if (existingKey.equals(frogHeaderKey)) {
                        // A group pairs the set of input keys with the entries in arrival order.
                        Pair group = (Pair) hashMap.get(existingKey);
                        ((List) group.second).add(item);
                        ((Set) group.first).add((String) pair.first);
                        break;
                    }
                } else {
                    HashSet hashSet = new HashSet();
                    LinkedList linkedList = new LinkedList();
                    hashSet.add((String) pair.first);
                    linkedList.add(item);
                    // A new group for this header, holding one key and one entry.
                    hashMap.put(frogHeaderKey, new Pair(hashSet, linkedList));
                    break;
                }
            }
        }
        HashSet uploadSuccessItems = new HashSet();
        // One request per distinct header.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Frog.PostData.Builder postDataBuilder = Frog.PostData.newBuilder();
            FrogHeaderKey headerKey = (FrogHeaderKey) entry.getKey();
            // Each getClass() call is a null check. A null field throws NullPointerException,
            // which is not caught here and leaves the method.
            headerKey.getClass();
            Frog.Header.Builder headerBuilder = Frog.Header.newBuilder();
            // Each bit marks one header field as set: userId 1, productId 2, through to sessionId
            // 4096. Bit 8192 means keyValues is already a private mutable list.
            headerBuilder.bitField0 |= 1;
            headerBuilder.userId = headerKey.userId;
            headerBuilder.onChanged();
            headerBuilder.bitField0 |= 2;
            headerBuilder.productId = headerKey.productId;
            headerBuilder.onChanged();
            String deviceId = headerKey.deviceId;
            deviceId.getClass();
            headerBuilder.bitField0 |= 4;
            headerBuilder.deviceId = deviceId;
            headerBuilder.onChanged();
            String appVersion = headerKey.appVersion;
            appVersion.getClass();
            headerBuilder.bitField0 |= 8;
            headerBuilder.appVersion = appVersion;
            headerBuilder.onChanged();
            String osVersion = headerKey.osVersion;
            osVersion.getClass();
            headerBuilder.bitField0 |= 16;
            headerBuilder.osVersion = osVersion;
            headerBuilder.onChanged();
            String deviceModel = headerKey.deviceModel;
            deviceModel.getClass();
            headerBuilder.bitField0 |= 32;
            headerBuilder.deviceModel = deviceModel;
            headerBuilder.onChanged();
            String channel = headerKey.channel;
            channel.getClass();
            headerBuilder.bitField0 |= 64;
            headerBuilder.channel = channel;
            headerBuilder.onChanged();
            String network = headerKey.network;
            network.getClass();
            headerBuilder.bitField0 |= 128;
            headerBuilder.network = network;
            headerBuilder.onChanged();
            String carrier = headerKey.carrier;
            carrier.getClass();
            headerBuilder.bitField0 |= 256;
            headerBuilder.carrier = carrier;
            headerBuilder.onChanged();
            headerBuilder.bitField0 |= 512;
            headerBuilder.screenWidth = headerKey.screenWidth;
            headerBuilder.onChanged();
            headerBuilder.bitField0 |= 1024;
            headerBuilder.screenHeight = headerKey.screenHeight;
            headerBuilder.onChanged();
            headerBuilder.bitField0 |= 2048;
            headerBuilder.dpi = headerKey.dpi;
            headerBuilder.onChanged();
            String sessionId = headerKey.sessionId;
            sessionId.getClass();
            headerBuilder.bitField0 |= 4096;
            headerBuilder.sessionId = sessionId;
            headerBuilder.onChanged();
            // Each header key/value pair is copied into its own KeyValue message, with bit 1 for
            // key and bit 2 for value.
            for (Map.Entry keyValueEntry : (Set<Map.Entry>) headerKey.keyValues.entrySet()) {
                Frog.KeyValue.Builder keyValueBuilder = Frog.KeyValue.newBuilder();
                String key = (String) keyValueEntry.getKey();
                keyValueBuilder.getClass();
                key.getClass();
                keyValueBuilder.bitField0 |= 1;
                keyValueBuilder.key = key;
                keyValueBuilder.onChanged();
                String value = (String) keyValueEntry.getValue();
                value.getClass();
                keyValueBuilder.bitField0 |= 2;
                keyValueBuilder.value = value;
                keyValueBuilder.onChanged();
                Frog.KeyValue keyValue = keyValueBuilder.build();
                RepeatedFieldBuilder<Frog.KeyValue, Frog.KeyValue.Builder, Frog.KeyValueOrBuilder> keyValuesBuilder = headerBuilder.keyValuesBuilder;
                // Without a nested builder, the list is copied on the first add so a shared or
                // immutable list is never mutated. Later adds reuse the copy.
                if (keyValuesBuilder == null) {
                    if ((headerBuilder.bitField0 & 8192) != 8192) {
                        headerBuilder.keyValues = new ArrayList(headerBuilder.keyValues);
                        headerBuilder.bitField0 |= 8192;
                    }
                    headerBuilder.keyValues.add(keyValue);
                    headerBuilder.onChanged();
                } else {
                    keyValuesBuilder.addMessage(keyValue);
                }
            }
            // buildPartial plus isInitialized matches build(). A missing required field throws
            // UninitializedMessageException out of the method.
            Frog.Header header = headerBuilder.buildPartial();
            if (!header.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(header);
            }
            // The header is stored directly, or through the nested field builder if one exists.
            // Bit 1 marks it present.
            SingleFieldBuilder<Frog.Header, Frog.Header.Builder, Frog.HeaderOrBuilder> singleFieldBuilder = postDataBuilder.headerBuilder;
            if (singleFieldBuilder == null) {
                postDataBuilder.header = header;
                postDataBuilder.onChanged();
            } else {
                singleFieldBuilder.setMessage(header);
            }
            postDataBuilder.bitField0 |= 1;
            // One Entry per record in the group: bits 1, 2, 4, 8 and 16 are id, timestamp, type,
            // url and sequence. Bit 32 flags the entry's mutable key/value list.
            for (PreDownloadItem entryItem : (List<PreDownloadItem>) ((Pair) entry.getValue()).second) {
                entryItem.getClass();
                Frog.Entry.Builder entryBuilder = Frog.Entry.newBuilder();
                entryBuilder.bitField0 |= 1;
                entryBuilder.id = entryItem.id;
                entryBuilder.onChanged();
                long timestamp = entryItem.timestamp;
                entryBuilder.bitField0 |= 2;
                entryBuilder.timestamp = timestamp;
                entryBuilder.onChanged();
                entryBuilder.bitField0 |= 4;
                entryBuilder.type = entryItem.type;
                entryBuilder.onChanged();
                String entryUrl = entryItem.url;
                entryUrl.getClass();
                entryBuilder.bitField0 |= 8;
                entryBuilder.url = entryUrl;
                entryBuilder.onChanged();
                entryBuilder.bitField0 |= 16;
                entryBuilder.sequence = entryItem.sequence;
                entryBuilder.onChanged();
                for (Map.Entry keyValueEntry : (Set<Map.Entry>) entryItem.keyValues.entrySet()) {
                    Frog.KeyValue.Builder keyValueBuilder = Frog.KeyValue.newBuilder();
                    String key = (String) keyValueEntry.getKey();
                    keyValueBuilder.getClass();
                    key.getClass();
                    keyValueBuilder.bitField0 |= 1;
                    keyValueBuilder.key = key;
                    keyValueBuilder.onChanged();
                    String value = (String) keyValueEntry.getValue();
                    value.getClass();
                    keyValueBuilder.bitField0 |= 2;
                    keyValueBuilder.value = value;
                    keyValueBuilder.onChanged();
                    Frog.KeyValue keyValue = keyValueBuilder.build();
                    RepeatedFieldBuilder<Frog.KeyValue, Frog.KeyValue.Builder, Frog.KeyValueOrBuilder> keyValuesBuilder = entryBuilder.keyValuesBuilder;
                    if (keyValuesBuilder == null) {
                        if ((entryBuilder.bitField0 & 32) != 32) {
                            entryBuilder.keyValues = new ArrayList(entryBuilder.keyValues);
                            entryBuilder.bitField0 |= 32;
                        }
                        entryBuilder.keyValues.add(keyValue);
                        entryBuilder.onChanged();
                    } else {
                        keyValuesBuilder.addMessage(keyValue);
                    }
                }
                Frog.Entry builtEntry = entryBuilder.buildPartial();
                if (!builtEntry.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(builtEntry);
                }
                RepeatedFieldBuilder<Frog.Entry, Frog.Entry.Builder, Frog.EntryOrBuilder> entriesBuilder = postDataBuilder.entriesBuilder;
                // The same copy-on-first-add rule for entries, using bit 2 of the PostData
                // builder.
                if (entriesBuilder == null) {
                    if ((postDataBuilder.bitField0 & 2) != 2) {
                        postDataBuilder.entries = new ArrayList(postDataBuilder.entries);
                        postDataBuilder.bitField0 |= 2;
                    }
                    postDataBuilder.entries.add(builtEntry);
                    postDataBuilder.onChanged();
                } else {
                    entriesBuilder.addMessage(builtEntry);
                }
            }
            Frog.PostData postData = postDataBuilder.buildPartial();
            if (!postData.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(postData);
            }
            // Keys are added only after upload returns normally. Exceptions other than IOException
            // leave the method.
            try {
                upload(postData);
                uploadSuccessItems.addAll((Collection) ((Pair) entry.getValue()).first);
            } catch (IOException e) {
                // a failed group is left out of the returned set
            }
        }
        return uploadSuccessItems;
    }

    /**
     * Posts one serialized PostData as a gzip body, with 10 s connect and read timeouts. Only I/O
     * errors throw; the HTTP status is read but not compared.
     */
    public final void upload(Frog.PostData postData) throws IOException {
        byte[] byteArray = postData.toByteArray();
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setConnectTimeout(10000);
        httpURLConnection.setReadTimeout(10000);
        // Names the protobuf message type and says the body is a single message without a length
        // prefix.
        httpURLConnection.setRequestProperty("Content-Type", "application/x-google-protobuf;desc=\"http://app.example/android/102/release/frog.desc\";messageType=\"com.vallenix.frog.v2.protobuf.PostData\"; delimited=false");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        if (!TextUtils.isEmpty(null)) {
            httpURLConnection.setRequestProperty("User-Agent", null);
        }
        httpURLConnection.connect();
        // close() writes the gzip trailer, so it must happen before the response is read.
        OutputStream outputStream = new GZIPOutputStream(httpURLConnection.getOutputStream());
        outputStream.write(byteArray);
        outputStream.flush();
        outputStream.close();
        // Reading the response code completes the request. Error statuses do not throw here.
        httpURLConnection.getResponseCode();
    }
}
