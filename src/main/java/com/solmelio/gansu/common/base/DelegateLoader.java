package com.solmelio.gansu.common.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.solmelio.gansu.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the delegate classes of one package and creates them. A delegate is declared in the
 * manifest's application meta-data with its class name as the key and the value
 * {@code "<type simple name>"} (e.g. {@code AppLifecycleDelegate}); a class whose package is the
 * given package (or, for a package name without dots, whose package ends with ".package") is
 * loaded, checked to implement the type and built with its no-argument constructor.
 * No declared delegate gives an empty list.
 */
public class DelegateLoader {

    public static <T> List<T> loadDelegates(Context context, Class<T> type, String packageName) {
        List<T> delegates = new ArrayList<>();
        Bundle metaData = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (Exception e) {
            LogUtils.log("DelegateLoader: " + e.getMessage());
        }
        if (metaData == null) {
            return delegates;
        }
        for (String className : metaData.keySet()) {
            Object value = metaData.get(className);
            if (!TextUtils.equals(String.valueOf(value), type.getSimpleName())
                    || !inPackage(className, packageName)) {
                continue;
            }
            try {
                Class<?> clazz = Class.forName(className, true, context.getClassLoader());
                if (type.isAssignableFrom(clazz)) {
                    delegates.add(type.cast(clazz.getDeclaredConstructor().newInstance()));
                }
            } catch (Exception e) {
                LogUtils.log("DelegateLoader: cannot load " + className + ": " + e);
            }
        }
        return delegates;
    }

    private static boolean inPackage(String className, String packageName) {
        int dot = className.lastIndexOf('.');
        String classPackage = dot < 0 ? "" : className.substring(0, dot);
        if (packageName.indexOf('.') < 0) {
            return classPackage.equals(packageName) || classPackage.endsWith("." + packageName);
        }
        return classPackage.equals(packageName);
    }
}
