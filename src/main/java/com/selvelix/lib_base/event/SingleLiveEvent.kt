/*
 * Wraps MutableLiveData so that each value set is delivered at most once. setValue raises a shared
 * pending flag, and each wrapped observer must win a compareAndSet on that flag before it forwards
 * the value. With several observers, only the first to clear the flag receives a given value.
 */
package com.selvelix.lib_base.event

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单次LiveData，观察者只会收到一条数据
 *
 * event传递支持传递一次数据后，传递null类型的数据，表明本次事件的结束
 * 1、观察者需要处理null的情况，一般是直接return，具体看业务场景
 * 2、“传递null”结束需要协定，避免和传递业务数据冲突
 * 3、业务中，某一件事传递null的结束，业务上最好只有一处，避免出现多处包含null的结束逻辑
 * 4、因为需要处理null值，所以不建议使用Unit表示事件
 *
 */
class SingleLiveEvent<T>(value: T? = null) : MutableLiveData<T>(value) {
    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer {
            // An observer that attaches later finds the flag already false, so it does not get the
            // last value again.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag is raised before super.setValue so that the dispatch this call triggers sees it
        // as true.
        mPending.set(true)
        super.setValue(value)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // This sends null as the event, so observers must handle a null value.
        value = null
    }
}
