package com.lorretia.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchShowsIntroThenLogin_laterLaunchSkipsIntro() throws Exception {
        MainActivity main = AppFlow.finishIntro();
        assertEquals(R.id.userLogin, AppFlow.nav(main).getCurrentDestination().getId());
        Activity again = AppFlow.launch();
        assertTrue(again.isFinishing());
        assertTrue(AppFlow.next(again) instanceof MainActivity);
    }

    @Test
    public void adminSignsInToDashboard() throws Exception {
        MainActivity main = AppFlow.signInAsAdmin();
        assertEquals("admin", main.getSharedPreferences("myData", 0).getString("myNameUser", null));
    }
}
