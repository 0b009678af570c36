package com.fenbeza.retrooptional;

/**
 * The {@link Optional} that wraps a non-null value.
 *
 * @param <T> The type of the object which wrapped by Optional.
 */
public final class Some<T> extends Optional<T> {
    private final T value;

    Some(T value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public T orElse(T other) {
        return value;
    }

    @Override
    public T orElseGet(Function0<T> other) {
        return value;
    }

    @Override
    public <X extends Throwable> T orElseThrow(Function0<X> exceptionSupplier) {
        return value;
    }

    @Override
    public void doIfPresent(Action1<T> action) {
        action.call(value);
    }

    @Override
    public <S> Optional<S> map(Function1<? super T, S> func) {
        return Optional.of(func.call(value));
    }

    @Override
    public <S> Optional<S> flatMap(Function1<? super T, Optional<S>> func) {
        return func.call(value);
    }

    @Override
    public Optional<T> filter(Predicate<? super T> p) {
        return p.test(value) ? this : Optional.<T>empty();
    }
}
