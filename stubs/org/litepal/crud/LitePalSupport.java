/*
 * Stand-in for LitePal's LitePalSupport (not served by any registry): the base of a model class.
 * save() writes the model's fields into a table named after the class (lower-case simple name)
 * with an "id" INTEGER PRIMARY KEY column: a new row the first time, the same row afterwards.
 * Persisted fields: the non-static, non-transient fields of the subclasses of type String,
 * a primitive or its box, Date (stored as epoch millis) or byte[]; a field named "id" is the key.
 * Values go in as ContentValues (bound parameters). findAll() reads the rows back into new models,
 * delete() removes this model's row by its id.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LitePalSupport {
    private static final String TAG = "LitePal";

    private long baseObjId;

    /** The row id of this model, 0 until it has been saved. */
    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts this model, or updates its row if it was saved before. False if the store refused it. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = quote(tableName(getClass()));
        try {
            createTable(db, getClass());
            ContentValues values = new ContentValues();
            for (Field field : persistedFields(getClass())) {
                putValue(values, quote(field.getName()), field.get(this));
            }
            if (baseObjId > 0
                    && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            return true;
        } catch (SQLException | IllegalAccessException e) {
            Log.e(TAG, "save " + table + " failed", e);
            return false;
        }
    }

    /** Deletes this model's row; the number of rows removed (0 if it was never saved). */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        createTable(db, getClass());
        int rows = db.delete(quote(tableName(getClass())), "id = ?", new String[]{String.valueOf(baseObjId)});
        baseObjId = 0;
        return rows;
    }

    /** Every stored row of [type], in row order, as new models carrying their row ids. */
    public static <T extends LitePalSupport> List<T> findAll(Class<T> type) {
        SQLiteDatabase db = LitePal.getDatabase();
        createTable(db, type);
        List<T> result = new ArrayList<>();
        try (Cursor cursor = db.query(quote(tableName(type)), null, null, null, null, null, "id")) {
            List<Field> fields = persistedFields(type);
            while (cursor.moveToNext()) {
                T model = type.getDeclaredConstructor().newInstance();
                ((LitePalSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields) {
                    int column = cursor.getColumnIndex(field.getName());
                    if (column >= 0 && !cursor.isNull(column)) {
                        field.set(model, readValue(cursor, column, field.getType()));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type.getName(), e);
        }
        return result;
    }

    private static Object readValue(Cursor cursor, int column, Class<?> t) {
        if (t == String.class) {
            return cursor.getString(column);
        }
        if (t == char.class || t == Character.class) {
            String s = cursor.getString(column);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == Date.class) {
            return new Date(cursor.getLong(column));
        }
        if (t == boolean.class || t == Boolean.class) {
            return cursor.getLong(column) != 0;
        }
        if (t == int.class || t == Integer.class) {
            return cursor.getInt(column);
        }
        if (t == long.class || t == Long.class) {
            return cursor.getLong(column);
        }
        if (t == short.class || t == Short.class) {
            return cursor.getShort(column);
        }
        if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(column);
        }
        if (t == float.class || t == Float.class) {
            return cursor.getFloat(column);
        }
        if (t == double.class || t == Double.class) {
            return cursor.getDouble(column);
        }
        return cursor.getBlob(column);
    }

    private static String tableName(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static List<Field> persistedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || "id".equalsIgnoreCase(field.getName()) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    // Column names are quoted: a field may carry an SQL keyword as its name (e.g. "index").
    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static void createTable(SQLiteDatabase db, Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(quote(tableName(type))).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : persistedFields(type)) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else if (value instanceof Number) {
            Number n = (Number) value;
            if (value instanceof Float || value instanceof Double) {
                values.put(column, n.doubleValue());
            } else {
                values.put(column, n.longValue());
            }
        } else {
            values.put(column, value.toString());
        }
    }
}
