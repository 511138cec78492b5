package com.selvelix.erp

import com.selvelix.erp.bean.dto.ColorPanelAngleDto
import com.selvelix.erp.bean.dto.ColorPanelDto
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset

/*
 * Reading and writing the fields of the colour devices' BLE frames in a ByteArray. LE = little
 * endian (least significant byte first), BE = in the given order. Each write returns the array.
 */

fun ByteArray.writeInt8(value: Int, offset: Int = 0): ByteArray {
    this[offset] = value.toByte()
    return this
}

fun ByteArray.writeInt16LE(value: Int, offset: Int = 0): ByteArray {
    this[offset] = (value and 0xFF).toByte()
    this[offset + 1] = ((value shr 8) and 0xFF).toByte()
    return this
}

fun ByteArray.writeInt32LE(value: Int, offset: Int = 0): ByteArray {
    ByteBuffer.wrap(this, offset, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(value)
    return this
}

fun ByteArray.writeFloatLE(value: Float, offset: Int = 0): ByteArray {
    ByteBuffer.wrap(this, offset, 4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value)
    return this
}

/** Copies [bytes] into this array from [offset] on. */
fun ByteArray.writeByteArrayBE(bytes: ByteArray, offset: Int = 0): ByteArray {
    System.arraycopy(bytes, 0, this, offset, bytes.size)
    return this
}

/** Writes [text]'s bytes in [charset] from [offset] on, as many as fit. */
fun ByteArray.writeStringBE(text: String, offset: Int = 0, charset: String = "utf-8"): ByteArray {
    val bytes = text.toByteArray(Charset.forName(charset))
    System.arraycopy(bytes, 0, this, offset, minOf(bytes.size, size - offset))
    return this
}

fun ByteArray.readUInt8(offset: Int = 0): Int = this[offset].toInt() and 0xFF

fun ByteArray.readInt32LE(offset: Int = 0): Int =
    ByteBuffer.wrap(this, offset, 4).order(ByteOrder.LITTLE_ENDIAN).int

/** [length] bytes from [offset] as text in [charset], without trailing NUL padding. */
fun ByteArray.readStringBE(offset: Int, length: Int, charset: String = "utf-8"): String {
    if (length <= 0 || offset >= size) return ""
    val end = minOf(size, offset + length)
    return String(this, offset, end - offset, Charset.forName(charset)).trimEnd('\u0000')
}

fun ByteArray.readInt8(offset: Int = 0): Int = this[offset].toInt()

fun ByteArray.readFloatLE(offset: Int = 0): Float =
    ByteBuffer.wrap(this, offset, 4).order(ByteOrder.LITTLE_ENDIAN).float

/*
 * One colour record (a device's master standard sample, or a measurement) in a frame: after the
 * 4-byte frame head, the sample number (int32 LE), the name (32 bytes, NUL-padded UTF-8), the
 * angle count (uint8), then per angle its degrees (int8, e.g. -15) and L, a, b (float32 LE each).
 */
private const val MASTER_STANDARD_SEQ = 4
private const val MASTER_STANDARD_NAME = 8
private const val MASTER_STANDARD_NAME_LENGTH = 32
private const val MASTER_STANDARD_COUNT = MASTER_STANDARD_NAME + MASTER_STANDARD_NAME_LENGTH
private const val MASTER_STANDARD_ANGLES = MASTER_STANDARD_COUNT + 1
private const val MASTER_STANDARD_ANGLE_SIZE = 13

/** The record as a ColorPanelDto, or null when the frame is too short, holds no angle or a value is not a number. */
fun ByteArray.parseMasterStandard(): ColorPanelDto? {
    if (size <= MASTER_STANDARD_COUNT) return null
    val count = readUInt8(MASTER_STANDARD_COUNT)
    if (count == 0 || size < MASTER_STANDARD_ANGLES + count * MASTER_STANDARD_ANGLE_SIZE) return null
    val angles = ArrayList<ColorPanelAngleDto>(count)
    for (i in 0 until count) {
        val at = MASTER_STANDARD_ANGLES + i * MASTER_STANDARD_ANGLE_SIZE
        val lab = (0..2).map { readFloatLE(at + 1 + it * 4) }
        if (lab.any { it.isNaN() || it.isInfinite() }) return null
        val (l, a, b) = lab.map { it.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toPlainString() }
        angles.add(ColorPanelAngleDto(readInt8(at), l, a, b))
    }
    return ColorPanelDto(
        seq = readInt32LE(MASTER_STANDARD_SEQ),
        jobName = readStringBE(MASTER_STANDARD_NAME, MASTER_STANDARD_NAME_LENGTH),
        angles = angles
    )
}
