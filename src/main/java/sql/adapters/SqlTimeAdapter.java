/*
 * Converts java.sql.Time to and from JSON strings in the 12-hour "hh:mm:ss a" pattern, with JSON
 * null mapped to Java null; its factory gives Gson a new adapter, with its own formatter, only
 * when the raw type is exactly java.sql.Time.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

// SQL 时间格式适配器
public final class SqlTimeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // 如果当前类的原始类型是 Time 类
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    // 日期格式化
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    /**
     * For example "03:15:00 PM" parses to 15:15 in the default time zone; the AM/PM marker must
     * match the default locale's text, and the date part is whatever SimpleDateFormat fills in
     * when the pattern has no date fields.
     */
    @Override
    public Time read(JsonReader in) throws IOException {
        Time time = null;
        // 如果下一个标记是空
        if (in.peek() == JsonToken.NULL) {
            // 读取下一个空值
            in.nextNull();
        } else {
            // 下一个字符串
            String currentString = in.nextString();
            try {
                // The lock covers the formatter, which is not thread-safe and is shared by every
                // call on this adapter.
                synchronized (this) {
                    // 解析时间
                    Date date = this.format.parse(currentString);
                    // 结合时间
                    time = new Time(date.getTime());
                }
            } catch (ParseException e) {
                // Unparseable input is reported as a JsonSyntaxException with the value and its
                // JSON path.
                throw new JsonSyntaxException("Failed parsing '" + currentString + "' as SQL Time; at path " + in.getPreviousPath(), e);
            }
        }
        return time;
    }

    @Override
    public void write(JsonWriter out, Time time) throws IOException {
        // 如果时间是空
        if (time == null) {
            // 写入一个空值
            out.nullValue();
        } else {
            // 格式化时间
            String timeFormatAsString;
            synchronized (this) {
                timeFormatAsString = this.format.format(time);
            }
            // 写入时间字符串
            out.value(timeFormatAsString);
        }
    }
}
