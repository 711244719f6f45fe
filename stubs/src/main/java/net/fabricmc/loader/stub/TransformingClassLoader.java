// Stand-in loader part (in place of Fabric Loader's class loader): the system class loader, which defines the
// game's, the mods' and the tests' classes itself, passing each through Mixin; everything else goes to its parent.
package net.fabricmc.loader.stub;

import java.io.IOException;
import java.io.InputStream;

public final class TransformingClassLoader extends ClassLoader {
    private static final String[] OWN = {"net.minecraft.", "com.mojang.", "cosmetics.", "app.", "com.welvizo.",
            "me.jellysquid.", "net.coderbot.", "com.tterrag.", "dynamic_fps.", "org.thinkingstudio.", "link.infra.",
            "org.lwjgl.opengl."};

    static {
        registerAsParallelCapable();
    }

    public TransformingClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!isOwn(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                c = findClass(name);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        if (!isOwn(name)) {
            throw new ClassNotFoundException(name);
        }
        byte[] bytes = readBytes(name);
        // A class with no file of its own is one Mixin makes, such as a mixin's anonymous class.
        bytes = bytes == null ? Launcher.generate(name) : Launcher.transform(name, bytes);
        if (bytes == null) {
            throw new ClassNotFoundException(name);
        }
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The class file as it is on the class path, untransformed; null when there is none. */
    public byte[] readBytes(String name) {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean isOwn(String name) {
        for (String prefix : OWN) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
