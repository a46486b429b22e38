/*
 * Entrance effect that starts the view at twice its size and shrinks it through 1.5 to normal
 * while fading it in, with every animation running together.
 */
package com.calnerix.hideapp.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Fall extends BaseEffects {
  @Override protected void setupAnimation(View view) {
    // The fade runs half again as long as the scaling, so a duration of 700 fades over 1050 and
    // ends after the scale.
    getAnimatorSet().playTogether(
        ObjectAnimator.ofFloat(view, "scaleX", 2,1.5f, 1f).setDuration(mDuration),
        ObjectAnimator.ofFloat(view, "scaleY", 2, 1.5f,1f).setDuration(mDuration),
        ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration*3/2)
    );
  }
}
