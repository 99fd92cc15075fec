// Replaces DBFlow's Select (not served here): a SELECT of whole rows.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    /**
     * Whole rows only; DBFlow's select can also take specific columns.
     */
    public <T> From<T> from(Class<T> table) {
        return new From<>(table, false);
    }
}
