// Stand-in for the QQ Open SDK (com.tencent.tauth, not served): result callbacks of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
