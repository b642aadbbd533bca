// Stand-in for EasyPay's Alipay channel (com.xgr.alipay), which no registry serves: see EasyPay.
package com.xgr.alipay.alipay;

import com.xgr.easypay.IPayStrategy;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {
}
