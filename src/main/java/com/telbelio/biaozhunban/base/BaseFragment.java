/*
 * Base fragment that inflates the layout id from setLayoutResId without attaching it, binds
 * ButterKnife views to this fragment and then calls the optional setData hook, so subclasses can
 * use bound views inside setData.
 */
package com.telbelio.biaozhunban.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(setLayoutResId(), container, false);
        ButterKnife.bind(this, mRootView);
        setData();
        return mRootView;
    }

    protected void setData() {

    }

    protected abstract int setLayoutResId();
}
