/*
 * Replaces drawing of a player's name tag. When the distance value from method_23168 is under 100
 * and the scoreboard has an objective for 2, a line of score, a decoded one-character separator
 * and the objective's name is drawn first. The pose is then raised before the name is drawn. Names
 * listed in ClientState.INSTANCE.names are passed through ChatFilter.filter first. All drawing
 * happens inside one push/pop of the pose stack.
 */
package app.mixin;

import cosmetics.ChatFilter;
import cosmetics.ClientState;

import java.util.Arrays;

import net.minecraft.class_1007;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_269;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_897;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1007.class)
public abstract class PlayerNameTagMixin extends class_897<class_1657> {

    protected PlayerNameTagMixin(class_898 entityRenderDispatcher) {
        super(entityRenderDispatcher);
    }

    @Overwrite
    public void method_4213(class_742 player, class_2561 displayName, class_4587 poseStack, class_4597 buffer, int light) {
        double distance = this.field_4676.method_23168(player);
        poseStack.method_22903();

        class_269 scoreboard;
        class_266 objective;
        // The assignments inside the condition keep scoreboard and objective for the score lookup
        // below. The short-circuit skips the lookup entirely for distant players.
        if (distance < 100.0 && (objective = (scoreboard = player.method_7327()).method_1189(2)) != null) {
            class_267 score = scoreboard.method_1180(player.method_5820(), objective);
            super.method_3926(
                player,
                new class_2585(Integer.toString(score.method_1126())).method_27693(decodeSeparator()).method_10852(objective.method_1114()),
                poseStack,
                buffer,
                light
            );
            // Raises the name that follows by 0.25875 units so it is drawn above the score line;
            // without a score line it stays at the base height.
            poseStack.method_22904(0.0, 0.25874999165534973, 0.0);
        }

        String name = player.method_7334().getName();
        // A null profile name skips the set lookup, and the display name is drawn unchanged.
        if (name != null && ClientState.INSTANCE.names.contains(name)) {
            displayName = ChatFilter.filter(displayName);
        }

        super.method_3926(player, displayName, poseStack, buffer, light);
        poseStack.method_22909();
    }

    // Unpacks the bytes of each long, XORed with the key, in little-endian order.
    @Unique
    private static byte[] decodeBytes(long[] longs, long key) {
        // Produces 8 bytes per long; byte j of long i lands at index i*8+j.
        byte[] bytes = new byte[longs.length * 8];
        for (int i = 0; i < longs.length; i++) {
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) ((longs[i] ^ key) >> (j * 8) & 0xFF);
            }
        }
        return bytes;
    }

    @Unique
    private static String decodeSeparator() {
        // One long decodes to 8 bytes, of which only the first is kept, giving a one-character
        // string in the platform default charset.
        byte[] bytes = Arrays.copyOf(decodeBytes(new long[]{
                -7599312536988721300L
        }, -7599312536988721332L), 1);
        return new String(bytes, 0, 1);
    }
}
