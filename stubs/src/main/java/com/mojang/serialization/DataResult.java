// Stand-in for DataResult (Mojang DataFixerUpper): only what the mod uses.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R result;
    private final String error;

    private DataResult(R result, String error) {
        this.result = result;
        this.error = error;
    }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }

    public static <R> DataResult<R> error(String message) { return new DataResult<>(null, message); }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) { return new DataResult<>(partial, message.get()); }

    public Optional<R> result() { return error == null ? Optional.ofNullable(result) : Optional.empty(); }

    public Optional<PartialResult<R>> error() { return error == null ? Optional.empty() : Optional.of(new PartialResult<>(error)); }

    public boolean isSuccess() { return error == null; }

    public boolean isError() { return error != null; }

    /**
     * On an error, any partial value is dropped, so a partial passed to error(message, partial)
     * does not survive map or flatMap, unlike in the library, which maps the partial too.
     */
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) {
        return error == null ? success(f.apply(result)) : new DataResult<>(null, error);
    }

    public <T> DataResult<T> flatMap(Function<? super R, DataResult<T>> f) {
        return error == null ? f.apply(result) : new DataResult<>(null, error);
    }

    public DataResult<R> mapError(Function<String, String> f) {
        return error == null ? this : new DataResult<>(result, f.apply(error));
    }

    public R get() {
        if (error != null) throw new IllegalStateException(error);
        return result;
    }

    public static final class PartialResult<R> {
        private final String message;

        PartialResult(String message) { this.message = message; }

        public String message() { return message; }

        @Override
        public String toString() { return "DataResult.Error['" + message + "']"; }
    }

    @Override
    public String toString() { return error == null ? "DataResult.Success[" + result + "]" : "DataResult.Error['" + error + "']"; }
}
