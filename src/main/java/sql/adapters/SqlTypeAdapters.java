/*
 * Exposes SQL date support for Gson only when the java.sql classes can be loaded: the static block
 * tests for java.sql.Date once at class load and then fills or nulls every field together, so
 * callers should check sqlSupported before using any of them.
 */
package sql.adapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;

import java.sql.Date;
import java.sql.Timestamp;

// SQL 类型的适配器
public final class SqlTypeAdapters {
    // 日期类型
    public static DateType dateDateType;
    public static DateType timestampDateType;
    // 类型适配器工厂
    public static TypeAdapterFactory sqlDateFactory;
    public static TypeAdapterFactory sqlTimeFactory;
    public static TypeAdapterFactory sqlTimestampFactory;
    // 是否支持 SQL 适配器
    public static final boolean sqlSupported;

    // 初始化 SQL 中允许的类型适配器
    static {
        boolean supported = false;
        try {
            Class.forName("java.sql.Date");
            supported = true;
        } catch (ClassNotFoundException ignore) {
        }
        sqlSupported = supported;
        if (sqlSupported) {
            // Turns the java.util.Date that Gson produces into the SQL type, keeping the same
            // millisecond value; timestampDateType does the same for Timestamp.
            dateDateType = new DateType(Date.class) {
                @Override
                public java.util.Date deserialize(java.util.Date date) {
                    return new Date(date.getTime());
                }
            };
            timestampDateType = new DateType(Timestamp.class) {
                @Override
                public java.util.Date deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            // Reuses the single static factory of each adapter class.
            sqlDateFactory = SqlDateAdapter.factory;
            sqlTimeFactory = SqlTimeAdapter.factory;
            sqlTimestampFactory = SqlTimestampAdapter.factory;
        } else {
            dateDateType = null;
            timestampDateType = null;
            sqlDateFactory = null;
            sqlTimeFactory = null;
            sqlTimestampFactory = null;
        }
    }
}
