/*
 * Draws a model on an entity only when the item in slot class_1304.field_6174 is
 * class_1802.field_8833. It picks a texture location from the player's own values or a fixed
 * default. Then it chooses one of four drawing paths from the entity's Cape type and the
 * parallaxCapes option: the cape's flat texture on elytraModel, one parallax pass, fifteen tinted
 * passes for END_PORTAL, or the chosen location on elytraModel. Every path runs between a matching
 * method_22903/method_22909 pair, wrapped in BodyRotation push and pop when the parent model is a
 * class_591.
 */
package cosmetics;

import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1664;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_563;
import net.minecraft.class_583;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_840;
import net.minecraft.class_918;

import org.jetbrains.annotations.NotNull;

public final class CapeLayer<T extends class_1309, M extends class_583<T>> extends class_3887<T, M> {
	/**
	 * Fallback location, built once from decodeString when the class is loaded.
	 */
	private static final class_2960 defaultSkin = new class_2960(decodeString());
	/**
	 * Shared generator that is reseeded before each END_PORTAL draw, so the tint sequence is the
	 * same on every call.
	 */
	private static final Random random = new Random(31100);
	private final class_563<T> elytraModel;
	/**
	 * Used by the PARALLAX and END_PORTAL paths; elytraModel serves the other two.
	 */
	private final ParallaxModel<T> parallaxModel = new ParallaxModel<T>();

	public CapeLayer(class_3883<T, M> parent) {
		super(parent);
		elytraModel = new class_563<>();
	}

	@Override
	public void method_4199(@NotNull class_4587 stack, @NotNull class_4597 buffer, int packedLightIn, @NotNull T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		class_1799 itemStack = entity.method_6118(class_1304.field_6174);
		// Nothing is drawn and the stack is left untouched unless this slot holds exactly
		// class_1802.field_8833.
		if (itemStack.method_7909() != class_1802.field_8833) {
			return;
		}

		class_2960 loc;
		if (entity instanceof class_742) {
			class_742 player = (class_742) entity;
			// For class_742 entities, method_3122 wins when method_3126 is true and it is
			// non-null. Otherwise method_3119 is used if a Cape is attached and method_7348 allows
			// class_1664.field_7559. Any other case gets defaultSkin.
			if (player.method_3126() && player.method_3122() != null) {
				loc = player.method_3122();
			} else if (((CapeHolder) player).getCape() != null && player.method_7348(class_1664.field_7559)) {
				loc = player.method_3119();
			} else {
				loc = defaultSkin;
			}
		} else {
			loc = defaultSkin;
		}

		// Throws here, before the stack is changed, if the chosen location is null.
		Objects.requireNonNull(loc);

		// This push must be matched by the pop at the end; both run only when the parent model is
		// a class_591, which is then cast to BodyRotation.
		if (method_17165() instanceof class_591) {
			((BodyRotation) method_17165()).applyBodyRotationPush(stack);
		}

		stack.method_22903();
		stack.method_22904(0, 0, 0.125);

		// Only class_742 entities are asked for a Cape; any other entity reaches the last branch
		// with defaultSkin.
		Cape cape = entity instanceof class_742 ? ((CapeHolder) entity).getCape() : null;

		method_17165().method_17081(elytraModel);
		// Non-texture capes fall back to their flat texture when parallax capes are disabled
		if (cape != null && cape.getType() != CapeType.TEXTURE && !((OptionsHolder) class_310.method_1551().field_1690).getOptions().parallaxCapes) {
			// Replaces the location chosen earlier, so method_3122 or method_3119 is not used on
			// this path.
			loc = cape.getTexture();
			elytraModel.method_17079(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			class_4588 vertexConsumer = class_918.method_27952(buffer, class_1921.method_25448(loc), false, itemStack.method_7958());
			elytraModel.method_2828(stack, vertexConsumer, packedLightIn, class_4608.field_21444, 1F, 1F, 1F, 1F);
		} else if (cape != null && cape.getType() == CapeType.PARALLAX) {
			parallaxModel.method_2819(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			class_4588 vertexConsumer = buffer.getBuffer(CapeTextures.getRenderType(cape.getTextureId()));
			parallaxModel.method_2828(stack, vertexConsumer, packedLightIn, class_4608.field_21444, 1F, 1F, 1F, 1F);
		} else if (cape != null && cape.getType() == CapeType.END_PORTAL) {
			parallaxModel.method_2819(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			// Reseeding gives the same fifteen colour triples on each call.
			random.setSeed(31100);
			for (int pass = 0; pass < 15; pass++) {
				// class_840.field_21732 is indexed by pass, so it must hold at least fifteen
				// entries.
				class_4588 consumer = buffer.getBuffer(class_840.field_21732.get(pass));
				// Pass 0 uses 0.15; later passes use 2/(18 - pass), rising from 2/17 ≈ 0.118 at
				// pass 1 to 2/4 = 0.5 at pass 14.
				float brightness = pass == 0 ? 0.15F : 2F / (18 - pass);
				// Before scaling, red lies in [0.1, 0.6), green in [0.4, 0.9) and blue in [0.5,
				// 1.0); at pass 14 blue therefore stays below 0.5.
				float red = (random.nextFloat() * 0.5F + 0.1F) * brightness;
				float green = (random.nextFloat() * 0.5F + 0.4F) * brightness;
				float blue = (random.nextFloat() * 0.5F + 0.5F) * brightness;
				parallaxModel.method_2828(stack, consumer, packedLightIn, class_4608.field_21444, red, green, blue, 1);
			}
		} else {
			// Covers everything not caught above, such as no Cape or a TEXTURE cape, and draws the
			// location chosen earlier.
			elytraModel.method_17079(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
			class_4588 vertexConsumer = class_918.method_27952(buffer, class_1921.method_25448(loc), false, itemStack.method_7958());
			elytraModel.method_2828(stack, vertexConsumer, packedLightIn, class_4608.field_21444, 1F, 1F, 1F, 1F);
		}
		// Every branch falls through to this call, which matches the method_22903 above.
		stack.method_22909();

		if (method_17165() instanceof class_591) {
			((BodyRotation) method_17165()).applyBodyRotationPop(stack);
		}
	}

	/**
	 * XORs each long with key and splits it into 8 bytes, least significant first; the result has
	 * longs.length * 8 bytes.
	 */
	private static byte[] xorBytes(long[] longs, long key) {
		byte[] bytes = new byte[longs.length * 8];
		for (int i = 0; i < longs.length; i++) {
			for (int j = 0; j < 8; j++) {
				bytes[i * 8 + j] = (byte) (((longs[i] ^ key) >> (j * 8)) & 0xFF);
			}
		}
		return bytes;
	}

	/**
	 * Keeps the first 26 of the 32 bytes and builds the string with the platform default charset.
	 */
	private static String decodeString() {
		byte[] bytes = Arrays.copyOf(xorBytes(new long[]{
				6675297730611009267L,
				53882629033580200L,
				6910906584064024546L,
				3442467132765525225L
		}, 3442467132765516679L), 26);

		return new String(bytes, 0, 26);
	}

}
