// Replaces DBFlow's Operator (not served here): a column equal to a value.
package com.raizlabs.android.dbflow.sql.language;

/**
 * Only equality here; DBFlow's Operator also builds comparisons such as greaterThan and like.
 */
public class Operator<T> {
    final String column;
    final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }
}
