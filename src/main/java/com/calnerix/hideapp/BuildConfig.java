package com.calnerix.hideapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
