/*
 * Supplies a reusable ObservableTransformer that runs the upstream work on the io scheduler and
 * delivers results on the Android main thread. It can optionally show a loading indicator on an
 * IBaseView for the whole request.
 */
package com.selvelix.erp.http

import com.selvelix.erp.base.IBaseView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * @describe Observable.compose(),线程处理--带有加载框
 */
class RxHelper {
    companion object {
        /**
         * @param mView 用于显示加载框的视图
         * @param needShowLoading 表示在发起请求前是否显示加载框，默认不显示，设置为true后自动显示，但需要在对应的Activity或者Fragment中实现showProgressLoading和hideProgressLoading方法
         * @param loadingMessage 提示信息
         * @param T  泛型类型
         */
        fun <T : Any> applySchedulers(
            mView: IBaseView? = null,
            needShowLoading: Boolean = false,
            loadingMessage: String = ""
        ): ObservableTransformer<T, T> {
            return ObservableTransformer { observable ->
                observable
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { _ ->
                        if (needShowLoading) {
                            // doOnSubscribe fires on the thread that subscribes, not on io, so
                            // subscribing from the main thread keeps this view call there.
                            mView?.showProgressLoading(loadingMessage)
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally{
                        if (needShowLoading) {
                            // doFinally runs after success, error or disposal, so the indicator is
                            // hidden whether the request finishes, fails or is cancelled.
                            mView?.hideProgressLoading()
                        }
                    }
            }
        }
    }
}
