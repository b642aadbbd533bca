// Stand-in for EasyPay (com.xgr.easypay), which no registry serves: a payment channel taking its kind of order.
package com.xgr.easypay;

public interface IPayStrategy<T extends IPayInfo> {
}
