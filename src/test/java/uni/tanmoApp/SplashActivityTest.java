/*
 * Checks the first-launch splash under AppRunner. The guide banner is visible with 14 pages.
 * Nothing else starts during the first 10 seconds of idle time, and by 17 seconds
 * StartInfoActivity has been started. A fresh TestBackend is made before the test and stopped
 * after it.
 */
package uni.tanmoApp;

import android.content.Intent;
import android.view.View;

import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tanmo.backend.TestBackend;
import tanmo.host.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppRunner.class)
public class SplashActivityTest {
    private TestBackend backend;

    @Before
    public void setUp() {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void firstStartShowsTheGuideThenTheLoginEntry() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Banner banner = splash.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(14, banner.getRealCount());
        TestBackend.idle(10000);
        // getNextStartedActivity takes the intent it returns off the queue. So null here proves
        // nothing started in the first 10 seconds, and the later check sees only starts from the
        // next 7.
        assertNull("the guide is still showing", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestBackend.idle(7000);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StartInfoActivity.class.getName(), next.getComponent().getClassName());
    }
}
