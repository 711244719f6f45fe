// Stand-in for authlib's YggdrasilAuthenticationService: no network; an empty access token is refused with AuthenticationException, any other gets a signed-in service.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.exceptions.AuthenticationException;
import com.mojang.authlib.minecraft.SocialInteractionsService;

public class YggdrasilAuthenticationService {
    public SocialInteractionsService createSocialInteractionsService(String accessToken) throws AuthenticationException {
        if (accessToken.isEmpty()) {
            throw new AuthenticationException("Invalid token");
        }
        return new SocialInteractionsService() {
        };
    }
}
