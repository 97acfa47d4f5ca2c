/*
 * Checks the workmanager plugin's foreground method channel through Host, which plays the Dart
 * side. Each test starts from an initialize call, then drives registerOneOffTask and
 * cancelTaskByTag and checks the result in WorkManager's own records by tag. Replies are compared
 * in Host's text forms, such as "reply true", "error ..." and "notImplemented".
 */
package be.calrarix.workmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.evvofen.WarThunderCompanion.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkmanagerChannelTest {
    private static final String CHANNEL = "be.calrarix.workmanager/foreground_channel_work_manager";
    private Host dart;

    @Before
    public void start() {
        dart = new Host(null);
        RuntimeEnvironment.getApplication();
        // Every test below relies on this initialize having replied true.
        assertEquals("reply true", dart.call(CHANNEL, "initialize", "{\"callbackHandle\":77,\"isInDebugMode\":false}"));
    }

    @Test
    public void taskRegisteredThenCancelledByTagLeavesNoWorkWithThatTag() throws Exception {
        assertEquals("reply true", dart.call(CHANNEL, "registerOneOffTask",
                "{\"uniqueName\":\"sync-1\",\"taskName\":\"sync\",\"tag\":\"sync-tag\",\"initialDelaySeconds\":60,\"isInDebugMode\":false}"));
        // The 60-second initial delay keeps the task ENQUEUED while the test inspects it, instead
        // of letting it run.
        assertEquals(WorkInfo.State.ENQUEUED, work("sync-tag").get(0).getState());

        assertEquals("reply true", dart.call(CHANNEL, "cancelTaskByTag", "{\"tag\":\"sync-tag\"}"));
        // After the cancel, each record with the tag must be CANCELLED; an empty list would also
        // pass allMatch.
        assertTrue(work("sync-tag").stream().allMatch(info -> info.getState() == WorkInfo.State.CANCELLED));
    }

    @Test
    public void cancellingAnUnknownTagRepliesTrueAndKeepsOtherWork() throws Exception {
        dart.call(CHANNEL, "registerOneOffTask",
                "{\"uniqueName\":\"keep-1\",\"taskName\":\"keep\",\"tag\":\"keep-tag\",\"initialDelaySeconds\":60,\"isInDebugMode\":false}");

        // Cancelling a tag that has no work still replies true and leaves keep-tag's task
        // ENQUEUED.
        assertEquals("reply true", dart.call(CHANNEL, "cancelTaskByTag", "{\"tag\":\"no-such-tag\"}"));
        assertEquals(WorkInfo.State.ENQUEUED, work("keep-tag").get(0).getState());
    }

    @Test
    public void missingArgumentsAndUnknownMethodsAreRefused() {
        // An argument map without a tag gets the error text ending in null, and
        // isScheduledByUniqueName is not served on this channel.
        assertEquals("error Invalid parameters passed null", dart.call(CHANNEL, "cancelTaskByTag", "{}"));
        assertEquals("notImplemented", dart.call(CHANNEL, "isScheduledByUniqueName", "{\"uniqueName\":\"x\"}"));
    }

    /**
     * Blocks on the future that WorkManager returns, so each check sees the state at that moment.
     */
    private static List<WorkInfo> work(String tag) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get();
    }
}
