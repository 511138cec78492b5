/*
 * Runs job 52 against the stub server. The test seeds one sample history, id 1701, for work order
 * 1401, logs in and opens that order's job detail. It then goes through the send-to-laboratory
 * sheet in order: confirm a new request, pick the 打板 sample, confirm its attributes, type a remark
 * and send. Last, it reads the server store. The assertions check the stored lab message's sample
 * id and comment, and the work order's lab progress code.
 */
package com.selvelix.erp.modules.job

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.modules.common.CommonDialogActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Job 52: from the job detail the technician sends the work order to the laboratory with one of its
 * paint samples (its attributes confirmed) and a remark; the server then holds the message and the
 * work order's lab request is open.
 */
@RunWith(RobolectricTestRunner::class)
class SendLaboratoryTest {

    /**
     * Nullable so that stop does nothing when no server was assigned.
     */
    private var server: StubServer? = null

    @After
    fun stop() {
        // Stops the server and clears erp.server after each test, so the next test does not read a
        // stopped server's base URL.
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun theWorkOrderIsSentToTheLaboratoryWithASample() {
        // The sample id asserted at the end, 1701, comes from this history row. Its workOrderId
        // matches the work order opened below.
        server = JobScreens.startServer { c ->
            c.add("enospray/workorder/paint/sample/history", JsonArray().apply {
                add(JobScreens.json("""{"id": 1701, "workOrderId": 1401, "datetime": "2025-01-12 15:00:00",
                    "colorPanel": {"id": 9101, "jobName": "打板样1", "angles": [{"angle": 15, "l": "60", "a": "1", "b": "2"}]}}"""))
            })
        }
        AccountScreens.logInTo("13800000001", "123456")
        val intent = Intent(RuntimeEnvironment.getApplication(), JobDetailActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = 1401L)) })
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, intent).setup().get()
        // The intent carries only id 1401, so a serialNo shows that the view model holds the work
        // order loaded from the server, not just the one passed in.
        AccountScreens.waitFor { detail.viewModel?.enosprayWorkOrderDto?.value?.serialNo != null }

        // No lab request yet and no reference formula: the technician confirms a new request.
        AccountScreens.tap(detail.findViewById(R.id.btnSendLabor))
        AccountScreens.confirm()
        // The sheet is the activity the detail started. The !! fails the test at once if the
        // detail started none.
        val sheet = AppRobolectric.followStarted<CommonDialogActivity>(detail)!!.get()
        lateinit var list: RecyclerView
        // list is assigned inside the lambda, so it is set once the wait returns. The lambda is
        // true only when a row containing 打板 is shown.
        AccountScreens.waitFor { sheet.findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it }?.let { l -> AccountScreens.rows(l).any { "打板" in it } } == true }
        AccountScreens.tapRow(list, "打板")
        AccountScreens.choose("打板1701")
        val page = sheet.supportFragmentManager.findFragmentByTag("SendLaboratoryFragment")!!
        // The attributes dialog is a child of the SendLaboratoryFragment page, found by tag. Its
        // btnSure is tapped only after the dialog has a view.
        AccountScreens.waitFor { page.childFragmentManager.findFragmentByTag("JobHistoryColorPanelAtt")?.view != null }
        AccountScreens.tap((page.childFragmentManager.findFragmentByTag("JobHistoryColorPanelAtt") as DialogFragment).requireView().findViewById(R.id.btnSure))
        // The remark box is looked for only after the 打板1701 row shows. firstNotNullOf takes the
        // first child that holds an etComment, and throws if none does.
        AccountScreens.waitFor { AccountScreens.rows(list).any { "打板1701" in it } }
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<EditText>(R.id.etComment) }.setText("颜色偏黄")
        AccountScreens.tap(sheet.findViewById(R.id.btnSendLabor))

        // The wait ends once a lab record exists. single() then fails if more than one was stored.
        AccountScreens.waitFor { server!!.store().records("enospray/workorder/lab").isNotEmpty() }
        val message = server!!.store().records("enospray/workorder/lab").single()
        assertEquals(1701L, message.getAsJsonArray("sampleHistories")[0].asJsonObject.getAsJsonObject("sampleHistory").get("id").asLong)
        assertEquals("颜色偏黄", message.get("comment").asString)
        // The work order's lab progress code is compared only as the string "L".
        assertEquals("L", server!!.store().find("enospray/workorder", 1401)!!.getAsJsonObject("lab").getAsJsonObject("resolutionProgress").get("code").asString)
    }
}
