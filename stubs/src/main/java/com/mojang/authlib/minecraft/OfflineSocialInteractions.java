// Stand-in for authlib's OfflineSocialInteractions: the service used without sign-in.
package com.mojang.authlib.minecraft;

public class OfflineSocialInteractions implements SocialInteractionsService {
}
