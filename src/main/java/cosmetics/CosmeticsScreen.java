/*
 * Builds an options screen whose title and several labels are unpacked from XOR-masked long
 * arrays. Initialization places two action buttons on top, then walks the static factory array to
 * place option widgets two per row, then a centered label and three navigation buttons. The
 * factories delay widget creation until the screen's width and height are known, and each one
 * reads the client's current game options when it is called. Rendering draws the background and
 * title first and then hands off, so the widgets appear on top.
 */
package cosmetics;

import dynamic_fps.impl.compat.ClothConfig;

import java.util.Arrays;

import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_316;
import net.minecraft.class_339;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4667;
import net.minecraft.class_5244;

import org.thinkingstudio.ryoamiclights.gui.SettingsScreen;

public final class CosmeticsScreen extends class_4667 {
    private static final int buttonWidth = 150;
    private static final int buttonHeight = 20;

    /**
     * Order sets placement: even positions go to the left column and odd ones to the right. The
     * last entry is 310 wide, so it spans both columns when it lands on the left.
     */
    private static final ButtonFactory[] buttons = {
            createButtonFactory(CapeOptions.ANIMATED_CAPES),
            createButtonFactory(CapeOptions.PARALLAX_CAPES),
            createButtonFactory(CapeOptions.DISPLAY_HATS),
            createButtonFactory(CapeOptions.DISPLAY_BACKPACKS),
            (x, y) -> CapeOptions.COPY_SCREENSHOTS_TO_CLIPBOARD.method_18520(class_310.method_1551().field_1690, x, y, 310)
    };

    public static int guard;

    /**
     * The lambda captures the option, so each call builds a new widget bound to the options the
     * client holds at that moment.
     */
    private static ButtonFactory createButtonFactory(class_316 option) {
        return (x, y) -> option.method_18520(class_310.method_1551().field_1690, x, y, buttonWidth);
    }

    /**
     * Constructor of the option screen
     *
     * @param parent Parent GUI
     * @param options Game Options
     */
    public CosmeticsScreen(class_437 parent, class_315 options)
    {
        // The title text is rebuilt from packed longs each time the screen is constructed.
        super(parent, options, new class_2588(decodeTitle()));
    }

    /**
     * Called when the window is resized or the GUI is displayed. Used to populate the GUI with buttons etc.
     */
    @Override
    protected void method_25426()
    {
        // Two 150-wide buttons at width/2-155 and width/2+5 leave a 10-pixel gap centered on the
        // screen. With a width of 400 they sit at x=45 and x=205.
        int leftX = field_22789 / 2 - 155;
        int topY = field_22790 / 6 - 12;

        method_25411(new class_4185(leftX, topY, buttonWidth, buttonHeight, new class_2588(decodeFirstButtonLabel()), b -> CosmeticsActions.onFirstButtonPressed()));

        method_25411(new TooltipButton(this, field_22789 / 2 + 5, topY, buttonWidth, buttonHeight, new class_2588(decodeSecondButtonLabel()), b -> CosmeticsActions.onSecondButtonPressed()));

        int i = 0;
        // Start of the option rows; with a height of 240 this is 40 + 42 = 82.
        int y = this.field_22790 / 6 + 48 - 6;

        for (ButtonFactory factory : CosmeticsScreen.buttons) {
            boolean render = true;
            int x = 0;

            // A null entry acts as a row break: it moves back to the left column and adds a
            // 15-pixel gap without placing a widget.
            if (factory == null) {
                i = 0;
                y += 15;
                render = false;
            } else {
                x = this.field_22789 / 2 - 155;

                if (render) {
                    // i%2 picks the column; for i=1 with a width of 400, x = 45 + 160 = 205.
                    x += (i % 2) * 160;
                }
            }

            if (render) {
                this.method_25411(factory.create(x, y));

                // y advances only after a right-column widget, so each pair shares a row. With
                // five entries and a height of 240, the rows are at 82, 106 and 130.
                if (i % 2 == 1) {
                    y += 24;
                }

                i++;
            }
        }

        // With a height of 240 the label sits at 154, the navigation row at 178 and the done
        // button at 208, all below the last option row.
        method_25411(new LabelWidget(field_22789 / 2 - 155, this.field_22790 / 6 + 114,
                310, 20, LabelWidget.Alignment.CENTER, LabelWidget.Alignment.CENTER, new class_2588(decodeSkinsLabel())));
        method_25411(new class_4185(field_22789 / 2 - 155, this.field_22790 / 6 + 138, buttonWidth, buttonHeight,
                new class_2588(decodeSettingsLabel()),
                b -> field_22787.method_1507(new SettingsScreen(this))));
        method_25411(new class_4185(field_22789 / 2 + 5, this.field_22790 / 6 + 138, buttonWidth, buttonHeight, new class_2588(decodeConfigLabel()),
                b -> field_22787.method_1507(ClothConfig.genConfigScreen(this))));
        // The done button returns to the parent screen that the superclass stores.
        method_25411(new class_4185(field_22789 / 2 - 100, this.field_22790 / 6 + 168, 200, buttonHeight,
                class_5244.field_24334, b -> field_22787.method_1507(field_21335)));
    }

    /**
     * Draws the screen and all the components in it (Minecraft method)
     *
     * @param matrices Used to translate, scale and rotate
     * @param mouseX Mouse X
     * @param mouseY Mouse Y
     * @param partialTicks Time since last update
     */
    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float partialTicks) {
        // Background first, then the title centered at y=15 in white, then the superclass draws
        // the widgets over both.
        method_25420(matrices);
        method_27534(matrices, field_22793, field_22785, field_22789 / 2, 15, 16777215);
        super.method_25394(matrices, mouseX, mouseY, partialTicks);
    }

    @FunctionalInterface
    private interface ButtonFactory {
        /**
         * Receives the computed top-left corner; each factory fixes its own width.
         */
        class_339 create(int x, int y);
    }

    // XORs each long with the key and writes its bytes out in little-endian order
    private static byte[] unpackBytes(long[] encoded, long key) {
        // Each long yields eight bytes, so three longs give 24 bytes.
        byte[] bytes = new byte[encoded.length * 8];
        for (int i = 0; i < encoded.length; ++i) {
            for (int j = 0; j < 8; ++j) {
                // The long is XORed with the key before shifting, so every output byte is unmasked
                // by the matching byte of the key.
                bytes[i * 8 + j] = (byte) ((encoded[i] ^ key) >> j * 8 & 0xFF);
            }
        }
        return bytes;
    }

    private static String decodeTitle() {
        long[] encoded = new long[3];
        encoded[0] = -6549573814298972593L;
        encoded[1] = -4748164775244699569L;
        encoded[2] = -3876101584366507946L;
        byte[] decoded = unpackBytes(encoded, -3876101583872910273L);
        // Keeps 20 of the 24 unpacked bytes and drops the rest of the last long. new String then
        // decodes them with the platform default charset.
        byte[] arr = Arrays.copyOf(decoded, 20);
        return new String(arr, 0, arr.length);
    }

    private static String decodeFirstButtonLabel() {
        long[] encoded = new long[3];
        encoded[0] = 8886500128942523084L;
        encoded[1] = 8598265397358298316L;
        encoded[2] = 1476441516741427411L;
        byte[] decoded = unpackBytes(encoded, 1476441516749254844L);
        // Keeps 19 of 24 bytes, as in the title decoder.
        byte[] arr = Arrays.copyOf(decoded, 19);
        return new String(arr, 0, arr.length);
    }

    private static String decodeSecondButtonLabel() {
        long[] encoded = new long[3];
        encoded[0] = -2641122287620600619L;
        encoded[1] = -4298468828988847403L;
        encoded[2] = -5442962774435377724L;
        byte[] decoded = unpackBytes(encoded, -5442962774882861403L);
        byte[] arr = Arrays.copyOf(decoded, 20);
        return new String(arr, 0, arr.length);
    }

    private static String decodeSkinsLabel() {
        long[] encoded = new long[4];
        encoded[0] = -8326488686315840448L;
        encoded[1] = -7533885843533735360L;
        encoded[2] = -7553010860306151592L;
        encoded[3] = -2063701171908410551L;
        byte[] decoded = unpackBytes(encoded, -2063719743801872848L);
        // Four longs give 32 bytes, of which 30 are kept.
        byte[] arr = Arrays.copyOf(decoded, 30);
        return new String(arr, 0, arr.length);
    }

    private static String decodeSettingsLabel() {
        long[] encoded = new long[4];
        encoded[0] = 8515701417701867366L;
        encoded[1] = 9020082542315764070L;
        encoded[2] = 8443920887205782383L;
        encoded[3] = 1802484753013664383L;
        byte[] decoded = unpackBytes(encoded, 1802484551478906134L);
        // Keeps 29 of 32 bytes.
        byte[] arr = Arrays.copyOf(decoded, 29);
        return new String(arr, 0, arr.length);
    }

    private static String decodeConfigLabel() {
        long[] encoded = new long[4];
        encoded[0] = 8348339287732039886L;
        encoded[1] = 8708657949824956110L;
        encoded[2] = 8851911125113679047L;
        encoded[3] = 2086623676854940110L;
        byte[] decoded = unpackBytes(encoded, 2086623676854944446L);
        // Keeps 26 of 32 bytes.
        byte[] arr = Arrays.copyOf(decoded, 26);
        return new String(arr, 0, arr.length);
    }
}
