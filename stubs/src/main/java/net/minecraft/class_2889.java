// Stand-in for the game's HandshakeC2SPacket (class_2889): the address, port and next state.
package net.minecraft;

public record class_2889(String host, int port, class_2539 state) implements class_2596 {
}
