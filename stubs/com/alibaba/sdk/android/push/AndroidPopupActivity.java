/*
 * Stand-in for Aliyun cloud push's AndroidPopupActivity (com.alibaba.sdk.android.push, not served
 * by any registry): the activity a tapped system notification opens. onCreate reads the push from
 * its Intent, with the extras MessageReceiver uses (EXTRA_TITLE, EXTRA_CONTENT, EXTRA_EXTRA as a
 * JSON object string): with neither a title nor extra fields it calls onNotPushData, with extra
 * fields that are not a JSON object onParseFailed, else onSysNoticeOpened.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent == null ? null : intent.getStringExtra(MessageReceiver.EXTRA_TITLE);
        String extra = intent == null ? null : intent.getStringExtra(MessageReceiver.EXTRA_EXTRA);
        if (title == null && (extra == null || extra.isEmpty())) {
            onNotPushData(intent);
            return;
        }
        Map<String, String> extraMap = new LinkedHashMap<>();
        if (extra != null && !extra.isEmpty()) {
            extraMap = MessageReceiver.toMap(extra);
            if (extraMap == null) {
                onParseFailed(intent);
                return;
            }
        }
        onSysNoticeOpened(title, intent.getStringExtra(MessageReceiver.EXTRA_CONTENT), extraMap);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);

    protected void onNotPushData(Intent intent) {
    }

    protected void onParseFailed(Intent intent) {
    }
}
