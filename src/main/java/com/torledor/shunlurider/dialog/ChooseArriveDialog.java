/*
 * Shows a bottom sheet that lists BankResponse items through ChooseArriveAdapter and reports the
 * chosen one. The caller fills the list with setBankList, can preselect an item by id with
 * setSelectBank, and registers a ChooseArriveDialogIf. Pressing the close button dismisses the
 * sheet and hands the adapter's single selected item to that callback. All views are built in the
 * constructor, so the data methods work before show() is called.
 */
package com.torledor.shunlurider.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torledor.shunlurider.R;
import com.torledor.shunlurider.adapter.ChooseArriveAdapter;
import com.torledor.shunlurider.entity.bank.BankResponse;

import java.util.ArrayList;
import java.util.List;

public class ChooseArriveDialog extends BottomSheetDialog {

    private View rootView;

    private Button btnClose;

    private RecyclerView recyclerView;

    private ChooseArriveAdapter chooseArriveAdapter;


    private ChooseArriveDialogIf chooseArriveDialogIf;


    public ChooseArriveDialog(Context context) {
        super(context);
        // initView must run first, because initListener attaches to btnClose, which initView looks
        // up.
        initView(context);
        initListener();
    }

    private void initListener() {

        // The close button is the only action here: it both dismisses the sheet and delivers the
        // current selection.
        btnClose.setOnClickListener(v -> {
            dismiss();

            if (chooseArriveDialogIf != null) {
                // Whatever getSingleSelectedItem returns is passed on as is, and this happens only
                // when a callback has been set.
                chooseArriveDialogIf.chooseBank(chooseArriveAdapter.getSingleSelectedItem());
            }
        });
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_arrive,null);
        setContentView(rootView);

        // Makes the sheet's frame container transparent, so only the inflated layout's own
        // background is visible.
        getDelegate().findViewById(R.id.design_bottom_sheet).
                setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        btnClose = rootView.findViewById(R.id.btn_close);

        recyclerView  = rootView.findViewById(R.id.rv_recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Starts with an empty list; setBankList supplies the rows later.
        chooseArriveAdapter = new ChooseArriveAdapter(
                context,
                new ArrayList<>(),
                R.layout.item_choose_arrive
        );

        recyclerView.setAdapter(chooseArriveAdapter);
    }

    public ChooseArriveDialogIf getChooseArriveDialogIf() {
        return chooseArriveDialogIf;
    }

    public void setChooseArriveDialogIf(ChooseArriveDialogIf chooseArriveDialogIf) {
        this.chooseArriveDialogIf = chooseArriveDialogIf;
    }

    public interface ChooseArriveDialogIf{
        public void chooseBank(BankResponse bankResponse);
    }



    public void setBankList(List<BankResponse> lists){
        chooseArriveAdapter.setData(lists);
    }


    /**
     * Scans every loaded item and calls setItemChecked on each one whose id matches. If the list
     * is empty or no id matches, nothing is checked, so this should follow setBankList.
     */
    public void setSelectBank(int id){

        for (int i = 0; i < chooseArriveAdapter.getDataAll().size(); i++) {
            if (chooseArriveAdapter.getDataAll().get(i).getId() == id) {
                chooseArriveAdapter.setItemChecked(i);
            }
        }
    }
}
