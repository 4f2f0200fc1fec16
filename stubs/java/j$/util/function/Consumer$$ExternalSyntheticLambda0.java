// Stand-in for the desugar runtime's class j$.util.function.Consumer$$ExternalSyntheticLambda0, for this build.
package j$.util.function;

import java.util.concurrent.ConcurrentMap;

/**
 * Kind 1, the only one used: the per-entry step of replaceAll on a ConcurrentMap. It replaces the
 * entry's value with function(key, value), retrying with the current value while another writer
 * changed it, and stops when the key is gone.
 */
public final class Consumer$$ExternalSyntheticLambda0 implements BiConsumer<Object, Object> {
    private final ConcurrentMap<Object, Object> map;
    private final BiFunction<Object, Object, Object> function;

    public Consumer$$ExternalSyntheticLambda0(int kind, ConcurrentMap<Object, Object> map,
            BiFunction<Object, Object, Object> function) {
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown lambda kind " + kind);
        }
        this.map = map;
        this.function = function;
    }

    @Override
    public void accept(Object key, Object value) {
        while (!map.replace(key, value, function.apply(key, value))) {
            value = map.get(key);
            if (value == null) {
                return;
            }
        }
    }
}
