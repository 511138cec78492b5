package com.selvelix.erp.modules.spray

import com.selvelix.erp.bean.dto.LookupDto
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.utils.EConfigs
import java.io.ByteArrayInputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

object SvgDownloader {

 @JvmStatic
 fun downloadSvg(
  carType: String,
  business: String,
  orientation: String,
  businessChannel: LookupDto?,
  callback: SvgDownloadCallback,
 ) {
  val isPA = businessChannel?.code == "PA"
  val surfaceType = SurfaceNewType.SELVELIX_SPOT_REPAIR.surfaceType
  // Car type "X", business "T", orientation "L" with a PA channel gives "X_T_L_PA.xml". The suffix
  // is added only for the Selvelix spot repair surface type.
  val fileName = "$carType" + "_" + business + "_$orientation" + (if (isPA && surfaceType == business) "_PA" else "") + ".xml"
  // With a server address set (tests, the start command) the diagrams come from its files.
  val host = if (System.getProperty(EConfigs.SERVER_PROPERTY).isNullOrBlank()) "https://resource.example/" else EConfigs.BASE_URL + "files/"
  val request: Request = Request.Builder()
   .url("${host}app/android/surfaces/${fileName}")
   .method("GET", null)
   .build()
  val client = NetworkManager.client
  // Asynchronous. This method returns before either callback runs.
  client.newCall(request).enqueue(object : Callback {
   override fun onResponse(call: Call, response: Response) {
    // The body is read whole and the response closed here, so the callback may parse the
    // stream later, on another thread. A null body falls through to the failure callback.
    val bytes = try {
     response.use { if (it.isSuccessful) it.body?.bytes() else null }
    } catch (e: IOException) {
     callback.onSvgLoadFailed(e)
     return
    }
    if (bytes != null) {
     callback.onSvgLoadSuccess(ByteArrayInputStream(bytes))
     return
    }
    // Non-2xx responses are reported as an IOException, like network errors.
    callback.onSvgLoadFailed(IOException("http client response failed"))
   }

   override fun onFailure(call: Call, e: IOException) {
    callback.onSvgLoadFailed(e)
   }

  })
 }

}
