/*
 * A single falling raindrop: each instance picks a random start delay, position, size and
 * acceleration, then falls faster and faster until it passes the bottom of the surface and
 * respawns. It reads the surface size from LiveWallpaperPainting's static width and height, so
 * those must be set before a Drop is built, and initialize must load the shared bitmap before draw
 * runs. Each frame the caller checks isStarted, then move, then draw.
 */
package com.lanmevik.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lanmevik.rainonglass.R;

import java.util.Random;

public class Drop {
	private int x;
	private int y;

	private Paint paint;
	private double step;
	private double speed;

	protected static Bitmap drop = null;

	private int height;

	private static final int MAX_DELAY = 10000;

	private long startTime;

	public Drop() {
		paint = new Paint();
		paint.setAlpha(200);
		startNew();
	}

	protected static void initialize(Context context) {
		drop = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.drop);
	}

	public boolean isStarted() {
		return System.currentTimeMillis() > startTime;
	}

	/**
	 * Moves by the truncated speed, then adds step to it. With step 0.05, speed goes 0.1, 0.15,
	 * 0.2 and so on, and the (int) cast keeps y still until speed reaches 1.0. Returns false on
	 * the frame the drop respawns, so that frame is not drawn.
	 */
	public boolean move() {
		y += (int) speed;
		speed += step;
		if (y > LiveWallpaperPainting.height) {
			startNew();
			return false;
		}
		return true;
	}

	public void draw(Canvas canvas) {

		Rect source = new Rect(0, 0, drop.getWidth(), drop.getHeight());
		// The width comes from scaleWidth, which keeps the bitmap's aspect ratio at the chosen
		// height.
		Rect dest = new Rect(x, y, x + scaleWidth(height), y + height);
		canvas.drawBitmap(drop, source, dest, paint);
	}

	private void startNew() {
		startTime = System.currentTimeMillis()
				+ (int) (Math.random() * MAX_DELAY);

		x = (int) (Math.random() * LiveWallpaperPainting.width);
		// The start y is limited to the top three quarters of the surface.
		y = (int) (Math.random() * (LiveWallpaperPainting.height - (LiveWallpaperPainting.height / 4)));
		
		int longerSide=Math.max(LiveWallpaperPainting.width, LiveWallpaperPainting.height);
		
		// On a 1920-pixel longer side, the drop height falls between 68 and 120 pixels.
		int min = longerSide / 28;
		int max = longerSide / 16;
		height = (int) ((Math.random() * (max - min)) + min);

		speed = 0.1;
		// Acceleration per frame is 0.01 to 0.10.
		step= (new Random().nextInt(10)+1)/100.D;
	}

	/**
	 * For a 40x80 bitmap at height 120, the ratio is 1.5 and the result is 60.
	 */
	private int scaleWidth(int height) {
		int w = drop.getWidth();
		int h = drop.getHeight();
		double ratio = (double) height / h;
		return (int) (w * ratio);
	}
}
