/*
 * Tests which screen SplashActivity starts next. With no saved login it starts LoginActivity;
 * after TestApp.login it starts MainActivity. Each test builds the splash, takes the intent it
 * started, opens the target with that intent and checks that key views were inflated.
 */
package com.telbelio.biaozhunban.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withNothingSavedTheLoginScreenShows() {
        // setup runs create, start and resume, so anything the splash starts on launch is recorded
        // by the time setup returns.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestApp.started();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = TestApp.open(LoginActivity.class, next);
        // These are the phone, password and submit controls of the login form.
        assertNotNull(login.findViewById(R.id.login_phone));
        assertNotNull(login.findViewById(R.id.login_password));
        assertNotNull(login.findViewById(R.id.login_sure));
    }

    @Test
    public void withASavedLoginTheMapShows() {
        // A saved login makes the splash skip the login form.
        TestApp.login("13800000003", "123456");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = TestApp.started();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = TestApp.open(MainActivity.class, next);
        // The main screen must have inflated its map view.
        assertNotNull(main.findViewById(R.id.mapView));
    }
}
