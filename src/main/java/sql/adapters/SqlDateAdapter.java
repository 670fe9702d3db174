/*
 * Converts java.sql.Date to and from JSON strings in the "MMM d, yyyy" pattern, and JSON null to
 * and from Java null. Gson reaches it through the static factory, which hands out a fresh adapter,
 * each with its own formatter, only for java.sql.Date.
 */
package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.reflect.TypeToken;

// SQL 日期适配器
public final class SqlDateAdapter extends TypeAdapter<Date> {

    // 建立类型适配器工厂
    public static final TypeAdapterFactory factory = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            TypeAdapter<T> adapter = null;
            // Matches the exact raw class only, so subclasses and java.util.Date get null here and
            // fall through to other factories.
            if (typeToken.getRawType() == Date.class) {
                // 强制转换
                adapter = (TypeAdapter<T>) new SqlDateAdapter();
            }
            return adapter;
        }
    };

    // 日期格式化
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    /**
     * The pattern is applied in the JVM's default locale and time zone, so month names and the
     * resulting midnight millisecond value depend on both.
     */
    @Override
    public Date read(JsonReader in) throws IOException {
        Date result = null;
        // 如果下一个标记是空
        if (in.peek() == JsonToken.NULL) {
            // 取下一个空值
            in.nextNull();
        } else {
            String currentString = in.nextString();
            try {
                // 解析，格式化对象不是线程安全的
                java.util.Date date;
                // SimpleDateFormat is not thread-safe, so parse and format lock on the adapter
                // that owns it.
                synchronized (this) {
                    date = this.format.parse(currentString);
                }
                // 结合获取时间
                result = new Date(date.getTime());
            } catch (ParseException e) {
                // A string the pattern can't parse becomes a JsonSyntaxException naming the value
                // and its JSON path.
                throw new JsonSyntaxException("Failed parsing '" + currentString + "' as SQL Date; at path " + in.getPreviousPath(), e);
            }
        }
        return result;
    }

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
        } else {
            // 格式化
            String dateFormatAsString;
            synchronized (this) {
                dateFormatAsString = this.format.format(date);
            }
            out.value(dateFormatAsString);
        }
    }
}
