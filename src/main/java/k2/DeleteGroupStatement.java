package k2;

import com.android.counter.click.score.data.db.AppDatabase;

import k1.SharedStatement;

/**
 * Shared statement that deletes one CounterGroup row by id.
 */
public final class DeleteGroupStatement extends SharedStatement {
    public DeleteGroupStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CounterGroup WHERE id = ?";
    }
}
