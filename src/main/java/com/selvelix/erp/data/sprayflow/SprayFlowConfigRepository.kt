/*
 * Fetches spray-flow configuration lists from FlowApiService and passes filtered or defaulted
 * results to caller-supplied lambdas. Each method builds the service with NetworkManager.create,
 * applies RxHelper.applySchedulers, and subscribes a BaseObserver built with the RxManager stored
 * by inject. If inject has not run yet, that observer receives null. Success handlers call super
 * before picking or defaulting data. Failure handlers call super, then forward code and message
 * with nulls replaced by empty strings. listMaterials differs: it reports a failure as an empty
 * list instead of through a separate failure callback.
 */
package com.selvelix.erp.data.sprayflow

import com.selvelix.erp.FlowApiService
import com.selvelix.erp.bean.dto.sprayflow.ConfigMaterialDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigMaterialProcessDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigMessageContentDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigMessageDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessGroupDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessStationDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigProcessWarnDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTeamTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigTechnicianDto
import com.selvelix.erp.bean.dto.sprayflow.ConfigWorkingTimeDto
import com.selvelix.erp.http.BaseObserver
import com.selvelix.erp.http.RxHelper
import com.selvelix.erp.manager.UserManager
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.lib_base.manager.RxManager
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap

class SprayFlowConfigRepository {

    /**
     * Passed to every BaseObserver created in this class; it stays null until inject assigns it.
     */
    private var mRxManager: RxManager? = null

    fun inject(manager: RxManager) {
        this.mRxManager = manager
    }


    fun listStations(
        processName: String?,
        onCallback: (ConfigProcessStationDto) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).listStations(processName)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigProcessStationDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ConfigProcessStationDto>?) {
                    super.onSuccess(data)

                    // find returns only the first entry whose processName equals the argument.
                    // Because == on nullable strings treats two nulls as equal, a null processName
                    // matches an entry whose processName is also null.
                    val station = data?.find { it.processName == processName }
                    // A null list, an empty list or no match ends here as onFailure("", ""). That
                    // is the same shape a server failure takes when both its code and message were
                    // null.
                    if (station == null) {
                        onFailure.invoke("","")
                        return
                    }
                    onCallback.invoke(station)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code ?: "", message ?: "")
                }
            })
    }

    fun listMaterials(
        processName: String?,
        onCallback: (List<ConfigMaterialProcessDto>) -> Unit
    ) {
        val userId = UserManager.instance?.userBean?.id
        NetworkManager.create(FlowApiService::class.java).listMaterials(processName)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigMaterialDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ConfigMaterialDto>?) {
                    super.onSuccess(data)
                    // Comparing with == true turns a null flag or isOn into a non-match. For
                    // example, with entries [A(flag=true, isOn=null), A(flag=true, isOn=true)] and
                    // processName A, the second entry is chosen.
                    val materialDto = data?.find { it.processName == processName && it.flag == true && it.isOn == true }
                    // onEach changes each material object in place and returns the same list.
                    // Every returned item therefore carries the group-level isMust, overwriting
                    // any value it had.
                    val materials = materialDto?.materials?.onEach { ls ->
                        ls.isMust = materialDto.isMust
                    }

                    // A null response, no matching group or a null materials list all produce an
                    // empty list.
                    onCallback.invoke(materials ?: emptyList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    // A network or server failure also yields an empty list, so the callback
                    // cannot tell a failure from a group that has no materials.
                    onCallback.invoke(emptyList())
                }
            })
    }

    fun listTeams(
        processName: String?,
        onSuccess: (ArrayList<ConfigTeamTechnicianDto>) -> Unit,
        onFailure: (code: String, message: String) -> Unit,
        onSubscribe: ((Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .listTeams(HashMap<String, String>().apply {
                put("pagingEnabled", "false")
            })
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigTeamTechnicianDto>(mRxManager) {
                // Hands the Disposable to the optional caller hook only after the base observer's
                // own onSubscribe has run. The caller can keep it, for example to dispose the
                // request early.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<ConfigTeamTechnicianDto>?) {
                    super.onSuccess(data)
                    // A null list becomes a new empty ArrayList, so onSuccess always receives a
                    // mutable, non-null list.
                    onSuccess.invoke(data ?: ArrayList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code ?: "", message ?: "")
                }
            })
    }

    fun listTechnicians(
        workOrderId: Long?,
        processName: String?,
        onSuccess: (List<ConfigTechnicianDto>) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java)
            .listTechnicians(
                workOrderId,
                processName
            )
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigTechnicianDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ConfigTechnicianDto>?) {
                    super.onSuccess(data)
                    // A null list becomes emptyList(), which is read-only. That fits the List type
                    // declared for onSuccess.
                    onSuccess.invoke(data ?: emptyList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code ?: "", message ?: "")
                }
            })
    }

    fun getProcessWarn(
        processId: Long?,
        onSuccess: (ArrayList<ConfigProcessWarnDto>) -> Unit,
        onFailure: (code: String, message: String) -> Unit,
        onSubscribe: ((d: Disposable) -> Unit)? = null
    ) {
        NetworkManager.create(FlowApiService::class.java).getProcessWarn(processId)
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigProcessWarnDto>(mRxManager) {
                // Works like listTeams: the optional hook receives the Disposable after
                // super.onSubscribe has run.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    onSubscribe?.invoke(d)
                }

                override fun onSuccess(data: ArrayList<ConfigProcessWarnDto>?) {
                    super.onSuccess(data)
                    // A null response becomes a fresh empty ArrayList before it reaches onSuccess.
                    onSuccess.invoke(data ?: ArrayList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code ?: "", message ?: "")
                }
            })
    }

    fun listMessages(
        onSuccess: (List<ConfigMessageContentDto>) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).listMessages()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigMessageDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ConfigMessageDto>?) {
                    super.onSuccess(data)
                    // Only the content of the first message entry is used and any later entries
                    // are ignored. A null list, an empty list or a null content all give an empty
                    // list.
                    val content = data?.firstOrNull()?.content ?: emptyList()
                    onSuccess.invoke(content)
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code ?: "", message ?: "")
                }
            })
    }

    fun listTimes() {
        NetworkManager.create(FlowApiService::class.java)
            .listTimes(
                HashMap()
            )
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigWorkingTimeDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ConfigWorkingTimeDto>?) {
                    super.onSuccess(data)

                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                }
            })
    }

    fun listConfigProcessGroups(
        onSuccess: (ArrayList<ConfigProcessGroupDto>) -> Unit,
        onFailure: (code: String, message: String) -> Unit
    ) {
        NetworkManager.create(FlowApiService::class.java).listConfigProcessGroup()
            .compose(RxHelper.applySchedulers())
            .subscribe(object : BaseObserver<ConfigProcessGroupDto>(mRxManager) {
                override fun onSuccess(data: ArrayList<ConfigProcessGroupDto>?) {
                    super.onSuccess(data)
                    // A null response becomes a new empty ArrayList, matching the ArrayList type
                    // of onSuccess.
                    onSuccess.invoke(data ?: ArrayList())
                }

                override fun onFailure(code: String?, message: String?) {
                    super.onFailure(code, message)
                    onFailure.invoke(code ?: "", message ?: "")
                }
            })
    }
}
