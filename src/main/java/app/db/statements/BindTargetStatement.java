/*
 * Runnable that opens the owner's database when run and passes the result with the stored
 * SqlArguments to StatementExecutor.access$1900; a Throwable from either step is printed, not
 * rethrown.
 */
package app.db.statements;

import app.db.model.SqlArguments;

class BindTargetStatement implements Runnable {
    final StatementExecutor owner;
    final SqlArguments target;

    BindTargetStatement(StatementExecutor parent, SqlArguments arg) {
        owner = parent;
        target = arg;
    }

    @Override
    public void run() {
        try {
            StatementExecutor.access$1900(owner, target, owner.database.open());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
