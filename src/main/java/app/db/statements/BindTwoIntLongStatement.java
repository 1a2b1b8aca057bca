/*
 * Runnable that, when run, takes the owner provider's update statement and passes it with the
 * stored index, column, count and long value to StatementExecutor.access$1300, printing any
 * Throwable.
 */
package app.db.statements;

import android.database.sqlite.SQLiteStatement;

class BindTwoIntLongStatement implements Runnable {
    final StatementExecutor owner;
    final int index, column, count;
    final long value;

    /**
     * The argument c2 is stored as count and is passed after column and before value.
     */
    BindTwoIntLongStatement(StatementExecutor parent, int i, int c, int c2, long v) {
        owner = parent;
        index = i;
        column = c;
        count = c2;
        value = v;
    }

    @Override
    public void run() {
        try {
            SQLiteStatement statement = owner.provider.getUpdateStatement();
            StatementExecutor.access$1300(owner, index, column, count, value, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
