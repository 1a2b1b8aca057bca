/*
 * Runnable that, when run, takes the owner provider's update statement and passes it with the
 * stored index, column and long value to StatementExecutor.access$1400.
 */
package app.db.statements;

import android.database.sqlite.SQLiteStatement;

class BindIntLongStatement implements Runnable {
    final StatementExecutor owner;
    final int index, column;
    final long value;

    BindIntLongStatement(StatementExecutor parent, int i, int c, long v) {
        owner = parent;
        index = i;
        column = c;
        value = v;
    }

    @Override
    public void run() {
        try {
            SQLiteStatement statement = owner.provider.getUpdateStatement();
            StatementExecutor.access$1400(owner, index, column,value, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
