// Stand-in for androidx.work:work-runtime (Data); the real library is an AAR that is not served
// as a jar here.
package androidx.work;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A small immutable map of input or output values for work: strings and boxed primitives. */
public final class Data {
    public static final Data EMPTY = new Builder().build();

    private final Map<String, Object> values;

    private Data(Map<String, Object> values) {
        this.values = Collections.unmodifiableMap(new HashMap<>(values));
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        Object value = values.get(key);
        return value instanceof Double ? (Double) value : defaultValue;
    }

    public Map<String, Object> getKeyValueMap() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Data && values.equals(((Data) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Data " + values;
    }

    public static final class Builder {
        private final Map<String, Object> values = new HashMap<>();

        public Builder putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Builder putBoolean(String key, boolean value) {
            values.put(key, value);
            return this;
        }

        public Builder putInt(String key, int value) {
            values.put(key, value);
            return this;
        }

        public Builder putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        public Builder putDouble(String key, double value) {
            values.put(key, value);
            return this;
        }

        public Builder putAll(Data data) {
            values.putAll(data.values);
            return this;
        }

        /** Copies the entries; each value must be null, a String or a boxed primitive. */
        public Builder putAll(Map<String, Object> map) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object value = entry.getValue();
                // Arrays are rejected here, whereas the real Data.Builder accepts arrays of these
                // types. The stub also has no getFloat or getByte, so Float and Byte values come
                // back only through getKeyValueMap.
                if (value != null && !(value instanceof String) && !(value instanceof Boolean)
                        && !(value instanceof Integer) && !(value instanceof Long)
                        && !(value instanceof Double) && !(value instanceof Float)
                        && !(value instanceof Byte)) {
                    throw new IllegalArgumentException("Key " + entry.getKey()
                            + " has invalid type " + value.getClass());
                }
                values.put(entry.getKey(), value);
            }
            return this;
        }

        public Data build() {
            return new Data(values);
        }
    }
}
