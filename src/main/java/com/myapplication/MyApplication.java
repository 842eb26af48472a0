/*
 * Keeps a static handle on the Application and sets up the downloader at startup. getFontsPath
 * builds the path of a .Fonts folder under the external files directory on first use and caches it
 * in fontsPath. onCreate fills the shared DownloaderConfig.config and initializes it. It then
 * overwrites the same config with new values, queues a RunnableTask and initializes again.
 */
package com.myapplication;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import java.io.File;

import connection.ConnectionFactory;

import provider.HttpStackProvider;

import downloader.DownloadInitializer;
import downloader.DownloaderConfig;

import threads.ThreadPoolSet;
import threads.ThreadPools;

import util.PostRunnable;

import task.RunnableTask;

public final class MyApplication extends Application {
  public static MyApplication instance = null;
  public static File externalFilesDir;
  public static File fontsDir;
  public static String fontsPath = null;
  public static File externalFontsDir = null;
  public static String externalFontsPath = null;

  public MyApplication() {
    instance = this;
  }

  public static final Context getAppContext() {
    if (instance == null) {
      // Reached only if no instance has been constructed yet; the constructor itself stores the
      // new object in instance.
      instance = new MyApplication();
    }

    return (Context)instance;
  }

  public static MyApplication instance() {
    return (MyApplication) getAppContext();
  }

  public static final String getFontsPath() {
    String path = fontsPath;
    if (path == null) {
        Application app = instance;
        externalFilesDir = app == null ? null : app.getExternalFilesDir((String)null);
        File filesDir = externalFilesDir;
        // If instance or the external storage directory is missing, the parent is null and the
        // File becomes the relative path .Fonts, which getAbsolutePath resolves against the
        // working directory.
        fontsDir = new File(filesDir == null ? null : filesDir.getAbsoluteFile(), ".Fonts");
        path = fontsDir.getAbsolutePath();
      // The path is cached once set, so later changes to external storage do not alter the
      // returned value.
      fontsPath = path;
    }

    return path;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
      ConnectionFactory connection = new ConnectionFactory();

      // The downloader is configured twice; the second setup passes the application context.
      DownloaderConfig config = DownloaderConfig.config;
      config.connectTimeout = 20000;
      config.readTimeout = 20000;
      config.tag = "PRDownloader";
      config.connectionFactory = connection;
      config.provider = new PostRunnable(2);

      DownloadInitializer.initialize();

      ConnectionFactory api = new ConnectionFactory();

      Context applicationContext = this.getApplicationContext();

      // config1 is the same static object as config, so these lines overwrite the values set
      // above.
      DownloaderConfig config1 = DownloaderConfig.config;
      config1.connectTimeout = 20000;
      config1.readTimeout = 20000;
      config1.tag = "PRDownloader";
      config1.connectionFactory = api;
      config1.provider = new HttpStackProvider(applicationContext, 7);

      ThreadPools tools = ThreadPools.getInstance();
      ThreadPoolSet poolSet = tools.pools;
      Runnable runnable = new RunnableTask(30);
      poolSet.executor.execute(runnable);
      DownloadInitializer.initialize();
  }
}
