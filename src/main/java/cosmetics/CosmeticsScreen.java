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
     * Entries are laid out two per row by method_25426. The fifth sits alone in the left column,
     * so its width of 310 spans both columns (150 + 10 + 150).
     */
    private static final ButtonFactory[] buttons = {
            createButtonFactory(CapeOptions.ANIMATED_CAPES),
            createButtonFactory(CapeOptions.PARALLAX_CAPES),
            createButtonFactory(CapeOptions.DISPLAY_HATS),
            createButtonFactory(CapeOptions.DISPLAY_BACKPACKS),
            (x, y) -> CapeOptions.COPY_SCREENSHOTS_TO_CLIPBOARD.method_18520(class_310.method_1551().field_1690, x, y, 310)
    };

    public static int guard;

    private static ButtonFactory createButtonFactory(class_316 option) {
        return (x, y) -> option.method_18520(class_310.method_1551().field_1690, x, y, 150);
    }

    /**
     * Constructor of the option screen
     *
     * @param parent Parent GUI
     * @param options Game Options
     */
    public CosmeticsScreen(class_437 parent, class_315 options)
    {
        super(parent, options, new class_2588(decodeTitle()));
    }

    /**
     * Called when the window is resized or the GUI is displayed. Used to populate the GUI with buttons etc.
     */
    @Override
    protected void method_25426()
    {
        // Both top buttons share topY, and the right one starts at width / 2 + 5, leaving a 10
        // pixel gap between the columns.
        int leftX = field_22789 / 2 - 155;
        int width = 150;
        int topY = field_22790 / 6 - 12;

        method_25411(new class_4185(leftX, topY, width, buttonHeight, new class_2588(decodeFirstButtonLabel()), b -> CosmeticsActions.onFirstButtonPressed()));

        method_25411(new TooltipButton(this, field_22789 / 2 + 5, field_22790 / 6 - 12, width, buttonHeight, new class_2588(decodeSecondButtonLabel()), b -> CosmeticsActions.onSecondButtonPressed()));

        int i = 0;
        // i counts the buttons placed since the last reset. An even i is the left column and an
        // odd i the right, 160 to the right. y moves down 24 only after a right-column button. For
        // the five entries: rows at height / 6 + 42, +66 and +90.
        int y = this.field_22790 / 6 + 48 - 6;

        for (ButtonFactory factory : CosmeticsScreen.buttons) {
            boolean render = true;
            int x = 0;

            // A null entry returns to the left column and adds 15 to y, even if the current row
            // holds only one button.
            if (factory == null) {
                i = 0;
                y += 15;
                render = false;
            } else {
                x = this.field_22789 / 2 - 155;

                if (render) {
                    x += (i % 2) * 160;
                }
            }

            if (render) {
                this.method_25411(factory.create(x, y));

                if (i % 2 == 1) {
                    y += 24;
                }

                i++;
            }
        }

        // The label row starts at +114, just below the last button row, which ends at +110.
        method_25411(new LabelWidget(field_22789 / 2 - 155, this.field_22790 / 6 + 114,
                310, 20, LabelWidget.Alignment.CENTER, LabelWidget.Alignment.CENTER, new class_2588(decodeSkinsLabel())));
        method_25411(new class_4185(field_22789 / 2 - 155, this.field_22790 / 6 + 138, width, buttonHeight,
                new class_2588(decodeSettingsLabel()),
                b -> field_22787.method_1507(new SettingsScreen(this))));
        method_25411(new class_4185(field_22789 / 2 + 5, this.field_22790 / 6 + 138, width, buttonHeight, new class_2588(decodeConfigLabel()),
                b -> field_22787.method_1507(ClothConfig.genConfigScreen(this))));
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
        // The background is drawn first and the widgets last, so the buttons paint over the title.
        // 16777215 is 0xFFFFFF, white.
        method_25420(matrices);
        method_27534(matrices, field_22793, field_22785, field_22789 / 2, 15, 16777215);
        super.method_25394(matrices, mouseX, mouseY, partialTicks);
    }

    @FunctionalInterface
    private interface ButtonFactory {
        class_339 create(int x, int y);
    }

    // XORs each long with the key and writes its bytes out in little-endian order
    private static byte[] unpackBytes(long[] encoded, long key) {
        byte[] bytes = new byte[encoded.length * 8];
        for (int i = 0; i < encoded.length; ++i) {
            for (int j = 0; j < 8; ++j) {
                bytes[i * 8 + j] = (byte) ((encoded[i] ^ key) >> j * 8 & 0xFF);
            }
        }
        return bytes;
    }

    private static String decodeTitle() {
        long[] MOORISH_SUNBATH_D = new long[3];
        MOORISH_SUNBATH_D[0] = -6549573814298972593L;
        MOORISH_SUNBATH_D[1] = -4748164775244699569L;
        MOORISH_SUNBATH_D[2] = -3876101584366507946L;
        byte[] moorishSunbathArr = unpackBytes(MOORISH_SUNBATH_D, -3876101583872910273L);
        byte[] arr = Arrays.copyOf(moorishSunbathArr, 20);
        // The bytes are read with the platform default charset.
        return new String(arr, 0, arr.length);
    }

    private static String decodeFirstButtonLabel() {
        long[] USHUAIA_D = new long[3];
        USHUAIA_D[0] = 8886500128942523084L;
        USHUAIA_D[1] = 8598265397358298316L;
        USHUAIA_D[2] = 1476441516741427411L;
        byte[] ushuaiaArr = unpackBytes(USHUAIA_D, 1476441516749254844L);
        byte[] arr = Arrays.copyOf(ushuaiaArr, 19);
        return new String(arr, 0, arr.length);
    }

    private static String decodeSecondButtonLabel() {
        long[] NIAGARA_FALLS_D = new long[3];
        NIAGARA_FALLS_D[0] = -2641122287620600619L;
        NIAGARA_FALLS_D[1] = -4298468828988847403L;
        NIAGARA_FALLS_D[2] = -5442962774435377724L;
        byte[] niagaraFallsArr = unpackBytes(NIAGARA_FALLS_D, -5442962774882861403L);
        byte[] arr = Arrays.copyOf(niagaraFallsArr, 20);
        return new String(arr, 0, arr.length);
    }

    private static String decodeSkinsLabel() {
        long[] SKINS_A = new long[4];
        SKINS_A[0] = -8326488686315840448L;
        SKINS_A[1] = -7533885843533735360L;
        SKINS_A[2] = -7553010860306151592L;
        SKINS_A[3] = -2063701171908410551L;
        byte[] skinsArr = unpackBytes(SKINS_A, -2063719743801872848L);
        byte[] arr = Arrays.copyOf(skinsArr, 30);
        return new String(arr, 0, arr.length);
    }

    private static String decodeSettingsLabel() {
        long[] SETTINGS_D = new long[4];
        SETTINGS_D[0] = 8515701417701867366L;
        SETTINGS_D[1] = 9020082542315764070L;
        SETTINGS_D[2] = 8443920887205782383L;
        SETTINGS_D[3] = 1802484753013664383L;
        byte[] settingsArr = unpackBytes(SETTINGS_D, 1802484551478906134L);
        byte[] arr = Arrays.copyOf(settingsArr, 29);
        return new String(arr, 0, arr.length);
    }

    private static String decodeConfigLabel() {
        long[] VINLAND_D = new long[4];
        VINLAND_D[0] = 8348339287732039886L;
        VINLAND_D[1] = 8708657949824956110L;
        VINLAND_D[2] = 8851911125113679047L;
        VINLAND_D[3] = 2086623676854940110L;
        byte[] vinlandArr = unpackBytes(VINLAND_D, 2086623676854944446L);
        byte[] arr = Arrays.copyOf(vinlandArr, 26);
        return new String(arr, 0, arr.length);
    }
}
