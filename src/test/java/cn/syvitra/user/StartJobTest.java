package cn.syvitra.user;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.syvitra.user.activities.MainActivity;

import static org.junit.Assert.assertTrue;

/** J01: the first start, from the launcher screen to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        HostSupport.backend();
    }

    @Test
    public void firstStartAgreesGuidesAndOpensHome() throws Exception {
        final MainActivity main = HostSupport.startApp(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        HostSupport.waitFor(() -> HostSupport.texts(main.getWindow().getDecorView()).contains("出租车"));
        String screen = HostSupport.texts(main.getWindow().getDecorView());
        assertTrue(screen, screen.contains("杭州") && screen.contains("专车"));
    }
}
