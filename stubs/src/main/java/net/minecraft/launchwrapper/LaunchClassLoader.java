// Stand-in for LaunchWrapper's class loader: defines each class itself, child-first, after the registered transformers.
package net.minecraft.launchwrapper;

import com.google.common.io.ByteStreams;

import java.io.*;
import java.net.*;
import java.util.*;

public class LaunchClassLoader extends URLClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();
    /**
     * Never consulted here; LaunchWrapper throws ClassNotFoundException at once for a name it
     * holds.
     */
    private final Set<String> invalidClasses = new HashSet<>();
    private final Set<String> classLoaderExceptions = new HashSet<>(Arrays.asList(("java. javax. jdk. sun. com.sun. org.xml. "
            + "org.w3c. net.minecraft.launchwrapper. zone.rong. org.spongepowered. com.llamalad7.mixinextras. org.objectweb.asm. "
            + "org.apache.logging. com.google. org.junit. org.opentest4j. org.apiguardian. org.apache.maven.surefire.").split(" ")));
    /**
     * Never read here; LaunchWrapper loads classes under these prefixes without transforming them.
     */
    private final Set<String> transformerExceptions = new HashSet<>();

    public LaunchClassLoader(URL[] sources) { super(sources, LaunchClassLoader.class.getClassLoader()); }
    public void addClassLoaderExclusion(String prefix) { classLoaderExceptions.add(prefix); }
    public List<IClassTransformer> getTransformers() { return transformers; }
    public List<URL> getSources() { return Arrays.asList(getURLs()); }

    public void registerTransformer(String name) {
        try {
            transformers.add((IClassTransformer) loadClass(name).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException { return findClass(name); }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
        for (String prefix : classLoaderExceptions) {
            if (name.startsWith(prefix)) return getParent().loadClass(name);
        }
        if (cachedClasses.containsKey(name)) return cachedClasses.get(name);
        try {
            byte[] bytes = getClassBytes(name);
            // Both name arguments get the same name; LaunchWrapper passes its class name
            // transformer's result as the second.
            for (IClassTransformer transformer : transformers) bytes = transformer.transform(name, name, bytes);
            if (bytes == null) {
                invalidClasses.add(name);
                throw new ClassNotFoundException(name);
            }
            cachedClasses.put(name, defineClass(name, bytes, 0, bytes.length));
            return cachedClasses.get(name);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public byte[] getClassBytes(String name) throws IOException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : ByteStreams.toByteArray(in);
        }
    }
}
