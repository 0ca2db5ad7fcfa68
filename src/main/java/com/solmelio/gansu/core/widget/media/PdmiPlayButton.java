/*
 * A round play/stop view that shows one of two background drawables chosen by its status and draws
 * a white progress arc clockwise from twelve o'clock. The constructor reads the start icon, stop
 * icon and status attributes, sets up the paint and applies the initial icon. onLayout fits a
 * circle into the padded area; setProgress, which only works while in the start state, clamps and
 * stores the value and triggers a redraw; onDraw then sweeps the arc in proportion to progress
 * over maxProgress.
 */
package com.solmelio.gansu.core.widget.media;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.DrawableRes;

import com.solmelio.gansu.core.R;

public final class PdmiPlayButton extends View {

	/**
	 * Circle geometry computed in onLayout and read by onDraw.
	 */
	private float centerX;
	private float centerY;
	private float radius;

	/** 最大进度 */
	private int maxProgress = 100;

	/**
	 * Kept within 0 to maxProgress by clamp.
	 */
	private int progress;

	private final RectF arcBounds = new RectF();

	/**
	 * Stroke width in pixels, also subtracted from the radius so the stroke stays inside the view.
	 */
	private float strokeWidth = 4;

	private Paint paint = new Paint();

	private static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();

	/** 停止状态标志，值为0 */
	public static final int STATE_STOP = 0;

	/** 播放状态标志，值为1 */
	public static final int STATE_START = 1;

	
	/** 当前状态 */
	private int status;


	/** 播放状态图标 */
	@DrawableRes
	private int startIconRes;

	/** 停止状态图标 */
	@DrawableRes
	private int stopIconRes;

	/**
	 * 根据当前状态设置图标
	 */
	private final void applyStatus() {
		// Status values other than 0 and 1 leave the background unchanged.
		switch (status) {
			case STATE_STOP:
				showStopIcon();
				break;
			case STATE_START:
				showStartIcon();
				break;



		}
	}

	/**
	 * 设置画笔属性
	 */
	private final void initPaint() {
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#ffffff"));
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(strokeWidth);
	}

	/**
	 * 限定范围
	 * @param value 要限定的值
	 * @param min 最小值
	 * @param max 最大值
	 */
	private final int clamp(int value, int min, int max) {
		// For example, clamp(150, 0, 100) gives 100 and clamp(-5, 0, 100) gives 0.
		return value <= max && value >= min ? value : (value < min ? min : max);
	}

	/**
	 * 进度缓慢变化
	 * @param progress 期望达到的进度值
	 * @param fromUser 是否由用户引起
	 */
	private final void animateProgress(int progress, boolean fromUser) {
		progress = clamp(progress, 0, maxProgress);

		// An unchanged value returns early, with no animator and no redraw.
		if (progress == this.progress) {
			return;
		}

		this.progress = progress;

		ValueAnimator animator;
		int maxProgress = this.maxProgress;

		// The fraction guards against a zero maximum; postInvalidate lets callers outside the UI
		// thread request the redraw.
		animator = ObjectAnimator.ofFloat(maxProgress > 0 ? (float) progress / maxProgress : 0.0f);

		animator.setDuration(80);
		animator.setInterpolator(INTERPOLATOR);
		animator.start();

		this.postInvalidate();
	}

	/**
	 * 播放图标
	 */
	public final void showStartIcon() {
		status = STATE_START;
		this.setBackgroundResource(startIconRes);
	}

	/**
	 * 暂停图标
	 */
	public final void showStopIcon() {
		status = STATE_STOP;
		this.setBackgroundResource(stopIconRes);
	}



	/**
	 * 切换两种状态
	 */
	public final void toggleStatus() {
		// Flips between the two states and swaps the drawable; any other status value is left as
		// it is.
		switch (status) {
			case STATE_STOP:
				showStartIcon();
				break;
			case STATE_START:
				showStopIcon();
				break;
			default:
		}
	}

	/**
	 * 获取当前播放器播放状态
	 * @return 0表示停止，1表示播放
	 */
	public final int getStatus() {
		return status;
	}

	public void onClick(View v) {
		this.toggleStatus();
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int max = this.maxProgress;
		int progress = this.progress;
		// The guard keeps the sweep between 0 and 360 degrees: progress 25 of 100 sweeps 90
		// degrees, from twelve o'clock to three o'clock.
		if (progress >= 0 && max >= progress) {
			RectF bounds = this.arcBounds;
			bounds.left = this.centerX - this.radius;
			bounds.top = this.centerY - this.radius;
			bounds.right = this.centerX - this.radius + this.radius * 2.0f;
			bounds.bottom = this.centerY - this.radius + this.radius * 2.0f;
			canvas.drawArc(bounds, -90.0f, (float) progress / (float) max * 360.0f, false, this.paint);
		}
	}

	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Uses the smaller of half the padded width and half the padded height: a 100 by 80 view
		// with no padding gives 40, centre (40, 40) and radius 38 with the 4 px stroke, so the
		// circle sits at the top left.
		float halfWidth = ((float) this.getWidth() - (float) this.getPaddingLeft() - (float) this.getPaddingRight()) / 2.0f;
		int height = this.getHeight();
		float min = Math.min(halfWidth, ((float) height - (float) this.getPaddingTop() - (float) this.getPaddingBottom()) / 2.0f);
		this.centerX = (float) this.getPaddingLeft() + min;
		this.centerY = (float) this.getPaddingTop() + min;
		this.radius = min - this.strokeWidth / 2.0f;
	}

	/**
	 * 设置播放器播放进度，只有当播放器状态为播放时才有效果
	 * @param progress 要设置的进度
	 */
	public final synchronized void setProgress(int progress) {
		// Progress is ignored in the stop state.
		if (status == STATE_START) {
			this.animateProgress(progress, false);
		}

	}

	/**
	 * 设置当前播放器状态
	 * @param status 状态值
	 */
	public final void setStatus(int status) {
		// Stores the value only; the drawable changes on the next showStartIcon, showStopIcon or
		// toggleStatus.
		this.status = status;
	}

	public PdmiPlayButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A missing icon attribute gives resource id 0, and a missing status defaults to
		// STATE_STOP.
		TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PdmiPlayButton, defStyle, 0);
		this.startIconRes = array.getResourceId(R.styleable.PdmiPlayButton_start, 0);
		this.stopIconRes = array.getResourceId(R.styleable.PdmiPlayButton_stop, 0);
		this.status = array.getInt(R.styleable.PdmiPlayButton_status, 0);
		array.recycle();

		this.initPaint();
		// Picks the initial drawable from the status attribute.
		this.applyStatus();
	}

	public PdmiPlayButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PdmiPlayButton(Context context) {
		this(context, (AttributeSet) null);
	}
}
