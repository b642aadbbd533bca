/*
 * Shows a logout confirmation dialog with a custom layout. Confirming closes all tracked
 * activities, clears the stored login flag and opens the login screen, while cancelling only
 * dismisses the dialog.
 */
package com.telbelio.biaozhunban.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.ui.activity.LoginActivity;

public class LogoutDialogUtils {
    public static void show(Context con) {
        AlertDialog dialog = new AlertDialog.Builder(con, R.style.AlertDialogCustom).create();
        // The dialog is shown before its window content is replaced, and the findViewById calls
        // below rely on setContentView having installed dialog_logout.
        dialog.show();
        Window window = dialog.getWindow();
        // Without a window the dialog stays shown with default content and no buttons wired.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_logout);

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        Button btn_cancle = dialog.findViewById(R.id.btn_cancle);
        Button btn_sure = dialog.findViewById(R.id.btn_sure);

        tv_msg.setText("是否真的退出登录？");

        btn_cancle.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btn_sure.setOnClickListener(v -> {
            // Activities are finished and the isLogin key removed before LoginActivity is started
            // from the same context.
            FinishActivityManager.getManager().finishAllActivity();
            SharedPreferenceUtil.removeOutKey(con, "isLogin");
            dialog.dismiss();
            con.startActivity(new Intent(con, LoginActivity.class));
        });
    }
}
