package com.selvelix.erp.ble.bean

import com.selvelix.erp.writeByteArrayBE
import com.selvelix.erp.writeInt16LE
import com.selvelix.erp.writeInt8

import kotlin.text.Charsets

data class Command(val cmd_type:Int,val cmdCode:Int,val len:Int = 0,var dataArray:MutableList<Byte> = mutableListOf(),var isResponse:Boolean = true,var return_code:Int? = null) {
    var isNeedVerifyWhiteBoard = false
    /**
     * Returns true once at least len bytes are held, so holding exactly len bytes counts as
     * complete.
     */
    fun isComplete():Boolean{
        return  dataArray.size >= len
    }

    // Frame layout: type (1 byte), code (1 byte), payload length (2 bytes LE), payload
    fun toWriteByteArray():ByteArray{
        // The frame is sized from len, not from dataArray; for example, len 3 gives a 7-byte
        // frame.
        val bs = ByteArray(len + 4)
        bs.writeInt8(cmd_type)
        bs.writeInt8(cmdCode, 1)
        bs.writeInt16LE(len, 2)
        if (dataArray.isNotEmpty()) {
            bs.writeByteArrayBE(dataArray.toByteArray(), 4)
        }
        return bs
    }

    fun toWriteFail():ByteArray{
        // The payload is the UTF-8 text of TIMEOUT's message, so the length field is 7.
        val array = (CommandErrorCode.TIMEOUT.message ?: "").toByteArray(Charsets.UTF_8)
        val bs = ByteArray(array.size + 4)
        bs.writeInt8(cmd_type)
        bs.writeInt8(cmdCode, 1)
        bs.writeInt16LE(array.size, 2)
        bs.writeByteArrayBE(array, 4)
        return bs
    }
}
