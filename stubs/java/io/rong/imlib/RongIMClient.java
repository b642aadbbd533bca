// Stand-in for RongCloud IM (io.rong.imlib), which no registry serves: the connection callbacks and status listener.
package io.rong.imlib;

public class RongIMClient {
    private static ConnectionStatusListener statusListener;

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Called by RongIM.connect. */
    public static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) statusListener.onChanged(status);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        /**
         * RongIM calls this when its local database opens; this stub never does.
         */
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public enum ConnectionErrorCode {
        TOKEN_INCORRECT
    }

    public enum DatabaseOpenStatus {
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }
}
