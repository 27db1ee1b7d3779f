package com.lanvavia.hgsgy;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the app in Robolectric as Android would: the manifest's Application, then the launcher
// activity with the "unity" extra taken from the system property "unity". See README.md.
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void launch() {
        // Pass -Dunity=... to give the player a command line; without it the extra is empty, not
        // null.
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("unity", System.getProperty("unity", ""));
        Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
    }
}
