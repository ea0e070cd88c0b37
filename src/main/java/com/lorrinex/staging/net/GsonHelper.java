/*
 * Wraps one shared, preconfigured Gson instance behind a lazily created singleton for JSON
 * conversion. Dates use the yyyy-MM-dd HH:mm:ss pattern. Writing keeps every field Gson would
 * normally emit, while reading skips fields marked @Expose with deserialize set to false.
 */
package com.lorrinex.staging.net;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;

public class GsonHelper {

    private final ExclusionStrategy serializeStrategy = new ExclusionStrategy() {

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
        @Override
        public boolean shouldSkipField(FieldAttributes field) {
            return false;
        }
    };

    private final ExclusionStrategy deserializeStrategy = new ExclusionStrategy() {

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
        @Override
        public boolean shouldSkipField(FieldAttributes field) {

            // Fields without @Expose are still read; only an explicit @Expose(deserialize = false)
            // excludes a field, so that field keeps its default value after parsing.
            final Expose expose = field.getAnnotation(Expose.class);
            return expose != null && !expose.deserialize();
        }
    };

    private final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .addSerializationExclusionStrategy(serializeStrategy)
            .addDeserializationExclusionStrategy(deserializeStrategy)
            .create();

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization guarantees it is created once.
     */
    private static final class InstanceHolder {

        private static final GsonHelper INSTANCE = new GsonHelper();

    }

    private GsonHelper() {

    }

    public static GsonHelper getInstance() {

        return InstanceHolder.INSTANCE;
    }

    public <T> T fromJson(final String json, final Class<T> type) {

        // Rejects a null type up front with a clear message instead of passing it into Gson.
        if (type == null) {

            throw new IllegalArgumentException("type is null!");
        }

        return gson.fromJson(json, type);
    }

    public <T> T fromJson(final String json, final Type type) {

        if (type == null) {

            throw new IllegalArgumentException("type is null!");
        }

        return gson.fromJson(json, type);
    }

    public String toJson(Object src) {

        return gson.toJson(src);
    }

}
