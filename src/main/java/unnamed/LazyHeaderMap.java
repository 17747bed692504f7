/*
 * A header set whose values come from LazyHeaderFactory objects and are built only when first
 * asked for. On first use, getHeaders joins each key's factory outputs with commas, caches the
 * read-only result in a volatile field, and returns that same map afterwards. Equality, hashing
 * and toString use only the factory map, never the built values. Builder.DEFAULT_HEADERS holds a
 * User-Agent entry taken from the http.agent system property, with control and non-ASCII
 * characters replaced by '?'.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaderFactory;

public final class LazyHeaderMap implements Headers {
   public final Map<String, List<LazyHeaderFactory>> headers;
   /**
    * This is null until the first getHeaders call, and it is volatile so the double-checked
    * locking in getHeaders publishes the finished map to other threads.
    */
   public volatile Map<String, String> combinedHeaders;

   public LazyHeaderMap(Map<String, List<LazyHeaderFactory>> headers) {
      // The caller's map is wrapped in a read-only view, not copied.
      this.headers = Collections.unmodifiableMap(headers);
   }

   public final Map<String, String> getHeaders() {
      // The unlocked check skips the lock once the map is built. The second check, inside the
      // lock, stops two threads from both building it.
      if (this.combinedHeaders == null) {
         synchronized(this) {
            if (this.combinedHeaders == null) {
               this.combinedHeaders = Collections.unmodifiableMap(this.generateHeaders());
            }
         }
      }

      return this.combinedHeaders;
   }

   /**
    * For each key, appends every output that is not null or empty, followed by a comma unless its
    * factory is the last in the list. For example, outputs "a" and "b" give "a,b". A factory runs
    * again each time this method is called.
    */
   public final HashMap generateHeaders() {
      HashMap result = new HashMap();

      for (Map.Entry entry : this.headers.entrySet()) {
         List factories = (List)entry.getValue();
         StringBuilder builder = new StringBuilder();
         int size = factories.size();

         for(int i = 0; i < size; ++i) {
            String header = ((LazyHeaderFactory)factories.get(i)).buildHeader();
            if (!TextUtils.isEmpty(header)) {
               builder.append(header);
               if (i != factories.size() - 1) {
                  builder.append(',');
               }
            }
         }

         String value = builder.toString();
         // A key whose values are all null or empty gets no entry at all, not an empty string.
         if (!TextUtils.isEmpty(value)) {
            result.put(entry.getKey(), value);
         }
      }

      return result;
   }

   /**
    * Two instances are equal when their factory maps are equal; cached built headers play no part.
    */
   @Override
   public final boolean equals(Object other) {
      boolean isSameType = other instanceof LazyHeaderMap;
      boolean equal = false;
      if (!isSameType) {
         return false;
      } else {
         LazyHeaderMap that = (LazyHeaderMap)other;
         isSameType = equal;
         if (this.headers.equals(that.headers)) {
            isSameType = true;
         }

         return isSameType;
      }
   }

   /**
    * Hashes the same factory map that equals compares, so equal instances have equal hashes.
    */
   @Override
   public final int hashCode() {
      return this.headers.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LazyHeaders{headers=");
      builder.append(this.headers);
      builder.append('}');
      return builder.toString();
   }

   public static final class Builder {
      public static final Map<String, List<LazyHeaderFactory>> DEFAULT_HEADERS;
      public Map<String, List<LazyHeaderFactory>> headers;

      static {
         // Runs once, when Builder is first loaded. An absent or empty http.agent property leaves
         // the default map empty.
         String userAgent = System.getProperty("http.agent");
         if (!TextUtils.isEmpty(userAgent)) {
            int length = userAgent.length();
            StringBuilder builder = new StringBuilder(userAgent.length());

            for(int i = 0; i < length; ++i) {
               char c = userAgent.charAt(i);
               // control and non-ASCII characters are not allowed in a header value
               if (c <= '\u001f' && c != '\t' || c >= '\u007f') {
                  builder.append('?');
               } else {
                  builder.append(c);
               }
            }

            userAgent = builder.toString();
         }

         HashMap defaults = new HashMap(2);
         if (!TextUtils.isEmpty(userAgent)) {
            // The value is wrapped in a one-element list so it has the same factory-list shape as
            // any other header.
            defaults.put("User-Agent", Collections.singletonList(new LazyHeaderMap.StringHeaderValue(userAgent)));
         }

         DEFAULT_HEADERS = Collections.unmodifiableMap(defaults);
      }
   }

   /**
    * A factory that returns the same fixed string on every call; equality and hashing go by that
    * string.
    */
   public static final class StringHeaderValue implements LazyHeaderFactory {
      @NonNull
      public final String value;

      public StringHeaderValue(@NonNull String value) {
         this.value = value;
      }

      @Override
      public final String buildHeader() {
         return this.value;
      }

      @Override
      public final boolean equals(Object other) {
         boolean isSameType = other instanceof LazyHeaderMap.StringHeaderValue;
         boolean equal = false;
         if (!isSameType) {
            return false;
         } else {
            LazyHeaderMap.StringHeaderValue that = (LazyHeaderMap.StringHeaderValue)other;
            isSameType = equal;
            if (this.value.equals(that.value)) {
               isSameType = true;
            }

            return isSameType;
         }
      }

      @Override
      public final int hashCode() {
         return this.value.hashCode();
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("StringHeaderFactory{value='");
         builder.append(this.value);
         builder.append('\'');
         builder.append('}');
         return builder.toString();
      }
   }
}
