// Stands for the class that DBFlow's annotation processor would generate from fav.
package sprint.running.techniques.model;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class fav_Table {
    /**
     * Its eq builds an "id = ?" condition for queries and deletes on the fav table.
     */
    public static final Property<Integer> id = new Property<>("id");
}
