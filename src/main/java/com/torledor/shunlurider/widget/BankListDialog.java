/*
 * An alert dialog listing banks through a BankChoiceAdapter in a vertical RecyclerView with
 * dividers, plus a confirm button. The adapter is built on the same list object the constructor
 * receives. setItem refills that object in place and notifies the adapter. Item clicks and the
 * default selection are handed to the adapter, and the confirm button goes to OnPromptListener.
 */
package com.torledor.shunlurider.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torledor.go.common.widget.MyRecyclerViewDivider;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.BankChoiceAdapter;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;

import java.util.List;

public class BankListDialog extends AlertDialog {
    private OnPromptListener listener;
    /**
     * This is the caller's own list from the constructor; setItem clears and refills this same
     * object.
     */
    private List<ABankResult> list;

    /**
     * 银行列表的适配器
     */
    private BankChoiceAdapter adapter;

    private Context context;

    public BankListDialog(Context context, List<ABankResult> list) {
        super(context);
        this.context = context;
        this.list = list;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bank_choice, null);
        setView(view);
        Button btnConfirm = view.findViewById(R.id.btn_Confirm);
        RecyclerView recyclerView = view.findViewById(R.id.rv_recycler_view);
        recyclerView.addItemDecoration(new MyRecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getContext(), R.color.color_line_bg)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built here in the constructor, so setItemClickListener and setDefSelect
        // can be called any time afterwards.
        adapter = new BankChoiceAdapter(list, context);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        btnConfirm.setOnClickListener(v -> {
            // Confirm forwards only when a list exists. setListener must have been called before
            // the user can press it, because the listener is used without a null check.
            if (list != null)
                listener.onConfirm(v);
        });

    }

    /**
     * 刷新列表
     *
     * @param myList 列表数据，为null时不刷新
     */
    public void setItem(List<ABankResult> myList) {
        // The list given at construction, which the adapter shows, takes myList's banks.
        if (adapter != null && myList != null) {
            // If myList is this same object, clear() would empty it before addAll copied anything,
            // leaving no banks. The copy is therefore skipped and the list is only refreshed.
            if (list != myList) {
                list.clear();
                list.addAll(myList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 在对话框的项目列表中添加项目的点击
     * Listener,以响应具体项目的点击
     * 操作或其他事件.
     *
     * @param itemClickListener 具体项目点击事件及其他事件
     * 要添加的 Listener
     */
    public void setItemClickListener(BankChoiceAdapter.OnItemListener itemClickListener) {
        // A null listener is ignored, and the one set before stays in place.
        if (itemClickListener != null) {
            adapter.setOnItemListener(itemClickListener);
        }
    }

    /**
     * 设置默认选中的条目
     *
     * @param position 列表中要默认选中的项目的位置
     */
    public void setDefSelect(int position) {
        adapter.setDefSelect(position);
    }

    public interface OnPromptListener {
        void onConfirm(View view);
    }

    public void setListener(BankListDialog.OnPromptListener listener) {
        this.listener = listener;
    }
}
