/*
 * Builds integer-keyed ValueSets backed by an Android SparseArray, optionally chained onto a
 * parent ValueSet that answers keys missing locally. The static factories choose an empty array,
 * an initial capacity or a parent, and the put methods box primitives into the array. build()
 * wraps that same array and parent in a ChainedValueSet. Its typed getters look locally, unwrap
 * ValueGetter entries and check the exact boxed type, otherwise falling back to the parent or a
 * default. EMPTY and EMPTY_BRIDGE are shared placeholders with no entries and zero-like answers.
 */
package ad.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public class ValueSetBuilder {

    /**
     * Built with capacity 0 and no parent, so it has no keys, size() is 0 and every lookup yields
     * null or the default.
     */
    public static final ValueSet EMPTY
            = createWithCapacity(0).build();
    public static final Bridge EMPTY_BRIDGE
            = new EmptyBridge();
    /**
     * This array is handed to each set built from this builder without copying, so puts made after
     * build() are visible through those sets.
     */
    private final SparseArray<Object> values;
    /**
     * Set only by createFrom and null otherwise, which ends the lookup chain at this level.
     */
    private ValueSet parent;

    private ValueSetBuilder(SparseArray<Object> values, ValueSet parent) {
        this.values = values;
        this.parent = parent;
    }

    private ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static final ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<Object>());
    }

    public static final ValueSetBuilder createFrom(ValueSet from) {
        return new ValueSetBuilder(new SparseArray<Object>(), from);
    }

    public static final ValueSetBuilder createWithCapacity(int capacity) {
        return new ValueSetBuilder(new SparseArray<Object>(capacity));
    }

    public ValueSet build() {
        return new ChainedValueSet(values, parent);
    }

    public ValueSetBuilder putDouble(int key, double value) {
        values.put(key, Double.valueOf(value));
        return this;
    }

    public ValueSetBuilder putFloat(int key, float value) {
        values.put(key, Float.valueOf(value));
        return this;
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, Integer.valueOf(value));
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, Long.valueOf(value));
        return this;
    }

    /**
     * Storing null still registers the key, so containsKey reports it, yet every getter treats the
     * entry as absent and asks the parent or returns its default.
     */
    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putString(int key, String value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        values.put(key, Boolean.valueOf(value));
        return this;
    }

    /**
     * Reads resolve a key in this level's array first and defer to the parent only on a null
     * entry, so a local value of the wrong type yields the default rather than the parent's value.
     * For example, putLong(5, 7L) then intValue(5) returns 0 with no conversion, even if the
     * parent holds an Integer at 5.
     */
    private static final class ChainedValueSet implements ValueSet {

        private final SparseArray<Object> values;
        private ValueSet parent;
        /**
         * -1 means not yet computed; keys() stores the size of the merged key set here, and size()
         * and isEmpty() reuse it without recounting.
         */
        private int cachedSize = -1;

        ChainedValueSet(SparseArray values, ValueSet parent) {
            this.values = values;
            this.parent = parent;
        }

        /**
         * Matches when the stored object is an array whose component type is assignable to
         * itemType, so a String[] entry satisfies a request for Object items.
         */
        public <T> T[] arrayValue(int key, Class<T> itemType) {
            Object val = values.get(key);
            if (val == null) {
                if (parent != null) {
                    return parent.arrayValue(key, itemType);
                } else {
                    return null;
                }
            } else {
                Class<?> valCls = val.getClass();
                if (valCls.isArray()
                        && itemType.isAssignableFrom(valCls.getComponentType())
                        ) {
                    return (T[]) val;
                } else {
                    return null;
                }
            }
        }

        public boolean booleanValue(int key) {
            return this.booleanValue(key, false);
        }

        /**
         * True when this level or any ancestor holds the key, including keys stored with a null
         * value.
         */
        public boolean containsKey(int key) {
            int index = values.indexOfKey(key);
            if (index < 0) {
                if (parent != null) {
                    return parent.containsKey(key);
                }
            }

            return index >= 0;
        }

        public double doubleValue(int key) {
            Object val = values.get(key);
            if (val == null) {
                if (parent != null) {
                    return parent.doubleValue(key);
                }
            }

            if (val instanceof ValueGetter) {
                val = ((ValueGetter) val).get();
            }

            if (val instanceof Double) {
                return (Double) val;
            } else {
                return 0d;
            }
        }

        public float floatValue(int key) {
            return this.floatValue(key, 0);
        }

        public int intValue(int key) {
            return this.intValue(key, 0);
        }

        public boolean isEmpty() {
            if (cachedSize < 0) {
                keys();
            }
            return cachedSize <= 0;
        }

        /**
         * Merges this level's keys with the parent's through a HashSet, so a key present at both
         * levels counts once. Local {1, 2} over parent {2, 3} gives {1, 2, 3} and caches size 3.
         */
        public Set<Integer> keys() {
            int size = values.size();
            HashSet<Integer> set = new HashSet<Integer>();
            for (int i = 0; i < size; i++) {
                set.add(values.keyAt(i));
            }

            if (parent != null) {
                set.addAll(parent.keys());
            }

            cachedSize = set.size();
            return set;
        }

        public long longValue(int key) {
            return this.longValue(key, 0);
        }

        public <T> T objectValue(int key, Class<T> clazz) {
            Object val = values.get(key);
            if (val == null) {
                if (parent != null) {
                    return parent.objectValue(key, clazz);
                }
                return null;
            }

            if (val instanceof ValueGetter) {
                val = ((ValueGetter) val).get();
            }

            if (clazz.isInstance(val)) {
                return (T) val;
            } else {
                return null;
            }
        }

        public int size() {
            if (cachedSize < 0) {
                keys();
            }
            return cachedSize;
        }

        public String stringValue(int key) {
            return this.stringValue(key, null);
        }

        /**
         * The two-argument getters pass defaultValue down the chain, so the caller's default is
         * what any level returns on a miss or a type mismatch.
         */
        public boolean booleanValue(int key, boolean defaultValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                    return this.parent.booleanValue(key, defaultValue);
            }
            if (val instanceof ValueGetter) {
                val = ((ValueGetter) val).get();
            }
            if (val instanceof Boolean) {
                return (Boolean) val;
            } else {
                return defaultValue;
            }
        }

        public float floatValue(int key, float defaultValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return this.parent.floatValue(key, defaultValue);
            }
            if (val instanceof ValueGetter) {
                val = ((ValueGetter) val).get();
            }
            if (val instanceof Float) {
                return (Float) val;
            } else {
                return defaultValue;
            }
        }

        public int intValue(int key, int defaultValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return this.parent.intValue(key, defaultValue);
            }
            if (val instanceof ValueGetter) {
                val = ((ValueGetter) val).get();
            }
            if (val instanceof Integer) {
                return (Integer) val;
            } else {
                return defaultValue;
            }
        }

        public long longValue(int key, long defaultValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                return this.parent.longValue(key, defaultValue);
            }
            if (val instanceof ValueGetter) {
                val = ((ValueGetter) val).get();
            }
            if (val instanceof Long) {
                return (Long) val;
            } else {
                return defaultValue;
            }
        }

        public String stringValue(int key, String defaultValue) {
            Object val = values.get(key);
            if (val == null && parent != null) {
                    return this.parent.stringValue(key, defaultValue);
            }
            if (val instanceof ValueGetter) {
                val = ((ValueGetter) val).get();
            }
            // Only genuine String entries are returned; other objects such as a StringBuilder
            // yield the default rather than their toString().
            if (val instanceof String) {
                return val.toString();
            } else {
                return defaultValue;
            }
        }
    }

    /**
     * Bridge that performs no work: call ignores type and args and answers by the requested class,
     * and values() hands back the shared EMPTY set.
     */
    private static final class EmptyBridge implements Bridge {

        EmptyBridge() {
        }

        public <T> T call(int type, ValueSet args, Class<T> clazz) {
            // Gives false for Boolean and zero for int, long, double and float in boxed or
            // primitive form; any other class gets null.
            if (clazz == Boolean.class) {
                return (T) (Boolean) false;
            } else if (clazz == Integer.class || clazz == int.class) {
                return (T) (Integer) 0;
            } else if (clazz == Long.class || clazz == long.class) {
                return (T) (Long) 0L;
            } else if (clazz == Double.class || clazz == double.class) {
                return (T) (Double) 0d;
            } else if (clazz == Float.class || clazz == float.class) {
                return (T) (Float) 0f;
            } else {
                return null;
            }
        }

        public ValueSet values() {
            return EMPTY;
        }
    }
}
