/*
 * Builds a Gson instance whose reading of the given class, and of its subclasses, goes through a
 * wrapper that turns an empty JSON object into null. Date-times are parsed with
 * ZonedDateTime.parse and decimals through AppUtils.parseDecimal. getGson is the entry point; Gson
 * then calls create for each requested type, and the factory claims only types assignable to the
 * target class.
 */
package com.norvirix.twics.inventorymanager.model;

import app.device.AppUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import org.threeten.bp.ZonedDateTime;

class WithRailsTypeAdapterFactory implements TypeAdapterFactory {
    private Class mTargetClass;

    public WithRailsTypeAdapterFactory(final Class targetClass) {
        mTargetClass = targetClass;
    }

    public static Gson getGson(final Class targetClass) {
        TypeAdapterFactory factory = new WithRailsTypeAdapterFactory(targetClass);
        return new GsonBuilder().registerTypeAdapterFactory(factory).registerTypeAdapter(org.threeten.bp.ZonedDateTime.class, new WithRailsTypeAdapterFactory.DateTimeJsonDeserializer()).registerTypeAdapter(java.math.BigDecimal.class, new WithRailsTypeAdapterFactory.DecimalJsonDeserializer()).create();
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // Returning null tells Gson this factory does not handle the type, so other types use
        // their usual adapters.
        if (!mTargetClass.isAssignableFrom(type.getRawType())) {
            return null;
        }

        // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson would
        // otherwise use and does not recurse into itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        // nullSafe reads JSON null as null and writes null values as JSON null without reaching
        // the wrapper.
        return new WithRailsTypeAdapterFactory.EmptyCheckTypeAdapter<T>(delegate, elementAdapter).nullSafe();
    }

    public static class DateTimeJsonDeserializer implements JsonDeserializer<ZonedDateTime> {
        @Override
        public ZonedDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String stringValue = json.getAsString();
            // Text that is not an ISO zoned date-time makes ZonedDateTime.parse throw
            // DateTimeParseException.
            return ZonedDateTime.parse(stringValue);
        }
    }

    public static class DecimalJsonDeserializer implements JsonDeserializer<BigDecimal> {
        @Override
        public BigDecimal deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String stringValue = json.getAsString();
            return AppUtils.parseDecimal(stringValue);
        }
    }

    public static class EmptyCheckTypeAdapter<T> extends TypeAdapter<T> {

        private final TypeAdapter<T> delegate;
        private final TypeAdapter<JsonElement> elementAdapter;

        public EmptyCheckTypeAdapter(TypeAdapter<T> delegate,
                                     TypeAdapter<JsonElement> elementAdapter) {
            this.delegate = delegate;
            this.elementAdapter = elementAdapter;
        }

        @Override
        public T read(JsonReader in) throws IOException {

            final JsonElement el = elementAdapter.read(in);
            // Any non-object element, such as an array, makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject obj = el.getAsJsonObject();
            if (obj.entrySet().isEmpty()) {
                // an empty object is read as null
                return null;
            }
            // The stream was already consumed above, so the delegate reads from the parsed tree
            // instead.
            return delegate.fromJsonTree(obj);
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            // Writing is delegated unchanged.
            delegate.write(out, value);
        }
    }
}
