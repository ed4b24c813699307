/*
 * Stand-in for the Baidu push service client (com.baidu.android.pushservice), which no registry
 * serves: only the constant the app uses. See PushManager.
 */
package com.baidu.android.pushservice;

public class PushConstants {

    /** startWork binds with the app's API key. */
    public static final int LOGIN_TYPE_API_KEY = 0;
}
