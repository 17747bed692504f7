/*
 * Uploads buffered analytics records as protobuf batches. groupAndBuild takes pairs of record id
 * and JSON text, parses each into a FrogRecord, and groups the records whose headers are equal;
 * each group becomes one PostData that carries the shared header once plus one Entry per record.
 * upload posts each batch gzip-compressed to the url given at construction, and groupAndBuild
 * returns the ids of the records whose batch was accepted, so the caller learns which records were
 * sent.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.vallenix.frog.v2.protobuf.Frog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractList;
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

public final class FrogUploader {
    /**
     * Endpoint for every POST; it is passed to new URL in upload, so a malformed value throws
     * MalformedURLException, which is an IOException, and that group counts as failed.
     */
    public final String url;

    public FrogUploader(String str) {
        this.url = str;
    }

    /**
     * Each element must be a Pair whose first is the record id and whose second is the record's
     * JSON; other shapes throw ClassCastException. An empty list makes no requests and returns an
     * empty set.
     */
    public final HashSet groupAndBuild(AbstractList abstractList) {
        // Maps each distinct header to a Pair of the group's id set and its item list.
        HashMap hashMap = new HashMap();
        Iterator iterator = abstractList.iterator();
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            FrogRecord frogRecord = null;
            try {
                frogRecord = new FrogRecord(new JSONObject((String) pair.second));
            } catch (JSONException e) {
                // malformed records are skipped
            }
            if (frogRecord == null) {
                continue;
            }
            PreDownloadItem item = frogRecord.entry;
            // Headers are matched by a linear scan with equals, not a hash lookup. Example:
            // records A and B with equal headers and C with another give two groups, {A, B} and
            // {C}, and so two requests.
            Iterator keyIterator = hashMap.keySet().iterator();
            while (true) {
                FrogHeaderKey frogHeaderKey = frogRecord.header;
                if (keyIterator.hasNext()) {
                    FrogHeaderKey existingKey = (FrogHeaderKey) keyIterator.next();
                    if (existingKey.equals(frogHeaderKey)) {
                        // The record joins the existing group: its item is appended to the list,
                        // keeping arrival order, and its id goes into the set, where a duplicate
                        // id is kept once.
                        Pair group = (Pair) hashMap.get(existingKey);
                        ((List) group.second).add(item);
                        ((Set) group.first).add((String) pair.first);
                        break;
                    }
                } else {
                    // No existing header matched, so a new group starts with this record's id and
                    // item.
                    HashSet hashSet = new HashSet();
                    LinkedList linkedList = new LinkedList();
                    hashSet.add((String) pair.first);
                    linkedList.add(item);
                    hashMap.put(frogHeaderKey, new Pair(hashSet, linkedList));
                    break;
                }
            }
        }
        HashSet uploadSuccessItems = new HashSet();
        // Groups are visited in HashMap order, which is unspecified, so requests are not sent in
        // input order.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Frog.PostData.Builder postDataBuilder = Frog.PostData.newBuilder();
            FrogHeaderKey headerKey = (FrogHeaderKey) entry.getKey();
            // A null string field throws NullPointerException, which is not caught here and leaves
            // the method.
            Frog.Header.Builder headerBuilder = Frog.Header.newBuilder()
                    .setUserId(headerKey.userId)
                    .setProductId(headerKey.productId)
                    .setDeviceId(headerKey.deviceId.toString())
                    .setAppVersion(headerKey.appVersion.toString())
                    .setOsVersion(headerKey.osVersion.toString())
                    .setDeviceModel(headerKey.deviceModel.toString())
                    .setChannel(headerKey.channel.toString())
                    .setNetwork(headerKey.network.toString())
                    .setCarrier(headerKey.carrier.toString())
                    .setScreenWidth(headerKey.screenWidth)
                    .setScreenHeight(headerKey.screenHeight)
                    .setDpi(headerKey.dpi)
                    .setSessionId(headerKey.sessionId.toString());
            // Each header key/value pair is copied into its own KeyValue message.
            for (Map.Entry<String, String> keyValueEntry : headerKey.keyValues.entrySet()) {
                headerBuilder.addKeyValues(Frog.KeyValue.newBuilder().setKey(keyValueEntry.getKey().toString())
                        .setValue(keyValueEntry.getValue().toString()).build());
            }
            postDataBuilder.setHeader(headerBuilder.build());
            // One Entry per record in the group, in arrival order: the item's product id, time,
            // network type, url and sequence number, and its extensions as key/values.
            for (PreDownloadItem entryItem : (List<PreDownloadItem>) ((Pair) entry.getValue()).second) {
                Frog.Entry.Builder entryBuilder = Frog.Entry.newBuilder()
                        .setId(entryItem.productId)
                        .setTimestamp(entryItem.timestamp)
                        .setType(entryItem.net)
                        .setUrl(entryItem.url.toString())
                        .setSequence(entryItem.seqId);
                for (Map.Entry keyValueEntry : (Set<Map.Entry>) entryItem.extensions.entrySet()) {
                    entryBuilder.addKeyValues(Frog.KeyValue.newBuilder().setKey(keyValueEntry.getKey().toString())
                            .setValue(keyValueEntry.getValue().toString()).build());
                }
                postDataBuilder.addEntries(entryBuilder.build());
            }
            Frog.PostData postData = postDataBuilder.build();
            try {
                // Each group is its own request; an IOException in one group does not stop the
                // later ones.
                upload(postData);
                uploadSuccessItems.addAll((Collection) ((Pair) entry.getValue()).first);
            } catch (IOException e) {
                // a failed group is left out of the returned set
            }
        }
        return uploadSuccessItems;
    }

    /**
     * Posts one serialized PostData as a gzip body, with 10 s connect and read timeouts. I/O
     * errors and HTTP statuses outside 2xx throw IOException.
     */
    public final void upload(Frog.PostData postData) throws IOException {
        byte[] byteArray = postData.toByteArray();
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        httpURLConnection.setDoOutput(true);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setConnectTimeout(10000);
        httpURLConnection.setReadTimeout(10000);
        httpURLConnection.setRequestProperty("Content-Type", "application/x-google-protobuf;desc=\"http://app.example/android/102/release/frog.desc\";messageType=\"com.vallenix.frog.v2.protobuf.PostData\"; delimited=false");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        if (!TextUtils.isEmpty(null)) {
            httpURLConnection.setRequestProperty("User-Agent", null);
        }
        httpURLConnection.connect();
        try {
            // The body is the gzip stream of the serialized bytes, matching the Content-Encoding
            // header set above.
            OutputStream outputStream = new GZIPOutputStream(httpURLConnection.getOutputStream());
            try {
                outputStream.write(byteArray);
                outputStream.flush();
            } finally {
                // Closing the gzip stream writes its trailer and closes the connection's output,
                // so the body is complete before the response code is read.
                outputStream.close();
            }
            // Reading the response code completes the request. Error statuses throw here.
            int responseCode = httpURLConnection.getResponseCode();
            // Integer division groups statuses by hundreds: 200 and 204 give 2 and pass, while 304
            // gives 3 and 500 gives 5 and throw; -1, returned when the response is not valid HTTP,
            // gives 0 and also throws.
            if (responseCode / 100 != 2) {
                throw new IOException("HTTP status " + responseCode);
            }
        } finally {
            // Runs on success and on any exception from the block, so the connection is released
            // either way.
            httpURLConnection.disconnect();
        }
    }
}
