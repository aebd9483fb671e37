package com.brabenia.reader.app.online

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.brabenia.reader.app.finishStartupWork
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.NetworkGate
import unnamed.NetworkUnavailableException

@RunWith(RobolectricTestRunner::class)
class NetworkGateTest {
    private val site = TestSite()

    @After fun stop() {
        site.close()
        finishStartupWork()
        NetworkGate.blocked.value = false
        NetworkGate.hasTransport.value = true
        NetworkGate.bypassed.value = false
    }

    @Test fun mobileDataGateBlocksWhenCellularUseIsOff() {
        site.put("/x", "ok")
        val url = site.base + "x"
        // the device is on mobile data; "use mobile network" is off
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        NetworkGate.updateNetworkState(cm)
        NetworkGate.blocked.value = false

        // on the main thread the gate cannot ask, so it refuses
        assertThrows(NetworkUnavailableException::class.java) { OnlineHttp.getText(url, "") }
        // a worker waits for the user's answer; "no" refuses the request
        val pool = Executors.newSingleThreadExecutor()
        val call = pool.submit<String> { OnlineHttp.getText(url, "") }
        // (within 15 s of an earlier "no" the gate refuses without asking again)
        while (!call.isDone && NetworkGate.probeSeqState.longValue == 0L) Thread.sleep(5)
        NetworkGate.completeProbe(false)
        val e = assertThrows(ExecutionException::class.java) { call.get() }
        assertTrue(e.cause is NetworkUnavailableException)
        pool.shutdown()
        assertEquals(null, site.hits["/x"])

        // with mobile data allowed the same request goes out
        NetworkGate.blocked.value = true
        assertEquals("ok", OnlineHttp.getText(url, ""))
    }
}
