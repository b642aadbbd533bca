// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: the sign-in platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
