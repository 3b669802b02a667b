/*
 * Reflection helpers that load a class by name from a given ClassLoader, then look up or call a
 * method on it. Each helper catches every Throwable, logs it and returns null, so callers must
 * check for null instead of catching exceptions. A method that legitimately returns null looks the
 * same as a failure.
 */
package com.oo.sdk.utils;

import java.lang.reflect.Method;

public class RefInvoke {
        public RefInvoke() {
        }

        public static Method findMethod(ClassLoader classLoader, String class_name, String method_name, Class[] paramTypes) {
            Method method = null;

            try {
                Class<?> obj_class = classLoader.loadClass(class_name);

                try {
                    // getMethod finds public methods, inherited ones included. Methods of any
                    // access declared on the class itself are tried only when this lookup fails.
                    method = obj_class.getMethod(method_name, paramTypes);
                } catch (Throwable ignored) {
                    // fall back to declared methods below
                }

                if(method == null) {
                    // getDeclaredMethod searches only this class, not its superclasses. The result
                    // is not made accessible, so a caller invoking a non-public method must do
                    // that itself.
                    method = obj_class.getDeclaredMethod(method_name, paramTypes);
                }
            } catch (Throwable e) {
                e.printStackTrace();
                YDLog.v(e.getLocalizedMessage());
            }

            return method;
        }

        public static Object invokeStaticMethod(ClassLoader loader, String class_name, String method_name, Class[] paramTypes, Object[] paramValues) {
            try {
                Class<?> obj_class = loader.loadClass(class_name);
                // Only the class's own declared methods are searched, so a static method inherited
                // from a superclass is not found.
                Method method = obj_class.getDeclaredMethod(method_name, paramTypes);
                method.setAccessible(true);
                return method.invoke(null, paramValues);
            } catch (Throwable e) {
                e.printStackTrace();
                YDLog.v(e.getLocalizedMessage());
                return null;
            }
        }

        public static Object invokeMethod(ClassLoader loader, String className, String methodName, Object this_obj, Class[] paramTypes, Object[] paramValues) {
            try {
                Class<?> obj_class = loader.loadClass(className);
                Method method = null;
                try {
                    method = obj_class.getMethod(methodName, paramTypes);
                } catch (Throwable ignored) {
                    // fall back to declared methods below
                }
                if(method == null){
                    method = obj_class.getDeclaredMethod(methodName, paramTypes);
                    // Access is forced only on this fallback path, because methods found by
                    // getMethod are already public.
                    method.setAccessible(true);
                }
                Object paraObj = method.invoke(this_obj, paramValues);
                YDLog.v("invoke className:"+className + " methodName:"+methodName  + " success");
                return paraObj;
            } catch (Throwable e) {
                YDLog.v("error: className:"+className + " methodName:"+methodName + " errorMsg " +e.getLocalizedMessage());
                e.printStackTrace();
                return null;
            }
        }
}
