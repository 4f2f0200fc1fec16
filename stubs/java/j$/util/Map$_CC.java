// Stand-in for the desugar runtime's class j$.util.Map$_CC, for this build.
package j$.util;

import j$.util.function.BiFunction;

/** The default map methods for a plain java.util.Map, done by the map's own java.util methods. */
public final class Map$_CC {
    private Map$_CC() {
    }

    public static <K, V> void $default$replaceAll(java.util.Map<K, V> map,
            BiFunction<? super K, ? super V, ? extends V> function) {
        map.replaceAll(function::apply);
    }

    public static <K, V> V $default$computeIfPresent(java.util.Map<K, V> map, K key,
            BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return map.computeIfPresent(key, remappingFunction::apply);
    }

    public static <K, V> V $default$compute(java.util.Map<K, V> map, K key,
            BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
        return map.compute(key, remappingFunction::apply);
    }

    public static <K, V> V $default$merge(java.util.Map<K, V> map, K key, V value,
            BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
        return map.merge(key, value, remappingFunction::apply);
    }
}
