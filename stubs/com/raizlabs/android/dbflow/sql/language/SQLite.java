// Replaces DBFlow's SQLite query builder entry (not served here).
package com.raizlabs.android.dbflow.sql.language;

/**
 * DBFlow's SQLite also offers insert, update and selectCountOf, which are absent here.
 */
public class SQLite {
    public static Select select() {
        return new Select();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>(table, true);
    }
}
