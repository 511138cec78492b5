/*
 * Lets Retrofit services return Observables that deliver results on the Android main thread: only
 * Observable return types are accepted, and for them the next registered adapter is borrowed and
 * its output wrapped.
 */
package com.quasanix.common.http

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.annotation.Annotation
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * 将Observable的结果切换到主线程
 */
class RxMainThreadCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type?, annotations: Array<Annotation>?, retrofit: Retrofit?): CallAdapter<*, *>? {
        if (Observable::class.java != getRawType(returnType))
            return null
        // nextCallAdapter skips this factory, so the delegate is the adapter that actually builds
        // the Observable; adapt below only moves delivery to the main thread.
        val delegate = retrofit?.nextCallAdapter(this,returnType,annotations) as CallAdapter<Any,Observable<Any>>
        return object :CallAdapter<Any,Observable<Any>>{
            override fun responseType(): Type {
                return delegate.responseType()
            }

            override fun adapt(call: Call<Any>): Observable<Any> {
                return delegate.adapt(call).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}
