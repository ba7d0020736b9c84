package unnamed;

/**
 * Creates presenters and models through their public no-argument constructors.
 */
public class ClassInstantiator {
    public static Object newInstance(Class<?> clazz) throws InstantiationException, IllegalAccessException {
        return clazz.newInstance();
    }
}
