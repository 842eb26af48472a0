package com.myapplication.module.home;

import android.os.Process;

/**
 * Ends the app's process: the home screen's second back press within the prompt's time.
 */
public final class ProcessExit {
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
