// Stand-in for the game's RenderSystem: keeps the switches and the matrix stack depth the code changes; transforms and blend functions go nowhere without a GPU.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean depthTest, blend, texture = true;
    public static int matrixMode, matrixDepth;

    public static void matrixMode(int mode) {
        matrixMode = mode;
    }

    /**
     * Push and pop only move matrixDepth, which can go below zero here; the real calls push and
     * pop OpenGL's matrix stack.
     */
    public static void pushMatrix() {
        matrixDepth++;
    }

    public static void popMatrix() {
        matrixDepth--;
    }

    public static void loadIdentity() {
    }

    public static void translatef(float x, float y, float z) {
    }

    public static void rotatef(float angle, float x, float y, float z) {
    }

    public static void scalef(float x, float y, float z) {
    }

    public static void mulTextureByProjModelView() {
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableTexture() {
        texture = true;
    }

    public static void disableTexture() {
        texture = false;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
    }

    public static void shadeModel(int mode) {
    }
}
