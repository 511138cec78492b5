/*
 * Gathers RxJava subscriptions so they can all be cancelled together.
 */
package com.selvelix.lib_base.manager

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class RxManager {
    private val composeDisposable by lazy {
        CompositeDisposable()
    }

    fun register(d: Disposable){
        composeDisposable.add(d)
    }

    /**
     * Once disposed, the composite immediately disposes anything registered later.
     */
    fun unsubscribe(){
        composeDisposable.dispose()
    }
}
