package com.calnerix.hideapp.view.dialog;

/**
 * The effects that NiftyDialogBuilder can run; each call to create gives a new one.
 */
public enum Effectstype {
  Fall {
    @Override BaseEffects create() {
      return new Fall();
    }
  },
  Slideright {
    @Override BaseEffects create() {
      return new Slideright();
    }
  };

  abstract BaseEffects create();
}
