// Stand-in for authlib's SocialInteractionsService: the client's social interactions service; nothing calls its members.
package com.mojang.authlib.minecraft;

public interface SocialInteractionsService {
}
