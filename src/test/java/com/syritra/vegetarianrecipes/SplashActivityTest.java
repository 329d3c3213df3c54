/*
 * Checks that SplashActivity waits about two seconds of real time, then starts MainActivity and
 * finishes itself.
 */
package com.syritra.vegetarianrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recipeserver.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void opensMainActivityAfterTwoSecondsAndFinishes() throws Exception {
		// Robolectric's clock is fake; Instant reads the real one that the splash thread sleeps on.
		Instant start = Instant.now();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent[] next = new Intent[1];
		// The intent is kept in a one-element array because a lambda can only capture effectively
		// final locals. The wait ends once any activity has been started.
		assertTrue(Host.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
		// 1900 ms accepts a start up to 100 ms short of two seconds of real time.
		assertTrue(Duration.between(start, Instant.now()).toMillis() >= 1900);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
