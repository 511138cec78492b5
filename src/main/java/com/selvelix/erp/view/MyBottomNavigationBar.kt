/*
 * Four-tab bottom bar whose selected tab is held in mCurrentIndex. Setting that property updates
 * which icon is marked selected and notifies mLisenter. Each tab's click handler skips taps on the
 * tab that is already current, so those taps never reach the listener.
 */
package com.selvelix.erp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvelix.erp.databinding.BottomNavigationBarLayoutBinding

class MyBottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Any assignment, even of the same value, re-runs refreshUIByIndex and calls the listener.
     */
    var mCurrentIndex = 0
        set(value) {
            field = value
            refreshUIByIndex()
        }

    var mLisenter: MyBottomNavigationBarLisenter? = null

    private var binding: BottomNavigationBarLayoutBinding? = null

    init {

        binding = BottomNavigationBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // This runs before any listener can be set, so the initial index 0 only marks the first
        // icon as selected.
        refreshUIByIndex()

        binding?.llCar?.setOnClickListener {

            if (mCurrentIndex == 0) {
                return@setOnClickListener
            }

            mCurrentIndex = 0
        }
        // Index 1 is wired to the ivMaterial icon itself, while the other tabs use their ll
        // containers.
        binding?.ivMaterial?.setOnClickListener {

            if (mCurrentIndex == 1) {
                return@setOnClickListener
            }

            mCurrentIndex = 1
        }
        binding?.llNotice?.setOnClickListener {

            if (mCurrentIndex == 2) {
                return@setOnClickListener
            }

            mCurrentIndex = 2
        }
        binding?.llMy?.setOnClickListener {

            if (mCurrentIndex == 3) {
                return@setOnClickListener
            }

            mCurrentIndex = 3
        }
    }

    private fun refreshUIByIndex() {

        // Indices 0 to 3 each select one icon. Any other value leaves the icons unchanged but
        // still notifies the listener; for example, 5 keeps the previous highlight.
        when (mCurrentIndex) {
            0 -> {
                resetUI(true, false, false, false)
            }

            1 -> {
                resetUI(false, true, false, false)
            }

            2 -> {
                resetUI(false, false, true, false)
            }

            3 -> {
                resetUI(false, false, false, true)
            }

            else -> {

            }
        }

        mLisenter?.changeIndex(mCurrentIndex)
    }

    private fun resetUI(car: Boolean, material: Boolean, news: Boolean, my: Boolean) {
        binding?.ivCar?.isSelected = car
        binding?.ivMaterial?.isSelected = material
        binding?.ivNews?.isSelected = news
        binding?.ivMy?.isSelected = my
    }

    /**
     * GONE removes the badge from the layout rather than only hiding it.
     */
    fun setRedPointVisible(isVisible: Boolean) {
        binding?.tvRedPoint?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    interface MyBottomNavigationBarLisenter {
        fun changeIndex(mCurrentIndex: Int)
    }

}
