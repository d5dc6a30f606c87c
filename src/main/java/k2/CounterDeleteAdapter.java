package k2;

import com.android.counter.click.score.data.db.AppDatabase;

import k1.EntityAdapter;
import m2.Counter;
import o1.SqliteStatement;

/**
 * Deletes by id only; other fields of the Counter are ignored, and an unknown id deletes nothing.
 */
public final class CounterDeleteAdapter extends EntityAdapter {
    public CounterDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase, 0);
    }

    @Override
    public final void bind(SqliteStatement sqliteStatement, Object obj) {
        sqliteStatement.bindLong(1, ((Counter) obj).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `Counter` WHERE `id` = ?";
    }
}
