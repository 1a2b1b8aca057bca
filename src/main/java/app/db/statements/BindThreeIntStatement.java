/*
 * Runnable that, when run, takes the owner provider's update statement and passes it with four
 * stored ints (index, column, from, to) to StatementExecutor.access$1200, printing any Throwable.
 */
package app.db.statements;

import android.database.sqlite.SQLiteStatement;

class BindThreeIntStatement implements Runnable {
    final StatementExecutor owner;
    /**
     * All fields are final, so the values passed at construction are the ones used whenever run()
     * is called.
     */
    final int index, column, from, to;

    BindThreeIntStatement(StatementExecutor parent, int i, int c, int f, int t) {
        owner = parent;
        index = i;
        column = c;
        from = f;
        to = t;
    }

    @Override
    public void run() {
        try {
            SQLiteStatement statement = owner.provider.getUpdateStatement();
            StatementExecutor.access$1200(owner, index, column, from, to, statement);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
