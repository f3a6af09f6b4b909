/*
 * Builds a LegacyGlideModule from a class name by reflection: the class is looked up, created
 * through its no-argument constructor, then checked against the interface. A missing class becomes
 * IllegalArgumentException, and every other failure becomes RuntimeException.
 */
package glidemodule;


import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static LegacyGlideModule parseModule(String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch
        (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        Object module = null;
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, yet a
            // non-public one still makes newInstance throw IllegalAccessException.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwModuleError(clazz, e);
        } catch (IllegalAccessException e) {
            throwModuleError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwModuleError(clazz, e);
        } catch (InvocationTargetException e) {
            throwModuleError(clazz, e);
        }
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }
        return (LegacyGlideModule) module;
    }
    
    /**
     * Always throws, so parseModule never continues past a reflective failure.
     */
    public static void throwModuleError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
