// Stand-in of Forge's ClientCommandHandler: client commands by name and alias.
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

public class ClientCommandHandler {
    public static ClientCommandHandler instance = new ClientCommandHandler();

    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    /** registerCommand */
    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) commands.put(alias, command);
        return command;
    }

    /** executeCommand: 1 when a client command ran, else 0 and the text goes to the server. */
    public int func_71556_a(ICommandSender sender, String message) {
        if (!message.startsWith("/")) return 0;
        String[] words = message.substring(1).split(" ");
        ICommand command = commands.get(words[0]);
        if (command == null) return 0;
        // There is no permission check, and exceptions from the command propagate; the game's
        // checks permission and reports errors in chat.
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
