package app.mixin;

import cosmetics.ClientStateAccess;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.mojang.datafixers.util.Pair;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_266;
import net.minecraft.class_267;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Both settings are set through ClientStateAccess and are reset to 15 lines with scores shown on
 * disconnect.
 */
@Mixin(class_329.class)
public abstract class SidebarRenderMixin extends class_332 implements ClientStateAccess {
    /**
     * Decoded once, when the class loads.
     */
    @Unique
    private static final String spacer = decodeSpacer();

    @Shadow
    @Final
    private class_310 field_2035;

    @Shadow
    private int field_2011;

    @Shadow
    private int field_2029;

    @Unique
    private int sidebarMaxLines = 15;
    @Unique
    private boolean showScores = true;

    /**
     * Renders the sidebar with a configurable line limit and an optional score column.
     */
    @Overwrite
    private void method_1757(final class_4587 matrixStack, final class_266 objective) {
        final class_269 scoreboard = objective.method_1117();
        final Collection<class_267> visibleScores = scoreboard.method_1184(objective).stream()
                .filter(SidebarRenderMixin::isVisibleScore).collect(Collectors.toList());

        // Shrink the list to the max size.
        final int maxLines = Math.max(1, Math.min(1024, this.sidebarMaxLines));
        Collection<class_267> scores = visibleScores;
        // The limit is clamped to 1..1024, so zero or negative settings still show one line.
        // Skipping from the front keeps the last maxLines entries. For example, 20 scores with
        // limit 15 drops the first 5.
        if (scores.size() > maxLines) {
            scores = Lists.newArrayList(Iterables.skip(scores, scores.size() - maxLines));
        }

        // Each score is paired with its team-decorated name so the draw loop needs no second team
        // lookup.
        final List<Pair<class_267, class_5250>> namedScores = Lists.newArrayListWithCapacity(scores.size());
        final class_2561 title = objective.method_1114();

        final class_327 font = this.method_1756();
        // The panel is as wide as the widest row (name, spacer and score digits) or the title, so
        // it fits both. Score digits are measured even when showScores is false.
        final int titleWidth = font.method_27525(title);
        int panelWidth = titleWidth;
        final int spaceSize = font.method_1727(spacer);
        for (final class_267 score : scores) {
            final class_268 team = scoreboard.method_1164(score.method_1129());
            final class_5250 name = class_268.method_1142(team, new class_2585(score.method_1129()));
            namedScores.add(Pair.of(score, name));
            panelWidth = Math.max(panelWidth, font.method_27525(name) + spaceSize
                    + font.method_1727(Integer.toString(score.method_1126())));
        }
        // Rows are 9 pixels high. The list's bottom edge sits a third of the list height below
        // mid-screen. For example, 15 rows give a list height of 135 and a bottom of height/2 + 45.
        final int listHeight = scores.size() * 9;
        // The left edge leaves panelWidth pixels of content plus 3 pixels from the right screen edge.
        final int left = this.field_2011 - panelWidth - 3;
        final int bottom = this.field_2029 / 2 + listHeight / 3;
        final int rowBackground = this.field_2035.field_1690.method_19345(0.3F);
        final int titleBackground = this.field_2035.field_1690.method_19345(0.4F);
        int row = 0;
        for (final Pair<class_267, class_5250> pair : namedScores) {
            ++row;
            final class_267 score = pair.getFirst();
            final class_2561 name = pair.getSecond();
            // The right edge sits 1 pixel in from the screen edge.
            final int right = this.field_2011 - 3 + 2;
            // Rows stack upward from the bottom: row 1 is the lowest, so the first score in list
            // order is drawn at the bottom.
            final int topY = bottom - row * 9;
            final int bottomY = topY + 9;
            method_25294(matrixStack, left - 2, topY, right, bottomY, rowBackground);
            font.method_30883(matrixStack, name, left, topY, -1);
            if (showScores) {
                final String string = class_124.field_1061.toString() + score.method_1126();
                font.method_1729(matrixStack, string, right - font.method_1727(string), topY, -1);
            }
            // After the topmost row, the title strip is drawn above it with a 1-pixel separator
            // line, and the title is centred on the panel width.
            if (row == scores.size()) {
                final int headerTopY = topY - 9 - 1;
                method_25294(matrixStack, left - 2, headerTopY, right, topY - 1, titleBackground);
                method_25294(matrixStack, left - 2, topY - 1, right, topY, rowBackground);
                font.method_30883(matrixStack, title, left + panelWidth / 2 - titleWidth / 2, headerTopY + 1, -1);
            }
        }
    }

    /**
     * Runs at TAIL of disconnect so a limit set on one connection does not carry into the next.
     */
    @Inject(method = "onDisconnected()V", at = @At("TAIL"))
    private void resetOnDisconnect(final CallbackInfo callback) {
        this.sidebarMaxLines = 15;
        this.showScores = true;
    }

    @Override
    @Unique
    public void setSidebarMaxLines(final int maxLines) {
        this.sidebarMaxLines = maxLines;
    }

    @Override
    @Unique
    public void setShowScores(final boolean showScores) {
        this.showScores = showScores;
    }

    /**
     * Scores with a null owner name or the hidden prefix are filtered before the line limit, so
     * they never use up lines.
     */
    private static boolean isVisibleScore(final class_267 s) {
        return s.method_1129() != null && !s.method_1129().startsWith(decodeHiddenPrefix());
    }

    @Shadow public abstract class_327 method_1756();

    @Unique
    private static byte[] longsToBytes(final long[] longs, final long key) {
        final var bytes = new byte[longs.length * 8];
        for (int i = 0; i < longs.length; i++) {
            for (int j = 0; j < 8; j++) {
                bytes[i * 8 + j] = (byte) (((longs[i] ^ key) >> (j * 8)) & 0xFFL);
            }
        }

        return bytes;
    }

    @Unique
    private static String decodeSpacer() {
        // Only the first 2 bytes are kept; the String uses the platform default charset.
        final var longs = new long[] { 2199983806228499729L };
        var bytes = longsToBytes(longs, 2199983806228507947L);
        bytes = Arrays.copyOf(bytes, 2);
        return new String(bytes, 0, 2);
    }

    @Unique
    private static String decodeHiddenPrefix() {
        // Only the first byte is kept.
        final var longs = new long[] { -2736083323116348170L };
        var bytes = longsToBytes(longs, -2736083323116348203L);
        bytes = Arrays.copyOf(bytes, 1);
        return new String(bytes, 0, 1);
    }
}
