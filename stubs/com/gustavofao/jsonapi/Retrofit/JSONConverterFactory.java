/*
 * Stand-in for the JSONApi library (see Annotations/Type.java): a Retrofit converter that reads a
 * JSON:API document into a JSONApiObject. Each item of "data" becomes an instance of the registered
 * class whose @Type names its "type"; its "attributes" fill the fields by @SerialName (or by the
 * field's own name), through Gson for the field's declared type.
 */
package com.gustavofao.jsonapi.Retrofit;

import com.google.gson.Gson;
import com.gustavofao.jsonapi.Annotations.SerialName;
import com.gustavofao.jsonapi.Annotations.Type;
import com.gustavofao.jsonapi.Models.JSONApiObject;
import com.gustavofao.jsonapi.Models.Links;
import com.gustavofao.jsonapi.Models.Resource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JSONConverterFactory extends Converter.Factory {
    private final Map<String, Class<? extends Resource>> types = new HashMap<>();
    private final Gson gson = new Gson();

    private JSONConverterFactory(Class<? extends Resource>[] classes) {
        for (Class<? extends Resource> c : classes) {
            types.put(c.getAnnotation(Type.class).value(), c);
        }
    }

    @SafeVarargs
    public static JSONConverterFactory create(Class<? extends Resource>... classes) {
        return new JSONConverterFactory(classes);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(java.lang.reflect.Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type != JSONApiObject.class) {
            return null;
        }
        return body -> {
            try {
                return parse(body.string());
            } catch (JSONException | ReflectiveOperationException e) {
                throw new IOException("Not a JSON:API document", e);
            }
        };
    }

    JSONApiObject parse(String json) throws JSONException, ReflectiveOperationException {
        JSONObject document = new JSONObject(json);
        List<Resource> data = new ArrayList<>();
        Object dataNode = document.opt("data");
        if (dataNode instanceof JSONArray) {
            JSONArray array = (JSONArray) dataNode;
            for (int i = 0; i < array.length(); i++) {
                data.add(resource(array.getJSONObject(i)));
            }
        } else if (dataNode instanceof JSONObject) {
            data.add(resource((JSONObject) dataNode));
        }
        JSONObject linksNode = document.optJSONObject("links");
        Links links = null;
        if (linksNode != null) {
            links = new Links(linksNode.isNull("next") ? null : linksNode.getString("next"));
        }
        return new JSONApiObject(data, links, document.optJSONObject("meta"));
    }

    /**
     * Only type, id and attributes are read in this stub; relationships and the document's
     * included resources, which the JSONApi library maps onto fields, are skipped.
     */
    private Resource resource(JSONObject node) throws JSONException, ReflectiveOperationException {
        String typeName = node.getString("type");
        Class<? extends Resource> c = types.get(typeName);
        if (c == null) {
            throw new JSONException("Unregistered type " + typeName);
        }
        Resource resource = c.getDeclaredConstructor().newInstance();
        resource.setId(node.isNull("id") ? null : node.getString("id"));
        JSONObject attributes = node.optJSONObject("attributes");
        if (attributes != null) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                SerialName serialName = field.getAnnotation(SerialName.class);
                String name = serialName != null ? serialName.value() : field.getName();
                if (attributes.has(name)) {
                    field.setAccessible(true);
                    Object value = attributes.get(name);
                    String raw = value instanceof String ? JSONObject.quote((String) value) : value.toString();
                    field.set(resource, value == JSONObject.NULL ? null : gson.fromJson(raw, field.getGenericType()));
                }
            }
        }
        return resource;
    }
}
