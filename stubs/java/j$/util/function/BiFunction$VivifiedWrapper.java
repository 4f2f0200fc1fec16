// Stand-in for the desugar runtime's class j$.util.function.BiFunction$VivifiedWrapper, for this build.
package j$.util.function;

/** Presents a java.util.function.BiFunction as a j$ BiFunction. */
public final class BiFunction$VivifiedWrapper<T, U, R> implements BiFunction<T, U, R> {
    private final java.util.function.BiFunction<T, U, R> wrapped;

    private BiFunction$VivifiedWrapper(java.util.function.BiFunction<T, U, R> wrapped) {
        this.wrapped = wrapped;
    }

    /** Null stays null, so the receiving method rejects it as it would the original. */
    public static <T, U, R> BiFunction<T, U, R> convert(java.util.function.BiFunction<T, U, R> function) {
        return function == null ? null : new BiFunction$VivifiedWrapper<>(function);
    }

    @Override
    public R apply(T t, U u) {
        return wrapped.apply(t, u);
    }
}
