package com.applovin.impl.sdk.network;

/** Stand-in for the reward-report SDK's network request types. */
public final class b_2 {
    private b_2() {
    }

    /** Gets a post's outcome: the error code and message, or the reply and its code. */
    public interface c_2<T> {
        void a(int code, String message, T response);

        void a(T response, int code);
    }
}
