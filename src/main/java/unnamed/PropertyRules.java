/*
 * Holds rule tables for named properties and checks a key-value entry against them. A
 * PropertyRules starts with four empty insertion-ordered maps for a builder lambda to fill.
 * Validator separately maps required and optional property names to optional constraint functions.
 * It reports each failure as a message naming the url, action and key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class PropertyRules {

    @NotNull
    public final LinkedHashMap requiredRules;

    @NotNull
    public final LinkedHashMap optionalRules;

    @NotNull
    public final LinkedHashMap requiredKeys;

    @NotNull
    public final LinkedHashMap optionalKeys;

    public static final class Builder {
        @NotNull
        public static PropertyRules build(@NotNull Function1 rules) {
            // The lambda fills the instance before it is returned, so build yields whatever rules
            // the lambda registered, possibly none.
            PropertyRules propertyRules = new PropertyRules();
            rules.invoke(propertyRules);
            return propertyRules;
        }
    }

    public PropertyRules() {
        this.requiredRules = new LinkedHashMap();
        this.optionalRules = new LinkedHashMap();
        this.requiredKeys = new LinkedHashMap();
        this.optionalKeys = new LinkedHashMap();
    }

    public static final class Validator {

        @NotNull
        public final LinkedHashMap required;

        @NotNull
        public final LinkedHashMap optional;

        public Validator() {
            this.required = new LinkedHashMap();
            this.optional = new LinkedHashMap();
        }

        @NotNull
        public final Pair<Boolean, List<String>> validate(@NotNull String url, @NotNull String action, @NotNull String key, @NotNull KeyValueEntry keyValueEntry) {
            ArrayList<String> requiredErrors = new ArrayList<>();
            Pair<Boolean, List<String>> pair = new Pair<>(Boolean.TRUE, requiredErrors);
            // Because the maps keep insertion order, the messages follow the order in which the
            // rules were added.
            for (Map.Entry entry : (Iterable<Map.Entry>) this.required.entrySet()) {
                String name = (String) entry.getKey();
                Function1 constraint = (Function1) entry.getValue();
                Map values = keyValueEntry.values;
                if (!values.containsKey(name)) {
                    pair.getSecond().add("Property `" + name + "` is required but not found. url: `" + url + "`, action: `" + action + "`, key: `" + key + '`');
                    // Pair is immutable, so a failure replaces it with a false flag while the same
                    // error list is carried forward.
                    pair = new Pair<>(Boolean.FALSE, pair.getSecond());
                } else if (constraint != null) {
                    Object value = values.get(name);
                    // The constraint must return a Boolean; anything else makes this cast throw
                    // ClassCastException.
                    if (!((Boolean) constraint.invoke(value)).booleanValue()) {
                        pair.getSecond().add("Property `" + name + "` is breaching constraint. url: `" + url + "`, action: `" + action + "`, key: `" + key + '`');
                        pair = new Pair<>(Boolean.FALSE, pair.getSecond());
                    }
                }
            }
            ArrayList<String> optionalErrors = new ArrayList<>();
            Pair<Boolean, List<String>> pair2 = new Pair<>(Boolean.TRUE, optionalErrors);
            for (Map.Entry entry2 : (Iterable<Map.Entry>) this.optional.entrySet()) {
                String name2 = (String) entry2.getKey();
                Function1 constraint2 = (Function1) entry2.getValue();
                Map values2 = keyValueEntry.values;
                // An absent optional property is never an error.
                if (values2.containsKey(name2) && constraint2 != null) {
                    Object value2 = values2.get(name2);
                    if (!((Boolean) constraint2.invoke(value2)).booleanValue()) {
                        pair2.getSecond().add("Property `" + name2 + "` is breaching constraint. url: `" + url + "`, action: `" + action + "`, key: `" + key + '`');
                        pair2 = new Pair<>(Boolean.FALSE, pair2.getSecond());
                    }
                }
            }
            // Valid only when both passes are; the errors of both are kept, required ones first.
            ArrayList<String> errors = new ArrayList<>(pair.getSecond());
            errors.addAll(pair2.getSecond());
            // Take required {id: no constraint}, optional {age: value > 0} and values {age: -1}:
            // the result is false with two messages, first that id is required but not found, then
            // that age breaches its constraint.
            return new Pair<>(pair.getFirst() && pair2.getFirst(), errors);
        }
    }

    public static void requireKey(PropertyRules propertyRules, String key) {
        // The key is stored with a null value, so no constraint is attached to it.
        propertyRules.requiredKeys.put(key, null);
    }
}
