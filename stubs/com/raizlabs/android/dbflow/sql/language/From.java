// Replaces DBFlow's From and Where (not served here): a SELECT or DELETE on one model's table,
// with an optional condition whose value is bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.List;

public class From<T> {
    private final ModelAdapter<T> adapter;
    private final boolean delete;
    private Operator<?> condition;

    From(Class<T> table, boolean delete) {
        adapter = FlowManager.getModelAdapter(table);
        this.delete = delete;
    }

    /**
     * A second call replaces the condition here; DBFlow's where takes several conditions at once.
     */
    public From<T> where(Operator<?> condition) {
        this.condition = condition;
        return this;
    }

    public List<T> queryList() {
        return adapter.query(clause(), arguments());
    }

    public void execute() {
        if (delete) {
            adapter.delete(clause(), arguments());
        }
    }

    private String clause() {
        return condition == null ? null : condition.column + " = ?";
    }

    private String[] arguments() {
        return condition == null ? null : new String[] {String.valueOf(condition.value)};
    }
}
