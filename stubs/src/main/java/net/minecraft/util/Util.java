// Stand-in for the host: Minecraft 1.16.5's Util, not the real class. Opening a URL prints it.
package net.minecraft.util;

import java.net.URI;

public class Util {
    public static Util.OS func_110647_a() {
        return OS.LINUX;
    }

    public enum OS {
        LINUX;

        public void func_195642_a(URI uri) {
            System.out.println("open url " + uri);
        }
    }
}
