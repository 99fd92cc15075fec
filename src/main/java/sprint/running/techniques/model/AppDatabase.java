package sprint.running.techniques.model;

import com.raizlabs.android.dbflow.annotation.Database;

/** The app's database; its tables and stories come from assets/migrations/AppDatabase/1.sql. */
@Database(name = "AppDatabase", version = 1)
public class AppDatabase {
}
