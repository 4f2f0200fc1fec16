// Stand-in for the desugar runtime's class j$.util.function.BiConsumer, for this build.
package j$.util.function;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
