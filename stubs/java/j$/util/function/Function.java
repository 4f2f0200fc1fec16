// Stand-in for the desugar runtime's class j$.util.function.Function, for this build.
package j$.util.function;

public interface Function<T, R> {
    R apply(T t);
}
