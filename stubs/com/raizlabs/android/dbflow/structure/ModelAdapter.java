// Replaces DBFlow's ModelAdapter (not served here): reads and writes a @Table class's rows
// through its @PrimaryKey and @Column fields (its superclasses' too). The table itself comes
// from the database's migration scripts.
package com.raizlabs.android.dbflow.structure;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ModelAdapter<T> {
    private final Class<T> table;
    private final String name;
    private final List<Field> columns = new ArrayList<>();
    private final String insert;

    /**
     * Columns are found by reflection over the class and then each superclass, so fav gets data's
     * id, title and content; DBFlow generates this mapping at build time instead.
     */
    public ModelAdapter(Class<T> table) {
        this.table = table;
        name = table.getSimpleName();
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Class<?> type = table; type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class) || field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    columns.add(field);
                    String separator = columns.size() == 1 ? "" : ", ";
                    names.append(separator).append(field.getName());
                    marks.append(separator).append('?');
                }
            }
        }
        insert = "INSERT INTO " + name + " (" + names + ") VALUES (" + marks + ")";
    }

    /**
     * Returns nothing here, while DBFlow's insert returns the new row's id.
     */
    public void insert(T model) {
        Object[] values = new Object[columns.size()];
        try {
            for (int i = 0; i < values.length; i++) {
                values[i] = columns.get(i).get(model);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        database().execSQL(insert, values);
    }

    public List<T> query(String where, String[] args) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = database().query(name, null, where, args, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T row = table.newInstance();
                for (Field field : columns) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    field.set(row, field.getType() == int.class ? cursor.getInt(index) : cursor.getString(index));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    public void delete(String where, String[] args) {
        database().delete(name, where, args);
    }

    private SQLiteDatabase database() {
        return FlowManager.getDatabase(table.getAnnotation(Table.class).database());
    }
}
