// Stand-in for the game's EquipmentSlot (class_1304): only the chest slot.
package net.minecraft;

public enum class_1304 {
    field_6174
}
