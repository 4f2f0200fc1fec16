/*
 * Wraps a HashMap and a ConcurrentHashMap in DesugarCollections$SynchronizedMap and calls compute,
 * merge, computeIfPresent and replaceAll through the wrapper. Each test checks the return value
 * and then the backing map itself, so a write must reach the wrapped map to pass. The backing
 * map's class name is the assertion message, telling which of the two failed.
 */
package j$.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;

/**
 * The synchronized map's default-style methods reach the wrapped map, both over a plain HashMap and
 * over a ConcurrentHashMap (the wrapper takes its ConcurrentMap branch there).
 */
public class DesugarCollectionsSynchronizedMapTest {

    /**
     * Makes new maps on every call, so tests don't share entries.
     */
    private static List<Map<String, Integer>> backings() {
        return Arrays.asList(new HashMap<>(), new ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> wrap(Map<String, Integer> backing) {
        return new DesugarCollections$SynchronizedMap(backing);
    }

    /**
     * Used where the function must not be called; returning Integer lets it sit inside those
     * lambdas.
     */
    private static Integer never() {
        throw new AssertionError("function called for nothing");
    }

    @Test
    public void computeStoresReplacesAndRemovesOnNull() {
        for (Map<String, Integer> m : backings()) {
            String on = m.getClass().getSimpleName();
            Map<String, Integer> w = wrap(m);
            // For the absent key v is null, so "abc".length() gives 3; the next call sees 3 and
            // stores 30.
            assertEquals(on, Integer.valueOf(3), w.compute("abc", (k, v) -> v == null ? k.length() : v * 10));
            assertEquals(on, Integer.valueOf(30), w.compute("abc", (k, v) -> v == null ? k.length() : v * 10));
            assertEquals(on, Map.of("abc", 30), m);
            // A null result removes the key and returns null; for the absent zz nothing is added.
            assertNull(on, w.compute("abc", (k, v) -> null));
            assertNull(on, w.compute("zz", (k, v) -> null));
            assertEquals(on, Map.of(), m);
        }
    }

    @Test
    public void mergeStoresGivenValueCombinesAndRemovesOnNull() {
        for (Map<String, Integer> m : backings()) {
            String on = m.getClass().getSimpleName();
            Map<String, Integer> w = wrap(m);
            // An absent key stores the given 4 without calling the function.
            assertEquals(on, Integer.valueOf(4), w.merge("a", 4, (old, given) -> never()));
            // The present 4 and the given 3 combine to 4 * 10 + 3 = 43.
            assertEquals(on, Integer.valueOf(43), w.merge("a", 3, (old, given) -> old * 10 + given));
            assertEquals(on, Map.of("a", 43), m);
            assertNull(on, w.merge("a", 5, (old, given) -> null));
            assertEquals(on, Map.of(), m);
        }
    }

    @Test
    public void computeIfPresentSkipsAbsentReplacesAndRemovesOnNull() {
        for (Map<String, Integer> m : backings()) {
            String on = m.getClass().getSimpleName();
            Map<String, Integer> w = wrap(m);
            // An absent key returns null without calling the function.
            assertNull(on, w.computeIfPresent("ab", (k, v) -> never()));
            // Written straight into the backing map, which the wrapper then reads.
            m.put("ab", 2);
            assertEquals(on, Integer.valueOf(22), w.computeIfPresent("ab", (k, v) -> v * 10 + k.length()));
            assertEquals(on, Map.of("ab", 22), m);
            assertNull(on, w.computeIfPresent("ab", (k, v) -> null));
            assertEquals(on, Map.of(), m);
        }
    }

    @Test
    public void replaceAllRewritesEveryValue() {
        for (Map<String, Integer> m : backings()) {
            String on = m.getClass().getSimpleName();
            m.put("a", 1);
            m.put("bb", 2);
            // a becomes 1 * 10 + 1 = 11 and bb becomes 2 * 10 + 2 = 22.
            wrap(m).replaceAll((k, v) -> v * 10 + k.length());
            assertEquals(on, Map.of("a", 11, "bb", 22), m);
        }
    }
}
