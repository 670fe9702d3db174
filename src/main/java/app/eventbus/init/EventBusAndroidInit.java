/*
 * Static initializer that looks up android.os.Looper and its main looper by reflection. Only when
 * a main looper exists does it construct an AndroidComponentsImpl, discarding both the instance
 * and any failure. A missing class or method simply counts as no main looper. The class has no
 * members, so the block runs once, when something first forces the class to initialize.
 */
package app.eventbus.init;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/**
 * @ClassName EventBusAndroidInit
 * @Description EventBus初始化：检测主线程Looper是否存在，存在时实例化AndroidComponentsImpl
 */

public abstract class EventBusAndroidInit {

    static {
        boolean hasMainLooper;
        try {
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            hasMainLooper = getMainLooper.invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            hasMainLooper = false;
        }
        if (hasMainLooper) {
            try {
                AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
    }

}
