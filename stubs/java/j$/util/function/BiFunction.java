// Stand-in for the desugar runtime's class j$.util.function.BiFunction, for this build.
package j$.util.function;

public interface BiFunction<T, U, R> {
    R apply(T t, U u);
}
