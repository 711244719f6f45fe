// Stand-in for the game's RunningOnDifferentThreadException (class_2987): stops handling a packet that was handed
// over to the client's thread.
package net.minecraft;

public class class_2987 extends RuntimeException {
    public static final class_2987 field_13400 = new class_2987();
}
