// Part of the stand-in host: the client command dispatcher, as chat commands and Tab reach it.
package standin;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_7157;

public final class ClientCommands {
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource();
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;

    public static void register() {
        if (dispatcher == null) {
            dispatcher = new CommandDispatcher<>();
            ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {});
        }
    }

    /** An error shows as the game shows it: the message, then the input up to the error position. */
    public static void execute(String command) {
        try {
            dispatcher.execute(command, SOURCE);
        } catch (CommandSyntaxException e) {
            Recorder.chat(e.getRawMessage(), true);
            Recorder.chat(e.getContext(), true);
        }
    }

    public static List<String> complete(String partial) {
        List<String> list = dispatcher.getCompletionSuggestions(partial, SOURCE).getList();
        Recorder.print("[suggest] " + (list.isEmpty() ? "(none)" : String.join(", ", list)));
        return list;
    }
}
