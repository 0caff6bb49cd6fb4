/*
 * Gson adapter for integer fields that accepts JSON numbers and null. readInteger returns null for
 * a null token. A string token is consumed and rejected with JsonSyntaxException. Any other token
 * is read with nextInt, and a NumberFormatException is rewrapped as JsonSyntaxException. write
 * casts the value to Number and writes it unchanged.
 */
package com.melrovo.cameras;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return readInteger(jsonReader);
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws IOException {
        writeInteger(jsonWriter, (Number) o);
    }

    public Number readInteger(JsonReader jsonReader) throws IOException {

        JsonToken token = jsonReader.peek();

        // 处理null值的情况
        if (token == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        } else if (token == JsonToken.STRING) {
            jsonReader.nextString();
            throw new JsonSyntaxException("Type not match");

        } else {
            // 尝试将数据作为数字解析
            try {
                // nextInt also rejects numbers it cannot represent exactly as an int, such as 3.5
                // or 3000000000. A non-numeric token such as an object start raises
                // IllegalStateException, which is not caught here.
                return jsonReader.nextInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

    }


    public void writeInteger(JsonWriter jsonWriter, Number number) throws IOException {
        jsonWriter.value(number);
    }
}
