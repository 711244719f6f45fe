// Stand-in for the game's server edit screen (class_422): its init creates the text field field_2471.
package net.minecraft;

public class class_422 extends class_437 {
    private class_342 field_2471;

    public class_422() {
        super(new class_2588("addServer.title"));
    }

    @Override
    protected void method_25426() {
        field_2471 = method_25411(new class_342(field_22789 / 2 - 100, 66, 200, 20, new class_2588("addServer.enterName")));
    }
}
