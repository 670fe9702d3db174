/*
 * Application subclass that installs MultiDex at base-context attach and exposes itself through a
 * static instance.
 */
package ralridex.little;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import ralridex.little.bean.response.VersionBean;

public class MyApplication extends Application {
    public static MyApplication instance;
    public VersionBean version;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Until onCreate runs, getInstance returns null.
        instance = this;
    }
}
