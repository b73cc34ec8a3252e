package com.eltenix.fff.activity;

import android.widget.ImageView;

import com.eltenix.fff.BaseApplication;
import com.eltenix.fff.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The build joins up: Robolectric makes the application and the launcher activity from the
 * manifest, with the layout from aapt's resources and the views bound by ButterKnife.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityBuildTest {

    @Test
    public void launcherActivityIsCreatedWithItsLayoutAndBinding() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().get();
        assertTrue(activity.findViewById(R.id.iv) instanceof ImageView);
        assertSame(activity.findViewById(R.id.iv), activity.iv);
    }
}
