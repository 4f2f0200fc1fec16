/*
 * Wraps a java.util.Map so that every operation runs while holding one lock object, which is the
 * wrapper itself unless a lock is supplied. Plain reads and writes are forwarded to the wrapped
 * map inside the lock. The default-style operations pick a path by the wrapped map's type: a map
 * implementing this package's Map interface gets the call directly, a ConcurrentMap gets retry
 * loops built on its conditional putIfAbsent, replace and remove, and any other map goes to the
 * generic default helpers. The key, entry and value views are built once, on first use.
 */
package j$.util;

import j$.util.concurrent.ConcurrentMap$_CC;
import j$.util.function.BiConsumer;
import j$.util.function.BiConsumer$VivifiedWrapper;
import j$.util.function.BiFunction;
import j$.util.function.BiFunction$VivifiedWrapper;
import j$.util.function.Consumer$$ExternalSyntheticLambda0;
import j$.util.function.Function;
import j$.util.function.Function$VivifiedWrapper;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.ConcurrentMap;

class DesugarCollections$SynchronizedMap implements java.util.Map, Serializable, Map {
    private static final long serialVersionUID = 1978198479659022715L;
    /**
     * Lock held by every operation here, and passed to the view constructors so the views can lock
     * on the same object.
     */
    final Object mutex;
    private final java.util.Map m;
    /**
     * Views are cached so repeated calls return the same object; being transient, they are not
     * serialized and are rebuilt lazily after deserialization.
     */
    private transient java.util.Set keySet;
    private transient java.util.Set entrySet;
    private transient java.util.Collection values;

    DesugarCollections$SynchronizedMap(java.util.Map map) {
        Objects.requireNonNull(map);
        this.m = map;
        this.mutex = this;
    }

    /**
     * Lets the caller choose the lock, so this map and other objects can synchronize on the same
     * object.
     */
    DesugarCollections$SynchronizedMap(java.util.Map map, Object mutex) {
        this.m = map;
        this.mutex = mutex;
    }

    /**
     * Uses the reflective constructor when DesugarCollections has one, passing mutex so the set
     * view locks on the same object as this map; otherwise it falls back to the standard library
     * wrapper. A reflective failure is rethrown as an Error.
     */
    private static java.util.Set instantiateSet(java.util.Set set, Object mutex) {
        if (DesugarCollections.SYNCHRONIZED_SET_CONSTRUCTOR == null) {
            return Collections.synchronizedSet(set);
        } else {
            try {
                return (java.util.Set)DesugarCollections.SYNCHRONIZED_SET_CONSTRUCTOR.newInstance(set, mutex);
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                throw new Error("Unable to instantiate a synchronized list.", e);
            }
        }
    }

    private void writeObject(ObjectOutputStream s) throws IOException {
        // The fields are written while the lock is held, so the map cannot change partway through
        // serialization.
        synchronized(this.mutex) {
            s.defaultWriteObject();
        }
    }

    public final int size() {
        synchronized(this.mutex) {
            return this.m.size();
        }
    }

    public final boolean isEmpty() {
        synchronized(this.mutex) {
            return this.m.isEmpty();
        }
    }

    public final boolean containsKey(Object key) {
        synchronized(this.mutex) {
            return this.m.containsKey(key);
        }
    }

    public final boolean containsValue(Object value) {
        synchronized(this.mutex) {
            return this.m.containsValue(value);
        }
    }

    public final Object get(Object key) {
        synchronized(this.mutex) {
            return this.m.get(key);
        }
    }

    public final Object getOrDefault(Object key, Object defaultValue) {
        synchronized(this.mutex) {
            return Map$_EL.getOrDefault(this.m, key, defaultValue);
        }
    }

    public final Object put(Object key, Object value) {
        synchronized(this.mutex) {
            return this.m.put(key, value);
        }
    }

    public final Object remove(Object key) {
        synchronized(this.mutex) {
            return this.m.remove(key);
        }
    }

    public final void putAll(java.util.Map map) {
        synchronized(this.mutex) {
            this.m.putAll(map);
        }
    }

    public final void clear() {
        synchronized(this.mutex) {
            this.m.clear();
        }
    }

    public final java.util.Set keySet() {
        synchronized(this.mutex) {
            // The view is created inside the lock, so two threads calling at once still share one
            // view.
            if (this.keySet == null) {
                this.keySet = instantiateSet(this.m.keySet(), this.mutex);
            }

            return this.keySet;
        }
    }

    public final java.util.Set entrySet() {
        synchronized(this.mutex) {
            if (this.entrySet == null) {
                this.entrySet = instantiateSet(this.m.entrySet(), this.mutex);
            }

            return this.entrySet;
        }
    }

    public final java.util.Collection values() {
        synchronized(this.mutex) {
            if (this.values == null) {
                java.util.Collection collection = this.m.values();
                // Same choice as instantiateSet, but for the values collection.
                if (DesugarCollections.SYNCHRONIZED_COLLECTION_CONSTRUCTOR != null) {
                    try {
                        this.values = (java.util.Collection) DesugarCollections.SYNCHRONIZED_COLLECTION_CONSTRUCTOR.newInstance(collection,
                                this.mutex);
                    } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                        throw new Error("Unable to instantiate a synchronized list.", e);
                    }
                } else {
                    this.values = Collections.synchronizedCollection(collection);
                }
            }

            return this.values;
        }
    }

    public final boolean equals(Object o) {
        // The identity check needs no lock; otherwise equality is the wrapped map's, so this
        // wrapper equals any map with the same entries.
        if (this == o) {
            return true;
        } else {
            synchronized(this.mutex) {
                return this.m.equals(o);
            }
        }
    }

    public final int hashCode() {
        synchronized(this.mutex) {
            return this.m.hashCode();
        }
    }

    public final String toString() {
        synchronized(this.mutex) {
            return this.m.toString();
        }
    }

    public final void forEach(BiConsumer action) {
        synchronized(this.mutex) {
            Map$_EL.forEach(this.m, action);
        }
    }

    public final void forEach(java.util.function.BiConsumer action) {
        // Converts the java.util.function argument to this package's type and takes the locked
        // path; every java.util.function overload below follows the same pattern.
        this.forEach(BiConsumer$VivifiedWrapper.convert(action));
    }

    public final void replaceAll(BiFunction function) {
        synchronized(this.mutex) {
            java.util.Map map = this.m;
            if (map instanceof Map) {
                ((Map) map).replaceAll(function);
            } else if (map instanceof ConcurrentMap) {
                // For a ConcurrentMap, each entry is visited with a lambda built from the map and
                // the function, through the map's own forEach when it implements this package's
                // ConcurrentMap, else through the default helper.
                ConcurrentMap concurrentMap = (ConcurrentMap) map;
                Objects.requireNonNull(function);
                Consumer$$ExternalSyntheticLambda0 lambda = new Consumer$$ExternalSyntheticLambda0(1, concurrentMap, function);
                if (concurrentMap instanceof j$.util.concurrent.ConcurrentMap) {
                    ((j$.util.concurrent.ConcurrentMap) concurrentMap).forEach(lambda);
                } else {
                    ConcurrentMap$_CC.$default$forEach(concurrentMap, lambda);
                }
            } else {
                Map$_CC.$default$replaceAll(map, function);
            }
        }
    }

    public final void replaceAll(java.util.function.BiFunction function) {
        this.replaceAll(BiFunction$VivifiedWrapper.convert(function));
    }

    public final Object putIfAbsent(Object key, Object value) {
        synchronized(this.mutex) {
            return Map$_EL.putIfAbsent(this.m, key, value);
        }
    }

    public final boolean remove(Object key, Object value) {
        synchronized(this.mutex) {
            return Map$_EL.remove(this.m, key, value);
        }
    }

    public final Object replace(Object key, Object value) {
        synchronized(this.mutex) {
            java.util.Map map = this.m;
            if (map instanceof Map) {
                return ((Map) map).replace(key, value);
            }
            // A null result is checked against containsKey because null can mean a missing key or
            // a key mapped to null; e.g. for {k=null} the value is put and null returned, while
            // for an empty map nothing is put and null is returned.
            Object current = map.get(key);
            // Replaces only when the key is present
            if (current != null || map.containsKey(key)) {
                return map.put(key, value);
            }
            return current;
        }
    }

    public final boolean replace(Object key, Object oldValue, Object newValue) {
        synchronized(this.mutex) {
            java.util.Map map = this.m;
            if (map instanceof Map) {
                return ((Map) map).replace(key, oldValue, newValue);
            }
            Object current = map.get(key);
            // Example: with oldValue null and the key absent, the equality test passes but
            // containsKey fails, so false is returned and nothing is stored.
            if (Objects.equals(current, oldValue) && (current != null || map.containsKey(key))) {
                map.put(key, newValue);
                return true;
            }
            return false;
        }
    }

    public final Object computeIfAbsent(Object key, Function mappingFunction) {
        synchronized(this.mutex) {
            return Map$_EL.computeIfAbsent(this.m, key, mappingFunction);
        }
    }

    public final Object computeIfAbsent(Object key, java.util.function.Function mappingFunction) {
        return this.computeIfAbsent(key, Function$VivifiedWrapper.convert(mappingFunction));
    }

    public final Object computeIfPresent(Object key, BiFunction remappingFunction) {
        synchronized(this.mutex) {
            java.util.Map map = this.m;
            if (map instanceof Map) {
                return ((Map) map).computeIfPresent(key, remappingFunction);
            } else if (map instanceof ConcurrentMap) {
                ConcurrentMap concurrentMap = (ConcurrentMap) map;
                Objects.requireNonNull(remappingFunction);
                Object oldValue;
                Object newValue;
                // Retry until the update is applied atomically
                do {
                    oldValue = concurrentMap.get(key);
                    // A null current value counts as absent, so the function is not called. When
                    // the conditional remove or replace fails because the value changed meanwhile,
                    // the function runs again on the new value, so it may be called more than
                    // once.
                    if (oldValue == null) {
                        return null;
                    }
                    newValue = remappingFunction.apply(key, oldValue);
                } while (newValue == null ? !concurrentMap.remove(key, oldValue) : !concurrentMap.replace(key, oldValue, newValue));
                return newValue;
            } else {
                return Map$_CC.$default$computeIfPresent(map, key, remappingFunction);
            }
        }
    }

    public final Object computeIfPresent(Object key, java.util.function.BiFunction remappingFunction) {
        return this.computeIfPresent(key, BiFunction$VivifiedWrapper.convert(remappingFunction));
    }

    public final Object compute(Object key, BiFunction remappingFunction) {
        synchronized(this.mutex) {
            java.util.Map map = this.m;
            if (map instanceof Map) {
                return ((Map) map).compute(key, remappingFunction);
            } else if (map instanceof ConcurrentMap) {
                ConcurrentMap concurrentMap = (ConcurrentMap) map;
                // Retry until the update is applied atomically
                while (true) {
                    // The outer loop re-reads the value after a failed replace or remove, so the
                    // function is applied to whatever value is current.
                    Object oldValue = concurrentMap.get(key);
                    while (true) {
                        Object newValue = remappingFunction.apply(key, oldValue);
                        if (newValue != null) {
                            if (oldValue != null) {
                                if (!concurrentMap.replace(key, oldValue, newValue)) {
                                    break;
                                }
                            } else {
                                // If another thread stored a value first, putIfAbsent returns it
                                // and the inner loop continues with it as oldValue, without a new
                                // get.
                                oldValue = concurrentMap.putIfAbsent(key, newValue);
                                if (oldValue != null) {
                                    continue;
                                }
                            }
                            return newValue;
                        }
                        // A null result removes an existing mapping, or changes nothing when the
                        // key was absent, and in both cases null is returned.
                        if (oldValue != null && !concurrentMap.remove(key, oldValue)) {
                            break;
                        }
                        return null;
                    }
                }
            } else {
                return Map$_CC.$default$compute(map, key, remappingFunction);
            }
        }
    }

    public final Object compute(Object key, java.util.function.BiFunction remappingFunction) {
        return this.compute(key, BiFunction$VivifiedWrapper.convert(remappingFunction));
    }

    public final Object merge(Object key, Object value, BiFunction remappingFunction) {
        synchronized(this.mutex) {
            java.util.Map map = this.m;
            if (map instanceof Map) {
                return ((Map) map).merge(key, value, remappingFunction);
            } else if (map instanceof ConcurrentMap) {
                ConcurrentMap concurrentMap = (ConcurrentMap) map;
                Objects.requireNonNull(remappingFunction);
                // Both the function and value are checked before any change, so a null fails with
                // NullPointerException and leaves the map untouched.
                Objects.requireNonNull(value);
                // Retry until the update is applied atomically
                while (true) {
                    Object oldValue = concurrentMap.get(key);
                    // For an absent key, value is stored as is without calling the function; if
                    // another thread stored a value first, that value is merged instead.
                    while (oldValue == null) {
                        oldValue = concurrentMap.putIfAbsent(key, value);
                        if (oldValue == null) {
                            return value;
                        }
                    }
                    // Example: with k mapped to 2, value 1 and a summing function, 3 replaces 2
                    // only if k still maps to 2; a null result removes the mapping, and a failed
                    // replace or remove starts over with a fresh read.
                    Object newValue = remappingFunction.apply(oldValue, value);
                    if (newValue != null) {
                        if (concurrentMap.replace(key, oldValue, newValue)) {
                            return newValue;
                        }
                    } else if (concurrentMap.remove(key, oldValue)) {
                        return null;
                    }
                }
            } else {
                return Map$_CC.$default$merge(map, key, value, remappingFunction);
            }
        }
    }

    public final Object merge(Object key, Object value, java.util.function.BiFunction remappingFunction) {
        return this.merge(key, value, BiFunction$VivifiedWrapper.convert(remappingFunction));
    }
}
