// Stand-in for authlib's AuthenticationException: a sign-in that was refused.
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
