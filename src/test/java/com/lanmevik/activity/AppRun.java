/*
 * Drives the launcher, the wallpaper engine and the settings screen in one pass and saves what
 * they show as image files. It prints the launcher's next started intent and its extras. The
 * engine then draws into a 480x800 bitmap over 12 seconds of main-looper time. Last, it lists the
 * titles of the first preference group and renders the settings window.
 */
package com.lanmevik.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceGroup;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

// Starts the app in Robolectric, its host, as a user meets it (see README); not a test.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	/**
	 * Encodes as PNG; PNG is lossless, so the quality argument of 100 has no effect.
	 */
	private static void write(Bitmap bitmap, String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + path);
	}

	@Test
	public void run() throws IOException {
		Hlg328txhev launcher = Robolectric.buildActivity(Hlg328txhev.class).create().get();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		System.out.println("launcher sent " + intent + " " + intent.getExtras());

		Bitmap surface = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		// Reuses WallpaperTest's proxy holder so each locked canvas draws straight into surface;
		// the frame counter passed here is never read.
		WallpaperTest.shownEngine(WallpaperTest.drawingInto(surface, new AtomicInteger()), 480, 800);
		// Later frames are driven by the main looper, so only idling it advances the rain beyond
		// what the engine drew on showing.
		ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
		write(surface, "target/wallpaper.png");

		S5f5fnnwfpl settings = Robolectric.buildActivity(S5f5fnnwfpl.class).setup().get();
		// Assumes the screen's first preference is a group; any other kind makes this cast throw.
		PreferenceGroup category = (PreferenceGroup) settings.getPreferenceScreen().getPreference(0);
		for (int i = 0; i < category.getPreferenceCount(); i++) {
			System.out.println("settings shows " + category.getPreference(i).getTitle());
		}
		View window = settings.getWindow().getDecorView();
		// Relies on setup having laid out the decor view; a zero width or height would make
		// createBitmap throw.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		write(screen, "target/settings.png");
	}
}
