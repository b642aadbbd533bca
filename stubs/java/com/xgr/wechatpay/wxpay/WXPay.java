// Stand-in for EasyPay's WeChat Pay channel (com.xgr.wechatpay), which no registry serves: see EasyPay.
package com.xgr.wechatpay.wxpay;

import com.xgr.easypay.IPayStrategy;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {
    private static final WXPay INSTANCE = new WXPay();

    public static WXPay getInstance() {
        return INSTANCE;
    }
}
