/*
 * Checks Optional's null handling and transformations. of(null) is the very instance empty()
 * returns, and map to null or flatMap to empty both give empty. filter keeps or drops the value.
 * On empty, orElseThrow throws the supplied exception while get throws NoSuchElementException.
 */
package com.fenbeza.retrooptional

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OptionalTest {

    @Test
    fun nullIsTheSharedEmpty() {
        assertSame(Optional.empty<String>(), Optional.of<String>(null))
        assertFalse(Optional.of<String>(null).isPresent())
        assertEquals("other", Optional.of<String>(null).orElse("other"))
    }

    @Test
    fun transformationsKeepOrDropTheValue() {
        val some = Optional.of("42")
        assertEquals(42, some.map { it.toInt() }.get())
        // A mapper returning null gives empty, not a present null.
        assertFalse(some.map<Int> { null }.isPresent())
        assertFalse(some.flatMap { Optional.empty<Int>() }.isPresent())
        assertTrue(some.filter { it.startsWith("4") }.isPresent())
        assertFalse(some.filter { it.isEmpty() }.isPresent())
        assertFalse(Optional.empty<String>().map { it.length }.isPresent())
    }

    @Test(expected = IllegalStateException::class)
    fun emptyThrowsWhatItIsGiven() {
        Optional.empty<String>().orElseThrow { IllegalStateException("none") }
    }

    @Test(expected = NoSuchElementException::class)
    fun emptyHasNoValue() {
        Optional.empty<String>().get()
    }
}
