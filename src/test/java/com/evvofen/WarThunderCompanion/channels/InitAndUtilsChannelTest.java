/*
 * Checks two handlers through Host after MainActivity has started. init's getNativeSettings
 * combines the TACTICAL_MAP_SHOW_INSTRUCTION preference with the PushSettings tags whose enabled
 * flag is set. utils' getLocalIp is compared with the address the test finds itself on an
 * interface named wlan0.
 */
package com.evvofen.WarThunderCompanion.channels;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.evvofen.WarThunderCompanion.Host;
import com.evvofen.WarThunderCompanion.MainActivity;
import com.evvofen.WarThunderCompanion.realm.pushes.PushSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import io.realm.DynamicRealm;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InitAndUtilsChannelTest {
    private Host dart;

    @Before
    public void start() {
        dart = new Host(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idle(50);
    }

    @Test
    @SuppressWarnings("deprecation")
    public void getNativeSettingsGivesThePreferenceAndTheEnabledPushTags() {
        // commit writes synchronously, so the handler sees false and not the default.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("TACTICAL_MAP_SHOW_INSTRUCTION", false).commit();
        // The app's Realm stores the settings; their enabled flag is set by name.
        Realm app = Realm.getDefaultInstance();
        // Two tags are created and only MY_SQUAD is enabled below, so NEWS must stay out of
        // enabledTags.
        app.executeTransaction(r -> {
            r.createObject(PushSettings.class, "MY_SQUAD");
            r.createObject(PushSettings.class, "NEWS");
        });
        app.close();
        // A DynamicRealm on the default configuration opens the same file and sets the field by
        // its name.
        DynamicRealm realm = DynamicRealm.getInstance(Realm.getDefaultConfiguration());
        realm.executeTransaction(r -> r.where("PushSettings").equalTo("tag", "MY_SQUAD").findFirst().setBoolean("enabled", true));
        realm.close();
        assertEquals("reply {\"showTacticalMapInstructions\":false,\"enabledTags\":[\"MY_SQUAD\"]}",
                dart.call("init", "getNativeSettings", null));
    }

    /** The device here is this machine: its Wi-Fi interface wlan0, if it has one. */
    @Test
    public void getLocalIpGivesTheWifiAddress() throws Exception {
        String ip = null;
        // Takes the first IPv4 address that is not loopback on an interface whose name contains
        // wlan0.
        for (NetworkInterface net : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!net.getName().contains("wlan0")) continue;
            for (InetAddress address : Collections.list(net.getInetAddresses())) {
                if (ip == null && address instanceof Inet4Address && !address.isLoopbackAddress()) ip = address.getHostAddress();
            }
        }
        String reply = dart.call("utils", "getLocalIp", null);
        // With no such address the reply holds null for both ip and mask. Otherwise the ip must
        // match and a mask string must follow, its value unchecked.
        if (ip == null) {
            assertEquals("reply {\"ip\":null,\"mask\":null}", reply);
        } else {
            assertEquals(true, reply.startsWith("reply {\"ip\":\"" + ip + "\",\"mask\":\""));
        }
    }
}
