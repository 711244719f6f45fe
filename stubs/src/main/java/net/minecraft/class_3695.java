// Stand-in for the game's ProfilerFiller (class_3695): handed to reload steps; nothing here profiles.
package net.minecraft;

public interface class_3695 {
}
