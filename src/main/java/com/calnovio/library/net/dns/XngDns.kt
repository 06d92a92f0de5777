package com.calnovio.library.net.dns

import com.calnovio.common.xlog.xLog
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Dns

/**
 * System DNS with two changes: IPv4 addresses are tried before IPv6 ones (many mobile networks
 * announce IPv6 that does not route), and the last good answer for a host is kept so that a
 * failing resolver does not take the app offline while the old addresses still work.
 */
class XngDns : Dns {

    @Throws(UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val addresses = Dns.SYSTEM.lookup(hostname)
            val sorted = addresses.sortedBy { if (it is Inet4Address) 0 else 1 }
            if (sorted.isNotEmpty()) {
                lastGood[hostname] = sorted
            }
            sorted
        } catch (e: UnknownHostException) {
            val cached = lastGood[hostname]
            if (cached.isNullOrEmpty()) {
                throw e
            }
            xLog.w("xng_net", "dns lookup of $hostname failed, using cached addresses: $e")
            cached
        }
    }

    companion object {
        private val lastGood = ConcurrentHashMap<String, List<InetAddress>>()
    }
}
