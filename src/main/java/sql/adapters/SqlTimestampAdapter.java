/*
 * Handles java.sql.Timestamp by delegating to whatever adapter the Gson instance has for
 * java.util.Date, so timestamps use the same JSON form as plain dates.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

// SQL 时间戳适配器
public final class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    // 类型适配器
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // 如果 typeToken 的类型是时间戳类型
            if (typeToken.getRawType() == Timestamp.class) {
                // 获取日期类型适配器
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
                // The Date adapter is looked up at factory time from the same Gson instance, so a
                // Date adapter registered on that Gson also controls Timestamp.
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
            } else {
                return null;
            }
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateTypeAdapter) {
        this.dateAdapter = dateTypeAdapter;
    }

    /**
     * A null from the Date adapter stays null; otherwise the Timestamp keeps only the milliseconds
     * that the Date carried.
     */
    @Override
    public Timestamp read(JsonReader in) throws IOException {
        // 读取日期
        Date date = this.dateAdapter.read(in);
        // 返回时间戳
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp timestamp) throws IOException {
        // A Timestamp is a Date, so it is passed to the Date adapter unchanged.
        this.dateAdapter.write(out, timestamp);
    }
}
