/*
 * Shows a conversation list screen with a themed status bar, a back icon and a title from the
 * launching intent.
 */
package com.telbelio.biaozhunban.ui.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.telbelio.biaozhunban.R;
import com.telbelio.biaozhunban.base.BaseActivity;

public class ConversationListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversationlist);

        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.themeColor)
                .init();

        setAppBarLeft(R.mipmap.back_white);
        // The intent must carry a data Uri; its title query parameter becomes the heading.
        setAppBarTitle(getIntent().getData().getQueryParameter("title"));
    }

}
