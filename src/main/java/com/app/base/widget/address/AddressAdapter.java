/*
 * Feeds address nodes into a RecyclerView list. Each row is inflated from the address item layout
 * and wrapped in the library ViewHolder. The picker hands in its click listener through
 * setListener after construction.
 */
package com.app.base.widget.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.base.adapter.recycler.RecyclerAdapter;
import com.android.base.adapter.recycler.ViewHolder;
import com.android.base.interfaces.OnItemClickListener;
import com.app.base.R;

// 地址数据的适配器
class AddressAdapter extends RecyclerAdapter {

    private OnItemClickListener<AddressNode> listener;

    AddressAdapter(Context context) {
        // Passes null as the initial data, so rows appear only once the picker calls setData with
        // a node list.
        super(context, null);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve against it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_address_item_select, parent, false);
        ViewHolder holder = new ViewHolder(root);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder shoeHolder = (ViewHolder) holder;
        TextView textView = (TextView) shoeHolder.findView(R.id.dialog_address_tv_province);
        AddressNode node = ((AddressNode) getItem(position));
        if (node != null) {
            node.getInfo();
            throw null;
        }
    }

    void setListener(OnItemClickListener<AddressNode> listener) {
        this.listener = listener;
    }
}
