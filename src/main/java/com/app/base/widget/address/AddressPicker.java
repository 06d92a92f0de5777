/*
 * A bottom-sheet dialog lets the user drill down through an address tree, with one tab per level.
 * onCreate builds the loader and adapter, onCreateView wires the list and tab bar, and
 * onActivityCreated sizes the window and starts loading if no root list is held yet. The loader
 * delivers the root list to showNodes, which adds a "please select" tab tagged with that list.
 * Selecting an earlier tab trims the later tabs and selections and shows that tab's list again.
 * Dismissing the dialog cancels a load that is still running.
 */
package com.app.base.widget.address;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.belnoro.android.l;

import com.android.base.interfaces.OnItemClickListener;
import com.android.base.interfaces.TabSelectedDispatch;
import com.android.base.interfaces.TabSelectedListener;
import com.app.base.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class AddressPicker extends DialogFragment implements AddressLoader.LoaderCallback {
    /**
     * Holds the chosen info per level, indexed by tab position, in four slots; going back to a tab
     * clears every slot from its position to the end.
     */
    private AddressNode.NodeInfo[] selections = new AddressNode.NodeInfo[4];
    private AddressLoader loader;
    private RecyclerView recyclerView;
    private AddressAdapter adapter;
    private TabLayout tabLayout;

    /**
     * rootNodes is the top-level list as loaded; currentNodes is the list shown now, and it is
     * stored as the tag of each tab that updateList adds.
     */
    private List<AddressNode> rootNodes;
    private List<AddressNode> currentNodes;

    private TabSelectedListener tabListener = new TabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // 选中的是最后一个选项卡时不需要处理
            if (tabLayout.getTabAt(tabLayout.getTabCount() - 1) == tab) {
                return;
            }

            // The tag holds the node list that was current when this tab was added, that is, the
            // level this tab stands for.
            List<AddressNode> tag = (List<AddressNode>) tab.getTag();
            int count = tabLayout.getTabCount();
            int position = 0;
            for (int i = 0; i < count; i++) {
                // 找到当前选项卡的索引位置
                if (tab == tabLayout.getTabAt(i)) {
                    position = i;
                    break;
                }
            }
            // 从最后一个选项到待保留的项全部移除
            for (int i = count - 1; i > position; i--) {
                tabLayout.removeTabAt(i);
            }
            // currentNodes goes back to this tab's list; updateList(false) below then shows it
            // without adding a tab, because the kept tab now stands for this level.
            currentNodes = tag;
            // 将待清除的项删除
            for (int i = selections.length - 1; i >= position; i--) {
                selections[i] = null;
            }
            // 更新当前选中的数据
            tab.setText(R.string.please_select);
            // 刷新数据
            updateList(false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            TabSelectedDispatch.onTabReselected(this, tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TabSelectedDispatch.onTabUnselected(this, tab);
        }
    };

    private OnItemClickListener<AddressNode> itemListener = (v, node) -> {
        node.getChildren();
        node.getInfo();
        tabLayout.getTabAt(tabLayout.getTabCount() - 1);
        Objects.requireNonNull(AddressPicker.this);
        throw null;
    };

    /**
     * Optionally appends and selects a "please select" tab for currentNodes, then shows
     * currentNodes and scrolls to the top so the new level starts at its first row.
     */
    private void updateList(boolean addTab) {
        if (addTab) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(R.string.please_select);
            tabLayout.addTab(tab);
            // The tag lets onTabSelected restore this level's list when the user later goes back
            // to this tab.
            tab.setTag(currentNodes);
            tab.select();
        }
        adapter.setData(currentNodes);
        recyclerView.scrollToPosition(0);
    }

    public void showNodes(List<AddressNode> list) {
        // Both fields get the same list: the root is remembered so onActivityCreated skips
        // reloading, and the first tab shows it.
        this.currentNodes = this.rootNodes = list;
        updateList(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = requireDialog().getWindow();
        if (window != null) {
            // 设置窗口显示的重心及尺寸
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Example: a 2000 px tall screen gives a 1200 px tall dialog.
            params.height = (int) (ScreenUtils.getScreenHeight() * 0.6F);
            window.setAttributes(params);
        }
        // Skips loading when this instance already holds a non-empty root list.
        if (rootNodes == null || rootNodes.isEmpty()) {
            loader.load();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ThemeDialogCommon_Floating);

        // The loader and adapter are made here, before onCreateView attaches the adapter and
        // before onActivityCreated starts the loader.
        loader = new AddressLoader();
        loader.setCallback(this);
        adapter = new AddressAdapter(getContext());
        adapter.setListener(itemListener);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the enter and exit animation is set here; gravity and size are set later, in
            // onActivityCreated.
            window.setWindowAnimations(R.style.StyleAnimBottomIn);
            window.setAttributes(attributes);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(requireContext(), R.layout.dialog_address_picker, null);
        recyclerView = view.findViewById(R.id.dialog_address_rv_content);
        tabLayout = view.findViewById(R.id.dialog_address_tbl_tab);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        tabLayout.addOnTabSelectedListener(tabListener);  // 添加选项卡切换事件
        return view;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The loader is null if onCreate never ran; cancelling stops a load in flight so its
        // result does not reach showNodes after dismissal.
        if (loader != null) {
            loader.cancel();
        }
    }
}
