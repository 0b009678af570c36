package com.fenbeza.retrooptional;

import java.util.NoSuchElementException;

/**
 * The {@link Optional} without a value. {@link Optional#empty()} hands out one shared instance.
 *
 * @param <T> The type of the object which wrapped by Optional.
 */
public final class Empty<T> extends Optional<T> {

    Empty() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    /**
     * @throws NoSuchElementException always: there is no value.
     */
    @Override
    public T get() {
        throw new NoSuchElementException("No value present");
    }

    @Override
    public T orElse(T other) {
        return other;
    }

    @Override
    public T orElseGet(Function0<T> other) {
        return other.call();
    }

    @Override
    public <X extends Throwable> T orElseThrow(Function0<X> exceptionSupplier) throws X {
        throw exceptionSupplier.call();
    }

    @Override
    public void doIfPresent(Action1<T> action) {
    }

    @Override
    public <S> Optional<S> map(Function1<? super T, S> func) {
        return empty();
    }

    @Override
    public <S> Optional<S> flatMap(Function1<? super T, Optional<S>> func) {
        return empty();
    }

    @Override
    public Optional<T> filter(Predicate<? super T> p) {
        return this;
    }
}
