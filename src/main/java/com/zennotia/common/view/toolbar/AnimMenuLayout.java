/*
 * A vertical, centered ToolBar whose children start out transparent. animateBackground builds a
 * 500 ms background animator: either a fade-in of a blurred, darkened snapshot of a given view, or
 * a color change from transparent to translucent black. The caller starts the returned animator.
 * As an AnimatorListener, it removes the background when an animation ends while maskShown is
 * false.
 */
package com.zennotia.common.view.toolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import android.support.v4.view.ViewCompat;
import unnamed.BitmapUtils;
import unnamed.BlurUtil;
import com.nineoldandroids.view.ViewHelper;

public class AnimMenuLayout extends ToolBar 
		implements Animator.AnimatorListener {
	
	ObjectAnimator animator;
	
	private int startAlpha;
	private int endAlpha;

	public AnimMenuLayout(Context context) {
		this(context, null);
	}

	public AnimMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	public void initLayout() {
		this.setGravity(Gravity.CENTER);
		this.setOrientation(VERTICAL);
		// Builds the plain color animator, so animator is never null after construction.
		animateBackground(null);
	}
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		// Each added child starts fully transparent with zero vertical translation.
		ViewHelper.setAlpha(child, 0.0F);
		ViewHelper.setTranslationY(child, 0.0F);
	}
	
	boolean maskShown = false;
	
	public boolean isMaskShown(){
		return maskShown;
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// The background is removed when the animation ends only while the mask is not meant to
		// stay shown.
		if (!isMaskShown()) {
			hideBackground();
		}
		
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
	/**
	 * 选择菜单的时候背景逐渐加深
	 */
	public ObjectAnimator animateBackground(View view){
		if(view != null){
			startAlpha = 0;
			endAlpha = 0xff;
			// The view is captured at a tenth of its size, darkened by the overlay, then blurred,
			// which keeps the blur cheap.
			Bitmap bitmap = BitmapUtils.captureView(view, 0.1f);
			BitmapUtils.overlay(bitmap, 0xaa000000);
			Bitmap blurred = BlurUtil.blur(bitmap, 6, false);
			bitmap.recycle();
			BitmapDrawable bd = new BitmapDrawable(this.getContext().getResources(), blurred);
			bd.setAlpha(startAlpha);
			ViewCompat.setBackground(this, bd);
			// Fades the blurred drawable's alpha from 0 to 255.
			animator = ObjectAnimator.ofInt(bd, "alpha", new int[]{startAlpha, endAlpha});
		}else{
			startAlpha = 0;
			// Here endAlpha holds a full ARGB color, not an alpha; ArgbEvaluator blends from
			// transparent 0 to it through setBackgroundColor.
			endAlpha = 0xaa000000;
			animator = ObjectAnimator.ofObject(this, "backgroundColor", new ArgbEvaluator(),
					new Object[]{Integer.valueOf(startAlpha), Integer.valueOf(endAlpha)});
		}
		// The animator is configured but not started; the caller decides when it runs.
		animator.setDuration(500L);
		return animator;
	}

	/**
	 * 隐藏背景，恢复
	 */
	private void hideBackground(){
		ViewCompat.setBackground(this, null);
	}

	
}
