// Stand-in for the game's RecipeBookType (class_5421): the recipe book categories.
package net.minecraft;

public enum class_5421 {
    CRAFTING,
    FURNACE,
    BLAST_FURNACE,
    SMOKER
}
