/*
 * Stand-in for the JSONApi library (see Annotations/Type.java): a resource object of a document.
 */
package com.gustavofao.jsonapi.Models;

public class Resource {
    private String id;

    public Resource() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
