// Stand-in for Fabric API's FabricClientCommandSource: where a client command's feedback and errors go (chat).
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;
import standin.Recorder;

public class FabricClientCommandSource {
    public void sendFeedback(class_2561 message) {
        Recorder.chat(message.getString(), false);
    }

    public void sendError(class_2561 message) {
        Recorder.chat(message.getString(), true);
    }
}
