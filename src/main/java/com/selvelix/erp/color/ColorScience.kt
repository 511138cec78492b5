/*
 * Converts spectral samples into colour coordinates and compares colours. toColorSpace runs the
 * chain in order: toXyz weights the receiver's samples with a table built once per illuminant,
 * CMFS and sampling layout and kept in sdToXyzCache. toLab then maps that XYZ to CIE 1976 L*a*b*
 * with chroma and hue against a selectable white, and toRgb maps Lab to 8-bit RGB using its own
 * fixed white. Colours are compared either by plain Euclidean distance on Lab (the minus
 * operators) or by the CMC l:c formula in deltaECMC.
 */
package com.selvelix.erp.color

import java.util.EnumMap
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

object ColorScience {
    data class Rgb(val r: Int, val g: Int, val b: Int)
    data class Xyz(val x: Double, val y: Double, val z: Double)

    // l -> L*: Lightness  a -> a*: Red/green  b -> b*: yellow/blue  c -> C*: Chroma  h -> h: Hue
    data class Labch(val l: Double, val a: Double, val b: Double, val c: Double, val h: Double)
    /**
     * Holds the three results of one conversion so that ColorSpace.minus can compare two spectra
     * through their Lab part.
     */
    data class ColorSpace(val xyz: Xyz, val labch: Labch, val rgb: Rgb)

    /**
     * Entries are keyed by illuminant, then by CMFS type with the receiver's start, interval and
     * length, since the table depends on all of them.
     */
    private val sdToXyzCache: MutableMap<IlluminantType, MutableMap<List<Any>, DoubleArrayShape>> by lazy {
        /**
         * The outer map gets one inner HashMap per illuminant, which toXyz creates on first use;
         * lazy delays building the EnumMap until the first conversion.
         */
        EnumMap(IlluminantType::class.java)
    }

    /**
     * Packs the first wavelength, the step and the samples into the DoubleShape receiver that
     * toXyz and toColorSpace expect.
     */
    fun buildSpectroData(start: Int, interval: Int, vararg data: Double): DoubleShape {
        return DoubleShape(start, interval, *data)
    }

    operator fun Labch.minus(target: Labch): Double {
        // Euclidean distance over L*, a* and b* only, since c and h are derived from a and b; for
        // example (50,0,0) against (53,4,0) gives 5.
        return sqrt((l - target.l).pow(2) + (a - target.a).pow(2) + (b - target.b).pow(2))
    }

    operator fun ColorSpace.minus(target: ColorSpace): Double = this.labch - target.labch

    fun DoubleShape.toColorSpace(
        illuminantType: IlluminantType = IlluminantType.D65,
        cmfsType: CmfsType = CmfsType.CIE10D,
        xyz2LabIlluminant: Xyz2LabIlluminant = Xyz2LabIlluminant.XYZ2LABCH_10_D65
    ): ColorSpace {
        // The order is fixed because each step consumes the previous result: the Lab step needs
        // XYZ, and the RGB step needs Lab.
        val xyz = toXyz(illuminantType, cmfsType)
        val labch = xyz.toLab(xyz2LabIlluminant)
        val rgb = labch.toRgb()
        return ColorSpace(xyz, labch, rgb)
    }

    private fun intermediateLightnessCIE1976(component: Double, white: Double): Double {
        val ratio = component / white
        // Ratios above (6/29)^3 take the cube root and smaller ones use the linear segment, so a
        // zero Y gives fy = 16/116 and therefore L* = 0.
        return if (ratio > (6.0 / 29.0).pow(3)) {
            ratio.pow(1.0 / 3.0)
        } else {
            7.787037037037037 * ratio + 16.0 / 116.0
        }
    }

    fun Xyz.toLab(
        xyz2LabIlluminant: Xyz2LabIlluminant = Xyz2LabIlluminant.XYZ2LABCH_10_D65
    ): Labch {
        val (x, y, z) = this
        // Destructuring requires values to supply at least three white components, used as X, Y
        // and Z.
        val (xWhite, yWhite, zWhite) = xyz2LabIlluminant.values
        val fx = intermediateLightnessCIE1976(x, xWhite)
        val fy = intermediateLightnessCIE1976(y, yWhite)
        val fz = intermediateLightnessCIE1976(z, zWhite)
        val l = 116.0 * fy - 16.0
        val a = 500.0 * (fx - fy)
        val b = 200.0 * (fy - fz)
        val c = sqrt(a * a + b * b)
        // The axis cases come first because b / a cannot be used when a is 0; a = 0 with b = 0
        // falls into the third branch and gets hue 0.
        val h = if (a == 0.0 && b > 0) {
            90.0
        } else if (a == 0.0 && b < 0) {
            270.0
        } else if (a >= 0 && b == 0.0) {
            0.0
        } else if (a < 0 && b == 0.0) {
            180.0
        } else {
            // The quadrant offset moves atan's -90..90 result into 0..360; for example, a = -1 and
            // b = 1 gives -45 + 180 = 135, and a = 1 and b = -1 gives -45 + 360 = 315.
            atan(b / a) * 57.3 + if (a > 0 && b > 0) 0 else if (a < 0) 180 else 360
        }
        return Labch(l, a, b, c, h)
    }

    fun DoubleShape.toXyz(
        illuminantType: IlluminantType = IlluminantType.D65,
        cmfsType: CmfsType = CmfsType.CIE10D
    ): Xyz {
        val cmfsIlluminant = sdToXyzCache.computeIfAbsent(illuminantType) { HashMap() }
        // The key includes the receiver's start, interval and sample count because the row layout
        // and the folding in step 4 depend on them. The table is built once per key, and later
        // calls reuse it.
        val lagrangeTable = cmfsIlluminant.computeIfAbsent(listOf(cmfsType, start, interval, values.size)) {
            // weighting table according to ASTM E2022
            val illuminant = illuminantType.shape
            val cmfs = cmfsType.shape
            // Only the overlap of the illuminant and CMFS ranges is weighted, read at the finer of
            // their two steps.
            val cmfsStart = illuminant.start.coerceAtLeast(cmfs.start)
            val cmfsEnd = illuminant.end.coerceAtMost(cmfs.end)
            val cmfsInterval =
                illuminant.interval.coerceAtMost(cmfs.interval)  // our spectral data interval maybe smaller (larger precision)
            // There is one row per receiver step across the overlap; for example, 400..700 with
            // interval 10 gives 31 rows.
            val lagrangeRows = (cmfsEnd - cmfsStart) / interval + 1
            val lagrangeTable = Array(lagrangeRows) { DoubleArray(3) { 0.0 } }
            // Wavelengths whose lookup yields null are dropped, so these arrays are indexed by
            // position, not by wavelength.
            val spectralData = (cmfsStart..cmfsEnd step cmfsInterval).mapNotNull { illuminant[it] }.toDoubleArray()
            val cmfsData = (cmfsStart..cmfsEnd step cmfsInterval).mapNotNull { cmfs[it] }.toTypedArray()

            // 1. try sample
            var row = 0
            // Each row starts as the CMFS triple times the illuminant at that wavelength. A
            // missing CMFS value leaves the row at zero, and a missing illuminant value counts as
            // 0.
            for (lambda in cmfsStart..cmfsEnd step interval) {
                val xyz = cmfs[lambda]
                if (xyz != null) {
                    lagrangeTable[row] = xyz.map { value -> value * (illuminant[lambda] ?: 0.0) }.toDoubleArray()
                }
                row++
            }
            // 2. calculate tail compensation data with lagrange interpolation
            // interpolation coefficients according to ASTM E2022
            val tailCoefficients = lagrangeCoefficientsASTME2022(interval, LagrangeCoefficientsType.BOUNDARY)
            // Both calls return one row per in-between wavelength: BOUNDARY rows hold 3 weights
            // and INNER rows hold 4.
            val middleCoefficients = lagrangeCoefficientsASTME2022(interval, LagrangeCoefficientsType.INNER)
            val cmfsLastIndex = cmfsData.lastIndex
            // Together with headTailEndIndex, this marks the in-between samples before the last
            // full step and any leftover samples after it, measured from the end of cmfsData.
            val headTailStartIndex = cmfsData.size - cmfsLastIndex % interval - 1 - middleCoefficients.size
            val headTailEndIndex = cmfsData.size - cmfsLastIndex % interval
            // For each X, Y and Z column, the passes below add the in-between samples onto nearby
            // rows: the head and end tails use BOUNDARY weights on the first or last three rows,
            // and the middle uses INNER weights on four consecutive rows.
            val lastIndex = lagrangeTable.lastIndex
            (0..2).forEach { xyzIndex ->
                // starting tail
                repeat(middleCoefficients.size) { tailIndex ->
                    lagrangeTable[0][xyzIndex] += tailCoefficients[tailIndex][0] * spectralData[tailIndex + 1] *
                            cmfsData[tailIndex + 1][xyzIndex]
                    lagrangeTable[1][xyzIndex] += tailCoefficients[tailIndex][1] * spectralData[tailIndex + 1] *
                            cmfsData[tailIndex + 1][xyzIndex]
                    lagrangeTable[2][xyzIndex] += tailCoefficients[tailIndex][2] * spectralData[tailIndex + 1] *
                            cmfsData[tailIndex + 1][xyzIndex]
                }
                // end tail
                repeat(middleCoefficients.size) { tailIndex ->
                    (lastIndex downTo lastIndex - 2).forEach { index ->
                        lagrangeTable[index][xyzIndex] += tailCoefficients[middleCoefficients.size - tailIndex - 1][lastIndex - index] *
                                spectralData[tailIndex + headTailStartIndex] * cmfsData[tailIndex + headTailStartIndex][xyzIndex]
                    }
                }
                // middle
                repeat(lagrangeRows - 3) { headTailIndex ->
                    repeat(middleCoefficients.size) { tailIndex ->
                        lagrangeTable[headTailIndex][xyzIndex] += middleCoefficients[tailIndex][0] *
                                spectralData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex] *
                                cmfsData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex][xyzIndex]
                        // A sample that lies inside step headTailIndex + 1 contributes to rows
                        // headTailIndex through headTailIndex + 3, each time with its own Lagrange
                        // weight.
                        lagrangeTable[headTailIndex + 1][xyzIndex] += middleCoefficients[tailIndex][1] *
                                spectralData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex] *
                                cmfsData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex][xyzIndex]
                        lagrangeTable[headTailIndex + 2][xyzIndex] += middleCoefficients[tailIndex][2] *
                                spectralData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex] *
                                cmfsData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex][xyzIndex]
                        lagrangeTable[headTailIndex + 3][xyzIndex] += middleCoefficients[tailIndex][3] *
                                spectralData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex] *
                                cmfsData[(middleCoefficients.size + 1) * (headTailIndex + 1) + 1 + tailIndex][xyzIndex]
                    }
                }
                // interpolation missing data in last part, just add residue into last line
                (headTailEndIndex until cmfsData.size).forEach { interpolationIndex ->
                    lagrangeTable[lastIndex][xyzIndex] += spectralData[interpolationIndex] *
                            cmfsData[interpolationIndex][xyzIndex]
                }
            }

            // 3. normalize so that the sum of Y is 100
            val normalizeConstant = 100.0 / lagrangeTable.sumOf { (_, y, _) -> y }
            // Scaling every entry by one constant makes the Y column sum to 100. Because step 4
            // only moves rows into the edge rows, a receiver of 1.0 across its whole range still
            // yields Y = 100.
            lagrangeTable.forEachIndexed { index, dArr ->
                dArr.forEachIndexed { xyzIndex, d ->
                    lagrangeTable[index][xyzIndex] = d * normalizeConstant
                }
            }

            // 4. add the rows outside the sample range to its first and last rows
            val startOffset = (start - cmfsStart) / interval
            // For example, cmfsStart 360, start 400, interval 10 and 31 samples give startOffset 4
            // and endOffset 35.
            val endOffset = this.values.size + startOffset
            // Rows before the receiver's first sample are added into its first row. They are not
            // cleared, but the final loop never reads them.
            lagrangeTable.take(startOffset).forEach { dArr ->
                dArr.forEachIndexed { index, d ->
                    lagrangeTable[startOffset][index] += d
                }
            }
            // Likewise, rows past the last sample are added into row endOffset - 1.
            lagrangeTable.drop(endOffset).forEach { dArr ->
                dArr.forEachIndexed { index, d ->
                    lagrangeTable[endOffset - 1][index] += d
                }
            }
            // The table is keyed by wavelength from cmfsStart in the receiver's step, so the
            // lookup by lambda below finds the matching row.
            DoubleArrayShape(cmfsStart, interval, *lagrangeTable)
        }

        val accumulate = DoubleArray(3)
        // Weighted sum over the receiver's wavelengths: a missing sample counts as 0, and a
        // wavelength with no table row is skipped.
        for (lambda in start..end step interval) {
            val smd = this[lambda] ?: 0.0
            val xyzArr = lagrangeTable[lambda] ?: continue
            xyzArr.forEachIndexed { index, value ->
                accumulate[index] += smd * value
            }
        }
        return Xyz(accumulate[0], accumulate[1], accumulate[2])
    }

    // Lagrange interpolation coefficients according to ASTM E2022
    internal fun lagrangeCoefficientsASTME2022(interval: Int, type: LagrangeCoefficientsType): Array<DoubleArray> {
        // With interval 10 there are 9 positions, 0.1 to 0.9, between two samples; interval 1
        // gives none and therefore an empty array.
        val interCount = interval - 1
        val sampleLocationCoefficients = DoubleArray(interCount) { 1.0 / interval * (it + 1) }
        val rowRepeat: Int
        if (type == LagrangeCoefficientsType.INNER) {
            // INNER moves each position by one node so that it falls between the second and third
            // of the four nodes 0..3.
            sampleLocationCoefficients.forEachIndexed { index, _ -> sampleLocationCoefficients[index] += 1 }
            rowRepeat = 4
        } else {
            rowRepeat = 3
        }
        val indexes = IntArray(rowRepeat) { it }
        // Each row holds the Lagrange basis values at m. For BOUNDARY with interval 2, m = 0.5
        // gives 0.375, 0.75 and -0.125, which sum to 1.
        return sampleLocationCoefficients.map { m ->
            indexes.map { i -> // tail_i = lagrange_i(m)
                indexes.filterNot { it == i }.map { j ->
                    (m - indexes[j]) / (indexes[i] - indexes[j])
                }.reduce { r, t -> r * t }
            }.toDoubleArray()
        }.toTypedArray()
    }

    /**
     * Reverses the Lab formula to XYZ with a fixed white, then maps to RGB; the illuminant passed
     * to toLab is not used here.
     */
    fun Labch.toRgb(): Rgb {
        val L = this.l
        val a = this.a
        val bb = this.b

        // Set white point
        val xn = 0.95047
        val yn = 1.0
        val zn = 1.08883

        // Convert to Y
        val y = (L + 16) / 116
        // Convert to X
        val x = a / 500 + y
        // Convert to Z
        val z = y - bb / 200

        // Convert to XYZ
        val x2 = if (x > 0.20689655172413793) x.pow(3) else (x - 16.0 / 116) / 7.787
        // Inverse of the piecewise step in intermediateLightnessCIE1976: values above the
        // threshold are cubed, and smaller ones use the linear segment.
        val y2 = if (y > 0.20689655172413793) y.pow(3) else (y - 16.0 / 116) / 7.787
        val z2 = if (z > 0.20689655172413793) z.pow(3) else (z - 16.0 / 116) / 7.787
        val X = xn * x2
        val Y = yn * y2
        val Z = zn * z2
        // Convert XYZ to RGB
        val r = 3.2406 * X - 1.5372 * Y - 0.4986 * Z
        // A fixed 3x3 matrix turns XYZ into linear RGB; out-of-gamut colours can come out negative
        // or above 1 here.
        val g = -0.9689 * X + 1.8758 * Y + 0.0415 * Z
        val bb2 = 0.0557 * X - 0.2040 * Y + 1.0570 * Z
        // Companding: values above the threshold use the power curve, and smaller ones use the
        // linear slope.
        val r2 = if (r > 0.0031308) 1.055 * r.pow(1 / 2.4) - 0.055 else 12.92 * r
        val g2 = if (g > 0.0031308) 1.055 * g.pow(1 / 2.4) - 0.055 else 12.92 * g
        val bb3 = if (bb2 > 0.0031308) 1.055 * bb2.pow(1 / 2.4) - 0.055 else 12.92 * bb2

        // toInt truncates and the result is then clamped, so 1.2 becomes 306 and then 255, while a
        // negative value becomes 0.
        val r3 = (r2 * 255).toInt().coerceAtMost(255).coerceAtLeast(0)
        val g3 = (g2 * 255).toInt().coerceAtMost(255).coerceAtLeast(0)
        val b3 = (bb3 * 255).toInt().coerceAtMost(255).coerceAtLeast(0)

        return Rgb(r3, g3, b3)
    }

    /**
     * Calculates the CMC l:c color difference between two colors using
     * the entered LAB coordinates.
     *
     * Performs all calculations in double precision
     *
     * @param l1 Lightness for first color
     * @param a1 Red to green position for first color
     * @param b1 Blue to yellow position for first color
     * @param l2 Lightness for second color
     * @param a2 Red to green position for second color
     * @param b2 Blue to yellow position for second color
     * @param argL Weight for lightness
     * @param argC Weight for chroma
     * @return the CMC color difference for the entered Lab values.
     */
    fun deltaECMC(
        l1: Double, a1: Double, b1: Double, l2: Double, a2: Double, b2: Double,
        argL: Double = 2.0, argC: Double = 1.0
    ): Double {
        val C1 = sqrt(a1.pow(2) + b1.pow(2))
        val C2 = sqrt(a2.pow(2) + b2.pow(2))

        // Below L* 16, SL is held at the constant 0.511 instead of the formula.
        val SL = if (l1 < 16) 0.511 else (0.040975 * l1) / (1 + 0.01765 * l1)
        val SC = (0.0638 * C1) / (1 + 0.0131 * C1) + 0.638
        // atan2 gives -180..180, so 360 is added before % to bring the hue into 0..360.
        val H1 = (atan2(b1, a1) * 180 / PI + 360) % 360
        // The hue band selects T's formula; for example, a1 = 0 and b1 = -1 give H1 = 270, which
        // falls in the 164..345 band.
        val T = when (H1) {
            in 164.0..345.0 -> 0.56 + abs(0.2 * cos(((H1.toDouble() + 168) * PI) / 180))
            else -> 0.36 + abs(0.4 * cos(((H1.toDouble() + 35) * PI) / 180))
        }
        // F rises from 0 toward 1 as C1 grows and blends T into SH.
        val F = sqrt((C1 * C1 * C1 * C1) / ((C1 * C1 * C1 * C1) + 1900))
        val SH = SC * (T * F + 1 - F)

        val deltaL = l1 - l2
        val deltaC = C1 - C2
        val deltaA = a1 - a2
        val deltaB = b1 - b2
        // deltaH is the squared hue difference, ΔA² + ΔB² - ΔC²; for example, ΔA = 3, ΔB = 4 and
        // ΔC = 5 give 0.
        val deltaH = deltaA.pow(2) + deltaB.pow(2) - deltaC.pow(2)

        val lResult = deltaL / (argL * SL)
        val cResult = deltaC / (argC * SC)
        val hResult = deltaH / (SH * SH)

        // hResult is already squared, so it is added without pow; the defaults argL 2 and argC 1
        // give CMC 2:1.
        return sqrt(lResult.pow(2) + cResult.pow(2) + hResult)
    }
}
