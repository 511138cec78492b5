/*
 * Stand-in for Aliyun cloud push's PushServiceFactory (com.alibaba.sdk.android.push, not served
 * by any registry): a plain local push service. After init(), register, bindAccount and
 * unbindAccount succeed at once (callback on the calling thread) and keep the device id and the
 * bound account; register before init() fails. Nothing goes over the network. Messages are
 * delivered by broadcasting to the app's MessageReceiver.
 */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public final class PushServiceFactory {
    private static final String TAG = "CloudPush";
    private static final LocalPushService service = new LocalPushService();

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        service.initialized = true;
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }

    private static final class LocalPushService implements CloudPushService {
        boolean initialized;
        private boolean debug;
        private String deviceId;
        private String account;

        @Override
        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        @Override
        public void setLogLevel(int level) {
            debug = level > 0;
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (!initialized) {
                callback.onFailed("NOT_INITIALIZED", "PushServiceFactory.init(context) has not been called");
                return;
            }
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            log("register " + deviceId);
            callback.onSuccess(deviceId);
        }

        @Override
        public void bindAccount(String account, CommonCallback callback) {
            this.account = account;
            log("bindAccount " + account);
            callback.onSuccess(account != null ? account : "");
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            String old = account;
            account = null;
            log("unbindAccount " + old);
            callback.onSuccess(old != null ? old : "");
        }

        private void log(String message) {
            if (debug) {
                Log.d(TAG, message);
            }
        }
    }
}
