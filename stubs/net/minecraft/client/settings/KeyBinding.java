// Stand-in of the game's KeyBinding: held state and a count of presses, per code.
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

public class KeyBinding {
    private final int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    public int func_151463_i() {
        return keyCode;
    }

    private static KeyBinding[] bindings() {
        GameSettings s = Minecraft.func_71410_x().field_71474_y;
        return new KeyBinding[]{s.field_74313_G, s.field_74316_C};
    }

    /** setKeyBindState */
    public static void func_74510_a(int code, boolean down) {
        for (KeyBinding k : bindings()) if (k.keyCode == code) k.pressed = down;
    }

    /** onTick: one press. */
    public static void func_74507_a(int code) {
        boolean bound = false;
        for (KeyBinding k : bindings()) {
            if (k.keyCode == code) {
                k.pressTime++;
                bound = true;
            }
        }
        // Codes other than the use and drop keys are printed here; the game ignores an unbound
        // code.
        if (!bound) Main.out.println("[key] " + code);
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return pressed;
    }

    /** isPressed: takes one press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
