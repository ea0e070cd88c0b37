/*
 * Shows a user's bank cards as rows with bank logo, bank name and card number. Only cards whose
 * bind status is "B03" also show their bind message. Cards are given through setBankCardList,
 * which first strips out every card with status "B01" and then keeps the list. getView reuses rows
 * through the data binding stored in each view's tag.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.OtherBankCardItemBinding;
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;

import java.util.List;

public class BankListAdapter extends BaseAdapter{

    private List<QueryBankCardsResponse.BankCard> bankCardList;
    private Context context;
    private OtherBankCardItemBinding itemBinding;
    public BankListAdapter(Context context){
      this.context=context;
    }
    @Override
    public int getCount() {
        return bankCardList==null?0:bankCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return bankCardList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView==null){
            itemBinding= DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_other_bank_card,parent,false);
            view=itemBinding.getRoot();
            view.setTag(itemBinding);

        }else{
            view=convertView;
            itemBinding=(OtherBankCardItemBinding)view.getTag();
        }
        itemBinding.setAdapter(this);
        itemBinding.bankLogo.setImageURI(bankCardList.get(position).getBankIcon());
        itemBinding.bankName.setText(bankCardList.get(position).getBankName());
        itemBinding.cardNo.setText(bankCardList.get(position).getCardNo());

        // Putting the constant first means a null bind status falls through to the else branch
        // instead of throwing. Clearing the text in that branch stops a recycled row from keeping
        // the previous card's message.
        if("B03".equals(bankCardList.get(position).getBindStatus())){
            itemBinding.status.setText(bankCardList.get(position).getBindMsg());
        }else {
            itemBinding.status.setText("");
        }

        return view;
    }
    /**
     * The caller's own list is filtered in place, so the caller sees the B01 cards removed as
     * well.
     */
    public void setBankCardList(List<QueryBankCardsResponse.BankCard> bankCardList) {
        // drop cards whose bind status is B01
        if(bankCardList != null){
            for(int i=0;i<bankCardList.size();i++ ){
                if(bankCardList.get(i).getBindStatus().equals("B01")){
                    bankCardList.remove(i);
                    // Stepping i back after a removal rechecks the element that slid into slot i.
                    // For statuses [B01, B01, B02], i=0 removes the first card, i goes to -1 and
                    // then back to 0, the second B01 is removed the same way, and [B02] remains.
                    // Without this step the second B01 would be skipped.
                    i--;
                }
            }
        }
        this.bankCardList = bankCardList;
    }
}
