package sprint.running.techniques.model;

import com.raizlabs.android.dbflow.annotation.Table;

/** A favourite: a story saved in its own table under the story's id, with its title and content. */
@Table(database = AppDatabase.class)
public class fav extends data {
}
