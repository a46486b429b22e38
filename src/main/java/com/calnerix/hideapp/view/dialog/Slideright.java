/*
 * Slides the view in from 300 px right while fading it in; the fade lasts 1.5 times as long, for
 * example a 300 ms slide with a 450 ms fade.
 */
package com.calnerix.hideapp.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Slideright extends BaseEffects {
  @Override protected void setupAnimation(View view) {
    getAnimatorSet().playTogether(
        ObjectAnimator.ofFloat(view, "translationX", 300, 0).setDuration(mDuration),
        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration*3/2)
    );
  }
}
