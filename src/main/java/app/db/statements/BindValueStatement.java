/*
 * Runnable that, when run, takes the owner provider's insert statement and passes it with the
 * stored SqlValue to StatementExecutor.access$1700, printing any Throwable.
 */
package app.db.statements;

import android.database.sqlite.SQLiteStatement;
import app.db.model.SqlValue;

class BindValueStatement implements Runnable {
    final StatementExecutor owner;
    final SqlValue binding;

    BindValueStatement(StatementExecutor parent, SqlValue arg) {
        owner = parent;
        binding = arg;
    }

    @Override
    public void run() {
        try {
            // The statement is fetched inside run(), not in the constructor, so the one used is
            // whatever the provider returns at run time.
            SQLiteStatement statement = owner.provider.getInsertStatement();
            StatementExecutor.access$1700(owner, binding, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
