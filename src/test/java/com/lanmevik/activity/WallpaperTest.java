/*
 * Runs the wallpaper engine against a fake SurfaceHolder whose canvases draw into a bitmap, then
 * checks the pixels and the count of locked canvases. Every pixel in the frame colour right after
 * showing proves the first frame is drawn at once. Fewer such pixels later prove that drops have
 * changed it. Frame counts across hide, show and surface destruction show when drawing is
 * scheduled.
 */
package com.lanmevik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
	/**
	 * FRAME is the colour the first frame must leave on every pixel; the drop check needs just one
	 * pixel to differ from it.
	 */
	private static final int W = 120, H = 200, FRAME = Color.rgb(0x30, 0x40, 0x50);
	private final Bitmap surface = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
	private final AtomicInteger frames = new AtomicInteger();
	private final SurfaceHolder holder = drawingInto(surface, frames);

	// plays the system's part: each locked canvas draws into the surface bitmap
	static SurfaceHolder drawingInto(Bitmap surface, AtomicInteger frames) {
		return (SurfaceHolder) Proxy.newProxyInstance(WallpaperTest.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					// Every other method answers null, which a proxy turns into a
					// NullPointerException for methods returning a primitive, so the engine may
					// only rely on void or object-returning calls to this holder.
					if (!method.getName().equals("lockCanvas")) {
						return null;
					}
					frames.incrementAndGet();
					// Each lock gets a new Canvas on the same bitmap, so every frame paints over
					// what the previous one left.
					return new Canvas(surface);
				});
	}

	static Engine shownEngine(SurfaceHolder holder, int width, int height) {
		// setupService creates and attaches the service before onCreateEngine runs; the calls
		// below follow the system's order of create, size and show.
		Engine engine = Robolectric.setupService(Sn7mvlo7iiu.class).onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	private long framePixels() {
		int[] pixels = new int[W * H];
		surface.getPixels(pixels, 0, W, 0, 0, W, H);
		return IntStream.of(pixels).filter(pixel -> pixel == FRAME).count();
	}

	private static void runFor(long millis) {
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
	}

	@Test
	public void drawsTheFrameThenDropsFallingOverIt() {
		shownEngine(holder, W, H);
		assertEquals(W * H, framePixels());
		// Steps 28 ms at a time for at most 500 steps, which is 14 seconds, stopping as soon as
		// any pixel leaves the frame colour.
		for (int i = 0; i < 500 && framePixels() == W * H; i++) {
			runFor(28);
		}
		assertTrue(framePixels() < W * H);
	}

	@Test
	public void hiddenPostsNoFramesShownPostsThemAgainDestroyedStops() {
		Engine engine = shownEngine(holder, W, H);
		engine.onVisibilityChanged(false);
		int paused = frames.get();
		runFor(1000);
		assertEquals(paused, frames.get());
		engine.onVisibilityChanged(true);
		runFor(1000);
		// More than 30 frames in 1000 ms requires a frame interval under about 33 ms.
		assertTrue(frames.get() > paused + 30);
		// Only the surface is destroyed, not the engine, so this call alone has to stop the
		// frames.
		engine.onSurfaceDestroyed(holder);
		int stopped = frames.get();
		runFor(1000);
		assertEquals(stopped, frames.get());
	}
}
