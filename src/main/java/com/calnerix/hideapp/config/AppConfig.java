/*
 * Shared integer constants in three groups whose values overlap across groups, so a value means
 * something only together with the group it is used with; HIDE_APP is the state AppListAdapter
 * reports for a newly hidden app.
 */
package com.calnerix.hideapp.config;

public interface AppConfig {

    public static final int USER_APP = 0;
    public static final int SYSTEM_APP = 1;

    public static final int IS_SET_FIRST = 1;
    public static final int IS_SET_SECOND = 2;
    public static final int IS_SET_FINAL = 3;
    public static final int SECOND_ERROR = 4;
    public static final int FINAL_ERROR = 5;

    public static final int GET_APP_MSG = 0;
    public static final int SET_APP_LIST = 1;
    public static final int HIDE_APP = 2;
}
