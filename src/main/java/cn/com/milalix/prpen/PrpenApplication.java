/*
 * Application subclass that enables MultiDex, exposes itself and its base context through static
 * accessors, and holds a shared TerminalStore and Gson. On creation it initialises the activity
 * stack and starts background services. It then switches AsyncTask's default executor to its
 * thread pool by reflection and registers a Volley loader with Glide at a low memory category.
 * Both memory callbacks clear Glide's memory cache.
 */
package cn.com.milalix.prpen;

import android.content.Context;
import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.integration.volley.VolleyUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.google.gson.Gson;

import cn.com.milalix.prpen.manager.ActivityStack;
import cn.com.milalix.prpen.service.BackgroundServiceStarter;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class PrpenApplication extends MultiDexApplication {

  public TerminalStore terminalManager = new TerminalStore();

  public Gson gson = new Gson();

  private static PrpenApplication instance;

  public static Context appContext;

  public static Context getAppContext() {
    return appContext;
  }

  public static PrpenApplication getInstance() {
    return instance;
  }

  @Override
  protected void attachBaseContext(Context base) {
    // Set first so the static getAppContext works for singletons such as UserSession, which read
    // preferences in their constructors.
    appContext = base;
    super.attachBaseContext(base);
    MultiDex.install(this);
    instance = this;
  }

  /**
   * Swaps in a fresh store; UserSession calls this whenever credentials are saved or the password
   * is cleared.
   */
  public void resetTerminalManager(){
    terminalManager = new TerminalStore();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    ActivityStack.getInstance().init(this);
    BackgroundServiceStarter.start(getApplicationContext());

    //通过反射将AsyncTask的默认执行器设为线程池
    try {
      // The method is looked up reflectively; any failure, including its absence, is only printed
      // and startup continues with AsyncTask's existing executor.
      Method setDefaultExecutorMethod =
          AsyncTask.class.getMethod("setDefaultExecutor", new Class[] {Executor.class});
      setDefaultExecutorMethod.invoke(null, AsyncTask.THREAD_POOL_EXECUTOR);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (Throwable e) {
      e.printStackTrace();
    }
    //初始化Volley为Glide提供网络请求实现
    Glide.get(this).register(GlideUrl.class,InputStream.class, new VolleyUrlLoader.Factory(this));
    Glide.get(this).setMemoryCategory(MemoryCategory.LOW);
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    Glide.get(this).clearMemory();
  }

  @Override
  public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    Glide.get(this).clearMemory();
  }
}
