/*
 * Opens a stock-in's detail by id and waits for the bottom bar to show, then taps its button. It
 * then polls the stub server's store until the record's document status code becomes A, and
 * finally waits for the screen to finish.
 */
package com.selvelix.erp.modules.sprayoa.inventory.stockin

import android.content.Intent
import android.view.View
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 69: a stock-in's detail, audited from its bottom button. */
@RunWith(RobolectricTestRunner::class)
class SprayInventoryInDetailActivityTest {

    private var server: StubServer? = null

    @After
    fun stop() {
        server?.stop()
        System.clearProperty("erp.server")
    }

    @Test
    fun auditingAProposedStockInStoresItsDocumentStatus() {
        // The local is still being declared here, so the lambda's server means the property, which
        // keeps the server for the cleanup.
        val server = AccountScreens.startServer().also { server = it }
        AccountScreens.logIn("13800000001", "123456")
        // The stock-in list opens the detail with the row's id.
        val detail = Robolectric.buildActivity(SprayInventoryInDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SprayInventoryInDetailActivity::class.java).putExtra("id", 1531L)).setup().get()
        val bottom = detail.findViewById<View>(R.id.floatingContainer)
        AccountScreens.waitFor { bottom.visibility == View.VISIBLE }

        AccountScreens.tap(bottom.findViewById(R.id.btn))
        AccountScreens.waitFor {
            // The status is read back from the server's store rather than the screen, so the audit
            // must have reached and changed the stored record.
            server.store().find("enospray/inventory/in", 1531)?.getAsJsonObject("documentStatus")?.get("code")?.asString == "A"
        }
        AccountScreens.waitFor { detail.isFinishing }
    }
}
