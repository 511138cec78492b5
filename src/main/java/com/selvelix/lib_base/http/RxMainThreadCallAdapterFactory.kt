/*
 * Wraps the next matching Retrofit call adapter so that Observable results are delivered on the
 * Android main thread. Other return types are declined with null, which leaves them to later
 * factories. This factory must be registered before the adapter it delegates to.
 */
package com.selvelix.lib_base.http

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class RxMainThreadCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit?): CallAdapter<*, *>? {
        if (CallAdapter.Factory.getRawType(returnType) != Observable::class.java) {
            return null
        }
        // nextCallAdapter skips this factory, which prevents it from returning itself.
        val delegate = retrofit?.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Observable<Any>>

        return object : CallAdapter<Any, Observable<Any>> {
            override fun responseType(): Type {
                return delegate.responseType()
            }

            override fun adapt(call: Call<Any>): Observable<Any> {
                // Only delivery moves to the main thread; subscription scheduling is left to the
                // delegate.
                return delegate.adapt(call).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
