// Stand-in for RongCloud IM (io.rong.imkit), which no registry serves: where the kit asks for a user's name and portrait.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
