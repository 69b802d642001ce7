/*
 * Draws the wallpaper on a SurfaceHolder through a Handler loop. doDraw locks the canvas, paints
 * the background and the drops, posts the frame, and reposts itself every 28 ms while visible.
 * setSurfaceSize must run before frames appear: it publishes the static width and height that Drop
 * reads, loads the background and drop bitmaps, and rebuilds the drops. pausePainting and
 * stopPainting clear the visible flag and cancel the queued frame.
 */
package com.lanmevik.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.lanmevik.rainonglass.R;

import java.util.ArrayList;
import java.util.List;

public class LiveWallpaperPainting extends Thread {
	
	private static final int DROPS_QUANTITY = 3;
	protected static int width;
	protected static int height;
	static Bitmap snowflake = null;
	
	/**
	 * The Handler binds to the Looper of the thread that builds this object, and frames run on
	 * that thread.
	 */
	private final Handler mHandler = new Handler();
	
	private boolean mVisible;
	private SurfaceHolder surfaceHolder;
	private Bitmap bg=null;
	private Context context;
	private List<Drop> drops;

	public void pausePainting() {
		mVisible=false;
		mHandler.removeCallbacks(mDraw);
	}

	public void resumePainting() {
		mVisible = true;
		doDraw();
	}

	public void stopPainting() {
		mVisible = false;

		mHandler.removeCallbacks(mDraw);
	}

	public void doDraw() {

		Canvas c = null;
		try {
			c = surfaceHolder.lockCanvas();
			if (c != null) {
				doDraw(c);
			}
		} finally {
			if (c != null) {
				try {
					surfaceHolder.unlockCanvasAndPost(c);
				} catch (Exception e) { }
			}
		}

		// Removing the callback before posting keeps at most one frame queued, even when
		// resumePainting or setSurfaceSize calls doDraw while one is pending.
		mHandler.removeCallbacks(mDraw);
		if (mVisible) {
			// A 28 ms delay caps drawing at about 35 frames per second.
			mHandler.postDelayed(mDraw, 28);
		}
	}

	public LiveWallpaperPainting(SurfaceHolder surfaceHolder, Context context) {
		drops = new ArrayList<Drop>();
		this.surfaceHolder = surfaceHolder;
		this.context=context;
	}

	public void setSurfaceSize(int w, int h) {
		// The background is decoded and scaled again only on the first call or when the size
		// changes.
		if (w != width || h != height) {
			bg=null;
		}
		width = w;
		height = h;
		
		if (bg == null) {
			bg = scale(BitmapFactory.decodeResource(context.getResources(),
					R.drawable.frame));
			Drop.initialize(context);
		}
		// Drops are recreated on every call because their positions and sizes come from the
		// surface size.
		drops.clear();
		for (int i = 0; i < DROPS_QUANTITY; i++) {
			drops.add(new Drop());
		}
		doDraw();
	}

	public void doTouchEvent(MotionEvent event) {
	}
	
	private Bitmap scale(Bitmap bitmap) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	private void doDraw(Canvas c) {
		// Skips drawing until setSurfaceSize has set a positive size, which is also when bg gets
		// loaded.
		if (c == null || width<=0 || height<=0) {
			return;
		}
		
		c.drawBitmap(bg, 0, 0, null);
		for (Drop drop:drops) {
			// Drops still inside their start delay are skipped.
			if (drop.isStarted()) {
				if(drop.move()) {
					drop.draw(c);
				}
			}			
		}
	}

	private final Runnable mDraw = new Runnable() {
		public void run() {
			doDraw();
		}
	};
}
