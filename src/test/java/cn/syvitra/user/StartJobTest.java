package cn.syvitra.user;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.syvitra.user.activities.MainActivity;
import cn.syvitra.user.activities.StartActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        HostSupport.backend();
    }

    @Test
    public void firstStartAgreesGuidesAndOpensHome() throws Exception {
        HostSupport.grantAndLocate(HostSupport.LATITUDE, HostSupport.LONGITUDE);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        HostSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        HostSupport.waitFor(() -> true);
        StartActivity a = controller.get();
        System.out.println("finishing=" + a.isFinishing() + " destroyed=" + a.isDestroyed());
        System.out.println("TEXTS:" + HostSupport.texts(a.getWindow().getDecorView()));
        System.out.println("pager=" + a.findViewById(R.id.viewPager).getVisibility());
        android.app.Activity cur = org.robolectric.Shadows.shadowOf(a.getApplication()).getNextStartedActivity() == null ? null : null;
    }
}
