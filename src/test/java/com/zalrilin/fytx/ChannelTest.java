/*
 * Runs fytx2 under Robolectric with the UC SDK and GameEngine stubs and checks their logs: a start
 * inits the SDK, logs in and hands the session to the game, and an exit leaves the app and stops
 * SDK events reaching the receiver. SDK events are posted to the main looper, so each step is
 * followed by idle() before the logs are read.
 */
package com.zalrilin.fytx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import cn.uc.gamesdk.UCGameSdk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    private static List<ShadowLog.LogItem> logs(String tag) {
        return ShadowLog.getLogsForTag(tag);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameStartInitsUcLogsInAndHandsTheLoginToTheGame() {
        // Set before the activity starts so that the init parameters carry it.
        WelcomeView.pullupInfo = "uc://pullup";
        ActivityController<fytx2> game = Robolectric.buildActivity(fytx2.class).setup();
        idle();
        assertArrayEquals(new boolean[] {false, false, true}, UnionCommon.initSwitches);
        String init = logs("UCGameSdk").get(0).msg;
        assertTrue(init, init.contains("gameParams=cpId=686 gameId=64026 serverId=951 orientation=LANDSCAPE"));
        assertTrue(init, init.contains("pullup_info=uc://pullup") && init.contains("debugMode=false"));
        String login = logs("UCGameSdk").get(1).msg;
        assertTrue(login, login.startsWith("login sid="));
        // The sid is a fresh UUID for each login, so it is read from the SDK log and must reach
        // GameEngine unchanged, with type 1 and an empty extra.
        String sid = login.substring("login sid=".length());
        assertEquals(1, logs("GameEngine").size());
        assertEquals("loginGame(1, " + sid + ", )", logs("GameEngine").get(0).msg);

        // A new ZALRILINInterface whose initSDK never ran must not log in: the SDK is a singleton
        // that is already initialized, so a login call would add a third log line.
        new ZALRILINInterface(game.get()).openLogin();
        idle();
        assertEquals("login before init succeeded", 2, logs("UCGameSdk").size());
        game.destroy();
    }

    @Test
    public void exitFinishesGoesHomeKillsAndUnregisters() throws Exception {
        ActivityController<fytx2> game = Robolectric.buildActivity(fytx2.class).setup();
        idle();
        UnionCommon.unionInterface.GameExit();
        idle();
        assertTrue(game.get().isFinishing());
        Intent home = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The count must stay at 1, because after GameExit the receiver must no longer get a login
        // event.
        UCGameSdk.defaultSdk().login(game.get(), null);
        idle();
        assertEquals("an event after exit reached the receiver", 1, logs("GameEngine").size());

        // This activity's own start logs in once, making 2; after destroy a further login must
        // leave the count at 2.
        ActivityController<fytx2> second = Robolectric.buildActivity(fytx2.class).setup();
        idle();
        second.destroy();
        UCGameSdk.defaultSdk().login(second.get(), null);
        idle();
        assertEquals("an event after onDestroy reached the receiver", 2, logs("GameEngine").size());
    }
}
