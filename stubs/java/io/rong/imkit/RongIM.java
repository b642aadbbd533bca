// Stand-in for RongCloud IM (io.rong.imkit), which no registry serves. IM is a service not rebuilt: connect answers
// on the main thread with the user id that the token carries (its text before the first ':', or the whole token)
// and tells the connection status listener CONNECTED; an empty token is refused (TOKEN_INCORRECT). The user info
// provider and message interceptor are kept; the kit's chat screens are not rebuilt, so startGroupChat only logs.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static UserDataProvider.UserInfoProvider userInfoProvider;
    private MessageInterceptor messageInterceptor;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (token == null || token.isEmpty()) {
                    callback.onError(RongIMClient.ConnectionErrorCode.TOKEN_INCORRECT);
                    return;
                }
                RongIMClient.notifyStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
                callback.onSuccess(token.split(":", 2)[0]);
            }
        });
    }

    /**
     * RongIM asks the provider for user info and caches it when isCacheUserInfo is true; this stub
     * only stores the provider.
     */
    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /**
     * RongIM runs messages through the interceptor; here it is only stored.
     */
    public void setMessageInterceptor(MessageInterceptor interceptor) {
        messageInterceptor = interceptor;
    }

    public void startGroupChat(Context context, String targetId, String title) {
        Log.i("RongIM", "group chat " + targetId + " (" + title + "): the chat screen is not part of this build");
    }
}
