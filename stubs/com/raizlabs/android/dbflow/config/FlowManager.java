// Replaces DBFlow's FlowManager (not served here): opens each @Database over Android's own
// SQLite and, when it creates or upgrades one, runs assets/migrations/<name>/<version>.sql.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public final class FlowManager {
    private static Context context;
    private static final Map<Class<?>, SQLiteOpenHelper> databases = new HashMap<>();

    /** Called at each activity start; the open databases are kept while the application is the same. */
    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext();
        if (application != FlowManager.context) {
            for (SQLiteOpenHelper helper : databases.values()) {
                helper.close();
            }
            databases.clear();
            FlowManager.context = application;
        }
    }

    /**
     * Returns Android's SQLiteDatabase here; DBFlow's getDatabase returns its own
     * DatabaseDefinition.
     */
    public static synchronized SQLiteDatabase getDatabase(Class<?> databaseClass) {
        SQLiteOpenHelper helper = databases.get(databaseClass);
        if (helper == null) {
            final Database database = databaseClass.getAnnotation(Database.class);
            helper = new SQLiteOpenHelper(context, database.name() + ".db", null, database.version()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    migrate(db, database.name(), 0, database.version());
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    migrate(db, database.name(), oldVersion, newVersion);
                }
            };
            databases.put(databaseClass, helper);
        }
        return helper.getWritableDatabase();
    }

    /**
     * A new reflective adapter on every call; DBFlow returns the one its annotation processor
     * generated for the table.
     */
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return new ModelAdapter<>(table);
    }

    /** Runs the scripts of the versions after oldVersion up to newVersion; a version may have none. */
    private static void migrate(SQLiteDatabase db, String name, int oldVersion, int newVersion) {
        String folder = "migrations/" + name;
        try {
            List<String> scripts = Arrays.asList(context.getAssets().list(folder));
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                if (!scripts.contains(version + ".sql")) {
                    continue;
                }
                // Each statement ends with ';' at the end of a line.
                Scanner statements = new Scanner(context.getAssets().open(folder + "/" + version + ".sql"), "UTF-8")
                        .useDelimiter(";\\s*\\n");
                while (statements.hasNext()) {
                    String statement = statements.next().trim();
                    if (!statement.isEmpty()) {
                        db.execSQL(statement);
                    }
                }
                statements.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the migrations of " + name, e);
        }
    }
}
