package com.selvelix.erp.modules.sprayoa.tenant

import androidx.recyclerview.widget.RecyclerView
import com.selvelix.erp.R
import com.selvelix.erp.modules.setting.AccountScreens
import com.selvelix.erp.modules.sprayoa.tenant.list.SprayTenantListActivity
import com.selvelix.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 74: the spray micro-station list lists the tenants the stub server holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TenantListTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = AccountScreens.startServer()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /** My home's tvTenant opens the list with no extras; the seeded tenant shows by short name and id. */
    @Test
    fun tenantListShowsTheSeededTenants() {
        AccountScreens.logIn("13800000001", "123456")
        val activity = Robolectric.buildActivity(SprayTenantListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AccountScreens.waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(AccountScreens.rows(list).flatten().contains("示例汽修(10001)"))
    }
}
