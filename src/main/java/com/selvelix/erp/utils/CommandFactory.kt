/*
 * Builds Command objects from a command type, a command code and an optional payload. Each payload
 * is encoded into a byte list, and its byte count is passed as the length argument. Each factory
 * handles one payload shape: none, a single byte, a little-endian 32-bit int, a string, or an
 * array of little-endian floats.
 */
package com.selvelix.erp.utils

import com.selvelix.erp.ble.bean.CmdType
import com.selvelix.erp.ble.bean.Command
import com.selvelix.erp.ble.bean.CommandCode
import com.selvelix.erp.writeFloatLE
import com.selvelix.erp.writeInt32LE
import com.selvelix.erp.writeStringBE

class CommandFactory {

    companion object {

        @JvmStatic
        fun createCommandNoData(cmdType: Int, commandCode: Int): Command {
            return Command(cmdType, commandCode)
        }

        @JvmStatic
        fun createCommandByteDate(
            cmdType: Int,
            commandCode: Int,
            data: Byte
        ): Command {
            return Command(cmdType, commandCode, 1, mutableListOf(data))
        }

        @JvmStatic
        fun createCommandIntData(
            cmdType: Int,
            commandCode: Int,
            data: Int
        ): Command {
            // An int always yields a 4-byte payload, written little-endian; for example, 1 becomes
            // 01 00 00 00.
            return Command(cmdType, commandCode, 4, ByteArray(4).writeInt32LE(data).toMutableList())
        }

        @JvmStatic
        fun createCommandStringData(
            cmdType: Int,
            commandCode: Int,
            data: String?
        ): Command {
            // A null string is sent as an empty payload with length 0. Both the buffer and the
            // length are sized by the string's character count.
            val realData :String = data ?: ""
            return Command(
                cmdType,
                commandCode,
                realData.length,
                ByteArray(realData.length).writeStringBE(realData).toMutableList()
            )
        }

        @JvmStatic
        fun createCommandFloatArrayData(
            cmdType: Int,
            commandCode: Int,
            data: FloatArray
        ): Command {
            // Each float takes 4 bytes at consecutive offsets. Three floats fill a 12-byte buffer
            // at offsets 0, 4 and 8, and 12 is passed as the length.
            val bytes = ByteArray(data.size * 4)
            var offset = 0
            data.forEach {
                bytes.writeFloatLE(it,offset)
                offset += 4
            }
            return Command(cmdType, commandCode, data.size * 4, bytes.toMutableList())
        }

        @JvmStatic
        fun createInvalideCommand(): Command {
            // The invalid command is a notification-type command that carries the INVALID code and
            // no payload.
            return Command(
                CmdType.NOTIFICATION.type,
                CommandCode.INVALID.code
            )
        }

    }
}
