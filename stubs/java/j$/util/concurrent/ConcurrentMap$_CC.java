// Stand-in for the desugar runtime's class j$.util.concurrent.ConcurrentMap$_CC, for this build.
package j$.util.concurrent;

import j$.util.function.BiConsumer;

/** The default forEach for a java.util.concurrent.ConcurrentMap, done by the map's own forEach. */
public final class ConcurrentMap$_CC {
    private ConcurrentMap$_CC() {
    }

    public static <K, V> void $default$forEach(java.util.concurrent.ConcurrentMap<K, V> map,
            BiConsumer<? super K, ? super V> action) {
        map.forEach(action::accept);
    }
}
