/*
 * Adapts JsonObject to Retrofit's Converter. Incoming bodies are read fully into memory and parsed
 * as one JsonObject, whatever Java type is requested. Outgoing bodies are the UTF-8 bytes of the
 * object's toString.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Reads and writes JsonObject bodies for the REST services.
 */
public final class JsonConverter {

    public static final class Factory implements Converter {
        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try {
                InputStream in = body.in();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                // A body whose top level is not a JSON object fails here with JsonException, which
                // the catch turns into ConversionException.
                return new JsonObject(out.toString("UTF-8"));
            } catch (IOException | JsonException e) {
                throw new ConversionException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            try {
                // Any object is accepted; a JsonObject yields its JSON text.
                return new TypedByteArray("application/json; charset=UTF-8", object.toString().getBytes("UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not expected to run.
                throw new AssertionError(e);
            }
        }
    }
}
