// Stand-in for the desugar runtime's class j$.util.Map, for this build.
package j$.util;

import j$.util.function.BiFunction;

/** The default-style map methods, with j$ function types, that DesugarCollections$SynchronizedMap calls. */
public interface Map<K, V> {
    void replaceAll(BiFunction<? super K, ? super V, ? extends V> function);

    V replace(K key, V value);

    boolean replace(K key, V oldValue, V newValue);

    V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction);

    V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction);

    V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction);
}
