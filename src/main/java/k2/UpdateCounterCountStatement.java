package k2;

import com.android.counter.click.score.data.db.AppDatabase;

import k1.SharedStatement;

/**
 * Shared statement that writes only currentCount for one counter id.
 */
public final class UpdateCounterCountStatement extends SharedStatement {
    public UpdateCounterCountStatement(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Counter SET currentCount = ? WHERE id = ?";
    }
}
