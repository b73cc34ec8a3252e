/*
 * Holds one Gson instance, built once in the static initializer with custom handling for String,
 * Double and BigDecimal, and exposes it through toBean, toGsonString and getGson. Both wrappers
 * catch any RuntimeException from Gson and log it through LogUtils. They then fall back to null or
 * an empty string, so callers must check for those values rather than catch exceptions.
 */
package com.eltenix.fff.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class GsonUtil {

    private static Gson gson;
    /**
     * Reading turns a JSON null into an empty string, so a String field explicitly set to null in
     * the input arrives as empty text. A read failure prints the trace and also yields an empty
     * string.
     */
    private static final TypeAdapter<String> STRING = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter writer, String value) {
            try {
                if (value == null)
                    writer.nullValue();
                else
                    writer.value(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String read(JsonReader reader) {
            String result;
            try {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    result = "";
                } else
                    result = reader.nextString();
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }
            return result;
        }
    };

    /**
     * Whole-number values are written as longs, so 3.0 becomes 3 while 2.5 stays 2.5. NaN and
     * infinities are written as JSON strings such as "NaN", because Gson by default refuses to
     * write them as numbers.
     */
    private static JsonSerializer<Double> DOUBLE = new JsonSerializer<Double>() {
        @Override
        public JsonElement serialize(Double src, Type typeOfSrc,
                                     JsonSerializationContext context) {
            JsonElement je;
            if (src.isNaN() || src.isInfinite()) {
                je = new JsonPrimitive(src.toString());
            } else if (src.doubleValue() == src.longValue()) {
                je = new JsonPrimitive(src.longValue());
            } else {
                je = new JsonPrimitive(src);
            }
            return je;
        }
    };

    /**
     * Writes toString() as a JSON string, keeping the exact digits and scale, e.g. 1.50 stays
     * "1.50" rather than becoming a number.
     */
    private static final JsonSerializer<BigDecimal> BIGDECIMAL = new JsonSerializer<BigDecimal>() {
        @Override
        public JsonElement serialize(final BigDecimal src, final Type typeOfSrc,
                                     final JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    };

    static {
        // Runs after the adapter fields above are initialized, because static initializers execute
        // in textual order. Moved above them, it would hand null adapters to registerTypeAdapter.
        GsonBuilder gsonBulder = new GsonBuilder();
        gsonBulder.registerTypeAdapter(String.class, STRING);
        gsonBulder.registerTypeAdapter(Double.class, DOUBLE);
        gsonBulder.registerTypeAdapter(BigDecimal.class, BIGDECIMAL);
        gson = gsonBulder.create();
    }

    public static <T> T toBean(String jsonString, Class<T> cls) {
        T t;
        try {
            t = gson.fromJson(jsonString, cls);
        } catch (RuntimeException e1) {
            LogUtils.d(cls.getSimpleName() + e1.getMessage());
            t = null;
        }
        return t;
    }

    public static String toGsonString(Object object) {
        String json;
        try {
            json = gson.toJson(object);
        } catch (RuntimeException e1) {
            LogUtils.d("json" + object.toString() + " Exception " + e1.getMessage());
            json = "";
        }
        return json;
    }

    public static Gson getGson() {
        return gson;
    }
}
