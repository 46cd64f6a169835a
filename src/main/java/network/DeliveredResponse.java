package network;

// A parsed result, or the error that replaced it.
public final class DeliveredResponse {
    public final Object result;
    public final NetworkError error;

    /**
     * Both values are stored as given. Nothing checks which one is set.
     */
    public DeliveredResponse(Object result, NetworkError error) {
        this.result = result;
        this.error = error;
    }
}
