/*
 * Builds device commands through CommandFactory and hands them to the BluetoothLEService
 * singleton, either one at a time or as a list. Query methods send a CALL command with no data.
 * Setting methods send a CALL command carrying one byte, the ordinal of a fixed enum constant, so
 * each of them always writes the same value. Measuring differs: it sends a NOTIFICATION command
 * with a zero data byte, sets an expected return code and writes with the response flag off. Only
 * doCalibrate and doMeasure pass the service's Boolean write result back to the caller; the others
 * drop it.
 */
package com.selvelix.erp.utils

import com.selvelix.erp.bean.enum_.COLOR_DELTA
import com.selvelix.erp.bean.enum_.COLOR_INDEX
import com.selvelix.erp.bean.enum_.COLOR_SPACE
import com.selvelix.erp.bean.enum_.StandardIlluminant
import com.selvelix.erp.bean.enum_.StandardObserver
import com.selvelix.erp.ble.BluetoothLEService
import com.selvelix.erp.ble.bean.CmdType
import com.selvelix.erp.ble.bean.Command
import com.selvelix.erp.ble.bean.CommandCode

class BLECommandSendingTools {

    companion object {

        /**
         * 获取软件版本
         */
        @JvmStatic
        fun getSoftVersion() {
            writeCharacteristic(
                CommandFactory.createCommandNoData(
                    CmdType.CALL.type,
                    CommandCode.SOFTWARE_VERSION.code
                )
            )
        }

        /**
         * 执行校准操作
         */
        @JvmStatic
        fun doCalibrate(isNeedVerifyWhiteBoard: Boolean = true): Boolean {
            val command = CommandFactory.createCommandNoData(
                CmdType.CALL.type,
                CommandCode.CHECK_CALIBRATE.code
            )
            // The flag is copied onto the Command itself, because the write path receives only the
            // command and the response flag.
            command.isNeedVerifyWhiteBoard = isNeedVerifyWhiteBoard
            return writeCharacteristic(command)

        }

        /**
         * 执行测量操作
         */
        @JvmStatic
        fun doMeasure(isNeedVerifyWhiteBoard: Boolean = true): Boolean {
            // This is the only command here built with the NOTIFICATION type, and it carries an
            // explicit zero data byte.
            val command = CommandFactory.createCommandByteDate(
                CmdType.NOTIFICATION.type,
                CommandCode.MEASURE.code,
                0.toByte()
            )
            command.isNeedVerifyWhiteBoard = isNeedVerifyWhiteBoard
            // Only this command sets return_code, copying MEASURE.returnCode onto it before the
            // write.
            command.return_code = CommandCode.MEASURE.returnCode
            // Passes false for isResponse, unlike every other single write in this class, which
            // uses the default of true.
            return writeCharacteristic(command, false)

        }

        /**
         * 设置标准照明体
         */
        @JvmStatic
        fun setStandardIlluminant() {
            // The enum ordinal is the value on the wire, so reordering StandardIlluminant
            // constants changes the byte sent. This sends D50, while the one-key list sends D65.
            writeCharacteristic(
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_STANDARD_ILLUMINANT.code,
                    StandardIlluminant.D50.ordinal.toByte()
                )
            )
        }

        /**
         * 获取标准照明体
         */
        @JvmStatic
        fun getStandardIlluminant() {
            writeCharacteristic(
                CommandFactory.createCommandNoData(
                    CmdType.CALL.type,
                    CommandCode.GET_STANDARD_ILLUMINANT.code
                )
            )
        }

        /**
         * 设置标准观察者
         */
        @JvmStatic
        fun setStandardObserver() {
            // Sends DEGREE_2, while getSpectroSettingsCommandList sends DEGREE_10, so the two
            // paths leave the device in different states.
            writeCharacteristic(
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_STANDARD_OBSERVER.code,
                    StandardObserver.DEGREE_2.ordinal.toByte()
                )
            )
        }

        /**
         * 获取标准观察者
         */
        @JvmStatic
        fun getStandardObserver() {
            writeCharacteristic(
                CommandFactory.createCommandNoData(
                    CmdType.CALL.type,
                    CommandCode.GET_STANDARD_OBSERVER.code
                )
            )
        }

        /**
         * 設置色彩空間
         */
        @JvmStatic
        fun setColorSpace() {
            // Sends CIELCH, whereas the one-key list configures CIELAB.
            writeCharacteristic(
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_COLOR_SPACE.code,
                    COLOR_SPACE.COLOR_SPACE_CIELCH.ordinal.toByte()
                )
            )
        }

        /**
         * 獲取色彩空間
         */
        @JvmStatic
        fun getColorSpace() {
            writeCharacteristic(
                CommandFactory.createCommandNoData(
                    CmdType.CALL.type,
                    CommandCode.GET_COLOR_SPACE_SETTING.code
                )
            )
        }

        /**
         * 設置色彩指數
         */
        @JvmStatic
        fun setColorIndex() {
            // Color index has no entry in either command list, so it is set and read only through
            // this pair of methods.
            writeCharacteristic(
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_COLOR_INDEX.code,
                    COLOR_INDEX.PT_CO_INDEX.ordinal.toByte()
                )
            )
        }

        /**
         * 獲取色彩指數
         */
        @JvmStatic
        fun getColorIndex() {
            writeCharacteristic(
                CommandFactory.createCommandNoData(
                    CmdType.CALL.type,
                    CommandCode.GET_COLOR_INDEX_SETTING.code
                )
            )
        }

        /**
         * 設置色差
         */
        @JvmStatic
        fun setColorDelta() {
            // Sends CIEDE2000, while the one-key list sends CIEDE. The two are different ordinals
            // of COLOR_DELTA.
            writeCharacteristic(
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_COLOR_DELTA.code,
                    COLOR_DELTA.CIEDE2000.ordinal.toByte()
                )
            )
        }

        /**
         * 獲取色差
         */
        @JvmStatic
        fun getColorDelta() {
            writeCharacteristic(
                CommandFactory.createCommandNoData(
                    CmdType.CALL.type,
                    CommandCode.GET_COLOR_DELTA_SETTING.code
                )
            )
        }


        /**
         * 读取分光光度配置信息
         */
        @JvmStatic
        fun readSpectroSettings() {
            // Queries the same four settings, in the same order, that
            // getSpectroSettingsCommandList writes. The list is handed to the service in one call
            // rather than as four separate writes.
            writeListCharacteristic(
                listOf(
                    CommandFactory.createCommandNoData(
                        CmdType.CALL.type,
                        CommandCode.GET_STANDARD_ILLUMINANT.code
                    ),
                    CommandFactory.createCommandNoData(
                        CmdType.CALL.type,
                        CommandCode.GET_STANDARD_OBSERVER.code
                    ),
                    CommandFactory.createCommandNoData(
                        CmdType.CALL.type,
                        CommandCode.GET_COLOR_SPACE_SETTING.code
                    ),
                    CommandFactory.createCommandNoData(
                        CmdType.CALL.type,
                        CommandCode.GET_COLOR_DELTA_SETTING.code
                    )
                )
            )
        }

        /**
         * 一键分光配置
         */
        @JvmStatic
        fun oneKeySettings() {
            // Applies the fixed configuration list. No result is returned, so the caller cannot
            // tell from here whether the write was accepted.
            writeListCharacteristic(
                getSpectroSettingsCommandList()
            )
        }

        /**
         * 获取比对仪的配置命令集
         */
        @JvmStatic
        fun getSpectroSettingsCommandList(): List<Command> {
            // Each call builds fresh Command objects in the order illuminant, observer, color
            // space, color delta.
            return listOf(
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_STANDARD_ILLUMINANT.code,
                    StandardIlluminant.D65.ordinal.toByte()
                ),
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_STANDARD_OBSERVER.code,
                    StandardObserver.DEGREE_10.ordinal.toByte()
                ),
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_COLOR_SPACE.code,
                    COLOR_SPACE.COLOR_SPACE_CIELAB.ordinal.toByte()
                ),
                CommandFactory.createCommandByteDate(
                    CmdType.CALL.type,
                    CommandCode.SETTING_COLOR_DELTA.code,
                    COLOR_DELTA.CIEDE.ordinal.toByte()
                )
            )
        }


        /**
         * Unlike the single write, this wrapper returns nothing to its callers.
         */
        private fun writeListCharacteristic(commandList: List<Command>) {
            BluetoothLEService.getInstance().writeListCharacteristic(commandList)
        }

        /**
         * isResponse defaults to true; doMeasure is the only caller that passes false.
         */
        private fun writeCharacteristic(command: Command, isResponse: Boolean = true): Boolean {
            return BluetoothLEService.getInstance().writeCharacteristic(command, isResponse)
        }
    }
}
