/*
 * Checks under Robolectric that the manifest starts BigCodeApplication, that AppLog was given the
 * expected init settings (compared through InitConfig's toString) and that AppLog logging was left
 * on.
 */
package com.lanvavia.hgsgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.AppLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BigCodeApplicationTest {
    @Test
    public void manifestApplicationInitsAppLog() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BigCodeApplication);
        assertEquals("appId=YOUR_APPLOG_APP_ID channel=android uriConfig=0 enablePlay=true",
                AppLog.getInitConfig().toString());
        assertTrue(AppLog.isEnableLog());
    }
}
