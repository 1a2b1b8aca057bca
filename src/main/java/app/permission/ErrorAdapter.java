/*
 * Adapts AndPermission's denial action to ResultCallback.error(), dropping the denied list, so the
 * caller learns only that the request failed.
 */
package app.permission;

import java.util.List;

final class ErrorAdapter implements com.yanzhenjie.permission.Action<List<String>> {

    final PermissionUtil.ResultCallback callback;

    ErrorAdapter(PermissionUtil.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAction(List<String> list) {
        callback.error();
    }

}
