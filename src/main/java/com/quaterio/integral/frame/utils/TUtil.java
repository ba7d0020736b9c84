/*
 * Creates objects by reflection, including an instance of a superclass's type argument; if
 * instantiation throws, the caller gets null instead of an exception.
 */
package com.quaterio.integral.frame.utils;

import java.lang.reflect.ParameterizedType;

import unnamed.ClassInstantiator;

public class TUtil {
    //分离泛型参数
    @SuppressWarnings("unchecked")
    public static <T> T newSuperTypeArgInstance(Object obj,
                                                int index) {
        // Only the direct superclass is inspected: for Foo extends Base<A, B> and index 1 this
        // creates a B, while a superclass without type arguments gives null.
        if (obj.getClass().getGenericSuperclass() instanceof ParameterizedType) {
            return TUtil.newInstance((Class<T>) ((ParameterizedType)
                    (obj.getClass().getGenericSuperclass())).getActualTypeArguments()[index]);
        }
        return null;
    }


    public static <T> T newInstance(Class clazz)
    {
        try {
            return (T) ClassInstantiator.newInstance(clazz);
        } catch (InstantiationException e) {

            e.printStackTrace();
        } catch (IllegalAccessException e) {

            e.printStackTrace();
        }
        return null;
    }
}
