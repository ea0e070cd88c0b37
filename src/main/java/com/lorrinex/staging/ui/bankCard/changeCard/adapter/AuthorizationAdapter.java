/*
 * Lists entrust contracts by name in an AdapterView, and opens WebPageAct for a contract when its
 * row is tapped, passing the contract's url and name as the "extra_load_url" and "extra_title"
 * extras. Rows are built through data binding. The binding is kept in each row view's tag, so
 * recycled views are rebound instead of inflated again. The adapter shows nothing until setList
 * supplies a list.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.databinding.ItemAuthorizationBinding;
import com.lorrinex.staging.proto.entity.EntrustContractsResponse;

import java.util.List;

public class AuthorizationAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflate;
    private List<EntrustContractsResponse.EntrustContract> list;
    private ItemAuthorizationBinding binding;
    public AuthorizationAdapter(Context context){
        this.context=context;
        inflate=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the view can be attached before setList runs.
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A new row is inflated without attaching it to parent, which is left to the AdapterView.
        // The binding is stored as the tag so a later recycled convertView can get it back with
        // getTag.
        if(convertView==null){
            binding= DataBindingUtil.inflate(inflate,
                    R.layout.item_authorization,parent,false);
            view=binding.getRoot();
            view.setTag(binding);
        }else{
            view=convertView;
            binding= (ItemAuthorizationBinding) view.getTag();
        }
        binding.setAdapter(this);
        binding.tvNameAuthorization.setText(list.get(position).getName());
        // The click listener captures position and reads the list again when tapped, so it uses
        // whatever entry sits at that index at click time.
        binding.llItem.setOnClickListener(v -> {
            Intent intent=new Intent();
            intent.setClass(context, WebPageAct.class);
            intent.putExtra("extra_load_url",list.get(position).getUrl());
            intent.putExtra("extra_title",  list.get(position).getName());
            context.startActivity(intent);
        });
        return view;
    }
    /**
     * Only the reference is stored and notifyDataSetChanged is not called here.
     */
    public void setList(List<EntrustContractsResponse.EntrustContract> list) {
        this.list = list;
    }
}
