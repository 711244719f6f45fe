// Stand-in for the game's MultiplayerScreen (class_500): its init makes the server list and the list widget.
package net.minecraft;

public class class_500 extends class_437 {
    protected class_4267 field_3043;
    private class_641 field_3040;

    public class_500() {
        super(new class_2588("multiplayer.title"));
    }

    @Override
    protected void method_25426() {
        field_3040 = new class_641();
        field_3043 = new class_4267(this);
    }
}
