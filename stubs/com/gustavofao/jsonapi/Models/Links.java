/*
 * Stand-in for the JSONApi library (see Annotations/Type.java): the links object of a document.
 */
package com.gustavofao.jsonapi.Models;

public class Links {
    private final String next;

    public Links(String next) {
        this.next = next;
    }

    /** The link to the next page, null on the last one. */
    public String getNext() {
        return next;
    }
}
