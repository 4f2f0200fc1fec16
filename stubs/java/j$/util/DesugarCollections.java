// Stand-in for the desugar runtime's class j$.util.DesugarCollections, for this build.
package j$.util;

import java.lang.reflect.Constructor;

/**
 * No synchronized set or collection class shares a mutex here, so both constructors are null and
 * the map's views fall back to Collections.synchronizedSet / synchronizedCollection.
 */
public final class DesugarCollections {
    static final Constructor<?> SYNCHRONIZED_SET_CONSTRUCTOR = null;
    static final Constructor<?> SYNCHRONIZED_COLLECTION_CONSTRUCTOR = null;

    private DesugarCollections() {
    }
}
