/*
 * Checks the splash: it copies the launch intent's data into WelcomeView.pullupInfo, shows the
 * logo, and after a delay starts fytx2 and finishes; launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT
 * it finishes at once and starts nothing.
 */
package com.zalrilin.fytx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeViewTest {
    @Test
    public void splashShowsLogoThenStartsGame() {
        Intent main = new Intent(Intent.ACTION_MAIN).setData(Uri.parse("uc://pullup?x=1"));
        WelcomeView splash = Robolectric.buildActivity(WelcomeView.class, main).setup().get();
        assertEquals("uc://pullup?x=1", WelcomeView.pullupInfo);
        // The layout root is the content view's first child, and the logo is the root's first
        // child.
        ViewGroup root = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        ImageView logo = (ImageView) root.getChildAt(0);
        assertEquals(com.pelmebex.sanguo15.R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());

        // Nothing has started at 1.9 s, but fytx2 has by 2.1 s, so the start delay falls in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(fytx2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void broughtToFrontFinishesAtOnce() {
        Intent again = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        WelcomeView splash = Robolectric.buildActivity(WelcomeView.class, again).setup().get();
        assertTrue(splash.isFinishing());
        // Three seconds, longer than the normal delay, still start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
