// Stand-in of authlib's GameProfile.
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    /**
     * Takes only a name, unlike authlib's constructor of a UUID and a name.
     */
    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
