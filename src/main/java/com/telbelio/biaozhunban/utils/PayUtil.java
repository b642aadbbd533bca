/*
 * Starts WeChat Pay or Alipay through EasyPay, and both share the same outcome handling: success
 * finishes the calling activity and shows a toast, while failure and cancel only show a toast.
 */
package com.telbelio.biaozhunban.utils;

import android.app.Activity;

import com.telbelio.biaozhunban.module.PayEntity;
import com.telbelio.biaozhunban.ui.BaseApplication;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

public class PayUtil {

    public void startWxPay(Activity mActivity, PayEntity wxPayEntity) {
        WXPay payHelper = WXPay.getInstance();
        WXPayInfoImpli mService = new WXPayInfoImpli();
        // Every signing field comes from the server's prepay result, and only the app id is local;
        // the numeric timestamp is turned into a string.
        mService.setTimestamp(wxPayEntity.getResult().getTimestamp() + "");
        mService.setSign(wxPayEntity.getResult().getSign());
        mService.setPrepayId(wxPayEntity.getResult().getPrepayid());
        mService.setPartnerid(wxPayEntity.getResult().getPartnerid());
        mService.setAppid(BaseApplication.weixinAppId);
        mService.setNonceStr(wxPayEntity.getResult().getNoncestr());
        // Fixed package value that the WeChat SDK expects for app payments.
        mService.setPackageValue("Sign=WXPay");

        EasyPay.pay(payHelper, mActivity, mService, new IPayCallback() {
            @Override
            public void success() {
                // The activity is finished before the toast, which still uses it as context.
                mActivity.finish();
                ToastUtil.showShortToast(mActivity, "支付成功");
            }

            @Override
            public void failed(int errcode, String result) {
                // The error code and message are neither shown nor kept.
                ToastUtil.showShortToast(mActivity, "支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.showShortToast(mActivity, "取消支付");
            }
        });
    }

    public void startZfbPay(Activity mActivity, String payInfo) {
        AliPay AliPayHelper = new AliPay();
        AlipayInfoImpli mService = new AlipayInfoImpli();
        // The order string is passed through unchanged.
        mService.setOrderInfo(payInfo);
        EasyPay.pay(AliPayHelper, mActivity, mService, new IPayCallback() {
            @Override
            public void success() {
                mActivity.finish();
                ToastUtil.showShortToast(mActivity, "支付成功");
            }

            @Override
            public void failed(int errcode, String result) {
                ToastUtil.showShortToast(mActivity, "支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.showShortToast(mActivity, "取消支付");
            }
        });

    }
}
