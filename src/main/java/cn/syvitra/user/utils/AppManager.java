/*
 * Keeps a process-wide list of live activities so the whole app can be closed at once. newInstance
 * is a lazily created, synchronized singleton; the list itself has no lock.
 */
package cn.syvitra.user.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的Activity栈管理。BaseActivity adds each screen in onCreate and removes it in onDestroy.
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static synchronized AppManager newInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** 退出应用: 关闭所有打开的页面 */
    public void AppExit(Context context) {
        // Walks a copy, so removeActivity calls triggered while activities finish cannot disturb
        // the iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivities.clear();
        // The caller's own activity is finished too, in case it was never added to the list.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
