/*
 * Checks which listeners the Repository tells after it writes a user profile. @Before writes a
 * profile whose clan is named "Falcons", so every later checkAndUpdate is compared against stored
 * data. Each test then adds or removes listeners under the path "UserProfile/clan" and writes
 * again. Listeners append to the told list with their screen's prefix, so the asserts show who was
 * told and how many times.
 */
package com.evvofen.WarThunderCompanion;

import static org.junit.Assert.assertEquals;

import com.evvofen.WarThunderCompanion.proto.ClanProto;
import com.evvofen.WarThunderCompanion.proto.ProfileProto;
import com.evvofen.WarThunderCompanion.realm.RealmNotificationListener;
import com.evvofen.WarThunderCompanion.realm.profile.UserProfile;
import com.evvofen.WarThunderCompanion.realm.repositories.Repository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

/** The Repository writes a user profile and tells the listeners on the paths that changed. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RepositoryTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in each one.
     */
    private final List<String> told = new ArrayList<>();
    private final RealmNotificationListener squadScreen = path -> told.add("squad " + path);
    private final RealmNotificationListener otherScreen = path -> told.add("other " + path);
    private Repository repository;

    @Before
    public void start() {
        // Host is created and the application is forced into being before the repository is taken
        // from CompanionApp.
        new Host(null);
        RuntimeEnvironment.getApplication();
        repository = CompanionApp.Companion.getRepository();
        repository.checkAndUpdate(profile("Falcons"));
    }

    /**
     * Only the clan name varies between calls. User id "42", eagles 10, clan id 7 and tag "FLC"
     * stay fixed, so a different name is the only change a write can carry.
     */
    private static UserProfile profile(String clanName) {
        return new UserProfile(ProfileProto.ProfileV5.newBuilder()
                .setBaseInfo(ProfileProto.BaseInfo.newBuilder().setUserid("42"))
                .setPrivateInfo(ProfileProto.PrivateInfoV5.newBuilder().setEagles(10))
                .setClan(ClanProto.Clan.newBuilder().setClanid(7).setName(clanName).setTag("FLC"))
                .build());
    }

    @Test
    public void clanListenerIsToldOnceAndOnlyWhenTheClanChanges() {
        repository.addListener("UserProfile/clan", squadScreen);
        // Same data as the stored profile, so no listener may be told.
        repository.checkAndUpdate(profile("Falcons"));
        assertEquals(List.of(), told);
        // "Hawks" changes the clan name, giving exactly one notification on the clan path.
        repository.checkAndUpdate(profile("Hawks"));
        assertEquals(List.of("squad UserProfile/clan"), told);
    }

    @Test
    public void removingOneListenerKeepsTheOthersAndOneAddedTwiceIsToldOnce() {
        repository.addListener("UserProfile/clan", squadScreen);
        // The same listener added twice must still be told only once.
        repository.addListener("UserProfile/clan", squadScreen);
        repository.addListener("UserProfile/clan", otherScreen);
        // Removing otherScreen must leave squadScreen registered on the same path.
        repository.removeListener("UserProfile/clan", otherScreen);
        repository.checkAndUpdate(profile("Hawks"));
        assertEquals(List.of("squad UserProfile/clan"), told);
    }
}
