package event;

/**
 * The one EventBus message of the app. EventBus delivers by exact class, so every poster and every
 * subscriber uses this class. The codes are listed in com.free.easy.bean.EventCode.
 */
public final class MessageEvent {
    public final int code;
    /**
     * Payload whose type depends on the code: a package name, a city id, a contact index, a list of
     * beans, or "" when the code alone says everything.
     */
    public final Object data;

    public MessageEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
