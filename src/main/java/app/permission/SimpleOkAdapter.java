/*
 * Adapts AndPermission's granted action to SuccessCallback.ok(), ignoring which permissions were
 * granted.
 */
package app.permission;

import java.util.List;

final class SimpleOkAdapter implements com.yanzhenjie.permission.Action<List<String>> {
	final PermissionUtil.SuccessCallback callback;

	SimpleOkAdapter(PermissionUtil.SuccessCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onAction(List<String> strings) {
		callback.ok();
	}

}
