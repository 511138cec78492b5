/*
 * Stand-in for Aliyun cloud push's CloudPushService (com.alibaba.sdk.android.push, not served by
 * any registry): the calls the app makes on the push service. The stand-in behind
 * PushServiceFactory talks to no server; pushes reach the app as broadcasts to its
 * MessageReceiver (see MessageReceiver).
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void setDebug(boolean debug);

    void setLogLevel(int level);

    /** Registers this device; the callback gets its device id. */
    void register(Context context, CommonCallback callback);

    /** Binds an account to this device; the callback gets the account. */
    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);
}
