// Stand-in for the game's DefaultVertexFormat (class_290): the formats the code names (entity; position and colour).
package net.minecraft;

public class class_290 {
    public static final class_293 field_1580 = new class_293();
    public static final class_293 field_1576 = new class_293();
}
