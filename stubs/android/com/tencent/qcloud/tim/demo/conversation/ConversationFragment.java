/*
 * Stand-in for the TUIKit demo module's ConversationFragment (not served). An IM stand-in: no
 * conversations reach this phone, so the list is shown empty ("暂无会话").
 */
package com.tencent.qcloud.tim.demo.conversation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {

    public ConversationFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无会话");
        empty.setTextColor(Color.GRAY);
        empty.setGravity(Gravity.CENTER);
        empty.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return empty;
    }
}
