/*
 * Holds one mutable static int, sentinel, and has no logic of its own.
 */
package cosmetics;

public class SwitchMapHolder {
    public static int sentinel;
}
