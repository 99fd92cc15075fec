// Replaces DBFlow's Property (not served here): a column of a generated _Table class.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> {
    private final String name;

    public Property(String name) {
        this.name = name;
    }

    /**
     * Only eq here; DBFlow's Property also has notEq, greaterThan and others.
     */
    public Operator<T> eq(T value) {
        return new Operator<>(name, value);
    }
}
