package com.calnerix.hideapp.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * An animation that a dialog's view runs as the dialog shows.
 */
public abstract class BaseEffects {

  protected long mDuration;
  private AnimatorSet mAnimatorSet = new AnimatorSet();

  protected abstract void setupAnimation(View view);

  public void start(View view, long duration) {
    mDuration = duration;
    setupAnimation(view);
    mAnimatorSet.start();
  }

  public AnimatorSet getAnimatorSet() {
    return mAnimatorSet;
  }
}
