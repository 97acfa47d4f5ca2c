/*
 * Answers a Flutter call with a map holding the device's Wi-Fi IPv4 address under "ip" and its
 * subnet mask under "mask", or null if building the map throws. On Android 12 and later, the
 * address is the first non-loopback IPv4 address of an interface whose name contains wlan0. On
 * older versions it comes from WifiManager's DHCP info as an int. The mask is found by resolving
 * that address, finding its network interface and turning an IPv4 prefix length into dotted form.
 * Either value is null when nothing is found.
 */
package com.evvofen.WarThunderCompanion.channels.defaultHandlers

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log

import com.evvofen.WarThunderCompanion.CompanionApp

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections

class Utils_getLocalIpHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.success(getWifiIP())
    }

    private fun formatIPAddress(intIP: Int): String {
        // The lowest byte of the int holds the first octet, so 0x0101A8C0 formats as 192.168.1.1.
        return String.format("%d.%d.%d.%d", intIP and 0xFF, intIP shr 8 and 0xFF, intIP shr 16 and 0xFF, intIP shr 24 and 0xFF)
    }

    private fun getIPv4Subnet(inetAddress: InetAddress): String? {
        try {
            // If no interface has this address, the call returns null and the loop throws; the
            // catch turns that into a null result.
            val networkInterface = NetworkInterface.getByInetAddress(inetAddress)
            for (interfaceAddress in networkInterface.interfaceAddresses) {
                // Ensure that this is an IPv4 adress that is not a loopback address.
                if (!interfaceAddress.address.isLoopbackAddress && interfaceAddress.address is java.net.Inet4Address) {
                    val netPrefixLength = interfaceAddress.networkPrefixLength.toInt()
                    val subnet = getIPv4SubnetFromNetPrefixLength(netPrefixLength)
                    if (subnet != null) {
                        return subnet.hostAddress
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            // Cannot get IPv4 subnet from NetPrefixLength.
        }
        return null
    }

    private fun getIPv4SubnetFromNetPrefixLength(netPrefixLength: Int): InetAddress? {
        // MIN_VALUE has only the top bit set, and shr copies the sign bit, so each of the
        // netPrefixLength-1 shifts adds one more leading one. A prefix of 24 gives 23 shifts and
        // 24 ones, which is 255.255.255.0. A prefix of 1 or less skips the loop and gives
        // 128.0.0.0.
        var mask = Integer.MIN_VALUE
        for (i in netPrefixLength - 1 downTo 1) {
            mask = mask shr 1
        }
        // The bytes are taken from highest to lowest, matching dotted-quad order.
        val maskBytes = mask shr 24 and 0xff
        val maskBytes1 = mask shr 16 and 0xff
        val maskBytes2 = mask shr 8 and 0xff
        val maskBytes3 = mask and 0xff
        try {
            // A numeric literal like this is parsed directly, without a name lookup.
            return InetAddress.getByName("${maskBytes}.${maskBytes1}.${maskBytes2}.${maskBytes3}")
        } catch (ex: java.lang.Exception) {
        }
        return null
    }

    private fun getWifiIP(): HashMap<String, String?>? {
        try {
            val result = HashMap<String, String?>()
            result["ip"] = getWifiIPAddress()
            result["mask"] = getWifiSubnetMask()
            return result
        } catch (e: Exception) {
            Log.e("Utils_getLocalIpHandler", "Failed to get wifi ip address")
            e.printStackTrace()
        }
        return null
    }

    private fun getWifiIPAddress(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val netInterfaces = NetworkInterface.getNetworkInterfaces()
            var result : String? = null
            for (netInterface in Collections.list(netInterfaces)) {
                if (netInterface.name.contains("wlan0")) {
                    for (inetAddress in Collections.list(netInterface.getInetAddresses())) {
                        // The result == null check keeps the first match. Later addresses and
                        // interfaces never overwrite it.
                        if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address && result == null) {
                            result = inetAddress.hostAddress
                        }
                    }
                }
            }
            return result
        } else {
            val wm = CompanionApp.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wi = wm.dhcpInfo
            val ipAddress = wi.ipAddress
            // A DHCP address of 0 means no address, and that is reported as null.
            return if (ipAddress != 0) {
                formatIPAddress(ipAddress)
            } else {
                return null
            }
        }
    }

    private fun getWifiSubnetMask(): String? {
        val inetAddressStr = getWifiIPAddress()
        return inetAddressStr?.let {
            try {
                val inetAddress = InetAddress.getByName(it)
                getIPv4Subnet(inetAddress)
            } catch(e: Exception) {
                // This return leaves getWifiSubnetMask itself with null, not just the let block.
                return null
            }
        }
    }
}
