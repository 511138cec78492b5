package com.selvelix.erp.modules.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selvelix.erp.AppRobolectric
import com.selvelix.erp.R
import com.selvelix.erp.databinding.ActivityLoginBinding
import com.selvelix.erp.modules.car.CarHomeFragment
import com.selvelix.erp.modules.home.MainActivity
import com.selvelix.erp.modules.login.LoginActivity
import com.selvelix.lib_base.http.NetworkManager
import com.selvelix.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration

/**
 * Test support for the password, settings and account tests (jobs 4–7, 79–83): the stub server, the
 * log-in screen used as a user would, and taps into the app's lists and dialogs.
 */
object AccountScreens {

    /** The port of this test JVM's stub servers: the app's Retrofit keeps the first base URL it was built with. */
    private var port = 0

    /**
     * Starts the stub server; [userRight] gives the seeded shop manager the "USER" right that shows account management,
     * and [edit] changes the seed's collections first.
     */
    fun startServer(userRight: Boolean = false, edit: (collections: com.google.gson.JsonObject) -> Unit = {}): StubServer {
        val root = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"), StandardCharsets.UTF_8)).asJsonObject
        if (userRight) root.getAsJsonObject("collections").getAsJsonArray("enocloud/admin/user")
            .map { it.asJsonObject }.first { it.get("id").asLong == 1L }.getAsJsonArray("accessRights").add("USER")
        edit(root.getAsJsonObject("collections"))
        val seed = Files.createTempFile("seed", ".json")
        Files.writeString(seed, root.toString(), StandardCharsets.UTF_8)
        // The client's pooled connections lead to the stopped server of the test before, and the
        // double-tap guards hold a last tap on that test's clock (each test's clock starts anew).
        if (port != 0) NetworkManager.client.connectionPool.evictAll()
        for (guard in listOf(com.luck.picture.lib.utils.DoubleUtils::class.java, com.selvelix.lib_base.utils.DoubleUtils::class.java)) {
            guard.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }
        val server = StubServer.start(port, seed)
        port = server.port()
        System.setProperty("erp.server", server.baseUrl())
        return server
    }

    /**
     * Adds 20 copies of [records]' first record, with ids after [firstId] and [field] set to [label] and a number; the
     * last copy's [field] is unreadable (an object where text is read), so the page that holds it fails to load.
     */
    fun addUnreadableLastPage(records: com.google.gson.JsonArray, firstId: Long, field: String, label: String) {
        val first = records[0].asJsonObject
        for (i in 1..20) records.add(first.deepCopy().apply { addProperty("id", firstId + i); addProperty(field, "$label$i") })
        records.last().asJsonObject.add(field, com.google.gson.JsonObject())
    }

    /** Types phone and password on the log-in screen, agrees and taps log in. */
    fun typeLogIn(phone: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = ActivityLoginBinding.bind(content(login))
        b.etPhone.setText(phone)
        b.etPassword.setText(password)
        if (!b.ivProtocol.isSelected) b.ivProtocol.performClick()
        tap(b.btnLogin)
        return login
    }

    /** [typeLogIn], returning once the log-in screen has opened its next screen. */
    fun logIn(phone: String, password: String): LoginActivity {
        val login = typeLogIn(phone, password)
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        return login
    }

    /** [logIn], taking off the started screens the one it opened (a later check then sees only its own), which it returns. */
    fun logInTo(phone: String, password: String): Intent = shadowOf(logIn(phone, password)).nextStartedActivity

    fun content(a: Activity): View = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Lets time pass on the main thread (animations, delayed posts, the apps's double-tap guard) until [done]. */
    fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) =
        AppRobolectric.waitUntil(timeoutMs, Duration.ofMillis(50), done)

    /** The fragment of type [T] among [fragments] once one of them is resumed. */
    inline fun <reified T : Fragment> resumed(crossinline fragments: () -> List<Fragment>): T {
        var found: T? = null
        waitFor { found = fragments().filterIsInstance<T>().firstOrNull { it.isResumed }; found != null }
        return found!!
    }

    /** Taps [v] once the double-tap guard's interval has passed. */
    fun tap(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets the main thread run what is due: the windows lay themselves out (robolectric.properties gives them a phone's size). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The texts of each row of [list], one entry per item, as its window lays them out: a row past the window is
     * reached by scrolling the list to it, as a user would, and the list is scrolled back to where it was; a row the
     * list can't show (a hidden or 0 px list) reads nothing.
     */
    fun rows(list: RecyclerView): List<List<String>> {
        idle()
        val first = list.getChildAt(0)?.let { list.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        val texts = (0 until list.adapter!!.itemCount).map { i -> row(list, i)?.let { texts(it) } ?: emptyList() }
        if (first != RecyclerView.NO_POSITION && list.findViewHolderForAdapterPosition(first) == null) row(list, first)
        return texts
    }

    /** The view of row [i] of [list] once the list is scrolled to it, or null if the list doesn't show it. */
    fun row(list: RecyclerView, i: Int): View? {
        if (!list.isShown) return null
        if (list.findViewHolderForAdapterPosition(i) == null) {
            list.scrollToPosition(i)
            idle()
        }
        return list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { it.width > 0 && it.height > 0 }
    }

    /**
     * The view inside [inside] that reads [text] (as its text, or as its hint while empty), as [root]'s window lays
     * it out: scrolled into view as a user would if it sits in a scrolling parent, it must be shown, have a size and
     * lie within its window.
     */
    fun shown(root: View, text: String, inside: View = root): TextView {
        idle()
        fun find(v: View): TextView? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && (v.text.toString() == text || v.text.isEmpty() && v.hint?.toString() == text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val view = checkNotNull(find(inside)) { "nothing shows \"$text\" in ${texts(inside)}" }
        var parent = view.parent
        while (parent is View) {
            check(parent.visibility == View.VISIBLE) { "\"$text\" lies in a hidden $parent" }
            parent = parent.parent
        }
        checkNotNull(parent) { "\"$text\" is in no window" }
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        idle()
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val window = root.rootView
        val bounds = android.graphics.Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        check(!bounds.isEmpty && bounds.left >= 0 && bounds.top >= 0 && bounds.right <= window.width && bounds.bottom <= window.height &&
            view.getGlobalVisibleRect(android.graphics.Rect())) { "\"$text\" lies at $bounds in a window of ${window.width}×${window.height}" }
        return view
    }

    /** Taps the control that shows [text] (see [shown]): the view itself, or the nearest one around it that takes taps. */
    fun tapShown(root: View, text: String, inside: View = root) {
        var target: View = shown(root, text, inside)
        while (!target.hasOnClickListeners() && target !== root) target = target.parent as View
        tap(target)
    }

    /** Taps the row of [list] that shows [text]. */
    fun tapRow(list: RecyclerView, text: String) {
        val index = rows(list).indexOfFirst { text in it }
        check(index >= 0) { "no row \"$text\" in ${rows(list)}" }
        tap(row(list, index)!!)
    }

    /** Picks [text] in the chooser sheet shown last. */
    fun choose(text: String) {
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { l -> rows(l).any { text in it } } == true }
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), text)
    }

    /** Taps [item] in the car tab's menu (its top-right icon) and returns the screen it starts. */
    fun fromCarMenu(main: MainActivity, item: String): Intent {
        var home: CarHomeFragment? = null
        waitFor { home = main.supportFragmentManager.fragments.filterIsInstance<CarHomeFragment>().firstOrNull(); home?.binding != null }
        tap(home!!.binding!!.ivMenu)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.latestPopupWindow?.isShowing == true }
        tapRow(app.latestPopupWindow.contentView.findViewById(R.id.recyclerView), item)
        return shadowOf(main).nextStartedActivity
    }

    /** Taps the confirm (right) button of the alert shown last. */
    fun confirm() {
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_right) != null }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right))
    }
}
