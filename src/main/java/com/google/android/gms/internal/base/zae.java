/*
 * A Drawable that passes invalidate, schedule and unschedule requests from inner drawables to its
 * own host, naming itself as the source, and keeps animation state in b, c, d and e.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public final class zae extends Drawable implements Drawable.Callback {
	/**
	 * b is a state: 1 means start on the next draw, 2 means running since time c, and 0 means
	 * finished.
	 */
	public int b;
	/**
	 * c is the uptime in milliseconds at which state 2 began; a negative value skips the progress
	 * step.
	 */
	public long c;
	public int d;
	public int e;

	@Override
	public final void draw(Canvas canvas) {
		int state = this.b;
		int finished = 1;
		if (state != 1) {
			if (state == 2 && c >= 0L) {
				float elapsed = SystemClock.uptimeMillis() - c;
				float duration = 0;
				float progress = elapsed / duration;
				if (!(progress >= 1.0F)) {
					finished = 0;
				}
				if (finished != 0) {
					this.b = 0;
				}
				this.e = (int) (Math.min(progress, 1.0F) * duration + 0.0F);
			}
		} else {
			// The start time is taken at the first draw, not when state 1 was set, so timing
			// counts from the first frame actually shown.
			c = SystemClock.uptimeMillis();
			this.b = 2;
			finished = 0;
		}
		if (finished != 0) {
			throw null;
		}
		throw null;
	}

	public final int getChangingConfigurations() {
		super.getChangingConfigurations();
		throw null;
	}

	public final Drawable.ConstantState getConstantState() {
		throw null;
	}

	public final int getIntrinsicHeight() {
		throw null;
	}

	public final int getIntrinsicWidth() {
		throw null;
	}

	public final int getOpacity() {
		throw null;
	}

	public final void invalidateDrawable(Drawable who) {
		// The host is given this drawable rather than who, so it redraws the whole composite.
		Callback callback = getCallback();
		if (callback != null) {
			callback.invalidateDrawable(this);
		}
	}

	public final Drawable mutate() {
		Drawable d = super.mutate();
		if (d == this) {
			throw null;
		}
		return this;
	}

	public final void onBoundsChange(Rect rect) {
		throw null;
	}

	public final void scheduleDrawable(Drawable who, Runnable what, long when) {
		Callback callback = getCallback();
		if (callback != null) {
			callback.scheduleDrawable(this, what, when);
		}
	}

	@Override
	public final void setAlpha(int alpha) {
		// d keeps the last requested alpha and e follows it only while the two are equal; for
		// example with d=255 and e=255, setAlpha(128) sets both to 128, but with e=100, e stays
		// 100.
		if (this.e == this.d) {
			this.e = alpha;
		}
		this.d = alpha;
		// This asks the host to redraw so the new alpha takes effect.
		this.invalidateSelf();
	}

	public final void setColorFilter(ColorFilter colorFilter) {
		throw null;
	}

	public final void unscheduleDrawable(Drawable who, Runnable what) {
		Callback callback = getCallback();
		if (callback != null) {
			callback.unscheduleDrawable(this, what);
		}
	}
}
