/*
 * Adapts AndPermission's granted action to ResultCallback.ok(); the list of granted permissions is
 * ignored.
 */
package app.permission;

import java.util.List;

final class OkAdapter implements com.yanzhenjie.permission.Action<List<String>> {

        final PermissionUtil.ResultCallback callback;

        OkAdapter(PermissionUtil.ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAction(List<String> list) {
            callback.ok();
        }

    }
