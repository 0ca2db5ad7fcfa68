package com.solmelio.gansu.dao.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Finds the presenter a screen declares as its first type argument (for example
 * {@code BaseActivity<LoginPresenter>}) and that presenter's (Context, view) constructor, which the
 * screen then calls with itself as the view.
 */
public class ReflectUtils {

    private ReflectUtils() {
    }

    /**
     * Walks up from screenClass to the first generic superclass, takes its first type argument and
     * returns the presenter constructor whose parameters are a Context and a type the screen
     * implements. Null when nothing matches.
     */
    public static Constructor reflectConstructor(Class<?> screenClass) {
        Class<?> presenterClass = null;
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    presenterClass = (Class<?>) arg;
                    break;
                }
            }
        }
        if (presenterClass == null) {
            return null;
        }
        for (Constructor constructor : presenterClass.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            if (types.length == 2 && types[0].isAssignableFrom(Context.class)
                    && types[1].isAssignableFrom(screenClass)) {
                constructor.setAccessible(true);
                return constructor;
            }
        }
        return null;
    }
}
