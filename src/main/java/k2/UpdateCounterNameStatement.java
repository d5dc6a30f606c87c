package k2;

import com.android.counter.click.score.data.db.AppDatabase;

import k1.SharedStatement;

/**
 * Shared statement that changes only the name of one counter id.
 */
public final class UpdateCounterNameStatement extends SharedStatement {
    public UpdateCounterNameStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Counter SET name = ? WHERE id = ?";
    }
}
