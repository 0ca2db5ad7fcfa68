package com.solmelio.gansu.harness;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Under Robolectric ARouter.init() finds no routes: ClassUtils scans the APK's dex files with
 * dalvik.system.DexFile, which has no native part on the JVM (NPE, logged, 0 classes).
 * This does what the arouter-register Gradle plugin injects into LogisticsCenter.loadRouterMap():
 * LogisticsCenter.register(name) for every generated ARouter$$Root$$, ARouter$$Providers$$ and
 * ARouter$$Interceptors$$ class, found here on the class path instead of in dex files.
 * Call it before ARouter.init(), which keeps what was registered.
 */
public final class ArouterRoutes {
    private static final String PKG = "com/alibaba/android/arouter/routes";

    private ArouterRoutes() {
    }

    public static TreeSet<String> generatedClassNames() throws Exception {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = ArouterRoutes.class.getClassLoader().getResources(PKG);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                File[] files = new File(url.toURI()).listFiles();
                if (files != null) {
                    for (File f : files) {
                        add(names, f.getName());
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith(PKG + "/") && n.indexOf('/', PKG.length() + 1) < 0) {
                        add(names, n.substring(PKG.length() + 1));
                    }
                }
            }
        }
        return names;
    }

    private static void add(TreeSet<String> names, String file) {
        if (file.endsWith(".class") && (file.startsWith("ARouter$$Root$$")
                || file.startsWith("ARouter$$Providers$$") || file.startsWith("ARouter$$Interceptors$$"))) {
            names.add(PKG.replace('/', '.') + "." + file.substring(0, file.length() - ".class".length()));
        }
    }

    public static TreeSet<String> registerAll() throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        TreeSet<String> names = generatedClassNames();
        for (String name : names) {
            register.invoke(null, name);
        }
        return names;
    }
}
