// Stand-in for EasyPay (com.xgr.easypay), which no registry serves: the order a payment is for.
package com.xgr.easypay;

public interface IPayInfo {
}
