/*
 * Captures a generic type, either from the type argument of an anonymous direct subclass such as
 * new TypeToken<List<String>>() {} or from an explicit Type. The type is canonicalized through
 * Gson's $Gson$Types, its raw class is derived, and its hash is computed once, so equals and
 * hashCode stay consistent.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Type type;
    public final int hash;
    public final Class<? super T> rawType;

    public TypeToken() {
        Type type = getClass().getGenericSuperclass();
        // Reached when the subclass gives no type argument or generic signatures were stripped
        // (superclass is raw TypeToken), or when the class extends another subclass.
        if (!(type instanceof ParameterizedType)) {
            if (type == TypeToken.class) {
                throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
            }
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        if (parameterizedType.getRawType() != TypeToken.class) {
            throw new IllegalStateException("Must only create direct subclasses of TypeToken");
        }
        this.type = $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
        // Erases the canonical type, for example List<String> gives List.class.
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    /**
     * Equality ignores which subclass created the token and compares only the canonical types.
     */
    public final boolean equals(Object object) {
        if (!(object instanceof TypeToken)) return false;
        TypeToken<?> typeToken = (TypeToken<?>) object;
        return $Gson$Types.equals(this.type, typeToken.type);
    }

    public final int hashCode() {
        return this.hash;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
