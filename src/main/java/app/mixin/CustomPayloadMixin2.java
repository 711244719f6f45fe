/*
 * Intercepts custom-payload packets once they are on the client thread and handles two channels
 * from ChannelHolder. On the title channel, a serialized title is decoded field by field into a
 * TitleEntry and stored in ClientState.INSTANCE.titles under its id. On the remove channel, a
 * single int id is read and that entry is dropped from the same map. For either channel the packet
 * buffer is released and the vanilla handler cancelled on every path. Packets on any other channel
 * fall through to vanilla handling untouched.
 */
package app.mixin;

import cosmetics.AnchorSide;
import cosmetics.ChannelHolder;
import cosmetics.ClientState;
import cosmetics.ColorPoint;
import cosmetics.FadePair;
import cosmetics.TitleEntry;

import io.netty.buffer.ByteBufInputStream;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class CustomPayloadMixin2 {

    @Inject(
            method = "handleCustomPayload(Lnet/minecraft/network/protocol/game/ClientboundCustomPayloadPacket;)V",
            // Runs once the packet has been handed over to the client's thread, where titles are drawn.
            at = @At(value = "INVOKE", target = "Lnet/minecraft/network/protocol/PacketUtils;ensureRunningOnSameThread(Lnet/minecraft/network/protocol/Packet;Lnet/minecraft/network/PacketListener;Lnet/minecraft/util/thread/BlockableEventLoop;)V", shift = At.Shift.AFTER),
            cancellable = true
    )
    private void onCustomPayload(class_2658 packet, CallbackInfo info) {
        // The two channel checks below are separate ifs, so a packet is tested against both; each
        // handled branch cancels the callback.
        class_2960 channel = packet.method_11456();

        if (ChannelHolder.titleChannel.equals(channel)) {
            class_2540 payload = packet.method_11458();
            try {
                // Reading through a DataInputStream over the buffer consumes it from its current
                // reader index, so the reads must match the sender's byte layout exactly.
                DataInputStream data = new DataInputStream(new ByteBufInputStream(payload));

                // Wire order is: id, background color, UTF text, scale, margin, two alignment
                // bytes, three timings, then two (anchor byte, float) pairs and two (boolean,
                // float) pairs. The stream has no field tags, so reordering any read shifts every
                // later field.
                int id = data.readInt();
                int backgroundColor = data.readInt();
                // readUTF expects a two-byte length prefix followed by modified UTF-8, and the
                // resulting string is handed to method_10877 to build the class_2561 text.
                class_2561 text = class_2561.class_2562.method_10877(data.readUTF());
                float scale = data.readFloat();
                int margin = data.readInt();
                // readUnsignedByte returns 0 to 255, so these indices are never negative and only
                // the upper bound needs checking below.
                int horizontalAlign = data.readUnsignedByte();
                int verticalAlign = data.readUnsignedByte();
                int fadeInTime = data.readInt();
                int stayTime = data.readInt();
                int fadeOutTime = data.readInt();
                int xAnchor = data.readUnsignedByte();
                float xValue = data.readFloat();
                int yAnchor = data.readUnsignedByte();
                float yValue = data.readFloat();
                boolean widthFlag = data.readBoolean();
                float widthValue = data.readFloat();
                boolean heightFlag = data.readBoolean();
                float heightValue = data.readFloat();

                AnchorSide[] sides = AnchorSide.values();
                // An out-of-range index would make the array lookups throw. Instead the title is
                // silently skipped, e.g. an alignment byte equal to sides.length stores nothing,
                // yet the packet is still consumed and cancelled.
                if (horizontalAlign < sides.length && verticalAlign < sides.length
                        && xAnchor < sides.length && yAnchor < sides.length) {
                    TitleEntry title = new TitleEntry(
                            id,
                            backgroundColor,
                            text,
                            scale,
                            margin,
                            sides[horizontalAlign],
                            sides[verticalAlign],
                            fadeInTime,
                            stayTime,
                            fadeOutTime,
                            new ColorPoint(sides[xAnchor], xValue),
                            new ColorPoint(sides[yAnchor], yValue),
                            new FadePair(widthFlag, widthValue),
                            new FadePair(heightFlag, heightValue)
                    );

                    // The map is keyed by id, so a title whose id is already present replaces the
                    // earlier entry instead of adding a second one.
                    ClientState.INSTANCE.titles.put(title.getId(), title);
                }
            } catch (IOException e) {
                // A truncated payload makes a read throw EOFException, which propagates unchecked
                // once the finally block has released the buffer and cancelled.
                throw new UncheckedIOException(e);
            } finally {
                // Runs on success, on a skipped title and on an exception alike, so the buffer is
                // never left unreleased and vanilla never sees this channel.
                payload.release();
                info.cancel();
            }
        }

        if (ChannelHolder.removeChannel.equals(channel)) {
            class_2540 payload = packet.method_11458();
            try {
                // Removing an id that is absent does nothing. A payload shorter than four bytes
                // makes readInt throw, but the finally block still releases and cancels.
                ClientState.INSTANCE.titles.remove(payload.readInt());
            } finally {
                payload.release();
                info.cancel();
            }
        }
    }
}
