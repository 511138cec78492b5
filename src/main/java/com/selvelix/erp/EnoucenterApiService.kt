package com.selvelix.erp

import com.selvelix.erp.bean.dto.enoucenter.MicroSprayUserDto
import com.selvelix.lib_base.base.BaseReponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface EnoucenterApiService {

    /**
     * The path is relative to the Retrofit base URL.
     */
    @GET("enoucenter/spray/security/me")
    fun getCenterSprayUser(): Observable<BaseReponse<MicroSprayUserDto>>
}
