// Stand-in for the desugar runtime's class j$.util.function.Function$VivifiedWrapper, for this build.
package j$.util.function;

/** Presents a java.util.function.Function as a j$ Function. */
public final class Function$VivifiedWrapper<T, R> implements Function<T, R> {
    private final java.util.function.Function<T, R> wrapped;

    private Function$VivifiedWrapper(java.util.function.Function<T, R> wrapped) {
        this.wrapped = wrapped;
    }

    /** Null stays null, so the receiving method rejects it as it would the original. */
    public static <T, R> Function<T, R> convert(java.util.function.Function<T, R> function) {
        return function == null ? null : new Function$VivifiedWrapper<>(function);
    }

    @Override
    public R apply(T t) {
        return wrapped.apply(t);
    }
}
