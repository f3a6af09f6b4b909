/*
 * Builds java.lang.reflect proxies and a handler that forwards each proxied call to a ProxyTarget.
 * newProxy makes a proxy for one interface. DelegatingInvocationHandler resolves the called method
 * again through ProxyTarget's class loader, invokes it on the target and unwraps any exception the
 * target throws.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import delegates.ProxyTarget;

public final class ProxyFactory {

    public static <T> T newProxy(Class<T> targetType, InvocationHandler handler) {
        // A null handler gives null instead of a proxy.
        if (handler == null) return null;

        // targetType must be an interface visible to ProxyFactory's class loader; otherwise
        // newProxyInstance throws IllegalArgumentException.
        Object proxy = Proxy.newProxyInstance(
                ProxyFactory.class.getClassLoader(),
                new Class[]{targetType},
                handler
        );

        return targetType.cast(proxy);
    }

    public static final class DelegatingInvocationHandler implements InvocationHandler {
        public final ProxyTarget target;

        public DelegatingInvocationHandler(ProxyTarget target) {
            this.target = target;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ProxyTarget delegate = target;
            ClassLoader classLoader = ProxyTarget.class.getClassLoader();

            try {
                // Looks up the class by name in ProxyTarget's loader, so the method invoked
                // belongs to that loader's copy of the class. getDeclaredMethod finds only methods
                // declared on that class, not inherited ones.
                Class<?> declaringClass = Class.forName(
                        method.getDeclaringClass().getName(),
                        true,
                        classLoader
                );
                Method resolvedMethod = declaringClass.getDeclaredMethod(
                        method.getName(),
                        method.getParameterTypes()
                );
                return resolvedMethod.invoke(delegate, args);
            } catch (InvocationTargetException e) {
                // Rethrows what the target method threw, so callers see that exception and not the
                // reflective wrapper.
                throw e.getTargetException();
            } catch (ReflectiveOperationException e2) {
                // Failures to look up or access the method become an unchecked exception that
                // names the method.
                String message = "Reflection failed for method " + method;
                RuntimeException wrapper = new RuntimeException(message, e2);
                throw wrapper;
            }
        }
    }
}
