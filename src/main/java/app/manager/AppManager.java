/*
 * Keeps a process-wide stack of activities, added in order by callers, so the most recent one can
 * be found or finished, or all of them closed at once. The single manager instance is created
 * lazily, while the stack itself is static and is also created lazily on the first add. Finishing
 * a single activity through this class removes it from the stack before calling finish. restartApp
 * finishes every tracked activity and then starts the package's launch activity again through the
 * activity and context held in AppHolder.
 */
package app.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

import app.global.AppHolder;
import app.util.ToastUtil;

public class AppManager
{
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager()
    {
    }

    /**
     * 单一实例
     */
    public static AppManager getAppManager()
    {
        if (instance == null)
        {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到堆栈
     */
    public void addActivity(Activity activity)
    {
        if (activityStack == null)
        {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity currentActivity()
    {
        if (activityStack == null || activityStack.empty())
            return null;
        // The last pushed activity counts as current; null is returned when nothing has been added
        // yet.
        return activityStack.lastElement();
    }

    /**
     * 退出应用程序
     */
    public void exitApp()
    {
        ToastUtil.toastCancel();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishActivity()
    {
        if (activityStack != null && !activityStack.empty())
        {
            Activity activity = activityStack.lastElement();
            finishActivity(activity);
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity)
    {
        // Activities that were never added, or were already removed, are ignored, so finishing the
        // same activity twice calls finish only once.
        if (activity != null && activityStack != null && activityStack.contains(activity))
        {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls)
    {
        // Scans from the bottom of the stack and finishes only the first, oldest-added activity
        // whose exact class equals cls; subclasses do not match.
        if (activityStack != null && !activityStack.empty())
            for (int i = 0; i < activityStack.size(); i++)
            {
                if (activityStack.get(i).getClass().equals(cls))
                {
                    finishActivity(activityStack.get(i));
                    return;
                }
            }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity()
    {
        for (int i = 0; i < activityStack.size(); i++)
        {
            if (activityStack.get(i) != null)
            {
                activityStack.get(i).finish();
            }
        }
        // The stack is cleared after the loop so that indices stay valid while each activity is
        // being finished.
        activityStack.clear();
    }

    public void restartApp()
    {
        finishAllActivity();

        Intent i = AppHolder.activity.getPackageManager()
                .getLaunchIntentForPackage(AppHolder.context.getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppHolder.activity.startActivity(i);
    }
}
