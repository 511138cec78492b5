/*
 * Drives a colour measuring device over a WebSocket instead of a Bluetooth link, through one
 * shared instance. connect opens the socket, and the listener's callbacks set the connected flag
 * and report each state change to BluetoothLEService. startMeasuring records the pending tag and
 * starts a 90-second timeout. An incoming text message, the timeout or a parse error then ends
 * that measurement through finishMeasure. The state that ties these together is socket, connected,
 * handlingTag and waitingJob; callbacks come from OkHttp's threads and the timeout from the Main
 * dispatcher.
 */
package com.selvelix.erp.ble

import android.util.Log
import com.selvelix.erp.bean.dto.ColorPanelDto
import com.selvelix.erp.bean.dto.WebSocketCallbackDto
import com.selvelix.erp.bean.enum_.ChatBussinessType
import com.selvelix.erp.ble.bean.XriteColorPanelStatus
import com.selvelix.erp.bean.toLookup
import com.selvelix.erp.manager.UserManager
import com.selvelix.erp.utils.ToastUtils
import com.selvelix.lib_base.base.BaseReponse
import com.selvelix.lib_base.utils.EConfigs
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.EOFException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import javax.net.ssl.SSLException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import retrofit2.HttpException

/**
 * Uses the inherited bluetoothDevice as the device named in every state report and as the target
 * when it reconnects.
 */
class XriteObservableBle : ObservableBle() {
    /**
     * Non-null from connect until a close or failure clears it; while it is set, connect refuses
     * to open another socket.
     */
    private var socket: WebSocket? = null
    /**
     * Set only in onOpen, so onFailure can tell a live connection that dropped from an attempt
     * that never opened.
     */
    private val connected: AtomicBoolean = AtomicBoolean(false)

    companion object {
        // 1000 is the WebSocket standard code for a normal closure.
        const val CLOSE_CODE_NORMAL = 1000
        private const val TAG = "XriteObservableBle"

        @Volatile
        private var instance: XriteObservableBle? = null

        // Double-checked locking: the outer check skips the lock once an instance exists, and the
        // inner check stops two racing threads from both creating one.
        @JvmStatic
        fun getInstance(): XriteObservableBle {
            if (instance == null) {
                synchronized(XriteObservableBle::class.java) {
                    if (instance == null) {
                        instance = XriteObservableBle()
                    }
                }
            }
            return instance!!
        }

        // 90 * 1000 = 90000 ms, which is the delay before a pending measurement is ended as
        // TIMEOUT.
        const val TIMEOUT = 90 * 1000L
    }

    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    //当前正在处理的tag
    private val handlingTag = AtomicReference<String>("")
    /**
     * Timeout job of the pending measurement; finishMeasure cancels it so no second result is
     * posted.
     */
    private var waitingJob: Job? = null
    /**
     * One listener serves every socket that connect creates, so callbacks from an older socket can
     * still arrive here.
     */
    val lisenter = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            connected.set(true)
            connectSuccess()
            Log.d(TAG, "onOpen: socket = $webSocket  response = $response")
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            Log.d(TAG, "onMessage: socket = $webSocket bytes = $bytes")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            Log.d(TAG, "onMessage: socket = $webSocket  text = $text")
            var colorPanelDto: ColorPanelDto
            try {
                val response =
                    Gson().fromJson<BaseReponse<WebSocketCallbackDto>>(
                        text,
                        object : TypeToken<BaseReponse<WebSocketCallbackDto>>() {}.type
                    )
                val data = response.data
                val callbackDto = data?.firstOrNull()
                // The first element of data decides the outcome: a colour callback is checked
                // against the pending tag, and other business types are ignored.
                if (callbackDto?.chatBusinessType == ChatBussinessType.COLOR_MEASUREMENT_CALL_BACK.code) {
                    val cont = callbackDto?.content
                    colorPanelDto = Gson().fromJson(cont, ColorPanelDto::class.java)
                    // With handlingTag "A1", a result tagged "A1" or with no tag ends the
                    // measurement, but one tagged "B2" returns and waits. A result with no tag is
                    // accepted even when nothing is pending.
                    if (colorPanelDto.tag.isNullOrEmpty() || colorPanelDto.tag == handlingTag.get()) {

                    } else {
                        return//由于websocket属于全局的，这里增加唯一性验证，如果校验不通过则继续等待指定结果
                    }
                } else if (callbackDto != null) {
                    // A message of another business type shares the socket but is no measurement's
                    // result, so the pending measurement and its timeout stay alive.
                    return
                } else {
                    // A message that carries no callback ends the pending measurement as OTHERFAIL.
                    colorPanelDto = ColorPanelDto()
                    colorPanelDto.xriteStatus = XriteColorPanelStatus.OTHERFAIL.toLookup()
                }
            } catch (e: JSONException) {
                // Both the org.json and the Gson parse exceptions end the pending measurement as
                // JSONFIAL rather than leaving it to time out.
                e.printStackTrace()
                colorPanelDto = ColorPanelDto()
                colorPanelDto.xriteStatus = XriteColorPanelStatus.JSONFIAL.toLookup()
            } catch (e: JsonParseException) {
                e.printStackTrace()
                colorPanelDto = ColorPanelDto()
                colorPanelDto.xriteStatus = XriteColorPanelStatus.JSONFIAL.toLookup()
            }
            // Reached on every path that did not return early, so each accepted message posts
            // exactly one result.
            finishMeasure(colorPanelDto)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            Log.d(TAG, "onClosing: socket = $webSocket code = $code reson = $reason")
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Log.d(TAG, "onClosed: socket = ${this@XriteObservableBle.socket} code = $code reason = $reason")
            // When a newer socket is set, this late close is dropped, so the live connection is
            // not marked as disconnected.
            if (isReplaced(webSocket)) {
                return
            }
            // Clearing socket here lets a later connect open a new one.
            connected.set(false)
            this@XriteObservableBle.socket = null
            disconnectSuccess()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            Log.d(
                TAG,
                "onFailure: socket = $webSocket throwable = $t message = ${t.message} response = $response"
            )
            if (isReplaced(webSocket)) {
                return
            }
            if (t is HttpException) {
                t.code()
            } else if (t is SSLException || t is UnknownHostException) {
                //断网原因
            } else if (t is EOFException) {
            }

            // The socket is cleared before reconnecting because connect returns early while it is
            // non-null. Only an Xrite device is reconnected.
            if (connected.get()) {//在正常连接中时断开
                connected.set(false)
                this@XriteObservableBle.socket = null
                bluetoothDevice?.let {
                    if (it.isXriteDevice()) {
                        this@XriteObservableBle.connect(bluetoothDevice!!)
                    }
                }
            } else {//在未正常连接时断开
                connected.set(false)
                this@XriteObservableBle.socket = null
                connectFail()
            }
        }
    }


    /**
     * Reports connecting, then opens the socket with the user's SSO id as a header, or an empty
     * value when no user is loaded. A fresh client with a 10-second ping is built for each call,
     * and a missed pong fails the socket into onFailure.
     */
    fun connect(bluetoothDevice: FormulaCollectDeviceDto) {
        if (socket != null) {
            ToastUtils.showToast("正在连接设备，不需要重新连接")
            return
        }
        this.bluetoothDevice = bluetoothDevice
        connectting(bluetoothDevice)
        val request = Request.Builder()
            .url(EConfigs.WEBSOCKET_URL)
            .addHeader("SSO_USER_ID", UserManager.getInstance().userBean?.ssoUserId ?: "" )
            .build()
//创建WebSocket连接
        socket = OkHttpClient.Builder().pingInterval(10, TimeUnit.SECONDS)
            .build().newWebSocket(request, lisenter)
    }


    //开始测量
    fun startMeasuring(tag: String) {
        // Only the first request while nothing is pending is kept; others are ignored until
        // finishMeasure clears the tag.
        if (handlingTag.get().isNullOrEmpty()) {
            handlingTag.set(tag)
            waitingJob = coroutineScope.launch {
                delay(TIMEOUT)
                val colorPanelDto = ColorPanelDto()
                colorPanelDto.xriteStatus = XriteColorPanelStatus.TIMEOUT.toLookup()
                finishMeasure(colorPanelDto)
            }
        } else {
            //如果当前有指令在处理，则忽略本次请求
        }

    }

    /** A late close or failure of a socket that a newer one has replaced leaves the newer one alone. */
    private fun isReplaced(webSocket: WebSocket) = socket != null && socket !== webSocket

    /**
     * Clears the tag before posting, so isReceivingData is already false when observers get the
     * result. postValue may be called from the OkHttp thread, and the cancel stops a timeout that
     * has not fired yet.
     */
    private fun finishMeasure(colorPanelDto: ColorPanelDto) {
        val job = waitingJob
        handlingTag.set("")//标记位置为未设置
        BluetoothLEService.getInstance().xriteReceiveData.postValue(colorPanelDto)
        job?.cancel()
    }

    /**
     * True from startMeasuring until finishMeasure clears the tag.
     */
    override fun isReceivingData(): Boolean {
        return !handlingTag.get().isNullOrEmpty()
    }

    override fun isConnected(): Boolean {
        return connected.get()
    }

    /**
     * close returns false if the socket is already closing or closed, and then socket is kept.
     * After a true return the cleared field makes isReplaced false, so onClosed still reports the
     * disconnect.
     */
    override fun disconnect() {
        socket?.let {
            if (it.close(CLOSE_CODE_NORMAL, "normal close")) {
                socket = null
            }
        }
    }

    /**
     * Reports a disconnect error for the stored device, or does nothing if no device is stored.
     */
    fun disconnectSuccess() {
        bluetoothDevice?.let {
            BluetoothLEService.getInstance().onStateChange(
                BluetoothViewState.ErrorViewState(
                    BluetoothErrorType.toDisconnect(),
                    it
                )
            )
        }
    }

    /**
     * Called from onOpen to report the stored device as connected.
     */
    fun connectSuccess() {
        bluetoothDevice?.let {
            BluetoothLEService.getInstance().onStateChange(
                BluetoothViewState.ConnectSuccessViewState(it)
            )
        }
    }

    /**
     * Called only from onFailure, when the socket failed before it ever opened.
     */
    fun connectFail() {
        bluetoothDevice?.let {
            BluetoothLEService.getInstance().onStateChange(
                BluetoothViewState.ConnectFailViewState(it)
            )
        }
    }

}
