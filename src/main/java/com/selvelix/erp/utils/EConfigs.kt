/*
 * Collects app-wide constants in one companion object: type codes, intent extra keys, session
 * keys, a request code, order status codes and third-party configuration values.
 */
package com.selvelix.erp.utils

class EConfigs {
    companion object {

        /**
         * Distinct ints 0, 1 and 2, usable as when branches or extra values.
         */
        const val TYPE_PLATE=0
        const val TYPE_LICENCES=1
        const val TYPE_VIN=2

        const val EXTRA_SINGLE_MAINTENANCE="maintenance"//保养项某数据
        const val EXTRA_MAINTENANCES = "maintenances"
        const val EXTRA_PARTS="parts"
        const val EXTRA_VEHICLE = "vehicle"
        const val EXTRA_TYPE = "type"
        const val EXTAR_SERVICED_DTO="serviceDto"

        /**
         * Each key string equals its constant name; changing a value breaks reads of anything
         * saved or passed under the old string.
         */
        const val PASSWORD_IS_EXPIRED="PASSWORD_IS_EXPIRED"
        const val SSO_TOKEN="SSO_TOKEN"
        const val SELVELIX_TENANT="SELVELIX_TENANT"
        const val SELVELIX_BRANCH="SELVELIX_BRANCH"
        const val REQUEST_CODE_CHANGE_PASSWORD = 1001

        const val UM_APPKEY_ID="YOUR_UMENG_APPKEY"

        /**
         * Status codes are compared as two-letter strings; FIXING and REPAIRING share a label but
         * have different codes.
         */
        const val WAITE_CAR = "PR"//进场登记，待进店

        /**
         * 待检查
         */
        const val WAITE_CHECK = "MC"

        /**
         * 维修中
         */
        const val FIXING = "RP"

        /**
         * 等待结算
         */
        const val WAITE_SETTLEMENT = "AA"

        /**
         * 已放弃
         */
        const val ABONDONED = "DC"

        /**
         * 结算已完成
         */
        const val SETTLEMENTED = "PD"

        /**
         * 已提供服务
         */
        const val FINISHED = "ST"

        /**
         * 维修中
         */
        const val REPAIRING = "IM"


        const val WXAPP_ID = "YOUR_WECHAT_APP_ID"
        /*阿里OSS相关配置*/
        const val OSSAccessKeyId = "YOUR_OSS_ACCESS_KEY_ID"
    }
}
