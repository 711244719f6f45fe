// Stand-in for the game's EquipmentSlot (class_1304): the main hand and the chest slot.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6174
}
