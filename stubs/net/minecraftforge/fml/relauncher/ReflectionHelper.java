// Stand-in of Forge's ReflectionHelper: finds a declared method by any of its names.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Method;

public class ReflectionHelper {

    public static <E> Method findMethod(Class<? super E> clazz, E instance, String[] methodNames, Class<?>... methodTypes) {
        for (String name : methodNames) {
            try {
                Method m = clazz.getDeclaredMethod(name, methodTypes);
                m.setAccessible(true);
                return m;
            } catch (NoSuchMethodException ignored) { }
        }
        // Throws a plain RuntimeException, where Forge throws its UnableToFindMethodException.
        throw new RuntimeException("No method " + methodNames[0] + " in " + clazz.getName());
    }
}
