// Stand-in for the desugar runtime's class j$.util.concurrent.ConcurrentMap, for this build.
package j$.util.concurrent;

import j$.util.function.BiConsumer;

/** The forEach, with a j$ function type, that DesugarCollections$SynchronizedMap calls. */
public interface ConcurrentMap<K, V> {
    void forEach(BiConsumer<? super K, ? super V> action);
}
