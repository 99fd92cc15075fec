/*
 * DBFlow model for a story row: id is the primary key, and title and content are columns; fav
 * inherits all three fields, so the same mapping serves its own table.
 */
package sprint.running.techniques.model;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;

/** A story: the rows of the data table. */
@Table(database = AppDatabase.class)
public class data {
    @PrimaryKey
    private int id;
    @Column
    private String title;
    /**
     * May be null, as for a story inserted without content; the story screen then loads no page at
     * all.
     */
    @Column
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
