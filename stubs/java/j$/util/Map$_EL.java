// Stand-in for the desugar runtime's class j$.util.Map$_EL, for this build.
package j$.util;

import j$.util.function.BiConsumer;
import j$.util.function.Function;

/** Forwards the default map methods to the java.util.Map itself. */
public final class Map$_EL {
    private Map$_EL() {
    }

    public static <K, V> V getOrDefault(java.util.Map<K, V> map, Object key, V defaultValue) {
        return map.getOrDefault(key, defaultValue);
    }

    public static <K, V> void forEach(java.util.Map<K, V> map, BiConsumer<? super K, ? super V> action) {
        map.forEach(action::accept);
    }

    public static <K, V> V putIfAbsent(java.util.Map<K, V> map, K key, V value) {
        return map.putIfAbsent(key, value);
    }

    public static <K, V> boolean remove(java.util.Map<K, V> map, Object key, Object value) {
        return map.remove(key, value);
    }

    public static <K, V> V computeIfAbsent(java.util.Map<K, V> map, K key,
            Function<? super K, ? extends V> mappingFunction) {
        return map.computeIfAbsent(key, mappingFunction::apply);
    }
}
