/*
 * Runnable that takes the owner provider's delete statement when run and passes it with the stored
 * index to StatementExecutor.access$1600, printing any Throwable instead of rethrowing it.
 */
package app.db.statements;

import android.database.sqlite.SQLiteStatement;

class BindIntStatement implements Runnable {
    final StatementExecutor owner;
    final int index;

    /**
     * The constructor's column argument is stored in the field index.
     */
    BindIntStatement(StatementExecutor parent, int column) {
        owner = parent;
        index = column;
    }

    @Override
    public void run() {
        try {
            SQLiteStatement statement = owner.provider.getDeleteStatement();
            StatementExecutor.access$1600(owner, index, statement);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
