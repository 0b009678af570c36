/*
 * Stand-in for the JSONApi library (see Annotations/Type.java): a parsed JSON:API document.
 */
package com.gustavofao.jsonapi.Models;

import org.json.JSONObject;

import java.util.List;

public class JSONApiObject {
    private final List<Resource> data;
    private final Links links;
    private final JSONObject meta;

    public JSONApiObject(List<Resource> data, Links links, JSONObject meta) {
        this.data = data;
        this.links = links;
        this.meta = meta;
    }

    public List<Resource> getData() {
        return data;
    }

    /** Null when the document has no links object. */
    public Links getLinks() {
        return links;
    }

    /** Null when the document has no meta object. */
    public JSONObject getMeta() {
        return meta;
    }
}
