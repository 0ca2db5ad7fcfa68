/*
 * Routes a back press through a fragment manager's fragments, newest first, and falls back to
 * popping that manager's back stack.
 */
package com.solmelio.gansu.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

// fragment触发 回退时 遍历 fragment 执行回退
public class FragmentBackHelper {
    /**
     * Fragment中使用返回按键
     */
    public static boolean dispatchToFragment(Fragment fragment) {
        return dispatchToManager(fragment.getChildFragmentManager());
    }

    public static boolean dispatchToActivity(FragmentActivity activity) {
        return dispatchToManager(activity.getSupportFragmentManager());
    }

    public static boolean dispatchToManager(FragmentManager fragmentManager) {
        boolean result = false;
        List<Fragment> allFragments = fragmentManager.getFragments();
        if (null == allFragments) {
            return result;
        }
        // 从最后添加的 Fragment 开始分发
        for (int i = allFragments.size() - 1; i >= 0; i--) {
            // Stops at the first fragment that consumes the press, so older fragments never
            // receive it.
            if (consumeBackPressed(allFragments.get(i))) {
                result = true;
                break;
            }
        }
        if (!result) {
            // Runs only when no fragment consumed the press: pops one back-stack entry if any
            // exist, otherwise returns false so the caller can handle the press itself.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
                result = true;
            }
        }
        return result;
    }

    // 仅可见且实现了 BackPressHandler 的 Fragment 处理返回键
    public static boolean consumeBackPressed(Fragment fragment) {
        // Short-circuits, so onBackPressed is called only on a non-null fragment that is visible,
        // has its user-visible hint set and implements BackPressHandler.
        return fragment != null
                && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && (fragment instanceof BackPressHandler)
                && ((BackPressHandler) fragment).onBackPressed();
    }
}
