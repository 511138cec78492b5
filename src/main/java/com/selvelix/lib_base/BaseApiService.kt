/*
 * Declares the Retrofit endpoints for reading and saving the common hint list identified by a path
 * key.
 */
package com.selvelix.lib_base

import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.base.BaseRequest
import com.selvelix.lib_base.dto.CommonHintDto
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface BaseApiService {
    /**
     * The path segment selects which hint list to load; e.g. the tag sheet passes SVCIMGTAG.
     */
    @GET("enocloud/common/hint/{path}")
    fun commonHint(@Path(value = "path")path: String): Observable<BaseReponse<CommonHintDto>>

    /**
     * This call writes the list under the same key using PUT, wrapped in BaseRequest.
     */
    @PUT("enocloud/common/hint/{path}")
    fun saveCommonHint(@Path(value = "path")path: String,
                       @Body data: BaseRequest<CommonHintDto>
    ): Observable<Any>
 }
