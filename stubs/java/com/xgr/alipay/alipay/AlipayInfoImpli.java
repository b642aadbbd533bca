// Stand-in for EasyPay's Alipay channel (com.xgr.alipay), which no registry serves: an Alipay order.
package com.xgr.alipay.alipay;

import com.xgr.easypay.IPayInfo;

public class AlipayInfoImpli implements IPayInfo {
    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
