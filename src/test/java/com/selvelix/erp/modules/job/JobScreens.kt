package com.selvelix.erp.modules.job

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.bean.dto.WorkOrderDto
import com.selvelix.erp.modules.jobhistory.JobHistoryActivity
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path

/** Test support for the colour-matching tests (jobs 48–58, 85–87): the stub server over a copy of the seed. */
object JobScreens {

    /** Starts the stub server on the seed with [edit] applied to its collections, and points the app at it. */
    fun startServer(edit: (collections: JsonObject) -> Unit = {}): StubServer {
        val root = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"), StandardCharsets.UTF_8)).asJsonObject
        edit(root.getAsJsonObject("collections"))
        val seed = Files.createTempFile("seed", ".json")
        Files.writeString(seed, root.toString(), StandardCharsets.UTF_8)
        val server = StubServer.start(0, seed)
        System.setProperty("erp.server", server.baseUrl())
        return server
    }

    /** The seeded record [id] of [collection]. */
    fun record(collections: JsonObject, collection: String, id: Long): JsonObject =
        collections.getAsJsonArray(collection).map { it.asJsonObject }.first { it.get("id").asLong == id }

    fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** The job detail's intent for work order [workOrderId] of the car [vin], as OrderDetailFragment.openJobDetail builds it. */
    fun intent(workOrderId: Long, vin: String? = null): Intent = Intent(RuntimeEnvironment.getApplication(), JobDetailActivity::class.java)
        .putExtras(Bundle().apply { putParcelable("extra_work_order", WorkOrderDto(id = workOrderId, vin = vin)) })

    /**
     * Opens the job detail of [intent] for work order [workOrderId], taps its 记录 button and returns the history
     * screen with its list once the list shows a row with each of [texts].
     */
    fun history(intent: Intent, workOrderId: Long, vararg texts: String): Pair<JobHistoryActivity, RecyclerView> {
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, intent).setup().get()
        AppRobolectric.waitUntil { detail.viewModel?.enosprayWorkOrderDto?.value?.id == workOrderId }
        AccountScreens.tap(detail.findViewById(R.id.btnLeft))
        val history = AppRobolectric.followStarted<JobHistoryActivity>(detail)!!.get()
        lateinit var list: RecyclerView
        AppRobolectric.waitUntil {
            history.findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it } != null &&
                texts.all { text -> AccountScreens.rows(list).any { row -> text in row } }
        }
        return history to list
    }
}
