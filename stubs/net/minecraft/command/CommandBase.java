// Stand-in of the game's CommandBase.
package net.minecraft.command;

import java.util.Collections;
import java.util.List;

public abstract class CommandBase implements ICommand {

    public List<String> func_71514_a() {
        return Collections.<String>emptyList();
    }

    public int func_82362_a() {
        return 4;
    }
}
