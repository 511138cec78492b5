/*
 * Switches among four scan tabs. A tap on an unselected tab writes its index, 0 to 3, into
 * mCurrentState, whose setter calls refreshUi. refreshUi makes that tab the only selected, bold,
 * 18sp one, moves the indicator under it and reports the index to changeLisenter. The call from
 * init runs before any listener can be set, so at that point it only styles index 0.
 */
package com.selvelix.erp.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvelix.erp.databinding.LayoutScanBottomBinding

class ScanChangeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutScanBottomBinding =
        LayoutScanBottomBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Receives the index on every assignment to mCurrentState, including a repeat of the current
     * value set from code; taps on an already selected tab are filtered out before any assignment.
     */
    public var changeLisenter: SlideChangeLisenter? = null

    /**
     * Valid values are 0 to 3; any other value skips the restyling but is still passed to the
     * listener.
     */
    var mCurrentState: Int = 0
        set(value) {
            field = value
            refreshUi()
        }

    init {
        binding.ivPlate.setOnClickListener {
            if (binding.ivPlate.isSelected) return@setOnClickListener
            mCurrentState = 0
        }
        binding.ivLicense.setOnClickListener {
            if (binding.ivLicense.isSelected) return@setOnClickListener
            mCurrentState = 1
        }
        binding.ivVin.setOnClickListener {
            if (binding.ivVin.isSelected) return@setOnClickListener
            mCurrentState = 2
        }
        binding.tvVerification.setOnClickListener {
            if (binding.tvVerification.isSelected) return@setOnClickListener
            mCurrentState = 3
        }
        refreshUi()
    }

    private fun refreshUi() {
        when (mCurrentState) {
            0 -> changeSelectedIndex(true)
            1 -> changeSelectedIndex(license = true)
            2 -> changeSelectedIndex(vin = true)
            3 -> changeSelectedIndex(verification = true)
        }
        changeLisenter?.changeScan(mCurrentState)
    }

    private fun changeSelectedIndex(
        plate: Boolean = false, license: Boolean = false, vin: Boolean = false,
        verification: Boolean = false
    ) {
        binding.ivPlate.setSelected(plate)
        binding.ivLicense.setSelected(license)
        binding.ivVin.setSelected(vin)
        binding.tvVerification.setSelected(verification)
        binding.ivPlate.textSize = if (plate) 18f else 16f
        binding.ivLicense.textSize = if (license) 18f else 16f
        binding.ivVin.textSize = if (vin) 18f else 16f
        binding.tvVerification.textSize = if (verification) 18f else 16f
        binding.ivPlate.typeface = if (plate) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.ivLicense.typeface = if (license) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.ivVin.typeface = if (vin) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvVerification.typeface =
            if (verification) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // Before the first layout pass, all widths and positions are still 0, so the call from
        // init leaves the indicator at x 0.
        val targetX: Float
        val targetHalfWidth: Int
        // The flags are checked in the order license, vin, verification, and the else branch
        // covers the plate case.
        when {
            license -> {
                targetX = binding.ivLicense.x
                targetHalfWidth = binding.ivLicense.width / 2
            }

            vin -> {
                targetX = binding.ivVin.x
                targetHalfWidth = binding.ivVin.width / 2
            }

            verification -> {
                targetX = binding.tvVerification.x
                targetHalfWidth = binding.tvVerification.width / 2
            }

            else -> {
                targetX = binding.ivPlate.x
                targetHalfWidth = binding.ivPlate.width / 2
            }
        }
        // This centres the indicator under the tab. For example, tab x 100, tab width 81 (half 40
        // by integer division) and indicator width 20 give 100 + 40 - 10 = 130.
        val f = (targetX + targetHalfWidth) - (binding.indicatorView.width / 2)
        binding.indicatorView.x = f
    }

    interface SlideChangeLisenter {
        fun changeScan(state: Int)
    }
}
