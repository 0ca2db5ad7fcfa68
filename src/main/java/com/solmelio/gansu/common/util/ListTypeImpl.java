/*
 * Describes the type List<E> at runtime for an element class given at construction. The raw type
 * is always List, the only type argument is that class, and there is no owner type.
 */
package com.solmelio.gansu.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public class ListTypeImpl implements ParameterizedType {

    /**
     * 泛型参数的类型
     */
    private Class rawClass;

    /**
     * 构造方法
     *
     * @param clazz class
     */
    public ListTypeImpl(Class clazz) {
        rawClass = clazz;
    }

    /**
     * 获取泛型类型
     *
     * @return Type[ ]
     */
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{rawClass};
    }

    /**
     * 获取原始类型 List
     *
     * @return Type
     */
    @Override
    public Type getRawType() {
        return List.class;
    }

    /**
     * 获取所属类型,无则为null
     *
     * @return Type
     */
    @Override
    public Type getOwnerType() {
        return null;
    }

}
