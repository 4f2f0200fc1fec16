// Stand-in for the desugar runtime's class j$.util.function.BiConsumer$VivifiedWrapper, for this build.
package j$.util.function;

/** Presents a java.util.function.BiConsumer as a j$ BiConsumer. */
public final class BiConsumer$VivifiedWrapper<T, U> implements BiConsumer<T, U> {
    private final java.util.function.BiConsumer<T, U> wrapped;

    private BiConsumer$VivifiedWrapper(java.util.function.BiConsumer<T, U> wrapped) {
        this.wrapped = wrapped;
    }

    /** Null stays null, so the receiving method rejects it as it would the original. */
    public static <T, U> BiConsumer<T, U> convert(java.util.function.BiConsumer<T, U> consumer) {
        return consumer == null ? null : new BiConsumer$VivifiedWrapper<>(consumer);
    }

    @Override
    public void accept(T t, U u) {
        wrapped.accept(t, u);
    }
}
