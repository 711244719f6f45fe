/*
 * Fabric mod entry point whose onInitialize, called by the loader, delegates all startup to
 * ClientBootstrap.
 */
package com.welvizo.client.fabric;

import cosmetics.ClientBootstrap;

import net.fabricmc.api.ModInitializer;

public final class Main implements ModInitializer {

    //Вызвать точку входа
    @Override
    public void onInitialize() {
        ClientBootstrap.initialize();
    }
}
