/*
 * A bottom sheet listing banks through an inline GoAdapter that starts with an empty list. Each
 * row shows a bank name and a radio button, and the sheet has a confirm button. setItem hands rows
 * to the adapter, and setDefSelect picks which row's radio is checked. Row clicks and confirm go
 * to OnItemListener, which is read when the click happens. A row click does not move the check
 * itself; it only moves when setDefSelect is called again.
 */
package com.torledor.shunlurider.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torledor.go.common.adapter.GoAdapter;
import com.torledor.go.common.adapter.GoViewHolder;
import com.torledor.go.common.adapter.callback.OnItemClickListener;
import com.torledor.go.common.widget.MyRecyclerViewDivider;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.entity.onway.vo.ABankResult;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBankDialog extends BottomSheetDialog {

    //用于记录一个缺省选项
    private int defItem = -1;

    //用一个adapter
    private GoAdapter<ABankResult> adapter;
    /**
     * Read at click time by both the confirm button and the rows, so it can be set before or after
     * the rows are filled.
     */
    private OnItemListener listener;

    public ChoiceBankDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bank_choice, null);

        // The content is set first because the design_bottom_sheet container looked up next is
        // part of the window the sheet builds.
        setContentView(view);

        // Clears the sheet container's background, so only what the inflated layout draws stays
        // visible.
        getWindow().findViewById(
                R.id.design_bottom_sheet).setBackgroundResource(
                        android.R.color.transparent);
        view.findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.choice();
                }
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_recycler_view);
        //添加分割线
        recyclerView.addItemDecoration(new MyRecyclerViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 2, ContextCompat.getColor(getContext(), R.color.color_line_bg)));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list, so the sheet shows no rows until setItem is called.
        adapter = new GoAdapter<ABankResult>(getContext(), new ArrayList<>(),
                R.layout.item_choice_bank) {
            @Override
            public void convert(GoViewHolder holder, ABankResult item, int pos) {
                holder.setText(R.id.name, item.getBankName());
                RadioButton radioButton = holder.getView(R.id.rbtn_car_wash);
                RelativeLayout layout = holder.getView(R.id.itemView);

                //选中缺省条目
                if (defItem != -1) {
                    // With defItem 2, row 2 is checked and every other row bound afterwards is
                    // unchecked. Rewriting the radio on each bind keeps recycled rows from
                    // carrying an old check. With -1, the radio is not touched.
                    if (defItem == pos) {
                        radioButton.setChecked(true);
                    } else {
                        radioButton.setChecked(false);
                    }
                }

                // The click listener is replaced on every bind, so it always reports the item and
                // position of the row's current binding.
                layout.setOnClickListener(view -> {
                    if (listener != null) {
                        listener.onClick(item, pos);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

    }


    /**
     * 给列表添加项目并刷新
     *
     * @param myList 要添加的项目列表
     */
    public void setItem(List<ABankResult> myList) {
        // A null list, or a call before the adapter exists, changes nothing.
        if (adapter != null && myList != null) {
            adapter.addAll(myList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 在对话框的项目列表中添加项目的点击
     * Listener,以响应具体项目的点击
     * 操作或其他事件。
     *
     * @param itemClickListener 具体项目点击事件及其他事件
     *                          要添加的 Listener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        if (adapter != null) {
            // The adapter is created in the constructor, so this check only fails if initView
            // never ran.
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    public void setListener(OnItemListener listener) {
        this.listener = listener;
    }

    /**
     * 设置默认选中项并刷新列表
     *
     * @param defItem 缺省选项的Positon
     */
    public void setDefSelect(int defItem) {
        this.defItem = defItem;
        // All rows are rebound, so the check moves at once, for example from row 0 to row 3,
        // instead of waiting for scrolling.
        adapter.notifyDataSetChanged();

    }

    public interface OnItemListener {
        void choice();

        void onClick(ABankResult bank, int position);
    }

}
