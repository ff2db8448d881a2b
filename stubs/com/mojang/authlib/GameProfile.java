// Stands in for Mojang's GameProfile (not served here).
package com.mojang.authlib;

public record GameProfile(String name) {}
