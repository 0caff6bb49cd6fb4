/*
 * Gson adapter that accepts only JSON booleans. read passes to readBoolean, which peeks at the
 * next token. A null or string token is consumed and then rejected with an IOException. Any other
 * token goes to nextBoolean, which throws if the token is not a boolean. write casts the value to
 * Boolean and writes it out.
 */
package com.melrovo.cameras;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return readBoolean(jsonReader);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {
        writeBoolean(jsonWriter, (Boolean) o);
    }

    public Boolean readBoolean(JsonReader jsonReader) throws IOException {

        JsonToken token = jsonReader.peek();

        // 处理null值的情况
        if (token == JsonToken.NULL) {
            // The null is consumed before the throw, so the reader has already moved past the bad
            // value when the error reaches the caller.
            jsonReader.nextNull();
            throw new IOException("this data is null error");
        } else if (token == JsonToken.STRING) {
            jsonReader.nextString();
            throw new IOException("this data type is error");

        } else {
            try {
                return jsonReader.nextBoolean();
            } catch (Exception e) {
                throw e;
            }
        }

    }


    public void writeBoolean(JsonWriter jsonWriter, Boolean number) throws IOException {
        jsonWriter.value(number);
    }
}
