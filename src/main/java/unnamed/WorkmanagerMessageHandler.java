/*
 * Routes each message arriving on a Flutter BasicMessageChannel to one of fourteen
 * WorkmanagerHostApi.Companion methods, chosen by an operation byte fixed at construction. The
 * target receives the host API, the raw message and the reply object. This handler neither
 * inspects the message nor calls reply itself, so any decoding and answering happen in the target.
 * The operation is final, so an instance routes every message to the same method.
 */
package unnamed;

import dev.fluttercommunity.workmanager.pigeon.WorkmanagerHostApi;

import io.flutter.plugin.common.BasicMessageChannel;

public final class WorkmanagerMessageHandler implements BasicMessageChannel.MessageHandler {

    /**
     * Values 0 to 12 pick specific Companion methods. 13 and any other value, including negatives,
     * fall to Companion.c.
     */
    public final byte operation;
    public final WorkmanagerHostApi api;

    public WorkmanagerMessageHandler(WorkmanagerHostApi workmanagerHostApi, byte operation) {
        this.operation = operation;
        this.api = workmanagerHostApi;
    }

    @Override // io.flutter.plugin.common.BasicMessageChannel.MessageHandler
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        byte operation = this.operation;
        WorkmanagerHostApi api = this.api;
        // Every branch returns right after its call, so exactly one Companion method runs per
        // message, and an exception it throws propagates out of onMessage.
        switch (operation) {
            case 0:
                WorkmanagerHostApi.Companion.m(api, message, reply);
                return;
            case 1:
                WorkmanagerHostApi.Companion.p(api, message, reply);
                return;
            case 2:
                WorkmanagerHostApi.Companion.b(api, message, reply);
                return;
            case 3:
                WorkmanagerHostApi.Companion.g(api, message, reply);
                return;
            case 4:
                WorkmanagerHostApi.Companion.l(api, message, reply);
                return;
            case 5:
                WorkmanagerHostApi.Companion.h(api, message, reply);
                return;
            case 6:
                WorkmanagerHostApi.Companion.x(api, message, reply);
                return;
            case 7:
                WorkmanagerHostApi.Companion.v(api, message, reply);
                return;
            case 8:
                WorkmanagerHostApi.Companion.C(api, message, reply);
                return;
            case 9:
                WorkmanagerHostApi.Companion.t(api, message, reply);
                return;
            case 10:
                WorkmanagerHostApi.Companion.r(api, message, reply);
                return;
            case 11:
                WorkmanagerHostApi.Companion.y(api, message, reply);
                return;
            case 12:
                WorkmanagerHostApi.Companion.A(api, message, reply);
                return;
            default:
                WorkmanagerHostApi.Companion.c(api, message, reply);
                return;
        }
    }
}
